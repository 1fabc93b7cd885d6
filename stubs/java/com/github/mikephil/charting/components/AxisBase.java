package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Stand-in for MPAndroidChart's AxisBase (v3.1.0, JitPack only): range, lines and labels of an
 * axis. A range not set by the app follows the data (NaN = not set).
 */
public abstract class AxisBase extends ComponentBase {
    public boolean drawGridLines = true;
    public boolean drawAxisLine = true;
    public boolean drawLabels = true;
    public boolean centerAxisLabels;
    public boolean granularityEnabled;
    public float axisMinimum = Float.NaN;
    public float axisMaximum = Float.NaN;
    /**
     * MPAndroidChart starts both the axis line and the grid as Color.GRAY.
     */
    public int axisLineColor = 0xFF808080;
    public float axisLineWidth = 1f;
    public int gridColor = 0xFFE0E0E0;
    public float gridLineWidth = 1f;
    public int labelCount = 6;
    public boolean forceLabels;
    public ValueFormatter valueFormatter;

    public void setDrawGridLines(boolean enabled) {
        this.drawGridLines = enabled;
    }

    public void setDrawAxisLine(boolean enabled) {
        this.drawAxisLine = enabled;
    }

    public void setDrawLabels(boolean enabled) {
        this.drawLabels = enabled;
    }

    public void setCenterAxisLabels(boolean enabled) {
        this.centerAxisLabels = enabled;
    }

    public void setGranularityEnabled(boolean enabled) {
        this.granularityEnabled = enabled;
    }

    public void setAxisMinimum(float min) {
        this.axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        this.axisMaximum = max;
    }

    public void setAxisLineColor(int color) {
        this.axisLineColor = color;
    }

    public void setAxisLineWidth(float width) {
        this.axisLineWidth = width;
    }

    public void setGridColor(int color) {
        this.gridColor = color;
    }

    public void setGridLineWidth(float width) {
        this.gridLineWidth = width;
    }

    public void setLabelCount(int count, boolean force) {
        // Stored as given; MPAndroidChart clamps the count to 2-25.
        this.labelCount = count;
        this.forceLabels = force;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        // Null stays null here; MPAndroidChart puts in its default formatter.
        this.valueFormatter = formatter;
    }
}
