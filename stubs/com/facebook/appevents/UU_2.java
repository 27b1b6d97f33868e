// Stand-in for the Facebook SDK app events (com.facebook.android:facebook-core): the app-events start
// step that waits for the app settings (R8 name UU_2); the app names it only to guard that step.
package com.facebook.appevents;

public final class UU_2 {
    private UU_2() {
    }
}
