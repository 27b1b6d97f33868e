/*
 * Copies each Float animation frame to a ResultViewModel: the truncated value goes to
 * stepLiveData, and value / total * scale with a resource string appended goes to labelLiveData,
 * so 30 of 60 at scale 100 gives 50.
 */
package app.viewmodel

import android.animation.ValueAnimator

import app.binding2.AppContextHolder

internal class ProgressAnimListener(
    private val owner: ResultViewModel,
    private val total: Float,
    private val scale: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        if (animator.animatedValue is Float) {
            owner.stepLiveData.value = (animator.animatedValue as Float).toInt()
            owner.labelLiveData.value =
                (animator.animatedValue as Float / this.total * this.scale).toInt().toString() +
                    AppContextHolder.getString(2131887082)
        }
    }

}
