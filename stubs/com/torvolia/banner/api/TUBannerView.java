// Stand-in for the torvolia mediation SDK (com.torvolia.banner.api): TUBannerView. A load puts a plain
// view saying "Ad" in the banner and reports it loaded on the main thread; the banner reports shown
// when attached to a window and clicked when clicked. No network.
package com.torvolia.banner.api;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torvolia.core.api.TUAdInfo;
import com.torvolia.core.api.TUAdRevenueListener;
import com.torvolia.core.api.TUSDK;

import java.util.Map;

public class TUBannerView extends FrameLayout {
    private String placementId;
    private Map<String, Object> localExtra;
    private TUBannerListener bannerAdListener;
    private TUAdRevenueListener adRevenueListener;
    private boolean loaded;

    public TUBannerView(Context context) {
        super(context);
        setOnClickListener(v -> {
            if (loaded && bannerAdListener != null) {
                bannerAdListener.onBannerClicked(adInfo());
            }
        });
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public void setBannerAdListener(TUBannerListener listener) {
        this.bannerAdListener = listener;
    }

    public void setAdRevenueListener(TUAdRevenueListener listener) {
        this.adRevenueListener = listener;
    }

    public void loadAd() {
        removeAllViews();
        TextView placeholder = new TextView(getContext());
        placeholder.setText("Ad");
        placeholder.setGravity(Gravity.CENTER);
        addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TUSDK.post(() -> {
            loaded = true;
            if (bannerAdListener != null) {
                bannerAdListener.onBannerLoaded();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded && bannerAdListener != null) {
            bannerAdListener.onBannerShow(adInfo());
        }
    }

    private TUAdInfo adInfo() {
        return new TUAdInfo(placementId, "Banner");
    }
}
