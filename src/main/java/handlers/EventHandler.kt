package handlers

import tracking.EventInfo

/** Told of each named event. */
interface EventHandler {
    fun onNamedEvent(name: String?, info: EventInfo?)
}
