package app.model

data class Settings2(
    val weight: Int,
    val italic: Boolean,

    val startIndex: Int,
    val endIndex: Int,

    val underlined: Boolean,

    val spacing: Int,

    val offset: Int,
    val depth: Int,

    val visible: Boolean,
    val family: String,
    val bold: Boolean,
    val strikethrough: Boolean,
    val enabled: Boolean,
    val level: Int,
    val flags: Int
)
