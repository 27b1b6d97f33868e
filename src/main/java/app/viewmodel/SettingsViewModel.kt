package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.binding2.AppContextHolder
import app.util.ChartUpdateCallback.newBooleanKeyValue
import app.strings.StringDecoder
import app.ui2.IntentViewModel

class SettingsViewModel : IntentViewModel() {

    private var unitIndex = 0
    val summaryLiveData = MutableLiveData<Any>()
    val errorLiveData = MutableLiveData<Any>()
    private var preference: Boolean by AppContextHolder.newBooleanKeyValue(StringDecoder.decode(""), true)

}
