package mirevel;

import app.ad.model.AdUnitInfo;
import app.ad.model.BidEventIds;
import app.ad.model.NamedValue;
import app.binding.BiddingBridge;
import app.bootstrap.AppComponents;
import app.dispatch.CallbackDispatcher;
import app.handlers.StartAdCallback;
import app.settings.AnalyticsSync;
import app.viewmodel.StartViewModel;

import bidding.BridgeHolder;

import event.AnalyticsDefaults;

import listeners.AdListener2;
import listeners.BannerAdListener;
import listeners.InterstitialAdListener;
import listeners.RewardedAdListener;

import registry.SlotRegistry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import app.strings.StringDecoder;

public abstract class BasePlacement {
    public BasePlacement(AdUnitInfo request, AdListener2 listener) {
        this.request = request;
        this.listener = listener;
        this.startedAt = -1L;
        this.cacheKey = "";
        this.dispatcher = new AdEventListener(this);
    }

    public final AdUnitInfo request;
    public AdListener2 listener;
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
        dispatcher.onLoad(request);
    }

    public final void addCallback(NamedValue value) {
        dispatcher.addCallback(value);
    }

    public final void show() {
        dispatcher.onShow(request);
    }

    public final boolean isFresh() {
        long elapsed = Math.abs(System.currentTimeMillis() - loadedAt);
        return elapsed < (request.retryCount * 60000L) && !attached;
    }

    public final void register() {
        AdEventListener eventListener = dispatcher;
        StringDecoder.decode("");
        BasePlacement placement = eventListener.owner;
        Objects.toString(placement.request);
        StringDecoder.decode("");
        AnalyticsSync analytics = AppComponents.app().analytics;
        AnalyticsDefaults eventType = AnalyticsDefaults.AD_LOADED;
        LinkedHashMap params = new LinkedHashMap();
        // Load time is reported in seconds, bucketed below 5 s and above 15 s
        String loadTime;
        if (placement.startedAt < 0L) {
            loadTime = StringDecoder.decode("");
        } else {
            long elapsed = System.currentTimeMillis() - placement.startedAt;
            long elapsedSeconds = TimeUnit.MILLISECONDS.toSeconds(elapsed);
            loadTime = elapsedSeconds <= 5L ? StringDecoder.decode("")
                    : elapsedSeconds > 15L ? StringDecoder.decode("") : String.valueOf(elapsedSeconds);
        }
        params.put(StringDecoder.decode(""), loadTime);
        AdUnitInfo adUnit = placement.request;
        analytics.trackEvent(adUnit, eventType, params);
        SlotRegistry registry = AppComponents.ads().slotRegistry;
        if (adUnit.poolMode == 1) {
            WeakHashMap placementsBySlot = (WeakHashMap) registry.placementsBySlot;
            int slotId = adUnit.slotId;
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
            BiddingBridge bridge = ((BridgeHolder) BridgeHolder.instance.getValue()).bridge;
            if (bridge != null) {
                bridge.report(adUnit, BidEventIds.LOADED);
            }
            AdListener2 adListener = placement.listener;
            if (adListener instanceof InterstitialAdListener) {
                if (this instanceof InterstitialPlacement) {
                    ((InterstitialAdListener) adListener).onAdLoaded((InterstitialPlacement) this);
                }
            } else if (adListener instanceof RewardedAdListener) {
                if (this instanceof RewardedPlacement) {
                    ((RewardedAdListener) adListener).onAdLoaded((RewardedPlacement) this);
                }
            } else if (adListener instanceof BannerAdListener) {
                if (this instanceof BannerPlacement) {
                    ((BannerAdListener) adListener).onAdLoaded((BannerPlacement) this);
                }
            } else if (adListener instanceof StartAdCallback && this instanceof NativePlacement) {
                StartAdCallback callback = (StartAdCallback) adListener;
                NativePlacement nativePlacement = (NativePlacement) this;
                String value = StringDecoder.decode("");
                StartViewModel viewModel = callback.viewModel;
                viewModel.update(value, null);
                callback.state.nativePlacement = nativePlacement;
                viewModel.refresh();
            }
        }
    }

    public final void removeCallback(NamedValue value) {
        dispatcher.removeCallback(value);
    }

    public final void destroy() {
        dispatcher.onDestroy(request);
    }

    public final void prepare() {
        dispatcher.onPrepare(request);
    }

    public static final void release(BasePlacement placement) {
        List placements = (List) ((WeakHashMap) AppComponents.ads().slotRegistry.placementsBySlot)
                .get(placement.request.slotId);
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
            List keyed = (List) ((ConcurrentHashMap) keyIndex.payload).get(cacheKey);
            if (keyed != null) {
                keyed.remove(placement);
            }
        }
        StringDecoder.decode("");
        StringDecoder.decode("");
        AppComponents.ads().cacheIndex.refresh();
    }
}
