/*
 * Decides, per health category, whether a prompt for that category may go out now, and stores the
 * remote rules those decisions read. parseConfig turns a JSON string into AdSettings2 rows for
 * sources 0 and 1, and each row replaces the earlier row of the same source. The shouldSync
 * methods take such a settings object and run a chain of early-returning checks. Most chains start
 * with a user switch read from preferences and a count from notificationRecords. They then test an
 * optional per-category rule: a zero in its start or index turns the category off,
 * isWithinTimeRange limits it to a daily window, and some add a minimum day gap or a look at the
 * latest records. A missing rule object lets the category through.
 */
package app.bloodpressure.notification

import android.text.format.Time
import androidx.room.RoomDatabase
import app.bootstrap.IapSetup
import app.database.MultiEntityInsertAdapter
import app.entity.AdSettings2
import app.entity.BodyMetrics
import app.entity.Measurement
import app.entity.MeasurementEntity
import app.model.*
import app.permission.PermissionChecker
import app.util.PreferenceAccess
import ad.data.BiddingRepository as SettingsDaoImpl
import com.ixvelio.bloodpressure.health.common.room.HealthDatabase_Impl
import kotlinx.coroutines.CoroutineScope
import levels.ActivityLevel
import org.json.JSONObject
import app.binding2.AppContextHolder
import app.binding2.PrefItem
import app.binding2.BloodPressureClassifier as UnitPreference
import app.strings.StringDecoder
import app.strings.StringDecoder as DecodeUtil
import types.GlucoseUnit
import types.id
import app.model2.LevelColor
import types.RecordType
import app.model2.SeriesType
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import app.util.ChartUpdateCallback

/**
 * Keeps nothing between calls except the delegated preference properties, so each decision rereads
 * preferences and the database and follows the latest stored values.
 */
class SyncGate(val scope: CoroutineScope) {
    val TAG = DecodeUtil.decodeStr("")
    // When the last full-screen ad was shown; syncCheck keeps nudges away from it
    val setting = PrefItem(StringDecoder.decode(""), 0L, 0)
    /**
     * Defaults to 0 when nothing is stored, while the local lastSync properties in the shouldSync
     * methods default to Long.MIN_VALUE instead.
     */
    val LAST_SYNC_TIME: Long by ChartUpdateCallback.newLongKeyValue(
        AppContextHolder, DecodeUtil.decodeStr(""), 0L
    )

    /**
     * Returns false at the first failing check: switch off, a BLOOD_PRESSURE notification count
     * above zero, or, only when settings.tracker exists, an index of zero, a time outside its
     * daily window, or fewer whole days than its end since the stored last sync.
     */
    suspend fun shouldSyncBloodPressure(settings: AdSettings2): Boolean {
        DecodeUtil.decodeStr("")
        // A local delegated property, read when it is used below; the default of true means a
        // category with no stored switch counts as on.
        val stateBloodPressure: Boolean by PreferenceAccess.MiscHelpers.newBooleanKeyValue(
            AppContextHolder, DecodeUtil.decodeStr(""), true
        )
        if (!stateBloodPressure) {
            DecodeUtil.decodeStr("")
            return false
        }
        // Any value above zero stops the prompt for this category, whatever the rule object says.
        val bridge = IapSetup.getNetworkComponent().notificationRecords.queryInIo(ActionCode.BLOOD_PRESSURE)
        if (bridge > 0) {
            DecodeUtil.decodeStr("")
            return false
        }
        val interval = settings.tracker
        // If settings are missing, maintain legacy behavior (allow sync)
        if (interval != null) {
            // Index zero turns the category off; when the rule came from saveSettings, a missing
            // numeric key also reads as 0 through optInt and has the same effect.
            if (interval.index == 0) {
                DecodeUtil.decodeStr("")
                interval.toString()
                return false
            }
            val currentTime = System.currentTimeMillis()
            // label is the start and value the end of the window, both hour and minute on the
            // current day.
            if (!isWithinTimeRange(interval.label, interval.value, currentTime)) {
                DecodeUtil.decodeStr("")
                interval.toString()
                return false
            }
            // The default Long.MIN_VALUE stands for no stored sync: now minus MIN_VALUE wraps to a
            // negative number, and abs then gives roughly 2^63 minus now milliseconds, far above
            // any day gap, so the test below passes on first use.
            val lastSync: Long by PreferenceAccess.MiscHelpers.newLongKeyValue(
                AppContextHolder,
                DecodeUtil.decodeStr(""),
                Long.MIN_VALUE
            )
            // abs treats a stored time in the future like one equally far in the past. Example: a
            // last sync 3 days and 5 hours ago gives toDays = 3; with end = 7 the method returns
            // false until 7 whole days have passed.
            val currentTimeMillis = TimeUnit.MILLISECONDS.toDays(
                abs(System.currentTimeMillis() - lastSync)
            )
            if (currentTimeMillis < interval.end) {
                DecodeUtil.decodeStr("")
                return false
            }
        }
        DecodeUtil.decodeStr("")
        return true
    }

/**
 * Runs the same chain of checks as shouldSyncBloodPressure, driven by ActionCode.PULSE and
 * settings.budget.
 */
suspend fun shouldSyncPulse(settings: AdSettings2): Boolean {
    DecodeUtil.decodeStr("")
    val state: Boolean by PreferenceAccess.MiscHelpers.newBooleanKeyValue(
        AppContextHolder, DecodeUtil.decodeStr(""), true
    )
    if (!state) {
        DecodeUtil.decodeStr("")
        return false
    }
    val bridge = IapSetup.getNetworkComponent().notificationRecords.queryInIo(ActionCode.PULSE)
    if (bridge > 0) {
        DecodeUtil.decodeStr("")
        return false
    }
    val oxy = settings.budget
    if (oxy != null) {
        // As in shouldSyncBloodPressure, this category is switched off by index, not start.
        if (oxy.index == 0) {
            DecodeUtil.decodeStr("")
            oxy.toString()
            return false
        }
        val currentTime = System.currentTimeMillis()
        if (!isWithinTimeRange(oxy.label, oxy.value, currentTime)) {
            DecodeUtil.decodeStr("")
            oxy.toString()
            return false
        }
        val lastSync: Long by PreferenceAccess.MiscHelpers.newLongKeyValue(
            AppContextHolder,
            DecodeUtil.decodeStr(""),
            Long.MIN_VALUE
        )
        val currentTimeMillis = TimeUnit.MILLISECONDS.toDays(
            abs(System.currentTimeMillis() - lastSync)
        )
        // The day gap is whole days only, so with end 0 a sync earlier the same day does not hold
        // the prompt back.
        if (currentTimeMillis < oxy.end) {
            DecodeUtil.decodeStr("")
            return false
        }
    }
    DecodeUtil.decodeStr("")
    return true
}

