/*
 * Shows the About screen on top of BindingActivity with a ProgressState view model. setupViews
 * resets progress to defaultState. Clicks on five text views all go to AboutClickListener, each
 * with its own index from 0 to 4, so that one listener class can tell them apart.
 */
package com.ixvelio.bloodpressure.health.view.activity

import android.graphics.Paint
import app.ui2.BindingActivity
import app.binding.ItemHeaderBinding
import app.handlers.AboutClickListener
import app.strings.StringDecoder
import app.viewmodel.ProgressState

class AboutActivity : BindingActivity<ItemHeaderBinding, ProgressState>(
    ProgressState::class.java,
    2131558428,
    11
) {

    companion object {

        const val defaultState = 0
    }

    override fun setupViews() {
        (viewModel as ProgressState?)?.progress = defaultState
        binding?.valueText?.setOnClickListener(AboutClickListener(this, 0))
        binding?.titleText?.setOnClickListener(AboutClickListener(this, 1))
        binding?.actionText?.setOnClickListener(AboutClickListener(this, 2))
        // The action text's layout value is replaced at setup with decoded text.
        binding?.actionText?.text = StringDecoder.decode("")
        binding?.descriptionText?.apply {
            // Assigning flags replaces every paint flag, anti-aliasing included, with only the
            // underline flag.
            paint.flags = Paint.UNDERLINE_TEXT_FLAG
            setOnClickListener(AboutClickListener(this@AboutActivity, 3))
        }
        binding?.captionText?.apply {
            paint.flags = Paint.UNDERLINE_TEXT_FLAG
            setOnClickListener(AboutClickListener(this@AboutActivity, 4))
        }
    }
}
