/*
 * Sets up a form for editing one existing Measurement or creating a new one. The form starts a
 * save task, logs a screen event and launches a cached component bound to the form. It then wires
 * observers that copy view-model LiveData into the views: value text, unit-driven input filters,
 * the date label, dialog choice, a completion flag and the classification label. Last, it seeds
 * the record, either from a Measurement passed in the launch intent or from unit-based defaults.
 * The EventBus registration made in setupViews is released in onDestroy, and any IntValue event in
 * between re-runs the classification.
 */
package com.ixvelio.bloodpressure.health.view.activity

import app.handlers.DateTimeClickListener
import app.strings.StringDecoder
import android.text.InputFilter
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.viewModelScope
import mirevel.InterstitialPlacement
import app.analytics.AnalyticsLogger
import app.analytics.EventAction.DEFAULT as EventAction
import app.analytics.EventCategory.DEFAULT as EventCategory
import app.analytics.EventLabel
import app.binding.ColorPickerFormBinding
import app.binding2.Adapters.AppUtilFunctions as AppUtilsKt
import app.binding2.BloodPressureClassifier
import app.binding2.DecimalInputFilter
import app.bootstrap.IapSetup
import app.dialog.EditorActionListener
import app.entity.Measurement
import app.handlers.BindingActionHandler
import app.handlers.EditDetailSaveTask
import app.handlers.EditDetailListener
import app.dialog.ChoiceDialogFragment
import app.model2.DialogStyle
import app.model2.QueryRecord
import com.facebook.DialogFactory
import com.ixvelio.bloodpressure.health.R
import app.model2.ScaledItem
import app.model2.TimeSlot
import app.model2.UnitSystem
import app.ui.BackPressCallback
import app.ui.FunctionObserver
import app.ui2.BindingActivity
import app.viewmodel.TargetRangeViewModel
import values.IntValue
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EditDetailListActivity : BindingActivity<androidx.databinding.ViewDataBinding, TargetRangeViewModel>(
    TargetRangeViewModel::class.java,
    2131558440,
    11
) {

    var adHolder: InterstitialPlacement? = null

    companion object {
        const val DEFAULT_FLAG = 0

    }

    override fun setupViews() {
        // Launched in viewModelScope, so the save task is cancelled when the view model is cleared
        // rather than when the activity is recreated.
        viewModel?.viewModelScope?.launch {
            EditDetailSaveTask(this@EditDetailListActivity).run()
        }
        (binding as? ColorPickerFormBinding)?.let { b ->
            val categoryId = StringDecoder.decode("")
            AnalyticsLogger.logWithFrom(categoryId, EventCategory,
                EventAction, EventLabel.DEFAULT)
            val cacheComponent = IapSetup.getCacheComponent()
            val container: LinearLayout = b.previewView.container
            cacheComponent.launchWithLifecycle(
                this,
                StringDecoder.decode(""),
                BindingActionHandler(b, 1),
                lifecycle
            )
        }
        // Needed for onMessageEvent to receive events, and it must stay paired with the unregister
        // in onDestroy so a destroyed activity is not kept registered.
        EventBus.getDefault().register(this)

        // Passing the activity as lifecycle owner ties the callback to it, so the callback is
        // removed automatically when the activity is destroyed.
        onBackPressedDispatcher.addCallback(
            this,
            BackPressCallback(this, 7)
        )
        viewModel?.valueText?.observe(this, FunctionObserver(7) {
            (binding as? ColorPickerFormBinding)?.inputField?.let { input -> TextViewBindingAdapter.setText(input, it as String?) }

        })

        // Each unit change rebuilds the input filters, so the allowed decimals follow the unit
        // currently selected.
        viewModel?.unit?.observe(this, FunctionObserver(7) {
            applyInputFilters()
        })

        viewModel?.resultEvent?.observe(this, FunctionObserver(7) {
            (binding as? ColorPickerFormBinding)?.datetimeText?.text = AppUtilsKt.formatTimestamp(it)
        })

        viewModel?.stateData?.observe(this, FunctionObserver(7) {
            // CONFIRMATION opens a choice dialog and DUPLICATE a message dialog offering save or
            // update. Every other value, including null, falls through to the confirmation-style
            // message dialog, and each path uses its own EditDetailListener action code.
            when (it) {
                DialogStyle.CONFIRMATION -> ChoiceDialogFragment().apply { callback = EditDetailListener(this@EditDetailListActivity, 3) }.show(supportFragmentManager, null)
                DialogStyle.DUPLICATE -> DialogFactory.newMessageDialog(QueryRecord(DialogStyle.DUPLICATE.value, getString(R.string.information), getString(R.string.save), getString(R.string.update)), EditDetailListener(this, 4)).show(supportFragmentManager, null)
                else -> DialogFactory.newMessageDialog(QueryRecord(DialogStyle.CONFIRM.value, getString(R.string.title_dialog_confirmation), getString(R.string.description_dialog_confirmation), getString(R.string.cancel_dialog_confirmation)), EditDetailListener(this, 2)).show(supportFragmentManager, null)
            }
        })
        // Only an explicit true runs the listener action; false and null are ignored.
        viewModel?.recordLiveData?.observe(this, FunctionObserver(7) { if (it == true) EditDetailListener(this, 5).perform() })

        (binding as? ColorPickerFormBinding)?.cardView?.setOnClickListener(DateTimeClickListener(this, 0))
        (binding as? ColorPickerFormBinding)?.buttonRow?.setOnClickListener(DateTimeClickListener(this, 1))

        (binding as? ColorPickerFormBinding)?.inputField?.setOnEditorActionListener(EditorActionListener(this, 2))

        // Values that are not ScaledItem are dropped, leaving the label, its colour and the hint
        // unchanged.
        viewModel?.classification?.observe(this, FunctionObserver(7) {
            (it as? ScaledItem)?.let {
                (binding as? ColorPickerFormBinding)?.let { b ->
                    b.marqueeText.text = it.name
                    b.marqueeText.setTextColor(
                        ContextCompat.getColor(
                            this@EditDetailListActivity,
                            it.labelColor
                        )
                    )
                    b.hintText.text = it.description
                }
            }
        })

        // Seeds currentRecord and the save flag. Nothing happens when either the view model or the
        // intent is null.
        viewModel?.let { vm ->
            intent?.let { launchIntent ->
                val temp = launchIntent.getSerializableExtra(
                    StringDecoder.decode("")
                )
                val saveEnabled = vm.checkedMutableLiveData
                val currentRecord = vm.currentRecord
                // Editing an existing record copies its endTime into timeValue and starts with
                // saving disabled.
                if (temp is Measurement) {
                    vm.timeValue = temp.endTime
                    currentRecord.value = temp
                    saveEnabled.value = false
                } else {
                    val category = BloodPressureClassifier.unitFromCode(vm.unitCode)
                    // A new record never keeps the ANY slot; it is swapped for DEFAULT before the
                    // Measurement is built.
                    if (vm.timeValue == TimeSlot.ANY.id) {
                        vm.timeValue = TimeSlot.DEFAULT.id
                    }
                    // The starting value depends on the unit: PRIMARY starts at 80.0 and every
                    // other unit at 4.0.
                    val defaultValue = when (category) {
                        UnitSystem.PRIMARY -> 80.0f
                        else -> 4.0f
                    }
                    val measures = vm.timeValue
                    val now = System.currentTimeMillis()
                    // The new record is stamped with the current time and the slot resolved above.
                    currentRecord.value = Measurement(
                        0L,
                        defaultValue,
                        category.code,
                        now,
                        measures
                    )
                    saveEnabled.value = true

                }

                // The shown text converts the stored ratio from the record's own code into
                // vm.unitCode. For example, a new PRIMARY record with PRIMARY selected shows its
                // 80.0 after normalizeFloat, and the date label gets startTime.
                currentRecord.value?.let { rec ->
                    vm.resultEvent.value = rec.startTime
                    vm.valueText.value = AppUtilsKt.normalizeFloat(BloodPressureClassifier.convertReading(rec.code, rec.ratio, vm.unitCode)).toString()
                }
                // Runs after the value text is set, so the classification reflects the seeded
                // value.
                vm.updateClassification()
            }
        }


    }

    /**
     * Rebuilds the filter array from scratch. SECONDARY uses DecimalInputFilter mode 2, every
     * other unit uses mode 3, and input is capped at 5 characters. With no unit value, the
     * existing filters are left as they are.
     */
    fun applyInputFilters() {
        val unit = viewModel?.unit?.value ?: return
        val mode = if (unit == UnitSystem.SECONDARY) 2 else 3
        (binding as? ColorPickerFormBinding)?.inputField?.filters = arrayOf(
            DecimalInputFilter(mode),
            InputFilter.LengthFilter(5)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread whatever thread posts it. The IntValue payload is ignored, and
     * any such event recomputes the classification.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: IntValue) {
        viewModel?.updateClassification()
    }

}
