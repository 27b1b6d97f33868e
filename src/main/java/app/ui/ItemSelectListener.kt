package app.ui

import app.chart.data.Entry
import app.chart.highlight.Event
import app.dialog.DialogListener
import app.dialog.DismissCallback
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

/**
 * The blood-pressure page's listeners: 0 selects a chart value, 1 answers the notification prompt,
 * 2 answers the exact-alarm prompt by opening the exact-alarm settings.
 */
class ItemSelectListener(val fragment: HomeFragment2, val kind: Int) :
    OnChartValueSelectedListener, DialogListener, DismissCallback {

    // A tapped reading is shown by the chart's own marker; the page keeps its data as it is.
    override fun onValueSelected(entry: Entry, highlight: Event) {
    }

    override fun onNothingSelected() {
    }

    override fun onConfirm() {
        when (kind) {
            1 -> fragment.requestPermission()
            2 -> fragment.settingsLauncher.launch(app.permission.ConfigHolder.EXACT_ALARM)
        }
    }

    override fun onDismiss() {
    }
}
