package com.hjq.toast;

import com.hjq.toast.style.CustomToastStyle;

/** Stand-in for Toaster's ToastParams: what to show and how (see Toaster). */
public class ToastParams {

    public CharSequence text;

    /** Null shows a plain system toast. */
    public CustomToastStyle style;
}
