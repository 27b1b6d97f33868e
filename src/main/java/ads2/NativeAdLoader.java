/*
 * Loads an Audience Network native ad and binds it into an app-supplied AdViewHolder. showOn
 * creates the NativeAd, attaches a NativeLoadListener holding the continuation, starts the load
 * and keeps the ad in nativeAdLoader. canShow reads that stored ad and inflates an ad layout
 * through AdRuleDao. It then wires the holder's container, text fields, button and two media views
 * into that layout, registers them with the SDK and replaces the holder root's content. canShow
 * returns true only after showOn has stored an ad.
 */
package ads2;

import mirevel.RewardedPlacement;

import app.ad.model.AdUnitInfo;
import app.ad.model.AdViewHolder;
import app.ad.model.ImpressionRecord;
import app.bootstrap.AppInitializer;
import app.bootstrap.IapSetup;

import ad.data.AdRuleDao;

import listeners.AdPlacementListener;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;

import java.util.ArrayList;

import kotlinx.coroutines.CancellableContinuation;

public final class NativeAdLoader extends RewardedPlacement {
    /**
     * Set by showOn right after loadAd is called, before the listener reports the outcome, so
     * canShow may see an ad that is still loading.
     */
    public NativeAd nativeAdLoader;

    public NativeAdLoader(AdUnitInfo unitInfo, AdPlacementListener adListener) {
        super(unitInfo, adListener);
    }

    // Fills the holder's views with the loaded ad; false if nothing is loaded or binding fails.
    @Override
    public final boolean canShow(AdViewHolder holder) {
        NativeAd nativeAd = nativeAdLoader;
        if (nativeAd == null) return false;
        AppInitializer.helper.getClass();
        Application application = IapSetup.getAppComponent().getApplication();
        // Drops any interaction registration left by an earlier canShow, so the ad ends up
        // registered only with the views built below.
        nativeAd.unregisterView();
        try {
            AdRuleDao inflaterResult = AdRuleDao.inflate(LayoutInflater.from(application));
            // The inflated fields are cast to the expected view types, and a mismatch throws
            // ClassCastException, which is caught below and returns false.
            NativeAdLayout layout = (NativeAdLayout) inflaterResult.deleteStatement;
            layout.addView(holder.container);

            LinearLayout linearLayout = (LinearLayout) inflaterResult.insertAdapter;
            AdOptionsView adOptionsView = new AdOptionsView(application, nativeAd, layout);
            linearLayout.removeAllViews();
            linearLayout.addView(adOptionsView, 0);

            MediaView mediaView = new MediaView(application);
            ViewGroup frame = holder.frame;
            if (frame != null) frame.addView(mediaView);
            TextView title = holder.title;
            if (title != null) title.setText(nativeAd.getAdvertiserName());
            MediaView mediaView2 = new MediaView(application);

            ViewGroup footer = holder.footer;
            if (footer != null) footer.addView(mediaView2);
            TextView subtitle = holder.subtitle;
            if (subtitle != null) subtitle.setText(nativeAd.getAdBodyText());
            AppCompatButton actionButton = holder.actionButton;
            if (actionButton != null) {
                actionButton.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.GONE);
                actionButton.setText(nativeAd.getAdCallToAction());
            } else {
                actionButton = null;
            }
            ArrayList acts = new ArrayList();
            acts.add(mediaView2);
            if (actionButton != null) acts.add(actionButton);

            // By the SDK's parameter order, mediaView2 in the footer serves as the main media view
            // and mediaView in the frame as the ad icon view. Clicks register on mediaView2 and on
            // the button when it is present.
            nativeAd.registerViewForInteraction(holder.container, mediaView2, mediaView, acts);

            ViewGroup root = holder.root;
            root.removeAllViews();
            // root loses its previous children, so after binding the inflated RelativeLayout is
            // its only child.
            root.addView((RelativeLayout) inflaterResult.database);
            return true;
        } catch (Exception exception) {
            return false;
        }
    }

    @Override
    public final void showOn(CancellableContinuation cancellableContinuationImpl) {
        destroy();

        NativeLoadListener loadListener = new NativeLoadListener(cancellableContinuationImpl, this);
        AdUnitInfo adUnitInfo = request;
        String audienceNetworkPlacementId = adUnitInfo.buildGroupKey();
        AppInitializer.helper.getClass();
        NativeAd nativeAd = new NativeAd(IapSetup.getAppComponent().getApplication(), audienceNetworkPlacementId);
        NativeAdBase.NativeAdLoadConfigBuilder buildLoadAdConfig =
                nativeAd.buildLoadAdConfig().withAdListener(loadListener);
        ImpressionRecord impressionRecord = adUnitInfo.parentInfo;

        String bidPayload = null;
        if (impressionRecord != null) bidPayload = impressionRecord.sdkVersion;
        if (bidPayload == null)
            bidPayload = "";

        nativeAd.loadAd(buildLoadAdConfig.withBid(bidPayload).build());
        nativeAdLoader = nativeAd;
    }
}
