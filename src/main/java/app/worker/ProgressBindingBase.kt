package app.worker

/** The views LayoutWatcher has already handled, by identity hash, so a view is handled once. */
object ProgressBindingBase {

    @JvmField
    val trackedViews: MutableSet<Int> = HashSet()
}
