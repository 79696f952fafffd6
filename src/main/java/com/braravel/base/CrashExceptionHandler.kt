/*
 * Logs each uncaught exception with CrashLogger, then passes it on to the handler that was
 * installed before, if one was given.
 */
package com.braravel.base

import com.braravel.utils.CrashLogger

class CrashExceptionHandler(
    private val application: BaseApplication,
    private val defaultHandler: Thread.UncaughtExceptionHandler?,
) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(t: Thread, e: Throwable) {
        CrashLogger.logException(application, e)
        defaultHandler?.uncaughtException(t, e)
    }
}
