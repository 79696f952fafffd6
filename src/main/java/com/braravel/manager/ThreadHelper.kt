/*
 * Runs work either on a shared background pool or on the main thread through a Handler. shutdown
 * stops the pool for good, after which runOnThread rejects new tasks.
 */
package com.braravel.manager

import android.os.Handler
import android.os.Looper
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object ThreadHelper {

    private val executor =
        Runtime.getRuntime().availableProcessors().let {
            // The queue is unbounded, so extra tasks wait in it instead of adding threads, and at
            // most one thread per processor runs.
            ThreadPoolExecutor(it, it * 2, 60, TimeUnit.SECONDS, LinkedBlockingQueue())
        }

    private val mainHandler = Handler(Looper.getMainLooper())

    fun runOnThread(runnable: Runnable) {
        executor.execute(runnable)
    }

    fun runOnMain(runnable: Runnable) {
        mainHandler.post(runnable)
    }

    fun runOnMain(runnable: Runnable, delayMillis: Long) {
        mainHandler.postDelayed(runnable, delayMillis)
    }

    fun shutdown() {
        executor.shutdown()
    }

}
