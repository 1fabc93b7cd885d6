package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

/**
 * Stand-in for MPAndroidChart's ILineDataSet (v3.1.0, JitPack only): the members the app reads.
 */
public interface ILineDataSet {
    float getXMin();

    float getXMax();

    Entry getEntryForXValue(float xValue, float closestToY);
}
