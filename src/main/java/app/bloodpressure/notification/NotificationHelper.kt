/*
 * Posts one custom notification at a time, whose layout, analytics event and tap action all depend
 * on an ActionCode, and for some codes adds a chart rendered off screen. The main-looper handler
 * maps a message's arg1 to an ActionCode and launches loadAndUpdate on the main-thread scope.
 * loadAndUpdate renders the chart bitmap when the type has one, stores it in the bitmap field and
 * then calls showNotification. showNotification logs events, picks a WidgetBase by ordinal to fill
 * two RemoteViews, builds a tap intent only when the widget's adSettings allow it, ensures the
 * channel exists, replaces the previous notification and records non-alarm types in a Room table.
 * One shared instance comes from getInstance, and cancelNotification removes the notification and
 * clears queued scheduler messages.
 */
package app.bloodpressure.notification

import app.analytics.AnalyticsLogger
import app.analytics.EventAction
import app.analytics.EventType
import app.analytics.EventCategory
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.room.RoomDatabase
import app.binding.BarChartBinding
import app.binding.CandleChartBinding
import app.binding.ChartBindingBase
import app.media.MediaHelper
import com.ixvelio.bloodpressure.health.view.activity.StartActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import config.ConfigFetchListener
import core.CandleEntrySet
import ad.data.InterstitialAdBridge
import app.database.MultiEntityInsertAdapter
import app.entity.AlarmTime
import app.entity.TimedValue
import app.chart.view.AxisLabelFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.model2.AppConstants
import app.model2.MutableState
import app.model2.NotificationAction
import app.recycler.ItemComparator
import reminder.ReminderWidget
import app.chart.render2.BarValueRenderer
import app.chart.render.CandleRenderer as CandleValueRenderer
import app.chart.render2.LineValueRenderer
import app.bootstrap.IapSetup
import app.chart.ImageTypeSource
import app.chart.buildEntries
import app.chart.placeholderEntries
import app.chart.AlarmRinger
import app.chart.StateSnapshot
import app.chart2.DensityUtils
import app.strings.StringDecoder
import app.binding2.AppContextHolder
import app.binding2.dpToPx
import app.widget.BitmapWidget
import widget.ChartWidget
import app.widget.ComparisonWidget
import app.widget.ContentWidget
import app.widget.ConversionWidget
import app.widget.DetailWidget
import widget.HistoryWidget
import app.widget.ImageRotatorWidget
import app.widget.NotificationViewBuilder
import app.widget.PlaceholderWidget
import app.widget.ProgressWidget
import app.widget.ReadingStatusWidget
import app.widget.ReadingWidget
import app.widget.SummaryWidget
import app.widget.TaggedBitmapWidget
import app.widget.TitleOnlyWidget
import app.widget.ValueWidget
import app.widget.WidgetBase

/**
 * Shared state for rendering and posting: the last rendered bitmap, a main-thread coroutine scope,
 * a config gate and a message handler. Callers that go through getInstance share one handler and
 * one scope, so messages removed in cancelPendingUpdates are the same ones queued on it.
 */
class NotificationHelper {

    @JvmField
    var bitmap: Bitmap? = null
    /**
     * Coroutines launched here start on the main thread. The chart builders move only their entry
     * building to Dispatchers.IO through withContext.
     */
    val scope = CoroutineScope(Dispatchers.Main)
    /**
     * Built over the same scope and handed to the ConfigFetchListener created in
     * fetchRemoteConfig.
     */
    val configLoader = SyncGate(scope)
    /**
     * Message callback: arg1 must carry an ActionCode's action code, not its ordinal. A matching
     * code starts loadAndUpdate for that type, and unknown codes are silently ignored. Returning
     * true marks every message as handled. Messages with what 0x56479 are dropped from this queue
     * by cancelPendingUpdates.
     */
    val handler: Handler = Handler(Looper.getMainLooper()) { message ->
        val type = ActionCode.entries.find { it.getActionCode() == message.arg1 }
        if (type != null) {
            // this@NotificationHelper is needed because inside launch the receiver `this` is the
            // CoroutineScope. The call resolves to the companion's loadAndUpdate.
            scope.launch { loadAndUpdate(this@NotificationHelper, type) }
        }
        true
    }
    var lastIndex = -1

