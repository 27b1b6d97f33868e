package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.chart.IdListBuilder
import app.ui2.IntentViewModel
import kotlinx.coroutines.launch

/**
 * View model of the settings page: the glucose unit shown on its row, whether the web icon is
 * shown, the export progress, and the rate prompt. The rows' navigation goes through
 * the base class's launch requests.
 */
class ProfileViewModel : IntentViewModel() {

    // True asks the page to show the rate/feedback prompt
    @JvmField
    val profileData = MutableLiveData<Boolean>()

    @JvmField
    val unitText = MutableLiveData<String>()

    @JvmField
    val iconVisible = MutableLiveData<Boolean>()

    // Shown while the export file is written
    @JvmField
    val contentVisible = MutableLiveData(false)

    // Set by the export row
    @JvmField
    val toggleEvent = MutableLiveData<Boolean>()

    @JvmField
    val idListBuilder = IdListBuilder()

    private val exportRequest = Observer<Boolean> { requested ->
        if (requested == true) {
            toggleEvent.value = false
            viewModelScope.launch { ExportFileShower() }
        }
    }

    init {
        toggleEvent.observeForever(exportRequest)
    }

    suspend fun rate() {
        profileData.value = true
    }

    override fun onCleared() {
        toggleEvent.removeObserver(exportRequest)
        super.onCleared()
    }
}