    /**
     * Does nothing for null or empty input. JSONObject throws JSONException for text that is not a
     * JSON object, and that exception leaves this method before either row is written.
     */
    fun parseConfig(configJson: String?) {
        DecodeUtil.decodeStr("")
        if (configJson.isNullOrEmpty()) return
        val json = JSONObject(configJson)
        // Each call reads one top-level key; if that key is missing or not an object, saveSettings
        // returns before deleting, so the stored row for that source stays as it was.
        saveSettings(DecodeUtil.decodeStr(""), json, 0)
        saveSettings(DecodeUtil.decodeStr(""), json, 1)
    }

/**
 * Unlike shouldSyncBloodPressure, this returns false once any WEIGHT_TYPE record exists, uses
 * start rather than index as its off switch, and has no day-gap test.
 */
suspend fun shouldSyncWeight(settings: AdSettings2): Boolean {
    DecodeUtil.decodeStr("")
    val state: Boolean by PreferenceAccess.MiscHelpers.newBooleanKeyValue(
        AppContextHolder, DecodeUtil.decodeStr(""), true
    )
    if (!state) {
        DecodeUtil.decodeStr("")
        return false
    }
    val bridge = IapSetup.getNetworkComponent().notificationRecords.queryInIo(ActionCode.WEIGHT)
    if (bridge > 0) {
        DecodeUtil.decodeStr("")
        return false
    }
    // The full list is loaded only for its size; an empty list lets the check go on to the rule.
    val count = IapSetup.getNetworkComponent().recordRepository.dao
        .getRecordsByType(RecordType.WEIGHT_TYPE.id).size
    if (count > 0) {
        DecodeUtil.decodeStr("")
        return false
    }
    val rate = settings.playback
    if (rate != null) {
        // A start of zero in the rule disables the weight prompt.
        if (rate.start == 0) {
            DecodeUtil.decodeStr("")
            rate.toString()
            return false
        }
        val currentTime = System.currentTimeMillis()
        if (!isWithinTimeRange(rate.label, rate.value, currentTime)) {
            DecodeUtil.decodeStr("")
            rate.toString()
            return false
        }
    }
    DecodeUtil.decodeStr("")
    return true
}

/**
 * Adds a look at the latest heart-rate entries after the window test: there must be at least
 * network.end of them and none may be of the excluded series type.
 */
suspend fun shouldSyncHeartRate(settings: AdSettings2): Boolean {
    DecodeUtil.decodeStr("")
    val state: Boolean by PreferenceAccess.MiscHelpers.newBooleanKeyValue(
        AppContextHolder, DecodeUtil.decodeStr(""), true
    )
    if (!state) {
        DecodeUtil.decodeStr("")
        return false
    }
    val bridge = IapSetup.getNetworkComponent().notificationRecords.queryInIo(ActionCode.HEART_RATE)
    if (bridge > 0) {
        DecodeUtil.decodeStr("")
        return false
    }
    val network = settings.network
    if (network != null) {
        if (network.start == 0) {
            DecodeUtil.decodeStr("")
            network.toString()
            return false
        }
        val currentTime = System.currentTimeMillis()
        if (!isWithinTimeRange(network.label, network.value, currentTime)) {
            DecodeUtil.decodeStr("")
            network.toString()
            return false
        }
        // The latest entries must be complete and none of them may be of the excluded series type
        val heartRate = IapSetup.getNetworkComponent().heartRateRepository.dao
            .getEntries(network.end).takeIf { it.isNotEmpty() } as ArrayList<MeasurementEntity>?
        if (heartRate == null) {
            // takeIf turns an empty result into null, so having no entries at all ends here; the
            // as cast needs the DAO to hand back an ArrayList.
            DecodeUtil.decodeStr("")
            return false
        }
        // Too little history blocks the prompt, e.g. end = 5 with only 3 stored entries returns
        // false.
        if (heartRate.size < network.end) {
            DecodeUtil.decodeStr("")
            return false
        }
        // forEach is inline, so return false inside it leaves shouldSyncHeartRate itself, and one
        // excluded entry ends the whole check.
        heartRate.forEach { record ->
            if (record.category == SeriesType.EXCLUDED.id) {
                DecodeUtil.decodeStr("")
                DecodeUtil.decodeStr("")
                return false
            }
        }
    }
    DecodeUtil.decodeStr("")
    return true
}

/**
 * Follows the same pattern as shouldSyncWeight for SLEEP_TYPE records and settings.endCard.
 */
suspend fun shouldSyncSleep(settings: AdSettings2): Boolean {
    DecodeUtil.decodeStr("")
    val state: Boolean by PreferenceAccess.MiscHelpers.newBooleanKeyValue(
        AppContextHolder, DecodeUtil.decodeStr(""), true
    )
    if (!state) {
        DecodeUtil.decodeStr("")
        return false
    }
    val bridge = IapSetup.getNetworkComponent().notificationRecords.queryInIo(ActionCode.SLEEP)
    if (bridge > 0) {
        DecodeUtil.decodeStr("")
        return false
    }
    val count = IapSetup.getNetworkComponent().recordRepository.dao
        .getRecordsByType(RecordType.SLEEP_TYPE.id).size
    // One stored sleep record is enough to stop this prompt.
    if (count > 0) {
        DecodeUtil.decodeStr("")
        return false
    }
    val sleep = settings.endCard
    if (sleep != null) {
        if (sleep.start == 0) {
            DecodeUtil.decodeStr("")
            sleep.toString()
            return false
        }
        val currentTime = System.currentTimeMillis()
        if (!isWithinTimeRange(sleep.label, sleep.value, currentTime)) {
            DecodeUtil.decodeStr("")
            sleep.toString()
            return false
        }
    }
    DecodeUtil.decodeStr("")
    return true
}

