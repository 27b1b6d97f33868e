package com.ixvelio.bloodpressure.health.job

import app.strings.StringDecoder
import android.annotation.SuppressLint
import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context

@SuppressLint("SpecifyJobSchedulerIdRange")
class HealthJobService : JobService() {
    override fun onStartJob(jobParameters: JobParameters?): Boolean {
        Scheduler.scheduleJob(this)
        return true
    }

    override fun onStopJob(jobParameters: JobParameters?): Boolean {
        return true
    }

    object Scheduler {
        // Replaces any pending run of this job with one that starts after 30 seconds.
        @JvmStatic
        fun scheduleJob(context: Context) {
            (context.getSystemService(StringDecoder.decode("")) as JobScheduler).run {
                cancel(100)
                schedule(JobInfo.Builder(100, ComponentName(context, HealthJobService::class.java))
                    .setMinimumLatency(30000L).build())
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
