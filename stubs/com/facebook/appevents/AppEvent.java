// Stand-in for the Facebook SDK app events (com.facebook.android:facebook-core): one logged app event.
// Only the member the app reads.
package com.facebook.appevents;

public final class AppEvent {
    private final String name;

    public AppEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
