/*
 * A callable bound to a MeasureViewModel, where kind chooses the action: kind 1 launches a
 * LoadListTask, and every other kind refreshes the latest values.
 */
package app.ui

import androidx.lifecycle.viewModelScope
import app.entity.Interval
import app.viewmodel.LoadListTask
import app.viewmodel.MeasureViewModel
import kotlinx.coroutines.launch

class ViewModelAction(
    val owner: MeasureViewModel,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val interval = p1 as Interval?
                owner.refreshLatest()
            }

            1 -> {
                // Kind 1 needs a non-null List argument, or the cast throws.
                val list = p1 as List<*>
                // The task runs in viewModelScope, so clearing the view model cancels it.
                owner.viewModelScope.launch { LoadListTask(owner).run() }
            }

            else -> {
                val interval = p1 as Interval?
                owner.refreshLatest()
            }
        }
    }
}
