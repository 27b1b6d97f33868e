/*
 * Hosts a GlucoseChartFragment in containerFragment, added in setupViews with
 * commitAllowingStateLoss so the commit does not throw if the activity's state has already been
 * saved.
 */
package com.ixvelio.bloodpressure.health.view.activity

import app.ui2.BindingActivity
import app.ui2.IntentViewModel
import com.ixvelio.bloodpressure.health.R
import app.binding.FrameBinding
import app.ui.GlucoseChartFragment

class PowerShellActivity : BindingActivity<FrameBinding, IntentViewModel>(
    IntentViewModel::class.java,
    R.layout.a_activity_orange,
    0
) {

    override fun setupViews() {
        supportFragmentManager.beginTransaction()
            .add(R.id.containerFragment, GlucoseChartFragment(), null)
            .commitAllowingStateLoss()
    }
}
