package app.observer

/** The observer told when a slot is registered, where one is set. */
object ObserverHolder {
    interface SlotObserver {
        fun onSlotRegistered()
    }

    @JvmField
    var observer: SlotObserver? = null
}
