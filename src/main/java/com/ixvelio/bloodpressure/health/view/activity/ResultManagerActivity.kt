package com.ixvelio.bloodpressure.health.view.activity

import app.ui2.BindingActivity
import app.ui2.IntentViewModel
import com.ixvelio.bloodpressure.health.R
import app.binding.LabelBinding
import app.model2.ResultType
import app.strings.StringDecoder
import app.ui.DashboardFragment

class ResultManagerActivity : BindingActivity<LabelBinding, IntentViewModel>(
    IntentViewModel::class.java,
    R.layout.a_dash_activity_violet,
    0
) {

    override fun setupViews() {
        val manager = supportFragmentManager
        val defaultCode = ResultType.DEFAULT.id
        val requestedCode = intent.getIntExtra(StringDecoder.decode(""), defaultCode)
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
