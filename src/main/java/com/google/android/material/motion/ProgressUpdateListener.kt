package com.google.android.material.motion

import android.animation.ValueAnimator
import app.viewmodel.BloodPressureHistoryViewModel
import app.viewmodel.StartViewModel

/**
 * A progress animator's frame listener: each frame's value goes to the view model's progress
 * (kind 3: the water page's fill, otherwise the start screen's progress bar).
 */
class ProgressUpdateListener(val viewModel: Any, val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            3 -> (viewModel as BloodPressureHistoryViewModel).selectedTypeLiveData.value = animation.animatedValue as Int
            else -> (viewModel as StartViewModel).progressLiveData.value = animation.animatedValue as Int
        }
    }
}
