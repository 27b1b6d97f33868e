/*
 * Shared display-format constants: one EmptyFormat and FormatCode instances with fixed indexes.
 * FormatCode equality goes by index, so new FormatCode(9) equals PERCENT.
 */
package sheet.format;

public abstract class BuiltinFormats {
    public static final EmptyFormat NO_FORMAT = new EmptyFormat();
    public static final FormatCode GENERAL = new FormatCode(0);
    public static final FormatCode FORMAT_A = new FormatCode(41);
    public static final FormatCode FORMAT_B = new FormatCode(42);
    public static final FormatCode FORMAT_C = new FormatCode(43);
    public static final FormatCode FORMAT_D = new FormatCode(44);

    public static final FormatCode PERCENT = new FormatCode(9);
}
