// Stand-in for the Facebook SDK app events (com.facebook.android:facebook-core): the app-events
// callback of a settings load (R8 name jj_2); it keeps the settings it is given, none on failure.
package com.facebook.appevents;

import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.L_2;

public final class jj_2 implements L_2.Callback {
    public FetchedAppSettings settings;
    public boolean failed;

    @Override
    public void onSuccess(FetchedAppSettings settings) {
        this.settings = settings;
        this.failed = false;
    }

    @Override
    public void onError() {
        this.settings = null;
        this.failed = true;
    }
}
