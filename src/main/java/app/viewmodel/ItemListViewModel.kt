package app.viewmodel

import ad.data.RecordRepository
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.bootstrap.IapSetup
import app.entity.AlarmTime
import app.model.AlarmType
import app.ui2.IntentViewModel

/**
 * View model of the reminders tab that lists one reminder type: its stored reminders, the
 * reminder tapped for editing (entity, with visibility asking the screen to open its dialog).
 */
class ItemListViewModel : IntentViewModel() {

    private val repository = IapSetup.getNetworkComponent().recordRepository.dao as RecordRepository

    @JvmField
    @Suppress("UNCHECKED_CAST")
    val items: LiveData<List<AlarmTime>> =
        repository.getRecordsLiveData(AlarmType.SECONDARY.code) as LiveData<List<AlarmTime>>

    @JvmField
    val entity = MutableLiveData<AlarmTime>()

    @JvmField
    val visibility = MutableLiveData<Boolean>()

    companion object {
        // Whether a reminder at this hour and minute is already in the list
        @JvmStatic
        fun containsItem(list: List<*>, hour: Int, minute: Int): Boolean {
            return list.any { it is AlarmTime && it.hour == hour && it.minute == minute }
        }
    }
}
