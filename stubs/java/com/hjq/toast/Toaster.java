package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.toast.style.CustomToastStyle;

/**
 * Stand-in for the Toaster library (com.github.getActivity:Toaster, not on Maven Central): shows
 * a ToastParams as an android.widget.Toast, with the custom layout and position of its style. The
 * text goes into the layout's TextView with id android:id/message. Only the members the project
 * calls are here.
 */
public final class Toaster {

    private static Application application;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Toaster() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static void show(ToastParams params) {
        if (application == null) {
            throw new IllegalStateException("Toaster has not been initialized");
        }
        if (params == null || TextUtils.isEmpty(params.text)) return;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(params);
        } else {
            MAIN.post(() -> showNow(params));
        }
    }

    @SuppressWarnings("deprecation")
    private static void showNow(ToastParams params) {
        int duration = Toast.LENGTH_SHORT;
        CustomToastStyle style = params.style;
        if (style == null) {
            Toast.makeText(application, params.text, duration).show();
            return;
        }
        View view = LayoutInflater.from(application).inflate(style.getLayoutId(), null);
        TextView message = view.findViewById(android.R.id.message);
        if (message != null) message.setText(params.text);
        Toast toast = new Toast(application);
        toast.setView(view);
        toast.setDuration(duration);
        toast.setGravity(style.getGravity(), style.getXOffset(), style.getYOffset());
        toast.show();
    }
}
