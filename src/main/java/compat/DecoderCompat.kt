package compat

import android.graphics.ImageDecoder

/** The ImageDecoder settings the header listener makes, one call each. */
object DecoderCompat {
    @JvmStatic
    fun enableHardware(decoder: ImageDecoder) {
        decoder.allocator = ImageDecoder.ALLOCATOR_HARDWARE
    }

    @JvmStatic
    fun disableHardware(decoder: ImageDecoder) {
        decoder.allocator = ImageDecoder.ALLOCATOR_SOFTWARE
    }

    @JvmStatic
    fun preferLowMemory(decoder: ImageDecoder) {
        decoder.memorySizePolicy = ImageDecoder.MEMORY_POLICY_LOW_RAM
    }
}
