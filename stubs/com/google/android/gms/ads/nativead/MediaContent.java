// Stand-in for Google Mobile Ads (AdMob): MediaContent of a native ad (the placeholder ad has none).
package com.google.android.gms.ads.nativead;

public interface MediaContent {
}
