/*
 * Leaves its layout and IntentViewModel entirely to BindingActivity. setupViews is empty, so no
 * view is wired.
 */
package com.ixvelio.bloodpressure.health.view.activity

import androidx.databinding.ViewDataBinding
import app.ui2.BindingActivity
import app.ui2.IntentViewModel

class DisclaimersActivity : BindingActivity<ViewDataBinding, IntentViewModel>(
    IntentViewModel::class.java,
    2131558443, 11
) {

    override fun setupViews() {

    }
}
