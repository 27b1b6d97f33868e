/*
 * One class stands in for many single-method callbacks, and the constructor's kind chooses the
 * behaviour where it matters. getInterpolation maps kinds to Transition easing curves. EE, called
 * with a boolean, switches on one SDK feature per kind; most branches are guarded by AdSafety, so
 * a feature marked disabled is skipped and any Throwable it raises is reported there instead of
 * thrown. The remaining callbacks (activity result, future resolver, work-info mapping, window
 * insets, text length and corner size) ignore kind and act the same for every instance.
 */
package app.binding2

import app.strings.StringDecoder
import app.analytics.AnalyticsLogger
import app.analytics.EventAction
import app.analytics.EventCategory
import app.events.DeprecatedEventFilter
import features.EventHolder
import features.ListHolder
import features.ProcessorHolder
import features.SetupHolder
import features.ToggleHolder
import flags.FlagHolder
import app.notification.SyncScheduler
import requests.GraphCallback
import safety.AdSafety
import support.ExtraLoader
import app.chart.util.Settings2
import tasks.SettingsTask
import tracking.TrackerHolder
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.LoggingBehavior
import com.facebook.p_2
import com.facebook.appevents.UU_2
import com.facebook.appevents.jj_2
import com.facebook.internal.II_2
import com.facebook.internal.L_2
import com.facebook.internal.S_2
import com.facebook.internal.ppp_2
import com.facebook.internal.ss
import android.text.Editable
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.arch.core.util.Function
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.work.ListenableWorker
import androidx.work.impl.model.WorkSpec
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.textfield.TextInputLayout
import org.json.JSONException

class CallbackDispatcher(@JvmField val kind: Int) : OnApplyWindowInsetsListener, ActivityResultCallback<Boolean>, Interpolator, ss, CallbackToFutureAdapter.Resolver<Any?>, Function<Any?, Any?>, ShapeAppearanceModel.CornerSizeUnaryOperator, TextInputLayout.LengthCounter {

    /**
     * A true result logs an event name taken from StringDecoder and then shows the SyncScheduler
     * notification. A false result only logs an event name taken from StringDecoder.
     */
    override fun onActivityResult(result: Boolean) {
        when (kind) {
            else -> {
                if (result) {
                    AnalyticsLogger.logEvent2(StringDecoder.decode(""), null, EventCategory, EventAction)
                    SyncScheduler.showNotification()
                } else {
                    AnalyticsLogger.logEvent2(StringDecoder.decode(""), null, EventCategory, EventAction)
                }
            }
        }
    }

    /**
     * Fails the future at once with IllegalStateException; the returned string serves only as the
     * resolver's debug label.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        when (kind) {
            else -> {
                // ListenableWorker's default getForegroundInfoAsync: an expedited request needs the worker's own.
                completer.setException(IllegalStateException("Expedited WorkRequests require a ListenableWorker to provide an implementation for`getForegroundInfoAsync()`"))
                return "default failing getForegroundInfoAsync"
            }
        }
    }

    /**
     * Kinds 2 to 7 select types 0, 1, 2, 3, 6 and 5 in that order. Every other kind, including 0,
     * 1 and anything above 7, falls to type 4. For example, kind 5 runs t through type 3.
     */
    override fun getInterpolation(t: Float): Float {
        when (kind) {
            // Transition's easing curves by its type numbers: 0 ease-in-out, 1 ease-in, 2 ease-out,
            // 3 linear, 6 anticipate, 5 overshoot, 4 bounce.
            2 -> return Transition.getInterpolator(0, null).getInterpolation(t)
            3 -> return Transition.getInterpolator(1, null).getInterpolation(t)
            4 -> return Transition.getInterpolator(2, null).getInterpolation(t)
            5 -> return Transition.getInterpolator(3, null).getInterpolation(t)
            6 -> return Transition.getInterpolator(6, null).getInterpolation(t)
            7 -> return Transition.getInterpolator(5, null).getInterpolation(t)
            else -> {
                return Transition.getInterpolator(4, null).getInterpolation(t)
            }
        }
    }

