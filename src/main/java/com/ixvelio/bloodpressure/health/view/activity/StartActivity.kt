/*
 * Runs the start screen. On setup it observes the view model's state and progress, logs analytics
 * for the action carried by the launch intent, picks the loading timeout from network state and
 * cached settings, and may start a consent request. The intent fills StartViewModel's screenType
 * and language and the shared lastIndex, and those values choose which events are sent. Pending
 * hide work is the view model's progress animator plus a queued handler message. prepareStart
 * cancels both. onPause pauses them and marks the view model done, so onResume can restart the
 * consent request or, if an ad is attached, call navigateNext.
 */
package com.ixvelio.bloodpressure.health.view.activity

import mirevel.BaseAdController
import mirevel.InterstitialPlacement
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import app.analytics.AnalyticsLogger
import app.analytics.EventAction
import app.analytics.EventType
import app.analytics.EventCategory
import app.analytics.EventLabel
import app.binding.StartActivityBinding
import app.binding2.AppContextHolder
import app.bootstrap.IapSetup
import app.chart.MessageDispatcher
import app.dialog.DataUtils
import app.handlers.BackPressCallback
import app.model2.AppConstants
import app.model2.MutableState
import app.model2.NotificationAction
import app.permission.PermissionChecker
import app.permission.PermissionRequest
import app.permission.PermissionContract
import app.strings.StringDecoder
import app.ui.ChartUpdateCallback
import app.ui.LambdaDispatcher
import app.ui.FunctionObserver
import app.ui2.BindingActivity
import app.viewmodel.BaseViewModel
import app.viewmodel.StartViewModel
import com.ixvelio.bloodpressure.health.R
import com.google.firebase.StartupCallback
import org.greenrobot.eventbus.EventBus
import values.MedicationReminderEvent

/**
 * binding and viewModel come from BindingActivity and are nullable, so every access in this class
 * goes through a safe call.
 */
