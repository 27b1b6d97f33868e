// Stand-in for the Vungle ads SDK (com.vungle.ads, not served): a job for its job runner (R8 name
// LLL): its tag, its extras and its Android thread priority.
package com.vungle.ads.internal.task;

import android.os.Bundle;

public final class LLL {
    public final String tag;
    public final Bundle extras;
    public final int priority;

    public LLL(String tag, Bundle extras, int priority) {
        this.tag = tag;
        this.extras = extras;
        this.priority = priority;
    }
}
