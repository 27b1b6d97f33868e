/*
 * Hosts four fragments in a pager driven by ProgressViewModel, with swiping turned off. setupViews
 * logs a view, starts a lifecycle-bound config sync, adds two back callbacks, builds the pager,
 * observes counter2, maps a launch action code to setCount 0 to 3, resets a daily counter and may
 * show a notification dialog. onCreate registers with EventBus and trims the activity stack, and
 * onDestroy unregisters. Flag events toggle isVisible, onResume sets it back to true, and
 * EmptyMarker events call setCount(1). The companion builds a confirm dialog that reports to
 * MainDialogCallback.
 */
package com.ixvelio.bloodpressure.health.view.activity

import app.analytics.AnalyticsLogger
import app.analytics.EventAction
import app.analytics.EventCategory
import app.analytics.EventLabel
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.text.format.DateUtils
import androidx.activity.result.contract.ActivityResultContracts
import app.ui2.BindingActivity
import app.binding.PagerBinding
import app.bootstrap.IapSetup
import com.facebook.DialogFactory
import app.binding2.AppContextHolder
import app.dialog.ConfirmDialog
import dialog.DialogDefaults
import values.EmptyMarker
import values.Flag
import app.handlers.MainActivityResultCallback
import app.handlers.BindingActionHandler
import app.handlers.MainBackPressedCallback
import app.handlers.MainDialogCallback
import app.handlers.MainPageListener
import app.chart.ConfigSync
import app.model2.IconSpec
import app.model2.NotificationAction
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.permission.PermissionChecker
import app.permission.PermissionContract
import app.recycler.PageFragmentAdapter
import app.ui.DispatchClickListener
import app.ui.BloodPressureFragment
import app.ui.LambdaDispatcher
import app.ui.MenuFragment
import app.ui.ProfileFragment
import app.ui.ScheduleFragment
import app.ui.TypedFunctionObserver
import app.extras.Extras
import app.viewmodel.ProgressViewModel
import app.strings.StringDecoder

