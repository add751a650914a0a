// Stand-in for MPAndroidChart (com.github.mikephil.charting): only the members the app calls.
// A line across the chart at one value (e.g. a minimum); the plain chart holds it and draws none.
package com.github.mikephil.charting.components;

import android.graphics.DashPathEffect;

public class LimitLine {
    private final float mLimit;
    private final String mLabel;
    private int mLineColor;
    private float mLineWidth = 1f;
    private DashPathEffect mDashPathEffect;

    public LimitLine(float limit, String label) {
        mLimit = limit;
        mLabel = label;
    }

    public int getLineColor() { return mLineColor; }
    public void setLineColor(int color) { mLineColor = color; }
    public float getLineWidth() { return mLineWidth; }
    public void setLineWidth(float width) { mLineWidth = width; }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        mDashPathEffect = new DashPathEffect(new float[] { lineLength, spaceLength }, phase);
    }
}
