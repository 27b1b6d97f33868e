/*
 * Routes a single-argument callback to one of many unrelated handlers, chosen by the integer kind
 * fixed at construction, with target holding the object the handler acts on and p1 the value
 * delivered at call time. Chart kinds push data sets into line or bar charts and zoom them so
 * about six entries are visible. Other UI kinds show dialogs, switch pager pages, store picked
 * times or start activities from one-shot launch requests. Room and WorkManager kinds run calls
 * against the database passed in and return their results. Each branch casts target and p1 to the
 * types it expects, so a kind paired with the wrong objects fails with a ClassCastException.
 */
package app.ui

import app.analytics.EventLabel as Destination
import app.analytics.EventType as EntryType
import app.analytics.EventAction as EventChannel
import app.analytics.EventCategory as EventSource
import app.analytics.AnalyticsLogger as Tracking
import app.binding.DashboardBinding
import app.binding.LineChartScreenBinding
import app.binding.MainContentBinding
import app.binding.PagerBinding
import app.binding.RecyclerHeaderBinding
import app.adapter.Dispatcher as DialogResultListener
import chartdata.BarData as BarChartData
import chartdata.LineData as LineChartData
import app.session.SessionHolder
import app.core.AdController
import app.coroutine.LoadBlock
import app.coroutine.ShowBlock
import ad.data.AppDataRepository
import ad.data.Repository
import app.di.ServiceLocator
import app.dialog.AnimationEndListener
import app.dialog.DataUtils
import app.dialog.DatePickerDialog
import app.dialog.DateTimePickerDialog
import app.dialog.GlucoseInputDialog
import app.dialog.LoadingDialog
import app.entity.MeasurementRecord as RecordEntry
import app.handlers.BmiRecordActivityCallback
import app.handlers.StartAdCallback
import app.handlers.StartTimingCallback
import app.model2.LaunchRequest
import app.model2.ScreenType
import app.task.ChartRefreshTask
import app.strings.StringDecoder
import app.ui2.BindingActivity
import app.ui2.BindingFragment
import app.util.DateUtils
import app.viewmodel.DashboardViewModel
import app.viewmodel.GlucoseChartViewModel
import app.viewmodel.ListViewModel
import app.viewmodel.MeasureViewModel
import app.viewmodel.StartViewModel
import app.viewmodel.PreferenceViewModel as TargetRangeViewModel

import com.ixvelio.bloodpressure.health.view.activity.BmiRecordActivity
import com.ixvelio.bloodpressure.health.view.activity.MainActivity
import com.ixvelio.bloodpressure.health.view.activity.StartActivity
import com.ixvelio.bloodpressure.health.view.activity.TargetRangeActivity
import com.google.android.material.motion.ProgressUpdateListener

import android.animation.ValueAnimator
import android.content.ComponentName
import android.content.Intent
import android.graphics.Matrix
import android.os.Bundle

import androidx.collection.LongSparseArray
import androidx.room.AmbiguousColumnResolver
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.work.WorkQuery
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.toRawQuery

import java.util.Locale
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.CompletableFuture

import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection

import kotlinx.coroutines.launch

/**
 * Both target and kind are fixed for the dispatcher's lifetime, and the class keeps no other
 * state, so one instance can be invoked repeatedly; branches that need state keep it on target or
 * on the object passed as p1.
 */
