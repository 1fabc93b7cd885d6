package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * Stand-in for MPAndroidChart's LineChart (PhilJay MPAndroidChart v3.1.0, served only by
 * JitPack): holds LineData, draws each data set as a line with circles, highlights values and
 * reports a tap on the value nearest to it (within the max highlight distance) to the
 * OnChartValueSelectedListener; a tap elsewhere reports onNothingSelected. Zoom and drag are not
 * implemented: the flags are only kept.
 */
public class LineChart extends View {
    public LineData data;
    public final Description description = new Description();
    public final Legend legend = new Legend();
    public final XAxis xAxis = new XAxis();
    public final YAxis axisLeft = new YAxis();
    public final YAxis axisRight = new YAxis();
    public OnChartValueSelectedListener selectionListener;
    public Highlight[] highlighted;
    public MarkerView marker;
    public boolean touchEnabled = true;
    public boolean dragEnabled = true;
    public boolean scaleEnabled = true;
    public boolean pinchZoom;
    /**
     * Starts true here, where MPAndroidChart starts with the grid background off; it is never
     * drawn here either way.
     */
    public boolean drawGridBackground = true;
    public float maxHighlightDistancePx;
    public float extraBottomOffset;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxHighlightDistance(500f);
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        this.highlighted = null;
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    /** The distance is in dp. */
    public void setMaxHighlightDistance(float distanceDp) {
        this.maxHighlightDistancePx = distanceDp * getResources().getDisplayMetrics().density;
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        this.scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    public void resetViewPortOffsets() {
        invalidate();
    }

    public void setExtraBottomOffset(float offsetDp) {
        this.extraBottomOffset = offsetDp * getResources().getDisplayMetrics().density;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.selectionListener = listener;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    /** Highlights the given values without calling the listener; null or empty clears. */
    public void highlightValues(Highlight[] highs) {
        this.highlighted = highs == null || highs.length == 0 || highs[0] == null ? null : highs;
        invalidate();
    }

    public void notifyDataSetChanged() {
        if (data != null) {
            data.notifyDataChanged();
        }
        invalidate();
    }

    float xMin() {
        if (!Float.isNaN(xAxis.axisMinimum)) return xAxis.axisMinimum;
        float min = Float.MAX_VALUE;
        for (ILineDataSet set : data.dataSets) min = Math.min(min, set.getXMin());
        return min == Float.MAX_VALUE ? 0f : min;
    }

    float xMax() {
        if (!Float.isNaN(xAxis.axisMaximum)) return xAxis.axisMaximum;
        float max = -Float.MAX_VALUE;
        for (ILineDataSet set : data.dataSets) max = Math.max(max, set.getXMax());
        return max == -Float.MAX_VALUE ? 0f : max;
    }

    float px(float x) {
        float min = xMin(), range = xMax() - min;
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        return getPaddingLeft() + (range == 0 ? w / 2f : (x - min) / range * w);
    }

    float py(float y, YAxis.AxisDependency dependency) {
        YAxis axis = dependency == YAxis.AxisDependency.RIGHT ? axisRight : axisLeft;
        // Both axes share one range over all data sets here, where MPAndroidChart ranges each axis
        // over its own sets; a flat range is centred here, not widened by 1 each way.
        float range = data.yMax - data.yMin;
        float min = Float.isNaN(axis.axisMinimum) ? data.yMin - range * axis.spacePercentBottom / 100f : axis.axisMinimum;
        float max = Float.isNaN(axis.axisMaximum) ? data.yMax + range * axis.spacePercentTop / 100f : axis.axisMaximum;
        float h = getHeight() - getPaddingTop() - getPaddingBottom() - extraBottomOffset;
        return getPaddingTop() + (max == min ? h / 2f : (max - y) / (max - min) * h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }
        // Only lines, circles and markers are drawn; MPAndroidChart also draws axes, grid, labels,
        // value texts, legend, description and highlight lines.
        for (ILineDataSet iSet : data.dataSets) {
            LineDataSet set = (LineDataSet) iSet;
            paint.setStrokeWidth(set.lineWidth * getResources().getDisplayMetrics().density);
            paint.setColor(set.color);
            for (int i = 1; i < set.entries.size(); i++) {
                Entry a = set.entries.get(i - 1), b = set.entries.get(i);
                canvas.drawLine(px(a.getX()), py(a.getY(), set.axisDependency), px(b.getX()), py(b.getY(), set.axisDependency), paint);
            }
            float density = getResources().getDisplayMetrics().density;
            for (Entry e : set.entries) {
                paint.setColor(set.circleColor);
                canvas.drawCircle(px(e.getX()), py(e.getY(), set.axisDependency), set.circleRadius * density, paint);
                if (set.drawCircleHole) {
                    paint.setColor(set.circleHoleColor);
                    canvas.drawCircle(px(e.getX()), py(e.getY(), set.axisDependency), set.circleHoleRadius * density, paint);
                }
            }
        }
        if (highlighted != null && marker != null) {
            for (Highlight h : highlighted) {
                ILineDataSet set = data.getDataSetByIndex(h.getDataSetIndex());
                Entry e = set == null ? null : set.getEntryForXValue(h.getX(), h.getY());
                if (e == null) continue;
                marker.refreshContent(e, h);
                MPPointF offset = marker.getOffset();
                int save = canvas.save();
                canvas.translate(px(e.getX()) + offset.x, py(e.getY(), ((LineDataSet) set).axisDependency) + offset.y);
                marker.draw(canvas);
                canvas.restoreToCount(save);
            }
        }
    }

    /** A tap selects the value nearest to it within the max highlight distance. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null) {
            return false;
        }
        // Any ACTION_UP counts as a tap here, even one ending a drag; MPAndroidChart highlights
        // only on a single tap, and a tap on the highlighted value clears it.
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        Entry nearest = null;
        int nearestSet = -1;
        float best = maxHighlightDistancePx;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            LineDataSet set = (LineDataSet) data.getDataSetByIndex(i);
            for (Entry e : set.entries) {
                float d = (float) Math.hypot(px(e.getX()) - event.getX(), py(e.getY(), set.axisDependency) - event.getY());
                if (d <= best) {
                    best = d;
                    nearest = e;
                    nearestSet = i;
                }
            }
        }
        if (nearest == null) {
            highlightValues(null);
            if (selectionListener != null) selectionListener.onNothingSelected();
        } else {
            Highlight h = new Highlight(nearest.getX(), nearest.getY(), nearestSet);
            highlightValues(new Highlight[]{h});
            if (selectionListener != null) selectionListener.onValueSelected(nearest, h);
        }
        performClick();
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
