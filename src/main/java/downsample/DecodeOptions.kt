/*
 * Holds three shared options, each pairing a key string with its default value.
 */
package downsample

import load.ColorSpacePreference
import load.DecodeFormat
import load.Option

/** The decode options the header listener reads. */
object DecodeOptions {
    @JvmField
    val DECODE_FORMAT = Option<DecodeFormat>("Downsampler.DecodeFormat", DecodeFormat.PREFER_ARGB_8888)

    /**
     * The default here is null, so no colour space is preferred.
     */
    @JvmField
    val COLOR_SPACE = Option<ColorSpacePreference>("Downsampler.PreferredColorSpace", null)

    /**
     * Defaults to false.
     */
    @JvmField
    val ALLOW_HARDWARE = Option<Boolean>("Downsampler.AllowHardwareDecode", false)
}
