@file:JvmName("LogUtils")

package com.braravel.utils

import android.util.Log
import com.braravel.base.makeTag

/**
 * Logging helpers. Inside a class call the extension form, `logD("message")`, and the class name
 * is the tag; where `this` is not the class that logs (a companion, a listener object, a piece cut
 * out of its owner) pass the owner as sender: `logD(sender = dialog, message = "...")`.
 */
fun Any.logD(message: String, tag: String = makeTag()) {
    Log.d(tag, message)
}

fun Any.logI(message: String, tag: String = makeTag()) {
    Log.i(tag, message)
}

fun Any.logE(message: String, throwable: Throwable? = null, tag: String = makeTag()) {
    Log.e(tag, message, throwable)
}

@JvmName("logDFor")
fun logD(sender: Any, message: String, tag: String = sender.makeTag()) = sender.logD(message, tag)

@JvmName("logIFor")
fun logI(sender: Any, message: String, tag: String = sender.makeTag()) = sender.logI(message, tag)

@JvmName("logEFor")
fun logE(sender: Any, message: String, throwable: Throwable? = null, tag: String = sender.makeTag()) =
    sender.logE(message, throwable, tag)
