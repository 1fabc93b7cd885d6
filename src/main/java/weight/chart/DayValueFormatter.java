/*
 * Turns a chart axis value into a day label by dropping the fraction, so 3.9 becomes "3", and
 * appending the suffix.
 */
package weight.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class DayValueFormatter extends ValueFormatter {
    public final String suffix = "일";
    @Override public String getFormattedValue(float value) {
        int day = (int) value;
        return day + suffix;
    }
}
