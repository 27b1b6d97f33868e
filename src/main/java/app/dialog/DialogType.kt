package app.dialog

/** What a two-button prompt carries besides its buttons: nothing, or a native ad. */
enum class DialogType(@JvmField val code: Int) {
    STANDARD(0),
    AD(1),
}
