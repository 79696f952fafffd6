/*
 * Delivers an upload result to a two-argument Kotlin callback as a Runnable, so CallbackDispatcher
 * can post it through ThreadHelper.runOnMain. Type 0 passes Boolean.TRUE with the stored string,
 * and any other type passes Boolean.FALSE.
 */
package com.braravel.manager;

import kotlin.jvm.functions.Function2;

public final class BooleanResultRunnable implements Runnable {
    public final int type;
    public final Function2 callback;
    public final String result;

    /**
     * The arguments come in the order callback, result, type.
     */
    public BooleanResultRunnable(Function2 function2, String str, int i) {
        this.type = i;
        this.callback = function2;
        this.result = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        String str = this.result;
        Function2 function2 = this.callback;
        switch (i) {
            case 0:
                FileUploadManager fileUploadManager = FileUploadManager.INSTANCE;
                function2.invoke(Boolean.TRUE, str);
                return;
            default:
                FileUploadManager fileUploadManager2 = FileUploadManager.INSTANCE;
                function2.invoke(Boolean.FALSE, str);
                return;
        }
    }
}
