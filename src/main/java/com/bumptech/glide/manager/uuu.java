package com.bumptech.glide.manager;

/** Holds the connectivity listener that ActionRunnable (kinds past 1) forwards a value to. */
public final class uuu {
    public final jj_2 EE;

    public uuu(jj_2 listener) {
        this.EE = listener;
    }
}
