package downsample

import load.Option

/**
 * How a source size is scaled to a requested size. The default fits the whole image inside the
 * requested size without scaling up.
 */
abstract class ScaleStrategy {
    abstract fun getScaleFactor(sourceWidth: Int, sourceHeight: Int, requestedWidth: Int, requestedHeight: Int): Float

    /** Fits inside the requested size, never scaling up. */
    class FitCenter : ScaleStrategy() {
        override fun getScaleFactor(sourceWidth: Int, sourceHeight: Int, requestedWidth: Int, requestedHeight: Int): Float =
            minOf(1f, minOf(requestedWidth.toFloat() / sourceWidth, requestedHeight.toFloat() / sourceHeight))
    }

    companion object {
        @JvmField
        val OPTION = Option<ScaleStrategy>("Downsampler.DownsampleStrategy", FitCenter())
    }
}
