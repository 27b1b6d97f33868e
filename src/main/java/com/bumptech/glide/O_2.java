package com.bumptech.glide;

import android.content.Intent;

import app.model2.ConfigRecord;
import app.strings.StringDecoder;

/**
 * The app's own helper that sits in this package: the intent that opens the article page for a
 * health-knowledge record (the page reads the record back from the same extra).
 */
public final class O_2 {
    public static Intent LLL(ConfigRecord record) {
        Intent intent = new Intent();
        intent.putExtra(StringDecoder.decode(""), record);
        return intent;
    }

    /** Whole days from the time kept in a preference (then) to now; 0 while none is kept (Long.MIN_VALUE). */
    public static long EE(long now, Object then) {
        long start = then instanceof Long ? (Long) then : Long.MIN_VALUE;
        if (start == Long.MIN_VALUE || start > now) {
            return 0L;
        }
        return (now - start) / 86400000L;
    }
}