class StartActivity : BindingActivity<StartActivityBinding, StartViewModel>(
    StartViewModel::class.java, R.layout.activity_start, 11
) {


    companion object {
        /**
         * Fallback for the int screen-type extra when the intent does not carry it.
         */
        const val DEFAULT_FLAG = 0
    }

    /**
     * Registered in a property initializer, so it exists before the activity starts, as
     * registerForActivityResult requires. onResume launches it with ALL_FILES, or with MEDIA if
     * that launch throws.
     */
    val permissionLauncher = registerForActivityResult(
        PermissionContract(), StartupCallback(12)
    )

    /**
     * The what code of the hide message queued on handler; prepareStart and stopPendingWork both
     * remove any queued message with this code.
     */
    val hideMessageId: Int = 74565
    /**
     * Bound to the main looper, so MessageDispatcher(this, 7) handles its messages on the UI
     * thread.
     */
    val handler = Handler(Looper.getMainLooper(), MessageDispatcher(this, 7))

    /**
     * If this or interstitialPlacement reports attached when the activity resumes, onResume calls
     * navigateNext and skips the isDone branch.
     */
    var adController: BaseAdController? = null
    @JvmField
    var interstitialPlacement: InterstitialPlacement? = null

    /** The progress animation; while it runs, the hide step waits for the bar to settle. */
    val animator: ValueAnimator?
        get() = viewModel?.progressAnimator


    /**
     * The handle steps run in a fixed order: handleIntent sets screenType and language before
     * logging them, and handleTimeout fixes timeoutMillis before requestConsent runs.
     */
    override fun setupViews() {
        // The callback is enabled and tied to this activity's lifecycle, so the dispatcher removes
        // it when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, BackPressCallback(true, 0))
        // Nothing is observed or read when viewModel is null.
        viewModel?.let { vm ->
            vm.stateLiveData.observe(this, FunctionObserver(9, ChartUpdateCallback(
                vm, this, 14
            )))

            // progressVisible changes go to LambdaDispatcher(this, 18), wrapped in the same
            // FunctionObserver type as the state observer.
            vm.progressVisible.observe(this, FunctionObserver(9, LambdaDispatcher(this, 18)))
            handleConsentPreference(vm)
            handleIntent(intent, vm)
            handleTimeout(vm)
            requestConsent(vm)
        }
    }

    /**
     * With a null intent nothing is changed and no notification analytics are sent.
     */
    private fun handleIntent(intent: Intent?, vm: StartViewModel) {
        intent?.let {
            // A non-empty string extra forces DEFAULT_NOTIFICATION, whatever the int extra holds.
            // A missing or empty string falls back to the int extra, and to DEFAULT_FLAG (0) when
            // that is absent too.
            vm.screenType =
                it.getStringExtra(StringDecoder.decodeKey(""))?.takeIf(/* predicate = */ CharSequence::isNotEmpty)?.let { NotificationAction.DEFAULT_NOTIFICATION.code } ?: it.getIntExtra(
                    StringDecoder.decodeKey(""), DEFAULT_FLAG
                )
            // lastIndex is set to -1 when the intent has no index extra.
            val defaultAdIndex = -1
            val extractedIndex =
                it.getIntExtra(StringDecoder.decodeKey(""), defaultAdIndex)
            DataUtils.sharedInstance().lastIndex = extractedIndex
            // language defaults to AppConstants.DEFAULT, and it also selects the click-event
            // variant in processNotificationScreens.
            vm.language =
                it.getIntExtra(StringDecoder.decodeKey(""), AppConstants.DEFAULT.code)
            // Only TYPE_A launches read the serializable extra; if it is missing, the cast yields
            // null and the posted event carries null data.
            if (vm.language == AppConstants.TYPE_A.code) {
                handleResult(
                    it.getSerializableExtra(
                        StringDecoder.decodeKey("")
                    ) as MutableState?
                )
            }
            // Called last, because screenType and language must already be set to pick the events.
            processNotificationScreens(vm, vm.screenType)
        }
    }

    /**
     * postSticky keeps the latest MedicationReminderEvent in EventBus, so a subscriber that
     * registers later still receives it.
     */
    private fun handleResult(data: MutableState?) {
        EventBus.getDefault().postSticky(MedicationReminderEvent(2, data))
    }

    /**
     * Sends up to two events: first an APP_OPEN event whose type and label depend on the action's
     * group, then an APP_CLICK event for that action. A code that matches no branch in a when logs
     * nothing for that step. From handleIntent, screenType and vm.screenType hold the same value.
     */
    private fun processNotificationScreens(vm: StartViewModel, screenType: Int) {
        when (screenType) {
            // OPEN_APP gets only this open event; the second when has no branch for it.
            NotificationAction.OPEN_APP.code -> AnalyticsLogger.logDefault(
                /* detail = */ StringDecoder.decodeKey(""),
                /* category = */ EventCategory.NVS,
                /* action = */ EventAction.APP_OPEN,
                /* action2 = */ EventType.SHOW,
                /* label = */ EventLabel.AUTO
            )

            // These four actions share one HIDE/LABEL_DEFAULT open event and get separate click
            // events below.
            NotificationAction.LATER.code, NotificationAction.SNOOZE.code, NotificationAction.REMIND.code, NotificationAction.SKIP.code -> AnalyticsLogger.logDefault(
                /* detail = */ StringDecoder.decodeKey(""),
                /* category = */ EventCategory.NVS,
                /* action = */ EventAction.APP_OPEN,
                /* action2 = */ EventType.HIDE,
                /* label = */ EventLabel.LABEL_DEFAULT
            )

            // RATE is logged as SHOW/USER and, like OPEN_APP, gets no click event.
            NotificationAction.RATE.code -> AnalyticsLogger.logDefault(
                /* detail = */ StringDecoder.decodeKey(""),
                /* category = */ EventCategory.NVS,
                /* action = */ EventAction.APP_OPEN,
                /* action2 = */ EventType.SHOW,
                /* label = */ EventLabel.USER
            )

            // These seven actions share the HIDE/LABEL_SYSTEM open event; several of their click
            // events below also depend on vm.language.
            NotificationAction.DISMISS.code, NotificationAction.EXPORT.code, NotificationAction.BACKUP.code, NotificationAction.SYNC.code, NotificationAction.REMINDER.code, NotificationAction.GOAL.code, NotificationAction.ALERT.code -> AnalyticsLogger.logDefault(
                /* detail = */ StringDecoder.decodeKey(""),
                /* category = */ EventCategory.NVS,
                /* action = */ EventAction.APP_OPEN,
                /* action2 = */ EventType.HIDE,
                /* label = */ EventLabel.LABEL_SYSTEM
            )

            // DEFAULT_NOTIFICATION, which a non-empty string extra also selects, logs
            // HIDE/LABEL_TIMEOUT.
            NotificationAction.DEFAULT_NOTIFICATION.code -> AnalyticsLogger.logDefault(
                /* detail = */ StringDecoder.decodeKey(""),
                /* category = */ EventCategory.NVS,
                /* action = */ EventAction.APP_OPEN,
                /* action2 = */ EventType.HIDE,
                /* label = */ EventLabel.LABEL_TIMEOUT
            )
        }
        // Click event for the single action; this when reads vm.screenType rather than the
        // parameter.
        when (vm.screenType) {
            NotificationAction.LATER.code -> AnalyticsLogger.logEvent2(
                /* detail = */ StringDecoder.decodeKey(""),
                /* data = */ null,
                /* category = */ EventCategory.NVS,
                /* action = */ EventAction.APP_CLICK
            )

            NotificationAction.SNOOZE.code -> AnalyticsLogger.logEvent2(
                /* detail = */ StringDecoder.decodeKey(""),
                /* data = */ null,
                /* category = */ EventCategory.NVS,
                /* action = */ EventAction.APP_CLICK
            )

            NotificationAction.REMIND.code -> AnalyticsLogger.logEvent2(
                /* detail = */ StringDecoder.decodeKey(""),
                /* data = */ null,
                /* category = */ EventCategory.NVS,
                /* action = */ EventAction.APP_CLICK
            )

            NotificationAction.SKIP.code -> AnalyticsLogger.logEvent2(
                /* detail = */ StringDecoder.decodeKey(""),
                /* data = */ null,
                /* category = */ EventCategory.NVS,
                /* action = */ EventAction.APP_CLICK
            )


            // DISMISS alone uses logWithType with TAP, whatever the language.
            NotificationAction.DISMISS.code -> AnalyticsLogger.logWithType(
                /* detail = */ StringDecoder.decodeKey(""),
                /* category = */ EventCategory.NVS,
                /* action = */ EventAction.APP_CLICK,
                /* action2 = */ EventType.TAP
            )

            // EXPORT pairs START with a second type chosen by language: DEFAULT gives BACK, TYPE_B
            // NEXT, TYPE_C DONE and TYPE_D CLOSE; TYPE_A and other values log nothing.
            NotificationAction.EXPORT.code -> {
                when (vm.language) {
                    AppConstants.DEFAULT.code -> AnalyticsLogger.logWithTypeAndType2(
                        /* detail = */ StringDecoder.decodeKey(""),
                        /* category = */ EventCategory.NVS,
                        /* action = */ EventAction.APP_CLICK,
                        /* type = */ EventType.START,
                        /* type2 = */ EventType.BACK
                    )


                    AppConstants.TYPE_B.code -> AnalyticsLogger.logWithTypeAndType2(
                        /* detail = */ StringDecoder.decodeKey(""),
                        /* category = */ EventCategory.NVS,
                        /* action = */ EventAction.APP_CLICK,
                        /* type = */ EventType.START,
                        /* type2 = */ EventType.NEXT
                    )


                    AppConstants.TYPE_C.code -> AnalyticsLogger.logWithTypeAndType2(
                        /* detail = */ StringDecoder.decodeKey(""),
                        /* category = */ EventCategory.NVS,
                        /* action = */ EventAction.APP_CLICK,
                        /* type = */ EventType.START,
                        /* type2 = */ EventType.DONE
                    )


                    AppConstants.TYPE_D.code -> AnalyticsLogger.logWithTypeAndType2(
                        /* detail = */ StringDecoder.decodeKey(""),
                        /* category = */ EventCategory.NVS,
                        /* action = */ EventAction.APP_CLICK,
                        /* type = */ EventType.START,
                        /* type2 = */ EventType.CLOSE
                    )
                }

            }

            // BACKUP uses ENTER with the same mapping, but only for DEFAULT, TYPE_B and TYPE_C, so
            // TYPE_D or TYPE_A logs no click.
            NotificationAction.BACKUP.code -> when (vm.language) {
                AppConstants.DEFAULT.code -> AnalyticsLogger.logWithTypeAndType2(
                    /* detail = */ StringDecoder.decodeKey(""),
                    /* category = */ EventCategory.NVS,
                    /* action = */ EventAction.APP_CLICK,
                    /* type = */ EventType.ENTER,
                    /* type2 = */ EventType.BACK
                )


                AppConstants.TYPE_B.code -> AnalyticsLogger.logWithTypeAndType2(
                    /* detail = */ StringDecoder.decodeKey(""),
                    /* category = */ EventCategory.NVS,
                    /* action = */ EventAction.APP_CLICK,
                    /* type = */ EventType.ENTER,
                    /* type2 = */ EventType.NEXT
                )


                AppConstants.TYPE_C.code -> AnalyticsLogger.logWithTypeAndType2(
                    /* detail = */ StringDecoder.decodeKey(""),
                    /* category = */ EventCategory.NVS,
                    /* action = */ EventAction.APP_CLICK,
                    /* type = */ EventType.ENTER,
                    /* type2 = */ EventType.DONE
                )
            }

            // SYNC repeats that three-language mapping with SKIP as the first type.
            NotificationAction.SYNC.code -> when (vm.language) {
                AppConstants.DEFAULT.code -> AnalyticsLogger.logWithTypeAndType2(
                    /* detail = */ StringDecoder.decodeKey(""),
                    /* category = */ EventCategory.NVS,
                    /* action = */ EventAction.APP_CLICK,
                    /* type = */ EventType.SKIP,
                    /* type2 = */ EventType.BACK
                )


                AppConstants.TYPE_B.code -> AnalyticsLogger.logWithTypeAndType2(
                    /* detail = */ StringDecoder.decodeKey(""),
                    /* category = */ EventCategory.NVS,
                    /* action = */ EventAction.APP_CLICK,
                    /* type = */ EventType.SKIP,
                    /* type2 = */ EventType.NEXT
                )


                AppConstants.TYPE_C.code -> AnalyticsLogger.logWithTypeAndType2(
                    /* detail = */ StringDecoder.decodeKey(""),
                    /* category = */ EventCategory.NVS,
                    /* action = */ EventAction.APP_CLICK,
                    /* type = */ EventType.SKIP,
                    /* type2 = */ EventType.DONE
                )

            }

            // REMINDER logs one type per language and is the only action with a TYPE_A branch,
            // which logs ERROR.
            NotificationAction.REMINDER.code -> when (vm.language) {
                AppConstants.DEFAULT.code -> AnalyticsLogger.logWithType(
                    /* detail = */ StringDecoder.decodeKey(""),
                    /* category = */ EventCategory.NVS,
                    /* action = */ EventAction.APP_CLICK,
                    /* type2 = */ EventType.LOAD
                )

                AppConstants.TYPE_B.code -> AnalyticsLogger.logWithType(
                    /* detail = */ StringDecoder.decodeKey(""),
                    /* category = */ EventCategory.NVS,
                    /* action = */ EventAction.APP_CLICK,
                    /* type2 = */ EventType.RETRY
                )

                AppConstants.TYPE_C.code -> AnalyticsLogger.logWithType(
                    /* detail = */ StringDecoder.decodeKey(""),
                    /* category = */ EventCategory.NVS,
                    /* action = */ EventAction.APP_CLICK,
                    /* type2 = */ EventType.SUBMIT
                )

                AppConstants.TYPE_D.code -> AnalyticsLogger.logWithType(
                    /* detail = */ StringDecoder.decodeKey(""),
                    /* category = */ EventCategory.NVS,
                    /* action = */ EventAction.APP_CLICK,
                    /* type2 = */ EventType.CLOSE
                )

                AppConstants.TYPE_A.code -> AnalyticsLogger.logWithType(
                    /* detail = */ StringDecoder.decodeKey(""),
                    /* category = */ EventCategory.NVS,
                    /* action = */ EventAction.APP_CLICK,
                    /* type2 = */ EventType.ERROR
                )
            }


            // GOAL and ALERT ignore language: START paired with SAVE or with DELETE.
            NotificationAction.GOAL.code -> AnalyticsLogger.logWithTypeAndType2(
                /* detail = */ StringDecoder.decodeKey(""),
                /* category = */ EventCategory.NVS,
                /* action = */ EventAction.APP_CLICK,
                /* type = */ EventType.START,
                /* type2 = */ EventType.SAVE
            )

            NotificationAction.ALERT.code -> AnalyticsLogger.logWithTypeAndType2(
                /* detail = */ StringDecoder.decodeKey(""),
                /* category = */ EventCategory.NVS,
                /* action = */ EventAction.APP_CLICK,
                /* type = */ EventType.START,
                /* type2 = */ EventType.DELETE
            )

            // DEFAULT_NOTIFICATION logs a click with null data, like the four actions at the top
            // of this when.
            NotificationAction.DEFAULT_NOTIFICATION.code -> AnalyticsLogger.logEvent2(
                /* detail = */ StringDecoder.decodeKey(""),
                /* data = */ null,
                /* category = */ EventCategory.NVS,
                /* action = */ EventAction.APP_CLICK
            )

        }
    }

    /**
     * Sends a one-time APP_OPEN event. The stored flag is cleared before logging, so later
     * launches skip the event until the preference is true again. load() must return a Boolean for
     * the cast to succeed.
     */
    private fun handleConsentPreference(vm: StartViewModel) {
        val consentPreference = vm.consentPreference
        if (consentPreference.load() as Boolean) {
            consentPreference.save(false)
            AnalyticsLogger.logEvent2(
                /* detail = */ StringDecoder.decodeKey(""),
                /* data = */ null,
                /* category = */ EventCategory.NVS,
                /* action = */ EventAction.APP_OPEN
            )
        }
    }

    /**
     * Any exception from the connectivity calls below is caught and counted as offline.
     */
    @SuppressLint("MissingPermission")
    private fun handleTimeout(vm: StartViewModel) {
        // Without an active network, or when the check fails, the minimum duration is used.
        val connected = try {
            val connectivityManager = AppContextHolder.getContext().getSystemService(
                StringDecoder.decodeKey("")
            ) as ConnectivityManager
            val activeNetwork = connectivityManager.activeNetwork
            val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
            // Connected means the active network reports capabilities; a null active network makes
            // getNetworkCapabilities return null.
            networkCapabilities != null
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        if (connected) {
            // weight is scaled by 1000 into milliseconds, so a weight of 5 gives a timeoutMillis
            // of 5000. With no cached settings, the current timeoutMillis is kept even when
            // online.
            val settings = IapSetup.networkComponent.settingsRepo.cachedSettings
            if (settings != null) {
                vm.timeoutMillis = settings.weight * 1000L
            }
        } else vm.timeoutMillis = vm.minDurationMillis
    }

    /**
     * The view model's request starts only when shouldShowConsentForm() returns false; in the true
     * case onResume runs the permission launcher instead.
     */
    private fun requestConsent(vm: StartViewModel) {
        if (!BaseViewModel.shouldShowConsentForm()) vm.requestConsent(this)
    }

    /** The progress shows again: the earlier progress animation and a pending hide step are dropped. */
    fun prepareStart() {
        // cancel() ends the animation outright, unlike the pause in stopPendingWork, which leaves
        // it resumable.
        viewModel?.progressAnimator?.cancel()
        if (handler.hasMessages(hideMessageId)) handler.removeMessages(hideMessageId)
    }

    /**
     * Pauses rather than cancels the progress animator, so it can later continue from the same
     * point, and drops any queued hide message so it cannot fire while the screen is away.
     */
    fun stopPendingWork() {
        val vm = viewModel
        // Only a running animator is paused; a null or stopped one is left as it is.
        vm?.progressAnimator?.takeIf {
            it.isRunning
        }?.pause()
        if (handler.hasMessages(hideMessageId)) handler.removeMessages(hideMessageId)
    }

    override fun onPause() {
        super.onPause()
        // Set before the pending work stops; onResume reads it to learn that a pause happened.
        viewModel?.isDone = true
        stopPendingWork()
    }

    override fun onResume() {
        // permissionLauncher was registered when the activity was built, so launching it here is
        // allowed.
        val launcher = permissionLauncher
        super.onResume()
        viewModel?.let {
            // While this check returns true, each resume posts a settings result for the root view
            // and retries the permission request, first with ALL_FILES.
            if (BaseViewModel.shouldShowConsentForm()) {
                PermissionChecker.postSettingsResult(PermissionChecker, binding?.root)
                try {
                    launcher.launch(PermissionRequest.ALL_FILES)
                } catch (e: Exception) {
                    launcher.launch(PermissionRequest.MEDIA)
                }
            }

            // An attached ad takes priority: the flow moves on and isDone stays true, because the
            // branch below is skipped.
            if (adController?.attached == true || interstitialPlacement?.attached == true) {
                it.navigateNext()
            } else if (it.isDone) {
                it.isDone = false
                if (it.consentRequested) it.requestConsent(this)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs each time the activity becomes visible, not only on first launch.
        DataUtils.sharedInstance().cancelNotification()
    }

    override fun isInformationActivity() = true
}
