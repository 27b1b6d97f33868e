/*
 * A marker interface with no members.
 */
package sheet.format;

public interface Formattable {}
