package app.ui

import app.loader.RecordChangeListener
import app.model2.TimedToken

/** The glucose page's day picker: the chosen day's readings are loaded as a chip tap does. */
class RecordPickListener(val fragment: GlucoseChartFragment) : RecordChangeListener {
    override fun onRecordChanged(record: TimedToken?) {
        ActionHandler(fragment).onTagSelected(record)
    }
}
