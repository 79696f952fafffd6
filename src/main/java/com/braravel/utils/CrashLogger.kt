package com.braravel.utils

import android.util.Log
import com.braravel.base.BaseApplication
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Writes uncaught exceptions to files/crash/crash_<time>.log in the app's private storage, so a
 * crash can be read after the process has died. Never throws: it runs inside the crash handler.
 */
object CrashLogger {

    private const val TAG = "CrashLogger"

    fun logException(application: BaseApplication, e: Throwable) {
        try {
            Log.e(TAG, "uncaught exception", e)
            val time = SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(Date())
            val dir = File(application.filesDir, "crash").apply { mkdirs() }
            File(dir, "crash_$time.log").writeText(e.stackTraceToString())
        } catch (t: Throwable) {
            Log.e(TAG, "logException: cannot write the crash log", t)
        }
    }
}
