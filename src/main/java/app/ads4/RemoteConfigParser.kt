/*
 * Parses remote JSON config payloads and writes their contents into the session's DAOs, replacing
 * stored rows table by table. parseConfig and parseConversionConfig each gate on a pair of
 * preferences that hold the last applied payload version and app version code. Each stores its new
 * pair only when parsing and writing reach the end without an exception. Any exception is caught
 * and printed, so a failure mid-way keeps the earlier writes while the version pair stays as it
 * was. reportValueGain logs newly collected value as a purchase, and parseConversionConfig calls
 * it when value collection is switched off.
 */
package app.ads4

import android.os.Bundle
import app.ad.model.AdUnitInfo
import app.ad.model.CampaignRecord
import app.ad.model.MetricsRecord
import app.ad.model.Region
import app.ad.model.SelectorConfig
import app.ad.model.Timestamp
import app.ad.model.TrackingRecord
import app.ad.model.Version
import app.bootstrap.AppInitializer
import app.binding2.PrefItem
import app.database.AdDataDao
import app.database.BiddingRuleDao
import app.database.ConfigDao
import app.database.ConversionDao
import app.database.LogEventDao
import app.database.PlatformDao
import app.database.SmartAdDao
import app.database.WinBiddingDao
import app.events2.EventLogger
import app.chart.ChartUpdateCallback as ConversionBundle
import app.chart.Thresholds as ConversionThresholds
import event.EventWindow
import event.LabeledTimestamp
import org.json.JSONObject
import app.session.SessionHolder
import java.math.BigDecimal
import java.util.Currency

/**
 * Parsers for remote config JSON payloads. Each entry point only applies a
 * payload when the app version code changed since the last parse or the
 * payload version is newer than the last applied one.
 */
object RemoteConfigParser {

    /**
     * Decode a switch block into a typed record. A missing block leaves only
     * the app-open ad switch enabled.
     */
    fun parseSwitchConfig(json: JSONObject?): Region {
        return if (json != null) {
            // Inside a present block, keys that are absent read as 0, except appOpenAdSwitch,
            // which reads as 1, so an empty object gives the same record as null.
            Region(
                json.optInt("appOpenAdSwitch", 1),
                json.optInt("cBiddingSwitch"),
                json.optInt("cBiddingApiSwitch"),
                json.optInt("cBiddingNativeSwitch"),
                json.optInt("cBiddingBannerSwitch"),
                json.optInt("cBiddingEstimateSwitch")
            )
        } else {
            Region(1, 0, 0, 0, 0, 0)
        }
    }

    /**
     * Report the collected value that exceeds the value already recorded in the
     * stored value config as a purchase amount.
     */
    fun reportValueGain() {
        // The method returns without logging when the DAO, the conversion record or its vo is
        // missing.
        val winBiddingDao =
            SessionHolder.instance.value.conversionRef?.target as ConversionDao? ?: return
        val conversionRecord = winBiddingDao.getConversion() ?: return
        val valueConfig = conversionRecord.vo ?: return

        val params = Bundle().apply {
            putString("fb_currency", "USD")
            putString("fb_content_type", "re-add")
            putString("fb_content_id", "99")
            putInt("fb_num_items", 1)
        }

        // Collected value (stored in micros) minus the value already recorded.
        val prefKey = "voValueMicros"
        val collected = (PrefItem(prefKey, 0L, 1).loadFrom(0L, prefKey) as Number).toLong() / 1_000_000.0
        // Going through strings keeps the subtraction decimal. For example, 0.3 minus 0.1 gives
        // exactly 0.2 rather than 0.19999999999999998. Example: collected 2.5 with lastThreshold
        // 1.0 gives 1.5.
        val delta =
            BigDecimal(collected.toString()).subtract(BigDecimal(valueConfig.lastThreshold.toString()))
        // Only a positive gain is logged. Equal or lower collected value logs nothing.
        if (delta.toDouble() > 0) {
            // The amount goes through a double and its string again. Example: a delta of 1.5 is
            // logged as 1.5 USD with the fixed params above.
            EventLogger.logPurchaseAmount(
                BigDecimal(delta.toDouble().toString()),
                Currency.getInstance("USD"),
                params
            )
        }
    }

