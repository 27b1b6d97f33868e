// Stand-in for Google Mobile Ads (AdMob): AdLoadCallback, the result of a full-screen ad load, typed
// by the kind of ad it hands over.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