    /**
     * Every branch acts only when enabled is true, so false does nothing for any kind.
     */
    override fun EE(enabled: Boolean) {
        when (kind) {
            20 -> {
                if (enabled) {
                    // This is the pattern most kinds share: skip when AdSafety marks the class
                    // disabled, and report any Throwable to AdSafety under that class. Here
                    // enabled is set before start(), so it stays true if start() throws.
                    if (!AdSafety.isDisabled(TrackerHolder::class.java)) {
                        try {
                            TrackerHolder.enabled = true
                            TrackerHolder.start()
                        } catch (e: Throwable) {
                            AdSafety.report(TrackerHolder::class.java, e)
                        }
                    }
                }
            }
            21 -> {
                if (enabled) {
                    if (!AdSafety.isDisabled(ExtraLoader::class.java)) {
                        try {
                            // Queues SettingsTask(13) through ppp_2.NNN.
                            ppp_2.NNN(SettingsTask(13))
                        } catch (e: Throwable) {
                            AdSafety.report(ExtraLoader::class.java, e)
                        }
                    }
                }
            }
            22 -> {
                if (enabled) {
                    if (!AdSafety.isDisabled(DeprecatedEventFilter::class.java)) {
                        try {
                            // As in kind 20, the flag is set before loading, so a failed load
                            // leaves it true.
                            DeprecatedEventFilter.enabled = true
                            DeprecatedEventFilter.loadDeprecatedEvents()
                        } catch (e: Throwable) {
                            AdSafety.report(DeprecatedEventFilter::class.java, e)
                        }
                    }
                }
            }
            23 -> {
                if (enabled) {
                    if (!AdSafety.isDisabled(FlagHolder::class.java)) {
                        try {
                            FlagHolder.enabled.set(true)
                            FlagHolder.start()
                        } catch (e: Throwable) {
                            AdSafety.report(FlagHolder::class.java, e)
                        }
                    }
                }
            }
            24 -> {
                if (enabled) {
                    if (!AdSafety.isDisabled(ToggleHolder::class.java)) {
                        try {
                            ToggleHolder.enabled = true
                            ToggleHolder.load()
                        } catch (e: Throwable) {
                            AdSafety.report(ToggleHolder::class.java, e)
                        }
                    }
                }
            }
            25 -> {
                if (enabled) {
                    if (!AdSafety.isDisabled(ProcessorHolder::class.java)) {
                        try {
                            // A second check, keyed by the ProcessorHolder object rather than its
                            // class. A failure inside it is reported under that object, and the
                            // code still goes on to the config check below.
                            if (!AdSafety.isDisabled(ProcessorHolder)) {
                                try {
                                    val settings = L_2.CC(FacebookSdk.getApplicationId(), false)
                                    if (settings != null) {
                                        ProcessorHolder.config = settings.UU
                                    }
                                } catch (t: Throwable) {
                                    AdSafety.report(ProcessorHolder, t)
                                }
                            }
                            // Enabled only with a config. The config may also remain from an
                            // earlier successful load when this load failed or returned null.
                            if (ProcessorHolder.config != null) {
                                ProcessorHolder.enabled = true
                            }
                        } catch (e: Throwable) {
                            AdSafety.report(ProcessorHolder::class.java, e)
                        }
                    }
                }
            }
            18 -> {
                if (enabled) {
                    if (!AdSafety.isDisabled(SetupHolder::class.java)) {
                        try {
                            SetupHolder.load()
                            // ready is true when either keys or cache is non-empty after load().
                            // For example, empty keys with a one-entry cache still give true,
                            // while both empty or null give false.
                            val rulesKeys = SetupHolder.keys
                            if (rulesKeys != null && rulesKeys.isNotEmpty()) {
                                SetupHolder.ready = true
                            } else {
                                val rulesMap = SetupHolder.cache
                                if (rulesMap != null && rulesMap.isNotEmpty()) {
                                    SetupHolder.ready = true
                                } else {
                                    SetupHolder.ready = false
                                }
                            }
                        } catch (e: Throwable) {
                            AdSafety.report(SetupHolder::class.java, e)
                        }
                    }
                }
            }
            19 -> {
                if (enabled) {
                    // Not guarded by AdSafety. Builds a GET Graph request for the application id's
                    // cloudbridge_settings path, logs it and runs it asynchronously with
                    // GraphCallback(2) as its handler. Only JSONException is caught and logged;
                    // other exceptions reach the caller.
                    val endpoint = "${FacebookSdk.getApplicationId()}/cloudbridge_settings"
                    val httpMethod = HttpMethod.GET
                    val handler = GraphCallback(2)
                    try {
                        val request = GraphRequest(null, endpoint, null, httpMethod, handler)
                        com.facebook.DialogFactory.log(
                            LoggingBehavior.APP_EVENTS,
                            "r.O",
                            " \n\nCreating Graph Request: \n=============\n%s\n\n ",
                            request
                        )
                        request.executeAsync()
                    } catch (e: JSONException) {
                        com.facebook.DialogFactory.log(
                            LoggingBehavior.APP_EVENTS,
                            "r.O",
                            " \n\nGraph Request Exception: \n=============\n%s\n\n ",
                            e.stackTraceToString()
                        )
                    }
                }
            }
            26 -> {
                if (enabled) {
                    if (!AdSafety.isDisabled(ListHolder::class.java)) {
                        try {
                            if (!AdSafety.isDisabled(ListHolder)) {
                                try {
                                    val settings = L_2.CC(FacebookSdk.getApplicationId(), false)
                                    if (settings != null) {
                                        // ListHolder.items is replaced only when ppp_2.ccc returns
                                        // non-null. enabled then follows whether the resulting
                                        // items, old or new, are non-empty.
                                        val parsedSet = ppp_2.ccc(settings.ss)
                                        if (parsedSet != null) {
                                            ListHolder.items = parsedSet
                                        }
                                    }
                                } catch (t: Throwable) {
                                    AdSafety.report(
                                        ListHolder,
                                        t
                                    )
                                }
                            }
                            val items = ListHolder.items
                            if (items != null && items.isNotEmpty()) {
                                ListHolder.enabled = true
                            }
                        } catch (t: Throwable) {
                            AdSafety.report(
                                ListHolder::class.java,
                                t
                            )
                        }
                    }
                }
            }
            13 -> {
                if (enabled) {
                    if (!AdSafety.isDisabled(UU_2::class.java)) {
                        try {
                            // Adds a jj_2 instance to L_2.uu before calling L_2.LLL().
                            L_2.uu.add(jj_2())
                            L_2.LLL()
                        } catch (e: Throwable) {
                            AdSafety.report(UU_2::class.java, e)
                        }
                    }
                }
            }
            14 -> {
                if (enabled) {
                    // Kinds 14, 15 and 16 only set a FacebookSdk flag, with no AdSafety guard or
                    // error handling.
                    FacebookSdk.hasCustomTabsPrefetching = true
                }
            }
            15 -> {
                if (enabled) {
                    FacebookSdk.ignoreAppSwitchToLoggedOut = true
                }
            }
            16 -> {
                if (enabled) {
                    FacebookSdk.bypassAppSwitch = true
                }
            }
            12 -> {
                if (enabled) {
                    // Only when p_2.O() returns true, registers StartupCallback 16, 17 and 18 with
                    // S_2.eee under II_2's CrashReport, ErrorReport and AnrReport entries.
                    if (p_2.O()) {
                        S_2.eee(com.google.firebase.StartupCallback(16), II_2.CrashReport)
                        S_2.eee(com.google.firebase.StartupCallback(17), II_2.ErrorReport)
                        S_2.eee(com.google.firebase.StartupCallback(18), II_2.AnrReport)
                    }
                }
            }
            17 -> {
                if (enabled) {
                    if (!AdSafety.isDisabled(Settings2::class.java)) {
                        try {
                            try {
                                // An Exception from handing the task to the executor is dropped.
                                // Other Throwables reach the outer catch and are reported under
                                // Settings2.
                                FacebookSdk.getExecutor().execute(SettingsTask(0))
                            } catch (e: Exception) {
                                // the task is skipped when it cannot be scheduled
                            }
                        } catch (e: Throwable) {
                            AdSafety.report(Settings2::class.java, e)
                        }
                    }
                }
            }
            else -> {
                if (enabled) {
                    if (!AdSafety.isDisabled(EventHolder::class.java)) {
                        try {
                            // Kinds 0 to 11 and anything above 26 land here. EventHolder is
                            // enabled only when load() leaves events non-empty.
                            EventHolder.load()
                            if (EventHolder.events.isNotEmpty()) {
                                EventHolder.enabled = true
                            }
                        } catch (e: Throwable) {
                            AdSafety.report(EventHolder::class.java, e)
                        }
                    }
                }
            }
        }
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // The combined types give, for each side, the largest inset among status bars, display
        // cutout and navigation bars. Only the top value is applied, and the view's other padding
        // is kept.
        val inset = insets.getInsets(WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.displayCutout() or WindowInsetsCompat.Type.navigationBars())
        view.setPadding(view.paddingLeft, inset.top, view.paddingRight, view.paddingBottom)
        // Returning CONSUMED stops these insets from being passed on to the view's children.
        return WindowInsetsCompat.CONSUMED
    }

    override fun countLength(text: Editable?): Int {
        // A null text counts as length 0.
        return text?.length ?: 0
    }

    override fun apply(input: Any?): Any? {
        when (kind) {
            else -> {
                // The input is treated as a list of WorkInfoPojo and converted by
                // WorkSpec.WORK_INFO_MAPPER.
                return WorkSpec.WORK_INFO_MAPPER.apply(input as List<WorkSpec.WorkInfoPojo>)
            }
        }
    }

    override fun apply(cornerSize: CornerSize): CornerSize {
        when (kind) {
            else -> {
                // Absolute sizes are wrapped by ClampedCornerSize.createFromCornerSize, and every
                // other kind of size passes through unchanged.
                return if (cornerSize is com.google.android.material.shape.AbsoluteCornerSize) com.google.android.material.shape.ClampedCornerSize.createFromCornerSize(cornerSize) else cornerSize
            }
        }
    }
}
