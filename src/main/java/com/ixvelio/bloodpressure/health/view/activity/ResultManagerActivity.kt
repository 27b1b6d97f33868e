/*
 * Picks a fragment from an int extra and adds it to containerFragment, allowing the commit after
 * the activity's state has been saved.
 */
package com.ixvelio.bloodpressure.health.view.activity

import app.ui2.BindingActivity
import app.ui2.IntentViewModel
import com.ixvelio.bloodpressure.health.R
import app.binding.LabelBinding as ADashActivityVioletBinding
import model.ResultExtra
import app.extras.Extras
import app.ui.DashboardFragment

class ResultManagerActivity : BindingActivity<ADashActivityVioletBinding, IntentViewModel>(
    IntentViewModel::class.java,
    R.layout.a_dash_activity_violet,
    0
) {

    override fun setupViews() {
        val manager = supportFragmentManager
        val defaultCode = ResultExtra.DEFAULT.defaultValue
        val requestedCode = intent.getIntExtra(Extras.emptyString(""), defaultCode)
        // A missing extra returns defaultCode, which shows DashboardFragment. Any other code gives
        // null, so nothing is added and the container stays empty.
        val destinationFragment = when(requestedCode)  {
                defaultCode ->             DashboardFragment()
            else ->   null
        }

        destinationFragment?.let {
            manager.beginTransaction()
                .add(R.id.containerFragment, it, null)
                .commitAllowingStateLoss()
        }
    }
}
