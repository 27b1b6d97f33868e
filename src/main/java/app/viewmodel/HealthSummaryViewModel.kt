/*
 * Exposes record live data from the shared record repository: one combined query over four record
 * types, one live data per type, and a nullable alarm holder. Init blocks and property
 * initializers run in source order during construction, so the repository is queried several times
 * before the object is ready.
 */
package app.viewmodel

import app.entity.AlarmTime
import androidx.lifecycle.MutableLiveData
import androidx.room.util.appendPlaceholders
import androidx.room.util.newStringBuilder
import androidx.room.RoomSQLiteQuery
import app.ui2.IntentViewModel
import ad.data.RecordRepository
import com.ixvelio.bloodpressure.health.common.room.HealthDatabase_Impl
import ad.data.RoomQueryCallable
import app.bootstrap.IapSetup
import record.RecordType
import app.strings.StringDecoder

class HealthSummaryViewModel : IntentViewModel() {

    init {
        // The returned live data is not kept.
        (IapSetup.getNetworkComponent().recordRepository.dao as RecordRepository).getRecordsLiveData(
            *intArrayOf(
                RecordType.BLOOD_SUGAR.value,
                RecordType.BLOOD_PRESSURE.value,
                RecordType.HEART_RATE.value,
                RecordType.WEIGHT.value
            )
        )
    }

    /** Records of all four types, refreshed by Room's invalidation tracker. */
    @JvmField
    val filteredRecords = (IapSetup.getNetworkComponent().recordRepository.dao as RecordRepository).let { dao ->
        val types = intArrayOf(
            RecordType.BLOOD_SUGAR.value,
            RecordType.BLOOD_PRESSURE.value,
            RecordType.HEART_RATE.value,
            RecordType.WEIGHT.value
        )
        val builder = newStringBuilder()
        builder.append(StringDecoder.decode(""))
        // appendPlaceholders writes four comma-separated ? markers, which must match the argument
        // count of 4 passed to acquire and the four bound types.
        appendPlaceholders(builder, 4)
        val query = RoomSQLiteQuery.acquire(builder.append(StringDecoder.decode("")).toString(), 4)
        // Binding starts at 1 because SQLite arguments are 1-based; the types are bound in array
        // order.
        var argIndex = 1
        for (type in types) {
            query.bindLong(argIndex, type.toLong())
            argIndex++
        }
        (dao.database as HealthDatabase_Impl).invalidationTracker
            .createLiveData(arrayOf(StringDecoder.decode("")), false, RoomQueryCallable(dao, query, 1))
    }

    val countsLiveData = MutableLiveData<AlarmTime?>()

    /** The alarm last tapped in the list, under the name the row's binding sets it by. */
    @JvmField
    val selectedAlarm = countsLiveData

    @JvmField
    val pendingLiveData = MutableLiveData<Any?>()

    @JvmField
    val typeOneRecords =
        (IapSetup.getNetworkComponent().recordRepository.dao as RecordRepository).getRecordsLiveData(*intArrayOf(RecordType.BLOOD_SUGAR.value))

    @JvmField
    val typeTwoRecords =
        (IapSetup.getNetworkComponent().recordRepository.dao as RecordRepository).getRecordsLiveData(*intArrayOf(RecordType.BLOOD_PRESSURE.value))

    @JvmField
    val typeThreeRecords =
        (IapSetup.getNetworkComponent().recordRepository.dao as RecordRepository).getRecordsLiveData(*intArrayOf(RecordType.HEART_RATE.value))

    @JvmField
    val typeFourRecords =
        (IapSetup.getNetworkComponent().recordRepository.dao as RecordRepository).getRecordsLiveData(*intArrayOf(RecordType.WEIGHT.value))

    init {
        MutableLiveData<Any?>()
    }
}
