package com.dz.cdn

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

/**
 * Runs a home index check scheduled by HomeIndexManager.scheduleCheckHomeIndex. The check itself
 * runs in HomeIndexManager's scope, so the work is done once it has been started.
 */
class CheckHomeIndexWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        HomeIndexManager.checkHomeIndex()
        return Result.success()
    }
}
