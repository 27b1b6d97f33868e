package drawables

import android.graphics.drawable.AnimatedImageDrawable

/** A decoded animated image and its byte size (0 when not known). */
class AnimatedDrawableResource(val drawable: AnimatedImageDrawable, val size: Int) {
    fun get(): AnimatedImageDrawable = drawable

    fun recycle() {
        drawable.stop()
        drawable.clearAnimationCallbacks()
    }
}
