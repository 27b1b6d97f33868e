/*
 * Decides whether one ad unit may issue a request, returning false and sending an
 * AD_REQUEST_BLOCKED analytics event with a reason when a guard blocks it. The guards run in a
 * fixed order: the channel flag, the region bypass, the cooldown and then the request count. The
 * last two read the win record from the log-event DAO and count REQUEST events in the bidding-data
 * DAO. They share state through the record's cachedTime: a count block stamps it, a later call
 * inside the window blocks on it, and the first call after the window resets it to 0. When no
 * guard decides, AdLimitChecker.isLimitReached gives the answer.
 */
package app.ads4

import app.ad.model.AdUnitInfo
import app.ad.model.BidEventIds
import app.ad.model.EventConfig
import app.bootstrap.AppInitializer
import app.database.BiddingDataDao
import app.database.LogEventDao
import app.settings.AnalyticsSync
import event.AnalyticsDefaults
import event.EventSource
import app.session.SessionHolder
import kotlin.math.abs

/**
 * Encapsulates the "is this ad request still allowed?" decision for a single
 * ad unit, combining these guards:
 *
 *  1. Units flagged for channel users are blocked for other users
 *  2. Units whose region matches the unrestricted code are always allowed
 *  3. A cooldown window that starts when requests were found too frequent
 *  4. Count-based back-pressure using recently recorded request events
 *
 * Otherwise [AdLimitChecker.isLimitReached] decides; a blocked request yields
 * `false` from [execute].
 */
class ClearTask(
    private val unitInfo: AdUnitInfo,
    private val locator: AdLimitChecker
) {

    fun execute(): Boolean {

        val name = unitInfo.baseKey

        // 非渠道用户不请求
        if (unitInfo.weight == 1 && !AnalyticsSync.isConfigured()) {
            unitInfo.toString()
            AnalyticsSync.sendEvent(
                AppInitializer.helper.appComponent.eventSink,
                unitInfo.buildFullKey(),
                EventSource.AD,
                AnalyticsDefaults.AD_REQUEST_BLOCKED,
                LinkedHashMap<Any, Any>(mapOf("reason" to "it is not channel user", "platform" to "$name"))
            )
            return false
        }
        // 国家限制
        val region = EventConfig.UNRESTRICTED.key
        // A matching region returns true at once, so the cooldown, count and isLimitReached checks
        // are all skipped for such units.
        if (unitInfo.region == region) return true

        // Without a log-event DAO there is no win record to read, so only the generic limit check
        // applies.
        val logEventDao = SessionHolder.instance.value.logEventRef?.target as LogEventDao?
            ?: return !AdLimitChecker.isLimitReached(unitInfo)
        // A null win record skips both the cooldown and the count guard.
        val winEvent = logEventDao.getWinRecord()
        // 请求控制
        winEvent?.also { event ->

            val cd = event.policy.first
            val episodes = event.policy.second
            val episodesCache = event.policy.third
            // 冷却期内直接拦截，冷却结束后清除冷却时间
            if (event.cachedTime > 0) {
                // abs makes a cachedTime in the future count as inside the window too. Example: cd
                // 5 and cachedTime stamped 3 minutes ago gives 180000 <= 300000, so the request is
                // blocked.
                if (abs(System.currentTimeMillis() - event.cachedTime) <= cd * 60_000L) {
                    event.toString()
                    unitInfo.toString()
                    AnalyticsSync.sendEvent(
                        AppInitializer.helper.appComponent.eventSink,
                        unitInfo.buildFullKey(),
                        EventSource.AD,
                        AnalyticsDefaults.AD_REQUEST_BLOCKED,
                        LinkedHashMap<Any, Any>(mapOf("reason" to "request cd", "platform" to "$name"))
                    )
                    return false
                } else {
                    // The window has passed, so the stored cachedTime is zeroed and written back,
                    // and the count check below runs.
                    logEventDao.getWinRecord()?.also {
                        it.cachedTime = 0
                        logEventDao.insertWin(it)
                    }
                }
            }
            // 请求太频繁，进行限制
            SessionHolder.instance.value.biddingDataRef?.target?.also { target ->
                val currentTime = System.currentTimeMillis()
                // The count window covers the last episodesCache minutes. Example: 30 gives a
                // start 1_800_000 ms before now.
                val startTime = currentTime - episodesCache * 60_000L
                val dao = target as BiddingDataDao
                val count = dao.countRecords(BidEventIds.REQUEST.id, startTime, currentTime)
                // Example: episodes 10 and 10 REQUEST records in the window blocks the request. If
                // the bidding-data ref is null, this guard is skipped.
                if (count >= episodes) {
                    event.toString()
                    unitInfo.toString()
                    AnalyticsSync.sendEvent(
                        AppInitializer.helper.appComponent.eventSink,
                        unitInfo.buildFullKey(),
                        EventSource.AD,
                        AnalyticsDefaults.AD_REQUEST_BLOCKED,
                        LinkedHashMap<Any, Any>(mapOf("reason" to "requests are too frequent", "platform" to "$name"))
                    )

                    // 限制的，更新时间
                    val currentTime = System.currentTimeMillis()
                    // Stamping cachedTime starts the cooldown, so the cd check above blocks later
                    // calls until cd minutes pass.
                    logEventDao.getWinRecord()?.also {
                        it.cachedTime = currentTime
                        logEventDao.insertWin(it)
                    }

                    return false
                }
            }

        }

        return !AdLimitChecker.isLimitReached(unitInfo)
    }
}
