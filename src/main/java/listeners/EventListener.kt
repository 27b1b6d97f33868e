package listeners

import tracking.EventInfo

/** Told of each event. */
interface EventListener {
    fun onEvent(info: EventInfo?)
}
