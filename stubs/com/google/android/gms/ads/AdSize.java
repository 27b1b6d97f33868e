// Stand-in for Google Mobile Ads (AdMob): AdSize of a banner, in density-independent pixels.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The stand-in's adaptive banner is as wide as asked and one standard banner (50 dp) high. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, 50);
    }

    int getHeight() {
        return height;
    }
}
