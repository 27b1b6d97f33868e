/*
 * Runs the blood-pressure history page. It styles the candle chart, fills two lists from the view
 * model's LiveData, and wires the page's click listeners. An EventBus message asks for a reminder:
 * with exact alarms allowed, the page opens an alarm-edit dialog, otherwise a timestamp-choice
 * dialog. On each resume it logs whether the database holds records and may show a type dialog at
 * most once a day. The companion methods drive the notification-permission prompt and a timed tip
 * popup anchored to the page's icon.
 */
package app.ui

import app.entity.AlarmTime
import com.facebook.DialogFactory
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AnalyticsLogger
import app.analytics.EventAction
import app.analytics.EventType
import app.analytics.EventCategory
import app.analytics.EventLabel
import app.binding.ChartFragmentBinding
import app.binding2.AppContextHolder
import app.binding2.PrefItem
import app.binding2.CallbackDispatcher
import app.binding2.dpToPx
import app.bootstrap.LauncherCallback
import app.callback.ReminderSaveCallback
import app.chart.DayTracker
import app.chart.MessageDispatcher
import app.chart.render.CandleRenderer as CandleStickRenderer
import app.chart.render2.TooltipMarkerView
import app.chart.view.AxisLabelFormatter
import app.db.migrations.HealthDataStore
import app.dialog.ActionDialog
import app.dialog.AlarmEditDialog
import app.dialog.DataUtils
import app.dialog.TypeDialogFragment
import app.dialog.TimestampChoiceDialog
import app.dispatch2.RunnableDispatcher
import app.model2.ConfigRecord
import app.permission.PermissionChecker
import app.permission.PermissionContract
import app.permission.PermissionTargets
import app.recycler.HeaderRowAdapter
import app.recycler.ItemComparator
import app.recycler.PickerAdapter
import app.ui2.BindingFragment
import app.util.PreferenceAccess
import app.viewmodel.HistoryViewModel
import com.ixvelio.bloodpressure.health.view.activity.MainActivity
import com.github.mikephil.charting.components.XAxis
import kotlin.random.Random
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import values.EmptyToken
import app.strings.StringDecoder
import app.extras.Extras
import app.binding2.Adapters

