package downsample

/**
 * Decides whether a decode may use hardware bitmaps: only when asked for, on Android 8 or later,
 * for a known size above the minimum.
 */
class HardwareChecker private constructor() {
    fun isAllowed(width: Int, height: Int, requested: Boolean, isExifRotationRequired: Boolean): Boolean {
        if (!requested || isExifRotationRequired || android.os.Build.VERSION.SDK_INT < 26) return false
        return width >= MIN_SIZE && height >= MIN_SIZE
    }

    companion object {
        private const val MIN_SIZE = 128
        private val instance = HardwareChecker()

        @JvmStatic
        fun getInstance(): HardwareChecker = instance
    }
}
