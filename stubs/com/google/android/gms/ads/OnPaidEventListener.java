// Stand-in for Google Mobile Ads (AdMob): OnPaidEventListener. The stand-in ads earn nothing, so no
// paid event is ever sent.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue value);
}
