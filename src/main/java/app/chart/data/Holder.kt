package app.chart.data

/**
 * Chart data made of one data set (a pie's): [holder] gives that set, whose entries are read by index.
 */
interface Holder {
    interface EntrySet {
        fun getEntry(index: Int): Entry
    }

    fun holder(): EntrySet
}
