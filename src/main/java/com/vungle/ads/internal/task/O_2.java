/*
 * Factory that builds an EE_2 runner for a tag, or throws ww_2.
 */
package com.vungle.ads.internal.task;

import org.jetbrains.annotations.NotNull;

public interface O_2 {
    @NotNull
    EE_2 create(@NotNull String tag) throws ww_2;
}
