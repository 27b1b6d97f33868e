/*
 * Builds the home screen and ties it to a MainNavigator view model. setupViews wires the icon
 * click and both lists, and passes on any measurement carried in the activity intent. It then logs
 * a screen view and starts loading an ad placement. On the first run only, it may show a dialog
 * when exact alarms cannot be scheduled. A rewarded placement given to the load callback is kept
 * in pendingSession, which onResume reads to bind it again.
 */
package app.ui

import app.strings.StringDecoder
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AnalyticsLogger
import app.analytics.EventAction
import app.analytics.EventType
import app.analytics.EventCategory
import app.analytics.EventLabel
import app.binding.BiddingBridge
import app.binding.ScreenBinding
import app.binding2.AppContextHolder
import androidx.activity.result.ActivityResultCallback
import app.bootstrap.CallbackDispatcher
import app.bootstrap.IapSetup
import app.chart.ConfigSync
import app.dialog.TimestampChoiceDialog
import app.entity.MeasurementRecord
import app.permission.PermissionChecker
import app.permission.PermissionContract
import app.recycler.PickerAdapter
import app.ui2.BindingFragment
import app.util.ChartUpdateCallback as MiscHelpers
import app.viewmodel.BaseChartViewModel
import app.viewmodel.MainNavigator
import mirevel.RewardedPlacement

/**
 * Home screen. Sets up the lists, forwards a measurement passed in the activity intent
 * to the navigator, loads the rewarded placement and shows the dialog at most once.
 */
class HomeFragment : BindingFragment<MainNavigator, ScreenBinding>(
    MainNavigator::class.java,
    R.layout.screen
) {

    /**
     * Set only by onAdLoaded when the loaded ad is a RewardedPlacement, and read by onResume,
     * which binds it again only while isFresh holds.
     */
    var pendingSession: RewardedPlacement? = null
    var usagePromotionDialog: TimestampChoiceDialog? = null

    override fun setupViews() {
        binding?.apply {
            iconView.setOnClickListener(DispatchClickListener(this@HomeFragment, 3))
            primaryList.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = PickerAdapter(viewModel as BaseChartViewModel?)
            }

            secondaryList.adapter = PickerAdapter(12)
        }

        // Handle navigation requested through the activity intent
        (viewModel as MainNavigator?)?.apply {
            val intent = activity?.intent
            // Runs before the intent extra is read, so a measurement found below is posted after
            // the clear and is not wiped by it.
            clearNavigation()

            // Check if we have a measurement to navigate to
            intent?.let { it ->
                val measurement = it.getSerializableExtra(StringDecoder.decode(""))
                // A missing extra, or one of any other type, leaves the navigation value unset.
                if (measurement is MeasurementRecord) {
                    // Directly set the navigation event
                    navigationLiveData.value = measurement
                }
            }
        }

        activity?.let { currentActivity ->
            // Track screen view
            AnalyticsLogger.logWithFrom(
                StringDecoder.decode(""),
                EventCategory.GENERAL,
                EventAction.VIEW,
                EventLabel.SCREEN
            )
            ConfigSync.launchWithCallback(
                IapSetup.getCacheComponent(), currentActivity, StringDecoder.decode(""),
                object : AdCallback() {
                    override fun onAdClicked() {}

                    override fun onAdCallback(tag: String) {}

                    override fun onAdClosed(placementId: String) {}

                    override fun onAdDisabled(hasUserPremium: Boolean) {}

                    // Placements of other types are ignored. A rewarded one is stored first, so
                    // onResume can still bind it later even when the binding or its item layout is
                    // null and the elvis return leaves this callback before binding.
                    override fun onAdLoaded(placementId: String, placementAd: Any) {
                        if (placementAd is RewardedPlacement) {
                            pendingSession = placementAd
                            val bound = binding
                            ConfigSync.bind(
                                placementAd,
                                bound?.itemBinding?.rootLayout ?: return
                            )
                        }
                    }
                }
            )
        }

        // The stored flag makes this check run only once
        val usagePromotionShowOnceStore = MiscHelpers.newBooleanKeyValue(
            AppContextHolder, StringDecoder.decode(""), false
        )
        val usagePromotionAlreadyShown = usagePromotionShowOnceStore.load() as Boolean
        if (!usagePromotionAlreadyShown) {
            if (!PermissionChecker.canScheduleExactAlarmsCompat) {
                usagePromotionDialog = TimestampChoiceDialog.newInstance(-1, BiddingBridge(this, 28))
                // An exception thrown while showing is only printed, so the flag below is still
                // saved and the dialog is not tried again.
                try {
                    // Show the dialog only if it is not already added
                    if (usagePromotionDialog?.isAdded == false) {
                        usagePromotionDialog?.show(childFragmentManager, null)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Saved as true even when exact alarms are allowed and no dialog was shown, so with
            // the false default only the first run reaches this check.
            usagePromotionShowOnceStore.save(true)
        }
    }

    /**
     * Registered in a property initializer, so registration happens while the fragment is being
     * constructed, before it is created, as the activity result API requires; results go to a
     * CallbackDispatcher tied to this fragment.
     */
    val usagePromotionLauncher = registerForActivityResult(PermissionContract(), CallbackDispatcher(this, 7) as ActivityResultCallback<Boolean>)

    override fun onResume() {
        super.onResume()
        AnalyticsLogger.logWithType(
            StringDecoder.decode(""),
            EventCategory.GENERAL,
            EventAction.VIEW,
            EventType.RESUME
        )

        // A stale placement stays stored but is skipped, and nothing is bound when the binding or
        // its item layout is null.
        pendingSession?.takeIf(RewardedPlacement::isFresh)?.apply {
            binding?.itemBinding?.rootLayout?.let { layoutRefreshable ->
                IapSetup.getCacheComponent()
                ConfigSync.bind(this, layoutRefreshable)
            }

        }
    }
}
