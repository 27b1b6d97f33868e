package app.viewmodel

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResult
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.binding2.StatusPresenter
import app.chart.IdListBuilder
import app.chart.MessageDispatcher
import app.entity.MeasurementEntity
import app.model2.AdSlotKey
import app.model2.CacheEntry
import app.model2.SaveStatus
import app.model2.SeriesType
import app.strings.StringDecoder
import app.ui2.IntentViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * View model of the record screen: one blood-pressure reading (new or edited) picked on three
 * wheels, its classification, date and tags, and its save and delete.
 */
class RecordOwner : IntentViewModel() {

    // Wheel entries: systolic and diastolic in mmHg, pulse in beats per minute
    @JvmField
    val valueOptions: List<String> = (20..300).map { it.toString() }

    @JvmField
    val pulseOptions: List<String> = (20..200).map { it.toString() }

    // The reading on screen; the record screen replaces it with the reading it was opened for
    @JvmField
    var measurement: MeasurementEntity = System.currentTimeMillis().let { now ->
        MeasurementEntity(now, now, 120, 80, 75, categoryOf(120, 80), "")
    }

    // Classification text and colours of the reading
    @JvmField
    val adSlotKey = MutableLiveData<AdSlotKey>()

    // Date label, new/edit flag and the wheel positions
    @JvmField
    val cacheEntry = MutableLiveData<CacheEntry>()

    @JvmField
    val saveStatus = MutableLiveData(SaveStatus.Default.code)

    // Names of the reading's tags
    @JvmField
    val marquee = MutableLiveData<String>()

    @JvmField
    val recordTime = MutableLiveData<Long>()

    // True once the reading was saved or deleted; the screen then closes
    @JvmField
    val resultLiveData = MutableLiveData<Boolean>()

    // Stored readings at the same time as this one, found when saving
    @JvmField
    val records = ArrayList<MeasurementEntity>()

    @JvmField
    var done = false

    @JvmField
    var updated = false

    // Resets the save status a while after a save was refused
    @JvmField
    val handler = Handler(Looper.getMainLooper(), MessageDispatcher(this, 9))

    fun refresh() {
        adSlotKey.value = StatusPresenter.createStatusInfo(measurement.category)
        viewModelScope.launch { launchNotificationComponent2() }
    }

    // Loads the names of the reading's tags off the main thread
    suspend fun launchNotificationComponent2() {
        val names = withContext(Dispatchers.IO) { IdListBuilder.joinNames(measurement) }
        marquee.value = names
    }

    // The reading was stored (or deleted) and no interstitial is pending: the screen closes with RESULT_OK
    fun save() {
        postResult(ActivityResult(Activity.RESULT_OK, null))
    }

    // The interstitial shown after the save was closed
    fun onCloseRequested() = save()

    // After the duplicate question: true replaces the stored readings at the same time
    suspend fun saveItems(clearExisting: Boolean) {
        coroutineScope { SaveItemsLambda(clearExisting, this@RecordOwner).invoke(this) }
    }

    suspend fun deleteSelected() {
        RecordDeleteAction(this).run()
    }

    fun onDataChanged() {
        done = true
        resultLiveData.postValue(true)
    }

    companion object {
        @JvmField
        val MEASUREMENT_EXTRA: String = StringDecoder.decode("")

        @JvmField
        val FLAG_EXTRA: String = StringDecoder.decode("")

        // Highest-priority blood-pressure category the two values match
        private fun categoryOf(systolic: Int, diastolic: Int): Int {
            var type = SeriesType.NORMAL
            for (candidate in SeriesType.values()) {
                if (candidate.matches(systolic, diastolic) && candidate.priority > type.priority) {
                    type = candidate
                }
            }
            return type.priority
        }
    }
}
