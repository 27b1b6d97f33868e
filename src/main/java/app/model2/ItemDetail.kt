package app.model2

/**
 * The languages the language screen lists, in order. code is what the language preference
 * stores (key is the same value, for the lookup by saved preference); language and country
 * build the Locale; label is the language's own name. Chinese is told apart by country.
 */
enum class ItemDetail(
    @JvmField val code: String,
    @JvmField val language: String,
    @JvmField val country: String,
    @JvmField val label: String
) {
    DEFAULT("en", "en", "", "English"),
    CHINESE_SIMPLIFIED("zh-CN", "zh", "CN", "简体中文"),
    CHINESE_TRADITIONAL("zh-TW", "zh", "TW", "繁體中文"),
    SPANISH("es", "es", "", "Español"),
    PORTUGUESE("pt", "pt", "", "Português"),
    FRENCH("fr", "fr", "", "Français"),
    GERMAN("de", "de", "", "Deutsch"),
    JAPANESE("ja", "ja", "", "日本語"),
    KOREAN("ko", "ko", "", "한국어");

    val key: String
        get() = code
}
