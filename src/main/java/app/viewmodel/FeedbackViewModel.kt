package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.ui2.IntentViewModel

/** View model of the feedback page: the text the user types (at most 500 characters). */
class FeedbackViewModel : IntentViewModel() {

    @JvmField
    val inputValue = MutableLiveData<String>()
}
