/*
 * Exposes a visibility flag that starts true and a counter that starts at zero, changed through
 * setCount.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData

class ProgressViewModel : BaseViewModel() {

    val isVisible = MutableLiveData(true)

    @JvmField
    val counter2 = MutableLiveData<Int>().also { it.value = 0 }

    fun setCount(count: Int) {
        counter2.value = count
    }

}
