/*
 * Builds six summary rows in a fixed order, each holding a label, a value and the display unit
 * code. For every row the DAO call is chosen by comparing userId with AppSettings.currentUserId:
 * the current user gets the call without a user argument, and anyone else gets the call that takes
 * userId. The unit comes from a stored preference code and is the same for every row. A period
 * with no records yields 0 and not an average.
 */
package app.bp.stats

import db.room.DBUtil
import db.room.CursorUtil
import app.binding2.AppContextHolder
import app.binding2.BloodPressureClassifier
import app.binding2.PrefItem
import app.binding2.getEndOfDay
import app.model2.AppSettings
import app.model2.TextStyle
import app.strings.StringDecoder
import app.entity.Measurement
import androidx.room.RoomSQLiteQuery
import com.ixvelio.bloodpressure.health.common.room.HealthDatabase_Impl
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import app.extras.Extras
import app.binding2.Adapters

/**
 * Summary rows: a single record, then averages over the last three days,
 * this week, this month, this year and all records.
 */
class SummaryLoader(
    @JvmField val userId: Long,
    @JvmField val holder: StatsRepository
) {
    /**
     * Each period after the first follows the same steps: compute the start and end millis, fetch
     * the records for that span, average them and append one row.
     */
    internal suspend fun loadSummaries(): ArrayList<TextStyle> {
        val unitPref = PrefItem(StringDecoder.decode(""), 0, 0)
        // The stored integer code picks the unit, and that unit's code is attached to every row
        // below.
        val unitFromCode = Adapters.BloodPressureClassifier.unitFromCode(unitPref.load() as Int)
        val results = ArrayList<TextStyle>()
        
        val todayLabel = Adapters.AppContextHolder.getString(2131886429)
        val appSettings = AppSettings
        
        val measurementDao = holder.database
        // For the current user the query takes no parameters and reads columns by position. For
        // anyone else, userId is bound as the only argument and columns are looked up by name.
        val todayMeasurement = if (appSettings.currentUserId == userId) {
            val sql = Extras.decode("")
            val query = RoomSQLiteQuery.acquire(sql, 0)
            val database = measurementDao.database as HealthDatabase_Impl
            database.assertNotSuspendingTransaction()
            val cursor = DBUtil.query(database, query, false, null)
            try {
                // Columns are read by position here
                if (cursor.moveToFirst()) {
                    // Only the first row counts. The five values go to Measurement in the query's
                    // column order, so reordering the query's columns would shuffle these fields.
                    Measurement(
                        cursor.getLong(0),
                        cursor.getFloat(1),
                        cursor.getInt(2),
                        cursor.getLong(3),
                        cursor.getLong(4)
                    )
                } else {
                    null
                }
            } finally {
                cursor.close()
                query.release()
            }
        } else {
            val sql = Extras.decode("")
            val query = RoomSQLiteQuery.acquire(sql, 1)
            query.bindLong(1, userId)
            val database = measurementDao.database as HealthDatabase_Impl
            database.assertNotSuspendingTransaction()
            val cursor = DBUtil.query(database, query, false, null)
            try {
                val idIdx = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""))
                val ratioIdx = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""))
                val codeIdx = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""))
                val timeIdx = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""))
                val endIdx = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""))
                if (cursor.moveToFirst()) {
                    Measurement(
                        cursor.getLong(idIdx),
                        cursor.getFloat(ratioIdx),
                        cursor.getInt(codeIdx),
                        cursor.getLong(timeIdx),
                        cursor.getLong(endIdx)
                    )
                } else {
                    null
                }
            } finally {
                cursor.close()
                query.release()
            }
        }
        
        // With no record, the first row shows 0.0 and not a converted reading.
        val todayValue = todayMeasurement?.let {
            Adapters.BloodPressureClassifier.convertReading(it.code, it.ratio, null)
        } ?: 0.0f
        
        val unitCode = unitFromCode.code
        results.add(TextStyle(todayLabel, todayValue, unitCode))
        
        val days3Label = Adapters.AppContextHolder.getString(2131886426)
        val startCal = Calendar.getInstance()
        startCal.setTime(Date())
        // Field 6 is DAY_OF_YEAR, and fields 11 to 14 are hour, minute, second and millisecond. On
        // a Thursday at 15:20, the start becomes Monday at 00:00:00.000.
        startCal.add(6, -3)
        startCal.set(11, 0)
        startCal.set(12, 0)
        startCal.set(13, 0)
        startCal.set(14, 0)
        val startMillis = startCal.getTime().getTime()
        val endMillis = Adapters.DayBounds.getEndOfDay()
        val records3Days = if (appSettings.currentUserId == userId) {
            measurementDao.getRecordsInRange(startMillis, endMillis) as ArrayList<Measurement>
        } else {
            measurementDao.getRecordsByFilter(startMillis, endMillis, userId) as ArrayList<Measurement>
        }
        // This is the mean of the display-converted values; for example, 120, 130 and 140 give 390
        // / 3 = 130. The emptiness check avoids 0f / 0f, which would be NaN, and yields 0 instead.
        val avg3Days = records3Days.takeIf { it.isNotEmpty() }?.let { recs ->
            recs.fold(0.0f) { acc, rec ->
                acc + Adapters.BloodPressureClassifier.convertForDisplay(rec.code, rec.ratio)
            } / recs.size.toFloat()
        } ?: 0.0f
        results.add(TextStyle(days3Label, avg3Days, unitCode))
        
        val weekLabel = Adapters.AppContextHolder.getString(2131886430)
        val weekStartCal = Calendar.getInstance()
        weekStartCal.setTime(Date())
        // This must come before set(7, ...). With Monday (2) as the first day, setting DAY_OF_WEEK
        // to MONDAY stays in the current week and does not depend on the locale's default first
        // day.
        weekStartCal.setFirstDayOfWeek(2)
        weekStartCal.set(7, 2)
        weekStartCal.set(11, 0)
        weekStartCal.set(12, 0)
        weekStartCal.set(13, 0)
        weekStartCal.set(14, 0)
        val weekStart = weekStartCal.getTime().getTime()
        val weekEndCal = Calendar.getInstance()
        weekEndCal.setTime(Date())
        weekEndCal.setFirstDayOfWeek(2)
        // DAY_OF_WEEK is set to SUNDAY (1) at 23:59:59.999. Since Monday starts the week, this is
        // the Sunday ending the current week, so on a Wednesday the range runs from this Monday to
        // the Sunday after it.
        weekEndCal.set(7, 1)
        weekEndCal.set(11, 23)
        weekEndCal.set(12, 59)
        weekEndCal.set(13, 59)
        weekEndCal.set(14, 999)
        val weekEnd = weekEndCal.getTime().getTime()
        val recordsWeek = if (appSettings.currentUserId == userId) {
            measurementDao.getRecordsInRange(weekStart, weekEnd) as ArrayList<Measurement>
        } else {
            measurementDao.getRecordsByFilter(weekStart, weekEnd, userId) as ArrayList<Measurement>
        }
        val avgWeek = recordsWeek.takeIf { it.isNotEmpty() }?.let { recs ->
            recs.fold(0.0f) { acc, rec ->
                acc + Adapters.BloodPressureClassifier.convertForDisplay(rec.code, rec.ratio)
            } / recs.size.toFloat()
        } ?: 0.0f
        results.add(TextStyle(weekLabel, avgWeek, unitCode))
        
        val monthLabel = Adapters.AppContextHolder.getString(2131886428)
        val monthStartCal = Calendar.getInstance()
        monthStartCal.setTime(Date())
        // Field 5 is DAY_OF_MONTH, so the start is the 1st of the month at midnight.
        monthStartCal.set(5, monthStartCal.getActualMinimum(5))
        monthStartCal.set(11, 0)
        monthStartCal.set(12, 0)
        monthStartCal.set(13, 0)
        monthStartCal.set(14, 0)
        val monthStart = monthStartCal.getTime().getTime()
        val monthEndCal = Calendar.getInstance()
        monthEndCal.setTime(Date())
        // getActualMaximum follows the month's length, for example 29 in a leap-year February or
        // 31 in March, so the end is the last day at 23:59:59.999.
        monthEndCal.set(5, monthEndCal.getActualMaximum(5))
        monthEndCal.set(11, 23)
        monthEndCal.set(12, 59)
        monthEndCal.set(13, 59)
        monthEndCal.set(14, 999)
        val monthEnd = monthEndCal.getTime().getTime()
        val recordsMonth = if (appSettings.currentUserId == userId) {
            measurementDao.getRecordsInRange(monthStart, monthEnd) as ArrayList<Measurement>
        } else {
            measurementDao.getRecordsByFilter(monthStart, monthEnd, userId) as ArrayList<Measurement>
        }
        val avgMonth = recordsMonth.takeIf { it.isNotEmpty() }?.let { recs ->
            recs.fold(0.0f) { acc, rec ->
                acc + Adapters.BloodPressureClassifier.convertForDisplay(rec.code, rec.ratio)
            } / recs.size.toFloat()
        } ?: 0.0f
        results.add(TextStyle(monthLabel, avgMonth, unitCode))
        
        val yearLabel = Adapters.AppContextHolder.getString(2131886431)
        val yearStartCal = Calendar.getInstance()
        yearStartCal.setTime(Date())
        // Field 6 is DAY_OF_YEAR: its minimum, 1, gives January 1, and the maximum used below is
        // 365, or 366 in a leap year.
        yearStartCal.set(6, yearStartCal.getActualMinimum(6))
        yearStartCal.set(11, 0)
        yearStartCal.set(12, 0)
        yearStartCal.set(13, 0)
        yearStartCal.set(14, 0)
        val yearStart = yearStartCal.getTime().getTime()
        val yearEndCal = Calendar.getInstance()
        yearEndCal.setTime(Date())
        yearEndCal.set(6, yearEndCal.getActualMaximum(6))
        yearEndCal.set(11, 23)
        yearEndCal.set(12, 59)
        yearEndCal.set(13, 59)
        yearEndCal.set(14, 999)
        val yearEnd = yearEndCal.getTime().getTime()
        val recordsYear = if (appSettings.currentUserId == userId) {
            measurementDao.getRecordsInRange(yearStart, yearEnd) as ArrayList<Measurement>
        } else {
            measurementDao.getRecordsByFilter(yearStart, yearEnd, userId) as ArrayList<Measurement>
        }
        val avgYear = recordsYear.takeIf { it.isNotEmpty() }?.let { recs ->
            recs.fold(0.0f) { acc, rec ->
                acc + Adapters.BloodPressureClassifier.convertForDisplay(rec.code, rec.ratio)
            } / recs.size.toFloat()
        } ?: 0.0f
        results.add(TextStyle(yearLabel, avgYear, unitCode))
        
        val allLabel = Adapters.AppContextHolder.getString(2131886427)
        // The all-time row has no time bounds; the DAO call again depends on whether userId is the
        // current user.
        val recordsAll = if (userId == appSettings.currentUserId) {
            measurementDao.getAllRecords() as ArrayList<Measurement>
        } else {
            measurementDao.getRecordsBySession(userId) as ArrayList<Measurement>
        }
        val avgAll = recordsAll.takeIf { it.isNotEmpty() }?.let { recs ->
            recs.fold(0.0f) { acc, rec ->
                acc + Adapters.BloodPressureClassifier.convertForDisplay(rec.code, rec.ratio)
            } / recs.size.toFloat()
        } ?: 0.0f
        results.add(TextStyle(allLabel, avgAll, unitCode))
        
        // The order comes from the add calls, so index 0 is always the single-record row and index
        // 5 the all-records row.
        return results
    }
}
