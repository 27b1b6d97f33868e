package handlers

import app.handlers.RecordActionHandler
import app.model2.SaveStatus
import app.viewmodel.RecordOwner
import com.ixvelio.bloodpressure.health.view.activity.RecordActivity

/**
 * The record screen's observers: kind 0 goes on once the reading was saved or deleted (the
 * interstitial if one is pending, else the screen closes with RESULT_OK), kind 1 keeps the
 * on-screen entry's time in step with the picked time, kind 2 asks whether to replace the stored
 * readings at the same time when a save found some, or whether to delete the reading when its
 * delete icon (the binding's source 1) was tapped.
 */
class RecordLiveDataHandler(private val activity: RecordActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> if (value == true) RecordActionHandler(activity, 1).perform()
            1 -> {
                val time = value as Long? ?: return
                val owner = activity.viewModel as RecordOwner? ?: return
                owner.cacheEntry.value?.let { entry ->
                    if (entry.expiry != time) owner.cacheEntry.value = entry.copy(expiry = time)
                }
            }
            else -> if (value == SaveStatus.Exists.code || value == SaveStatus.Saved.code) {
                try {
                    val dialog = if (value == SaveStatus.Saved.code) activity.deleteAction else activity.saveAction
                    if (!dialog.isAdded) dialog.show(activity.supportFragmentManager, null)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
