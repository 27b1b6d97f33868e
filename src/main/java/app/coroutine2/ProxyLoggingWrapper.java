/*
 * Stands between interstitial ad callbacks and an AdPlacementListener delegate: display, flag and
 * show-failure callbacks pass straight through, while both load results are also reported to the
 * analytics sink from IapSetup. A successful load reaches the delegate first and then sends one
 * event with three metadata entries. A failed load sends those entries plus an error argument,
 * then hands the error, config and delegate to AppDataRepository.launchBidding. Fields are final
 * and fixed by the constructor, so each instance always logs the same values.
 */
package app.coroutine2;

import mirevel.InterstitialPlacement;
import app.ad.model.AdUnitInfo;
import app.ad.model.EventConfig;
import app.ad.model.ImpressionRecord;
import app.ad.model.NamedValue;
import app.bootstrap.IapSetup;
import ad.data.AppDataRepository;
import event.AnalyticsDefaults;
import event.EventSource;
import java.util.LinkedHashMap;
import java.util.Map;
import listeners.ActivityCallback;
import listeners.AdPlacementListener;
import app.settings.AnalyticsSync;
import app.strings.StringDecoder;

/**
 * Wraps an {@link AdPlacementListener}. Callbacks are forwarded to the delegate;
 * a successful or failed load is also logged as an analytics event, and a
 * failed load is handed to the {@link AppDataRepository}.
 */
public final class ProxyLoggingWrapper extends ActivityCallback {

    /**
     * Gets each forwarded callback; onAdFailedToShow and onAdLoaded cast it to ActivityCallback,
     * so a delegate of another type makes those casts throw ClassCastException.
     */
    public final AdPlacementListener delegate;
    public final EventConfig info;
    public final String eventName;
    public final AppDataRepository logger;
    /**
     * Only its countryCode is read; a null record throws NullPointerException in both load
     * callbacks before the event is sent.
     */
    public final ImpressionRecord context;

    /**
     * @param delegate  the listener that receives the forwarded callbacks
     * @param eventName value logged with each event
     * @param info      configuration whose name is logged
     * @param context   record whose country code is logged
     * @param logger    repository that handles a failed load
     */
    public ProxyLoggingWrapper(AdPlacementListener delegate,
                               String eventName,
                               EventConfig info,
                               ImpressionRecord context,
                               AppDataRepository logger) {
        super();
        this.delegate = delegate;
        this.eventName = eventName;
        this.info = info;
        this.context = context;
        this.logger = logger;
    }

    /**
     * Logging comes before launchBidding, so the failure is recorded even if the repository call
     * throws; payload is the same info whose name was logged.
     */
    @Override
    public void onLoadFailed(NamedValue rawData) {
        AnalyticsSync dat = IapSetup.getAppComponent().eventSink;
        EventSource src = EventSource.type;
        AnalyticsDefaults priority = AnalyticsDefaults.defaults;

        // Insertion order is kept: event name, then config name, then country code; equal decoded
        // keys would keep only the last value.
        Map<String, String> meta = new LinkedHashMap<>();
        String key = StringDecoder.decode("");
        meta.put(key, this.eventName);
        EventConfig payload = this.info;
        key = StringDecoder.decode("");
        meta.put(key, payload.name);
        key = StringDecoder.decode("");
        meta.put(key, this.context.countryCode);
        Map<String, String> args = new LinkedHashMap<>();
        String errorText = rawData.key;
        String errorDetail = rawData.value;
        // Builds key, underscore, value: key "3" with value "timeout" yields "3_timeout"; a null
        // part is written as "null".
        errorText = errorText + "_" + errorDetail;
        String argKey = StringDecoder.decode("");
        args.put(argKey, errorText);
        AnalyticsSync.sendEvent(dat, StringDecoder.decode(""), src, priority, meta, args, false, 32);

        AppDataRepository repository = this.logger;
        AppDataRepository.launchBidding(repository, payload, this.delegate, rawData);
    }

    @Override
    public void onAdShown(AdUnitInfo info) {
        this.delegate.onAdShown(info);
    }

    @Override
    public void onAdClicked(AdUnitInfo info) {
        this.delegate.onAdClicked(info);
    }

    @Override
    public void onAdImpression(AdUnitInfo info) {
        this.delegate.onAdImpression(info);
    }

    @Override
    public void onAdDismissed(AdUnitInfo info) {
        this.delegate.onAdDismissed(info);
    }

    @Override
    public void onFlagChanged(String key, boolean value) {
        this.delegate.onFlagChanged(key, value);
    }

    /**
     * Only forwarding happens here; unlike a failed load, a failed show sends no analytics event
     * and makes no repository call.
     */
    @Override
    public void onAdFailedToShow(NamedValue error) {
        ((ActivityCallback) this.delegate).onAdFailedToShow(error);
    }

    /**
     * The delegate is called before any logging, so it gets the placement even if the event then
     * fails; null is passed in place of an argument map.
     */
    @Override
    public void onAdLoaded(InterstitialPlacement placement) {
        ((ActivityCallback) this.delegate).onAdLoaded(placement);
        AnalyticsSync menuitem = IapSetup.getAppComponent().eventSink;
        EventSource source = EventSource.type;
        AnalyticsDefaults priority = AnalyticsDefaults.defaults;

        Map<String, String> a = new LinkedHashMap<>();
        String k1 = StringDecoder.decode("");
        String v1 = this.eventName;
        a.put(k1, v1);

        k1 = StringDecoder.decode("");
        v1 = this.info.name;
        a.put(k1, v1);

        k1 = StringDecoder.decode("");
        v1 = this.context.countryCode;
        a.put(k1, v1);

        AnalyticsSync.sendEvent(menuitem, StringDecoder.decode(""), source, priority, a, null, false, 48);
    }
}
