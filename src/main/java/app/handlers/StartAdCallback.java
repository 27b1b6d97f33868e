/*
 * Connects an ad's lifecycle to the start screen's view model. A load is reported as a tracking
 * event, and closing the ad advances the flow to the next screen.
 */
package app.handlers;

import callback.AdCallbackAdapter;
import app.ad.model.AdUnitInfo;
import app.ad.model.NamedValue;
import app.strings.StringDecoder;
import app.viewmodel.StartViewModel;

import com.ixvelio.bloodpressure.health.view.activity.StartActivity;

import kotlin.reflect.KProperty;

public final class StartAdCallback extends AdCallbackAdapter {
    public final StartViewModel adLoader;
    public final StartActivity activity;

    public StartAdCallback(StartViewModel startViewModel, StartActivity startActivity) {
        this.adLoader = startViewModel;
        this.activity = startActivity;
    }

    @Override // callback.AdCallbackAdapter
    public final void onAdLoaded(AdUnitInfo adUnitInfo) {
        String str = StringDecoder.decode("");
        StartViewModel startViewModel = this.adLoader;
        startViewModel.trackEvent(str, null);
    }

    @Override // callback.AdCallbackAdapter
    public final void onAdClosed(NamedValue namedValue) {
        // Navigation happens here, after the ad closes, rather than when the ad loads.
        this.adLoader.navigateNext();
    }
}
