package app.model2

/** Which dialog a screen asks for. value is the number put in a dialog request. */
enum class DialogStyle {
    CONFIRM,
    CONFIRMATION,
    DUPLICATE;

    @JvmField
    val value: Int = ordinal
}
