/*
 * Shows custom toasts at the top of the screen through Toaster, with one layout per level. Each
 * entry point drops null or blank text. It then builds ToastParams with a CustomToastStyle and
 * passes them to Toaster.show.
 */
package com.dz.widget.toaster

import android.view.Gravity
import com.blankj.utilcode.util.SizeUtils
import com.dz.ui.R
import com.hjq.toast.ToastParams
import com.hjq.toast.Toaster
import com.hjq.toast.style.CustomToastStyle

/**
 * <p>统一显示弹层任务</p>
 */
internal object ToasterDelegate{

    internal fun toasterSuccess(message:String?){
        // A null or blank message shows nothing.
        if(message.isNullOrBlank())return
        val params=ToastParams().apply {
            text=message
            // Placed at the top with no horizontal offset and a vertical offset of 180dp,
            // converted to pixels for the screen density.
            style=CustomToastStyle(
                R.layout.toaster_customer_success_layout,
                Gravity.TOP,
                0,
                SizeUtils.dp2px(180f)
            )
        }
        Toaster.show(params)
    }

    internal fun toasterWarning(message:String?){
        if(message.isNullOrBlank())return
        val params=ToastParams().apply {
            text=message
            // Placed the same way as the success toast; only the layout differs.
            style=CustomToastStyle(
                R.layout.toaster_customer_warming_layout,
                Gravity.TOP,
                0,
                SizeUtils.dp2px(180f)
            )
        }
        Toaster.show(params)
    }

    internal fun toasterError(message:String?){
        if(message.isNullOrBlank())return
        val params=ToastParams().apply {
            text=message
            // Placed the same way as the other levels, using the error layout.
            style=CustomToastStyle(
                R.layout.toaster_customer_error_layout,
                Gravity.TOP,
                0,
                SizeUtils.dp2px(180f)
            )
        }
        Toaster.show(params)
    }
}
