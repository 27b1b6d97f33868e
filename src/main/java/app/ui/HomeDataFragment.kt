/*
 * Runs a dashboard screen for water records. setupViews wires click listeners and two lists,
 * styles a pie chart and a bar chart, and attaches LiveData observers. Those observers hand
 * results to ChartDataFunction, or to ChartUpdateCallback kind 3 for the pie chart. It also starts
 * a one-off record refresh and a reload loop that repeats every minute. An EventBus subscription,
 * registered in onCreate and dropped in onDestroy, reloads records when a WATER message arrives.
 * onPause and onResume pause and resume the running animations.
 */
package app.ui

import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AnalyticsLogger
import app.analytics.EventAction
import app.analytics.EventCategory
import app.binding.DashboardWaterBinding
import app.binding2.AppContextHolder
import app.chart.MessageDispatcher
import app.chart.render2.BarValueRenderer
import app.chart.render2.ValueLabelFormatter
import app.chart.view.AxisLabelFormatter
import app.chart.view.MarkerView as ValueMarkerView
import ad.data.RecordRepository
import app.db.migrations.HealthDataStore
import app.model2.AppConstants
import app.recycler.MenuAdapter
import app.recycler.PickerAdapter
import app.strings.StringDecoder
import app.strings.StringDecoder as StringCodec
import app.viewmodel.BloodPressureHistoryViewModel
import com.ixvelio.bloodpressure.health.R
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import values.FlagWithTarget

/**
 * BaseTimerFragment receives the view-model class and the layout and supplies viewModel and
 * binding. Both are read through nullable casts here, so any block whose value is missing is
 * skipped.
 */
