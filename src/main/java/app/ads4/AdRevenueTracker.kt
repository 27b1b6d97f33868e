/*
 * Turns the revenue of one ad impression into micros and fans it out to several analytics sinks.
 * Both SDK entry points call recordAdRevenue, which sends an internal event record, an IAR_REVENUE
 * Firebase event weighted by install day, and per-impression value and purchase events. It also
 * reports a carried total in steps of 0.01 USD, daily milestone tags from CMS entries and
 * first-day AEO thresholds. It ends with either a VO delta purchase or a per-impression Facebook
 * purchase through RevenueState. Running totals live in preferences (spAdValue, spAdValueV2 with
 * its spAdValueV2Time date, aeoValueMicros, voValueMicros and one flag per AEO event), and the VO
 * mark is written back into the conversion config.
 */
package app.ads4

import android.os.Bundle
import app.ad.model.AdUnitInfo
import app.binding2.PrefItem
import app.bootstrap.IapSetup
import app.database.CmsDao
import app.database.ConversionDao
import app.events2.EventLogger
import app.session.SessionHolder
import app.settings.AnalyticsSync
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.adjust.sdk.AdjustEvent
import com.google.android.gms.ads.AdValue
import com.google.firebase.analytics.FirebaseAnalytics
import com.torvolia.core.api.TUAdInfo
import event.AnalyticsDefaults
import event.EventRecord
import event.EventSource
import event.ScoredEntry
import java.math.BigDecimal
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Currency
import java.util.Date

object AdRevenueTracker {

    /**
     * Reads the stored Long using the item's own default and key. recordAdRevenue uses it for the
     * daily total, reading it both before and after any day reset.
     */
    @JvmStatic
    fun getDailyValueMicros(pref: PrefItem): Long {
        return pref.loadFrom(pref.defaultValue, pref.key) as Long
    }

    @JvmStatic
    fun reportTorvoLiaRevenue(adUnit: AdUnitInfo, info: TUAdInfo) {
        // Scales the publisher revenue to micros and truncates, so 0.0012345678 becomes 1234. The
        // raw double still goes to the impression event below.
        val amountMicros = (info.getPublisherRevenue() * 1000000).toLong()
        
        recordAdRevenue(adUnit, amountMicros)
        trackAdjustRevenue("topon_sdk", adUnit, amountMicros)
        
        val network = info.getNetworkName()
        val format = info.getFormat()
        val adSource = info.getPlacementId()
        val currency = info.getCurrency()
        val rawRevenue = info.getPublisherRevenue()
        
        // Only this path sends the Firebase ad_impression event. The AdMob path records revenue
        // and reports to Adjust only.
        logImpressionEvent(adUnit.baseKey, network, format, adSource, currency, rawRevenue)
    }

    @JvmStatic
    fun reportAdMobRevenue(adUnit: AdUnitInfo, rv: AdValue) {
        recordAdRevenue(adUnit, rv.getValueMicros())
        
        trackAdjustRevenue("admob_sdk", adUnit, rv.getValueMicros())
    }

    /**
     * bidType fills ad_platform and network fills ad_source. Any exception from Firebase is
     * printed and swallowed, so the revenue report continues.
     */
    @JvmStatic
    fun logImpressionEvent(bidType: String?, network: String?, format: String?, adSource: String?, currency: String?, rawRevenue: Double) {
        val bundle = Bundle()
        bundle.putString("ad_platform", bidType)
        bundle.putString("ad_source", network)
        
        bundle.putString("ad_format", format)
        bundle.putString("ad_unit_name", adSource)
        
        bundle.putString("currency", currency)
        bundle.putDouble("value", rawRevenue)
        
        try {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(IapSetup.appComponent.context)
            firebaseAnalytics.logEvent("ad_impression", bundle)
            
            val logMsg = bundle.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            val errMsg = e.toString()
        }
        
        val debugMsg = bundle.toString()
    }

