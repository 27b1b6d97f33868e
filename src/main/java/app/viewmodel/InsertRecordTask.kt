/*
 * Saves a measurement through Room adapters. It optionally deletes the rows held in instances in
 * one transaction, inserts the new measurement in a second, then notifies listeners. Each
 * transaction rolls back if its adapter call throws, because setTransactionSuccessful is skipped
 * before endTransaction.
 */
package app.viewmodel

import app.bootstrap.IapSetup
import app.binding2.AppContextHolder
import app.database.MultiEntityDeleteUpdateAdapter
import app.database.MultiEntityInsertAdapter
import app.entity.Measurement
import app.strings.StringDecoder
import app.util.ChartUpdateCallback
import org.greenrobot.eventbus.EventBus
import values.IntValue

fun TargetRangeViewModel.InsertRecordTask(
        statsRepository: Measurement,
        removeHistory: Boolean
    ) {
        // With removeHistory false or instances empty, only the insert runs. The two transactions
        // are separate, so committed deletes stay even if the insert then fails.
        if (removeHistory && !instances.isEmpty()) {
            val dao = IapSetup.getNetworkComponent().statsRepository.dao
            val list = instances
            val db = dao.db
            db.assertNotSuspendingTransaction()
            db.beginTransaction()
            try {
                (dao.deleteAdapter as MultiEntityDeleteUpdateAdapter).handleMultiple(list)
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
        val dao = IapSetup.getNetworkComponent().statsRepository.dao
        val db = dao.db
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            (dao.insertAdapter as MultiEntityInsertAdapter).insert(statsRepository)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        // Runs only after both transactions are committed: an IntValue(0) event goes to the
        // default EventBus, and the current time in milliseconds is saved under a long-valued key.
        EventBus.getDefault().post(IntValue(0))
        ChartUpdateCallback.newLongKeyValue(AppContextHolder, StringDecoder.decode(""), Long.MIN_VALUE)
            .save(System.currentTimeMillis())
        TargetRangeViewModel.savePreferences(this)
        // postValue lets this run off the main thread; observers receive true on a later main-loop
        // pass.
        recordLiveData.postValue(true)
    }
