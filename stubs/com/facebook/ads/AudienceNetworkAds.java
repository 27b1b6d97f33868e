// Stand-in for Meta Audience Network (com.facebook.ads): AudienceNetworkAds. Initialisation has
// nothing to set up here and completes at once.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    private static boolean initialized;

    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
        initialized = true;
    }
}
