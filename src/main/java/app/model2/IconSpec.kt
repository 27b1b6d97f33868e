package app.model2

import java.io.Serializable

internal data class IconSpec(
    val code: Int,
    val title: String,
    val message: String,
    val action: String,
    // Default resource ids
    val iconRes: Int = 2131231791,
    val colorRes: Int = 2131231790,
    val dismissible: Boolean = true
): Serializable {
    /**
     * The screens' form: title, kind code, first button's background and text, second button's
     * background, which of iconRes (16), colorRes (32) and dismissible (64) keep their defaults,
     * and the second button's text. A dismissible value given by a caller turns it off.
     */
    constructor(title: String, code: Int, iconRes: Int, message: String, colorRes: Int, defaults: Int, action: String) : this(
        code, title, message, action,
        if (defaults and 16 != 0) 2131231791 else iconRes,
        if (defaults and 32 != 0) 2131231790 else colorRes,
        defaults and 64 != 0
    )
}
