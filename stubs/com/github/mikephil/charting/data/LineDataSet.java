// Stand-in for MPAndroidChart (com.github.mikephil.charting): only the members the app calls.
// One line of a chart: its points (a null list counts as none) and how it is styled. The plain
// chart draws it as a polyline in its color and line width; the other settings are only held.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet {

    public enum Mode { HORIZONTAL_BEZIER }

    private final List<Entry> mEntries;
    private final String mLabel;
    private Mode mMode;
    private float mCubicIntensity;
    private boolean mDrawValues = true;
    private boolean mDrawCircles = true;
    private boolean mDrawHorizontalHighlightIndicator = true;
    private float mLineWidth = 1f;
    private int mColor;
    private int mHighLightColor;
    private int mCircleHoleColor;
    private float mCircleHoleRadius;

    public LineDataSet(List<Entry> entries, String label) {
        mEntries = entries == null ? new ArrayList<>() : new ArrayList<>(entries);
        mLabel = label;
    }

    public List<Entry> getEntries() { return mEntries; }
    public Mode getMode() { return mMode; }
    public void setMode(Mode mode) { mMode = mode; }
    public float getCubicIntensity() { return mCubicIntensity; }
    public void setCubicIntensity(float intensity) { mCubicIntensity = intensity; }
    public void setDrawValues(boolean enabled) { mDrawValues = enabled; }
    public void setDrawCircles(boolean enabled) { mDrawCircles = enabled; }
    public void setDrawHorizontalHighlightIndicator(boolean enabled) { mDrawHorizontalHighlightIndicator = enabled; }
    public float getLineWidth() { return mLineWidth; }
    public void setLineWidth(float width) { mLineWidth = width; }
    public int getColor() { return mColor; }
    public void setColor(int color) { mColor = color; }
    public int getHighLightColor() { return mHighLightColor; }
    public void setHighLightColor(int color) { mHighLightColor = color; }
    public int getCircleHoleColor() { return mCircleHoleColor; }
    public void setCircleHoleColor(int color) { mCircleHoleColor = color; }
    public float getCircleHoleRadius() { return mCircleHoleRadius; }
    public void setCircleHoleRadius(float radius) { mCircleHoleRadius = radius; }
}
