package load

/** The colour space a decode should target. */
enum class ColorSpacePreference {
    SRGB,
    DISPLAY_P3,
}
