/*
 * Holds settings screen state: a unit index starting at 0, two LiveData fields, and a boolean
 * preference with a default of true, built when the view model is constructed.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.binding2.AppContextHolder
import app.strings.StringDecoder
import app.ui2.IntentViewModel
import app.util.ChartUpdateCallback

class SettingsViewModel : IntentViewModel() {

    var unitIndex = 0
    @JvmField
    val summaryLiveData = MutableLiveData<Any>()
    @JvmField
    val errorLiveData = MutableLiveData<Any>()
    val preference = ChartUpdateCallback.newBooleanKeyValue(AppContextHolder, StringDecoder.decode(""), true)

}
