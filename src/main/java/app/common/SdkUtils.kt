package app.common

/** Small checks and byte helpers of the ad viewability code. */
object SdkUtils {
    /** The device type the viewability state reports for a TV (others report 2, a phone). */
    @JvmField
    val tvDeviceType = 1

    @JvmStatic
    fun checkArgument(condition: Boolean) {
        if (!condition) throw IllegalArgumentException()
    }

    /** Writes [value] little-endian into [bytes] at [offset]. */
    @JvmStatic
    fun putInt(value: Int, offset: Int, bytes: ByteArray) {
        bytes[offset] = value.toByte()
        bytes[offset + 1] = (value ushr 8).toByte()
        bytes[offset + 2] = (value ushr 16).toByte()
        bytes[offset + 3] = (value ushr 24).toByte()
    }
}
