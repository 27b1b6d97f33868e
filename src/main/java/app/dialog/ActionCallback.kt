package app.dialog

import app.model2.TimedToken

/** Told which record a picker settled on (null when none); implementers that do not pick ignore it. */
interface ActionCallback {
    fun onTagSelected(tag: TimedToken?) {
    }
}
