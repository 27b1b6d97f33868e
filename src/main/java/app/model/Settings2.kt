/*
 * Groups fifteen immutable values in one record; as a data class it compares by value and offers
 * copy, and @JvmField lets Java read fields directly.
 */
package app.model

/**
 * Destructuring and Java constructor calls follow this declaration order, so reordering parameters
 * silently changes callers.
 */
data class Settings2(
    @JvmField val weight: Int,
    @JvmField val italic: Boolean,

    @JvmField val startIndex: Int,
    @JvmField val endIndex: Int,

    @JvmField val underlined: Boolean,

    @JvmField val spacing: Int,

    @JvmField val offset: Int,
    @JvmField val depth: Int,

    @JvmField val visible: Boolean,
    @JvmField val family: String,
    @JvmField val bold: Boolean,
    @JvmField val strikethrough: Boolean,
    @JvmField val enabled: Boolean,
    @JvmField val level: Int,
    @JvmField val flags: Int
)
