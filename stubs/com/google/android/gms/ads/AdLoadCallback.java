// Stand-in for Google Mobile Ads (AdMob): AdLoadCallback, the result of a full-screen ad load. The
// loaded ad is handed over as Object, the form the tree's callbacks override.
package com.google.android.gms.ads;

public abstract class AdLoadCallback {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
