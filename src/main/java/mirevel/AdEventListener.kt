/*
 * Relays an ad unit's lifecycle callbacks (request, load, show, click, dismiss, error) to
 * analytics, the bidding DAO and the placement's own listener. Each callback records its stage,
 * tracks an AnalyticsDefaults event through the shared analyticsSync, then forwards to
 * placement.listener. onShown also keeps per-format show counters in AdShowConfig, sends an
 * impression record when a remark exists and, given a creative id, records revenue and runs a
 * follow-up job. onShown and onError release the placement through BasePlacement.release.
 */
package mirevel

import adcallback.AdCallbackAdapter
import app.ad.model.AdUnitInfo
import app.ad.model.BidEventIds
import app.ad.model.EventConfig
import app.ad.model.NamedValue
import app.ads4.AdRevenueTracker
import app.ads4.AdShowConfig
import app.bootstrap.AppInitializer
import app.database.SmartAdDao
import app.dispatch2.RunnableDispatcher
import app.events2.EventLogger
import app.settings.AnalyticsSync
import event.AnalyticsDefaults
import event.EventRecord
import event.EventSource
import event.TimedEvent
import app.session.SessionHolder
import app.strings.StringDecoder

class AdEventListener(val placement: BasePlacement) : AdCallbackAdapter() {

    override fun onRequest(adUnitInfo: AdUnitInfo) {
        StringDecoder.decode("")
        adUnitInfo.toString()
        StringDecoder.decode("")

        val analyticsSync = AppInitializer.helper.appComponent.analyticsSync
        val requestEvent = AnalyticsDefaults.REQUEST

        analyticsSync.track(adUnitInfo, requestEvent, null)
        placement.listener?.onRequest(adUnitInfo)
    }

    override fun onLoaded(namedValue: NamedValue) {
        StringDecoder.decode("")
        namedValue.toString()

        placement.request.toString()

        StringDecoder.decode("")

        val request = placement.request
        // The loaded stage is recorded against the placement's request, not an AdUnitInfo, because
        // onLoaded only receives a NamedValue.
        SessionHolder.holder.value.biddingDataDao?.recordImpression(
            request, BidEventIds.LOADED
        )


        val analyticsSync = AppInitializer.helper.appComponent.analyticsSync
        val loadedEvent = AnalyticsDefaults.LOADED

        // linkedMapOf keeps insertion order, so the two extras reach track in the order written.
        val extras = linkedMapOf(
            StringDecoder.decode("") to namedValue.key,
            StringDecoder.decode("") to namedValue.value,
        )
        analyticsSync.track(request, loadedEvent, extras)
        placement.listener?.onLoaded(namedValue)
    }


