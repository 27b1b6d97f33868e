/*
 * Sets up the dashboard screen. It configures a bar chart and a pie chart, observes view-model
 * LiveData, fills two recycler lists and registers click and back-press callbacks. In setupViews,
 * the view model gets a limit and default range and loads. When the activity has an intent, a
 * Session from that intent may replace rangeData before StatsLoader is launched. onResume logs an
 * analytics event, binds a rewarded placement into the header only when it reports fresh, and
 * re-reads two boolean preferences into LiveData.
 */
package app.ui

import mirevel.RewardedPlacement
import app.analytics.AnalyticsLogger
import app.analytics.EventAction
import app.analytics.EventType
import app.analytics.EventCategory
import app.analytics.EventLabel
import app.binding.BiddingBridge
import app.binding.MainContentBinding
import app.chart.render2.BarValueRenderer
import app.chart.render2.ValueLabelFormatter
import app.chart.view.AxisLabelFormatter
import app.bootstrap.IapSetup
import app.binding2.AppContextHolder
import app.entity.Session
import app.chart.ConfigSync
import app.model2.AppConstants
import app.recycler.PickerAdapter
import app.strings.StringDecoder
import app.viewmodel.BaseChartViewModel
import app.viewmodel.CountViewModel
import app.viewmodel.DashboardViewModel
import app.viewmodel.StatsLoader
import android.graphics.Typeface
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvelio.bloodpressure.health.R
import com.github.mikephil.charting.charts.BarChart
import kotlinx.coroutines.launch
import app.ui.HostCallback as ChartDataModel