class BloodPressureFragment :
    BindingFragment<HistoryViewModel, ChartFragmentBinding>(
        HistoryViewModel::class.java,
        R.layout.chart_fragment,
    ) {

    /**
     * Kept so onPause can dismiss the tip popup that showTipPopup creates.
     */
    var popupWindow: PopupWindow? = null
    var dialog: TimestampChoiceDialog? = null

    /**
     * Registered as a field initializer, so registration happens while the fragment is being
     * created, as the Activity Result API requires. requestPermission launches this one.
     */
    val permissionLauncher = registerForActivityResult(
        PermissionContract(),
        CallbackDispatcher(1)
    )

    val settingsLauncher = registerForActivityResult(
        PermissionContract(),
        LauncherCallback(this, 5)
    )

    val delayMillis = 3000L
    val requestCode = 857
    /**
     * Messages posted to this handler run on the main thread and go to MessageDispatcher with this
     * fragment.
     */
    val handler =
        Handler(Looper.getMainLooper(), MessageDispatcher(this, 1))

    companion object {
        // Below API 33 this does nothing. On API 33 or higher it logs one of two events depending
        // on whether notifications are enabled. When they are off and a view model exists, it also
        // logs a third event and shows an ActionDialog whose choices go to ItemSelectListener kind
        // 1.
        @JvmStatic
        fun requestNotificationPermission(fragment: BloodPressureFragment) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val enabled =
                    PermissionChecker.areNotificationsEnabled2
                if (enabled) {
                    AnalyticsLogger.logEvent2(
                        Extras.StringDecoder.decode(""),
                        null, EventCategory.GENERAL,
                        EventAction.DEFAULT
                    )
                } else {
                    AnalyticsLogger.logEvent2(
                        Extras.StringDecoder.decode(""),
                        null, EventCategory.GENERAL,
                        EventAction.DEFAULT
                    )
                }
            }
            fragment.viewModel?.let { viewModel ->
                if (!PermissionChecker.areNotificationsEnabled2 &&
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ) {
                    AnalyticsLogger.logEvent2(
                        Extras.StringDecoder.decode(""),
                        null, EventCategory.GENERAL,
                        EventAction.DEFAULT
                    )
                    ActionDialog().apply {
                        listener = ItemSelectListener(fragment, 1)
                    }.show(
                        fragment.childFragmentManager,
                        null
                    )
                }
            }
        }

        @JvmStatic
        fun showTipPopup(fragment: BloodPressureFragment) {
            val context = Adapters.AppContextHolder.getContext()
            // 145 dp converted to pixels for this device's density.
            val width = dpToPx(context, 145f).toInt()

            val popupWindow = PopupWindow(Adapters.AppContextHolder.getContext())
            val popupView =
                LayoutInflater.from(Adapters.AppContextHolder.getContext())
                    .inflate(
                        R.layout.chart_fragment2,
                        null
                    )
            popupWindow.contentView = popupView
            popupWindow.width = width
            popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Makes the window's own background drawable fully transparent, so only the inflated
            // layout shows.
            popupWindow.background.alpha = 0

            // The popup is shown and the delayed runnable posted only when the binding exists. It
            // is anchored 10 px above the icon view's bottom, and the runnable gets the popup
            // after 3000 ms.
            fragment.binding?.let { binding ->
                popupWindow.showAsDropDown(binding.iconView, 0, -10)
                Handler(Looper.getMainLooper()).postDelayed(
                    RunnableDispatcher(popupWindow, 4),
                    3000L
                )
            }
            // Stored even when it was not shown; onPause checks isShowing before dismissing it.
            fragment.popupWindow = popupWindow
        }
    }

    fun showDialogIfDue() {
        val storedLaunchTime = DayTracker.storage.getLaunchTime()

        // Zero means no launch time is stored yet, so the first call records the current time.
        if (storedLaunchTime == 0L) {
            DayTracker.storage.setLaunchTime(System.currentTimeMillis())
        }
        val dummyReminder = AlarmTime(
            6,
            25,
            true,
            0, 0
        )

        val dialog = DialogFactory.newAlarmEditDialog(Extras.StringDecoder.decode(""), dummyReminder)

        // The dialog's result comes back through ReminderSaveCallback kind 5, which holds both the
        // dialog and this fragment.
        dialog.alarmHolder = ReminderSaveCallback(dialog, this, 5)

        try {
            // The isAdded check keeps the same dialog from being added twice. show() can throw
            // after the state is saved, and that exception is printed and ignored.
            if (!dialog.isAdded) {
                dialog.show(childFragmentManager, null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Registers this fragment with EventBus before anything else; onDestroy unregisters it.
     */
    override fun setupViews() {
        EventBus.getDefault().register(this)
        binding?.chart?.apply {

            setRenderer(
                CandleStickRenderer(
                    this,
                    animator,
                    viewPortHandler
                )
            )
            description.isEnabled = false
            isDragEnabled = true
            setNoDataText("")
            setDrawGridBackground(false)
            setTouchEnabled(true)
            // Dragging stays on while pinch and double-tap zoom are off.
            setScaleEnabled(false)
            legend.isEnabled = false

            xAxis.apply {
                position = XAxis.XAxisPosition.BOTTOM
                textColor = Color.BLACK
                valueFormatter =
                    AxisLabelFormatter(
                        viewModel,
                        3
                    )
                // The formatter is set, but x labels and grid lines are hidden, so only the left
                // axis shows values.
                setDrawLabels(false)
                setDrawGridLines(false)
            }

            axisLeft.apply {
                textColor = Color.BLACK
                textSize = 10f
                // Forces exactly five evenly spaced left-axis labels.
                setLabelCount(5, true)
                setDrawLabels(true)
                createDashEffect()
                setDrawGridLines(false)
            }

            axisRight.isEnabled = false

            setOnChartValueSelectedListener(
                ItemSelectListener(this@BloodPressureFragment, 0)
            )
        }?.marker = TooltipMarkerView(
            Adapters.AppContextHolder.getContext(),
            viewModel
        ).apply {
            chartView = binding?.chart
        }

        // Changes to the selected item are handled by ChartDataCallback kind 1; record changes
        // below use kind 0.
        viewModel?.selectedItem?.observe(
            this,
            FunctionObserver(
                index = 0,
                callback = ChartDataCallback(this, 1)
            )
        )

        val pickerAdapter = PickerAdapter(11, viewModel, 2).apply {
            enableStableIds()
        }

        binding?.listView?.apply {
            // The trend tips appear in a grid of two columns.
            layoutManager = GridLayoutManager(context, 2)
            adapter = pickerAdapter
        }

        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = HeaderRowAdapter(viewModel)
        }
        // The trend tips and the last three readings fill the two lists
        viewModel?.summary?.observe(this, FunctionObserver(0) { pickerAdapter.setItems(it as List<*>) })
        viewModel?.chartData?.observe(this, FunctionObserver(0) { (binding?.recyclerView?.adapter as HeaderRowAdapter?)?.setItems(it as List<*>) })

        binding?.actionIconView?.setOnClickListener(
            ReminderClickListener(this, 0)
        )
        binding?.iconView?.setOnClickListener(
            ReminderClickListener(this, 1)
        )
        binding?.bottomLayout?.setOnClickListener(
            ReminderClickListener(this, 2)
        )
        binding?.subtitleView?.setOnClickListener(
            ReminderClickListener(this, 3)
        )

        viewModel?.recordsLive?.observe(
            this,
            FunctionObserver(
                index = 0,
                callback = ChartDataCallback(this, 0)
            )
        )

        viewModel?.refreshRanges()
        viewModel?.let { model ->
            try {
                // Titles, descriptions and icons are looked up by the random index, while tint,
                // background and subtitle colour are looked up by position. For example, picks [5,
                // 2, 7, 0] give the second card title 2 with colour entries at position 1.
                val titles = Adapters.AppContextHolder.getContext().resources.getStringArray(R.array.trend_titles)
                val descriptions = Adapters.AppContextHolder.getContext().resources.getStringArray(R.array.trend_descriptions)
                val icons = Adapters.AppContextHolder.getContext().resources.obtainTypedArray(R.array.trend_icons)
                val colorValues = Adapters.AppContextHolder.getContext().resources.obtainTypedArray(R.array.trend_color_values)
                val labelTints = Adapters.AppContextHolder.getContext().resources.obtainTypedArray(R.array.trend_label_tint)
                val subtitleColors = Adapters.AppContextHolder.getContext().resources.obtainTypedArray(R.array.subtitle_color)

                val uniqueIndices = mutableListOf<Int>()
                val availableColors = mutableListOf<Int>()

                // Pick four distinct random entries
                while (uniqueIndices.size < 4) {
                    val randomIndex = titles.indices.random(Random)
                    if (!uniqueIndices.contains(randomIndex)) {
                        uniqueIndices.add(randomIndex)
                    }
                }

                val configList = uniqueIndices.mapIndexed { idx, value ->
                    val iconId = icons.getResourceId(value, 0)
                    val title = titles[value]
                    val tintId = colorValues.getResourceId(idx, 0)
                    val backgroundRes = labelTints.getResourceId(idx, 0)
                    val subtitleColor = subtitleColors.getResourceId(idx, 0)
                    val subtitle = descriptions[value]

                    ConfigRecord(
                        value,
                        title,
                        iconId,
                        subtitle,
                        tintId,
                        backgroundRes,
                        subtitleColor
                    )
                }.toMutableList()

                if (configList.size > 1) {
                    // The random picks are put in a fixed order by ItemComparator kind 4 before
                    // display.
                    configList.sortWith(ItemComparator(4))
                }

                // Setting summary triggers its observer above, which passes the list to
                // pickerAdapter.
                model.summary.value = configList

                icons.recycle()
                colorValues.recycle()
                labelTints.recycle()
                subtitleColors.recycle()

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The consent state is refreshed first, so adsAvailable reflects it before the log
        // decision.
        viewModel?.refreshConsentState()
        val hasAdsConsent = viewModel?.adsAvailable?.value == true;
        if(hasAdsConsent) {

            AnalyticsLogger.logWithFrom(
                Extras.StringDecoder.decode(""),
                EventCategory.GENERAL,
                EventAction.DEFAULT,
                EventLabel.DEFAULT,
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread, so the dialogs can be shown directly. The timestamp dialog gets -1
     * and routes its choice to ItemSelectListener kind 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EmptyToken) {

        if (PermissionChecker.canScheduleExactAlarmsCompat) {
            showDialogIfDue()
        } else {
            dialog = TimestampChoiceDialog.newInstance(
                -1,
                ItemSelectListener( this, 2)
            )
            try {
                dialog?.let {
                    if (!it.isAdded) {
                        it.show(childFragmentManager, null)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Dismissing here keeps the popup from outliving the visible page.
     */
    override fun onPause() {
        super.onPause()
        popupWindow?.let { popup ->
            if (popup.isShowing) {
                popup.dismiss()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // EMPTY is logged only with a view model and zero records. A null view model falls to
        // NON_EMPTY.
        if (viewModel != null &&
            HealthDataStore.sharedContainer.database.dao.count() == 0
        ) {
            AnalyticsLogger.logWithType(
                Extras.StringDecoder.decode(""),
                EventCategory.GENERAL,
                EventAction.DEFAULT,
                EventType.EMPTY
            )
        } else {
            AnalyticsLogger.logWithType(
                Extras.StringDecoder.decode(""),
                EventCategory.GENERAL,
                EventAction.DEFAULT,
                EventType.NON_EMPTY
            )
        }
        val tracker = DayTracker
        val dateStore = tracker.storage
        // The last day the type dialog was shown, with 0 when it has never been shown.
        val lastLogDate =
            PreferenceAccess.MiscHelpers.newLongKeyValue(
                Adapters.AppContextHolder,
                Extras.StringDecoder.decode(""),
                0L
            )

        val isBlockedToday =
            dateStore.isBlockedForToday()
        // A day blocked in the date store counts as already shown.
        val isTodayLastLog =
            if (isBlockedToday) {
                true
            } else {
                tracker.isSameDay(
                    lastLogDate.load() as Long
                )
            }

        // Shown only when it was not shown today and the tracker was updated today. It also needs
        // the counter to be at least 2 and the saved time to fall on today. For example, with
        // counter 3 and a save time from this morning, the dialog shows once. The date is saved
        // first, so the next resume skips it.
        if (isTodayLastLog.not() && tracker.wasUpdatedToday()) {
            val saveCountItem = PrefItem(
                Extras.StringDecoder.decode(""),
                0L,
                0
            )
            val counterItem =
                PrefItem(
                    Extras.StringDecoder.decode(""),
                    0,
                    0
                )
            val isAfterGapForward =
                (counterItem.load() as Int) >= 2
            if (isAfterGapForward) {
                val isSameDay = tracker.isSameDay(
                    saveCountItem.load() as Long
                )
                if (isSameDay) {
                        lastLogDate.save(System.currentTimeMillis())
                        DataUtils.newDefaultFragment(TypeDialogFragment.companion).show(childFragmentManager, null)
                }
            }
        }

        val isFirstLaunch = activity?.let {
            (it as MainActivity).isFirstLaunch
        }
        // A null activity gives null here, so the flag is left alone.
        if (isFirstLaunch == false) {
            (activity as MainActivity).isFirstLaunch = true
        }
        viewModel?.refreshConsentState()
    }

    /**
     * The settings result is posted before launching. If the primary target throws, the fallback
     * target is launched, and an exception from the fallback propagates.
     */
    fun requestPermission() {
        permissionLauncher.apply {
            PermissionChecker.postSettingsResult(PermissionChecker, binding?.root)
            try {
                launch(PermissionTargets.primary)
            } catch (e: Exception) {
                launch(PermissionTargets.fallback)
            }
        }
    }
}
