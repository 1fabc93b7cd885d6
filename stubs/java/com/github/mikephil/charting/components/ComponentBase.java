package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's ComponentBase (v3.1.0, JitPack only): what every chart component
 * (axis, legend, description) has.
 */
public abstract class ComponentBase {
    public boolean enabled = true;
    public int textColor = 0xFF000000;
    public float textSize = 10f;
    public float yOffset = 5f;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    /**
     * Kept raw here; MPAndroidChart clamps it to 6-24 dp and converts it to pixels.
     */
    public void setTextSize(float size) {
        this.textSize = size;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }
}