    @JvmStatic
    fun recordAdRevenue(adUnit: AdUnitInfo, amountMicros: Long) {
        // Holds the carried total in micros between calls. It is read and rewritten near the end
        // of this method.
        val adValuePref = PrefItem("spAdValue", 0L, 1)
        val impressionRevenueUsd = amountMicros / 1E06

        val analytics = IapSetup.appComponent.analyticsSync
        val timestamp = System.currentTimeMillis()
        val scene = adUnit.remark
        // A non-empty remark selects the prefixed key, while a null or empty remark falls back to
        // the full key.
        val eventKey = if (scene != null && scene.length != 0) adUnit.buildKeyWithPrefix(scene) else adUnit.buildFullKey()
        
        val event1 = EventRecord(
            eventKey,
            EventSource.sdk.value,
            AnalyticsDefaults.defaultStatus.value,
            timestamp
        )
        // The record's fields carry other data than their names suggest: currency holds the group
        // key followed by the timestamp, country holds baseKey, source holds the currency code,
        // and price holds the USD amount.
        event1.currency = adUnit.buildGroupKey() + timestamp
        val platform = adUnit.baseKey
        event1.country = platform
        event1.source = "USD"
        event1.price = impressionRevenueUsd

        AnalyticsSync.launchSend(analytics, event1)

        // 按安装天数取当日 IAR 系数
        val cmsBridge = SessionHolder.instanceLazy.value.conversionBridge
        if (cmsBridge != null) {
            val config = (cmsBridge.target as ConversionDao).getConversion()
            if (config != null) {
                val ratios = config.ltv
                if (ratios != null) {
                    // The ratio is picked by whole days since install, so 30 hours after install
                    // gives index 1. An index outside the list or a non-number element throws, is
                    // caught, and yields -1.0.
                    val ratio = try {
                        val installTimePref = PrefItem("spInstallTime", 0L, 1)
                        val now = System.currentTimeMillis()
                        val dayIndex = ((now - (installTimePref.loadFrom(0L, "spInstallTime") as Long)) / 86400000L).toInt()
                        (ratios[dayIndex] as Number).toDouble()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        -1.0
                    }
                    // Only a positive ratio sends IAR_REVENUE, valued at the ratio times the
                    // impression revenue, e.g. 1.5 × 0.002 = 0.003 USD.
                    if (!(ratio <= 0.0)) {
                        val bundle = Bundle()
                        bundle.putString("ad_platform", platform)
                        bundle.putString("ad_format", adUnit.region)
                        bundle.putString("ad_unit_name", adUnit.buildGroupKey())
                        bundle.putString("currency", "USD")
                        bundle.putDouble("value", ratio * impressionRevenueUsd)
                        try {
                            try {
                                FirebaseAnalytics.getInstance(IapSetup.appComponent.context).logEvent("IAR_REVENUE", bundle)
                                val logMsg = bundle.toString()
                            } catch (e: Exception) {
                                e.printStackTrace()
                                val errMsg = e.toString()
                            }
                            val debugMsg = bundle.toString()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }

        EventLogger.logValueEvent("Ad_Impression_Revenue", impressionRevenueUsd)
        EventLogger.logPurchaseEvent(impressionRevenueUsd, "Ad_Impression_Revenue", platform)

        // The carry adds this impression, is reported and reset once it reaches 0.01 USD, and is
        // otherwise kept. Example: 7000 + 4000 micros = 0.011 USD fires and stores 0, while 3000 +
        // 4000 = 0.007 USD just stores 7000.
        var totalMicros = (adValuePref.loadFrom(adValuePref.defaultValue, adValuePref.key) as Long) + amountMicros
        val totalUsd = totalMicros / 1E06
        if (totalUsd >= 0.01) {
            EventLogger.logValueEvent("Total_Ads_Revenue_001", totalUsd)
            EventLogger.logPurchaseEvent(impressionRevenueUsd, "Total_Ads_Revenue_001", platform)
            totalMicros = 0L
        }
        adValuePref.saveTo(totalMicros, adValuePref.key)

        val pref_ic3_ = PrefItem("spAdValueV2", 0L, 1)
        val pref_ic5_ = PrefItem("spAdValueV2Time", 0L, 1)
        
        val lastTrackTime = pref_ic5_.loadFrom(0L, "spAdValueV2Time") as Long
            
        var isSameDay = false
        
        // A missing timestamp counts as the same day, so the first call never resets the total.
        // Otherwise the local calendar dates are compared as yyyy-MM-dd strings.
        if (lastTrackTime == 0L) {
            isSameDay = true
        } else {
            val nowDate = Date()
            val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")
            val todayStr = dateFormat.format(nowDate)
            val lastDateStr = dateFormat.format(Date(lastTrackTime))
            
            isSameDay = todayStr == lastDateStr
        }

        // 上次记录不在同一天则清零当日累计
        if (!isSameDay) {
            pref_ic3_.saveTo(0L, "spAdValueV2")
        }

        // These are today's totals before and after this impression. A CMS entry fires when the
        // impression crosses its score, e.g. score 0.5 with 0.48 before and 0.52 after, so it
        // fires on the crossing impression and not on later ones.
        val accumulatedRev1 = getDailyValueMicros(pref_ic3_) / 1E06
        val accumulatedRev2 = (getDailyValueMicros(pref_ic3_) + amountMicros) / 1E06

        val conversionBridge = SessionHolder.instanceLazy.value.cmsBridge
        if (conversionBridge != null) {
            @Suppress("UNCHECKED_CAST")
            val benefits = (conversionBridge.target as CmsDao).getAllCms() as List<ScoredEntry>?
            if (benefits != null) {
                for (benefit in benefits) {
                    val requiredTotalUsd = benefit.score
                    
                    if (accumulatedRev1 < requiredTotalUsd && accumulatedRev2 >= requiredTotalUsd) {
                        benefit.toString()
                        val tag01 = benefit.tag
                        
                        EventLogger.logFirebaseEvent(null, tag01)
                        EventLogger.logSimpleEvent(tag01)
                    }
                }
            }
        }

        // Re-reads the pre-impression total, with any reset already applied, and stores it with
        // this impression added. The timestamp written next is what the following call compares
        // dates against.
        val nextMicro = getDailyValueMicros(pref_ic3_) + amountMicros
        pref_ic3_.saveTo(nextMicro, pref_ic3_.key)

        val now = System.currentTimeMillis()
        pref_ic5_.saveTo(now, pref_ic5_.key)

        val cmsBridgeLater = SessionHolder.instanceLazy.value.conversionBridge
        if (cmsBridgeLater != null) {
            val config = (cmsBridgeLater.target as ConversionDao).getConversion()
            if (config != null) {
                // 首日内按阈值上报 AEO 事件, 每个阈值只报一次
                if (RevenueState.isWithinFirstDay()) {
                    val aeoPref = PrefItem("aeoValueMicros", 0L, 1)
                    val aeoTotal = RevenueState.getAeoValueMicros(aeoPref) + amountMicros
                    aeoPref.saveTo(aeoTotal, "aeoValueMicros")
                    RevenueState.getAeoValueMicros(aeoPref)
                    val aeoUsd = RevenueState.getAeoValueMicros(aeoPref) / 1E06
                    val iterator = config.aeo.iterator()
                    while (iterator.hasNext()) {
                        val threshold = (iterator.next() as Number).toDouble()
                        if (aeoUsd >= threshold) {
                            val thresholdStr = threshold.toString()
                            val (intPart, fracPart) = if (thresholdStr.contains(".")) {
                                val parts = thresholdStr.split(".")
                                parts[0] to parts[1]
                            } else {
                                thresholdStr to ""
                            }
                            // The name keeps up to three digits of the threshold with the decimal
                            // point dropped: 0.05 gives AEO_005, 1.0 gives AEO_10 and 12.5 gives
                            // AEO_125.
                            val eventName = "AEO_" + (intPart + fracPart.take(3 - intPart.length)).take(3)
                            // A boolean preference stored under the event name stops each
                            // threshold from reporting again on later impressions.
                            val recordedPref = PrefItem(eventName, false, 1)
                            if (!(recordedPref.loadFrom(false, eventName) as Boolean)) {
                                EventLogger.logValueEvent(eventName, aeoUsd)
                                EventLogger.logPurchaseEvent(aeoUsd, eventName, platform)
                                recordedPref.saveTo(true, eventName)
                            }
                        }
                    }
                }

                // 累计收入超过阈值后上报与上次上报值的差额
                val voConfig = config.vo
                // With VO switched on, every path through this block returns, so the
                // per-impression Facebook purchase is skipped. Outside the first day nothing is
                // reported here at all.
                if (voConfig != null && voConfig.voSwitch == 1) {
                    if (!RevenueState.isWithinFirstDay()) {
                        return
                    }
                    val voPref = PrefItem("voValueMicros", 0L, 1)
                    val voTotal = RevenueState.getVoValueMicros(voPref) + amountMicros
                    voPref.saveTo(voTotal, "voValueMicros")
                    RevenueState.getVoValueMicros(voPref)
                    val voUsd = RevenueState.getVoValueMicros(voPref) / 1E06
                    val lastValue = voConfig.lastThreshold
                    // Until a mark is stored, the base threshold applies; after that, the next
                    // step must be reached, with the sum computed in BigDecimal from strings.
                    // Example: last 0.3 and step 0.2 need 0.5 USD.
                    val reached = if (lastValue <= 0.0) {
                        voUsd >= voConfig.baseThreshold
                    } else {
                        voUsd >= BigDecimal(lastValue.toString()).add(BigDecimal(voConfig.stepThreshold.toString())).toDouble()
                    }
                    if (reached) {
                        val reportedValue = voConfig.lastThreshold
                        // Reports only the growth since the last report, e.g. 0.52 − 0.3 = 0.22
                        // USD. It then stores 0.52 as the new mark and persists the config.
                        val delta = BigDecimal(voUsd.toString())
                            .subtract(BigDecimal(reportedValue.toString())).toDouble()
                        val bundle = Bundle()
                        bundle.putString("fb_currency", "USD")
                        bundle.putString("fb_content_type", adUnit.shortKey)
                        bundle.putString("fb_content_id", platform)
                        bundle.putInt("fb_num_items", 1)
                        EventLogger.logPurchaseAmount(BigDecimal(delta.toString()), Currency.getInstance("USD"), bundle)
                        voConfig.lastThreshold = voUsd
                        val cmsBridgeSave = SessionHolder.instanceLazy.value.conversionBridge
                        if (cmsBridgeSave != null) {
                            (cmsBridgeSave.target as ConversionDao).updateConversion(config)
                            return
                        }
                    }
                    return
                }
                // When VO is missing or switched off, each impression is sent as its own purchase.
                // The same happens at the end when no conversion config is available.
                RevenueState.logFbPurchase(adUnit, amountMicros)
                return
            }
        }
        RevenueState.logFbPurchase(adUnit, amountMicros)
    }

    @JvmStatic
    fun trackAdjustRevenue(source: String, adUnit: AdUnitInfo, amountMicros: Long) {
        // Converts micros to USD and tags the revenue with the group key as unit and the title as
        // placement. Any exception is printed rather than thrown.
        val revenueUsd = amountMicros / 1000000.0
        
        try {
            val adjustAdRevenue = AdjustAdRevenue(source)
            adjustAdRevenue.setRevenue(revenueUsd, "USD")
            adjustAdRevenue.setAdRevenueUnit(adUnit.buildGroupKey())
            adjustAdRevenue.setAdRevenuePlacement(adUnit.title)
            
            Adjust.trackAdRevenue(adjustAdRevenue)

            val adConfig = IapSetup.appComponent.appConfig
            
            val adjustEvent = AdjustEvent("")
            Adjust.trackEvent(adjustEvent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
