/*
 * Routes chart and dialog callbacks from the owning fragment into its view model. A tapped chart
 * entry launches LoadRecordsAction in the view model's coroutine scope, and a chosen tag deletes
 * the record keyed by its timestamp.
 */
package app.ui

import app.chart.data.Entry as DataPoint
import app.chart.highlight.Event as PointHighlight
import app.dialog.ActionCallback
import app.listeners.ClickCallback
import app.viewmodel.GlucoseChartViewModel
import app.viewmodel.LoadRecordsAction
import app.model2.TimedToken
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ActionHandler(val owner: GlucoseChartFragment) : ClickCallback, ActionCallback {

    /**
     * Does nothing when the owner's view model is not a GlucoseChartViewModel.
     */
    override fun onEntryClicked(record: DataPoint, highlight: PointHighlight) {
        (owner.viewModel as? GlucoseChartViewModel)?.let { model ->
            model.viewModelScope.launch { LoadRecordsAction(model, record).run() }
        }
    }

    override fun onTagSelected(tag: TimedToken?) {
         // A null tag leaves every record untouched.
         tag?.let {
            val model = owner.viewModel as? GlucoseChartViewModel
            // The timestamp is the only key passed, so the deletion depends on it alone.
            model?.deleteRecord(tag.timestamp)
        }
    }
}
