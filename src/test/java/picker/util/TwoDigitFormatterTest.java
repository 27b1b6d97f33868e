/*
 * Checks that numbers pad to at least two digits and that one formatter instance follows a later
 * change of the default locale's digits.
 */
package picker.util;

import static org.junit.Assert.assertEquals;

import java.util.Locale;
import org.junit.Test;

/** The time picker shows hours and minutes through this formatter. */
public class TwoDigitFormatterTest {

    @Test
    public void padsToTwoDigitsAndFollowsTheLocalesDigits() {
        Locale old = Locale.getDefault();
        try {
            Locale.setDefault(Locale.US);
            TwoDigitFormatter f = new TwoDigitFormatter();
            assertEquals("07", f.format(7));
            assertEquals("123", f.format(123));
            Locale.setDefault(Locale.forLanguageTag("ar-EG-u-nu-arab"));
            assertEquals("\u0660\u0667", f.format(7));
        } finally {
            // Restores the JVM-wide default in finally, so a failing assertion cannot leak the
            // locale into later tests.
            Locale.setDefault(old);
        }
    }
}
