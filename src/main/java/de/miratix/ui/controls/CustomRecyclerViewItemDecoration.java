/*
 * getItemOffsets reserves room of the drawable's intrinsic height for each row that gets a
 * divider, and onDraw paints the drawable into that room. The two methods therefore test the same
 * conditions so that they line up. Adapter positions, not child indexes, decide which rows get
 * one.
 */
package de.miratix.ui.controls;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the divider drawable, at its intrinsic height and across the list's width, between the
 * rows of a vertical list. showFirstDivider adds one above the first row, showLastDivider one
 * below the last. A null divider draws nothing.
 */
public class CustomRecyclerViewItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;
    private final boolean mShowFirstDivider;
    private final boolean mShowLastDivider;

    public CustomRecyclerViewItemDecoration(Drawable divider, boolean showFirstDivider, boolean showLastDivider) {
        mDivider = divider;
        mShowFirstDivider = showFirstDivider;
        mShowLastDivider = showLastDivider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Rows with no adapter position, such as one being removed, get no room and no divider.
        if (mDivider == null || position == RecyclerView.NO_POSITION) {
            return;
        }
        // Example: three items, height 2, first divider off, last on. Row 0 gets top 0, rows 1 and
        // 2 get top 2, and row 2 also gets bottom 2.
        if (position > 0 || mShowFirstDivider) {
            outRect.top = mDivider.getIntrinsicHeight();
        }
        if (mShowLastDivider && position == state.getItemCount() - 1) {
            outRect.bottom = mDivider.getIntrinsicHeight();
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // This is the same height that getItemOffsets reserved, so the divider fills that gap
        // exactly.
        int height = mDivider.getIntrinsicHeight();

        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            if (position > 0 || mShowFirstDivider) {
                // The gap reserved as the top offset lies just above the child's top margin, so
                // the divider ends there.
                int bottom = child.getTop() - params.topMargin;
                mDivider.setBounds(left, bottom - height, right, bottom);
                mDivider.draw(canvas);
            }
            if (mShowLastDivider && position == state.getItemCount() - 1) {
                // Drawn below the bottom margin, in the bottom offset of the last row.
                int top = child.getBottom() + params.bottomMargin;
                mDivider.setBounds(left, top, right, top + height);
                mDivider.draw(canvas);
            }
        }
    }
}
