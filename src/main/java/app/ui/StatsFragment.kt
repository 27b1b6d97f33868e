/*
 * Drives a dashboard screen with a bar chart, a pie chart and a two-column grid. setupViews logs
 * analytics, starts AdLoader with a HostCallback while an activity is attached, registers for
 * EventBus events, and either shows the dialog or requests storage permission. It then styles both
 * charts and observes several view-model LiveData sources, with fragment-bound callbacks selected
 * by index. The EventBus registration lasts until onDestroyView. onMessageEvent resets a stale
 * stats record and re-subscribes to it, and onResume refreshes switch state and binds the loaded
 * ad.
 */
package app.ui

import android.graphics.Typeface
import android.os.Looper
import android.text.format.DateUtils
import androidx.recyclerview.widget.GridLayoutManager
import app.R
import mirevel.RewardedPlacement
import app.analytics.AnalyticsLogger
import app.analytics.EventAction
import app.analytics.EventCategory
import app.analytics.EventLabel
import app.binding.DashboardBinding
import app.bootstrap.IapSetup
import app.bootstrap.PermissionResultCallback
import app.chart.ConfigSync as AdLoader
import app.chart.MessageDispatcher
import app.chart.render2.BarValueRenderer
import app.chart.view.MarkerView as ChartMarkerView
import app.chart.view.AxisLabelFormatter as ValueLabelFormatter
import app.chart.view.AxisLabelFormatter
import app.dialog.WidthLimitedDialog
import values.FlagWithTarget as ConfigHolder
import app.strings.StringDecoder
import app.model2.AppConstants
import app.permission.PermissionChecker
import app.permission.PermissionRequests
import app.prefs.booleanPref
import app.recycler.PickerAdapter
import app.util.Ui
import app.viewmodel.MeasureViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.extras.Extras
import app.ui.HostCallback as StatsSetupHandler
import androidx.activity.result.ActivityResultCallback

class StatsFragment : BaseChartFragment<MeasureViewModel, DashboardBinding>(MeasureViewModel::class.java, R.layout.dashboard) {
    /**
     * A new instance is assigned on every showDialog call, so reading it before the first call
     * throws UninitializedPropertyAccessException.
     */
    lateinit var dialog: WidthLimitedDialog
    var adLoader: RewardedPlacement? = null

    @JvmField val delayMillis = 3000.toLong()
    /**
     * The handler is bound to the main looper, so every message it receives reaches the
     * MessageDispatcher on the UI thread.
     */
    @JvmField val handler3 = android.os.Handler(Looper.getMainLooper(), MessageDispatcher(this, 3))
    @JvmField val requestCode = 1110
    /**
     * Registered in a property initializer because registerForActivityResult must run before the
     * fragment is created. The Boolean permission result goes to PermissionResultCallback.
     */
    @JvmField val launcher = registerForActivityResult(PermissionChecker.RequestContract(), PermissionResultCallback(this, 8) as ActivityResultCallback<Boolean>)

