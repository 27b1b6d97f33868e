/*
 * Shows the animation view in a window that spans the full width, takes the height of its content
 * and sits at the bottom of the screen, with AnimatorStateListener(this, 1) attached to the
 * animation.
 */
package com.ixvelio.bloodpressure.health.view.activity

import android.view.Gravity
import android.view.WindowManager
import app.binding.AnimationBinding
import app.dialog.AnimatorStateListener
import app.ui2.BindingActivity
import app.ui2.IntentViewModel
import com.ixvelio.bloodpressure.health.R

class SwitchActivity : BindingActivity<AnimationBinding, IntentViewModel>(
    IntentViewModel::class.java, R.layout.activity_switch, 0
) {

    override fun setupViews() {
        window.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT
        )
        // FLAG_NOT_TOUCH_MODAL lets touches outside this window reach the windows behind it; the
        // flag and the mask are the same value, so only that bit changes.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        )
        window.setGravity(Gravity.BOTTOM)
        binding?.animationView?.addAnimatorListener(
            AnimatorStateListener(
                this, 1
            )
        )
    }
}