class HomeDataFragment :
    BaseTimerFragment<BloodPressureHistoryViewModel, DashboardWaterBinding>(
        BloodPressureHistoryViewModel::class.java, R.layout.dashboard_water
    ) {
    /**
     * Messages on this handler run on the main thread and go through MessageDispatcher with kind
     * 5.
     */
    @JvmField
    val uiHandler: Handler =
        Handler(Looper.getMainLooper(), MessageDispatcher(this, 5))

    @JvmField
    val refreshDelayMillis = 3_000L

    @JvmField
    val requestCode = 1110

    // The delayed-refresh message on uiHandler goes by this code.
    val pageCode: Int
        get() = requestCode

    /**
     * Click listeners share ActivityClickListener with indexes 0 to 3. Observers share
     * FunctionObserver(5, …) wrapping ChartDataFunction 0 to 3 or ChartUpdateCallback kind 3.
     * Every observer uses the fragment as lifecycle owner, so each stops when the fragment is
     * destroyed.
     */
    public override fun setupViews() {
        binding?.let { bd ->
            listOf(bd.imageB, bd.imageA).forEach { view ->
                view.setOnClickListener(ActivityClickListener(this, 0))
            }

            bd.labelA.setOnClickListener(ActivityClickListener(this, 1))

            bd.recyclerTop.apply {
                layoutManager = LinearLayoutManager(context)
                // MenuAdapter receives the view-model, which is null if the cast fails.
                adapter = MenuAdapter(viewModel as BloodPressureHistoryViewModel?)
            }

            bd.columnA.setOnClickListener(ActivityClickListener(this, 2))

            bd.columnB.setOnClickListener(ActivityClickListener(this, 3))
            bd.recyclerBottom.apply {
                // Two columns per row.
                layoutManager = GridLayoutManager(context, 2)
                adapter = PickerAdapter(4)
            }
        }

        (viewModel as? BloodPressureHistoryViewModel)?.apply {
            loadingLiveData2.observe(this@HomeDataFragment, FunctionObserver(5, ChartDataFunction(this@HomeDataFragment, 0)))

            chartLiveData.observe(this@HomeDataFragment, FunctionObserver(5, ChartDataFunction(this@HomeDataFragment, 1)))

            // Only records with the WATER code are observed, so changes to other record types
            // don't reach this observer.
            val recordRepository = HealthDataStore.sharedContainer.recordRepository.dao
            recordRepository.getRecordsLiveData(*intArrayOf(AppConstants.WATER.code)).observe(
                this@HomeDataFragment, FunctionObserver(5, ChartDataFunction(this@HomeDataFragment, 2))
            )

            // refreshRecords runs in viewModelScope, so it is tied to the view-model's life rather
            // than the fragment's.
            viewModelScope.launch {
                refreshRecords()
            }

            loadData(AppConstants.WATER)

            limit = 10

            // This is the fragment's lifecycleScope, not the view-model's, so
            // PeriodicRefreshTask's endless loop is cancelled when the fragment is destroyed.
            lifecycleScope.launch {
                PeriodicRefreshTask(this@HomeDataFragment).run()
            }
        }

        (binding as? DashboardWaterBinding)?.pieChart?.apply {
            clear()
            setCenterTextSize(11f)

            setCenterTextTypeface(Typeface.DEFAULT_BOLD)

            setCenterTextColor(AppContextHolder.getColor(R.color.p_2))
            description.isEnabled = false
            // With touch off, the pie chart only displays data and never reacts to taps.
            setTouchEnabled(false)
            legend.isEnabled = false
            isDrawHoleEnabled = true
            // The hole covers 60 percent of the radius. The transparent ring gets the hole's
            // colour and alpha 0, so no ring shows.
            holeRadius = 60f
            setHoleColor(AppContextHolder.getColor(R.color._el))
            setTransparentCircleColor(AppContextHolder.getColor(R.color._el))
            setTransparentCircleAlpha(0)
            setExtraLeftOffset(0f)
            setExtraTopOffset(10f)
            setExtraRightOffset(0f)
            setExtraBottomOffset(10f)
        }

        (viewModel as? BloodPressureHistoryViewModel)?.apply {
            // ChartUpdateCallback kind 3 puts each posted PieDataSet into this pie chart and sets
            // its centre text from the view-model.
            messageLiveData.observe(this@HomeDataFragment, FunctionObserver(5, ChartUpdateCallback(this@HomeDataFragment, this, 3)))
        }

        (binding as? DashboardWaterBinding)?.barChart?.apply {
            // The renderer shares the chart's animator and viewport handler, so animation and
            // scrolling still apply to the custom drawing.
            setRenderer(
                BarValueRenderer(
                    this, animator, viewPortHandler
                )
            )
            description.isEnabled = false
            // Dragging is on but scaling is off, so the user can scroll the bars but not zoom.
            setDragEnabled(true)
            setNoDataText("")
            setDrawGridBackground(false)
            setTouchEnabled(true)
            setScaleEnabled(false)
            legend.isEnabled = false

            xAxis.apply {
                gridCount = 2
                textColor = AppContextHolder.getColor(R.color.p_3)
                valueFormatter = AxisLabelFormatter(viewModel as ValueLabelFormatter?, 3)
                setDrawLabels(false)
                setDrawGridLines(false)
                setLabelCount(6, false)
            }

            axisLeft.apply {
                textColor = AppContextHolder.getColor(R.color.p_3)
                // Passing true forces exactly 5 left-axis labels, spaced evenly from the axis
                // minimum to its maximum.
                setLabelCount(5, true)
                setDrawLabels(true)
                createDashEffect()
                setDrawGridLines(false)
                setFixed()
            }

            axisRight.isEnabled = false

            // Tapping a bar sends the selection to RefreshCallback.
            setOnChartValueSelectedListener(RefreshCallback(this@HomeDataFragment))
        }?.let { chart ->
            val context = AppContextHolder.getContext()
            // This runs only when barChart exists, because apply returns the chart and the
            // safe-call let skips a null. The marker reads its labels from the view-model.
            val markerView = ValueMarkerView(context, viewModel as ValueLabelFormatter?)
            markerView.setChartView(chart)
            chart.setMarker(markerView)
        }

        (viewModel as? BloodPressureHistoryViewModel)?.errorLiveData?.apply {
            // Errors go to ChartDataFunction index 3.
            observe(this@HomeDataFragment, FunctionObserver(5, ChartDataFunction(this@HomeDataFragment, 3)))
        }

        (activity as? ComponentActivity)?.onBackPressedDispatcher?.addCallback(
            this, BackPressCallback(this, 5)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pairs with the unregister in onDestroy. EventBus needs at least one @Subscribe method on
        // the class, which onMessageEvent supplies.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread. Only messages whose target is WATER trigger a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(healthDataProMessage: FlagWithTarget) {
        if (healthDataProMessage.target == AppConstants.WATER) {
            (viewModel as? BloodPressureHistoryViewModel)?.apply {
                viewModelScope.launch {
                    refreshRecords()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The view-model animator is paused only when it is running, so the isPaused check in
        // onResume resumes exactly what was paused here.
        if ((viewModel as? BloodPressureHistoryViewModel)?.valueAnimator != null && (viewModel as? BloodPressureHistoryViewModel)?.valueAnimator!!.isRunning) {
            (viewModel as? BloodPressureHistoryViewModel)?.valueAnimator!!.pause()
        }
        (binding as? DashboardWaterBinding)?.waterCup?.animator?.pause()
    }

    /**
     * Logs the screen, resumes paused animations and republishes the stored display flags.
     */
    override fun onResume() {
        super.onResume()
        AnalyticsLogger.logScreen(
            StringCodec.decode(""),
            null,
            EventCategory.CATEGORY,
            EventAction.ACTION,
        )

        if ((viewModel as? BloodPressureHistoryViewModel)?.valueAnimator != null && (viewModel as? BloodPressureHistoryViewModel)?.valueAnimator!!.isPaused) {
            (viewModel as? BloodPressureHistoryViewModel)?.valueAnimator!!.resume()
        }
        (binding as? DashboardWaterBinding)?.waterCup?.animator?.resume()

        (viewModel as? BloodPressureHistoryViewModel)?.apply {
            // The flags are re-read on every resume, so values stored while the screen was in the
            // background reach their observers.
            showFlagLiveData.value = showFlagPref.load() as Boolean
            hideFlagLiveData.value = hideFlagPref.load() as Boolean
        }
    }
}
