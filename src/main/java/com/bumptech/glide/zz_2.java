package com.bumptech.glide;

import ad.data.RecordRepository;

/**
 * The app's own background job that sits in this package: kind 3 is the monitor of the active
 * resources cache, which releases each resource whose weak reference the collector clears.
 */
public final class zz_2 implements Runnable {
    private final Object target;
    private final int kind;

    public zz_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            ((RecordRepository) target).cleanReferenceQueue();
        }
    }
}
