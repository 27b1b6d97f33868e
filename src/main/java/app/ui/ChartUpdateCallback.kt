/*
 * Routes one Function1 call to one of seventeen behaviours chosen by kind, with owner and target
 * as the values captured at construction and arg as the value passed in. The branches cover
 * several groups: showing an alarm dialog, refilling a pie chart, running WorkManager inserts and
 * updates on an SQLiteConnection, filling a wheel, logging an event and then scheduling a hide, a
 * remove-first predicate, and completing a future. The casts in each branch must match what the
 * creator passed for that kind. The return type depends on the branch.
 */
package app.ui

import androidx.sqlite.SQLiteConnection
import androidx.work.Data
import androidx.work.WorkInfo
import androidx.work.impl.model.Dependency
import androidx.work.impl.model.DependencyDao_Impl
import androidx.work.impl.model.Preference
import androidx.work.impl.model.PreferenceDao_Impl
import androidx.work.impl.model.SystemIdInfo
import androidx.work.impl.model.SystemIdInfoDao_Impl
import androidx.work.impl.model.WorkName
import androidx.work.impl.model.WorkNameDao_Impl
import androidx.work.impl.model.WorkProgress
import androidx.work.impl.model.WorkProgressDao_Impl
import androidx.work.impl.model.WorkSpecDao_Impl
import androidx.work.impl.model.WorkTag
import androidx.work.impl.model.WorkTagDao_Impl
import app.analytics.AnalyticsLogger
import app.analytics.EventAction
import app.analytics.EventCategory
import app.analytics.EventLabel
import app.analytics.EventSubAction
import app.binding.MainContentBinding
import app.binding.DashboardBinding
import app.dialog.ValuePickerDialog
import app.entity.AlarmTime
import app.entity.Threshold
import app.model2.NotificationAction
import app.strings.StringDecoder
import app.strings.StringDecoder as StringCodec
import app.viewmodel.BloodPressureHistoryViewModel
import app.viewmodel.CountViewModel
import app.viewmodel.HealthSummaryViewModel
import app.viewmodel.StartViewModel
import app.viewmodel.ItemListViewModel
import com.ixvelio.bloodpressure.health.common.tools.wheel.WheelView
import com.ixvelio.bloodpressure.health.view.activity.AlarmActivity
import com.ixvelio.bloodpressure.health.view.activity.StartActivity
import java.util.concurrent.CompletableFuture
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import kotlin.jvm.internal.Ref
import androidx.room.util.getTotalChangedRows
import androidx.work.impl.model.WorkTypeConverters
import kotlinx.coroutines.Deferred

/**
 * Shared callback whose behaviour is selected by [kind]; [owner] and [target] are the captured values.
 */
