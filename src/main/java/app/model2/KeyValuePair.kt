/*
 * A key and a value, both strings, compared and hashed together.
 */
package app.model2

internal data class KeyValuePair(
    val key: String,
    val value: String
)
