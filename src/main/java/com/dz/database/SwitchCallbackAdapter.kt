/*
 * Adapts one two-argument lambda into an ObjectBox transaction callback, an RxJava BiPredicate and
 * a fragment result listener; kind is checked in the predicate and fragment-result paths.
 */
package com.dz.database

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import io.objectbox.TxCallback
import io.reactivex.functions.BiPredicate

class SwitchCallbackAdapter(
    private val kind: Int,
    private val callback: (Any?, Any?) -> Any?,
) : TxCallback<Unit>, BiPredicate<Any?, Any?>, FragmentResultListener {
    override fun txFinished(result: Unit?, error: Throwable?) {
        BaseDao.handleAsyncResult(callback, result, error)
    }

    /**
     * The callback's return value is cast to Boolean, so a non-Boolean result throws
     * ClassCastException.
     */
    override fun test(t1: Any, t2: Any): Boolean = when (kind) {
        1 -> callback.invoke(t1, t2) as Boolean
        else -> callback.invoke(t1, t2) as Boolean
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (kind) {
            // Calls back with (false, null) only for the BIOMETRIC_PROMPT key when its result
            // string is REQUEST_NOT_NOW; any other result is ignored.
            3 -> if ("BIOMETRIC_PROMPT" == requestKey && "REQUEST_NOT_NOW" == result.getString("REQUEST_RESULT")) {
                callback.invoke(false, null)
            }
            else -> if ("BIOMETRIC_PROMPT" == requestKey && "REQUEST_NOT_NOW" == result.getString("REQUEST_RESULT")) {
                callback.invoke(false, null)
            }
        }
    }
}
