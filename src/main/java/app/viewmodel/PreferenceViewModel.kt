package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.binding2.PrefItem
import app.db.migrations.HealthDataStore
import app.entity.Threshold
import app.strings.StringDecoder
import app.ui2.IntentViewModel

class PreferenceViewModel : IntentViewModel() {

    private val savedValue: Int by PrefItem(StringDecoder.decode(""), 0, 0)

    var value: Int = savedValue

    val loading = MutableLiveData<Boolean>().also { it.value = false }

    val data = HealthDataStore.getInstance().recordRepository.getAll()

    val result = MutableLiveData<Any>()

    lateinit var threshold: Threshold

}