    /**
     * Apply an ad unit / rule / address / cms / bidding config blob. Skipped
     * unless the app version code changed or the payload version advanced.
     */
    fun parseConfig(json: String) {
        // Payload version and app version code are kept under separate keys from
        // parseConversionConfig, so the two parsers gate independently.
        val latestVersionKey = "spParseVersion"
        val latestVersionCodeKey = "spParseAppVersionCode"
        val latestVersionCodePref = PrefItem(latestVersionCodeKey, -1, 1)
        val latestVersionPref = PrefItem(latestVersionKey, -1, 1)

        try {
            val localRootObj = JSONObject(json)
            val newVersion = localRootObj.optInt("version")
            // With nothing stored, the -1 default is below any non-negative version code, so the
            // first call applies the payload.
            val latestVersionCode = (latestVersionCodePref.loadFrom(-1, latestVersionCodeKey) as Number).toInt()
            val latestVersion = (latestVersionPref.loadFrom(-1, latestVersionKey) as Number).toInt()
            // A missing packageInfo counts as version code 0.
            val appCode = AppInitializer.helper.appComponent.packageInfo?.versionCode ?: 0
            // Example: stored code 41 and app code 42 applies the payload even when its version
            // equals the stored one. With the same code and stored version 7, only a payload
            // version of 8 or more applies. A missing "version" reads as 0.
            if (latestVersionCode < appCode || newVersion > latestVersion) {
                // This collects metrics rows from both rule.source (flag 0) and cBidding.source
                // (flag 1), and they are written together further down.
                val adInfoDaoModelList = arrayListOf<MetricsRecord>()
                localRootObj.optJSONArray("data")?.let { dataList ->
                    val adUnitInfoList = arrayListOf<AdUnitInfo>()
                    for (index in 0 until dataList.length()) {
                        // Each group's scene, category, cacheSwitch, validTime and channelSwitch
                        // are copied into every ad entry it holds. A non-object element gives null
                        // here, and the exception that follows lands in the catch, so the version
                        // pair is not saved.
                        val item = dataList.optJSONObject(index)
                        val scene = item.optString("scene")
                        val category = item.optInt("category")
                        val cacheSwitch = item.optInt("cacheSwitch")
                        val validTime = item.optInt("validTime")
                        val channelSwitch = item.optInt("channelSwitch")
                        item.optJSONArray("data")?.let { adArray ->
                            for (adIndex in 0 until adArray.length()) {
                                val adItem = adArray.optJSONObject(adIndex)
                                val adId = adItem.optString("adId")
                                val adSource = adItem.optString("adSource")
                                val model = adItem.optString("model")
                                val priority = adItem.optInt("priority")
                                val tpDefaultConfig = adItem.optString("tpDefaultConfig")
                                adUnitInfoList.add(
                                    AdUnitInfo(
                                        scene,
                                        category,
                                        adId,
                                        adSource,
                                        model,
                                        priority,
                                        cacheSwitch,
                                        validTime,
                                        channelSwitch,
                                        tpDefaultConfig
                                    )
                                )
                            }
                        }
                    }
                    // All stored ad units are deleted before inserting, but only when a "data"
                    // array is present. Without one, the existing units stay.
                    SessionHolder.instance.value.adDataRef?.target?.let { target ->
                        val adDataDao = target as AdDataDao
                        adDataDao.deleteAll2()
                        adDataDao.insertAll(adUnitInfoList)
                    }
                }

                localRootObj.optJSONObject("rule")?.let { ruleObj ->
                    val frequencyObj = ruleObj.optJSONObject("frequency")
                    // A missing frequency block gives 0 for cd, number and interval.
                    val repoConfig = Version(
                        frequencyObj?.optInt("cd") ?: 0,
                        frequencyObj?.optInt("number") ?: 0,
                        frequencyObj?.optInt("interval") ?: 0
                    )

                    SessionHolder.instance.value.logEventRef?.target?.let { target ->
                        val localEventDao = target as LogEventDao

                        val policyConfig = SelectorConfig(
                            0L,
                            parseSwitchConfig(ruleObj.optJSONObject("googleSwitch")),
                            parseSwitchConfig(ruleObj.optJSONObject("metaSwitch")),
                            parseSwitchConfig(ruleObj.optJSONObject("otherSwitch")),
                            parseSwitchConfig(ruleObj.optJSONObject("switch")),
                            repoConfig
                        )

                        // The stored cachedTime is carried over so that a cooldown already running
                        // survives a config refresh.
                        val win = localEventDao.getWinRecord()
                        if (win != null) policyConfig.cachedTime = win.cachedTime
                        localEventDao.updateWin(policyConfig)
                    }
                    // Rule metrics are flagged 0 in the last field.
                    ruleObj.optJSONArray("source")?.let { dataList ->
                        for (i in 0 until dataList.length()) {
                            val item = dataList.optJSONObject(i)
                            val adSource = item.optString("adSource")
                            val request = item.optInt("request")
                            val fail = item.optInt("fail")
                            val show = item.optInt("show")
                            val click = item.optInt("click")
                            val materialRequest = item.optInt("materialRequest")
                            val materialFail = item.optInt("materialFail")
                            adInfoDaoModelList.add(
                                MetricsRecord(
                                    adSource,
                                    request,
                                    fail,
                                    show,
                                    click,
                                    materialRequest,
                                    materialFail,
                                    0
                                )
                            )
                        }
                    }
                }

                // Absent address keys become empty strings through optString, and the stored
                // config row is replaced as a whole.
                localRootObj.optJSONObject("address")?.let { addressObj ->
                    val log = addressObj.optString("log")
                    val attribution = addressObj.optString("attribution")
                    val privacy = addressObj.optString("privacy")
                    val terms = addressObj.optString("terms")
                    val feedback = addressObj.optString("feedback")
                    val config = addressObj.optString("config")
                    val fcm = addressObj.optString("fcm")
                    val customBidding = addressObj.optString("customBidding")
                    val displayAd = addressObj.optString("displayAd")
                    val winAd = addressObj.optString("winAd")
                    val cloudConfig = addressObj.optString("cloudConfig")

                    val adMemoryConfig = CampaignRecord(
                        0L,
                        log,
                        attribution,
                        privacy,
                        terms,
                        feedback,
                        config,
                        fcm,
                        customBidding,
                        displayAd,
                        winAd,
                        cloudConfig
                    )

                    SessionHolder.instance.value.configRef?.target?.let { target ->
                        val adMemoryConfigDao = target as ConfigDao
                        adMemoryConfigDao.deleteAll2()
                        adMemoryConfigDao.saveConfig(adMemoryConfig)
                    }

                }

                localRootObj.optJSONObject("cms")?.let { cmsObj ->
                    val eventBlacklist = cmsObj.optJSONArray("eventBlacklist")
                    // The blacklist table is replaced only when the array is present. An empty
                    // array clears it.
                    if (eventBlacklist != null) {
                        val timestampList = arrayListOf<LabeledTimestamp>()
                        for (i in 0 until eventBlacklist.length()) {
                            val eventName = eventBlacklist.getString(i)
                            timestampList.add(LabeledTimestamp(0L, eventName))
                        }

                        SessionHolder.instance.value.winBiddingRef?.target?.let { target ->
                            val eventBlackListDao = target as WinBiddingDao
                            eventBlackListDao.deleteAll()
                            eventBlackListDao.insertAll2(timestampList)
                        }
                    }

                    // Absent keys fall back to 120 and 30. The level table is replaced whenever a
                    // cms block is present.
                    val heartbeatInterval = cmsObj.optInt("aliveInterval", 120)
                    val heartbeatDeviation =
                        cmsObj.optInt("aliveDeviation", 30)

                    SessionHolder.instance.value.platformRef?.target?.let { target ->
                        val eventLevelDao = target as PlatformDao
                        eventLevelDao.deleteAll2()
                        eventLevelDao.insertLevel(EventWindow(heartbeatInterval, heartbeatDeviation, 1))
                    }
                }

                localRootObj.optJSONObject("cBidding")?.let { cBiddingObj ->
                    SessionHolder.instance.value.smartAdRef?.target?.let { target ->
                        val cBiddingConfigDao = target as SmartAdDao
                        // The payload keys differ from the field names: "taskInterval" fills
                        // major and "initInterval" fills minor.
                        cBiddingConfigDao.deleteAllBiddingRules()
                        // The bidding rule is replaced whenever the cBidding block is present.
                        // Missing interval keys store 0.
                        cBiddingConfigDao.insertBiddingRule(
                            Timestamp(
                                0L,
                                cBiddingObj.optInt("taskInterval"),
                                cBiddingObj.optInt("initInterval")
                            )
                        )
                    }
                    // cBidding metrics are flagged 1, which tells them apart from the rule
                    // metrics.
                    cBiddingObj.optJSONArray("source")?.let { dataList ->
                        for (i in 0 until dataList.length()) {
                            val item = dataList.optJSONObject(i)
                            val adSource = item.optString("adSource")
                            val request = item.optInt("request")
                            val fail = item.optInt("fail")
                            val show = item.optInt("show")
                            val click = item.optInt("click")
                            val materialRequest = item.optInt("materialRequest")
                            val materialFail = item.optInt("materialFail")
                            adInfoDaoModelList.add(
                                MetricsRecord(
                                    adSource,
                                    request,
                                    fail,
                                    show,
                                    click,
                                    materialRequest,
                                    materialFail,
                                    1
                                )
                            )
                        }
                    }
                    cBiddingObj.optJSONArray("bidding")?.let { biddingList ->
                        val cBiddingConfigModelList = arrayListOf<TrackingRecord>()
                        for (i in 0 until biddingList.length()) {
                            // These get calls throw when an entry or its "data" array is missing.
                            // That aborts the parse before the metrics write and the version save,
                            // while the tables written above keep their new rows.
                            val item = biddingList.getJSONObject(i)
                            val adSource = item.optString("adSource")
                            val validTime = item.optInt("validTime")
                            val data = item.getJSONArray("data")
                            for (j in 0 until data.length()) {
                                val dataItem = data.getJSONObject(j)
                                val num = dataItem.optInt("num")
                                val adId = dataItem.optString("adId")
                                val model = dataItem.optString("model")
                                // Each data entry becomes one record carrying its parent's
                                // adSource and validTime. Example: a source with 3 entries yields
                                // 3 records.
                                cBiddingConfigModelList.add(
                                    TrackingRecord(
                                        0L,
                                        adSource,
                                        num,
                                        adId,
                                        model,
                                        validTime
                                    )
                                )
                            }
                        }

                        SessionHolder.instance.value.smartAdRef?.target?.let { target ->
                            val cBiddingConfigDao = target as SmartAdDao
                            cBiddingConfigDao.deleteAll()
                            cBiddingConfigDao.insertAll(cBiddingConfigModelList)
                        }
                    }
                }

                // This runs on every applied parse, so a payload with neither source array empties
                // the metrics table.
                SessionHolder.instance.value.biddingRuleRef?.target?.let { target ->
                    val adInfoDao = target as BiddingRuleDao
                    adInfoDao.deleteAll2()
                    adInfoDao.insertAll(adInfoDaoModelList)
                }

                // The version pair is saved last, so a parse that throws leaves it unchanged and
                // the next call tries the payload again.
                latestVersionPref.saveTo(newVersion, latestVersionPref.key)
                val appCode1 = AppInitializer.helper.appComponent.packageInfo?.versionCode ?: 0
                latestVersionCodePref.saveTo(appCode1, latestVersionCodePref.key)
            }
        } catch (e: Exception) {
            // Every exception is swallowed here. Rows written before the failure remain.
            e.printStackTrace()
            e.localizedMessage
        }
    }

