/*
 * Relays Audience Network native ad callbacks for a NativeAdLoader. Load success and load failure
 * each resume the waiting continuation once with a FlaggedValue made of a success flag and the
 * loader. Before that, success calls register, and failure passes the error code and message to
 * removeCallback. Each logged impression sends an analytics event tagged with the request's full
 * key. Clicks go to the loader's prepare, and media downloads are ignored.
 */
package ads2;

import app.ad.model.FlaggedValue;
import app.ad.model.NamedValue;
import app.bootstrap.AppInitializer;
import app.bootstrap.IapSetup;
import app.settings.AnalyticsSync;

import event.AnalyticsDefaults;
import event.EventRecord;
import event.EventSource;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

import kotlinx.coroutines.CancellableContinuation;

public final class NativeLoadListener implements NativeAdListener {
    public final CancellableContinuation resumer;
    public final NativeAdLoader owner;

    public NativeLoadListener(CancellableContinuation cancellableContinuationImpl, NativeAdLoader nativeAdLoader) {
        this.resumer = cancellableContinuationImpl;
        this.owner = nativeAdLoader;
    }

    @Override
    public final void onMediaDownloaded(Ad ad) {
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
        AppInitializer.helper.getClass();
        AnalyticsSync eventSink = IapSetup.getAppComponent().eventSink;
        // The timestamp is taken when the SDK reports the impression, and the source and defaults
        // ids are fixed for every event.
        EventRecord eventRecord = new EventRecord("EVENT_META_AD_NATIVE_IMPRESSION", EventSource.DEFAULT.id, AnalyticsDefaults.DEFAULT.id, System.currentTimeMillis());
        // network carries the request's full key, which ties the event to this placement.
        eventRecord.network = owner.request.buildFullKey();
        AnalyticsSync.launchSend(eventSink, eventRecord);
    }

    @Override
    public final void onAdClicked(Ad ad) {
        this.owner.prepare();
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        CancellableContinuation cancellableContinuationImpl = this.resumer;
        // Callbacks that arrive after cancellation or an earlier resume return here with no side
        // effects.
        if (!cancellableContinuationImpl.isActive()) return;

        NativeAdLoader nativeAdLoader = this.owner;
        nativeAdLoader.register();

        cancellableContinuationImpl.resumeWith(new FlaggedValue(true, nativeAdLoader));
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        CancellableContinuation cancellableContinuationImpl = this.resumer;
        if (!cancellableContinuationImpl.isActive()) return;

        // A null adError yields "null" for both parts.
        NamedValue errorInfo = new NamedValue(String.valueOf(adError != null ? Integer.valueOf(adError.getErrorCode()) : null), String.valueOf(adError != null ? adError.getErrorMessage() : null));
        NativeAdLoader nativeAdLoader = this.owner;
        nativeAdLoader.removeCallback(errorInfo);

        cancellableContinuationImpl.resumeWith(new FlaggedValue(false, nativeAdLoader));
    }
}
