/*
 * Runs the welcome flow. It logs two analytics events, has ConfigSync show an interstitial with
 * WelcomeAdCallback, saves false to a preference, and reads a unit index from the launch intent
 * into the view model. The pager uses the shared MenuAdapter and reports page changes to
 * WelcomePageListener. The title and confirm views get WelcomeNextClickListener instances 0 and 1.
 * navigateNext forwards the stored unit index to MainActivity and closes this screen.
 */
package com.ixvelio.bloodpressure.health.view.activity

import app.recycler.MenuAdapter
import mirevel.InterstitialPlacement
import app.chart.ConfigSync
import app.analytics.AnalyticsLogger
import app.analytics.EventAction
import app.analytics.EventCategory
import android.content.Intent
import app.ui2.BindingActivity
import app.binding.WelcomeActivityBinding
import app.bootstrap.IapSetup
import app.strings.StringDecoder
import app.handlers.BackPressCallback
import app.handlers.WelcomeAdCallback
import app.handlers.WelcomeNextClickListener
import app.handlers.WelcomePageListener
import app.viewmodel.SettingsViewModel

class WelcomeActivity : BindingActivity<WelcomeActivityBinding, SettingsViewModel>(
    SettingsViewModel::class.java,
    2131558430,
    11
) {
    /**
     * JvmField exposes adapter and adController as plain public fields with no getter or setter.
     */
    @JvmField
    val adapter = MenuAdapter()
    @JvmField
    var adController: InterstitialPlacement? = null

    override fun setupViews() {
        AnalyticsLogger.logEvent(
            StringDecoder.decode(""),
            null,
            EventCategory.DEFAULT,
            EventAction.DEFAULT
        )
        AnalyticsLogger.logEvent(
            StringDecoder.decode(""),
            null,
            EventCategory.DEFAULT,
            EventAction.DEFAULT
        )
        ConfigSync.launchInterstitialInActivity(
            cacheComponent = IapSetup.cacheComponent,
            activity = this,
            where = StringDecoder.decode(""),
            listener = WelcomeAdCallback(this)
        )
        mViewModel?.let { viewModel ->
            viewModel.preference.save(false)
            intent?.run {
                // The index defaults to 0 when the extra is absent; navigateNext later forwards
                // this value.
                viewModel.unitIndex = this.getIntExtra(StringDecoder.decode(""), 0)
            }
        }
        onBackPressedDispatcher.addCallback(this, BackPressCallback(true, 1))
        mBinding?.run {
            // The pager, title and confirm views are nullable in the binding, so each one is wired
            // only if it is present.
            pager?.run {
                adapter = this@WelcomeActivity.adapter
                registerOnPageChangeCallback(WelcomePageListener(this@WelcomeActivity))
            }
            titleText?.setOnClickListener(WelcomeNextClickListener(this@WelcomeActivity, 0))
            confirmButton?.setOnClickListener(WelcomeNextClickListener(this@WelcomeActivity, 1))
        }
    }

    fun navigateNext() {
        // With a null view model nothing happens: MainActivity is not started and this screen
        // stays open.
        mViewModel?.run {
            val intent = Intent(this@WelcomeActivity, MainActivity::class.java).apply {
                putExtra(StringDecoder.decode(""), unitIndex)
            }
            this@WelcomeActivity.startActivity(intent)
            // Finishing removes the welcome screen from the back stack, so pressing back in
            // MainActivity does not return here.
            this@WelcomeActivity.finish()
        }
    }

    companion object {
        const val INITIAL_PAGE = 0
    }
}
