package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's YAxis (v3.1.0, JitPack only). The space values are percent of the
 * data range added above and below when the range follows the data.
 */
public class YAxis extends AxisBase {
    public enum AxisDependency {
        LEFT, RIGHT
    }

    public float spacePercentTop = 10f;
    public float spacePercentBottom = 10f;

    public void setSpaceTop(float percent) {
        this.spacePercentTop = percent;
    }

    public void setSpaceBottom(float percent) {
        this.spacePercentBottom = percent;
    }
}
