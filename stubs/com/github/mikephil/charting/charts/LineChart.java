// Stand-in for MPAndroidChart (com.github.mikephil.charting), a chart library no registry here
// serves: only the members the app calls. A plain renderer: it holds the axes, legend, marker and
// settings it is given, and draws each data set as a polyline in its color, scaled so all points
// fill the view less its padding and extra offsets; with no data it shows the no-data text.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChart extends View {
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Legend mLegend = new Legend();
    private final ComponentBase mDescription = new ComponentBase();
    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData mData;
    /**
     * The no-data text defaults to an empty string in this stub, unlike MPAndroidChart, which
     * shows its own default message when none is set.
     */
    private String mNoDataText = "";
    private int mNoDataTextColor = Color.BLACK;
    private IMarker mMarker;
    private boolean mDrawMarkers;
    private boolean mTouchEnabled = true;
    private boolean mDoubleTapToZoomEnabled = true;
    private boolean mPinchZoom;
    private boolean mScaleEnabled = true;
    private boolean mDrawBorders;
    private float mMaxHighlightDistance;
    private float mExtraRightOffset;
    private float mExtraBottomOffset;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineData getData() { return mData; }

    public void setData(LineData data) {
        mData = data;
        invalidate();
    }

    public void clear() {
        mData = null;
        invalidate();
    }

    public XAxis getXAxis() { return mXAxis; }
    public YAxis getAxisLeft() { return mAxisLeft; }
    public YAxis getAxisRight() { return mAxisRight; }
    public Legend getLegend() { return mLegend; }
    public ComponentBase getDescription() { return mDescription; }
    public ViewPortHandler getViewPortHandler() { return mViewPortHandler; }
    public String getNoDataText() { return mNoDataText; }
    public void setNoDataText(String text) { mNoDataText = text; }
    public void setNoDataTextColor(int color) { mNoDataTextColor = color; }
    /**
     * In this stub the marker, touch, zoom, border and highlight settings are only stored and
     * never read, so they change nothing on screen; the library uses them for drawing and
     * gestures.
     */
    public void setMarker(IMarker marker) { mMarker = marker; }
    public void setDrawMarkers(boolean enabled) { mDrawMarkers = enabled; }
    public void setTouchEnabled(boolean enabled) { mTouchEnabled = enabled; }
    public void setDoubleTapToZoomEnabled(boolean enabled) { mDoubleTapToZoomEnabled = enabled; }
    public void setPinchZoom(boolean enabled) { mPinchZoom = enabled; }
    public void setScaleEnabled(boolean enabled) { mScaleEnabled = enabled; }
    public void setDrawBorders(boolean enabled) { mDrawBorders = enabled; }
    public void setMaxHighlightDistance(float distance) { mMaxHighlightDistance = distance; }

    public void setExtraRightOffset(float offset) {
        mExtraRightOffset = offset;
        updateContentRect();
    }

    public void setExtraBottomOffset(float offset) {
        mExtraBottomOffset = offset;
        updateContentRect();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateContentRect();
    }

    private void updateContentRect() {
        float density = getResources().getDisplayMetrics().density;
        mViewPortHandler.getContentRect().set(getPaddingLeft(), getPaddingTop(),
                getWidth() - getPaddingRight() - mExtraRightOffset * density,
                getHeight() - getPaddingBottom() - mExtraBottomOffset * density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        if (mData != null) {
            for (LineDataSet set : mData.getDataSets()) {
                for (Entry e : set.getEntries()) {
                    minX = Math.min(minX, e.getX());
                    maxX = Math.max(maxX, e.getX());
                    minY = Math.min(minY, e.getY());
                    maxY = Math.max(maxY, e.getY());
                }
            }
        }
        float density = getResources().getDisplayMetrics().density;
        if (minX > maxX) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mNoDataTextColor);
            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.setTextSize(12 * density);
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }

        // A single x (or y) value is drawn in the middle of the area.
        RectF area = mViewPortHandler.getContentRect();
        // Only the data lines are drawn here, with no axes, grid, limit lines, legend, description
        // or marker, all of which the library draws when they are enabled; points are fitted to
        // the data's own extremes, while the library's y range leaves space above and below.
        mPaint.setStyle(Paint.Style.STROKE);
        for (LineDataSet set : mData.getDataSets()) {
            Path path = new Path();
            boolean first = true;
            for (Entry e : set.getEntries()) {
                float px = maxX > minX ? area.left + (e.getX() - minX) / (maxX - minX) * area.width() : area.centerX();
                float py = maxY > minY ? area.bottom - (e.getY() - minY) / (maxY - minY) * area.height() : area.centerY();
                if (first) path.moveTo(px, py); else path.lineTo(px, py);
                first = false;
            }
            mPaint.setColor(set.getColor());
            mPaint.setStrokeWidth(set.getLineWidth() * density);
            canvas.drawPath(path, mPaint);
        }
    }
}
