package app.chart

import android.graphics.Color
import androidx.core.content.ContextCompat
import app.entity.Measurement
import app.strings.StringDecoder as StringCodec
import app.binding2.AppContextHolder
import app.util.NumberUtils
import app.binding2.BloodPressureClassifier as UnitConverter
import com.ixvelio.bloodpressure.health.R
import jjj.OOO_2
import jjj.zz_2

class BuildChartEntriesAction(
    private val entries: ArrayList<Measurement>,
    private val chartHolder: StateSnapshot
) {
    suspend operator fun invoke(): ArrayList<zz_2> {
        if (entries.isNotEmpty()) {
            val values = ArrayList<OOO_2>()
            for (i in entries.indices) {
                val value = UnitConverter.convertForDisplay(entries[i].code, entries[i].ratio)
                val normalizedValue = NumberUtils.normalizeFloat(value)

                values.add(OOO_2(i.toFloat(), normalizedValue))
            }
            val dataSet = zz_2(values, StringCodec.decode(""))
            dataSet.K = 0x4

            dataSet.R = 0.2f

            dataSet.uuu(2.0f)
            dataSet.II(4.0f)
            dataSet.zz(ContextCompat.getColor(AppContextHolder.context, R.color.app_theme_gradient))
            dataSet.WWW = ContextCompat.getDrawable(AppContextHolder.context, R.drawable.baseline_blur_circular_24)
            dataSet.Q = Color.WHITE

            dataSet.ss(ContextCompat.getColor(AppContextHolder.context, 2131099851))
            dataSet.uuu = false
            dataSet.S = false
            dataSet.aaa = true
            dataSet.L = true
            dataSet.ccc = false
            chartHolder.history.add(dataSet)

            return chartHolder.history
        }
        return ArrayList()
    }
}
