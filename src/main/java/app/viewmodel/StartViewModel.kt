/*
 * Drives the start screen: it requests consent through the User Messaging Platform, logs startup
 * and app-open analytics, finishes the splash progress animation and picks the next activity.
 * requestConsent comes first: it stamps startTimeMillis and hides the progress. Either consent
 * outcome ends in sendExitEvent, which reports the elapsed seconds and shows the progress again
 * unless isDone is set. navigateNext then routes to the language settings or the main screen and
 * passes on the launch type.
 */
package app.viewmodel

import android.animation.ValueAnimator
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsLogger
import app.analytics.EventAction
import app.analytics.EventType
import app.analytics.EventCategory
import app.analytics.EventLabel
import app.binding2.AppContextHolder
import app.binding2.PrefItem
import app.model2.AppConstants
import app.model2.NotificationAction
import app.strings.StringDecoder
import app.util.ChartUpdateCallback as PreferenceAccess
import com.ixvelio.bloodpressure.health.view.activity.LanguageSettingsActivity
import com.ixvelio.bloodpressure.health.view.activity.MainActivity
import com.ixvelio.bloodpressure.health.view.activity.StartActivity
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

class StartViewModel : BaseViewModel() {

    /**
     * Launch source code, compared against NotificationAction codes in trackEvent and forwarded by
     * navigateNext.
     */
    var screenType: Int = 0
    var isDone: Boolean = false
    @JvmField
    public var animateImmediately: Boolean = true
    var consentRequested: Boolean = true
    @JvmField
    val screenName: String = StringDecoder.decode("")
    val consentPreference: PrefItem = PreferenceAccess.newBooleanKeyValue(
        AppContextHolder, StringDecoder.decode(""), true
    )
    val progressLiveData: MutableLiveData<Int> = MutableLiveData<Int>()