    /**
     * Removes the posted notification, then clears the pending update messages. Any exception from
     * the lookup or the cancel is printed and swallowed, so cancelPendingUpdates still runs.
     */
    fun cancelNotification() {
        try {
            val context = AppContextHolder.getContext()
            val notificationManager =
                context.getSystemService(StringDecoder.decode("")) as NotificationManager
            notificationManager.cancel(NOTIFICATION_ID)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs whether or not the cancel above succeeded.
        cancelPendingUpdates()
    }

    /**
     * Suspends until ReportCoroutine.run finishes with this helper and the alarm data.
     */
    suspend fun showReminder(data: AlarmTime) {
        ReportCoroutine(this, data).run()
    }

    /**
     * Overload for a MutableState. It delegates to TimedReportCoroutine and suspends until its run
     * completes.
     */
    suspend fun showReminder(state: MutableState) {
        TimedReportCoroutine(this, state).run()
    }

    /**
     * Instance shortcut for the companion method. reminderInfo reaches only the widgets for
     * ordinals 7 to 10, and state reaches only the ordinal-12 widget.
     */
    fun showNotification(type: ActionCode, reminderInfo: AlarmTime? = null, state: MutableState? = null) {
        showNotification(this, type, reminderInfo, state)
    }

    /**
     * Instance shortcut that passes this helper to the companion loadAndUpdate.
     */
    suspend fun loadAndUpdate(type: ActionCode) {
        loadAndUpdate(this, type)
    }

    /**
     * fetchAndActivate runs asynchronously. addOnCompleteListener invokes the listener once the
     * task finishes, whether it succeeded or failed, and the listener is given configLoader.
     */
    fun fetchRemoteConfig() {
        val listener = ConfigFetchListener(configLoader)
        FirebaseRemoteConfig.getInstance()
            .fetchAndActivate()
            .addOnCompleteListener(listener)
    }


    /**
     * Draws a chart into a bitmap sized 250 by 86 dp. Ordinals 4 and 15 give candles, 5 and 16
     * lines, and 6 and 17 bars. Every other ordinal returns null before any view is inflated or
     * the database is queried. The view is built outside the try, so its exceptions reach the
     * caller. Only measuring, layout and drawing failures turn into null.
     */
    suspend fun createWidgetView(type: ActionCode): Bitmap? {
        // only these types carry a chart preview
        val view: View = when (type.ordinal) {
            4, 15 -> createCandleStickView()
            5, 16 -> createLineChartView()
            6, 17 -> createBarChartView()
            else -> return null
        }

        return try {
            val context = AppContextHolder.getContext()
            // Both sizes come from dpToPx. If it scales by display density, a density of 2.0 gives
            // 500 by 172 pixels.
            val widthPx = dpToPx(context, 250f)
            val heightPx = dpToPx(AppContextHolder.getContext(), 86f)

            // toInt truncates any fractional pixel. For example, 656.25 becomes 656.
            val baseSpecWidth = widthPx.toInt()
            val widthSpec = View.MeasureSpec.makeMeasureSpec(baseSpecWidth, View.MeasureSpec.EXACTLY)
            val baseSpecHeight = heightPx.toInt()
            val heightSpec = View.MeasureSpec.makeMeasureSpec(baseSpecHeight, View.MeasureSpec.EXACTLY)

            // EXACTLY specs force the root to these sizes regardless of its layout params. layout
            // must follow measure and come before draw. Without it the view has zero bounds and
            // the canvas stays empty.
            view.measure(widthSpec, heightSpec)
            val measuredWidth = view.measuredWidth
            val measuredHeight = view.measuredHeight
            view.layout(0, 0, measuredWidth, measuredHeight)

            val widths = baseSpecWidth
            val heights = baseSpecHeight
            // The bitmap uses the spec sizes, which with EXACTLY match the measured ones.
            // ARGB_8888 takes 4 bytes per pixel, so 500 by 172 pixels needs 344,000 bytes.
            Bitmap.createBitmap(widths, heights, Bitmap.Config.ARGB_8888).let { bmp ->
                val canvas = Canvas(bmp)
                view.draw(canvas)
                bmp
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Inflates a detached candle-chart binding (parent null, not attached), reads records through
     * getRecent(5), sorts them with ItemComparator(15) and turns them into candle entries. The
     * chart is configured as a small static snapshot, and its root is returned for
     * createWidgetView to draw.
     */
    suspend fun createCandleStickView(): View {
        val inflater = LayoutInflater.from(AppContextHolder.getContext())
        val binding: CandleChartBinding = DataBindingUtil.inflate(
            inflater,
            2131559055,
            null,
            false,
            DataBindingUtil.getDefaultComponent()
        )
        // The same builder object produces the entries and is passed to the x-axis LabelFormatter
        // below. Labels and entries therefore come from one source.
        val candleEntries = CandleEntrySet()
        ArrayList<Any>()
        // This call is not wrapped in withContext. It runs on whatever dispatcher the caller uses,
        // unless the dao switches threads itself.
        val records = IapSetup.getNetworkComponent().candleSource.dao.getRecent(5)

        // Sorting is skipped for zero or one record. sortWith sorts the returned list in place, so
        // that list must be mutable.
        if (records.size > 1) {
            records.sortWith(ItemComparator(15))
        }

        // With no records, placeholder entries are used, so the chart draws something instead of
        // its no-data text, which is set to an empty string.
        val entries = if (records.isEmpty()) {
            withContext(Dispatchers.IO) {
                CandleEntrySet.placeholderEntries()
            }
        } else {
            withContext(Dispatchers.IO) {
                candleEntries.buildEntries(records)
            }
        }


        // A custom renderer replaces the default one, built from this chart's animator and
        // viewport handler. Description, legend and right axis are turned off, and scaling is
        // disabled.
        binding.chart.apply {
            val point = CandleValueRenderer(this, animator, viewPortHandler)
            renderer = point
            description.isEnabled = false
            setDragEnabled(true)
            setNoDataText("")
            setDrawGridBackground(false)
            setTouchEnabled(true)
            setScaleEnabled(false)


            legend.isEnabled = false


            xAxis.apply {
                gridCount = 2
                textColor = Color.BLACK
                resetTextSize()
                granularity = 1.0f
                granularityEnabled = true
                // The formatter gets the same records and entry builder. Its middle argument
                // differs per chart: 1 here, 0 for bars and 2 for lines.
                valueFormatter = AxisLabelFormatter(LabelFormatter(records, 1, candleEntries), 3)
                // X labels are hidden on the candle and bar charts, so the formatter has no
                // visible effect here unless labels are turned back on.
                setDrawLabels(false)
                setDrawGridLines(false)
            }

            axisLeft.apply {
                resetTextSize()
                textColor = Color.BLACK
                // textSize is set after resetTextSize, so the 10 dp value converted to pixels
                // overrides whatever the reset applied.
                textSize = DensityUtils.convertDpToPixel(10.0f)
                setLabelCount(3, true)
                setDrawLabels(true)
                createDashEffect()
                setDrawGridLines(false)
            }


            axisRight.isEnabled = false
            // The data is set last. The pixels are produced later, when createWidgetView calls
            // draw on the binding's root.
            setData(chartdata.CandleData(entries))
            invalidate()

        }

        return binding.root
    }

    /**
     * Same pipeline as the candle chart, but for bars. It uses barSource, ItemComparator(14), an
     * ImageTypeSource builder and axis text coloured from a resource through
     * AppContextHolder.getColor.
     */
    suspend fun createBarChartView(): View {
        val inflater = LayoutInflater.from(AppContextHolder.getContext())
        val binding: BarChartBinding = DataBindingUtil.inflate(
            inflater,
            2131559052,
            null,
            false,
            DataBindingUtil.getDefaultComponent()
        )
        val chartEntrySet = ImageTypeSource()
        val records = IapSetup.getNetworkComponent().barSource.dao.getRecent(5)
        if (records.size > 1) {
            records.sortWith(ItemComparator(14))
        }

        val entries = if (records.isEmpty()) {
            withContext(Dispatchers.IO) { chartEntrySet.placeholderEntries() }
        } else {
            withContext(Dispatchers.IO) {
                chartEntrySet.buildEntries(records)
            }
        }
        binding.chart.apply {
            setRenderer(BarValueRenderer(this, animator, viewPortHandler))
            description.isEnabled = false
            setDragEnabled(true)
            setNoDataText("")
            setDrawGridBackground(false)
            setTouchEnabled(true)
            setScaleEnabled(false)

            legend.isEnabled = false

            xAxis.apply {
                gridCount = 2
                textColor = AppContextHolder.getColor(2131099763)
                resetTextSize()
                // Formatter mode 0 is paired with the bar entry builder. It stays unseen while
                // setDrawLabels is false.
                valueFormatter = AxisLabelFormatter(LabelFormatter(records, 0, chartEntrySet), 3)
                granularity = 1.0f
                granularityEnabled = true
                setDrawLabels(false)
                setDrawGridLines(false)
            }

            axisLeft.apply {
                resetTextSize()
                textColor = AppContextHolder.getColor(2131099763)
                setLabelCount(3, true)
                setDrawLabels(true)
                createDashEffect()
                setDrawGridLines(false)
                setFixed()
            }

            axisRight.isEnabled = false

            // bar width grows with the number of records, capped at six
            setData(chartdata.BarData(entries).apply {
                // Worked values: 3 records give 0.3f and 6 give 0.6f. 7 or more fall outside the
                // range and also get 0.6f. With no records the width is 0 even though placeholder
                // entries are drawn.
                barWidth = if (records.size in 0..6) records.size * 0.1f else 0.6f
            })

            invalidate()
        }

        return binding.root
    }


    /**
     * Line-chart variant. It reads lineSource, sorts with ItemComparator(16) and builds entries
     * through a StateSnapshot. Unlike the other two charts, it shows x labels and hides left-axis
     * labels.
     */
    suspend fun createLineChartView(): View {
        val inflater = LayoutInflater.from(AppContextHolder.getContext())
        val binding: ChartBindingBase = DataBindingUtil.inflate(
            inflater,
            2131559058,
            null,
            false,
            DataBindingUtil.getDefaultComponent()
        )

        val snapshot = StateSnapshot()
        val records = IapSetup.getNetworkComponent().lineSource.dao.getRecent(5)
        if (records.size > 1) {
            records.sortWith(ItemComparator(16))
        }
        val entries = if (records.isEmpty()) {
            withContext(Dispatchers.IO) {
                snapshot.placeholderEntries()
            }
        } else {
            withContext(Dispatchers.IO) {
                snapshot.buildEntries(records)
            }
        }

        binding.chart.apply {
            setRenderer(LineValueRenderer(this, animator, viewPortHandler))
            description.isEnabled = false
            setNoDataText("")
            setDragEnabled(true)
            setTouchEnabled(true)
            setScaleEnabled(false)
            legend.isEnabled = false

            xAxis.apply {
                gridCount = 2
                // Colours are resolved with ContextCompat against the application context, so they
                // follow that context's resources.
                textColor = ContextCompat.getColor(AppContextHolder.getContext(), 2131099763)
                resetTextSize()
                // Second formatter argument is 0 here and 3 on the candle and bar charts. Mode 2
                // pairs with the StateSnapshot builder.
                valueFormatter = AxisLabelFormatter(LabelFormatter(records, 2, snapshot), 0)
                gridColor = ContextCompat.getColor(AppContextHolder.getContext(), 2131099823)
                setDrawLabels(true)
                createDashEffect()
                granularity = 1.0f
                granularityEnabled = true
                setDrawGridLines(false)
            }

            axisLeft.apply {
                resetTextSize()
                textColor = ContextCompat.getColor(AppContextHolder.getContext(), 2131099763)
                setLabelCount(3, true)
                setDrawLabels(false)
                setDrawGridLines(false)
            }

            axisRight.isEnabled = false
            setData(chartdata.LineData(entries))
            invalidate()
        }
        return binding.root
    }

    /**
     * Clears queued work in two places. First, message 600 on the preference store's handler:
     * every queued copy is removed and one fresh copy is sent right away, so no delayed copy
     * survives. Then the active flag is cleared. Finally, message 0x56479 is removed from this
     * helper's own handler.
     */
    fun cancelPendingUpdates() {
        val schedulerHandler = AlarmRinger.preferenceStore.handler
        if (schedulerHandler.hasMessages(600)) {
            schedulerHandler.removeMessages(600)
        }

        // If that handler uses the caller's looper, this message is handled after the next line
        // has already set active to false.
        schedulerHandler.sendEmptyMessage(600)
        AlarmRinger.preferenceStore.active = false

        if (handler.hasMessages(0x56479)) {
            handler.removeMessages(0x56479)
        }
    }

    companion object {

        /**
         * SYNCHRONIZED makes concurrent first calls create exactly one instance. Later reads
         * return it without locking.
         */
        val lazyHolder = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            NotificationHelper()
        }

        @JvmStatic
        fun getInstance(): NotificationHelper = lazyHolder.value

        /** The companion itself: reading it loads the class and its channel names. */
        val config: Companion
            get() = this
        /**
         * 0x8880 is 34944. Every cancel and notify in this class uses it, so a new post replaces
         * the previous notification rather than adding a second one.
         */
        const val NOTIFICATION_ID = 0x8880

        /**
         * The literal is only an initial value, and the companion init replaces it. Because it is
         * a public mutable field, a new value affects only later posts. An existing channel with
         * that id is never recreated.
         */
        @JvmField
        var channelId: String = "blood_pressure_channel_id"

        @JvmField
        var channelName: String = "blood_pressure_channel_name"

        /**
         * Runs once, when the companion is first initialised. This is before any showNotification
         * call can read channelId or channelName.
         */
        init {
            channelId = StringDecoder.decode("")
            channelName = StringDecoder.decode("")
            StringDecoder.decode("")
        }


        /**
         * Renders the chart bitmap for chart types and posts the notification. A rendered bitmap
         * is stored in the field first, then recycled once showNotification returns. By then
         * notify has already run, or failed inside its own catch. When nothing was rendered, the
         * field is cleared before posting, so an earlier image is not left in it.
         */
        suspend fun loadAndUpdate(helper: NotificationHelper, type: ActionCode) {
            val bitmapHelper = helper
            val rendered = bitmapHelper.createWidgetView(type)

            if (rendered != null) {
                bitmapHelper.bitmap = rendered
                showNotification(helper, type)
                val current = bitmapHelper.bitmap
                if (current != null) {
                    // Frees the bitmap's pixel memory. Any later draw of this bitmap object would
                    // throw.
                    current.recycle()
                } else {
                    bitmapHelper.bitmap = null
                    showNotification(helper, type)
                }
            } else {
                // Reached for types without a chart and when rendering threw inside its try block.
                bitmapHelper.bitmap = null
                showNotification(helper, type)
            }
        }

        /**
         * Order of steps: analytics, widget choice, RemoteViews, tap intent, posting, then the
         * history row. An ordinal outside 0 to 17 throws NoWhenBranchMatchedException after the
         * first event is logged, and nothing is posted. A failure while posting is printed and
         * swallowed. Failures in the history write reach the caller.
         */
        fun showNotification(
            helper: NotificationHelper,
            type: ActionCode,
            reminderInfo: AlarmTime? = null,
            detailInfo: MutableState? = null
        ) {

            // Stays null unless the widget's ad setting for its type equals 1. In that case the
            // notification is posted with no tap action.
            var contentIntent: PendingIntent? = null
            val category = EventCategory.NOTIFICATION
            val action = EventAction.SHOW
            // A generic event logged for every call, before the per-type event below.
            AnalyticsLogger.logEvent2(
                StringDecoder.decode(""),
                null,
                category,
                action
            )
            // Keyed on ordinal, not on name, so reordering ActionCode entries changes which events
            // fire. Mapping: 0 DAY; 1 to 3 WEEK with ONE, TWO, THREE; 4 to 6 MONTH with ONE, TWO,
            // THREE; 7 SIX; 8 YEAR; 9 TODAY; 10 ALL; 11 WEEK ALL; 12 CUSTOM; 13 WEEK REMINDER; 14
            // WEEK SUMMARY; 15 to 17 RANGE with ONE, TWO, THREE.
            when (type.ordinal) {
                0 -> AnalyticsLogger.logWithType(
                    StringDecoder.decode(""),
                    category,
                    action,
                    EventType.DAY
                )

                1 -> AnalyticsLogger.logWithTypeAndType2(
                    StringDecoder.decode(""),
                    category,
                    action,
                    EventType.WEEK,
                    EventType.ONE
                )

                2 -> AnalyticsLogger.logWithTypeAndType2(
                    StringDecoder.decode(""),
                    category,
                    action,
                    EventType.WEEK,
                    EventType.TWO
                )

                3 -> AnalyticsLogger.logWithTypeAndType2(
                    StringDecoder.decode(""),
                    category,
                    action,
                    EventType.WEEK,
                    EventType.THREE
                )

                4 -> AnalyticsLogger.logWithTypeAndType2(
                    StringDecoder.decode(""),
                    category,
                    action,
                    EventType.MONTH,
                    EventType.ONE
                )

                5 -> AnalyticsLogger.logWithTypeAndType2(
                    StringDecoder.decode(""),
                    category,
                    action,
                    EventType.MONTH,
                    EventType.TWO
                )

                6 -> AnalyticsLogger.logWithTypeAndType2(
                    StringDecoder.decode(""),
                    category,
                    action,
                    EventType.MONTH,
                    EventType.THREE
                )

                7 -> AnalyticsLogger.logWithType(
                    StringDecoder.decode(""),
                    category,
                    action,
                    EventType.SIX
                )

                8 -> AnalyticsLogger.logWithType(
                    StringDecoder.decode(""),
                    category,
                    action,
                    EventType.YEAR
                )

                9 -> AnalyticsLogger.logWithType(
                    StringDecoder.decode(""),
                    category,
                    action,
                    EventType.TODAY
                )

                10 -> AnalyticsLogger.logWithType(
                    StringDecoder.decode(""),
                    category,
                    action,
                    EventType.ALL
                )

                11 -> AnalyticsLogger.logWithTypeAndType2(
                    StringDecoder.decode(""),
                    category,
                    action,
                    EventType.WEEK,
                    EventType.ALL
                )

                12 -> AnalyticsLogger.logWithType(
                    StringDecoder.decode(""),
                    category,
                    action,
                    EventType.CUSTOM
                )

                13 -> AnalyticsLogger.logWithTypeAndType2(
                    StringDecoder.decode(""),
                    category,
                    action,
                    EventType.WEEK,
                    EventType.REMINDER
                )

                14 -> AnalyticsLogger.logWithTypeAndType2(
                    StringDecoder.decode(""),
                    category,
                    action,
                    EventType.WEEK,
                    EventType.SUMMARY
                )

                15 -> AnalyticsLogger.logWithTypeAndType2(
                    StringDecoder.decode(""),
                    category,
                    action,
                    EventType.RANGE,
                    EventType.ONE
                )

                16 -> AnalyticsLogger.logWithTypeAndType2(
                    StringDecoder.decode(""),
                    category,
                    action,
                    EventType.RANGE,
                    EventType.TWO
                )

                17 -> AnalyticsLogger.logWithTypeAndType2(
                    StringDecoder.decode(""),
                    category,
                    action,
                    EventType.RANGE,
                    EventType.THREE
                )

                else -> throw NoWhenBranchMatchedException()
            }
            // makes sure the shared selector is initialized
            EventTypeSelector.instance


            // The ordinal picks the widget. The tap-intent switch below uses the widget's own
            // getType().ordinal, not type.ordinal, so the widget decides which ad setting and
            // extras apply.
            val appWidget: WidgetBase = when (type.ordinal) {
                0 -> ReadingWidget()
                1 -> ReadingStatusWidget()
                2 -> ConversionWidget()
                3 -> ImageRotatorWidget()
                4 -> BitmapWidget()
                5 -> ValueWidget()
                6 -> TaggedBitmapWidget()
                // reminderInfo may be null when the caller omitted it. It reaches only ordinals 7
                // to 10.
                7 -> TitleOnlyWidget(reminderInfo)
                8 -> SummaryWidget(reminderInfo)
                9 -> ContentWidget(reminderInfo)
                10 -> ProgressWidget(reminderInfo)
                11 -> ReminderWidget()
                // detailInfo is used only by this branch.
                12 -> DetailWidget(detailInfo)
                13 -> PlaceholderWidget()
                14 -> ComparisonWidget()
                15 -> NotificationViewBuilder()
                16 -> HistoryWidget()
                17 -> ChartWidget()
                else -> throw NoWhenBranchMatchedException()
            }

            // The expanded view uses the widget's own layout, filled through populateCompat. The
            // compact view below uses a fixed layout resource, filled through populate. Both come
            // from the same widget instance.
            val expandedViews = RemoteViews(AppContextHolder.getContext().packageName, appWidget.getLayoutId())
            appWidget.populateCompat(expandedViews)

            val compactViews = RemoteViews(AppContextHolder.getContext().packageName, 2131559061).apply {
                appWidget.populate(this)
            }

            // CLEAR_TASK only takes effect together with NEW_TASK. The pair is needed because the
            // launch comes from a notification, not from an activity.
            val launchIntent = Intent(AppContextHolder.getContext(), StartActivity::class.java)
            launchIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK

            // A null adSettings, or a null sub-setting, short-circuits each check below, leaving
            // contentIntent null.
            val adSettings = appWidget.adSettings
            // Each branch requires one ad setting's start to equal 1, or extras.enabled for 7 to
            // 10 and 12. It then adds a NotificationAction and a second value as extras. For
            // example, widget type 5 with skipOffset.start equal to 1 gets MONTHLY and TWO.
            when (appWidget.getType().ordinal) {
                0 -> {
                    // Only branch 0 puts the widget index as its second extra instead of an
                    // AppConstants value.
                    if (adSettings?.cover?.start == 1) {
                        launchIntent.apply {
                            putExtra(
                                StringDecoder.decode(""),
                                appWidget.getWidgetIndex()
                            )
                            putExtra(
                                StringDecoder.decode(""),
                                NotificationAction.DAILY.getAction()
                            )
                        }
                        // All branches share request code 628596. With FLAG_UPDATE_CURRENT, a
                        // newer call replaces the extras of the existing PendingIntent.
                        // FLAG_IMMUTABLE states the mutability that API 31 and later require.
                        contentIntent = PendingIntent.getActivity(
                            AppContextHolder.getContext(),
                            628596,
                            launchIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                    }
                }

                1 -> {
                    if (adSettings?.endCard?.start == 1) {
                        launchIntent.apply {
                            putExtra(
                                StringDecoder.decode(""),
                                NotificationAction.WEEKLY.getAction()
                            )
                            putExtra(
                                StringDecoder.decode(""),
                                AppConstants.ONE.getValue()
                            )
                        }
                        contentIntent = PendingIntent.getActivity(
                            AppContextHolder.getContext(),
                            628596,
                            launchIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                    }
                }

                2 -> {
                    if (adSettings?.playback?.start == 1) {
                        launchIntent.apply {
                            putExtra(
                                StringDecoder.decode(""),
                                NotificationAction.WEEKLY.getAction()
                            )
                            putExtra(
                                StringDecoder.decode(""),
                                AppConstants.TWO.getValue()
                            )
                        }
                        contentIntent = PendingIntent.getActivity(
                            AppContextHolder.getContext(),
                            628596,
                            launchIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                    }
                }

                3 -> {
                    if (adSettings?.network?.start == 1) {
                        launchIntent.apply {
                            putExtra(
                                StringDecoder.decode(""),
                                NotificationAction.WEEKLY.getAction()
                            )
                            putExtra(
                                StringDecoder.decode(""),
                                AppConstants.THREE.getValue()
                            )
                        }
                        contentIntent = PendingIntent.getActivity(
                            AppContextHolder.getContext(),
                            628596,
                            launchIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                    }
                }

                4 -> {
                    if (adSettings?.style?.start == 1) {
                        launchIntent.apply {
                            putExtra(
                                StringDecoder.decode(""),
                                NotificationAction.MONTHLY.getAction()
                            )
                            putExtra(
                                StringDecoder.decode(""),
                                AppConstants.ONE.getValue()
                            )
                        }
                        contentIntent = PendingIntent.getActivity(
                            AppContextHolder.getContext(),
                            628596,
                            launchIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                    }
                }

                5 -> {
                    if (adSettings?.skipOffset?.start == 1) {
                        launchIntent.apply {
                            putExtra(
                                StringDecoder.decode(""),
                                NotificationAction.MONTHLY.getAction()
                            )
                            putExtra(
                                StringDecoder.decode(""),
                                AppConstants.TWO.getValue()
                            )
                        }
                        contentIntent = PendingIntent.getActivity(
                            AppContextHolder.getContext(),
                            628596,
                            launchIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                    }
                }

                6 -> {
                    if (adSettings?.closeButton?.start == 1) {
                        launchIntent.apply {
                            putExtra(
                                StringDecoder.decode(""),
                                NotificationAction.MONTHLY.getAction()
                            )
                            putExtra(
                                StringDecoder.decode(""),
                                AppConstants.THREE.getValue()
                            )
                        }
                        contentIntent = PendingIntent.getActivity(
                            AppContextHolder.getContext(),
                            628596,
                            launchIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                    }
                }

                7 -> {
                    // Branches 7 to 10 and 12 check extras.enabled rather than a start field.
                    if (adSettings?.extras?.enabled == 1) {
                        launchIntent.apply {
                            putExtra(
                                StringDecoder.decode(""),
                                NotificationAction.ALARM.getAction()
                            )
                            putExtra(
                                StringDecoder.decode(""),
                                AppConstants.ONE.getValue()
                            )
                        }
                        contentIntent = PendingIntent.getActivity(
                            AppContextHolder.getContext(),
                            628596,
                            launchIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                    }
                }

                8 -> {
                    if (adSettings?.extras?.enabled == 1) {
                        launchIntent.apply {
                            putExtra(
                                StringDecoder.decode(""),
                                NotificationAction.ALARM.getAction()
                            )
                            putExtra(
                                StringDecoder.decode(""),
                                AppConstants.TWO.getValue()
                            )
                        }
                        contentIntent = PendingIntent.getActivity(
                            AppContextHolder.getContext(),
                            628596,
                            launchIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                    }
                }

                9 -> {
                    if (adSettings?.extras?.enabled == 1) {
                        launchIntent.apply {
                            putExtra(
                                StringDecoder.decode(""),
                                NotificationAction.ALARM.getAction()
                            )
                            putExtra(
                                StringDecoder.decode(""),
                                AppConstants.THREE.getValue()
                            )
                        }
                        contentIntent = PendingIntent.getActivity(
                            AppContextHolder.getContext(),
                            628596,
                            launchIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                    }
                }

                10 -> {
                    if (adSettings?.extras?.enabled == 1) {
                        launchIntent.apply {
                            putExtra(
                                StringDecoder.decode(""),
                                NotificationAction.ALARM.getAction()
                            )
                            putExtra(
                                StringDecoder.decode(""),
                                AppConstants.ALL.getValue()
                            )
                        }
                        contentIntent = PendingIntent.getActivity(
                            AppContextHolder.getContext(),
                            628596,
                            launchIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                    }
                }

                11 -> {
                    if (adSettings?.sound?.start == 1) {
                        launchIntent.apply {
                            putExtra(
                                StringDecoder.decode(""),
                                NotificationAction.WEEKLY.getAction()
                            )
                            putExtra(
                                StringDecoder.decode(""),
                                AppConstants.ALL.getValue()
                            )
                        }
                        contentIntent = PendingIntent.getActivity(
                            AppContextHolder.getContext(),
                            628596,
                            launchIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                    }
                }

                12 -> {
                    if (adSettings?.extras?.enabled == 1) {
                        launchIntent.apply {
                            putExtra(
                                StringDecoder.decode(""),
                                NotificationAction.ALARM.getAction()
                            )
                            putExtra(
                                StringDecoder.decode(""),
                                AppConstants.CUSTOM.getValue()
                            )
                        }
                        // The widget's extras must be attached before getActivity. The
                        // PendingIntent captures the Intent's extras at creation.
                        appWidget.attachExtras(launchIntent)
                        contentIntent = PendingIntent.getActivity(
                            AppContextHolder.getContext(),
                            628596,
                            launchIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                    }
                }

                13 -> {
                    if (adSettings?.track?.start == 1) {
                        launchIntent.apply {
                            putExtra(
                                StringDecoder.decode(""),
                                NotificationAction.REMINDER.getAction()
                            )
                            putExtra(
                                StringDecoder.decode(""),
                                AppConstants.OVERVIEW.getValue()
                            )
                        }
                        contentIntent = PendingIntent.getActivity(
                            AppContextHolder.getContext(),
                            628596,
                            launchIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                    }
                }

                14 -> {
                    if (adSettings?.viewport?.start == 1) {
                        launchIntent.apply {
                            putExtra(
                                StringDecoder.decode(""),
                                NotificationAction.SUMMARY.getAction()
                            )
                            putExtra(
                                StringDecoder.decode(""),
                                AppConstants.OVERVIEW.getValue()
                            )
                        }
                        contentIntent = PendingIntent.getActivity(
                            AppContextHolder.getContext(),
                            628596,
                            launchIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                    }
                }

                15 -> {
                    if (adSettings?.rewardRule?.start == 1) {
                        launchIntent.apply {
                            putExtra(
                                StringDecoder.decode(""),
                                NotificationAction.RANGE.getAction()
                            )
                            putExtra(
                                StringDecoder.decode(""),
                                AppConstants.ONE.getValue()
                            )
                        }
                        contentIntent = PendingIntent.getActivity(
                            AppContextHolder.getContext(),
                            628596,
                            launchIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                    }
                }

                16 -> {
                    if (adSettings?.tracker?.start == 1) {
                        launchIntent.apply {
                            putExtra(
                                StringDecoder.decode(""),
                                NotificationAction.RANGE.getAction()
                            )
                            putExtra(
                                StringDecoder.decode(""),
                                AppConstants.TWO.getValue()
                            )
                        }
                        contentIntent = PendingIntent.getActivity(
                            AppContextHolder.getContext(),
                            628596,
                            launchIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                    }
                }

                17 -> {
                    if (adSettings?.budget?.start == 1) {
                        launchIntent.apply {
                            putExtra(
                                StringDecoder.decode(""),
                                NotificationAction.RANGE.getAction()
                            )
                            putExtra(
                                StringDecoder.decode(""),
                                AppConstants.THREE.getValue()
                            )
                        }
                        contentIntent = PendingIntent.getActivity(
                            AppContextHolder.getContext(),
                            628596,
                            launchIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                    }
                }

                else -> throw NoWhenBranchMatchedException()
            }

            // Posting failures are printed and swallowed. The history write after this block still
            // runs.
            try {
                val notificationManager = AppContextHolder
                    .getContext()
                    .getSystemService(StringDecoder.decode("")) as NotificationManager
                // The previous notification with the same id is removed first, so the new one is
                // posted fresh instead of updating the old one in place.
                notificationManager.cancel(NOTIFICATION_ID)
                val sdkInt = Build.VERSION.SDK_INT

                // Channels exist only from API 26. The channel is created once, and if it already
                // exists its settings are left untouched. Before registration it passes through
                // several MediaHelper calls and gets a single zero-length vibration pattern.
                if (sdkInt >= 26) {
                    if (notificationManager.getNotificationChannel(channelId) == null) {
                        MediaHelper.doNothing()
                        val channel = MediaHelper.createChannel(channelId, channelName)
                        MediaHelper.disableLights(channel)
                        MediaHelper.disableVibration(channel)
                        channel.vibrationPattern = longArrayOf(0L)
                        MediaHelper.silenceChannel(channel)
                        notificationManager.createNotificationChannel(channel)
                    }
                }
                val builder = NotificationCompat.Builder(AppContextHolder.getContext(), channelId)
                PendingIntent.getActivity(
                    AppContextHolder.getContext(),
                    628595,
                    Intent(),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                // Fires when the user dismisses the notification. It carries this type's action
                // code and uses request code 628038, separate from the tap intent's code.
                val deleteIntent = Intent(StringDecoder.decode("")).apply {
                    putExtra(
                        StringDecoder.decode(""),
                        type.getActionCode()
                    )
                }
                val deletePendingIntent = PendingIntent.getBroadcast(
                    AppContextHolder.getContext(),
                    628038,
                    deleteIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                with(builder) {
                    setSmallIcon(2131231514)
                    setDeleteIntent(deletePendingIntent)
                    // From API 31, the compact layout serves the collapsed and heads-up views,
                    // because Android 12 wraps custom views in a system template with less room.
                    // Older versions use the expanded layout for both. The big view is always the
                    // expanded layout.
                    if (sdkInt >= 31) {
                        setCustomHeadsUpContentView(compactViews)
                        setCustomContentView(compactViews)
                    } else {
                        setCustomHeadsUpContentView(expandedViews)
                        setCustomContentView(expandedViews)
                    }
                    setCustomBigContentView(expandedViews)
                    // Priority matters only below API 26. From 26 on, the channel's importance
                    // decides how the notification alerts.
                    priority = NotificationCompat.PRIORITY_HIGH
                }

                // Passing a null contentIntent is allowed. The notification is then shown without
                // a tap action.
                val notification = builder.setContentIntent(contentIntent).build()

                notificationManager.notify(
                    NOTIFICATION_ID,
                    notification
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // every other type is stored in the notification history
            if (type != ActionCode.ALARM
                && type != ActionCode.ALARM_REPEAT
                && type != ActionCode.ALARM_SNOOZE
                && type != ActionCode.ALARM_LATE
                && type != ActionCode.ALARM_DETAIL
            ) {
                // Records a TimedValue of the action code, 0L and the current time for every type
                // except the five alarm codes. The dao is cast to InterstitialAdBridge and its
                // data source to RoomDatabase, so a different type throws ClassCastException.
                // assertNotSuspendingTransaction throws if this runs inside a suspending Room
                // transaction. The insert commits only when it completes without throwing, and
                // endTransaction in finally always closes the transaction.
                val repository = IapSetup.getNetworkComponent().notificationRecords
                val currentTimeMillis = System.currentTimeMillis()
                val record = TimedValue(type.getActionCode(), 0L, currentTimeMillis)
                val dao = repository.dao as InterstitialAdBridge
                val database: RoomDatabase = dao.dataSource as RoomDatabase
                database.assertNotSuspendingTransaction()
                database.beginTransaction()
                try {
                    (dao.delegate as MultiEntityInsertAdapter).insert(record)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
        }
    }

}
