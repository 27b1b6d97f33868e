package selection

import androidx.lifecycle.MutableLiveData

/** Holds the latest selection made in a picker dialog. */
class ItemSelector {
    val current = MutableLiveData<Selection>()

    fun select(selection: Selection) {
        current.postValue(selection)
    }
}
