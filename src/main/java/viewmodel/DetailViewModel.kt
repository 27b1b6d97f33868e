package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import catalog.CatalogItem
import flow.ResultReceiver

/** The item shown in the detail dialog; the dialog's result is posted to [result]. */
class DetailViewModel : ViewModel(), ResultReceiver {
    val currentItem = MutableLiveData<CatalogItem>()
    val result = MutableLiveData<Any?>()

    override fun deliver(result: Any?) {
        this.result.postValue(result)
    }
}