class DashboardFragment : BaseChartFragment<DashboardViewModel, MainContentBinding>(
    viewModelClass = DashboardViewModel::class.java, layoutResId = R.layout.fragment_dashboard
) {

    /**
     * Starts as null; onResume uses it only when it is non-null and isFresh() returns true.
     */
    var bannerAd : RewardedPlacement? = null

    private fun setupBarChart() {
        // Returns early when the binding is gone, so nothing is configured on a missing view.
        val lineChart: BarChart = binding?.barChart ?: return
        val animator = lineChart.animator
        val viewPort = lineChart.viewPortHandler
        // The custom renderer is built from this same chart's animator and viewport handler, so it
        // draws with the chart's own animation and bounds.
        lineChart.renderer = BarValueRenderer(lineChart, animator, viewPort)

        lineChart.description.isEnabled = false
        lineChart.isDragEnabled = true
        lineChart.setNoDataText("")
        lineChart.setDrawGridBackground(false)
        lineChart.setTouchEnabled(true)
        // Dragging is on but scaling is off, so the user can pan without zooming.
        lineChart.setScaleEnabled(false)
        lineChart.legend.isEnabled = false


        val xA = lineChart.xAxis
        xA.gridCount = 2
        xA.textColor = AppContextHolder.getColor(R.color.dark_text)
        // The cast throws ClassCastException if the view model does not implement
        // ValueLabelFormatter.
        xA.valueFormatter = AxisLabelFormatter(viewModel as ValueLabelFormatter, 3);
        // X-axis labels are turned off, so the formatter and label count set here show only if
        // labels are drawn.
        xA.setDrawLabels(false)
        xA.setDrawGridLines(false)
        xA.setLabelCount(6, false)

        val yAxisLeftComponent = lineChart.axisLeft
        yAxisLeftComponent.textColor = AppContextHolder.getColor(R.color.dark_text)
        // Passing true forces exactly five evenly spaced labels on the left axis.
        yAxisLeftComponent.setLabelCount(5, true);
        yAxisLeftComponent.setDrawLabels(true)
        yAxisLeftComponent.createDashEffect()
        yAxisLeftComponent.setDrawGridLines(false)
        yAxisLeftComponent.setFixed()

        val yAxisRightComponent = lineChart.axisRight
        // With the right axis disabled, only the left axis shows values.
        yAxisRightComponent.isEnabled = false

        lineChart.setOnChartValueSelectedListener(BiddingBridge(this, 29))
    }

    private fun setupPieChart() {

        // Every call below is null-safe, so a missing binding turns this method into a no-op.
        val chart = binding?.pieChart
        chart?.clear()
        chart?.setCenterTextSize(11f)
        chart?.setCenterTextTypeface(Typeface.DEFAULT_BOLD)
        chart?.setCenterTextColor(
            AppContextHolder.getColor(R.color.colorAccent)
        )

        chart?.description?.isEnabled = false
        chart?.setTouchEnabled(false)
        chart?.legend?.isEnabled = false
        chart?.isDrawHoleEnabled = true

        // In the charting library, the hole radius is a percentage of the pie radius, so 60 leaves
        // an outer ring of 40 percent.
        chart?.holeRadius = 60f

        chart?.setHoleColor(
            AppContextHolder.getColor(
                R.color.colorRefreshContainer
            )
        )


        chart?.setTransparentCircleColor(
            AppContextHolder.getColor(R.color.colorRefreshContainer)
        );

        // An alpha of 0 makes the transparent circle invisible, whatever color was set just above.
        chart?.setTransparentCircleAlpha(0);

        chart?.setExtraLeftOffset(0f)
        chart?.setExtraTopOffset(10f)
        chart?.setExtraRightOffset(0f)
        chart?.setExtraBottomOffset(10f)

    }


    override fun setupViews() {


        // A second callback is added at the end of this method. The dispatcher tries the most
        // recently added enabled callback first, so that later one takes precedence.
        activity?.onBackPressedDispatcher?.addCallback(this, ResetBackCallback(this, 0))

        setupBarChart()

        (viewModel as? DashboardViewModel)?.labelsData?.observe(this, FunctionObserver(6, LambdaDispatcher(this, 5)))

        setupPieChart()

        (viewModel as? CountViewModel)?.let {
            it.messageLiveData.observe(
                this, FunctionObserver(6, ChartUpdateCallback(this, it, 4))
            )
        }

        (viewModel as? DashboardViewModel)?.let {
            val a2 = activity
            val intent2 = a2?.intent

            // The limit and range are set before load(), so the first load uses them.
            it.limit = 10
            it.setRange(AppConstants.RANGE_DEFAULT)
            it.load()

            // The extra is used only when it is a Session. Any other type, or no extra, leaves
            // rangeData unchanged.
            intent2?.let { data ->
                val obj = data.getSerializableExtra(StringDecoder.decode(""))
                var obj2: Session? = null
                if (obj is Session) {
                    obj2 = obj as Session?
                }

                obj2?.let { session ->
                    it.rangeData.value = session
                }

                // StatsLoader runs only when the activity has an intent, after rangeData may have
                // been replaced.
                it.viewModelScope.launch(block = StatsLoader(it))
            }
        }


        binding?.itemsList?.apply {
            // Lays the items out in a two-column grid.
            layoutManager = GridLayoutManager(this.context, 2)

            adapter = PickerAdapter(4)
        }

        binding?.iconView?.setOnClickListener(EventClickListener(this, 0))
        binding?.rootLayout?.setOnClickListener(EventClickListener(this, 1))
        binding?.buttonsLayout?.setOnClickListener(EventClickListener(this, 2))



        binding?.recordsList?.apply {
            layoutManager = LinearLayoutManager(this.context)
            // The cast throws if the view model is not a BaseChartViewModel.
            adapter = PickerAdapter(viewModel as BaseChartViewModel)
        }

        activity?.let {

            // The event is logged and the config launch below runs only while the fragment is
            // attached to an activity.
            AnalyticsLogger.logWithFrom(StringDecoder.decode(""),
                EventCategory.DEFAULT,
                EventAction.DEFAULT,
                EventLabel.DASHBOARD)

            // The call passes the cache component, the host activity and a HostCallback bound to
            // this fragment.
            ConfigSync.launchWithCallback(IapSetup.cacheComponent, it, StringDecoder.decode(""), ChartDataModel(this, 2));


        }

        activity?.onBackPressedDispatcher?.addCallback(this, ResetBackCallback(this, 1))
    }

    override fun onResume() {
        super.onResume()
        AnalyticsLogger.logWithType(StringDecoder.decode(""),
            EventCategory.DEFAULT,
            EventAction.DEFAULT,
            EventType.DASHBOARD)
        // takeIf yields null for a placement that is not fresh, so the header receives an ad only
        // when one exists and is fresh.
        val ba = bannerAd?.takeIf { it.isFresh() }
        if(ba != null) {
            binding?.includedHeader?.rootLayout?.let { ConfigSync.bind(ba, it) }
        }


        (viewModel as? DashboardViewModel)?.let {

            // The values are re-read from preferences on every resume, so changes made elsewhere
            // appear on return. The Boolean casts throw if a stored value is not a Boolean.
            it.flagData.setValue(it.flagPreference.load() as Boolean)
            it.unitData.setValue(it.unitPreference.load() as Boolean)


        }

    }
}
