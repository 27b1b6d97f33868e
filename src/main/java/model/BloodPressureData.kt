package model

/**
 * The dates shown along a chart's x axis, one per x index (see AxisLabelFormatter type 2).
 */
class BloodPressureData(@JvmField val entries: List<Any?>)
