/*
 * Shows one blood pressure reading for viewing or entry, using three wheel pickers whose changes
 * go directly to the RecordOwner view model. setupViews starts background jobs, wires clicks and
 * wheels, registers LiveData observers, then fills the view model from the launching intent. A
 * MeasurementEntity in the intent replaces the view model's measurement; otherwise the existing
 * one is shown as unsaved. Save and delete confirmation dialogs are fields that each carry a
 * RecordActionHandler, and onCloseRequested logs according to the cache entry before finishing.
 */
package com.ixvelio.bloodpressure.health.view.activity

import mirevel.InterstitialPlacement
import app.analytics.EventAction
import app.analytics.AnalyticsLogger
import app.analytics.EventCategory
import app.analytics.EventLabel
import app.analytics.EventType
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.ui2.BindingActivity
import com.ixvelio.bloodpressure.health.R
import app.binding.WheelPickerBinding
import dialog.ColorSet
import dialog.ConfirmDialogFragment
import app.dialog.HealthMenuFragment
import app.dialog.TagSelectionDialogFragment
import app.dispatch.CallbackDispatcher
import app.entity.MeasurementEntity
import app.handlers.BindingActionHandler
import app.handlers.PickerValueListener
import app.handlers.RecordActionHandler
import app.handlers.RecordClickListener
import app.handlers.RecordLaunchJob
import handlers.RecordLiveDataHandler
import app.bootstrap.IapSetup
import kotlinx.coroutines.launch
import app.model2.CacheEntry
import app.model2.IconSpec
import app.strings.StringDecoder
import app.ui.BackPressCallback
import app.binding2.AppContextHolder
import app.binding2.StatusPresenter
import app.viewmodel.RecordOwner
import app.extras.Extras

