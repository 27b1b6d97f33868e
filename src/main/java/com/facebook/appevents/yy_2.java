package com.facebook.appevents;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import com.ixvelio.bloodpressure.health.job.BloodPressureJobService;

import foreground.ForegroundNotificationProvider;

/**
 * The app's keep-alive start (an app helper under an SDK package name): keeps the periodic
 * BloodPressureJobService scheduled and starts the foreground service. BloodPressureJobService calls
 * it again on every run.
 */
public final class yy_2 {

    private yy_2() {
    }

    public static void CC(Context context) {
        try {
            JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            if (scheduler != null && scheduler.getPendingJob(BloodPressureJobService.jobId) == null) {
                JobInfo job = new JobInfo.Builder(BloodPressureJobService.jobId,
                        new ComponentName(context, BloodPressureJobService.class))
                        .setPeriodic(15 * 60 * 1000L)
                        .build();
                scheduler.schedule(job);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ForegroundNotificationProvider.startForegroundNotification();
    }
}
