// Stand-in for the Facebook SDK app events (com.facebook.android:facebook-core): why the queued app
// events are flushed (R8 name ss).
package com.facebook.appevents;

public enum ss {
    EXPLICIT,
    TIMER
}
