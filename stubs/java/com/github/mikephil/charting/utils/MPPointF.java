package com.github.mikephil.charting.utils;

/**
 * Stand-in for MPAndroidChart's MPPointF (v3.1.0, JitPack only): a point, used for marker offsets.
 */
public class MPPointF {
    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