class LambdaDispatcher(val target: Any?, val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // UI branches return Unit, while kinds 7, 9 to 13 and 20 return the value produced by
        // their call or conversion.
        return when (kind) {
            // Kind 0: an empty list clears the line chart, and a non-empty list replaces its data;
            // only the delivery made while viewModel.isLoaded is true also rescales the viewport
            // and posts a refresh task.
            0 -> { val dataSets = p1 as List<Nothing>; val fragment = target as GlucoseChartFragment
                if (dataSets.isNotEmpty()) {
                    val chart = (fragment.binding as LineChartScreenBinding?)?.lineChart
                    if (chart != null) {
                        chart.setData(LineChartData(dataSets))
                        chart.invalidate()
                        val viewModel = fragment.viewModel as GlucoseChartViewModel?
                        if (viewModel != null && viewModel.isLoaded) {
                            // The flag is cleared before zooming, so the zoom and the posted task
                            // run once per load and later deliveries only replace the data.
                            viewModel.isLoaded = false
                            val batch = viewModel.records
                            if (batch != null) {
                                // zoom so that six points fit on screen
                                val scaleX = batch.size * 0.16666667f
                                val viewPortHandler = chart.viewPortHandler
                                val matrix = Matrix()
                                matrix.postScale(scaleX, 1.0f)
                                viewPortHandler.refresh(matrix, chart, false)
                            }
                            // Posting defers the refresh task to a later pass of the UI thread's
                            // queue, after the data and matrix above are in place.
                            chart.post(ChartRefreshTask(chart, fragment, 8))
                        }
                    }
                } else (fragment.binding as LineChartScreenBinding?)?.lineChart?.clear()
                Unit }
            // Kind 1 ignores p1 and rebuilds vm.items from vm.medications, moving every entry
            // whose info.checksum is below DateUtils.cutoffMillis() to the end while keeping
            // relative order within each group.
            1 -> { val vm = target as ListViewModel
                // When medications holds null, items is left unchanged.
                val all = vm.medications.value as List<RecordEntry>?
                if (all != null) {
                    val newList = ArrayList(all)
                    // The loop reads the unchanged original while editing the copy, so no
                    // concurrent modification occurs; for [A old, B, C old] the copy becomes [B,
                    // A] after A and then [B, A, C] after C.
                    for (r in all) {
                        if (r.info.checksum < DateUtils.cutoffMillis()) {
                            // entries older than the cutoff go to the end
                            newList.remove(r)
                            newList.add(r)
                        }
                    }
                    vm.items.value = newList
                }
                Unit }
            // Kind 2 jumps the header list to the position in p1; nothing happens when binding or
            // its listView is null.
            2 -> { val pos = p1 as Int; val adapter = target as ScheduleFragment
                (adapter.binding as RecyclerHeaderBinding?)?.listView?.scrollToPosition(pos)
                Unit }
            // Kind 3 acts only when p1 is true, showing typeDialog unless it is already added so
            // repeated true values do not show it twice; an exception from show is printed and
            // swallowed.
            3 -> { if (p1 as Boolean) { val f = target as ProfileFragment; val d = f.typeDialog
                try {
                    if (!d.isAdded) d.show(f.childFragmentManager, null)
                } catch (e: Exception) { e.printStackTrace() }
            }
                Unit }
            // Kind 4 follows the same steps as kind 5 for the stats bar chart, driven by
            // MeasureViewModel.listRecords and the loaded flag.
            4 -> { val dataSets = p1 as List<Nothing>; val fragment = target as StatsFragment
                if (dataSets.isNotEmpty()) {
                    val chart = (fragment.binding as DashboardBinding?)?.barChart
                    if (chart != null) {
                        val barData = BarChartData(dataSets)
                        // Bar width is 0.1 per record, capped at six records: 3 records give 0.3,
                        // 10 records give 0.6, 0 records give 0.0, and 0.85 remains only when the
                        // view model or its list is missing.
                        var barWidth = 0.85f
                        val viewModel = fragment.viewModel as MeasureViewModel?
                        if (viewModel != null) {
                            val count = viewModel.listRecords.value?.size
                            if (count != null) barWidth = (if (count > 6) 6 else count) * 0.1f
                        }
                        barData.barWidth = barWidth
                        chart.setData(barData)
                        chart.invalidate()
                        if (viewModel != null && viewModel.loaded) {
                            viewModel.loaded = false
                            val records = viewModel.listRecords.value
                            // zoom so that six bars fit on screen
                            val scaleX = if (records == null || records.size < 6) null else records.size * 0.16666667f
                            if (scaleX != null) {
                                val viewPortHandler = chart.viewPortHandler
                                val matrix = Matrix()
                                matrix.postScale(scaleX, 1.0f)
                                viewPortHandler.refresh(matrix, chart, false)
                            }
                            val visibleRecords = viewModel.listRecords.value
                            if (visibleRecords != null) {
                                val size = visibleRecords.size
                                // Label count follows the record count up to six, so 4 records get
                                // 4 labels and 20 records get 6; the false argument leaves the
                                // count unforced.
                                if (size < 6) chart.xAxis.setLabelCount(size, false) else chart.xAxis.setLabelCount(6, false)
                                // Both the view-model refresh and the posted ChartScrollTask
                                // receive the record count; the task gets 1 as its last argument
                                // here and 3 in kind 5.
                                MeasureViewModel.refresh(viewModel, rangeType = size)
                                chart.post(ChartScrollTask(chart, size, 1))
                            }
                        }
                    }
                } else (fragment.binding as DashboardBinding?)?.barChart?.clear()
                Unit }
            // Kind 5 is the dashboard counterpart of kind 4, with the same width, zoom and label
            // rules, driven by entriesData and the isSelected flag, and calling launchLoad instead
            // of a refresh.
            5 -> { val dataSets = p1 as List<Nothing>; val fragment = target as DashboardFragment
                if (dataSets.isNotEmpty()) {
                    val chart = (fragment.binding as MainContentBinding?)?.barChart
                    if (chart != null) {
                        val barData = BarChartData(dataSets)
                        var barWidth = 0.85f
                        val viewModel = fragment.viewModel as DashboardViewModel?
                        if (viewModel != null) {
                            val count = viewModel.entriesData.value?.size
                            if (count != null) barWidth = (if (count > 6) 6 else count) * 0.1f
                        }
                        barData.barWidth = barWidth
                        chart.setData(barData)
                        chart.invalidate()
                        if (viewModel != null && viewModel.isSelected) {
                            // Clearing isSelected first keeps the zoom, label setup, load and
                            // scroll from repeating on later deliveries until the flag is set
                            // again.
                            viewModel.isSelected = false
                            val entries = viewModel.entriesData.value
                            // zoom so that six bars fit on screen
                            val scaleX = if (entries == null || entries.size < 6) null else entries.size * 0.16666667f
                            if (scaleX != null) {
                                val viewPortHandler = chart.viewPortHandler
                                val matrix = Matrix()
                                matrix.postScale(scaleX, 1.0f)
                                viewPortHandler.refresh(matrix, chart, false)
                            }
                            val visibleEntries = viewModel.entriesData.value
                            if (visibleEntries != null) {
                                val size = visibleEntries.size
                                if (size < 6) chart.xAxis.setLabelCount(size, false) else chart.xAxis.setLabelCount(6, false)
                                viewModel.launchLoad(count = size)
                                chart.post(ChartScrollTask(chart, size, 3))
                            }
                        }
                    }
                } else (fragment.binding as MainContentBinding?)?.barChart?.clear()
                Unit }
            // Kind 7 runs the Callable in target and returns its result; any exception it throws
            // propagates to the caller.
            7 -> (target as Callable<*>).call()
            // Kind 9 converts the Room query in target and applies its binding function to the
            // statement in p1, returning what that function returns.
            9 -> (target as RoomSQLiteQuery).toRoomRawQuery().getBindingFunction().invoke(p1 as SQLiteStatement)
            // Kind 10 sets the database locale in p1 to the Locale held in target.
            10 -> (p1 as SupportSQLiteDatabase).setLocale(target as Locale)
            // Kind 11 looks up one work item using the UUID in target as a string key and returns
            // its WorkInfo, or null when no row matches.
            11 -> (p1 as WorkDatabase).workSpecDao().getWorkStatusPojoForId((target as UUID).toString())?.toWorkInfo()
            // Kind 12 runs the WorkQuery as a raw query and maps the returned rows to WorkInfo
            // objects.
            12 -> WorkSpec.WORK_INFO_MAPPER.apply((p1 as WorkDatabase).rawWorkInfoDao().getWorkInfoPojos((target as WorkQuery).toRawQuery()))
            // Kind 13 does the same for an explicit list of id strings held in target.
            13 -> WorkSpec.WORK_INFO_MAPPER.apply((p1 as WorkDatabase).workSpecDao().getWorkStatusPojoForIds(target as List<String>))
            // Kinds 14 and 15 only store the picked time in milliseconds on the dialog; nothing is
            // redrawn here.
            14 -> { val ms = p1 as Long; val dlg = target as DatePickerDialog
                dlg.selectedMillis = ms
                Unit }
            15 -> { val ms = p1 as Long; val dlg = target as DateTimePickerDialog
                dlg.timeMillis = ms
                Unit }
            // Kind 16 acts only when p1 is true, attaching a BmiRecordActivityCallback to a
            // loading dialog and showing it unless already added; failures from show are printed
            // and swallowed.
            16 -> { if (p1 as Boolean) { val act = target as BmiRecordActivity
                val loader: LoadingDialog = DataUtils.createFragment(
                    LoadingDialog.defaultInstance, StringDecoder.decode("")
                )
                loader.callback = BmiRecordActivityCallback(act)
                try {
                    val dlg = if (loader.isAdded) null else loader
                    dlg?.show(act.supportFragmentManager, null)
                } catch (e: Exception) { e.printStackTrace() }
            }
                Unit }
            // Kind 17 switches the pager to page p1 without smooth scrolling, and only when that
            // page differs from the current item.
            17 -> { val dest = p1 as Int?; val main = target as MainActivity
                val current = (main.binding as PagerBinding?)?.pager?.currentItem
                if (current != dest) (main.binding as PagerBinding?)?.pager?.setCurrentItem(dest!!, false)
                Unit }
            // Kind 18 runs the start sequence once p1 is true: decide whether to animate
            // immediately, log the screen type, start the progress animation, then request ads and
            // launch the timed show block.
            18 -> { if (p1 as Boolean) { val act = target as StartActivity
                act.prepareStart()
                val vm = act.viewModel as StartViewModel?
                if (vm != null) {
                    ServiceLocator.sessionCoordinator()
                    val winRecordDao = SessionHolder.instance.value.checkedItem?.provider?.getWinRecord()
                    // animateImmediately stays true unless the win record yields a kind record
                    // whose timeout is other than 1; with no provider, no win record or no kind
                    // record it is true.
                    var animateImmediately = true
                    if (winRecordDao != null) {
                        val kindRecord = winRecordDao.selectKind()
                        if (kindRecord != null && kindRecord.timeout != 1) animateImmediately = false
                    }
                    // This must be set before the second block below, which reads it back to
                    // choose the placement and the ad path.
                    vm.animateImmediately = animateImmediately
                    val screenType = vm.screenType
                    // Screen types are grouped for logging: LAUNCH and CHART log PRIMARY entries;
                    // HOME, HOME1, HOME2 and chart1 log HOME, the four SPLASH codes plus HOME3,
                    // HOME4 and HOME8 log SPLASH, and RECORD logs RECORD, all as SECONDARY; any
                    // other code logs nothing.
                    if (screenType == ScreenType.LAUNCH.code) {
                        Tracking.track(Tracking.INSTANCE, StringDecoder.decode(""), EventSource.APP,
                            EventChannel.DEFAULT, EntryType.PRIMARY, Destination.LAUNCH)
                    } else if (screenType != ScreenType.HOME.code && screenType != ScreenType.HOME1.code &&
                        screenType != ScreenType.HOME2.code && screenType != ScreenType.chart1.code) {
                        if (screenType == ScreenType.CHART.code) {
                            Tracking.track(Tracking.INSTANCE, StringDecoder.decode(""), EventSource.APP,
                                EventChannel.DEFAULT, EntryType.PRIMARY, Destination.CHART)
                        } else if (screenType != ScreenType.SPLASH.code && screenType != ScreenType.SPLASH2.code &&
                            screenType != ScreenType.SPLASH3.code && screenType != ScreenType.SPLASH1.code &&
                            screenType != ScreenType.HOME3.code && screenType != ScreenType.HOME8.code &&
                            screenType != ScreenType.HOME4.code) {
                            if (screenType == ScreenType.RECORD.code) {
                                Tracking.track(Tracking.INSTANCE, StringDecoder.decode(""), EventSource.APP,
                                    EventChannel.DEFAULT, EntryType.SECONDARY, Destination.RECORD)
                            }
                        } else {
                            Tracking.track(Tracking.INSTANCE, StringDecoder.decode(""), EventSource.APP,
                                EventChannel.DEFAULT, EntryType.SECONDARY, Destination.SPLASH)
                        }
                    } else {
                        Tracking.track(Tracking.INSTANCE, StringDecoder.decode(""), EventSource.APP,
                            EventChannel.DEFAULT, EntryType.SECONDARY, Destination.HOME)
                    }
                    // The animator counts from 0 to 100 over vm.timeoutMillis, its listeners
                    // receive the view model, and it is stored on vm.progressAnimator so the view
                    // model keeps a reference to it.
                    val anim = ValueAnimator.ofInt(0, 100)
                    anim.duration = vm.timeoutMillis
                    anim.addUpdateListener(ProgressUpdateListener(vm, 2))
                    anim.addListener(AnimationEndListener(vm, 2))
                    anim.start()
                    vm.progressAnimator = anim
                }
                val startVm = act.viewModel as StartViewModel?
                if (startVm != null) {
                    val eventName = StringDecoder.decode("")
                    startVm.trackEvent(eventName, LinkedHashMap())
                    val type = startVm.screenType
                    val placement: String
                    // Placement depends on whether screenType is 0 or 4 and on animateImmediately,
                    // giving four branches each with its own decoded name.
                    if (type != 0 && type != 4) {
                        placement = if (startVm.animateImmediately) StringDecoder.decode("")
                            else StringDecoder.decode("")
                    } else if (startVm.animateImmediately) {
                        placement = StringDecoder.decode("")
                    } else {
                        placement = StringDecoder.decode("")
                    }
                    // With animateImmediately the ad is loaded in the session coordinator's scope
                    // through LoadBlock and StartAdCallback; otherwise AdController.show is called
                    // at once with a TaskDispatcher of kind 5 as its callback.
                    if (startVm.animateImmediately) {
                        ServiceLocator.adController()
                        val adCallback = StartAdCallback(startVm, act)
                        val coordinator = ServiceLocator.sessionCoordinator()
                        val loadBlock = LoadBlock(adCallback, coordinator, act, placement, null, null)
                        coordinator.scope.launch(block = loadBlock)
                    } else {
                        AdController.show(ServiceLocator.adController(), act, placement, TaskDispatcher(startVm, act, 5))
                    }
                    // baseline records the wall-clock time just before the show block is launched,
                    // which happens on both ad paths, and StartTimingCallback receives it.
                    val baseline = System.currentTimeMillis()
                    ServiceLocator.adController()
                    val showEventName = StringDecoder.decode("")
                    val timingCallback = StartTimingCallback(startVm, act, baseline)
                    val coordinator = ServiceLocator.sessionCoordinator()
                    val showBlock = ShowBlock(true, coordinator, timingCallback, showEventName, act, null, null)
                    coordinator.scope.launch(block = showBlock)
                } }
                Unit }
            // Kind 19 acts only when p1 is true and the view model has a range, opening a
            // GlucoseInputDialog whose arguments carry the range as a Serializable and the view
            // model's value as an int; results come back through a DialogResultListener of kind
            // 16, and exceptions are printed and swallowed.
            19 -> { if (p1 as Boolean) { val act = target as TargetRangeActivity
                try {
                    val vm = act.viewModel
                    val range = (vm as TargetRangeViewModel?)?.range
                    if (range != null) {
                        val targetVm = vm as TargetRangeViewModel?
                        if (targetVm != null) {
                            val mode = targetVm.value
                            val cb = DialogResultListener(act, 16)
                            val dlg = GlucoseInputDialog()
                            val bundle = Bundle()
                            bundle.putSerializable(StringDecoder.decode(""), range)
                            bundle.putInt(StringDecoder.decode(""), mode)
                            dlg.arguments = bundle
                            dlg.listener = cb
                            dlg.show(act.supportFragmentManager, null)
                        }
                    }
                } catch (e: Exception) { e.printStackTrace() }
            }
                Unit }
            // Kind 20 returns the string form of the projection in p1.
            20 -> (p1 as KTypeProjection).toString()
            // Kind 21 bridges a completion callback to the future: a null throwable completes it
            // with Unit, and any other throwable completes it exceptionally.
            21 -> { val future = target as CompletableFuture<Unit>; val cause = p1 as Throwable?; if (cause == null) future.complete(Unit) else future.completeExceptionally(cause); Unit }
            // Kind 22 carries out a LaunchRequest for an activity: start targetClass if set,
            // optionally set a result and finish, then mark the request handled so delivering the
            // same object again does nothing.
            22 -> { val action = p1 as LaunchRequest
                if (!action.handled) {
                    val act = target as BindingActivity<*, *>
                    action.targetClass?.let { cls ->
                        val data = action.intent ?: Intent()
                        // ComponentName built from the activity pairs this app's package with cls;
                        // a supplied intent keeps its extras and action while its component is
                        // replaced.
                        data.component = ComponentName(act, cls)
                        act.startActivity(data)
                    }
                    if (action.finishCurrent) {
                        // The result is set before finish so that it is the result the activity
                        // returns.
                        action.result?.let { act.setResult(it.resultCode, it.data) }
                        act.finish()
                    }
                    action.handled = true
                }
                Unit }
            // Kind 23 applies the same rules as kind 22 from a fragment; requireActivity throws
            // IllegalStateException when the fragment has no activity.
            23 -> { val request = p1 as LaunchRequest
                if (!request.handled) {
                    val fragment = target as BindingFragment<*, *>
                    request.targetClass?.let { cls ->
                        val intent = request.intent ?: Intent()
                        intent.component = ComponentName(fragment.requireActivity(), cls)
                        fragment.startActivity(intent)
                    }
                    if (request.finishCurrent) {
                        request.result?.let { fragment.requireActivity().setResult(it.resultCode, it.data) }
                        fragment.requireActivity().finish()
                    }
                    request.handled = true
                }
                Unit }
            // Kind 24 passes the LongSparseArray in p1 to the Repository in target through
            // loadChildrenInto and returns Unit.
            24 -> { val ids = p1 as LongSparseArray<*>
                (target as Repository).loadChildrenInto(ids)
                Unit }
            else -> { val ids = p1 as LongSparseArray<*>
                (target as AppDataRepository).fetchRelations(ids as LongSparseArray<ArrayList<app.entity.Session>>)
                Unit }
        }
    }
}
