/*
 * Back-press handler for MainActivity that opens its dialog. Type 0 opens it only under a
 * condition, and any other type always opens it.
 */
package app.handlers

import androidx.activity.OnBackPressedCallback
import app.viewmodel.ProgressViewModel
import com.ixvelio.bloodpressure.health.view.activity.MainActivity

class MainBackPressedCallback(private val activity: MainActivity, private val type: Int) :
    OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        when (type) {
            0 -> {
                val viewModel = activity.viewModel as ProgressViewModel?
                if (viewModel == null || viewModel.isVisible.value == true) {
                    MainActivity.showDialog(activity)
                }
            }
            else -> {
                MainActivity.showDialog(activity)
            }
        }
    }
}
