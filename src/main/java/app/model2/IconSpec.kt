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
): Serializable
