/*
 * A WorkManager worker that does nothing in doWork and reports success at once, so any request
 * that uses it finishes right away.
 */
package com.ixvelio.bloodpressure.health.job.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

class WorkerImpl(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    override fun doWork(): Result {
        return Result.success()
    }
}
