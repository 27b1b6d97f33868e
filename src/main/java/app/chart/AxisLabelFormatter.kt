package app.chart

import app.binding2.formatDate
import app.entity.BodyMetrics

// Its labels, the bar series a selection marks entries in, are the registry's.
class AxisLabelFormatter : ImageTypeSource() {

    fun formatLabel(value: Float, trackedVitals: List<BodyMetrics>?): String {
        val vitalsList = trackedVitals?.takeIf { it.isNotEmpty() } ?: return ""
        return try {
            val index = value.toInt()
            val item = vitalsList[index]

            val currDateStr = item.timestamp.formatDate(Extras.StringDecoder.decode(""))
            val currSecondaryStr = item.timestamp.formatDate(Extras.StringDecoder.decode(""))

            // An item formatted the same as the one before it gets no label
            val prevValue = value - 1
            if (!(prevValue < 0f)) {
                val prevItem = vitalsList[prevValue.toInt()]
                val prevDateStr = prevItem.timestamp.formatDate(Extras.StringDecoder.decode(""))
                val prevSecondaryStr = prevItem.timestamp.formatDate(Extras.StringDecoder.decode(""))
                if (currDateStr == prevDateStr && currSecondaryStr == prevSecondaryStr) {
                    return ""
                }
            }

            currDateStr

        } catch (e: Exception) {
            ""
        }
    }
}