    /**
     * Has no user switch and no record-count test. Inside the window it returns true at once, so
     * it returns false only for a notification count, a start of zero, or a time outside the
     * window.
     */
    suspend fun shouldSyncTemperature(settings: AdSettings2): Boolean {
        DecodeUtil.decodeStr("")
        val bridge = IapSetup.getNetworkComponent().notificationRecords.queryInIo(ActionCode.TEMPERATURE)
        if (bridge > 0) {
            DecodeUtil.decodeStr("")
            return false
        }
        val temp = settings.cover
        // If settings are missing, maintain legacy behavior (allow sync)
        if (temp != null) {
            if (temp.start == 0) {
                DecodeUtil.decodeStr("")
                temp.toString()
                return false
            }
            val currentTime = System.currentTimeMillis()
            if (isWithinTimeRange(temp.label, temp.value, currentTime)) {
                DecodeUtil.decodeStr("")
                return true
            } else {
                DecodeUtil.decodeStr("")
                temp.toString()
                return false
            }
        }
        DecodeUtil.decodeStr("")
        return true
    }

    /**
     * Checks if the given time lies between the start and end times of the same day (both inclusive).
     *
     * @param startStr The range start as hour and minute.
     * @param endStr The range end as hour and minute.
     * @param currentTime The time to check, in milliseconds.
     * @return `true` if [currentTime] is within the range or a time could not be parsed; `false` otherwise.
     */
    fun isWithinTimeRange(startStr: String, endStr: String, currentTime: Long): Boolean {
        try {
            // All three Time objects start at currentTime, so start and end share today's date and
            // the current second; only hour and minute are replaced below.
            val currentTimeObj = Time()
            val startTimeObj = Time()
            val endTimeObj = Time()
            currentTimeObj.set(currentTime)
            startTimeObj.set(currentTime)
            endTimeObj.set(currentTime)
            val startParts = startStr.split(Regex(DecodeUtil.decodeStr("")))
                .toTypedArray()
            // A string that does not split into exactly two parts leaves that bound at currentTime
            // itself, so that side of the test passes.
            if (startParts.size == 2) {
                // toInt throws NumberFormatException on non-digits, and the catch below turns that
                // into a true result.
                startTimeObj.hour = startParts[0].toInt()
                startTimeObj.minute = startParts[1].toInt()
            }
            val endParts = endStr.split(Regex(DecodeUtil.decodeStr("")))
                .toTypedArray()
            if (endParts.size == 2) {
                endTimeObj.hour = endParts[0].toInt()
                endTimeObj.minute = endParts[1].toInt()
            }
            // Both ends are inclusive: at the start minute the copied second equals the current
            // one, so before is false. Example: start hour 8 minute 0 and end hour 22 minute 0; at
            // 23:10 after is true and the result is false. A window whose end is earlier than its
            // start, such as 22:00 to 06:00, matches no time.
            return !(currentTimeObj.before(startTimeObj) || currentTimeObj.after(endTimeObj))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached only after an exception, so a rule that cannot be parsed lets the prompt
        // through.
        return true
    }

    /**
 * Determines whether glucose data should be synchronized based on settings, enabled status, existing records, and time constraints.
 *
 * @param settings The user settings containing potential time constraints for syncing.
 * @return `true` if synchronization should proceed, `false` otherwise.
 */
suspend fun shouldSyncGlucose(settings: AdSettings2): Boolean {
    DecodeUtil.decodeStr("")
    val enabled: Boolean by PreferenceAccess.MiscHelpers.newBooleanKeyValue(
        AppContextHolder, DecodeUtil.decodeStr(""), true
    )
    if (!enabled) {
        DecodeUtil.decodeStr("")
        return false
    }

    val bridge = IapSetup.getNetworkComponent().notificationRecords.queryInIo(ActionCode.GLUCOSE)
    if (bridge > 0) {
        DecodeUtil.decodeStr("")
        return false
    }
    // One glucose record of any kind is enough to return false.
    val count = IapSetup.getNetworkComponent().recordRepository.dao
        .getRecordsByType(RecordType.GLUCOSE_TYPE.id).size
    if (count > 0) {
        DecodeUtil.decodeStr("")
        return false
    }

    val interval = settings.style
    // If settings are missing, maintain legacy behavior (allow sync)
    if (interval != null) {
        // Glucose uses index, not start, as its off switch.
        if (interval.index == 0) {
            DecodeUtil.decodeStr("")
            interval.toString()
            return false
        }
        val currentTime = System.currentTimeMillis()
        if (!isWithinTimeRange(interval.label, interval.value, currentTime)) {
            DecodeUtil.decodeStr("")
            interval.toString()
            return false
        }
    }
    DecodeUtil.decodeStr("")
    return true
}

/**
 * Determines if activity should be synced based on:
 * 1. Feature enabled status
 * 2. Pending count check
 * 3. Time constraints
 * 4. The latest records
 */
    suspend fun shouldSyncActivity(settings: AdSettings2): Boolean {
        DecodeUtil.decodeStr("")
        val enabled: Boolean by PreferenceAccess.MiscHelpers.newBooleanKeyValue(
            AppContextHolder, DecodeUtil.decodeStr(""), true
        )
            if (!enabled) {
                DecodeUtil.decodeStr("")
                return false
            }

        // Activity has no record-count test; its record check comes after the window test and
        // looks at the latest records instead.
        val bridge = IapSetup.getNetworkComponent().notificationRecords.queryInIo(ActionCode.ACTIVITY)
        if (bridge > 0) {
            DecodeUtil.decodeStr("")
            return false
        }
        val interval = settings.closeButton
        // If settings are missing, maintain legacy behavior (allow sync)
        if (interval != null) {
            if (interval.index == 0) {
                DecodeUtil.decodeStr("")
                interval.toString()
                return false
            }
            val currentTime = System.currentTimeMillis()
            if (!isWithinTimeRange(interval.label, interval.value, currentTime)) {
                DecodeUtil.decodeStr("")
                interval.toString()
                return false
            }
            // The latest records must be complete and none of them may have the excluded level
            val bodyMetricsList = IapSetup.getNetworkComponent().activityRepository.dao
                .getRecords(interval.end).takeIf { it.isNotEmpty() } as ArrayList<BodyMetrics>?
            if (bodyMetricsList == null) {
                DecodeUtil.decodeStr("")
                return false
            }
            // Fewer records than interval.end means too little history; e.g. end = 7 with 4
            // records returns false.
            if (bodyMetricsList.size < interval.end) {
                DecodeUtil.decodeStr("")
                return false
            }
            // The inline forEach lets return false leave shouldSyncActivity as soon as one record
            // has the excluded level.
            bodyMetricsList.forEach { bodyMetrics ->
                if (bodyMetrics.level().id == ActivityLevel.EXCLUDED.id) {
                    DecodeUtil.decodeStr("")
                    DecodeUtil.decodeStr("")
                    return false
                }
            }
        }
            DecodeUtil.decodeStr("")
        return true
        }

        /**
         * Determines if oxygen saturation should be synced based on:
         * 1. Feature enabled status
         * 2. Existing records check
         * 3. Time constraints
         */
        suspend fun shouldSyncOxygen(settings: AdSettings2): Boolean {
            DecodeUtil.decodeStr("")
            val enabled: Boolean by PreferenceAccess.MiscHelpers.newBooleanKeyValue(
                AppContextHolder, DecodeUtil.decodeStr(""), true
            )
            if (!enabled) {
                DecodeUtil.decodeStr("")

                return false
            }

            val bridge = IapSetup.getNetworkComponent().notificationRecords.queryInIo(ActionCode.OXYGEN)
            if (bridge > 0) {
                DecodeUtil.decodeStr("")
                return false
            }
            val count = IapSetup.getNetworkComponent().recordRepository.dao
                .getRecordsByType(RecordType.OXYGEN_TYPE.id).size
            if (count > 0) {
                DecodeUtil.decodeStr("")
                return false
            }
            // A second switch, off by default, can hold the prompt back even when the main switch
            // is on and no oxygen records exist.
            val suppressed: Boolean by PreferenceAccess.MiscHelpers.newBooleanKeyValue(
                AppContextHolder, DecodeUtil.decodeStr(""), false
            )
            if (suppressed) {
                DecodeUtil.decodeStr("")
                return false
            }

            val interval = settings.sound
            // If settings are missing, maintain legacy behavior (allow sync)
            if (interval != null) {
                // Oxygen uses start, not index, as its off switch.
                if (interval.start == 0) {
                    DecodeUtil.decodeStr("")
                    interval.toString()
                    return false
                }
                val currentTime = System.currentTimeMillis()
                if (!isWithinTimeRange(interval.label, interval.value, currentTime)) {
                    DecodeUtil.decodeStr("")
                    interval.toString()
                    return false
                }
            }
            DecodeUtil.decodeStr("")

                return true
            }

    /**
     * Builds one AdSettings2 from the object under key and stores it for source, replacing the
     * earlier row of that source.
     */
    fun saveSettings(key: String, json: JSONObject, source: Int) {
        val obj = json.optJSONObject(key) ?: return

        // optInt gives 0 for a missing or non-numeric value, so absent keys store zeros rather
        // than failing.
        val timeZoneId = obj.optInt(DecodeUtil.decodeStr(""))
        val syncThenDelay = obj.optInt(DecodeUtil.decodeStr(""))
        val syncInterval = obj.optInt(DecodeUtil.decodeStr(""))

        // Each nested block is optional: optJSONObject returns null when the key is absent or not
        // an object, ?.run then leaves the value null, and the matching shouldSync method treats
        // that as no rule and allows the prompt.
        val skip = obj.optJSONObject(DecodeUtil.decodeStr(""))?.run {
            val start = optString(DecodeUtil.decodeStr(""))
            val end = optString(DecodeUtil.decodeStr(""))
            val skipFrequency = optInt(DecodeUtil.decodeStr(""))
            val skipPeriod = optInt(DecodeUtil.decodeStr(""))
            // Named arguments put the two integers in start and end and the two strings in label
            // and value, the window bounds that isWithinTimeRange reads.
            Tag(start = skipFrequency, end = skipPeriod, label = start, value = end)
        }

        val anchor = obj.optJSONObject(DecodeUtil.decodeStr(""))?.run {
            val s = optString(DecodeUtil.decodeStr(""))
            val e = optString(DecodeUtil.decodeStr(""))
            val skipFrequency = optInt(DecodeUtil.decodeStr(""))
            val skipPeriod = optInt(DecodeUtil.decodeStr(""))
            Anchor(start = skipFrequency, end = skipPeriod, label = s, value = e)
        }

        val faq = obj.optJSONObject(DecodeUtil.decodeStr(""))?.run {
            val skipFrequency = optInt(DecodeUtil.decodeStr(""))
            Sticker(skipFrequency)
        }

        val healthRecord = obj.optJSONObject(DecodeUtil.decodeStr(""))?.run {
            val skipStart = optString(DecodeUtil.decodeStr(""))
            val skipEnd = optString(DecodeUtil.decodeStr(""))
            val skipFrequency = optInt(DecodeUtil.decodeStr(""))
            val skipPeriod = optInt(DecodeUtil.decodeStr(""))
            Marker(start = skipFrequency, end = skipPeriod, label = skipStart, value = skipEnd)
        }

        val appConfig = obj.optJSONObject(DecodeUtil.decodeStr(""))?.run {
            val start = optString(DecodeUtil.decodeStr(""))
            val end = optString(DecodeUtil.decodeStr(""))
            val skipFrequency = optInt(DecodeUtil.decodeStr(""))
            val skipPeriod = optInt(DecodeUtil.decodeStr(""))
            // Tile takes positional arguments, so which number lands in start or end depends on
            // its constructor's parameter order.
            Tile(skipFrequency, skipPeriod, start, end)
        }

        val nativeSplash = obj.optJSONObject(DecodeUtil.decodeStr(""))?.run {
            val s = optString(DecodeUtil.decodeStr(""))
            val e = optString(DecodeUtil.decodeStr(""))
            val skipFrequency = optInt(DecodeUtil.decodeStr(""))
            val skipPeriod = optInt(DecodeUtil.decodeStr(""))
            val skipExpiry = optInt(DecodeUtil.decodeStr(""))
            // The third integer goes into index, which the methods that test index == 0 read as
            // the off switch.
            IndexedMarker(start = skipFrequency, end = skipPeriod, index = skipExpiry, label = s, value = e)
        }

        val reward = obj.optJSONObject(DecodeUtil.decodeStr(""))?.run {
            val s = optString(DecodeUtil.decodeStr(""))
            val e = optString(DecodeUtil.decodeStr(""))
            val skipFrequency = optInt(DecodeUtil.decodeStr(""))
            val skipPeriod = optInt(DecodeUtil.decodeStr(""))
            val skipExpiry = optInt(DecodeUtil.decodeStr(""))
            Badge(skipFrequency, skipPeriod, skipExpiry, s, e)
        }

        val appOpen = obj.optJSONObject(DecodeUtil.decodeStr(""))?.run {
            val s = optString(DecodeUtil.decodeStr(""))
            val e = optString(DecodeUtil.decodeStr(""))
            val skipFrequency = optInt(DecodeUtil.decodeStr(""))
            val skipPeriod = optInt(DecodeUtil.decodeStr(""))
            val skipExpiry = optInt(DecodeUtil.decodeStr(""))
            Frame(skipFrequency, skipPeriod, skipExpiry, s, e)
        }

        val interstitial = obj.optJSONObject(DecodeUtil.decodeStr(""))?.run {
            val s = optString(DecodeUtil.decodeStr(""))
            val e = optString(DecodeUtil.decodeStr(""))
            val skipFrequency = optInt(DecodeUtil.decodeStr(""))
            val skipPeriod = optInt(DecodeUtil.decodeStr(""))
            val skipExpiry = optInt(DecodeUtil.decodeStr(""))
            Stamp(skipFrequency, skipPeriod, skipExpiry, s, e)
        }

        val reconnect = obj.optJSONObject(DecodeUtil.decodeStr(""))?.run {
            val s = optString(DecodeUtil.decodeStr(""))
            val e = optString(DecodeUtil.decodeStr(""))
            val skipFrequency = optInt(DecodeUtil.decodeStr(""))
            val skipPeriod = optInt(DecodeUtil.decodeStr(""))
            val skipExpiry = optInt(DecodeUtil.decodeStr(""))
            Brand(skipFrequency, skipPeriod, skipExpiry, s, e)
        }

        val firstOpenAds = obj.optJSONObject(DecodeUtil.decodeStr(""))?.run {
            val s = optString(DecodeUtil.decodeStr(""))
            val e = optString(DecodeUtil.decodeStr(""))
            val skipFrequency = optInt(DecodeUtil.decodeStr(""))
            val skipPeriod = optInt(DecodeUtil.decodeStr(""))
            val skipExpiry = optInt(DecodeUtil.decodeStr(""))
            Token(skipFrequency, skipPeriod, skipExpiry, s, e)
        }

        val duration = obj.optJSONObject(DecodeUtil.decodeStr(""))?.run {
            val highWatermark = optString(DecodeUtil.decodeStr(""))
            val lowWatermark = optString(DecodeUtil.decodeStr(""))
            val skipFrequency = optInt(DecodeUtil.decodeStr(""))
            val skipPeriod = optInt(DecodeUtil.decodeStr(""))
            Label(start = skipFrequency, end = skipPeriod, label = highWatermark, value = lowWatermark)
        }

        val schedule = obj.optJSONObject(DecodeUtil.decodeStr(""))?.run {
            val s = optString(DecodeUtil.decodeStr(""))
            val e = optString(DecodeUtil.decodeStr(""))
            val skipFrequency = optInt(DecodeUtil.decodeStr(""))
            val skipPeriod = optInt(DecodeUtil.decodeStr(""))
            Ticket(skipFrequency, skipPeriod, s, e)
        }

        val timeSlot = obj.optJSONObject(DecodeUtil.decodeStr(""))?.run {
            val s = optString(DecodeUtil.decodeStr(""))
            val e = optString(DecodeUtil.decodeStr(""))
            val skipFrequency = optInt(DecodeUtil.decodeStr(""))
            val skipPeriod = optInt(DecodeUtil.decodeStr(""))
            Rating(skipFrequency, skipPeriod, s, e)
        }

        // Arguments are positional and come in a different order from the parsing above, so the
        // AdSettings2 slot order decides which rule each shouldSync field receives; 0L comes first
        // and source second.
        val data = AdSettings2(
            0L,
            source,
            timeZoneId,
            syncThenDelay,
            syncInterval,
            skip,
            nativeSplash,
            reward,
            appOpen,
            duration,
            schedule,
            timeSlot,
            anchor,
            healthRecord,
            appConfig,
            interstitial,
            reconnect,
            firstOpenAds,
            faq
        )

        // The delete runs before and outside the transaction below, so if the insert throws, this
        // source is left with no stored row.
        IapSetup.getNetworkComponent().repositoryHolder.deleteBySource(source)
        val repository = IapSetup.getNetworkComponent().repositoryHolder.repository as SettingsDaoImpl
        val database: RoomDatabase = repository.database as HealthDatabase_Impl
        // Room throws here if a suspending Room transaction is active on this thread, because the
        // blocking beginTransaction below cannot join one.
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        // endTransaction commits only if setTransactionSuccessful ran; an exception from insert
        // skips that call and rolls the insert back.
        try {
            (repository.insertAdapter as MultiEntityInsertAdapter).insert(data)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }
    
    /**
     * Runs the same chain as shouldSyncBloodPressure, including the day gap since the stored last
     * sync, driven by ActionCode.MEAL and settings.viewport with start as the off switch.
     */
    suspend fun shouldSyncMeal(settings: AdSettings2): Boolean {
        DecodeUtil.decodeStr("")
        val stateMeal: Boolean by PreferenceAccess.MiscHelpers.newBooleanKeyValue(
            AppContextHolder, DecodeUtil.decodeStr(""), true
        )
        if (!stateMeal) {
             DecodeUtil.decodeStr("")
             return false
        }
        val bridge = IapSetup.getNetworkComponent().notificationRecords.queryInIo(ActionCode.MEAL)
        if (bridge > 0) {
             DecodeUtil.decodeStr("")
             return false
        }
        val meal = settings.viewport
        // If settings are missing, maintain legacy behavior (allow sync)
        if (meal != null) {
            if (meal.start == 0) {
                DecodeUtil.decodeStr("")
                meal.toString()
                return false
            }
            val currentTime = System.currentTimeMillis()
            if (!isWithinTimeRange(meal.label, meal.value, currentTime)) {
                DecodeUtil.decodeStr("")
                meal.toString()
                return false
            }
            val lastSync: Long by PreferenceAccess.MiscHelpers.newLongKeyValue(
                AppContextHolder,
                DecodeUtil.decodeStr(""),
                Long.MIN_VALUE
            )
            val daysSinceLastSync = TimeUnit.MILLISECONDS.toDays(
                abs(System.currentTimeMillis() - lastSync)
            )
             // Example: a last sync 1 day ago with end = 2 returns false; after 2 whole days the
             // prompt may go out.
             if (daysSinceLastSync < meal.end) {
               DecodeUtil.decodeStr("")
               return false
            }
        }
        DecodeUtil.decodeStr("")
        return true
    }

    /**
     * Follows the usual chain plus a permission test that blocks the prompt once storage
     * permission is granted.
     */
    suspend fun shouldSyncMedication(settings: AdSettings2): Boolean {
        DecodeUtil.decodeStr("")
        val stateMedication: Boolean by PreferenceAccess.MiscHelpers.newBooleanKeyValue(
            AppContextHolder, DecodeUtil.decodeStr(""), true
        )
        if (!stateMedication) {
            DecodeUtil.decodeStr("")
            return false
        }
        val bridge = IapSetup.getNetworkComponent().notificationRecords.queryInIo(ActionCode.MEDICATION)
        if (bridge > 0) {
            DecodeUtil.decodeStr("")
            return false
        }
        // The prompt is allowed only while hasStoragePermission is false.
        val isAccessGranted = PermissionChecker.hasStoragePermission
        if (isAccessGranted) {
            DecodeUtil.decodeStr("")
            return false
        }
        val med = settings.rewardRule
        // If settings are missing, maintain legacy behavior (allow sync)
        if (med != null) {
            if (med.start == 0) {
                DecodeUtil.decodeStr("")
                med.toString()
                return false
            }
            val currentTime = System.currentTimeMillis()
            if (!isWithinTimeRange(med.label, med.value, currentTime)) {
                DecodeUtil.decodeStr("")
                med.toString()
                return false
            }
        }
        DecodeUtil.decodeStr("")
        return true
    }

    /**
     * After the window test, requires the latest rangeSetting.end glucose measurements to exist
     * and to all fall in the normal band of the threshold that applies at their time.
     */
    suspend fun shouldSyncMeasurementRange(settings: AdSettings2): Boolean {
        DecodeUtil.decodeStr("")
        val stateMeasurementRange: Boolean by PreferenceAccess.MiscHelpers.newBooleanKeyValue(
            AppContextHolder, DecodeUtil.decodeStr(""), true
        )
        if (!stateMeasurementRange) {
            DecodeUtil.decodeStr("")
            return false
        }
        val bridge = IapSetup.getNetworkComponent().notificationRecords.queryInIo(ActionCode.MEASUREMENT_RANGE)
        if (bridge > 0) {
            DecodeUtil.decodeStr("")
            return false
        }
        val rangeSetting = settings.skipOffset
        if (rangeSetting != null) {
            if (rangeSetting.index == 0) {
                DecodeUtil.decodeStr("")
                rangeSetting.toString()
                return false
            }
            val currentTime = System.currentTimeMillis()
            if (!isWithinTimeRange(rangeSetting.label, rangeSetting.value, currentTime)) {
                DecodeUtil.decodeStr("")
                rangeSetting.toString()
                return false
            }
            // getRecent is asked for end measurements; an empty result becomes null through takeIf
            // and returns false.
            val measurementRange = IapSetup.getNetworkComponent().glucoseRepository.dao
                .getRecent(rangeSetting.end).takeIf { it.isNotEmpty() } as ArrayList<Measurement>?
            if (measurementRange == null) {
                DecodeUtil.decodeStr("")
                return false
            }
            // Fewer measurements than requested means too little history, e.g. end = 3 with 2
            // stored measurements returns false.
            if (measurementRange.size < rangeSetting.end) {
                DecodeUtil.decodeStr("")
                return false
            }
            // Every one of the latest measurements must lie in the normal range
            for (measurement in measurementRange) {
                // The unit preference is read again through a fresh delegate for every
                // measurement, defaulting to 0; it is the unit code passed to convertReading and
                // compared with the GlucoseUnit ids below.
                val unitScale: Int by PrefItem(StringDecoder.decode(""), 0, 0)
                val value = UnitPreference.convertReading(measurement.code, measurement.ratio, unitScale)

                // The threshold is looked up by the measurement's endTime, so different
                // measurements can be judged against different limits.
                val threshold = IapSetup.getNetworkComponent().thresholdRepository.dao
                    .findThreshold(measurement.endTime)
                val state = if (threshold != null) {
                    var lowLimit = threshold.minValue
                    var normalLimit = threshold.targetValue
                    var highLimit = threshold.maxValue
                    // Limits are converted into the unit the user selected
                    when (UnitPreference.unitFromCode(threshold.level)) {
                        // Limits are scaled by 18 only when the threshold's unit differs from the
                        // user's unit; matching units leave them as stored.
                        GlucoseUnit.MG_DL -> if (unitScale != GlucoseUnit.MG_DL.id) {
                            lowLimit /= 18
                            normalLimit /= 18
                            highLimit /= 18
                        }
                        GlucoseUnit.MMOL_L -> if (unitScale != GlucoseUnit.MMOL_L.id) {
                            lowLimit *= 18
                            normalLimit *= 18
                            highLimit *= 18
                        }
                    }
                    when {
                        // The bands are half-open: a value equal to normalLimit is HIGH and one
                        // equal to highLimit is VERY_HIGH. Example: limits 72, 144 and 180 in
                        // mg/dL with the user on mmol/L become 4, 8 and 10; a value of 6 is NORMAL
                        // and 9 is HIGH.
                        value < lowLimit -> LevelColor.LOW
                        lowLimit <= value && value < normalLimit -> LevelColor.NORMAL
                        normalLimit <= value && value < highLimit -> LevelColor.HIGH
                        else -> LevelColor.VERY_HIGH
                    }
                } else {
                    // With no threshold stored for the measurement's time, the measurement counts
                    // as normal and does not block the prompt.
                    LevelColor.NORMAL
                }
                // The first measurement outside the normal band ends the loop and the method with
                // false.
                if (state != LevelColor.NORMAL) {
                    DecodeUtil.decodeStr("")
                    DecodeUtil.decodeStr("")
                    return false
                }
            }
        }
        DecodeUtil.decodeStr("")
        return true
    }

    suspend fun shouldSyncGoal(settings: AdSettings2): Boolean {
        DecodeUtil.decodeStr("")
        val stateGoal: Boolean by PreferenceAccess.MiscHelpers.newBooleanKeyValue(
            AppContextHolder, DecodeUtil.decodeStr(""), true
        )
        if (!stateGoal) {
            DecodeUtil.decodeStr("")
            return false
        }
        // Progress is fetched before the notification check but used only after it.
        val health = IapSetup.getNetworkComponent().recordManager.getProgress()
        val bridge = IapSetup.getNetworkComponent().notificationRecords.queryInIo(ActionCode.GOAL)
        if (bridge > 0) {
            DecodeUtil.decodeStr("")
            return false
        }
        // Returns false until the count reaches the target, e.g. count 4 of target 5; once count
        // equals or passes target, the rule checks follow.
        if (health.count < health.target) {
            DecodeUtil.decodeStr("")
             DecodeUtil.decodeStr("")
             return false
        }
        val goal = settings.track
        // If settings are missing, maintain legacy behavior (allow sync)
        if (goal != null) {
            // Goal uses start as its off switch and has no day-gap test.
            if (goal.start == 0) {
                DecodeUtil.decodeStr("")
                goal.toString()
                return false
            }
            val currentTime = System.currentTimeMillis()
            if (!isWithinTimeRange(goal.label, goal.value, currentTime)) {
                DecodeUtil.decodeStr("")
                goal.toString()
                return false
            }
        }
         DecodeUtil.decodeStr("")
        return true
    }

}
