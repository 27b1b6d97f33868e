package model

import java.util.Date

/**
 * The days shown along a chart's x axis, one per x index (see AxisLabelFormatter type 2).
 */
open class BloodPressureData {
    @JvmField
    var entries: List<Date> = ArrayList()
}
