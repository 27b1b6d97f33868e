/*
 * Decides whether a reminder notification should go out now for a SyncGate, and which kind.
 * syncCheck reads the current ad settings, then runs a fixed chain of gates: notifications
 * disabled, interstitial cooldown, time since the latest stored notification row, a fallback
 * timestamp, launch count and active storage. Any gate that trips returns a ReportKey built from
 * one decoded string. Only when all gates pass are the per-category shouldSync checks asked in
 * order, and the first that returns true picks the ActionCode.
 */
package app.bloodpressure.notification

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import db.room.DBUtil
import app.binding2.AppContextHolder
import app.binding2.areNotificationsDisabled
import app.bootstrap.IapSetup
import ad.data.InterstitialAdBridge as NotificationDaoImpl
import app.entity.TimedValue
import app.util.ChartUpdateCallback.newLongKeyValue
import app.strings.StringDecoder
import com.ixvelio.bloodpressure.health.BloodPressure
import kotlinx.coroutines.CoroutineScope

/**
 * Returns null only when there are no ad settings; every other path returns a ReportKey, and that
 * key is enabled only when a category check passes.
 */
suspend fun SyncGate.syncCheck(scope: CoroutineScope): ReportKey? {
    val plan = IapSetup.getNetworkComponent().adSettings.current() ?: return null // No ad settings to check

    // 3a) Skip entirely when notifications are off
    val areDisable: Boolean = areNotificationsDisabled()
    if (areDisable) {
        TAG
        StringDecoder.decode("")
        return ReportKey(StringDecoder.decode(""))
    }

    // 3b) Hard gate: interstitial throttling
    val lastFullscreenAd = setting.load() as Long
    // The plan fields are minutes converted to milliseconds, so with height 30 the window is
    // 1,800,000 ms. Because of Math.abs, a stored time up to that far in the future also counts as
    // cooldown.
    val fullscreenCooldown: Boolean = Math.abs(System.currentTimeMillis() - lastFullscreenAd.toLong()) < (plan.height * 60000L)
    if (fullscreenCooldown) {
        StringDecoder.decode("")
        StringDecoder.decode("")
        return ReportKey(StringDecoder.decode(""))
    }

    // 3c) Hard gate: last notification time
    val notificationDao = IapSetup.getNetworkComponent().health.notificationDao as NotificationDaoImpl
    StringDecoder.decode("")
    val query = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 0)
    val database: RoomDatabase = notificationDao.database
    // The query runs synchronously on the calling thread, so this first asserts that it is not
    // inside a suspending Room transaction.
    database.assertNotSuspendingTransaction()
    val cursor: Cursor = DBUtil.query(database, query, false, null)
    // Only the first row is read, with columns 0, 1 and 2 mapped into a TimedValue. An empty
    // result gives null, which later turns this gate off.
    val lastNotification: TimedValue? = try {
        if (cursor.moveToFirst()) {
            val startTime = cursor.getLong(0)
            val kind = cursor.getInt(1)
            val endTime = cursor.getLong(2)
            TimedValue(kind, startTime, endTime)
        } else {
            null
        }
    } finally {
        // The cursor is closed and the pooled query released even if reading a column throws.
        cursor.close()
        query.release()
    }
    // With no stored notification there is no cooldown, and control falls through to the fallback
    // check.
    val notificationCooldown: Boolean = if (lastNotification != null) {
        Math.abs(System.currentTimeMillis() - lastNotification.duration) < (plan.padding * 60000L)
    } else {
        false
    }
    if (notificationCooldown) {
        StringDecoder.decode("")
        StringDecoder.decode("")
        lastNotification.toString()
        return ReportKey(StringDecoder.decode(""))
    }
    // If nothing is stored, the value defaults to 0L, so the delta equals the current epoch time
    // and the gate passes for any realistic orientation window.
    val fallbackSyncTime = newLongKeyValue(AppContextHolder, StringDecoder.decode(""), 0L)
    val fallbackCooldown = fallbackSyncTime.load() as Long
    val fallbackDeltaMillis: Long = System.currentTimeMillis() - fallbackCooldown.toLong()
    if (Math.abs(fallbackDeltaMillis) < (plan.orientation * 60000L)) {
        StringDecoder.decode("")
        StringDecoder.decode("")
        fallbackSyncTime.load()
        return ReportKey(StringDecoder.decode(""))
    }

    // 4) Guard: if any launches already happened, do not nudge now
    val launchCount = BloodPressure.launchCount
    if (launchCount > 0) {
        StringDecoder.decode("")
        return ReportKey(StringDecoder.decode(""))
    }

    // 5) Guard: if any storage is active, do not nudge now
    if (IapSetup.getStorageComponent().isActive) {
        StringDecoder.decode("")
        return ReportKey(StringDecoder.decode(""))
    }

    // The order of these checks sets the priority. If both meal and weight qualify, only MEAL is
    // returned and the later checks are never evaluated.
    val shouldSyncMeal = shouldSyncMeal(plan)
    if (shouldSyncMeal) {
        return ReportKey(enabled = true, tag = "", mode = ActionCode.MEAL)
    }
    val shouldSyncBloodPressure = shouldSyncBloodPressure(plan)
    if (shouldSyncBloodPressure) {
        return ReportKey(enabled = true, tag = "", mode = ActionCode.BLOOD_PRESSURE)
    }
    val shouldSyncPulse = shouldSyncPulse(plan)
    if (shouldSyncPulse) {
        return ReportKey(enabled = true, tag = "", mode = ActionCode.PULSE)
    }
    val shouldSyncHeartRate = shouldSyncHeartRate(plan)
    if (shouldSyncHeartRate) {
        return ReportKey(enabled = true, tag = "", mode = ActionCode.HEART_RATE)
    }

    val shouldSyncMeasurementRange = shouldSyncMeasurementRange(plan)
    if (shouldSyncMeasurementRange) {
        return ReportKey(enabled = true, tag = "", mode = ActionCode.MEASUREMENT_RANGE )
    }
    val shouldSyncActivity = shouldSyncActivity(plan)
    if (shouldSyncActivity) {
        return ReportKey(enabled = true, tag = "", mode = ActionCode.ACTIVITY)
    }
    val shouldSyncGlucose = shouldSyncGlucose(plan)
    if (shouldSyncGlucose) {
        return ReportKey(enabled = true, tag = "", mode = ActionCode.GLUCOSE)
    }
    val shouldSyncWeight = shouldSyncWeight(plan)
    if (shouldSyncWeight) {
        return ReportKey(enabled = true, tag = "", mode = ActionCode.WEIGHT)
    }
    val shouldSyncSleep = shouldSyncSleep(plan)
    if (shouldSyncSleep) {
        return ReportKey(enabled = true, tag = "", mode = ActionCode.SLEEP)
    }
    val shouldSyncOxygen = shouldSyncOxygen(plan)
    if (shouldSyncOxygen) {
        return ReportKey(enabled = true, tag = "", mode = ActionCode.OXYGEN)
    }
    val shouldSyncGoal = shouldSyncGoal(plan)
    if (shouldSyncGoal) {
        return ReportKey(enabled = true, tag = "", mode = ActionCode.GOAL)
    }
    val shouldSyncMedication = shouldSyncMedication(plan)
    if (shouldSyncMedication) {
        return ReportKey(enabled = true, tag = "", mode = ActionCode.MEDICATION)
    }
    val shouldSyncTemperature = shouldSyncTemperature(plan)
    if (shouldSyncTemperature) {
        return ReportKey(enabled = true, tag = "", mode = ActionCode.TEMPERATURE)
    }
    // The no-nudge result still carries ActionCode.MEAL, so mode only has meaning when enabled is
    // true.
    return ReportKey(enabled = false, tag = StringDecoder.decode(""), mode = ActionCode.MEAL)
}
