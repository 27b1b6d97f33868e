/*
 * Immutable index, title and subtitle triple exposed as Java fields.
 */
package app.model2

data class NamedRef(@JvmField val index: Int, @JvmField val title: String, @JvmField val subtitle: String)
