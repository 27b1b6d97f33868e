/*
 * Declares a final class with no members of its own.
 */
package values;

public final class EmptyToken {}