    override fun onShown(adUnitInfo: AdUnitInfo) {
        StringDecoder.decode("")
        adUnitInfo.toString()

        StringDecoder.decode("")

        // The counters live in the shared AdShowConfig holder, so they keep counting across
        // placements rather than per listener.
        val value = AdShowConfig.lazyHolder.value as AdShowConfig

        // Only the first ten shows of each format are logged as events
        val region = adUnitInfo.region
        if (region == EventConfig.INTERSTITIAL.key) {
            // Worked example: with the counter at 9 it becomes 10 and logs "in_ad_show10"; at 10
            // the guard fails and no further event is logged.
            if (value.spAdInShowNum2 < 10) {
                value.spAdInShowNum2 += 1
                if (value.spAdInShowNum2 in 1..10) {
                    val eventName = "in_ad_show${value.spAdInShowNum2}"
                    EventLogger.logFirebaseEvent(null, eventName)
                    EventLogger.logSimpleEvent(eventName)
                }
            }

        } else if (region == EventConfig.NATIVE.key) {
            if (value.spAdNaShowNum2 < 10) {
                value.spAdNaShowNum2 += 1
                if (value.spAdNaShowNum2 in 1..10) {
                    val eventName = "${value.spAdNaShowNum2}"
                    EventLogger.logFirebaseEvent(null, eventName)
                    EventLogger.logSimpleEvent(eventName)
                }
            }

        } else if (region == EventConfig.BANNER.key) {
            if (value.spAdBannerShowNum2 < 10) {
                value.spAdBannerShowNum2 += 1
                if (value.spAdBannerShowNum2 in 1..10) {
                    val eventName = "banner_ad_show${value.spAdBannerShowNum2}"
                    EventLogger.logFirebaseEvent(null, eventName)
                    EventLogger.logSimpleEvent(eventName)
                }
            }
        }


        SessionHolder.holder.value.biddingDataDao?.recordImpression(
            adUnitInfo, BidEventIds.SHOW
        )

        val analyticsSync = AppInitializer.helper.appComponent.analyticsSync
        val shownEvent = AnalyticsDefaults.SHOWN

        // The extra records whether the placement was paused when the show happened.
        val extras = linkedMapOf(StringDecoder.decode("") to placement.paused.toString())
        analyticsSync.track(adUnitInfo, shownEvent, extras)

        // An empty remark counts as absent, so no impression record is sent for it.
        val remark = adUnitInfo.remark?.takeIf { it.isNotEmpty() }
        if (remark != null) {

            val store = AppInitializer.helper.appComponent.analyticsSync
            AnalyticsSync.launchSend(
                store,
                EventRecord(
                    requestId = adUnitInfo.buildKeyWithPrefix(remark),
                    placement = EventSource.AD.key,
                    campaign = AnalyticsDefaults.IMPRESSION.key,
                    sentAt = System.currentTimeMillis()
                )
            )
        }

        // The placement is released before the revenue step and before the listener hears onShown.
        BasePlacement.release(placement)


        val apiClient = AppInitializer.helper.appComponent.analyticsSync.apiClient
        val token = adUnitInfo.parentInfo?.creativeId
        // Revenue, the timed event and the dispatcher job all depend on a non-empty creative id;
        // without one only the listener is notified.
        if (!token.isNullOrEmpty()) {
            adUnitInfo.toString()

            val revenueInfo = adUnitInfo.parentInfo
            if (revenueInfo != null) {
                // Worked example: price 0.0025 gives (0.0025 * 1000).toLong() = 2 for
                // recordAdRevenue (truncated), while the impression event gets 0.0025 / 1000.
                val scale = 1000.0
                val revenue = revenueInfo.price
                AdRevenueTracker.recordAdRevenue(adUnitInfo, (revenue * scale).toLong())
                AdRevenueTracker.logImpressionEvent(
                    adUnitInfo.buildGroupKey(),
                    revenueInfo.networkName,
                    revenueInfo.currency,
                    revenueInfo.adType,
                    "",
                    revenue / scale
                )
            }

            val adStore = SessionHolder.holder.value.settingsDao
            if (adStore != null) {
                val timedEvent = TimedEvent(0L, token, 2, System.currentTimeMillis())
                (adStore.target as SmartAdDao).insertCustomWin(timedEvent)
            }

            apiClient.executor.execute(RunnableDispatcher(apiClient, 29))
        }

        placement.listener?.onShown(adUnitInfo)
    }

    override fun onClicked(adUnitInfo: AdUnitInfo) {
        StringDecoder.decode("")
        adUnitInfo.toString()

        StringDecoder.decode("")

        SessionHolder.holder.value.biddingDataDao?.recordImpression(
            adUnitInfo, BidEventIds.CLICK
        )

        val analyticsSync = AppInitializer.helper.appComponent.analyticsSync
        val clickedEvent = AnalyticsDefaults.CLICKED

        analyticsSync.track(adUnitInfo, clickedEvent, null)
        placement.listener?.onClicked(adUnitInfo)
    }

    override fun onDismissed(adUnitInfo: AdUnitInfo) {
        StringDecoder.decode("")
        adUnitInfo.toString()

        StringDecoder.decode("")

        // Dismissal resets startedAt to the current time.
        placement.startedAt = System.currentTimeMillis()

        SessionHolder.holder.value.biddingDataDao?.recordImpression(
            adUnitInfo, BidEventIds.DISMISSED
        )

        val analyticsSync = AppInitializer.helper.appComponent.analyticsSync
        val dismissedEvent = AnalyticsDefaults.DISMISSED

        analyticsSync.track(adUnitInfo, dismissedEvent, null)

        val listener = placement.listener
        if (listener != null) {
            // isDismissed is set before calling, so a repeated dismiss callback for the same
            // listener is ignored.
            val pending = listener.takeIf { !it.isDismissed }
            if (pending != null) {
                pending.isDismissed = true
                pending.onDismissed(adUnitInfo)
            }
        }
    }

    override fun onError(namedValue: NamedValue) {
        StringDecoder.decode("")
        placement.request.toString()
        namedValue.toString()
        StringDecoder.decode("")

        // The placement is released before the listener hears about the error.
        BasePlacement.release(placement)

        val callback = placement.listener
        // Only listeners that are themselves AdCallbackAdapter receive the error details.
        if (callback is AdCallbackAdapter) {

            callback.onError(namedValue)
        }
        placement.listener?.onRequest(placement.request)
    }
}
