/*
 * Sets up a bar chart screen backed by TrendViewModel. It configures the chart, its axes, marker
 * and selection listener, and wires the back, record, history and unit buttons and a record list.
 * The view model's entries, state and error LiveData reach BmiChartDataCallback instances that
 * differ only by kind. On each resume it logs whether countBmiRecords found any rows and reloads a
 * flag from the view model's preference. openRecord starts BmiRecordActivity through a launcher
 * registered at construction, so results come back to ResultCallback kind 6.
 */
package app.ui

import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvelio.bloodpressure.health.view.activity.BmiRecordActivity
import app.recycler.MenuAdapter
import app.chart.MessageDispatcher as TimerCallback
import app.analytics.EventLogger
import app.analytics.LogChannel
import app.analytics.LogPriority
import app.analytics.RecordState
import app.binding.BarChartScreenBinding
import app.binding.BiddingBridge as SelectionDispatcher
import app.chart.view.MarkerView as BmiMarkerView
import app.chart.render2.ValueLabelFormatter as ChartDataSource
import app.chart.render2.BarValueRenderer as RoundedBarRenderer
import app.common.ResultCallback
import app.db.migrations.HealthDataStore as AppDatabase
import app.entity.BodyMetrics
import app.chart.view.AxisLabelFormatter as AxisFormatter
import app.res.ResourceHelper
import app.strings.StringDecoder
import app.viewmodel.TrendViewModel

class ChartFragment : BaseTimerFragment<TrendViewModel, BarChartScreenBinding>(TrendViewModel::class.java, 2131558833) {

    override fun setupViews() {
        // Chart styling needs both the binding and its chart, while the marker below needs only
        // the chart.
        val c = binding as BarChartScreenBinding?
        val chart = c?.barChart
        if (c != null && chart != null) {
            chart.let {
                // The custom renderer reuses the chart's own animator and viewport handler, so its
                // drawing follows the chart's animation and pan state.
                chart.setRenderer(RoundedBarRenderer(it,
                    it.animator,
                    it.viewPortHandler))
                chart.description.isEnabled = false
                chart.setDragEnabled(true)
                chart.setNoDataText("")
                chart.setDrawGridBackground(false)
                chart.setTouchEnabled(true)
                // Dragging and touch stay on while scaling is off, so bars can be panned and
                // tapped but not zoomed.
                chart.setScaleEnabled(false)
                chart.legend.isEnabled = false
                chart.xAxis.let {
                    it.gridCount = 2
                    it.textColor = ResourceHelper.color(2131099880)
                    // The view model is handed to the formatter as its label source, even though x
                    // labels are hidden just below.
                    it.valueFormatter =
                        AxisFormatter(
                            (viewModel as ChartDataSource?),
                        3)
                    it.setDrawLabels(false)
                    it.setDrawGridLines(false)
                }

                chart.axisLeft.let { yAxis ->
                    yAxis.textColor = ResourceHelper.color(2131099880)
                    // With force set to true, exactly five labels are spaced evenly between the
                    // axis minimum and maximum instead of at rounded steps.
                    yAxis.setLabelCount(5, true)
                    yAxis.setDrawLabels(true)
                    yAxis.createDashEffect()
                    yAxis.setDrawGridLines(false)
                    yAxis.setFixed()
                }
                chart.axisRight.isEnabled = false
                chart.setOnChartValueSelectedListener(SelectionDispatcher(this, 27))
            }
        }

        if (chart != null) {
            // The marker gets the same view model as its data source and is attached to this chart
            // before being set on it.
            val marker = BmiMarkerView(ResourceHelper.context(),
                viewModel as ChartDataSource?)
            marker.setChartView(chart)
            chart.setMarker(marker)
        }
        (viewModel as TrendViewModel?)?.errorData?.observe(
            this,
            FunctionObserver(1, BmiChartDataCallback(this, 2))
        )

        // Registering with this fragment as lifecycle owner removes the back callback
        // automatically when the fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, BackPressCallback(this, 0))
        // One listener class serves all four buttons; kinds 0, 1, 2 and 3 tell the back, record,
        // history and unit buttons apart.
        c?.backButton?.setOnClickListener(BmiChartClickListener(this, 0))
        c?.recordButton?.setOnClickListener(BmiChartClickListener(this, 1))
        c?.historyButton?.setOnClickListener(BmiChartClickListener(this, 2))
        c?.recordList?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = MenuAdapter(viewModel as TrendViewModel?)
        }
        c?.unitButton?.setOnClickListener(BmiChartClickListener(this, 3))

        (viewModel as TrendViewModel?)?.let { vm ->
            vm.entriesLive.observe(
                this,
                FunctionObserver(1, BmiChartDataCallback(this, 0))
            )
            // Entries use callback kind 0, state kind 1 and errors kind 2, so one callback class
            // handles all three streams.
            vm.stateData.observe(
                this,
                FunctionObserver(1, BmiChartDataCallback(this, 1))
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // The count runs only when a view model exists; with a null view model the else branch
        // logs HAS_RECORDS without counting.
        if (viewModel as TrendViewModel? != null
            && AppDatabase.getInstance().bmiRepository.dao.countBmiRecords() == 0) {
            EventLogger.logStateEvent(
                StringDecoder.decode(""),
                LogChannel.MAIN,
                LogPriority.NORMAL,
                RecordState.EMPTY
            )
        } else {
            EventLogger.logStateEvent(
                StringDecoder.decode(""),
                LogChannel.MAIN,
                LogPriority.NORMAL,
                RecordState.HAS_RECORDS
            )
        }
        (viewModel as TrendViewModel?)?.let { vm ->
            vm.flagData.value = vm.preference.load() as Boolean
        }
    }

    val timeoutMs = 3000L
    val requestCode = 291
    /**
     * Messages to handler2 are handled on the main thread by TimerCallback kind 2.
     */
    val handler2 = Handler(
        Looper.getMainLooper(),
        TimerCallback(this, 2)
    )
    fun openRecord(model: BodyMetrics?) {
        // activity is null while the fragment is detached, and then nothing is launched.
        val context = activity
        if (context != null) {
            val intent = Intent(context, BmiRecordActivity::class.java)
            // Intent.putExtra returns the same Intent and never null. The event is therefore
            // logged only for a null model, and the activity is launched either way.
            if (model == null || intent.putExtra(StringDecoder.decode(""), model) == null){
                EventLogger.logEvent(
                    StringDecoder.decode(""),
                    null,
                    LogChannel.MAIN,
                    LogPriority.NORMAL
                )
            }
            launcher.launch(intent)
        }
    }

    /**
     * This is a property initializer, so registration happens during construction, before the
     * fragment is created, as registerForActivityResult requires.
     */
    val launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ResultCallback(this, 6) as ActivityResultCallback<ActivityResult>
        )

}
