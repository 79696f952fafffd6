/*
 * Adapts a two-argument Kotlin callback and picks its behaviour by type when invoked. Type 0 reads
 * an upload response, takes data.url from its JSON and posts the outcome to the main thread. Type
 * 1 hands the callback and its arguments to StringValuesKt.a. Any other type forwards both
 * arguments unchanged and returns the second.
 */
package com.braravel.manager;

import io.ktor.util.StringValuesKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

public final class CallbackDispatcher implements Function2 {
    public final int type;
    public final Function2 callback;

    public CallbackDispatcher(int i, Function2 function2) {
        this.type = i;
        this.callback = function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.type;
        Function2 function2 = this.callback;
        switch (i) {
            case 0:
                ((Boolean) obj).getClass();
                String str = (String) obj2;
                FileUploadManager fileUploadManager = FileUploadManager.INSTANCE;
                if (str != null) {
                    try {
                        // For {"data":{"url":"u"}} the callback gets (TRUE, "u"). A malformed body
                        // or a missing key lands in the catch, and the callback gets (FALSE,
                        // null).
                        String string = new JSONObject(str).getJSONObject("data").getString("url");
                        ThreadHelper.INSTANCE.runOnMain(new BooleanResultRunnable(function2, string, 0));
                    } catch (Exception e) {
                        e.printStackTrace();
                        ThreadHelper.INSTANCE.runOnMain(() -> function2.invoke(Boolean.FALSE, null));
                    }
                } else {
                    ThreadHelper.INSTANCE.runOnMain(new BooleanResultRunnable(function2, str, 1));
                }
                return Unit.INSTANCE;
            case 1:
                return StringValuesKt.a(function2, (String) obj, (List) obj2);
            default:
                ((Integer) obj).getClass();
                function2.invoke(obj, obj2);
                return obj2;
        }
    }
}
