/*
 * Checked exception that O_2.create declares. It carries an optional message.
 */
package com.vungle.ads.internal.task;

import org.jetbrains.annotations.Nullable;

public final class ww_2 extends Exception {
    public ww_2(@Nullable String message) {
        super(message);
    }
}