    /**
     * Each call builds a fresh dialog with an InputHandler listener and shows it through the child
     * fragment manager. A failure in show, such as showing after state was saved, is printed
     * rather than thrown.
     */
    fun showDialog()  {
        val listener = InputHandler(this)
        dialog = WidthLimitedDialog()
            dialog.listener = listener
        try {
            if (!dialog.isAdded) {
                dialog.show(childFragmentManager, null)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
    override fun setupViews() : Unit {
        AnalyticsLogger.logEvent2(
            Extras.StringDecoder.decode(""),
            null,
            EventCategory.EVENT,
            EventAction.EVENT
        )
        // activity is null while the fragment is detached, so the second analytics event and the
        // AdLoader launch are then skipped.
        val context = activity
        if (context != null) {
            AnalyticsLogger.logWithFrom(
                Extras.StringDecoder.decode(""),
                EventCategory.EVENT,
                EventAction.EVENT,
                EventLabel.M
            )
            AdLoader.launchWithCallback(IapSetup.getBillingFlag(), context, Extras.StringDecoder.decode(""), StatsSetupHandler(this, 1))
        }
        // Registering the same subscriber twice throws, so this call must stay balanced by the
        // unregister in onDestroyView.
        EventBus.getDefault().register(this)

        // Bound to this fragment's lifecycle, so the callback is removed automatically when the
        // fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, BackPressCallback(this, 4))
        if (!PermissionChecker.hasStoragePermission) {
            // The delegated value is read from preferences when accessed. Its default is false, so
            // without a stored value the permission request is launched instead of the dialog.
            val b by Ui.booleanPref(Extras.StringDecoder.decode(""), false)
            if (b) {
                showDialog()
            } else {
                try {
                    launcher.launch(PermissionRequests.ActionRequest)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

            }
        }

        // Dragging is enabled while scaling is off; x-axis labels are hidden and the right axis is
        // disabled. Passing true to setLabelCount forces exactly five evenly spaced left-axis
        // labels. The block returns the chart, or null when there is no binding.
        val barChart = binding?.barChart?.also { chart ->
            chart.renderer = BarValueRenderer(chart, chart.animator, chart.viewPortHandler)
            chart.description.isEnabled = false
            chart.setDragEnabled(true)
            chart.setNoDataText("")
            chart.setDrawGridBackground(false)
            chart.setTouchEnabled(true)
            chart.setScaleEnabled(false)
            chart.legend.isEnabled = false
            val xAxis = chart.xAxis
            xAxis.gridCount = 2
            xAxis.textColor = Ui.getColor(2131099763)
            xAxis.valueFormatter = AxisLabelFormatter(viewModel, 3)
            xAxis.setDrawLabels(false)
            xAxis.setDrawGridLines(false)
            xAxis.setLabelCount(6, false)
            val axisLeft = chart.axisLeft
            axisLeft.textColor = Ui.getColor(2131099763)
            axisLeft.setLabelCount(5, true)
            axisLeft.setDrawLabels(true)
            axisLeft.createDashEffect()
            axisLeft.setDrawGridLines(false)
            axisLeft.setFixed()
            chart.axisRight.isEnabled = false
            chart.setOnChartValueSelectedListener(InputHandler(this))
        }
        // The marker is only attached when a chart exists; setChartView gives the marker the chart
        // it draws over.
        if (barChart != null) {
            val markerContext = Ui.appContext()
            val marker = ChartMarkerView(markerContext, viewModel)
            marker.setChartView(barChart)
            barChart.marker = marker
        }

        viewModel?.chartData?.observe(this, FunctionObserver(4, LambdaDispatcher(this, 4)))
        // The hole covers 60 percent of the pie radius, and the transparent ring is made invisible
        // with alpha 0. Touch is disabled, so the pie is display-only.
        binding?.pieChart?.apply {
            clear()
            setCenterTextSize(11f)
            setCenterTextTypeface(Typeface.DEFAULT_BOLD)
            setCenterTextColor(Ui.getColor(R.color.bottom_text))
            description.isEnabled = false
            setTouchEnabled(false)
            legend.isEnabled = false
            isDrawHoleEnabled = true
            setHoleRadius(60f)
            setHoleColor(Ui.getColor(R.color.widget_background_start))
            setTransparentCircleColor(Ui.getColor(R.color.widget_background_start))
            setTransparentCircleAlpha(0)
            setExtraLeftOffset(0f)
            setExtraTopOffset(10f)
            setExtraRightOffset(0f)
            setExtraBottomOffset(10f)
        }

        viewModel?.let { vm ->
            vm.recentRecords.observe(this, FunctionObserver(4, ChartUpdateCallback(this, vm, 2)))
        }


        // Each ClickActionListener receives a different index, from 0 to 4, so one listener type
        // can tell the five views apart.
        binding?.run {
            iconView.setOnClickListener(ClickActionListener(this@StatsFragment, 0))


            val list = recyclerView
            val listContext = list.context
            list.layoutManager = GridLayoutManager(listContext, 2)
            list.adapter = PickerAdapter(4)


    titleText.setOnClickListener(ClickActionListener(this@StatsFragment, 1))

    valueText.setOnClickListener(ClickActionListener(this@StatsFragment, 2))


    leftColumn.setOnClickListener(ClickActionListener(this@StatsFragment, 3))


    rightColumn.setOnClickListener(ClickActionListener(this@StatsFragment, 4))


            list.layoutManager = GridLayoutManager(list.context, 2)

            list.adapter = PickerAdapter(4)

        }

        // Observers use the fragment as lifecycle owner. latestRecord is handled by
        // ViewModelAction index 0 and listRecords by index 1.
        viewModel?.run {
            (this).setPageSize(AppConstants.STATS)


            pageLimit = 10
            latestRecord.observe(
                this@StatsFragment,
                FunctionObserver(
                    4,
                    ViewModelAction(this, 0)

                )
            )


            val rangeCallback = ViewModelAction(this, 1)


            listRecords.observe(
                 this@StatsFragment,
                FunctionObserver(4, rangeCallback)

            )
        }


    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Balances the register in setupViews, so no events are delivered after the view is gone.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread. Only events whose target is AppConstants.STATS are handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(data: ConfigHolder) {


        if (data.target == AppConstants.STATS) {
            // A missing record yields 0L, which DateUtils.isToday rejects, so the reset path runs.
            // For example, a record stamped yesterday with index 5 is written back with index 0,
            // while a record already at 0 is not rewritten.
            val timestamp = viewModel?.latestRecord?.value?.timestamp ?: 0L
            if (!(DateUtils.isToday(timestamp)) ) {
                // The stored record is not from today: reset its count
                val record = IapSetup.getDatabase().statsDao.getLatest()
                if (record.index != 0) {
                    record.index = 0
                    IapSetup.getDatabase().statsDao.update(record)
                }
                viewModel?.let { vm ->
                    if (vm.latestRecord.hasObservers()) {
                        // The fragment's observers are detached from the old LiveData before it is
                        // replaced, so only the new source, handled by action index 2, drives
                        // updates.
                        vm.latestRecord.removeObservers(this)
                    }
                    vm.latestRecord = IapSetup.getDatabase().statsDao.observeLatest()
                    vm.latestRecord.observe(this, FunctionObserver(4, ViewModelAction(vm, 2)))
                }
            }
        }
    }


    override fun onResume() {
        super.onResume()
        viewModel?.run {
            // Re-read on every resume so that preference changes made elsewhere appear. The cast
            // throws if load returns anything other than a Boolean.
            firstSwitch.value = firstSwitchPref.load() as Boolean
            secondSwitch.value = secondSwitchPref.load() as Boolean
        }
        // The banner is shown only once it is ready and storage permission is granted
        val ad = adLoader?.takeIf { it.isFresh() && PermissionChecker.hasStoragePermission }
        if (ad != null) {
            // The container is null when the binding is gone, and binding is then skipped.
            val container = binding?.includedItem?.container
            if (container != null) {
                AdLoader.bind(ad, container)
            }
        }
    }

}