class MainActivity : BindingActivity<androidx.databinding.ViewDataBinding, app.ui2.IntentViewModel>(
    ProgressViewModel::class.java,
    2131558447, 11
) {
    /**
     * In this class it is assigned only in setupViews, when the permission dialog is created.
     */
    @JvmField
    var permissionDialog: ConfirmDialog? = null
    /**
     * registerForActivityResult must run before the activity reaches STARTED, so both launchers
     * are created as field initializers; their callbacks are built with 0 and 1.
     */
    @JvmField
    val requestPermissionLauncher = registerForActivityResult(PermissionContract(),
        MainActivityResultCallback(this, 0)
    )
    @JvmField
    var isFirstLaunch = true
    val recordLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
        MainActivityResultCallback(this, 1)
    )

    override fun setupViews() {
        (binding as PagerBinding?)?.let {
            AnalyticsLogger.logWithFrom(Extras.decode(""),
                EventCategory.SETTINGS, EventAction.VIEW, EventLabel.MAIN)

            IapSetup.getCacheComponent()
            ConfigSync.launchWithLifecycle(this, Extras.decode(""),
                BindingActionHandler(it, 2), lifecycle)

        }

        // The dispatcher calls the most recently added enabled callback first, so the one built
        // with 1 gets back presses before the one built with 0.
        onBackPressedDispatcher.addCallback(this, MainBackPressedCallback(this, 0))
        onBackPressedDispatcher.addCallback(this, MainBackPressedCallback(this, 1))

        (binding as PagerBinding?)?.pager?.apply {
            // A limit of 3 on each side covers all four pages, so every fragment stays alive when
            // pages change.
            offscreenPageLimit = 3
            // With user input off, pages change only from code.
            isUserInputEnabled = false
            adapter = PageFragmentAdapter(this@MainActivity, arrayListOf(BloodPressureFragment(),
                MenuFragment(), ScheduleFragment(), ProfileFragment()))
            registerOnPageChangeCallback(MainPageListener(this@MainActivity))
        }
        (viewModel as ProgressViewModel?)?.counter2?.observe(this,
            TypedFunctionObserver(7, LambdaDispatcher(this, 17)))

        (binding as PagerBinding?)?.button?.setOnClickListener(
            DispatchClickListener(this, 27))

        // Open the page that matches the launch action
        (viewModel as ProgressViewModel?)?.apply {
            // A missing extra gives 0, and a code not listed leaves the count as it is; for
            // example, PROFILE.code leads to setCount(3).
            intent?.getIntExtra(Extras.decode(""), 0)?.let {
                when (it) {
                    NotificationAction.HOME_FIRST.code, NotificationAction.HOME_SECOND.code, NotificationAction.HOME_THIRD.code,
                    NotificationAction.HOME_FOURTH.code, NotificationAction.HOME_FIFTH.code -> setCount(0)
                    NotificationAction.MENU_FIRST.code, NotificationAction.MENU_SECOND.code -> setCount(1)
                    NotificationAction.SCHEDULE_FIRST.code, NotificationAction.SCHEDULE_SECOND.code -> setCount(2)
                    NotificationAction.PROFILE.code -> setCount(3)
                }
            }
        }
        // Only API 33 and later have a runtime notification permission, so the event is logged
        // only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (PermissionChecker.areNotificationsEnabled2) {
                AnalyticsLogger.logEvent2(Extras.decode(""), null, EventCategory.SETTINGS, EventAction.VIEW)
            } else {
                AnalyticsLogger.logEvent2(Extras.decode(""), null, EventCategory.SETTINGS, EventAction.VIEW)
            }
        }
        (viewModel as ProgressViewModel?)?.lastShownTime?.also { time ->
            if (!DateUtils.isToday(time.load() as Long)) {
                time.save(System.currentTimeMillis())
                (viewModel as ProgressViewModel?)?.counter?.save(0)
            }
        }
        (viewModel as ProgressViewModel?)?.apply {
            // The dialog shows only when all of these hold: notifications are off, the device is
            // API 33 or later, settings exist and are enabled, and level is greater than counter.
            // For example, level 3 with counter 2 shows it, and counter 3 does not.
            IapSetup.getSharedContainer().settingsRepo.currentSettings()?.let {
                if (PermissionChecker.areNotificationsEnabled2) {
                    return@let
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (!it.enabled) return@let
                    if (it.level > counter.load() as Int) {

                        permissionDialog = ConfirmDialog().apply {
                            listener = MainDialogCallback(this@MainActivity)
                        }
                        permissionDialog?.show(this@MainActivity.supportFragmentManager, null)
                    }
                }
            }
        }
    }
    override  fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here is balanced by the unregister in onDestroy.
        EventBus.getDefault().register(this)

        // Finish older activities until only one is left
        Extras.activityStack().activityStack?.let { activities ->
            val iterator = activities.iterator()
            // Stops when one activity remains or the iteration ends; with three activities, the
            // first two in iteration order are removed and finished.
            while (iterator.hasNext() && activities.size != 1) {
                val activity = iterator.next() as Activity
                // Removing through the iterator avoids a ConcurrentModificationException while the
                // loop walks the same collection.
                iterator.remove()
                activity.finish()
            }
        }
    }

    override  fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Flag) {
        (viewModel as ProgressViewModel?)?.apply {
            // An enabled flag hides the view and a disabled one shows it.
            isVisible?.value = !event.enabled
        }
    } 

    override fun onResume() {
        super.onResume()
        (viewModel as ProgressViewModel?)?.apply {
            // Each resume sets visibility back to true, which undoes a hide made by an earlier
            // Flag event.
            isVisible?.value = true
        }
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EmptyMarker) {
        (viewModel as ProgressViewModel?)?.apply {
            // Every EmptyMarker event passes the same value, 1.
            setCount(1)
        }
    }
    companion object {
        const val DEFAULT_TAB = 0
        const val defaultMode = 0

        @JvmStatic
        fun showDialog(activity: MainActivity) {
            // The dialog content comes from string resources and drawable ids passed to IconSpec.
            val fragment = DialogFactory.newConfirmDialog(
                IconSpec(
                AppContextHolder.getString(
                        2131886800
                ), DialogDefaults.DEFAULT.kind, 2131231791, AppContextHolder.getString(
                        2131886486
                ), 2131231789, 64, AppContextHolder.getString(2131886489)
            )
            )
            fragment.helper = MainDialogCallback(activity)

            // show can throw IllegalStateException once the activity has saved its state, so
            // exceptions are printed rather than crashing the activity.
            try {
                // Skip showing when the fragment is already added
                (if (fragment.isAdded) null else fragment)?.show(activity.supportFragmentManager, null)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
