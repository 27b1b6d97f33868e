/*
 * Returns value typed as non-null, or throws NullPointerException carrying message when it is
 * null.
 */
package support

object Checks {
    @JvmStatic
    fun <T> notNull(value: T?, message: String): T {
        if (value == null) throw NullPointerException(message)
        return value
    }
}
