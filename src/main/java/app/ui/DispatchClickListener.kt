/*
 * One View.OnClickListener class serves many screens. Each instance holds an untyped target and a
 * kind, and onClick casts the target to the type that kind expects before running that screen's
 * action. Callers must pair kind and target correctly, because a mismatched target fails the cast
 * with ClassCastException. Actions include opening alarm mode dialogs and activities, dismissing
 * dialogs, finishing activities and calling view-model methods, and several kinds log an event
 * first. Any kind not listed, 7 included, reaches the else branch, which finishes a
 * TargetRangeActivity.
 */
package app.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.ixvelio.bloodpressure.health.view.activity.AlarmActivity
import com.ixvelio.bloodpressure.health.view.activity.BmiHistoryActivity
import com.ixvelio.bloodpressure.health.view.activity.HistoryRecordActivity
import com.ixvelio.bloodpressure.health.view.activity.InformationActivity
import com.ixvelio.bloodpressure.health.view.activity.LanguageSettingsActivity
import com.ixvelio.bloodpressure.health.view.activity.LookRecordActivity
import com.ixvelio.bloodpressure.health.view.activity.MainActivity
import com.ixvelio.bloodpressure.health.view.activity.RecordActivity
import com.ixvelio.bloodpressure.health.view.activity.TargetRangeActivity
import com.ixvelio.bloodpressure.health.view.activity.WebActivity
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.ump.UserMessagingPlatform
import com.torvolia.debug.fragment.NetworkDebuggerFragment
import com.torvolia.debug.view.AdSourceInfoFoldItemView
import com.torvolia.debug.view.PlaceGroupFoldItemView
import com.torvolia.debug.view.PlaceListFoldItemView
import app.analytics.EventLogger
import app.analytics.LogChannel
import app.analytics.LogPriority
import app.analytics.RecordState
import app.adapter.Dispatcher as ActivityActionCallback
import app.db.migrations.HealthDataStore as AppDatabase
import app.dialog.ConfirmDialogFragment
import app.dialog.DatePickerDialog
import app.dialog.InfoDialogFragment
import app.dialog.ProgressBindingBase
import app.dialog.PasswordDialog
import app.dialog.CheckedItem
import app.dialog.TagSelectDialog
import app.dialog.TypeDialogFragment
import app.dialog.WidthLimitedDialog
import app.entity.AlarmTime
import app.model.AlarmType
import app.strings.StringDecoder
import app.viewmodel.LoadingViewModel
import app.viewmodel.RecordViewModel
import app.viewmodel.ListViewModel

class DispatchClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Kinds 0 and 1 differ only in the AlarmType code passed. Nothing happens when the
                // host activity is not an AlarmActivity.
                val activity = (target as RecordListFragment).activity
                if (activity is AlarmActivity) {
                    activity.showModeDialog(AlarmTime(6, 25, true, AlarmType.PRIMARY.code, 153))
                }
            }
            1 -> {
                val activity = (target as ItemListFragment).activity
                if (activity != null && activity is AlarmActivity) {
                    activity.showModeDialog(AlarmTime(6, 25, true, AlarmType.SECONDARY.code, 153))
                }
            }
            // Kinds 2 and 3 pass null to a view-model method; with a null view model the safe call
            // does nothing.
            2 -> ((target as ListFragment).viewModel as ListViewModel?)?.update(null)
            3 -> ((target as DetailFragment).viewModel as LoadingViewModel?)?.postResult(null)
            4 -> {
                val f = (target as ProfileFragment)
                // The Intent needs the activity as its context, so nothing starts while the
                // fragment is detached.
                if (f.activity != null) {
                    f.startActivity(Intent(f.activity,
                        WebActivity::class.java))
                }
            }
            5 -> (target as com.facebook.internal.ooo_2).cancel()
            6 -> (target as com.facebook.login.OOO_2).O()
            8 -> {
                @Suppress("UNCHECKED_CAST")
                val action = target as (View) -> Unit
                // The cast checks only that the target is a one-argument function; its parameter
                // type is not checked.
                com.torvolia.debug.activity.MainActivity.O(action, view)
            }
            9 -> NetworkDebuggerFragment.eee(target as NetworkDebuggerFragment, view)
            10 -> AdSourceInfoFoldItemView.O(target as AdSourceInfoFoldItemView, view)
            11 -> PlaceGroupFoldItemView.O(target as PlaceGroupFoldItemView, view)
            12 -> PlaceListFoldItemView.O(target as PlaceListFoldItemView, view)
            // Kinds 13 to 16 and 19 only dismiss. dismissAllowingStateLoss avoids the exception a
            // plain dismiss throws after the host has saved its state.
            13 -> (target as ProgressBindingBase).dismissAllowingStateLoss()
            14 -> (target as ConfirmDialogFragment).dismissAllowingStateLoss()
            15 -> (target as TagSelectDialog).dismissAllowingStateLoss()
            16 -> (target as CheckedItem).dismissAllowingStateLoss()
            17 -> {
                val d = (target as DatePickerDialog)
                // The listener gets the selected value before the dialog closes; with no listener
                // set, the dialog just closes.
                d.listener?.onSelected(d.selectedValue)
                d.dismissAllowingStateLoss()
            }
            18 -> {
                EventLogger.logEvent(
                    StringDecoder.decode(""),
                    null,
                    LogChannel.MAIN,
                    LogPriority.NORMAL
                )
                (target as TypeDialogFragment).dismissAllowingStateLoss()
            }
            19 -> (target as InfoDialogFragment).dismissAllowingStateLoss()
            // Kind 20 logs and confirms through the listener but leaves the dialog open.
            20 -> {
                EventLogger.logEvent(
                    StringDecoder.decode(""),
                    null,
                    LogChannel.MAIN,
                    LogPriority.NORMAL
                )
                (target as WidthLimitedDialog).listener?.onConfirm()
            }
            21 -> {
                val dialog = (target as PasswordDialog)
                // Resetting consent information needs the activity as context, so a detached
                // dialog neither resets nor dismisses.
                dialog.activity?.let {
                    UserMessagingPlatform.getConsentInformation(it).reset()
                    dialog.dismissAllowingStateLoss()
                }
            }
            22 -> (target as BmiHistoryActivity).finish()
            23 -> (target as HistoryRecordActivity).finish()
            24 -> (target as InformationActivity).showAdOrFinish()
            // Going through the back dispatcher runs any registered back callbacks, just as the
            // system back button would.
            25 -> (target as LanguageSettingsActivity).onBackPressedDispatcher.onBackPressed()
            26 -> {
                val a = (target as LookRecordActivity)
                // Any exception here, including a failed cast, is printed and swallowed, so the
                // click then has no visible effect.
                try {
                    val r = (a.viewModel as RecordViewModel?)?.history
                    // The picker opens only for a non-empty history. The history must be an
                    // ArrayList at runtime to pass the cast, and changes come back through
                    // callback kind 15.
                    if (r != null && r.isNotEmpty()) {
                        val callback = ActivityActionCallback(a, 15)

                        val dialog = CheckedItem()
                        dialog.arguments = Bundle().apply {
                            putSerializable(StringDecoder.decode(""), r as ArrayList<*>)
                        }
                        dialog.recordChangeListener = callback
                        dialog.show(a.supportFragmentManager, null)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            27 -> {
                val a = (target as MainActivity)
                // Tells the record screen whether no blood pressure record exists yet
                val noRecords: Boolean
                // The count sets the extra: 0 stored records logs EMPTY and sends true, while 3
                // records log HAS_RECORDS and send false.
                if (AppDatabase.getInstance().pressureRepository.dao.countRecords() > 0) {
                    EventLogger.logStateEvent(
                        StringDecoder.decode(""),
                        LogChannel.MAIN,
                        LogPriority.NORMAL,
                        RecordState.HAS_RECORDS
                    )
                    noRecords = false
                } else {
                    EventLogger.logStateEvent(
                        StringDecoder.decode(""),
                        LogChannel.MAIN,
                        LogPriority.NORMAL,
                        RecordState.EMPTY
                    )
                    noRecords = true
                }
                val i = Intent(a, RecordActivity::class.java)
                i.putExtra(StringDecoder.decode(""), noRecords)
                // Launching through the activity's own result launcher returns the result to
                // MainActivity.
                a.recordLauncher.launch(i)
            }
            else -> (target as TargetRangeActivity).finish()
        }
    }
}
