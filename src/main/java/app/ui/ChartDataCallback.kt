/*
 * Reacts to a new list of chart entries for the blood pressure fragment. Index 0 starts a history
 * load in the view model and caps the x-axis labels. Any other index redraws the candle chart and,
 * while the view model's hasData flag is set, zooms it and posts a follow-up step.
 */
package app.ui

import android.graphics.Matrix
import androidx.lifecycle.viewModelScope
import chartdata.CandleData
import app.chart.data.CandleEntry
import app.entity.MeasurementEntity
import app.viewmodel.HistoryViewModel
import app.viewmodel.LoadHistoryTask
import kotlinx.coroutines.launch

/**
 * Data update callback for chart and viewmodel.
 */
class ChartDataCallback(val owner: BloodPressureFragment, val typeIndex: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        // Generic casts are unchecked, so element types are not verified here; case 0 also treats
        // the same list as MeasurementEntity items.
        @Suppress("UNCHECKED_CAST") val entries = value as List<CandleEntry>
        when (typeIndex) {
            0 -> {
                owner.run {
                    (viewModel as? HistoryViewModel)?.let { vm ->
                        vm.viewModelScope.launch(
                            block = { LoadHistoryTask(vm, value as List<MeasurementEntity>).run() }
                        )
                    }
                    // Shows at most six labels: 10 entries give 6, and 4 entries give 4.
                    binding?.chart?.xAxis?.setLabelCount(
                        if (entries.size > 6) 6 else entries.size, false
                    )
                }
            }
            else -> {
                val chart = owner.binding?.chart
                if (entries.isNotEmpty()) {
                    chart?.let { candleChart ->
                        candleChart.data = CandleData(entries)
                        candleChart.invalidate()
                        
                        (owner.viewModel as? HistoryViewModel)?.let { vm ->
                            if (vm.hasData) {
                                // Clearing the flag first means the zoom and the posted step
                                // happen once per set of data, not on every redraw.
                                vm.hasData = false
                                val size = (vm.recordsLive.value as List<*>?)?.size
                                // Zoom so that about six candles are visible at once
                                val factor = if (size != null && size >= 6) size * 0.16666667f else null
                                // The scale is the record count from recordsLive divided by six,
                                // not the entry count: 30 records give a 5x horizontal zoom, and
                                // under six records no zoom is applied.
                                if (factor != null) {
                                    val handler = candleChart.viewPortHandler
                                    val matrix = Matrix().apply { postScale(factor, 1f) }
                                    handler.refresh(matrix, candleChart, false)
                                }
                                
                                (vm.recordsLive.value as List<*>?)?.let { list ->
                                    candleChart.post(DeferredCallRunnable(list.size, 0, candleChart))
                                }
                            }
                        }
                    }
                } else {
                    // An empty list clears the chart instead of setting empty data.
                    chart?.clear()
                }
            }
        }
    }
}
