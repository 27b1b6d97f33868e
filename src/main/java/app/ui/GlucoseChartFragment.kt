/*
 * Glucose chart screen. setupViews styles the line chart, wires three click targets and two lists,
 * observes the view model's recordsData, and starts a load keyed by a stored preference value. The
 * same load runs again whenever an IntValue event arrives on the EventBus; the registration in
 * setupViews is paired with unregister in onDestroy. onResume logs whether the record table is
 * empty and reloads flagData from its preference.
 */
package app.ui

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.LineChartScreenBinding
import app.binding2.AppContextHolder
import app.bootstrap.IapSetup
import app.chart.render2.LineValueRenderer
import app.chart.view.AxisLabelFormatter
import app.recycler.ListItemBinder
import app.recycler.SpannedTextAdapter
import app.ui2.BindingAdapter
import app.viewmodel.GlucoseChartViewModel
import app.analytics.AnalyticsLogger
import app.analytics.EventAction
import app.analytics.EventType
import app.analytics.EventCategory
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import values.IntValue
import app.strings.StringDecoder
import app.extras.Extras

class GlucoseChartFragment : BaseChartFragment<GlucoseChartViewModel, LineChartScreenBinding>(GlucoseChartViewModel::class.java, 2131558834) {

    override fun setupViews() {
        // Without the matching unregister in onDestroy, the bus would keep a reference to the
        // destroyed fragment and still call onMessageEvent.
        EventBus.getDefault().register(this)
        val binding = binding as LineChartScreenBinding?
        if (binding != null) {
            val chart = binding.lineChart
            if (chart != null) {
                // The custom renderer is given the chart's own animator and viewport handler, so
                // it draws within the chart's current transform.
                chart.renderer = LineValueRenderer(
                    chart,
                    chart.animator,
                    chart.viewPortHandler
                )
                chart.description.isEnabled = false
                chart.setNoDataText("")
                chart.isDragEnabled = true
                chart.setTouchEnabled(true)
                // Scaling is off while dragging stays on, so the user pans along the x axis at a
                // fixed zoom. The data callback sets that zoom directly.
                chart.setScaleEnabled(false)
                chart.legend.isEnabled = false

                val axis = chart.axisLeft
                axis.setDrawLabels(false)
                axis.setDrawGridLines(false)
                axis.textColor = ContextCompat.getColor(
                    AppContextHolder.context!!,
                    2131099880
                )
                axis.setLabelCount(5, true)
                chart.axisRight.isEnabled = false

                val xAxis = chart.xAxis
                xAxis.gridColor = ContextCompat.getColor(
                    AppContextHolder.context!!,
                    2131099823
                )
                // The formatter reads x labels from the view model's repository and receives null
                // if the view model is absent.
                xAxis.valueFormatter = AxisLabelFormatter(
                    (viewModel as GlucoseChartViewModel?)?.repository,
                    2
                )
                xAxis.textColor = ContextCompat.getColor(
                    AppContextHolder.context!!,
                    2131099880
                )
                // A count of 2 unforced lets the library choose label positions near that count.
                xAxis.setLabelCount(2, false)
                xAxis.setDrawLabels(true)
                xAxis.setDrawGridLines(false)
                chart.setOnChartValueSelectedListener(ActionHandler(this))
            }
        }
        val recordsData = (viewModel as GlucoseChartViewModel?)?.recordsData
        if (recordsData != null) {
            // recordsData updates reach LambdaDispatcher code 0 through the observer. Observing
            // with the fragment as owner stops delivery once the fragment is destroyed.
            val lambdaDispatcher = LambdaDispatcher(this, 0)
            val observer = TypedFunctionObserver(2, lambdaDispatcher)
            recordsData.observe(this, observer)
        }
        val unitText = binding?.unitText
        if (unitText != null) {
            // The three click targets share ClickHandler and are told apart by codes 0, 1 and 2.
            unitText.setOnClickListener(ClickHandler(this, 0))
        }
        val valueText = binding?.valueText
        if (valueText != null) {
            valueText.setOnClickListener(ClickHandler(this, 1))
        }
        val listView = binding?.listView
        if (listView != null) {
            // Orientation 0 is horizontal, so this list scrolls sideways. Stable ids let
            // RecyclerView keep row identity across updates.
            listView.layoutManager = LinearLayoutManager(listView.context, 0, false)
            val adapter: BindingAdapter = SpannedTextAdapter(6)
            adapter.enableStableIds()
            listView.adapter = adapter
        }
        val secondListView = binding?.secondListView
        if (secondListView != null) {
            secondListView.layoutManager = LinearLayoutManager(secondListView.context)
            secondListView.adapter = ListItemBinder(viewModel as GlucoseChartViewModel?)
        }
        val legendLayout = binding?.legendLayout
        if (legendLayout != null) {
            legendLayout.setOnClickListener(ClickHandler(this, 2))
        }
        val viewModel = viewModel as GlucoseChartViewModel?
        if (viewModel != null) {
            // Starts the view model's LoadRecordsTask with the stored preference value;
            // onMessageEvent repeats this same call.
            viewModel.deleteRecord((viewModel.preference.load() as Number).toLong())
        }
        val activity = activity
        if (activity != null) {
            val dispatcher = activity.onBackPressedDispatcher
            if (dispatcher != null) {
                // With the fragment as lifecycle owner, the back callback is removed when the
                // fragment is destroyed.
                dispatcher.addCallback(this, BackPressCallback(this, 1))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Any posted IntValue reruns the load; the event's value itself is never read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: IntValue) {
        val viewModel = viewModel as GlucoseChartViewModel?
        if (viewModel != null) {
            viewModel.deleteRecord((viewModel.preference.load() as Number).toLong())
        }
    }

    override fun onResume() {
        super.onResume()
        // EMPTY is logged only when the view model exists and the record table has zero rows. A
        // null view model falls through to NON_EMPTY.
        if ((viewModel as GlucoseChartViewModel?) != null &&
            IapSetup.getNetworkComponent().recordRepo.recordDao.count() == 0
        ) {
            val logEvent = Extras.StringDecoder.decode("")
            AnalyticsLogger.logWithType(logEvent, EventCategory.DEFAULT, EventAction.DEFAULT, EventType.EMPTY)
        } else {
            val logEvent = Extras.StringDecoder.decode("")
            AnalyticsLogger.logWithType(logEvent, EventCategory.DEFAULT, EventAction.DEFAULT, EventType.NON_EMPTY)
        }
        val viewModel = viewModel as GlucoseChartViewModel?
        if (viewModel != null) {
            // Re-read on each resume, so a flag saved while the screen was away, for instance by
            // onCountChanged, shows when it returns.
            viewModel.flagData.value = viewModel.flagPreference.load() as Boolean
        }
    }
}
