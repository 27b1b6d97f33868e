// Stand-in for Google Mobile Ads (AdMob): LoadAdError, the error of a failed load.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
