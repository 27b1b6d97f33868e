package app.model2

import java.io.Serializable

/** One date range in a range picker list; selected marks the chosen one. */
class ItemViewModel(@JvmField val item: DataPoint, @JvmField var selected: Boolean) : Serializable {
    val dataPoint: DataPoint
        get() = item

    val point: DataPoint
        get() = item

    val checked: Boolean
        get() = selected

    val highlighted: Boolean
        get() = selected
}
