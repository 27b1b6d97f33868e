/*
 * Decides whether an ad unit may still be used today. isLimitReached looks up a bidding rule for
 * the unit's baseKey and a title-match flag. It then compares today's counts of request, fail,
 * show, click, material-request and material-fail events with the rule's width, height, top, left,
 * right and bottom limits, in that order. The first limit reached sends an analytics event naming
 * the reason and ends the check. loadOnIo runs the same check on the IO dispatcher for coroutine
 * callers, and the companion adds a lifecycle guard and a lookup of ad unit configs by source tag,
 * both reading shared state from SessionHolder.
 */
package app.ads4

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.ad.model.AdUnitInfo
import app.ad.model.BidEventIds
import app.bootstrap.IapSetup
import app.database.AdDataDao
import app.database.BiddingRuleDao
import app.strings.StringDecoder
import app.session.SessionHolder
import app.settings.AnalyticsSync
import event.AnalyticsDefaults
import event.EventSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.extras.Extras

class AdLimitChecker {

    /**
     * Suspends while the check runs on Dispatchers.IO, so the rule and count queries and the event
     * send happen off the caller's thread; the result is exactly what isLimitReached returns.
     */
    suspend fun loadOnIo(adUnit: AdUnitInfo): Boolean {
        return withContext(Dispatchers.IO) {
            isLimitReached(adUnit)
        }
    }

    companion object {

        /**
         * A null lifecycle or a null activity counts as active, and any non-null one must be
         * CREATED, STARTED or RESUMED. Example: a fragment lifecycle in DESTROYED gives false even
         * when the activity is RESUMED.
         */
        @JvmStatic
        fun isLifecycleActive(activity: FragmentActivity?, lifecycle: Lifecycle?): Boolean {
            if (lifecycle != null && !lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                return false
            }
            return activity == null || activity.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)
        }

        /**
         * Returns null, never an empty list, when the ad-data bridge is missing or the query finds
         * nothing, so callers need only a null check.
         */
        @JvmStatic
        fun getConfigList(tag: String): List<AdUnitInfo>? {
            val adDataBridge = SessionHolder.instanceLazy.value.adDataBridge
            // The bridge target is cast to AdDataDao, so a target of any other type throws
            // ClassCastException here.
            val list = if (adDataBridge != null) {
                (adDataBridge.target as AdDataDao).findByAdSource(tag)
            } else {
                null
            }
            @Suppress("UNCHECKED_CAST")
            return if (list == null || list.isEmpty()) null else list as List<AdUnitInfo>
        }

        // 当日请求/失败/展示/点击/素材次数达到规则上限时上报原因并返回 true
        @JvmStatic
        fun isLimitReached(adUnit: AdUnitInfo): Boolean {
            // match is 1 when the title contains the keyword from Extras and 0 otherwise. The same
            // flag selects the rule and filters every count below.
            val keyword = Extras.resolveKeyword("")
            val match = if (adUnit.title.contains(keyword)) 1 else 0
            val session = SessionHolder.instanceLazy
            val bridge = session.value.ruleBridge
            
            // With no rule bridge, no rule for this baseKey and flag, or no bidding-data DAO, no
            // limit applies and the result is false.
            if (bridge != null) {
                val dao = bridge.target as BiddingRuleDao
                val adBase = adUnit.baseKey
                val rule = dao.findRule(match, adBase)
                
                if (rule == null) {
                    return false
                }

                val countBridge = session.value.biddingDataDao
                if (countBridge == null) {
                    return false
                }

                val requestCount = countBridge.countToday(adUnit, BidEventIds.REQUEST, match)
                // A limit counts only when it is 1 or more, so 0 or a negative value turns that
                // check off. Example: width 5 with 5 requests today returns true, while width 0
                // never fires.
                if (1 <= rule.width && rule.width <= requestCount) {
                    val analyticsSync = IapSetup.appComponent.analyticsSync
                    val adFullKey = adUnit.buildFullKey()
                    // The reason string names which limit fired and platform carries the baseKey.
                    // The event is sent under the unit's full key.
                    val params = LinkedHashMap<Any, Any>().apply {
                        put("reason", "request limit")
                        put("platform", adBase)
                    }
                    AnalyticsSync.sendEvent(analyticsSync, adFullKey, EventSource.sdk, AnalyticsDefaults.defaultSettings, params)
                    return true
                }

                // Each later count is queried only when every earlier limit has passed, so a call
                // sends at most one event.
                val failCount = countBridge.countToday(adUnit, BidEventIds.FAIL, match)
                if (1 <= rule.height && rule.height <= failCount) {
                    val analyticsSync = IapSetup.appComponent.analyticsSync
                    val adFullKey = adUnit.buildFullKey()
                    val params = LinkedHashMap<Any, Any>().apply {
                        put("reason", "fail limit")
                        put("platform", adBase)
                    }
                    AnalyticsSync.sendEvent(analyticsSync, adFullKey, EventSource.sdk, AnalyticsDefaults.defaultSettings, params)
                    return true
                }

                val showCount = countBridge.countToday(adUnit, BidEventIds.SHOW, match)
                if (1 <= rule.top && rule.top <= showCount) {
                    val analyticsSync = IapSetup.appComponent.analyticsSync
                    val adFullKey = adUnit.buildFullKey()
                    val params = LinkedHashMap<Any, Any>().apply {
                        put("reason", "show limit")
                        put("platform", adBase)
                    }
                    AnalyticsSync.sendEvent(analyticsSync, adFullKey, EventSource.sdk, AnalyticsDefaults.defaultSettings, params)
                    return true
                }

                val clickCount = countBridge.countToday(adUnit, BidEventIds.CLICK, match)
                if (1 <= rule.left && rule.left <= clickCount) {
                    val analyticsSync = IapSetup.appComponent.analyticsSync
                    val adFullKey = adUnit.buildFullKey()
                    val params = LinkedHashMap<Any, Any>().apply {
                        put("reason", "click limit")
                        put("platform", adBase)
                    }
                    AnalyticsSync.sendEvent(analyticsSync, adFullKey, EventSource.sdk, AnalyticsDefaults.defaultSettings, params)
                    return true
                }

                val materialRequestCount = countBridge.countToday(adUnit, BidEventIds.MATERIAL_REQUEST, match)
                if (1 <= rule.right && rule.right <= materialRequestCount) {
                    val analyticsSync = IapSetup.appComponent.analyticsSync
                    val adFullKey = adUnit.buildFullKey()
                    val params = LinkedHashMap<Any, Any>().apply {
                        put("reason", "materialRequest limit")
                        put("platform", adBase)
                    }
                    AnalyticsSync.sendEvent(analyticsSync, adFullKey, EventSource.sdk, AnalyticsDefaults.defaultSettings, params)
                    return true
                }

                val materialFailCount = countBridge.countToday(adUnit, BidEventIds.MATERIAL_FAIL, match)
                if (1 <= rule.bottom && rule.bottom <= materialFailCount) {
                    val analyticsSync = IapSetup.appComponent.analyticsSync
                    val adFullKey = adUnit.buildFullKey()
                    val params = LinkedHashMap<Any, Any>().apply {
                        put("reason", "materialFail limit")
                        put("platform", adBase)
                    }
                    AnalyticsSync.sendEvent(analyticsSync, adFullKey, EventSource.sdk, AnalyticsDefaults.defaultSettings, params)
                    return true
                }
            }
            return false
        }
    }
}
