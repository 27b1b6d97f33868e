package com.google.android.material.motion

import android.animation.ValueAnimator
import app.viewmodel.StartViewModel

/** The start screen's progress animator: each frame's value goes to the view model's progress. */
class EE_2(val viewModel: StartViewModel, val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        viewModel.progressLiveData.value = animation.animatedValue
    }
}