    /** The progress under the name the start screen's binding reads. */
    @JvmField
    val progress = progressLiveData
    public val stateLiveData: MutableLiveData<Any> = MutableLiveData<Any>()
    @JvmField
    public final val loadingState: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }

    /** Whether the splash progress runs: its animator's listener sets it, the start screen goes on when it turns false. */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val loading = stateLiveData as MutableLiveData<Boolean>
    @JvmField
    public final val progressVisible: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }
    var language: Int = AppConstants.DEFAULT.code
    var progressAnimator: ValueAnimator? = null
    /**
     * Play time that the remaining-time check in finishAnimation measures against.
     */
    public final var timeoutMillis: Long = 8000L
    val minDurationMillis: Long = 2000L
    /**
     * Reset by requestConsent; sendExitEvent measures the startup time from it.
     */
    var startTimeMillis: Long = System.currentTimeMillis()

    /**
     * Maps screenType to an app-open event: main, shortcut and resident are user events, while
     * reminders 1–4, pushes 1–7 and widget are system events; any other type logs nothing.
     */
    public final fun trackEvent(screen: String, params: LinkedHashMap<String, Any>) {
        val sType = screenType
        if (sType == NotificationAction.MAIN.code) {
            AnalyticsLogger.logWithParams(screen, EventCategory.APP, EventAction.OPEN,
                EventType.USER, EventLabel.MAIN, params)
        } else if (sType != NotificationAction.REMINDER_1.code && sType != NotificationAction.REMINDER_2.code
            && sType != NotificationAction.REMINDER_3.code && sType != NotificationAction.REMINDER_4.code) {
            if (sType == NotificationAction.SHORTCUT.code) {
                AnalyticsLogger.logWithParams(screen, EventCategory.APP, EventAction.OPEN,
                    EventType.USER, EventLabel.SHORTCUT, params)
            } else if (sType != NotificationAction.PUSH_1.code && sType != NotificationAction.PUSH_2.code
                && sType != NotificationAction.PUSH_3.code && sType != NotificationAction.PUSH_4.code
                && sType != NotificationAction.PUSH_5.code && sType != NotificationAction.PUSH_6.code
                && sType != NotificationAction.PUSH_7.code) {
                if (sType == NotificationAction.WIDGET.code) {
                    AnalyticsLogger.logWithParams(screen, EventCategory.APP, EventAction.OPEN,
                        EventType.SYSTEM, EventLabel.WIDGET, params)
                } else if (sType == NotificationAction.RESIDENT.code) {
                    AnalyticsLogger.logWithParams(screen, EventCategory.APP, EventAction.OPEN,
                        EventType.USER, EventLabel.RESIDENT, params)
                }
            } else {
                AnalyticsLogger.logWithParams(screen, EventCategory.APP, EventAction.OPEN,
                    EventType.SYSTEM, EventLabel.PUSH, params)
            }
        } else {
            AnalyticsLogger.logWithParams(screen, EventCategory.APP, EventAction.OPEN,
                EventType.SYSTEM, EventLabel.REMINDER, params)
        }
    }

    public final fun finishAnimation() {
        // Does nothing once isDone is set or when no animator is running.
        if (this.isDone) return
        var animator = this.progressAnimator
        if (animator == null || !animator.isRunning()) animator = null
        if (animator != null) {
            if (this.animateImmediately) {
                animator.pause()
                // Restarting from the current animated value keeps the bar from jumping back, and
                // a zero duration ends it at 100 at once.
                val cur = animator.getAnimatedValue() as Int
                animator.setIntValues(cur, 100)
                animator.setDuration(0L)
                animator.start()
            } else {
                // For example, with 3000 ms played, 8000 − 3000 = 5000 ≥ 2000, so the bar finishes
                // over 2000 ms; with 7000 ms played only 1000 remain, and the animator is left
                // running unchanged.
                val remaining = timeoutMillis - animator.getCurrentPlayTime()
                val minDur = this.minDurationMillis
                val a = if (remaining >= minDur) animator else null
                if (a != null) {
                    a.pause()
                    val cur = a.getAnimatedValue() as Int
                    a.setIntValues(cur, 100)
                    a.setDuration(minDur)
                    a.start()
                }
            }
        }
    }

    /** trackEvent under the name the start screen's dispatcher calls (no extra parameters). */
    fun logEvent(screen: String, params: LinkedHashMap<String, Any>?) = trackEvent(screen, params ?: LinkedHashMap())

    public final fun sendExitEvent() {
        val screen = StringDecoder.decode("")
        // Whole seconds since startTimeMillis: 4500 ms gives 4, and anything above 10 seconds is
        // reported as one fixed value instead of the number.
        val elapsed = ((System.currentTimeMillis() - this.startTimeMillis) / 1000).toInt()
        val time = if (elapsed > 10) StringDecoder.decode("") else elapsed.toString()
        val params = LinkedHashMap<String, String>()
        params.put(AnalyticsLogger.timeParam, time)
        AnalyticsLogger.logEvent(screen, params, EventCategory.APP, EventAction.STARTUP)
        // The progress is shown again only while isDone is false.
        val visible = !this.isDone
        this.consentRequested = true
        this.progressVisible.value = visible
    }

    public final fun navigateNext() {
        val consent = PreferenceAccess.newBooleanKeyValue(
            AppContextHolder, StringDecoder.decode(""), true)
        // The boolean preference defaults to true, so without a stored value the user goes to the
        // language settings first.
        val needsLanguage = consent.load() as Boolean
        if (needsLanguage) {
            val intent = Intent()
            intent.putExtra(StringDecoder.decode(""), true)
            // A PUSH_5 launch with the ALTERNATE language is passed on as PUSH_8; every other type
            // is forwarded unchanged.
            if (this.screenType != NotificationAction.PUSH_5.code || this.language != AppConstants.ALTERNATE.code) {
                intent.putExtra(StringDecoder.decode(""), this.screenType)
            } else {
                intent.putExtra(StringDecoder.decode(""), NotificationAction.PUSH_8.code)
            }
            navigateTo(intent, LanguageSettingsActivity::class.java, true)
        } else {
            // Same screen-type extra rule as above, but without the extra boolean flag.
            val intent = Intent()
            if (this.screenType != NotificationAction.PUSH_5.code || this.language != AppConstants.ALTERNATE.code) {
                intent.putExtra(StringDecoder.decode(""), this.screenType)
            } else {
                intent.putExtra(StringDecoder.decode(""), NotificationAction.PUSH_8.code)
            }
            navigateTo(intent, MainActivity::class.java, true)
        }
    }

    public final fun requestConsent(activity: StartActivity) {
        StringDecoder.decode("")
        this.startTimeMillis = System.currentTimeMillis()
        val event = StringDecoder.decode("")
        AnalyticsLogger.logEvent(event, null, EventCategory.APP, EventAction.STARTUP)
        // Marks the consent request as pending and hides the progress until sendExitEvent runs.
        this.consentRequested = false
        this.progressVisible.value = false
        val params = ConsentRequestParameters.Builder().setConsentDebugSettings(null).build()
        val info: ConsentInformation = UserMessagingPlatform.getConsentInformation(activity)
        // After a successful update, the form is shown only if the platform requires it, and
        // sendExitEvent runs once it is dismissed or skipped. On failure, sendExitEvent runs
        // directly, so the start flow continues either way.
        info.requestConsentInfoUpdate(activity, params,
            {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) {
                    sendExitEvent()
                }
            },
            {
                sendExitEvent()
            }
        )
    }
}
