/*
 * Two outcomes: Success carries data, and Error carries a nullable message and fits any T through
 * Nothing.
 */
package com.braravel.http.livedata.wrapper

sealed class StatusResultWrapper<out T> {
    data class Success<out T>(val data: T) : StatusResultWrapper<T>()
    data class Error(val message: String?) : StatusResultWrapper<Nothing>()
}
