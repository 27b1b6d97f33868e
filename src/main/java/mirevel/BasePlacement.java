package mirevel;

import app.ad.model.AdUnitInfo;
import app.ad.model.BidEventIds;
import app.ad.model.NamedValue;
import app.binding.BiddingBridge;
import app.bootstrap.AppComponents;
import app.bootstrap.IapSetup;
import app.dispatch.CallbackDispatcher;
import app.handlers.StartAdCallback;
import app.settings.AnalyticsSync;
import app.viewmodel.StartViewModel;

import event.AnalyticsDefaults;

import listeners.AdPlacementListener;
import listeners.ResultCallback;
import listeners.ActivityCallback;
import listeners.ActionRequest;

import registry.SlotRegistry;

import app.session.SessionHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import app.strings.StringDecoder;
import app.extras.Extras;

public abstract class BasePlacement {
    public BasePlacement(AdUnitInfo request, AdPlacementListener listener) {
        this.request = request;
        this.listener = listener;
        this.startedAt = -1L;
        this.cacheKey = "";
        this.dispatcher = new AdEventListener(this);
    }

    public final AdUnitInfo request;
    public AdPlacementListener listener;
    public boolean attached;
    public final AdEventListener dispatcher;
    public long loadedAt;
    public boolean paused;
    public long startedAt;
    public String cacheKey;
    public double cpm;

    public Object createContent() {
        return null;
    }

    public final void load() {
        dispatcher.onShown(request);
    }

    public final void addCallback(NamedValue value) {
        dispatcher.onError(value);
    }

    public final void show() {
        dispatcher.onDismissed(request);
    }

    public final boolean isFresh() {
        long elapsed = Math.abs(System.currentTimeMillis() - loadedAt);
        return elapsed < (request.getRetryCount() * 60000L) && !attached;
    }

    public final void register() {
        AdEventListener eventListener = dispatcher;
        Extras.StringDecoder.decode("");
        BasePlacement placement = eventListener.getPlacement();
        Objects.toString(placement.request);
        Extras.StringDecoder.decode("");
        AnalyticsSync analytics = IapSetup.getAppComponent().eventSink;
        AnalyticsDefaults eventType = AnalyticsDefaults.AD_LOADED;
        LinkedHashMap params = new LinkedHashMap();
        // Load time is reported in seconds, bucketed below 5 s and above 15 s
        String loadTime;
        if (placement.startedAt < 0L) {
            loadTime = Extras.StringDecoder.decode("");
        } else {
            long elapsed = System.currentTimeMillis() - placement.startedAt;
            long elapsedSeconds = TimeUnit.MILLISECONDS.toSeconds(elapsed);
            loadTime = elapsedSeconds <= 5L ? Extras.StringDecoder.decode("")
                    : elapsedSeconds > 15L ? Extras.StringDecoder.decode("") : String.valueOf(elapsedSeconds);
        }
        params.put(Extras.StringDecoder.decode(""), loadTime);
        AdUnitInfo adUnit = placement.request;
        analytics.track(adUnit, eventType, params);
        SlotRegistry registry = AppComponents.ads().slotRegistry;
        if (adUnit.getRank() == 1) {
            WeakHashMap placementsBySlot = (WeakHashMap) registry.placementsBySlot;
            int slotId = adUnit.getPriority();
            if (placementsBySlot.get(slotId) == null) {
                placementsBySlot.put(slotId, new ArrayList<>());
            }
            List placements = (List) placementsBySlot.get(slotId);
            if (placements != null) {
                placements.add(placement);
            }
        }
        if (placement.loadedAt == 0L) {
            placement.loadedAt = System.currentTimeMillis();
            BiddingBridge bridge = ((SessionHolder) SessionHolder.holder.getValue()).biddingDataDao;
            if (bridge != null) {
                bridge.recordImpression(adUnit, BidEventIds.LOADED);
            }
            AdPlacementListener adListener = placement.listener;
            if (adListener instanceof ActivityCallback) {
                if (this instanceof InterstitialPlacement) {
                    ((ActivityCallback) adListener).onAdLoaded((InterstitialPlacement) this);
                }
            } else if (adListener instanceof ActionRequest) {
                if (this instanceof RewardedPlacement) {
                    ((ActionRequest) adListener).onAdLoaded((RewardedPlacement) this);
                }
            } else if (adListener instanceof ResultCallback) {
                if (this instanceof BannerPlacement) {
                    ((ResultCallback) adListener).onAdLoaded((BannerPlacement) this);
                }
            } else if (adListener instanceof StartAdCallback && this instanceof NativePlacement) {
                StartAdCallback callback = (StartAdCallback) adListener;
                NativePlacement nativePlacement = (NativePlacement) this;
                String value = Extras.StringDecoder.decode("");
                // The splash's callback: log the load, keep the placement in the start screen
                // and finish the progress animation, whose end shows the ad.
                StartViewModel viewModel = callback.adLoader;
                viewModel.trackEvent(value, null);
                callback.activity.setAdController(nativePlacement);
                viewModel.finishAnimation();
            }
        }
    }

    public final void removeCallback(NamedValue value) {
        dispatcher.onLoaded(value);
    }

    public final void destroy() {
        dispatcher.onRequest(request);
    }

    public final void prepare() {
        dispatcher.onClicked(request);
    }

    /** The ad unit of this placement, under the name the revenue callbacks use. */
    public final AdUnitInfo getAdUnit() {
        return request;
    }

    /** A loaded placement that can still be shown, under the name the ad cache uses. */
    public final boolean isReady() {
        return isFresh();
    }

    /** The attached flag under the name the ad cache uses for a placement taken from it. */
    public final boolean getInUse() {
        return attached;
    }

    public final void setInUse(boolean inUse) {
        this.attached = inUse;
    }

    /** The ad unit under the name the ad cache logs it with. */
    public final AdUnitInfo getInfo() {
        return request;
    }

    /** The shown flag under the name the screens use; it is the attached flag. */
    public final boolean isShown() {
        return attached;
    }

    /** The same flag under the name the interstitial's loading dialog reads. */
    public final boolean isShowing() {
        return attached;
    }

    /** The same flag under the name the dialogs read. */
    public final boolean getShown() {
        return this.attached;
    }

    public final void setShown(boolean shown) {
        this.attached = shown;
    }

    /** A click, as the SDK bridges report it. */
    public final void notifyClicked() {
        prepare();
    }

    /** A loaded ad that could not be shown, as the screens report it. */
    public final void notifyFailure(NamedValue value) {
        addCallback(value);
    }

    public static final void release(BasePlacement placement) {
        List placements = (List) ((WeakHashMap) AppComponents.ads().slotRegistry.placementsBySlot)
                .get(placement.request.getPriority());
        if (placements != null) {
            // Drop placements of this slot that are no longer fresh
            Iterator iterator = placements.iterator();
            while (iterator.hasNext()) {
                if (!((BasePlacement) iterator.next()).isFresh()) {
                    iterator.remove();
                }
            }
        }
        CallbackDispatcher keyIndex = (CallbackDispatcher) AppComponents.ads().cacheIndex.listener;
        String cacheKey = placement.cacheKey;
        if (cacheKey.length() != 0) {
            List keyed = (List) ((ConcurrentHashMap) keyIndex.primary).get(cacheKey);
            if (keyed != null) {
                keyed.remove(placement);
            }
        }
        Extras.StringDecoder.decode("");
        Extras.StringDecoder.decode("");
        AppComponents.ads().cacheIndex.refresh();
    }
}
