/*
 * Contract that maps a LLL job to an int thread priority.
 */
package com.vungle.ads.internal.task;

import org.jetbrains.annotations.NotNull;

public interface OOO_2 {
    int makeAndroidThreadPriority(@NotNull LLL job);
}
