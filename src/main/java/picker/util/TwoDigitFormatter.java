package picker.util;

import java.text.DecimalFormatSymbols;
import java.util.Formatter;
import java.util.Locale;

/**
 * Class by automatically localize numuber format
 * and reuse instance Formatter depends on locale change.
 *
 * For two digits number.
 * <p>
 *     Класс для автоматической локализации числа
 *     и переиспользования экземпляра Formatter,
 *     эта версия для числа с двумя цифрами.
 * </p>
 */
public final class TwoDigitFormatter implements IntFormatter
{
    /**
     * The builder and argument array are reused by every call, so one instance must not be shared
     * between threads.
     */
    public final StringBuilder builder = new StringBuilder();
    public final Object[] argsArray = new Object[1];
    public char zeroDigit;
    public Formatter formatter;

    public TwoDigitFormatter()
    {
        Locale locale = Locale.getDefault();

        formatter = new Formatter(builder, locale);
        zeroDigit = new DecimalFormatSymbols(locale).getZeroDigit();
    }

    @Override public final String format(int n)
    {
        Locale currentLocale = Locale.getDefault();
        // Recreate the formatter when the current locale uses another zero digit.
        char newZeroDigit = new DecimalFormatSymbols(currentLocale).getZeroDigit();

        // Only the zero digit is compared, so a locale change that keeps the same zero digit keeps
        // the old formatter.
        if (zeroDigit != newZeroDigit)
        {
            formatter = new Formatter(builder, currentLocale);
            zeroDigit = new DecimalFormatSymbols(currentLocale).getZeroDigit();
        }

        argsArray[0] = n;
        // The formatter appends to the builder, so the builder is cleared first.
        builder.delete(0, builder.length());
        // Pads to two digits: 7 gives "07", 123 gives "123", and -5 gives "-5".
        formatter.format("%02d", argsArray);

        return formatter.toString();
    }
}
