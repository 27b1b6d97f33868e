/*
 * Holds preference screen state: a stored preference read once at construction, a loading flag,
 * live threshold records and a result message.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.binding2.PrefItem
import app.db.migrations.HealthDataStore
import app.entity.Threshold
import app.strings.StringDecoder
import app.ui2.IntentViewModel

class PreferenceViewModel : IntentViewModel() {

    val prefs = PrefItem(StringDecoder.decode(""), 0, 0)

    @JvmField
    var value: Int = (prefs.load() as Number).toInt()

    @JvmField
    val loading = MutableLiveData<Boolean>().also { it.value = false }

    @JvmField
    val data = HealthDataStore.getInstance().thresholdRepository.liveRecords()

    @JvmField
    val result = MutableLiveData<String>()

    // The range whose edit dialog is open
    @JvmField
    var range: Threshold? = null

}
