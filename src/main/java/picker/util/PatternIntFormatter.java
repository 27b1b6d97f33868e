/*
 * Formats an int with a caller-given pattern in the default locale, read at each call; "%02d"
 * turns 7 into 07.
 */
package picker.util;

import java.util.Locale;

public final class PatternIntFormatter implements IntFormatter
{
    public final String pattern;

    public PatternIntFormatter(String pattern) { this.pattern = pattern; }

    @Override public String format(int n)
    {
        return String.format(Locale.getDefault(), pattern, n);
    }
}
