// Stand-in for Google Mobile Ads (AdMob): InitializationStatus (the tree only passes it along).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
