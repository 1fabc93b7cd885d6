package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart's LineDataSet (v3.1.0, JitPack only): the entries of one line and
 * the style LineChart draws them with.
 */
public class LineDataSet implements ILineDataSet {
    public List<Entry> entries;
    public String label;
    public YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
    public float lineWidth = 1f;
    public float circleRadius = 4f;
    public float circleHoleRadius = 2f;
    public int color = 0xFF8CEAFF;
    public int circleColor = 0xFF8CEAFF;
    public int circleHoleColor = 0xFFFFFFFF;
    public int highLightColor = 0xFFBB73FF;
    public boolean drawCircleHole = true;
    public boolean drawFilled;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries == null ? new ArrayList<Entry>() : entries;
        this.label = label;
    }

    public void setValues(List<Entry> values) {
        this.entries = values == null ? new ArrayList<Entry>() : values;
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        this.axisDependency = dependency;
    }

    /**
     * The width is stored as given, unlike MPAndroidChart, which limits it to 0 to 10 and converts
     * it from dp to pixels.
     */
    public void setLineWidth(float width) {
        this.lineWidth = width;
    }

    public void setCircleRadius(float radius) {
        this.circleRadius = radius;
    }

    public void setCircleHoleRadius(float radius) {
        this.circleHoleRadius = radius;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setCircleColor(int color) {
        this.circleColor = color;
    }

    public void setCircleHoleColor(int color) {
        this.circleHoleColor = color;
    }

    public void setHighLightColor(int color) {
        this.highLightColor = color;
    }

    public void setDrawCircleHole(boolean enabled) {
        this.drawCircleHole = enabled;
    }

    public void setDrawFilled(boolean filled) {
        this.drawFilled = filled;
    }

    /** Float.MAX_VALUE for an empty set, as in the library. */
    @Override
    public float getXMin() {
        float min = Float.MAX_VALUE;
        for (Entry e : entries) {
            min = Math.min(min, e.getX());
        }
        return min;
    }

    /** -Float.MAX_VALUE for an empty set, as in the library. */
    @Override
    public float getXMax() {
        float max = -Float.MAX_VALUE;
        for (Entry e : entries) {
            max = Math.max(max, e.getX());
        }
        return max;
    }

    /**
     * The entry whose x is closest to xValue; among entries at that x, the one whose y is closest
     * to closestToY (any of them when it is NaN). Null for an empty set.
     */
    @Override
    public Entry getEntryForXValue(float xValue, float closestToY) {
        Entry best = null;
        // Every entry is scanned, so unsorted entries work here, whereas the library finds the
        // entry by binary search and expects entries sorted by x.
        for (Entry e : entries) {
            if (best == null) {
                best = e;
                continue;
            }
            float dx = Math.abs(e.getX() - xValue);
            float bestDx = Math.abs(best.getX() - xValue);
            if (dx < bestDx || (dx == bestDx && !Float.isNaN(closestToY)
                    && Math.abs(e.getY() - closestToY) < Math.abs(best.getY() - closestToY))) {
                best = e;
            }
        }
        return best;
    }
}
