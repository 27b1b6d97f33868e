package app.viewmodel

import app.bootstrap.IapSetup
import app.binding2.AppContextHolder
import app.database.MultiEntityDeleteUpdateAdapter
import app.database.MultiEntityInsertAdapter
import app.entity.Measurement
import org.greenrobot.eventbus.EventBus
import values.IntValue
import app.strings.StringDecoder

private fun TargetRangeViewModel.InsertRecordTask(
        statsRepository: Measurement,
        removeHistory: Boolean
    ) {
        if (removeHistory && !recordList.isEmpty()) {
            val dao = IapSetup.getNetworkComponent().statsRepository.dao
            val list = recordList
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
        EventBus.getDefault().post(IntValue(0))
        newLongKeyValue(AppContextHolder, StringDecoder.decode(""), Long.MIN_VALUE)
            .save(System.currentTimeMillis())
        savePreferences()
        recordLiveData.postValue(true)
    }
