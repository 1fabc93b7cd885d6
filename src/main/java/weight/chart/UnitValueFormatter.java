/*
 * Chart formatter that prints whole-number values with digit grouping and then the unit string
 * passed to the constructor.
 */
package weight.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

public class UnitValueFormatter extends ValueFormatter {
    public String unit;
    /**
     * No fraction digits are allowed, so 1234.6 rounds to "1,235" where the default locale groups
     * with commas.
     */
    public final DecimalFormat formatter = new DecimalFormat("###,###,###,###");

    public UnitValueFormatter(String unit) {
        this.unit = unit;
    }
    @Override public String getFormattedValue(float value) {
        return formatter.format(value) + unit;
    }

    /**
     * All three branches build the same string, so X axis, positive and non-positive values are
     * labelled alike.
     */
    @Override public String getAxisLabel(float value, AxisBase axis) {
        if (axis instanceof XAxis) {
            return formatter.format(value) + unit;
        } else if (value > 0) {
            return formatter.format(value) + unit;
        } else {
            return formatter.format(value) + unit;
        }
    }
}
