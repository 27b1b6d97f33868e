package com.bumptech.glide.manager;

/** A connectivity monitor that can register and unregister its network callback. */
public interface UU_2 {
    /** Registers; false when registration fails. */
    boolean eee();

    void unregister();
}
