/*
 * Opens a feedback form whose input field is limited to 500 characters.
 */
package com.ixvelio.bloodpressure.health.view.activity

import android.text.InputFilter
import app.binding.FormBaseBinding
import app.ui2.BindingActivity
import app.viewmodel.FeedbackViewModel

class FeedbackAct : BindingActivity<androidx.databinding.ViewDataBinding, FeedbackViewModel>(
    FeedbackViewModel::class.java,
    2131558444,
    11
) {

    override fun setupViews() {
        (binding as? FormBaseBinding)?.inputField?.let {
            // Appends the length cap instead of replacing the array, so filters already on the
            // field stay active.
            val old = it.filters
            it.filters = old + InputFilter.LengthFilter(500)
        }

    }
}
