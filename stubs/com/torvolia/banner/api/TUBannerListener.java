// Stand-in for the torvolia mediation SDK (com.torvolia.banner.api): TUBannerListener.
package com.torvolia.banner.api;

import com.torvolia.core.api.AdError;
import com.torvolia.core.api.TUAdInfo;

public interface TUBannerListener {
    void onBannerLoaded();

    void onBannerFailed(AdError error);

    void onBannerClicked(TUAdInfo info);

    void onBannerShow(TUAdInfo info);

    void onBannerClose(TUAdInfo info);

    void onBannerAutoRefreshed(TUAdInfo info);

    void onBannerAutoRefreshFail(AdError error);
}
