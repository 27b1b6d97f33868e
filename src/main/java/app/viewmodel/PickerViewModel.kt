/*
 * Backs a two-column number picker. initEntries fills both columns with "1" to "300" and sets
 * enabled, which is the same object as saved, to false. onConfirm either sends the selected
 * BodyMetrics back as an OK result or posts null.
 */
package app.viewmodel

import app.strings.StringDecoder
import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.lifecycle.MutableLiveData
import app.entity.BodyMetrics
import app.ui2.IntentViewModel

class PickerViewModel : IntentViewModel() {

    @JvmField
    val selectedResult = MutableLiveData<BodyMetrics>()
    val isLoading = MutableLiveData<Any>()

    @JvmField
    val firstColumn = ArrayList<String>()
    @JvmField
    val secondColumn = ArrayList<String>()

    @JvmField
    val enabled = MutableLiveData<Boolean>()

    /** The saved flag under the name the measure binding posts it by (a save shows the loading dialog). */
    @JvmField
    val saved = enabled

    fun initEntries() {
        // Lists are appended to and never cleared, so each extra call adds another 300 entries.
        for (i in 1..300) {
            firstColumn.add(i.toString())
        }
        for (i in 1..300) {
            secondColumn.add(i.toString())
        }
        enabled.value = false
    }

    fun onConfirm(isSelect: Boolean?) {
        // A null flag counts as not selecting.
        if (isSelect == true) {
            // A confirm with no selectedResult value posts nothing at all, not even null.
            selectedResult.value?.let {
                postResult(ActivityResult(Activity.RESULT_OK, Intent().putExtra(StringDecoder.decode(""), it)))
            }
        } else {
            postResult(null)
        }
    }
}
