package app.loader

import app.model2.TimedToken

/** Told which record the record picker settled on; null when none is chosen. */
interface RecordChangeListener {
    fun onRecordChanged(record: TimedToken?)
}
