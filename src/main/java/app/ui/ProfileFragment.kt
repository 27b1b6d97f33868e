/*
 * Drives a profile tile screen: changes to profile data are observed and passed to a dispatcher
 * built around this fragment, and the icon view gets a click handler. On every resume, the view
 * model's unit text is set from the blood pressure unit label and its icon visibility from the
 * current settings. An analytics event is logged only when the host MainActivity reports a first
 * launch.
 */
package app.ui

import app.binding.TileGridBinding
import app.binding2.BloodPressureClassifier
import app.bootstrap.IapSetup
import app.dialog.DataUtils
import app.dialog.TypeDialogFragment
import app.ui2.BindingFragment
import app.viewmodel.ProfileViewModel
import app.analytics.AnalyticsLogger
import app.analytics.EventAction
import app.analytics.EventCategory
import com.ixvelio.bloodpressure.health.view.activity.MainActivity
import app.strings.StringDecoder
import app.extras.Extras

class ProfileFragment : BindingFragment<ProfileViewModel, TileGridBinding>(ProfileViewModel::class.java, 2131558841) {

    /**
     * Built once, when the fragment is constructed, and held for the fragment's lifetime.
     */
    val typeDialog = DataUtils.newDefaultFragment(TypeDialogFragment.companion)

    override fun setupViews() {
        // The safe calls skip observation while the view model or its profile data is null.
        val profileData = (viewModel as ProfileViewModel?)?.profileData
        if (profileData != null) {
            val lambdaDispatcher = LambdaDispatcher(this, 3)
            val observer = TypedFunctionObserver(4, lambdaDispatcher)
            profileData.observe(this, observer)
        }
        val iconView = (binding as TileGridBinding?)?.iconView
        if (iconView != null) {
            iconView.setOnClickListener(DispatchClickListener(this, 4))
        }
    }

    override fun onResume() {
        super.onResume()
        val viewModel = viewModel as ProfileViewModel?
        if (viewModel != null) {
            val unitLabel = BloodPressureClassifier.getUnitLabel()
            viewModel.unitText.value = unitLabel
            val settings = IapSetup.getNetworkComponent().settingsRepo.currentSettings()
            // When there are no current settings, this is null and that null is written to
            // iconVisible.
            val bold = settings?.bold
            viewModel.iconVisible.value = bold
        }
        if (activity != null) {
            // This cast needs the host activity to be a MainActivity; any other host throws here.
            if ((activity as MainActivity).isFirstLaunch) {
                val logEvent = Extras.StringDecoder.decode("")
                AnalyticsLogger.logEvent2(logEvent, null, EventCategory.DEFAULT, EventAction.DEFAULT)
            }
        }
    }
}
