package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's Description (v3.1.0, JitPack only).
 */
public class Description extends ComponentBase {
}
