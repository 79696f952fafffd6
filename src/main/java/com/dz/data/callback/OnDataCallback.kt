/*
 * Result callback; onError has an empty default, so overriding it is optional.
 */
package com.dz.data.callback

interface OnDataCallback<T> {
    fun onData(data: T)
    fun onError(code: Int, msg: String) {}
}
