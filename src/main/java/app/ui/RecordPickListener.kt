package app.ui

import app.loader.ChartHolder2
import app.model2.TimedToken

/** The glucose page's day picker: the chosen day's readings are loaded as a chip tap does. */
class RecordPickListener(val fragment: GlucoseChartFragment) : ChartHolder2 {
    override fun onRecordChanged(record: TimedToken?) {
        ActionHandler(fragment).onTagSelected(record)
    }
}
