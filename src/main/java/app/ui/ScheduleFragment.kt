/*
 * Shows the schedule list and picks which row to select whenever the fragment resumes. It
 * registers with EventBus in onViewCreated and unregisters in onDestroyView, so its two event
 * handlers run on the main thread only while the view exists. A sticky MedicationReminderEvent
 * stores a pending mode and item in the view model, which onResume consumes to set status and then
 * resets. A FlagWithTarget event replaces the currentInfo source when its last timestamp is not
 * from today.
 */
package app.ui

import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import app.binding.RecyclerHeaderBinding
import app.binding2.getStartOfDay
import app.db.migrations.HealthDataStore
import app.model2.AppConstants
import app.model2.MutableState
import app.recycler.PickerAdapter
import app.ui2.BindingFragment
import app.util.SpacingDecoration
import app.viewmodel.ScheduleViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import values.MedicationReminderEvent
import values.FlagWithTarget
import app.strings.StringDecoder
import app.analytics.EventAction
import app.analytics.EventCategory
import app.analytics.AnalyticsLogger

/**
 * Fragment showing the schedule list and selecting the entry closest to the current time.
 */
class ScheduleFragment : BindingFragment<ScheduleViewModel, RecyclerHeaderBinding>(
    ScheduleViewModel::class.java,
    R.layout.layout_row_title_photos_ui
) {

    override fun setupViews() {
        val fragmentBinding = binding as? RecyclerHeaderBinding
        fragmentBinding?.let {
            val listAdapter = PickerAdapter(11, viewModel as? ScheduleViewModel, 9)
            val recyclerView = it.listView
            
            recyclerView.adapter = listAdapter
            recyclerView.addItemDecoration(SpacingDecoration())
            
            // Each header and the container gets the same listener type with a distinct index from
            // 0 to 4 that selects its action.
            it.headerOne.root.setOnClickListener(FunctionLauncherClickListener(this, 0))
            it.headerTwo.root.setOnClickListener(FunctionLauncherClickListener(this, 1))
            it.headerFour.root.setOnClickListener(FunctionLauncherClickListener(this, 2))
            it.container.setOnClickListener(FunctionLauncherClickListener(this, 3))
            it.headerThree.root.setOnClickListener(FunctionLauncherClickListener(this, 4))
        }

        (viewModel as? ScheduleViewModel)?.let { vm ->
            vm.status.observe(this@ScheduleFragment, FunctionObserver(3, LambdaDispatcher(this@ScheduleFragment, 2)))
            vm.currentInfo.observe(this@ScheduleFragment, FunctionObserver(3, RefreshFunction(vm, 1)))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: FlagWithTarget) {
        if (event.target == AppConstants.FLAG_TARGET) {
            val vm = viewModel as? ScheduleViewModel
            val value = vm?.currentInfo?.value
            // A missing view model or value gives timestamp 0, which counts as not today but skips
            // the interval reset below.
            val timestamp = if (vm != null && value != null) value.timestamp else 0L
            
            if (!DateUtils.isToday(timestamp)) {
                if (timestamp != 0L) {
                    val latestInterval = HealthDataStore.getSharedContainer().getIntervalDao().getLatest()
                    // Writes only when the index actually changes, so an already reset record is
                    // not updated again.
                    if (latestInterval.index != 0) {
                        latestInterval.index = 0
                        HealthDataStore.getSharedContainer().getIntervalDao().update(latestInterval)
                    }
                }
                
                vm?.let { mainVm ->
                    if (mainVm.currentInfo.hasObservers()) {
                        // Only observers registered with this fragment as owner are removed.
                        mainVm.currentInfo.removeObservers(this@ScheduleFragment)
                    }
                    mainVm.currentInfo = HealthDataStore.getSharedContainer()
                        .getIntervalDao().liveLatest()
                    
                    // observeForever is not tied to the fragment lifecycle, so this observer stays
                    // active after the view is destroyed until it is removed explicitly.
                    mainVm.currentInfo.observeForever(
                        FunctionObserver(3, RefreshFunction(mainVm, 0))
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        AnalyticsLogger.logEvent2(
            StringDecoder.decode(""), null,
            EventCategory.DEFAULT, EventAction.DEFAULT
        )
        
        (viewModel as? ScheduleViewModel)?.let { vm ->
            val index = when (vm.pendingIndex) {
                // Mode 1 selects the row after the index findSelectedIndex returns, mode 2 that
                // index itself, and mode 0 the slot closest to now.
                1 -> vm.findSelectedIndex() + 1
                2 -> vm.findSelectedIndex()
                0 -> {
                    val rules = vm.items.value as ArrayList<MutableState>?
                    val calendar = System.currentTimeMillis()
                    var closestIndex = 0
                    // Starting at one day means a slot must be within a day of now to replace the
                    // default index 0.
                    var minDiff = DateUtils.DAY_IN_MILLIS
                    rules?.forEachIndexed { i, item ->
                        val diff = (getStartOfDay() + item.policy.hour * 3600_000L + item.policy.minute * 60_000L) - calendar
                        if (kotlin.math.abs(diff) < minDiff) {
                            minDiff = kotlin.math.abs(diff)
                            closestIndex = i
                        }
                    }
                    closestIndex
                }
                else -> 0
            }
            vm.status.value = index
            // Resetting to 0 makes later resumes fall back to the closest-time choice unless a new
            // event arrives.
            vm.pendingIndex = 0
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MedicationReminderEvent) {
        (viewModel as? ScheduleViewModel)?.let { vm ->
            vm.pendingIndex = event.index
            vm.selectedItem = event.item
        }
        // Removing the sticky event stops it from being delivered again on the next registration.
        EventBus.getDefault().removeStickyEvent(MedicationReminderEvent::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registering here delivers any pending sticky event before onResume reads pendingIndex.
        EventBus.getDefault().register(this)
    }
}