class RecordActivity : BindingActivity<WheelPickerBinding, RecordOwner>(
    RecordOwner::class.java,
    R.layout.record_view,
    11
) {

    /**
     * Each dialog gets a RecordActionHandler made from this activity and its own integer: 1 for
     * saveAction and 0 for deleteAction.
     */
    val saveAction = ConfirmDialogFragment.newInstance(
        IconSpec(
            AppContextHolder.getString(R.string.save_diary),
            ColorSet.THIRD.value,
            0,
            AppContextHolder.getString(R.string.save),
            0,
            112,
            AppContextHolder.getString(R.string.save_diary_msg)
        )
    ).apply {
        helper = RecordActionHandler(this@RecordActivity, 1)
    }

    val deleteAction = ConfirmDialogFragment.newInstance(
        IconSpec(
            AppContextHolder.getString(R.string.delete_diary),
            ColorSet.FOURTH.value,
            R.drawable.ic_save,
            AppContextHolder.getString(R.string.yes),
            R.drawable.ic_cancel,
            64,
            AppContextHolder.getString(R.string.do_you_want_to_cancel)
        )
    ).apply {
        helper = RecordActionHandler(this@RecordActivity, 0)
    }

    var dataSource: InterstitialPlacement? = null
    @JvmField
    val helper = HealthMenuFragment()

    /**
     * The dialog's callback is a CallbackDispatcher given this activity, the dialog itself and 21.
     */
    @JvmField
    val pickerHelper = TagSelectionDialogFragment().apply {
        callback = CallbackDispatcher(this@RecordActivity, this, 21)
    }

    override fun setupViews() {
        // These coroutines run alongside the rest of setupViews, which does not wait for them to
        // finish.
        viewModel?.let { vm ->
            vm.viewModelScope.launch { viewModel?.launchNotificationComponent2() }
            // The interstitial shown once the reading is stored is loaded meanwhile.
            vm.viewModelScope.launch { RecordLaunchJob(this@RecordActivity).run() }
        }

        binding?.let { root ->
            AnalyticsLogger.logWithFrom(StringDecoder.decode(""), EventCategory.DEFAULT, EventAction.DEFAULT, EventLabel.SCREEN)

            val cache = IapSetup.getCacheComponent()
            val context = root.headerBinding.root
            // The activity's lifecycle is passed in, and BindingActionHandler receives the whole
            // root binding rather than a single view.
            cache.launchWithLifecycle(this, Extras.emptyString(""), BindingActionHandler(root, 3), lifecycle)
        }

        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 11))

        binding?.let { b ->
            b.valueText.setOnClickListener(RecordClickListener(this, 0))
            b.buttonRow.setOnClickListener(RecordClickListener(this, 1))
            b.cardBottom.setOnClickListener(RecordClickListener(this, 2))
        }
        binding?.cardTop?.setOnClickListener(RecordClickListener(this, 3))

        // secondWheel and hourWheel share vm.valueOptions, while minuteWheel uses vm.pulseOptions.
        // Each wheel's PickerValueListener holds the view model and a distinct index, 0, 1 or 2.
        viewModel?.let { vm ->
            val minutes = vm.valueOptions

            binding?.secondWheel?.setEntries(minutes)
            binding?.secondWheel?.onWheelChangedListener = PickerValueListener(vm, 0)

            binding?.hourWheel?.setEntries(minutes)
            binding?.hourWheel?.onWheelChangedListener = PickerValueListener(vm, 1)

            binding?.minuteWheel?.setEntries(vm.pulseOptions)
            binding?.minuteWheel?.onWheelChangedListener = PickerValueListener(vm, 2)

            // The activity is the LifecycleOwner, so these observers get values only while it is
            // started and are removed when it is destroyed.
            vm.resultLiveData.observe(this, Observer(RecordLiveDataHandler(this, 0)))

            vm.recordTime.observe(this, Observer(RecordLiveDataHandler(this, 1)))

            vm.saveStatus.observe(this, Observer(RecordLiveDataHandler(this, 2)))

            intent?.let { intent ->
                val entity =
                    intent.getSerializableExtra(RecordOwner.MEASUREMENT_EXTRA) as? MeasurementEntity
                val state = intent.getBooleanExtra(RecordOwner.FLAG_EXTRA, false)

                // With an entity, the cache entry uses the filed label with enabled false. Without
                // one, it uses the unsaved label with enabled true and the view model's current
                // measurement.
                if (entity != null) {
                    vm.measurement = entity
                    vm.cacheEntry.value =
                        CacheEntry(AppContextHolder.getString(R.string.filed), false, entity.date, entity.systolic, entity.diastolic, entity.pulse)
                } else {
                    if (state) AnalyticsLogger.logWithType(StringDecoder.decode(""), EventCategory.DEFAULT, EventAction.DEFAULT, EventType.ENABLED)
                    else AnalyticsLogger.logWithType(StringDecoder.decode(""), EventCategory.DEFAULT, EventAction.DEFAULT, EventType.DISABLED)

                    vm.cacheEntry.value =
                        CacheEntry(AppContextHolder.getString(R.string.unsaved), true, vm.measurement.date, vm.measurement.systolic, vm.measurement.diastolic, vm.measurement.pulse)
                }

                // This runs after either branch, so vm.measurement is already the intent's entity
                // when one was passed; the observers registered above receive these values once
                // the activity is active.
                vm.recordTime.value = vm.measurement.date
                vm.adSlotKey.value = StatusPresenter.createStatusInfo(vm.measurement.category)

                // refresh is called only after the measurement, cache entry, time and status
                // values are all set.
                vm.refresh()
            }
        }
    }

    fun onCloseRequested() {
        // Nothing is logged when cacheEntry has no value; enabled only chooses between the two
        // logging calls, and finish runs in every case.
        viewModel?.cacheEntry?.value?.let {
            if (it.enabled) AnalyticsLogger.logEvent2(StringDecoder.decode(""), null, EventCategory.DEFAULT, EventAction.DEFAULT)
            else AnalyticsLogger.logEvent2(StringDecoder.decode(""), null, EventCategory.DEFAULT, EventAction.DEFAULT)
        }
        finish()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
