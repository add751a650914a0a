// Stand-in for MPAndroidChart (com.github.mikephil.charting), a chart library no registry here
// serves: only the members the app calls. A point in the chart's pixel space.
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
