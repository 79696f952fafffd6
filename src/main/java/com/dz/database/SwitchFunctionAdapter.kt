/*
 * Wraps a one-argument lambda as a function whose kind decides how the input is cast and passed
 * on, and what is returned.
 */
package com.dz.database

import android.net.Uri
import kotlinx.coroutines.internal.b

class SwitchFunctionAdapter(private val kind: Int, private val callback: (Any?) -> Any?) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> BaseDao.dispatchTableChange(p1 as List<*>, callback)
        1 -> {
            // Passes only the first list element, so an empty list throws.
            callback.invoke((p1 as List<*>)[0])
            Unit
        }
        2 -> {
            callback.invoke(p1 as Uri)
            Unit
        }
        3 -> {
            callback.invoke(p1 as List<*>)
            Unit
        }
        // After the callback runs, the input is returned unchanged.
        4 -> {
            callback.invoke(p1)
            p1
        }
        else -> b(this.callback, p1 as Throwable)
    }
}
