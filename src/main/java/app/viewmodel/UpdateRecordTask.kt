/*
 * Saves the medication record held in summary. It fills a default title and content, stamps unit
 * and end time, and attaches the reminder alarms. Then it writes the record and its alarms and
 * resyncs the reminder scheduler's item list. enabled picks the path: true inserts the record,
 * while false passes it to the settings adapter and replaces the alarms stored at the same start
 * time. done becomes true only when both summary and enabled have values.
 */
package app.viewmodel

import android.text.TextUtils
import androidx.room.util.query
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import ad.data.RecordRepository
import ad.data.Repository
import app.bootstrap.IapSetup
import app.binding2.AppContextHolder
import app.binding2.getStartOfDay
import app.chart.ReminderScheduler
import app.database.MultiEntityDeleteUpdateAdapter
import app.database.MultiEntityInsertAdapter
import app.entity.AlarmTime
import app.entity.MeasurementRecord
import app.model2.AppConstants
import app.recycler.ItemComparator
import app.strings.StringDecoder

fun MedicationViewModel.UpdateRecordTask() {

        summary.value?.let {
            val info = it.info
            if (TextUtils.isEmpty(info.title)) {
                val dao = IapSetup.getNetworkComponent().biddingBridge.dao as Repository
                // Count the stored records to number the default title
                val query = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 0)
                val db = dao.database as RoomDatabase
                db.assertNotSuspendingTransaction()
                val cursor = query(db, query, false, null)
                val countResult = try {
                    // An empty cursor counts as 0, and finally closes the cursor and releases the
                    // query even if reading throws. For example, 4 stored records give countResult
                    // 4, so the title is formatted with 5.
                    if (cursor.moveToFirst()) cursor.getInt(0) else 0
                } finally {
                    cursor.close()
                    query.release()
                }
                info.title = AppContextHolder.getContext().resources
                    .getString(R.string.default_title_tamplate, countResult + 1)
            }
            if (TextUtils.isEmpty(info.content)) {
                info.content = StringDecoder.decode("")
            }
            // unit and endTime are overwritten on every save, whatever they held before.
            info.unit = selectedId
            info.endTime = System.currentTimeMillis()
            val alarms: MutableList<AlarmTime> = ArrayList()
            reminders.value?.let { reminderlist ->
                for (alarm in reminderlist) {
                    alarm.duration = AppConstants.DEFAULT_DURATION.value
                    // Every alarm gets the record's startTime as createdAt. That start time is
                    // what getRecordsByTime and getRecordWithChildren use below to find this
                    // record and its alarms.
                    alarm.createdAt = info.startTime
                    alarms.add(alarm)
                }
            }
            // Assigned even when reminders is null, which leaves alarms as an empty list; this is
            // why the later !! on it.alarms holds.
            it.alarms = alarms
            enabled.value?.let { enable ->
                when (enable) {
                    true -> {
                        val dao = IapSetup.getNetworkComponent().biddingBridge.dao as Repository
                        val db = dao.database as RoomDatabase
                        db.assertNotSuspendingTransaction()
                        db.beginTransaction()
                        try {
                            (dao.sourceTag as MultiEntityInsertAdapter).insert(info)
                            db.setTransactionSuccessful()
                        } finally {
                            db.endTransaction()
                        }
                        for (alarm in it.alarms!!) {
                            (IapSetup.getNetworkComponent().recordRepository.dao as RecordRepository).insertRecord(alarm)
                        }
                        val scheduler = ReminderScheduler.instance
                        // Reloaded by start time so the scheduler items are built from what was
                        // just stored, children included.
                        val record: MeasurementRecord = dao.getRecordWithChildren(info.startTime)
                        val items = scheduler.items
                        val itemList = items.value
                        // With no list in the scheduler yet, only refresh runs.
                        if (itemList != null) {
                            // Items are added only when the record is active on today's start of
                            // day.
                            if (ReminderScheduler.isActiveOn(record, getStartOfDay())) {
                                itemList.addAll(ReminderScheduler.buildItems(record))
                            }
                            if (itemList.size > 1) {
                                itemList.sortWith(ItemComparator(2))
                            }
                            // The same list is assigned back so observers are notified of the
                            // in-place changes.
                            items.value = itemList
                        }
                        scheduler.refresh()
                    }
                    false -> {
                        val dao = IapSetup.getNetworkComponent().biddingBridge.dao as Repository
                        val db = dao.database as RoomDatabase
                        db.assertNotSuspendingTransaction()
                        db.beginTransaction()
                        try {
                            (dao.settings as MultiEntityDeleteUpdateAdapter).handle(info)
                            db.setTransactionSuccessful()
                        } finally {
                            db.endTransaction()
                        }
                        // Every stored alarm with this record's start time is deleted before the
                        // current ones are inserted, so alarms are replaced rather than
                        // duplicated.
                        for (alarm in (IapSetup.getNetworkComponent().recordRepository.dao as RecordRepository).getRecordsByTime(
                            info.startTime
                        )) {
                            IapSetup.getNetworkComponent().recordRepository.deleteRecord(alarm)
                        }
                        for (alarm in it.alarms!!) {
                            (IapSetup.getNetworkComponent().recordRepository.dao as RecordRepository).insertRecord(alarm)
                        }
                        val scheduler = ReminderScheduler.instance
                        val record: MeasurementRecord = dao.getRecordWithChildren(info.startTime)
                        val items = scheduler.items
                        val itemList = items.value
                        if (itemList != null) {
                            // Drop the old entries of this record before adding the new ones
                            for (item in ArrayList(itemList)) {
                                if (item.timestamp == record.info.startTime) {
                                    itemList.remove(item)
                                }
                            }
                            if (ReminderScheduler.isActiveOn(record, getStartOfDay())) {
                                itemList.addAll(ReminderScheduler.buildItems(record))
                            }
                            if (itemList.size > 1) {
                                itemList.sortWith(ItemComparator(3))
                            }
                            items.value = itemList
                        }
                        scheduler.refresh()
                    }
                }
                // postValue, so done can be set from a background thread.
                done.postValue(true)
            }
        }

    }
