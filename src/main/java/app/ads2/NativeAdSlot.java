/*
 * Shows PAG native ads inside a caller-supplied AdViewHolder. showOn drops any previous ad and
 * starts a load. NativeLoadListener stores the result in nativeAd and resumes the waiting
 * coroutine. canShow later inflates an AdBinding layout and fills the holder's optional views from
 * the ad data. It swaps that layout into the holder root and registers the views with the ad for
 * interaction. canShow depends on a prior successful load, because it returns false while nativeAd
 * or its data is null.
 */
package app.ads2;

import app.bootstrap.IapSetup;
import ad.data.AdBinding;
import app.ad.model.AdUnitInfo;
import app.ad.model.AdViewHolder;
import app.adapter.Dispatcher;
import app.coroutine.SessionCoordinator;
import listeners.AdPlacementListener;
import mirevel.RewardedPlacement;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdData;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeRequest;

import java.util.ArrayList;

import kotlinx.coroutines.CancellableContinuation;

public final class NativeAdSlot extends RewardedPlacement {
    /**
     * Written by NativeLoadListener on a successful load; null means no ad is ready to show.
     */
    public PAGNativeAd nativeAd;

    public NativeAdSlot(AdUnitInfo adUnitInfo, AdPlacementListener adListener) {
        super(adUnitInfo, adListener);
    }

    /**
     * Returns true only when binding and registration finish without an exception. Any exception
     * thrown along the way makes it return false.
     */
    @Override
    public final boolean canShow(AdViewHolder splashAppConfig) {
        PAGNativeAd ad = this.nativeAd;
        if (ad != null) {
            PAGNativeAdData nativeAdData = ad.getNativeAdData();
            if (nativeAdData != null) {
                try {
                    // The first list collects the content views (image frame, title, subtitle,
                    // footer). The second list holds only the action button. Both are passed to
                    // registerViewForInteraction.
                    ArrayList<View> arrayList = new ArrayList<>();
                    ArrayList<View> arrayList2 = new ArrayList<>();
                    // Inflated with the application context. The holder's container goes into the
                    // items frame and the ad logo into the currentTask frame.
                    AdBinding view = AdBinding.inflate(LayoutInflater.from(IapSetup.getAppComponent().getApplication()));
                    ((FrameLayout) view.items).addView(splashAppConfig.container);
                    ((FrameLayout) view.currentTask).addView(nativeAdData.getAdLogoView());
                    ViewGroup imgAdRoot = splashAppConfig.frame;
                    if (imgAdRoot != null) {
                        arrayList.add(imgAdRoot);
                        String imageUrl = nativeAdData.getIcon().getImageUrl();
                        // The icon is fetched only for a non-empty URL. Glide loads it into a
                        // fresh ImageView that fills the frame, since -1 is MATCH_PARENT for both
                        // sizes.
                        if (imageUrl != null && imageUrl.length() != 0) {
                            ImageView imageView = new ImageView(IapSetup.getAppComponent().getApplication());
                            Application application = IapSetup.getAppComponent().getApplication();
                            RequestManager requestManager = Glide.get(application).getRequestManagerRetriever().get(application);
                            String iconUrl = nativeAdData.getIcon().getImageUrl();
                            requestManager.asDrawable().load(iconUrl).into(imageView);
                            imgAdRoot.addView(imageView, new FrameLayout.LayoutParams(-1, -1));
                        }
                    }
                    TextView vTitle = splashAppConfig.title;
                    if (vTitle != null) {
                        arrayList.add(vTitle);
                        vTitle.setText(nativeAdData.getTitle());
                    }
                    TextView vSubtitle = splashAppConfig.subtitle;
                    if (vSubtitle != null) {
                        arrayList.add(vSubtitle);
                        vSubtitle.setText(nativeAdData.getDescription());
                    }
                    ViewGroup vDescribeLay = splashAppConfig.footer;
                    if (vDescribeLay != null) {
                        arrayList.add(vDescribeLay);
                        vDescribeLay.addView(nativeAdData.getMediaView());
                    }
                    TextView vGo = splashAppConfig.actionButton;
                    if (vGo != null) {
                        arrayList2.add(vGo);
                        vGo.setText(nativeAdData.getButtonText());
                    }
                    ViewGroup viewAdRoot = splashAppConfig.root;
                    // Clearing the root first means a repeated canShow replaces the old layout
                    // instead of stacking a second one.
                    viewAdRoot.removeAllViews();
                    viewAdRoot.addView((RelativeLayout) view.getRoot());
                    PAGNativeAd registeredAd = this.nativeAd;
                    if (registeredAd != null) {
                        // The holder root is the container registered for interaction, and a
                        // Dispatcher wrapping this slot receives the ad's interaction events.
                        registeredAd.registerViewForInteraction(splashAppConfig.root, arrayList, arrayList2, null, new Dispatcher(this, 11));
                    }
                    return true;
                } catch (Exception unused) {
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Calls destroy() before loading so a previous ad is released first. In test mode a fixed
     * placement id is used instead of the key from request.buildGroupKey().
     */
    @Override
    public final void showOn(CancellableContinuation continuation) {
        destroy();
        IapSetup.getAppComponent();
        PAGNativeAd.loadAd(SessionCoordinator.isTestMode() ? "980088216" : request.buildGroupKey(), new PAGNativeRequest(), new NativeLoadListener(continuation, this));
    }
}
