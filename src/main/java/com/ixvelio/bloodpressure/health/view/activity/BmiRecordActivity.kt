/*
 * Enters or edits a BMI record with two wheel pickers. setupViews starts the view model's entry
 * loading and a BmiRecordLaunchJob in the view model scope. It then seeds selectedResult either
 * from a BodyMetrics extra in the launch intent or from a default record, and wires the wheels,
 * the clicks and the enabled observer. isLoading tells the two cases apart: false for an existing
 * record, true for a new default one. A confirm dialog built at construction gets
 * BmiRecordActivityCallback as its helper.
 */
package com.ixvelio.bloodpressure.health.view.activity

import app.analytics.AnalyticsLogger
import app.analytics.EventAction
import app.analytics.EventCategory
import app.analytics.EventLabel
import androidx.lifecycle.viewModelScope
import app.ui2.BindingActivity
import app.binding.BmiRecordActivityBinding
import app.bootstrap.IapSetup
import com.facebook.DialogFactory
import app.dialog.ConfirmDialogFragment
import dialog.DialogColors
import app.entity.BodyMetrics
import handlers.ActivityClickListener
import app.handlers.BmiRecordActivityCallback
import app.handlers.BmiRecordLaunchJob
import app.handlers.PickerSelectionListener
import app.handlers.BindingActionHandler
import kotlinx.coroutines.launch
import app.model2.IconSpec
import mirevel.InterstitialPlacement
import app.binding2.AppContextHolder
import settings.UnitPreference
import app.strings.StringDecoder
import app.ui.LambdaDispatcher
import app.ui.TypedFunctionObserver
import app.viewmodel.PickerViewModel

class BmiRecordActivity : BindingActivity<BmiRecordActivityBinding, PickerViewModel>(
    PickerViewModel::class.java,
    2131558433,
    11
) {

    companion object {

        const val defaultMode = 0
    }

    @JvmField
    var recordHolder: InterstitialPlacement? = null

    @JvmField
    val pickerBuilder = ConfirmDialogFragment()

    /**
     * Built once per instance during construction, so AppContextHolder must already resolve
     * strings before this activity is created.
     */
    @JvmField
    val dialogBuilder = DialogFactory.newConfirmDialog(
        IconSpec(
            AppContextHolder.getString(2131886432),
            DialogColors.main.kind,
            2131231791,
            AppContextHolder.getString(2131886486),
            2131231789,
            64,
            AppContextHolder.getString(2131886810)
        )
    ).also { it.helper = BmiRecordActivityCallback(this) }

    override fun setupViews() {
        viewModel?.viewModelScope?.launch {
            viewModel?.initEntries()
        }
        // The interstitial shown before the result returns is loaded meanwhile.
        viewModel?.viewModelScope?.launch { BmiRecordLaunchJob(this@BmiRecordActivity).run() }
        binding?.let { b ->
            AnalyticsLogger.logWithFrom(
                StringDecoder.decode(""),
                EventCategory.DEFAULT,
                EventAction.DEFAULT,
                EventLabel.BMI_RECORD
            )

            IapSetup.getCacheComponent().attachWhenLaunched(
                this,
                StringDecoder.decode(""),
                BindingActionHandler(b, 0),
                lifecycle
            )
        }
        viewModel?.let { vm ->
            intent?.let { launchIntent ->
                val serializableExtra = launchIntent.getSerializableExtra(StringDecoder.decode(""))
                val existing = serializableExtra is BodyMetrics
                if (existing) {
                    vm.selectedResult.value = serializableExtra as BodyMetrics
                    vm.isLoading.value = false
                } else {
                    // The default record uses the current unit preference and the current time,
                    // fixed values 80 and 175, and 0 for both other long fields.
                    vm.selectedResult.value = BodyMetrics(
                        UnitPreference.instance.value,
                        0L,
                        80,
                        System.currentTimeMillis(),
                        175,
                        0L
                    )
                    vm.isLoading.value = true
                }
            }
        }
        viewModel?.let { vm ->
            binding?.wheelMinute?.setEntries(vm.firstColumn)
            binding?.wheelHour?.setEntries(vm.secondColumn)
            binding?.wheelMinute?.onWheelChangedListener = PickerSelectionListener(vm, 0)
            binding?.wheelHour?.onWheelChangedListener = PickerSelectionListener(vm, 1)
        }
        binding?.let {
            // Indices 0 to 2 let ActivityClickListener tell the three views apart.
            it.marqueeText.setOnClickListener(ActivityClickListener(this, 0))
            it.titleView.setOnClickListener(ActivityClickListener(this, 1))
            it.hintView.setOnClickListener(ActivityClickListener(this, 2))
        }
        // Changes to enabled reach LambdaDispatcher index 16 only while this activity's lifecycle
        // is active.
        viewModel?.enabled?.observe(this@BmiRecordActivity, TypedFunctionObserver(6, LambdaDispatcher(this, 16)))
    }

}
