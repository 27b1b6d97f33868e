/*
 * Drives the reminder settings screen: a pager with swiping turned off holds RecordListFragment
 * and ItemListFragment, and a tab group switches between them. The launch intent's int extra picks
 * the starting tab and is stored in reminderType. reminderType later picks the title and analytics
 * label for the alarm edit dialogs. The two show methods build the same DialogFactory dialog for
 * an AlarmTime and differ only in the holder they attach.
 */
package com.ixvelio.bloodpressure.health.view.activity

import androidx.activity.result.ActivityResultCallback
import app.recycler.PageFragmentAdapter
import app.analytics.EventLabel
import app.ui2.BindingActivity
import app.binding.TabPagerBinding
import app.bootstrap.CallbackDispatcher
import callback.AlarmEditCallback
import com.ixvelio.bloodpressure.health.R
import com.facebook.DialogFactory
import app.dialog.TimestampChoiceDialog
import app.entity.AlarmTime
import app.handlers.AlarmTabCheckListener
import app.adapter.Dispatcher
import listener.ItemSelectListener
import app.permission.PermissionChecker
import app.permission.PermissionContract
import app.strings.StringDecoder
import app.ui.BackPressCallback
import app.ui.ItemListFragment
import app.ui.RecordListFragment
import app.viewmodel.AlarmViewModel

class AlarmActivity : BindingActivity<TabPagerBinding, AlarmViewModel>(
    AlarmViewModel::class.java,
    2131558429,
    11
) {

    companion object {

        @JvmField
        var remindExtraKey = "remind_me_from"

        init {
            remindExtraKey = StringDecoder.decode("")
        }
    }

    @JvmField
    var reminderType = 0

    @JvmField
    val permissionLauncher = registerForActivityResult(PermissionContract(), CallbackDispatcher(this, 28) as ActivityResultCallback<Boolean>)

    override fun setupViews() {
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 6))
        if (binding != null) {
            binding?.titleView?.setOnClickListener(Dispatcher(this, 0))
            binding?.pager?.apply {
                // Only the tab group changes pages. An offscreen limit of 2 keeps both fragments
                // alive.
                isUserInputEnabled = false
                offscreenPageLimit = 2
                adapter = PageFragmentAdapter(
                    this@AlarmActivity,
                    arrayListOf(
                        RecordListFragment(),
                        ItemListFragment(),
                    )
                )
            }
            binding?.tabGroup?.setOnCheckedChangeListener(AlarmTabCheckListener(binding!!))
            binding?.iconView?.setOnClickListener(Dispatcher(this, 1))
        }
        // A missing extra gives 0, which checks the weight tab, as 1 does. A value of 2 checks the
        // measure tab. Any other value is stored but leaves the tabs unchanged.
        intent?.getIntExtra(remindExtraKey, 0)?.let {
            this.reminderType = it
            when (it) {
                0, 1 -> binding?.tabGroup?.check(R.id.weight_check)
                2 -> binding?.tabGroup?.check(R.id.measure_check)
            }
        }
    }

    fun showModeDialog(mode: AlarmTime) {
        val title = when (reminderType) {
            1 -> StringDecoder.decode("")
            2 -> StringDecoder.decode("")
            else -> StringDecoder.decode("")
        }
        // For example, reminderType 2 gives BMI_REMINDER, and any value other than 1 or 2 falls
        // back to REMINDER.
        val alarmType = when (reminderType) {
            1 -> EventLabel.WEIGHT_REMINDER
            2 -> EventLabel.BMI_REMINDER
            else -> EventLabel.REMINDER
        }
        val c = DialogFactory.newAlarmEditDialog(title, mode)
        c.alarmHolder = ItemSelectListener(alarmType, c, 20)
        try {
            c.takeIf { !it.isAdded }?.show(supportFragmentManager, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        // True exactly when exact alarms cannot be scheduled; it is rechecked on every resume.
        viewModel?.visibleLiveData?.value = !PermissionChecker.canScheduleExactAlarmsCompat
    }

    @JvmField
    var pickerDialog: TimestampChoiceDialog? = null

    fun showDialogIfNotNull(mode: AlarmTime?) {
        val title = when (reminderType) {
            1 -> StringDecoder.decode("")
            2 -> StringDecoder.decode("")
            else -> StringDecoder.decode("")
        }
        // A null mode opens nothing. Otherwise the dialog gets an AlarmEditCallback over the same
        // AlarmTime.
        mode?.let { m ->
            val c = DialogFactory.newAlarmEditDialog(title, m)
            c.alarmHolder = AlarmEditCallback(m, c)
            try {
                c.takeIf { !it.isAdded }?.show(supportFragmentManager, null)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
