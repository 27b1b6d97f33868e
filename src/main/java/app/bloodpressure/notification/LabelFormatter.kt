/*
 * Turns chart axis values into date labels, choosing the source by visualMode: the owner's
 * formatAxisLabel for mode 0, Measurement start times for mode 1, and MeasurementEntity dates for
 * any other mode. Each axis value is truncated to an Int and used as a list index. When the entry
 * list is empty, labels fall back to today plus zero to four days. Entry labels are always empty.
 */
package app.bloodpressure.notification

import app.chart.render2.ValueLabelFormatter
import app.chart.data.Entry
import app.binding2.formatDate
import app.entity.Measurement
import app.entity.MeasurementEntity
import app.chart.ImageTypeSource
import app.chart.formatAxisLabel
import app.strings.StringDecoder

class LabelFormatter(
    private val entries: List<Any?>,
    private val visualMode: Int,
    private val owner: Any
) : ValueLabelFormatter {

    override fun formatValue(value: Float): String {
        return when (visualMode) {
            0 -> {
                // Mode 0 requires owner to implement ImageTypeSource; any other owner makes this
                // cast throw a ClassCastException.
                val utils = owner as ImageTypeSource
                if (entries.isNotEmpty()) {
                    utils.formatAxisLabel(value, entries)
                } else {
                    dayLabel(value)
                }
            }
            1 -> {
                // In this mode the entries are read as Measurement objects, and each label comes
                // from that object's startTime.
                if (entries.isNotEmpty()) {
                    (entries as List<Measurement>).labelAt(value) { it.startTime }
                } else {
                    dayLabel(value)
                }
            }
            else -> {
                if (entries.isNotEmpty()) {
                    (entries as List<MeasurementEntity>).labelAt(value) { it.date }
                } else {
                    dayLabel(value)
                }
            }
        }
    }

    override fun formatEntry(entry: Entry): String {
        return when (visualMode) {
            0 -> ""
            1 -> ""
            else -> ""
        }
    }

    // Label for the day that lies `value` days after now; used while there is no data
    private fun dayLabel(value: Float): String {
        // The value is truncated, so 2.7 selects case 2, which is today plus two days; a value
        // that truncates to anything outside 0 to 4 gets no label.
        return when (value.toInt()) {
            0 -> formatDate(System.currentTimeMillis(), StringDecoder.decode(""))
            1 -> formatDate(System.currentTimeMillis() + 86400000L, StringDecoder.decode(""))
            2 -> formatDate(System.currentTimeMillis() + 172800000L, StringDecoder.decode(""))
            3 -> formatDate(System.currentTimeMillis() + 259200000L, StringDecoder.decode(""))
            4 -> formatDate(System.currentTimeMillis() + 345600000L, StringDecoder.decode(""))
            else -> ""
        }
    }

    @JvmName("labelAtMeasurement")
    private fun List<Measurement>.labelAt(value: Float, timeGetter: (Measurement) -> Long): String {
        return try {
            // Truncation maps 3.9 to index 3. An index past the end of the list throws, and the
            // catch turns that into an empty label.
            val index = value.toInt()
            val currentDate = formatDate(timeGetter(this[index]), StringDecoder.decode(""))
            val currentCheck = formatDate(timeGetter(this[index]), StringDecoder.decode(""))

            val prevValue = value - 1
            // A previous point exists only when value is at least 1. For example, 1.5 compares
            // against index 0, while 0.5 gives -0.5 and skips the comparison.
            if (!(prevValue < 0f)) {
                val prevIndex = prevValue.toInt()
                val prevDate = formatDate(timeGetter(this[prevIndex]), StringDecoder.decode(""))
                val prevCheck = formatDate(timeGetter(this[prevIndex]), StringDecoder.decode(""))

                // Skip the label when it repeats the one of the previous point
                if (currentDate == prevDate && currentCheck == prevCheck) {
                    return ""
                }
            }

            // Returned for the first point and whenever this point's date differs from the
            // previous point's date.
            currentDate
        } catch (e: Exception) {
            ""
        }
    }

    @JvmName("labelAtMeasurementEntity")
    private fun List<MeasurementEntity>.labelAt(value: Float, timeGetter: (MeasurementEntity) -> Long): String {
        return try {
            // Same steps as the Measurement version, with the timestamp read from
            // MeasurementEntity through timeGetter.
            val index = value.toInt()
            val currentDate = formatDate(timeGetter(this[index]), StringDecoder.decode(""))
            val currentCheck = formatDate(timeGetter(this[index]), StringDecoder.decode(""))

            val prevValue = value - 1
            if (!(prevValue < 0f)) {
                val prevIndex = prevValue.toInt()
                val prevDate = formatDate(timeGetter(this[prevIndex]), StringDecoder.decode(""))
                val prevCheck = formatDate(timeGetter(this[prevIndex]), StringDecoder.decode(""))

                // Skip the label when it repeats the one of the previous point
                if (currentDate == prevDate && currentCheck == prevCheck) {
                    return ""
                }
            }

            currentDate
        } catch (e: Exception) {
            ""
        }
    }
}
