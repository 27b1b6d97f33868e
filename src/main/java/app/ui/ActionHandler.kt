package app.ui

import app.chart.data.Entry as DataPoint
import app.chart.highlight.Event as PointHighlight
import app.dialog.ActionCallback
import app.listeners.ClickCallback
import app.viewmodel.RecordViewModel2
import app.viewmodel.LoadRecordsAction
import app.model2.TimedToken
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ActionHandler(val owner: ChartFragment2) : ClickCallback, ActionCallback {

    override fun onEntryClicked(record: DataPoint, highlight: PointHighlight) {
        (owner.viewModel as? RecordViewModel2)?.let { model ->
            model.viewModelScope.launch { LoadRecordsAction(model, record).run() }
        }
    }

    override fun onTagSelected(tag: TimedToken?) {
         tag?.let {
            val model = owner.viewModel as? RecordViewModel2
            model?.deleteRecord(tag.timestamp)
        }
    }
}
