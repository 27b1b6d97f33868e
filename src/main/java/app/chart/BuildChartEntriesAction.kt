/*
 * Turns the measurement list into one styled line data set for a chart. Each measurement becomes a
 * point whose x is its list position and whose y is its code and ratio converted and normalized.
 * The set is appended to the holder's history list, and that same list is returned.
 */
package app.chart

import android.graphics.Color
import androidx.core.content.ContextCompat
import app.entity.Measurement
import app.strings.StringDecoder as StringCodec
import app.binding2.AppContextHolder
import app.chart.data.LineDataSet.Mode
import app.util.NumberUtils
import app.binding2.BloodPressureClassifier as UnitConverter
import com.ixvelio.bloodpressure.health.R
import jjj.Entry
import jjj.LineDataSet

class BuildChartEntriesAction(
    private val entries: ArrayList<Measurement>,
    private val chartHolder: StateSnapshot
) {
    suspend operator fun invoke(): ArrayList<LineDataSet> {
        if (entries.isNotEmpty()) {
            val values = ArrayList<Entry>()
            for (i in entries.indices) {
                val value = UnitConverter.convertForDisplay(entries[i].code, entries[i].ratio)
                val normalizedValue = NumberUtils.normalizeFloat(value)

                // X is the index, not a timestamp, so three measurements plot at x = 0, 1 and 2 in
                // list order.
                values.add(Entry(i.toFloat(), normalizedValue))
            }
            val dataSet = LineDataSet(values, StringCodec.decode(""))
            dataSet.mode = Mode.HORIZONTAL_BEZIER

            dataSet.cubicIntensity = 0.2f

            dataSet.lineWidth = 2.0f
            dataSet.circleRadius = 4.0f
            dataSet.setColor(ContextCompat.getColor(AppContextHolder.context, R.color.app_theme_gradient))
            dataSet.fillDrawable = ContextCompat.getDrawable(AppContextHolder.context, R.drawable.baseline_blur_circular_24)
            dataSet.circleHoleColor = Color.WHITE

            dataSet.setCircleColor(ContextCompat.getColor(AppContextHolder.context, 2131099851))
            dataSet.drawCircles = false
            dataSet.drawValues = false
            dataSet.drawCircleHole = true
            dataSet.drawFilled = true
            dataSet.isHighlightEnabled = false
            // This appends rather than replaces, so each call on a non-empty list adds another
            // data set to the shared history.
            chartHolder.history.add(dataSet)

            return chartHolder.history
        }
        // Empty input leaves the history untouched and returns a new empty list.
        return ArrayList()
    }
}
