/*
 * Registers a back-press handler, then copies two launch-intent extras into the view model: a
 * welcome flag that defaults to false and a page index that defaults to 0.
 */
package com.ixvelio.bloodpressure.health.view.activity

import app.ui2.BindingActivity
import app.binding.ButtonPanelBinding
import app.ui.BackPressCallback
import app.strings.StringDecoder
import app.viewmodel.WelcomeViewModel

class UnitSettingsActivity : BindingActivity<ButtonPanelBinding, WelcomeViewModel>(
    WelcomeViewModel::class.java,
    2131558441,
    11
) {


    override fun setupViews() {
        onBackPressedDispatcher.addCallback(BackPressCallback(this, 12))
        // With a null view model or intent, nothing is copied.
        mViewModel?.run {
            intent?.run {
                showWelcome = getBooleanExtra(StringDecoder.decode(""), false)
                pageIndex = getIntExtra(StringDecoder.decode(""), 0)
            }
        }
    }
}