    /**
     * Applies the conversion payload (aeo, vo and ltv lists) to the conversion DAO, gated by the
     * same version-code or payload-version rule as parseConfig.
     */
    fun parseConversionConfig(json: String) {
        try {
            val latestVersionKey = "spConversionParseVersion"
            val latestVersionCodeKey = "spConversionParseAppVersionCode"
            val latestVersionCodePref = PrefItem(latestVersionCodeKey, -1, 1)
            val latestVersionPref = PrefItem(latestVersionKey, -1, 1)
            val localRootObj = JSONObject(json)
            val cmsVersion = localRootObj.optInt("version")
            val latestVersionCode = (latestVersionCodePref.loadFrom(-1, latestVersionCodeKey) as Number).toInt()
            val latestVersion = (latestVersionPref.loadFrom(-1, latestVersionKey) as Number).toInt()
            val appCode = AppInitializer.helper.appComponent.packageInfo?.versionCode ?: 0
            if (latestVersionCode < appCode || cmsVersion > latestVersion) {
                val aeo = arrayListOf<Double>()
                localRootObj.optJSONArray("aeo")?.let { aeoList ->
                    for (i in 0 until aeoList.length()) {
                        // optDouble yields NaN for entries that are not numbers, and these are
                        // stored as they are.
                        aeo.add(aeoList.optDouble(i))
                    }
                }
                // Without a vo block, voConfig is null and the record is stored without value
                // config.
                val voConfig = localRootObj.optJSONObject("vo")?.let { voJson ->
                    val previousVo =
                        (SessionHolder.instance.value.conversionRef?.target as ConversionDao?)?.getConversion()?.vo
                    val collected =
                        (PrefItem("voValueMicros", 0L, 1).loadFrom(0L, "voValueMicros") as Number).toLong() / 1_000_000.0
                    val valueConfig = ConversionThresholds(
                        voJson.optInt("voSwitch"),
                        voJson.optDouble("baseThreshold"),
                        voJson.optDouble("stepThreshold"),
                        if (voJson.optInt("voSwitch") == 0 && previousVo != null) {
                            // With collection off, lastThreshold is raised to the larger of
                            // collected and the previous threshold. Example: previous 2.5 and
                            // collected 3.2 reports a gain of 0.7 and then stores 3.2, so the same
                            // value is not reported twice.
                            maxOf(collected, previousVo.lastThreshold)
                        } else {
                            // With collection on or no previous vo, the threshold starts again
                            // from 0.0.
                            0.0
                        }
                    )
                    // 停止收集后，将已收集的上报
                    if (valueConfig.voSwitch == 0) {
                        // reportValueGain reads the currently stored record. The record built here
                        // is written only further down, so the gain is measured against the
                        // previous lastThreshold.
                        reportValueGain()
                    }
                    valueConfig
                }

                val ltv = arrayListOf<Double>()
                localRootObj.optJSONArray("ltv")?.let { ltvList ->
                    for (i in 0 until ltvList.length()) {
                        ltv.add(ltvList.optDouble(i))
                    }
                }

                val conversionRecord = ConversionBundle(
                    0L,
                    aeo,
                    voConfig,
                    ltv
                )
                // Any stored conversion rows are deleted before the new record is written.
                SessionHolder.instance.value.conversionRef?.target?.let { target ->
                    val winAdDao = target as ConversionDao
                    winAdDao.deleteAll2()
                    winAdDao.updateConversion(conversionRecord)
                }

                // Saved only after the conversion record is written. An exception above skips
                // this, so the payload is retried later.
                latestVersionPref.saveTo(cmsVersion, latestVersionPref.key)
                val appCode1 = AppInitializer.helper.appComponent.packageInfo?.versionCode ?: 0
                latestVersionCodePref.saveTo(appCode1, latestVersionCodePref.key)
            }
        } catch (e: Exception) {
            // All exceptions stop here. An exception after reportValueGain has run leaves that
            // purchase already logged.
            e.printStackTrace()
            e.localizedMessage
        }
    }
}