class ChartUpdateCallback(@JvmField val owner: Any?, @JvmField val target: Any?, @JvmField val kind: Int) :
    Function1<Any?, Any?> {
    /**
     * Casts happen only here at call time, so a callback built with the wrong types fails with a
     * cast exception when invoked, not when constructed. The result is Unit for the UI branches,
     * whatever the DAO returns for kinds 5 to 9 and 12, a changed-row count for 11 and a Boolean
     * for 15.
     */
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                // arg must be a non-null Boolean; a null arg makes this cast throw.
                val bool = arg as Boolean

                if (bool) {
                    val activity = (owner as RecordListFragment).activity
                    // The dialog appears only when the fragment's activity is an AlarmActivity; a
                    // detached fragment yields null and is skipped.
                    if (activity != null && activity is AlarmActivity) {
                        // The current LiveData value is passed on as it is, which includes null
                        // when nothing has been set yet.
                        val pair = (target as HealthSummaryViewModel).countsLiveData.value as AlarmTime?
                        activity.showDialogIfNotNull(pair)
                    }
                }
                Unit
            }

            1 -> {
                val bool = arg as Boolean

                if (bool) {
                    // Same flow as kind 0, but for ItemListFragment and the entity LiveData of
                    // ItemListViewModel.
                    val activity = (owner as ItemListFragment).activity
                    if (activity != null && activity is AlarmActivity) {
                        val pair = (target as ItemListViewModel).entity.value
                        activity.showDialogIfNotNull(pair)
                    }
                }
                Unit
            }

            // Kinds 2, 3 and 4 run the same chart refresh for three fragments; a null data set or
            // a null binding leaves the chart untouched.
            2 -> {
                (arg as PieDataSet?)?.let { c ->
                    ((owner as StatsFragment).binding as DashboardBinding?)?.pieChart?.apply {
                        // Wrapping the set in a new PieData replaces everything the chart showed
                        // before.
                        data = PieData(c)
                        setCenterText((target as CountViewModel).buildCountText())
                        // notifyDataSetChanged recomputes the chart's values from the new data and
                        // invalidate requests the redraw; without both, the old drawing stays on
                        // screen.
                        notifyDataSetChanged()
                        invalidate()
                    }
                }
                Unit
            }

            3 -> {
                (arg as PieDataSet?)?.let { c ->
                    (owner as HomeDataFragment).binding?.pieChart?.apply {
                        // HomeDataFragment registers this kind on messageLiveData, so every data
                        // set posted there is drawn here.
                        data = PieData(c)
                        setCenterText((target as CountViewModel).buildCountText())
                        notifyDataSetChanged()
                        invalidate()
                    }
                }
                Unit
            }

            4 -> {
                (arg as PieDataSet?)?.let { c ->
                    ((owner as DashboardFragment).binding as MainContentBinding?)?.pieChart?.apply {
                        data = PieData(c)
                        setCenterText((target as CountViewModel).buildCountText())
                        notifyDataSetChanged()
                        invalidate()
                    }
                }
                Unit
            }

            // Kinds 5 to 9 and 12 hand the captured entity to the matching WorkManager DAO insert
            // and return that call's result.
            5 -> {
                val connection = arg as SQLiteConnection
                (owner as DependencyDao_Impl).insertDependency(target as Dependency)
            }

            6 -> {
                val connection = arg as SQLiteConnection
                (owner as PreferenceDao_Impl).insertPreference(target as Preference)
            }

            7 -> {
                val connection = arg as SQLiteConnection
                (owner as SystemIdInfoDao_Impl).insertSystemIdInfo(target as SystemIdInfo)
            }

            8 -> {
                val connection = arg as SQLiteConnection
                (owner as WorkNameDao_Impl).insert(target as WorkName)
            }

            9 -> {
                val connection = arg as SQLiteConnection
                (owner as WorkProgressDao_Impl).insert(target as WorkProgress)
            }

            10 -> {
                val connection = arg as SQLiteConnection
                // Parameter slots are 1-based: slot 1 gets the Data serialized to bytes and slot 2
                // the work id. use closes the statement even if step throws, and the branch
                // returns Unit.
                connection.prepare("UPDATE workspec SET output=? WHERE id=?").use { it.bindBlob(1, Data.toByteArrayInternalV1(owner as Data)); it.bindText(2, target as String); it.step() }; Unit
            }

            11 -> {
                val connection = arg as SQLiteConnection
                // The state is stored as its integer code from WorkTypeConverters. Unlike kind 10,
                // this branch returns how many rows the update changed, which is 0 when no row has
                // that id.
                connection.prepare("UPDATE workspec SET state=? WHERE id=?").use { it.bindLong(1, WorkTypeConverters.stateToInt(owner as WorkInfo.State).toLong()); it.bindText(2, target as String); it.step() }; getTotalChangedRows(connection)
            }

            12 -> {
                val connection = arg as SQLiteConnection
                (owner as WorkTagDao_Impl).insert(target as WorkTag)
            }

            13 -> {
                val list = arg as List<*>
                val arrayList = ArrayList<String>()
                val ref = Ref.IntRef()
                // Each threshold adds its label in list order, and the index of the item whose id
                // equals the dialog's selectedValue is kept. With no match the index stays 0; with
                // several matches the last one wins.
                list.forEachIndexed { index, item ->
                    val itValue = item as Threshold
                    if (itValue.id == (target as ValuePickerDialog).selectedValue) {
                        ref.element = index
                    }
                    arrayList.add(itValue.label())
                }
                val view = owner as WheelView
                view.setEntries(arrayList)
                // The wheel gets its entries first. The posted runnable receives the ref holding
                // the chosen index and runs after the current work on the view's thread.
                view.post(com.vungle.ads.internal.util.CC_2(view, ref, 2))
                Unit
            }

            14 -> {
                val shown = arg as Boolean

                // A true value does nothing; only false logs the event and schedules the hide.
                if (!shown) {
                    // screenType selects the sub-action and label of the single event that is
                    // logged. A screenType that matches none of these ids logs nothing, but the
                    // hide is still scheduled below.
                    when ((owner as StartViewModel).screenType) {
                        NotificationAction.ACTION_1.id -> {
                            AnalyticsLogger.logEvent(
                                StringCodec.decode(""),
                                EventCategory.CATEGORY,
                                EventAction.ACTION,
                                EventSubAction.FIRST,
                                EventLabel.LABEL_A
                            )
                        }

                        NotificationAction.ACTION_2.id, NotificationAction.ACTION_3.id, NotificationAction.ACTION_4.id, NotificationAction.ACTION_5.id -> {
                            AnalyticsLogger.logEvent(
                                StringCodec.decode(""),
                                EventCategory.CATEGORY,
                                EventAction.ACTION,
                                EventSubAction.SECOND,
                                EventLabel.LABEL_E
                            )
                        }

                        NotificationAction.ACTION_6.id -> {
                            AnalyticsLogger.logEvent(
                                StringCodec.decode(""),
                                EventCategory.CATEGORY,
                                EventAction.ACTION,
                                EventSubAction.FIRST,
                                EventLabel.LABEL_B
                            )
                        }

                        NotificationAction.ACTION_7.id, NotificationAction.ACTION_8.id, NotificationAction.ACTION_9.id, NotificationAction.ACTION_10.id, NotificationAction.ACTION_11.id, NotificationAction.ACTION_12.id, NotificationAction.ACTION_13.id -> {
                            AnalyticsLogger.logEvent(
                                StringCodec.decode(""),
                                EventCategory.CATEGORY,
                                EventAction.ACTION,
                                EventSubAction.SECOND,
                                EventLabel.LABEL_D
                            )
                        }

                        NotificationAction.ACTION_14.id -> {
                            AnalyticsLogger.logEvent(
                                StringCodec.decode(""),
                                EventCategory.CATEGORY,
                                EventAction.ACTION,
                                EventSubAction.SECOND,
                                EventLabel.LABEL_C
                            )
                        }
                    }

                    (target as StartActivity).let { act ->
                        val handler = act.handler
                        // Without an animator the next step is posted at once.
                        val delay = if (act.animator != null) {
                            // For example, with an animator and a model whose animateImmediately
                            // is false, the message waits 500 ms. If animateImmediately is true,
                            // the delay is 0.
                            val model = act.viewModel as StartViewModel?
                            if (model == null || !model.animateImmediately) {
                                500L
                            } else {
                                0L
                            }
                        } else {
                            0L
                        }
                        // Only the message id is sent; the activity's handler decides what the
                        // hide does.
                        handler.sendEmptyMessageDelayed(act.hideMessageId, delay)
                    }
                }
                Unit
            }

            // Returns false for the first arg equal to target and sets the flag, then true for
            // every later call. Used as a keep-predicate, it drops exactly one matching element;
            // the BooleanRef carries that state across calls.
            15 -> { val removed = owner as Ref.BooleanRef; if (!removed.element && arg == target) { removed.element = true; false } else true }

            else -> { val future = owner as CompletableFuture<Any?>; val cause = arg as Throwable?; if (cause == null) future.complete((target as Deferred<*>).getCompleted()) else future.completeExceptionally(cause); Unit }
        }
    }
}
