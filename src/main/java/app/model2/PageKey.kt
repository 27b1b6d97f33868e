/*
 * Value key of code, revision and tag, compared field by field.
 */
package app.model2

data class PageKey(@JvmField val code: Int, @JvmField val revision: Int, val tag: String)
