/*
 * Callback handed to onRunJob: it cancels a pending job by tag or executes a LLL job.
 */
package com.vungle.ads.internal.task;

import org.jetbrains.annotations.NotNull;

public interface ccc_2 {
    void cancelPendingJob(@NotNull String tag);

    void execute(@NotNull LLL job);
}
