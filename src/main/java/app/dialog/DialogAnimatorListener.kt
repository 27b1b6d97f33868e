package app.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** Closes the loading dialog once its animation has played its repeats. */
class DialogAnimatorListener(val dialog: LoadingDialog, val kind: Int) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (dialog.isAdded) dialog.dismissAllowingStateLoss()
    }
}
