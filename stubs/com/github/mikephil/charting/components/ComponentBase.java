// Stand-in for MPAndroidChart (com.github.mikephil.charting): only the members the app calls.
// A part of a chart (axis, legend, description) that can be switched off and offset.
package com.github.mikephil.charting.components;

public class ComponentBase {
    private boolean mEnabled = true;
    private float mXOffset;
    private float mYOffset;

    public boolean isEnabled() { return mEnabled; }
    public void setEnabled(boolean enabled) { mEnabled = enabled; }
    public float getXOffset() { return mXOffset; }
    public void setXOffset(float offset) { mXOffset = offset; }
    public float getYOffset() { return mYOffset; }
    public void setYOffset(float offset) { mYOffset = offset; }
}
