package com.braravel

import android.os.Handler
import android.os.Looper
import android.os.Message
import java.lang.ref.WeakReference

/**
 * Holds obj only weakly. Messages run on the main looper unless another looper is passed.
 */
class WeakHandler<T>(obj: T, val callback:T.(Message,Handler)->Unit, loop: Looper? = null) : Handler(loop?:Looper.getMainLooper()) {

    private val weakRef = WeakReference(obj)

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        // The callback is skipped when the referent has already been collected
        callback(weakRef.get() ?: return, msg, this)
    }
}
