// Stand-in for MPAndroidChart (com.github.mikephil.charting): only the members the app calls.
// What the app sets on an axis; the plain chart holds it and draws no axes.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class AxisBase extends ComponentBase {
    private float mAxisLineWidth = 1f;
    private int mAxisLineColor;
    private int mGridColor;
    private boolean mDrawGridLines = true;
    private boolean mGranularityEnabled;
    private float mGranularity = 1f;
    private ValueFormatter mValueFormatter;
    private int mLabelCount = 6;
    private boolean mForceLabels;
    private final List<LimitLine> mLimitLines = new ArrayList<>();

    public float getAxisLineWidth() { return mAxisLineWidth; }
    public void setAxisLineWidth(float width) { mAxisLineWidth = width; }
    public int getAxisLineColor() { return mAxisLineColor; }
    public void setAxisLineColor(int color) { mAxisLineColor = color; }
    public int getGridColor() { return mGridColor; }
    public void setGridColor(int color) { mGridColor = color; }
    public void setDrawGridLines(boolean enabled) { mDrawGridLines = enabled; }
    public void setGranularityEnabled(boolean enabled) { mGranularityEnabled = enabled; }
    /**
     * In the library, setting a granularity also turns granularity on; this stub changes only the
     * value.
     */
    public void setGranularity(float granularity) { mGranularity = granularity; }
    public void setValueFormatter(ValueFormatter formatter) { mValueFormatter = formatter; }

    /**
     * The library clamps the label count to between 2 and 25; this stub stores any value.
     */
    public void setLabelCount(int count, boolean force) {
        mLabelCount = count;
        mForceLabels = force;
    }

    public void addLimitLine(LimitLine limitLine) { mLimitLines.add(limitLine); }
    public void removeAllLimitLines() { mLimitLines.clear(); }
}
