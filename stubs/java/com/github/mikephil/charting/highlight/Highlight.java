package com.github.mikephil.charting.highlight;

/**
 * Stand-in for MPAndroidChart's Highlight (v3.1.0, JitPack only): which value of which data set is
 * highlighted.
 */
public class Highlight {
    float x;
    float y;
    int dataSetIndex;

    public Highlight(float x, float y, int dataSetIndex) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }
}
