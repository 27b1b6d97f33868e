// Stand-in for the torvolia mediation SDK (com.torvolia.nativead.api): TUNativeNetworkListener.
package com.torvolia.nativead.api;

import com.torvolia.core.api.AdError;

public interface TUNativeNetworkListener {
    void onNativeAdLoaded();

    void onNativeAdLoadFail(AdError adError);
}
