/*
 * Receives the chart screen's observed values and acts on them, with kind choosing how the payload
 * is read. Kind 0 hands a list to a RecordsListLoader on the TrendViewModel's scope, 1 opens a
 * BodyMetrics record, and any other kind draws a list of entries into the bar chart. The bar
 * branch takes bar width and zoom from the size of the view model's entriesLive, not from the list
 * it was handed. A set isSelected flag is consumed once: it zooms, requests a load and posts a
 * ChartUpdateTask for the entry count, then is reset so later deliveries only redraw.
 */
package app.ui

import android.graphics.Matrix
import androidx.lifecycle.viewModelScope
import app.binding.BarChartScreenBinding
import chartdata.BarData as BarDataSetHolder
import app.entity.BodyMetrics
import app.viewmodel.RecordsListLoader
import app.viewmodel.TrendViewModel
import kotlinx.coroutines.launch

class BmiChartDataCallback(
    val owner: ChartFragment,
    val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // The cast is unchecked against the kind; a payload of another shape throws
                // ClassCastException here.
                val list = p1 as List<*>
                val viewModel = owner.viewModel as TrendViewModel?
                if (viewModel != null) {
                    // The loader runs in viewModelScope, so it is cancelled if the view model is
                    // cleared first.
                    viewModel.viewModelScope.launch { RecordsListLoader(viewModel, list).load() }
                }
            }

            1 -> {
                val item = p1 as BodyMetrics
                owner.openRecord(item)
            }

            else -> {
                val entries = p1 as List<*>
                if (entries.isNotEmpty()) {
                    val binding = owner.binding as BarChartScreenBinding?
                    if (binding != null) {
                        val chart = binding.barChart
                        if (chart != null) {
                            val barData = BarDataSetHolder(entries)
                            var viewModel = owner.viewModel as TrendViewModel?
                            var barWidth: Float
                            // 0.85 stays in place when the view model or its entriesLive value is
                            // null.
                            barWidth = 0.85f
                            if (viewModel != null) {
                                val size = (viewModel.entriesLive.value as List<*>?)?.size
                                // Bar width grows with the entry count, capped at six entries
                                if (size != null) {
                                    val capped = if (size > 6) {
                                        6
                                    } else {
                                        size
                                    }
                                    // For example, 4 entries give 0.4, while 10 entries are capped
                                    // at 6 and give 0.6. An empty entriesLive list gives a width
                                    // of 0.
                                    barWidth = capped * 0.1f
                                }
                            }
                            barData.barWidth = barWidth
                            chart.data = barData
                            chart.invalidate()
                            viewModel = owner.viewModel as TrendViewModel?
                            if (viewModel != null && viewModel.isSelected) {
                                // The flag is cleared before zooming, so the zoom and load run
                                // once per set flag and not on every later delivery.
                                viewModel.isSelected = false
                                val list = viewModel.entriesLive.value as List<*>?
                                // Zoom in so that about six bars fit the view
                                val scale =
                                    list?.let { if (it.size < 6) null else it.size * 0.16666667f }
                                // With 12 entries the scale is 2.0, doubling the x scale so six of
                                // the twelve bars show. Fewer than six entries give null and leave
                                // the zoom as it is.
                                if (scale != null) {
                                    val scaleX = scale as Float
                                    chart.viewPortHandler.refresh(Matrix().apply {
                                        postScale(scaleX, 1f)
                                    }, chart, false)
                                }
                                val viewModel = owner.viewModel as TrendViewModel?
                                if (viewModel != null) {
                                    val list = viewModel.entriesLive.value as List<*>?
                                    val size = list?.size
                                    if (size != null) {
                                        // The index equals the entry count, one past the last
                                        // zero-based position. It is both the load argument and
                                        // the position the posted task receives.
                                        val index = size
                                        val viewModel = owner.viewModel as TrendViewModel?
                                        if (viewModel != null) {
                                            viewModel.launchLoad(null, index)
                                        }
                                        // post defers the task to the chart's message queue, so it
                                        // runs after this callback has set the new data.
                                        chart.post(ChartUpdateTask(chart, index, 0))
                                    }
                                }
                            }
                        }
                    }
                } else {
                    val binding = owner.binding as BarChartScreenBinding?
                    if (binding != null) {
                        val chart = binding.barChart
                        if (chart != null) {
                            // An empty list clears the chart rather than leaving the previous bars
                            // in place.
                            chart.clear()
                        }
                    }
                }
            }
        }
    }
}
