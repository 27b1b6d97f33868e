/*
 * Holds the state of a medication plan form as LiveData: the plan record, the category options and
 * the list of reminder times. addEntry, removeEntry and setSelectedId change these lists in place,
 * mark the form dirty and set the same list again so that observers see the change.
 * fillDefaultEntries builds on addEntry to top up the reminders with fixed times. finishWithResult
 * returns the current plan in an Intent through postNavigation. Several members are aliases that
 * expose the same objects under other names.
 */
package app.viewmodel

import app.extras.Extras
import android.content.Intent

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.ixvelio.bloodpressure.health.view.activity.MedicationContainerActivity

import app.binding2.getStartOfDay
import app.entity.AlarmTime
import app.entity.MeasurementRecord
import app.entity.RecordInfo
import app.model2.Category
import app.model2.CategoryItem
import app.recycler.ItemComparator
import app.analytics.AnalyticsLogger
import app.ui2.IntentViewModel
import app.analytics.EventAction
import app.analytics.EventCategory

import kotlinx.coroutines.launch

class MedicationViewModel : IntentViewModel() {
    @JvmField
    val enabled: MutableLiveData<Boolean> = MutableLiveData(true)
    @JvmField
    val summary: MutableLiveData<MeasurementRecord>
    @JvmField
    val options: MutableLiveData<List<CategoryItem>?> = MutableLiveData()
    @JvmField
    val reminders: MutableLiveData<MutableList<AlarmTime>>
    @JvmField
    val pending = MutableLiveData<AlarmTime>()
    @JvmField
    val loading: MutableLiveData<Boolean> = MutableLiveData(false)
    @JvmField
    var dirty = false
    val done: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Category id of the chosen medication; it starts as Category.DEFAULT's id and changes through
     * setSelectedId.
     */
    var selectedId: Int

    /**
     * Starts the form with a new RecordInfo stamped twice with the current time and twice with the
     * start of day, under the default category, and with one 8:00 reminder.
     */
    init {
        val defaultMedication: Category = Category.DEFAULT
        val migration = RecordInfo(
            System.currentTimeMillis(),
            System.currentTimeMillis(),
            "", 1, 1, "",
            defaultMedication.id,
            getStartOfDay(), getStartOfDay()
        )

        summary = MutableLiveData(MeasurementRecord(info = migration, times = mutableListOf()))
        val reminders = mutableListOf(AlarmTime(8, 0, false, 0, 249))
        this.reminders = MutableLiveData(reminders)
        done.value = false
        selectedId = defaultMedication.id
    }

    companion object {
        @JvmStatic
        fun containsEntry(list: List<AlarmTime>, hour: Int, minute: Int): Boolean {
            // Matches on hour and minute only, so the other AlarmTime fields do not count.
            val alarmTimeEntry = list.any {
                it.hour == hour && it.minute == minute
            }
            return alarmTimeEntry
        }

        /** containsEntry under the name the picker dialog's dispatcher calls. */
        @JvmStatic
        fun containsItem(list: List<*>, hour: Int, minute: Int): Boolean =
            containsEntry(list.filterIsInstance<AlarmTime>(), hour, minute)
    }

    // The plan being edited under the names the form's binding and the delete handler read
    @JvmField
    val info = summary
    /**
     * info and selectedRecord are the same LiveData object as summary, so a value set through any
     * of them reaches the observers of all three.
     */
    @JvmField
    val selectedRecord = summary

    /** The reminder times, the picked time and the save under the names the dialogs' dispatcher uses. */
    val items: MutableLiveData<MutableList<AlarmTime>>
        get() = reminders

    fun add(entry: AlarmTime) = addEntry(entry)

    /**
     * Passes null, so confirm never logs the analytics event.
     */
    fun confirm() = saveAndSync(null)

    /** saveAndSync under the name the plan page's save button calls. */
    fun save(integer: Int?) = saveAndSync(integer)

    fun saveAndSync(integer: Int?) {
        // Only an explicit 0 logs the event; null or any other value goes straight to the launch.
        if (integer != null && integer == 0) {
            AnalyticsLogger.logEvent(
                Extras.StringDecoder.decode(""),
                null,
                EventCategory.DEFAULT,
                EventAction.DEFAULT
            )
        }
        viewModelScope.launch {
            UpdateRecordTask()
        }
    }

    fun setSelectedId(i: Int, z: Boolean) {
        // Only a true z sets dirty; a false z leaves it unchanged.
        if (z) {
            dirty = true
        }
        // Marks as selected only the option whose category id equals i, then sets the same list
        // again so observers redraw; with no options loaded, only selectedId changes.
        val d = options.value
        if (d != null) {
            for (addItemsToContainer in d) {
                addItemsToContainer.isSelected = i == addItemsToContainer.category.id
            }
            options.setValue(d)
        }
        selectedId = i
    }

    fun addEntry(entry: AlarmTime) {
        val alarmTimeList = reminders
        val list = alarmTimeList.value
        // With no list yet, the entry is dropped and dirty stays unchanged.
        if (list != null) {
            dirty = true
            list.add(entry)
            if (list.size > 1) {
                // Keeps the list sorted with ItemComparator(8) after each add.
                list.sortWith(ItemComparator(8))
            }
            alarmTimeList.value = list
        }
    }

    fun finishWithResult() {
        val intent = Intent()
        intent.putExtra(Extras.StringDecoder.decode(""), Extras.StringDecoder.decode(""))
        // Carries whatever plan record the form holds at this moment, which may be null.
        intent.putExtra(Extras.StringDecoder.decode(""), summary.value)
        postNavigation(
            intent,
            MedicationContainerActivity::class.java,
            true
        )
    }

    fun fillDefaultEntries(i: Int) {
        val list = reminders.value
        list?.let {
            // Adds one missing default per call, trying 8:00, then 12:00, then 18:00, and recurses
            // until the list has i entries or three. Example: i = 2 with [8:00] adds 12:00 and
            // stops at size 2.
            if (it.size < i && it.size < 3) {
                if (!containsEntry(it, 8, 0)) {
                    addEntry(AlarmTime(8, 0, false, 0, 249))
                } else if (!containsEntry(it, 12, 0)) {
                    addEntry(AlarmTime(12, 0, false, 0, 249))
                } else if (!containsEntry(it, 18, 0)) {
                    addEntry(AlarmTime(18, 0, false, 0, 249))
                }
                fillDefaultEntries(i)
            }
        }
    }

    fun removeEntry(entry: AlarmTime) {
        val alarmTimeList = reminders
        val mutableList = alarmTimeList.value
        if (mutableList != null) {
            dirty = true
            mutableList.remove(entry)
            // The remaining list is sorted again only when more than one entry is left.
            if (mutableList.size > 1) {
                mutableList.sortWith(ItemComparator(9))
            }
            alarmTimeList.value = mutableList
        }
    }
}
