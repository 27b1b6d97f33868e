package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.ui2.IntentViewModel

/**
 * View model of the reminders screen; visibleLiveData is true while exact alarms may not be
 * scheduled, which shows the view that asks for that permission.
 */
class AlarmViewModel : IntentViewModel() {

    @JvmField
    val visibleLiveData = MutableLiveData<Boolean>()
}
