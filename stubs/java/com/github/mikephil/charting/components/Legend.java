package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's Legend (v3.1.0, JitPack only).
 */
public class Legend extends ComponentBase {
}
