/*
 * Models a request outcome as success, failure with a code and message, or a thrown exception,
 * each giving a message to show users.
 */
package com.braravel.http.livedata.wrapper

import com.blankj.utilcode.util.Utils
import com.dz.http.R

sealed class Result<out T> {
    abstract val msgToDisplay: String

    class Success<out T> constructor(val data: T) : Result<T>() {
        override val msgToDisplay: String
            get() = ""
    }

    /**
     * An empty msg falls back to the app's net_error string, read through Utils.getApp().
     */
    class Failure<T>(val code: Int, val msg: String) : Result<T>() {
        override val msgToDisplay: String
            get() = if (msg.isEmpty()) Utils.getApp().getString(R.string.net_error) else msg
    }

    /**
     * Uses the throwable's message, or net_error when that message is null.
     */
    class Exception<out T>(val exception: Throwable) : Result<T>() {
        override val msgToDisplay: String
            get() = exception.message ?: Utils.getApp().getString(R.string.net_error)
    }
}
