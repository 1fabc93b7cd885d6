package com.github.mikephil.charting.data;

/**
 * Stand-in for MPAndroidChart's Entry (PhilJay MPAndroidChart v3.1.0, served only by JitPack): one
 * point of a chart, x and y.
 */
public class Entry {
    float x;
    float y;

    public Entry() {
    }

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
