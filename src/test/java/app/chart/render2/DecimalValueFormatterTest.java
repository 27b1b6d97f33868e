/*
 * Checks DecimalValueFormatter's two modes: with true, the fraction is cut toward zero (120.7
 * gives "120", -2.9 gives "-2"); with false, 5.5 keeps its fraction.
 */
package app.chart.render2;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The value labels over the readings' bars and points. */
public class DecimalValueFormatterTest {

    @Test
    public void readingsShowWholeNumbersWhileOtherValuesKeepTheirFraction() {
        assertEquals("120", new DecimalValueFormatter(true).formatValue(120.7f));
        assertEquals("-2", new DecimalValueFormatter(true).formatValue(-2.9f));
        assertEquals("5.5", new DecimalValueFormatter(false).formatValue(5.5f));
    }
}
