package load

/** The pixel format a decode should prefer. */
enum class DecodeFormat {
    PREFER_ARGB_8888,
    PREFER_RGB_565,
}
