/*
 * Formats axis values in one of several ways picked by type, with source holding what that way
 * needs: a DecimalFormat, a BloodPressureData, a ValueLabelFormatter or a LabelFormatter. format
 * serves types 1 to 3 and formatText serves type 0, while other types fall back to ValueFormatter.
 * Types 0 and 2 label a value only when its text form, split on a decoded separator, has a zero
 * second part, and return "" otherwise.
 */
package app.chart.view;

import app.bloodpressure.notification.LabelFormatter;
import app.chart.render2.ValueLabelFormatter;

import app.chart.formatter.ValueFormatter;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kotlin.text.StringsKt;

import model.BloodPressureData;

import app.strings.StringDecoder;

public final class AxisLabelFormatter extends ValueFormatter {
    public final int type;
    /**
     * For type 1, initDecimals builds a DecimalFormat and stores it here.
     */
    public Object source;

    @Override
    public String format(float value) {
        String finalLabel = "";
        String yLabel;
        BloodPressureData data;
        switch (type) {
            case 1:
                DecimalFormat decimalFormat = (DecimalFormat) source;
                yLabel = decimalFormat.format(value);
                finalLabel = yLabel == null ? finalLabel : yLabel;
                return finalLabel;
            case 2:
                try {
                    // If the split yields no second part, or that part is not an integer, the
                    // stack trace is printed and the label is empty.
                    List<String> split = StringsKt.split(String.valueOf(value),
                            new String[]{StringDecoder.decode("lg==")}, false, 0);
                    int decimal = Integer.parseInt(split.get(1));
                    if (decimal != 0) {
                        return finalLabel;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return finalLabel;
                }
                data = (BloodPressureData) source;
                if (data != null) {
                    try {
                        // The value's integer part indexes data.entries; an out-of-range index or
                        // a non-Date entry is caught and yields "".
                        Date dateValue = (Date) data.entries.get((int) value);
                        Calendar cal = Calendar.getInstance();
                        cal.setTime(dateValue);
                        // Calendar months start at 0, so one is added: a date on day 5 of the
                        // first month gives "1-5".
                        String month = (cal.get(Calendar.MONTH) + 1) + "-" + cal.get(Calendar.DATE);
                        finalLabel = month;
                    } catch (Exception e) {
                        finalLabel = "";
                    }
                }
                return finalLabel;
            case 3:
                // Only whole values get a label, so 3.5 gives "".
                if (value % 1 == 0) {
                    ValueLabelFormatter labelFormatter2 = (ValueLabelFormatter) source;
                    if (labelFormatter2 != null && (yLabel = labelFormatter2.formatValue(value)) != null) {
                        finalLabel = yLabel;
                    }
                }
                return finalLabel;
            default:
                return super.format(value);
        }
    }

    @Override
    public String formatText(float v) {
        String finalLabel = "";
        String yLabel;
        switch (type) {
            case 0:
                try {
                    List<String> split = StringsKt.split(String.valueOf(v),
                            new String[]{StringDecoder.decode("lg==")}, false, 0);
                    int decimal = Integer.parseInt(split.get(1));
                    if (decimal != 0) {
                        return finalLabel;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return finalLabel;
                }
                // For type 0, source must be a LabelFormatter; a null result becomes "".
                LabelFormatter labelFormatter = (LabelFormatter) source;
                yLabel = labelFormatter.formatValue(v);
                finalLabel = yLabel == null ? finalLabel : yLabel;
                return finalLabel;
            default:
        }
        return super.formatText(v);
    }

    public AxisLabelFormatter(Object source, int type) {
        this.type = type;
        this.source = source;
    }

    /**
     * Decimal-format mode; an argument of 1 gives the pattern "###,###,###,##0.0".
     */
    public AxisLabelFormatter(int decimal) {
        this.type = 1;
        this.initDecimals(decimal);
    }

    /**
     * Zero decimals gives "###,###,###,##0", which prints whole numbers only.
     */
    public void initDecimals(int decimals) {
        StringBuffer decimal = new StringBuffer();
        for (int index = 0; index < decimals; index++) {
            if (index == 0) {
                decimal.append(".");
            }
            decimal.append("0");
        }
        this.source = new DecimalFormat("###,###,###,##0" + decimal.toString());
    }
}
