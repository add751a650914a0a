// Stand-in for MPAndroidChart (com.github.mikephil.charting): only the members the app calls.
// Holds the area of the chart view the data is drawn in; the chart updates it on each layout.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    private final RectF mContentRect = new RectF();

    public RectF getContentRect() {
        return mContentRect;
    }
}
