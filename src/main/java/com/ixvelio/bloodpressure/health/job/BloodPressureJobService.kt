/*
 * Schedules no work of its own: when the system starts a job, it passes this service to yy_2.CC
 * and returns true, so the job counts as still running until jobFinished is called or the system
 * stops it. Stopping always asks for a reschedule.
 */
package com.ixvelio.bloodpressure.health.job

import android.annotation.SuppressLint
import android.app.job.JobParameters
import android.app.job.JobService
import com.facebook.appevents.yy_2

@SuppressLint("SpecifyJobSchedulerIdRange")
class BloodPressureJobService : JobService() {

    companion object {
        const val jobId = 0
    }

    override fun onStartJob(parameters: JobParameters?): Boolean {
        yy_2.CC(this)
        return true
    }

    override fun onStopJob(parameters: JobParameters?): Boolean {
        return true
    }
}
