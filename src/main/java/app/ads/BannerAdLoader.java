/*
 * Loads and shows a banner ad through one of two ad SDKs, chosen by adType: 0 uses a TUBannerView
 * sized to the screen width, and any other value uses PAGBannerAd at a fixed 320x50. bindView
 * starts each load and gives the coroutine continuation, together with this loader, to the
 * listener it registers. attachTo, for type 0, makes the stored view visible, calls load() on the
 * first attach only, and moves the view into the given container. Other types leave attaching to
 * the superclass.
 */
package app.ads;

import mirevel.BannerPlacement;

import app.ad.model.AdUnitInfo;
import app.ads2.BannerLoadListener;
import app.bootstrap.AppInitializer;
import app.bootstrap.IapSetup;
import app.bootstrap.CallbackDispatcher;
import app.coroutine.SessionCoordinator;

import ad.data.BiddingRepository;

import listeners.AdPlacementListener;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize;
import com.torvolia.banner.api.TUBannerView;

import java.util.HashMap;

import kotlinx.coroutines.CancellableContinuation;

public final class BannerAdLoader extends BannerPlacement {

    /**
     * Fixed at construction; both switches treat 0 as the TUBannerView path and every other value
     * as the PAG path.
     */
    public final int adType;

    public BannerAdLoader(AdUnitInfo adUnitInfo, AdPlacementListener adListener2, int adType) {
        super(adUnitInfo, adListener2);
        this.adType = adType;
    }

    @Override
    public final void bindView(CancellableContinuation continuation) {
        switch (this.adType) {
            case 0:
                // Both branches call destroy() before a new load begins.
                destroy();
                Context context = IapSetup.getAppComponent().getApplication();
                int width = context.getResources().getDisplayMetrics().widthPixels;
                // Height keeps a 6.4:1 ratio, the same shape as 320x50; for example, a 1080 px
                // screen gives 1080 / 6.4 = 168.75, truncated by the cast to 168.
                int height = (int) (width / 6.4f);
                // The same width and height go to the SDK as local extras under key_width and
                // key_height, and also into the layout params below.
                HashMap map = new HashMap();
                map.put("key_width", Integer.valueOf(width));
                map.put("key_height", Integer.valueOf(height));
                TUBannerView bannerView = new TUBannerView(context);
                bannerView.setPlacementId(this.request.buildGroupKey());
                bannerView.setLocalExtra(map);
                bannerView.setLayoutParams(new FrameLayout.LayoutParams(width, height));
                // The load listener gets the continuation, this loader and the view; the revenue
                // listener is built with code 2 (the interstitial loader uses 3).
                BiddingRepository biddingRepository = new BiddingRepository(continuation, this, bannerView);
                CallbackDispatcher callbackDispatcher = new CallbackDispatcher(this, 2);
                bannerView.setBannerAdListener(biddingRepository);
                bannerView.setAdRevenueListener(callbackDispatcher);
                // Both listeners are set before loadAd, so they are in place for every callback of
                // this load.
                bannerView.loadAd();
                break;
            default:
                destroy();
                IapSetup.getAppComponent();
                // In test mode a fixed placement id replaces the one built from the request; the
                // size stays 320x50 whatever the screen width.
                PAGBannerAd.loadAd(SessionCoordinator.isTestMode() ? "980099802" : this.request.buildGroupKey(),
                        new PAGBannerRequest(PAGBannerSize.BANNER_W_320_H_50), new BannerLoadListener(continuation, this));
                break;
        }
    }

    @Override
    public void attachTo(ViewGroup viewGroup) {
        switch (this.adType) {
            case 0:
                try {
                    View view = this.view;
                    if (view != null) {
                        view.setVisibility(0);
                    }
                    // The attached flag makes load() run only on the first attach of this loader,
                    // not on later re-attaches.
                    if (!this.attached) {
                        this.attached = true;
                        load();
                    }
                    // Android refuses to add a view that already has a parent, so the view is
                    // first detached from wherever it was shown before.
                    if (this.view != null) {
                        ViewParent parent = this.view.getParent();
                        if (parent != null && (parent instanceof ViewGroup)) {
                            ((ViewGroup) parent).removeView(this.view);
                        }
                    }
                    // The container is cleared so the banner is its only child.
                    viewGroup.removeAllViews();
                    viewGroup.addView(this.view);
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            default:
                super.attachTo(viewGroup);
                break;
        }
    }
}
