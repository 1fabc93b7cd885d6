package com.github.mikephil.charting.data;

/**
 * Stand-in for MPAndroidChart's CandleEntry (v3.1.0, JitPack only): a point carrying a high, low,
 * open and close value; its y is the middle of high and low.
 */
public class CandleEntry extends Entry {
    float shadowHigh;
    float shadowLow;
    float open;
    float close;

    public CandleEntry(float x, float shadowH, float shadowL, float open, float close) {
        super(x, (shadowH + shadowL) / 2f);
        this.shadowHigh = shadowH;
        this.shadowLow = shadowL;
        this.open = open;
        this.close = close;
    }

    public float getHigh() {
        return shadowHigh;
    }
}
