/*
 * Contract for running a job from a Bundle and a ccc_2 callback, returning an int.
 */
package com.vungle.ads.internal.task;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;

public interface EE_2 {
    int onRunJob(@NotNull Bundle bundle, @NotNull ccc_2 callback);
}
