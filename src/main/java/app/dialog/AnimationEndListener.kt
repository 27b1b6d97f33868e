package app.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.viewmodel.StartViewModel

/** Ends the splash progress: the view model's state tells the start screen to go on. */
class AnimationEndListener(val viewModel: StartViewModel, val kind: Int) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        viewModel.isDone = true
        viewModel.stateLiveData.value = true
    }
}
