/*
 * Computes item insets for a RecyclerView grid of equal columns, so that the tiles and the fixed
 * gaps between them fill the parent's width. The first row gets no gap above it, and the outer
 * edges get no gap.
 */
package de.miratix.ui.controls;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridLayoutItemDecoration extends RecyclerView.ItemDecoration {

    private int mSizeGridSpacingPx;
    private int mGridSize;

    public GridLayoutItemDecoration(int gridSpacingPx, int gridSize) {
        mSizeGridSpacingPx = gridSpacingPx;
        mGridSize = gridSize;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        float widthSize = parent.getWidth();
        // Worked case: width 1000, spacing 20 and 3 columns give space 320 and tile 333, so each
        // item must lose itemWidth 13. The first column gets right 13, the middle column gets 7
        // (20 − 13) on each side, and the last column gets left 13, so each gap is 13 + 7 = 20.
        float space = (widthSize - (float) mSizeGridSpacingPx * (float) (mGridSize - 1)) / (float) mGridSize;
        // mGridSize must be positive, since this line and the modulo checks below divide by it.
        int sizeTile = parent.getWidth() / mGridSize;
        int spacing = (int) space;
        int itemWidth = sizeTile - spacing;

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        int itemPosition = layoutParams.getViewAdapterPosition();

        if (itemPosition < mGridSize) {
            outRect.top = 0;
        } else {
            outRect.top = mSizeGridSpacingPx;
        }

        if (itemPosition % mGridSize == 0) {
            outRect.left = 0;
            outRect.right = itemWidth;
        }
        else if ((itemPosition + 1) % mGridSize == 0) {
            outRect.right = 0;
            outRect.left = itemWidth;

        }
        else if (itemPosition % mGridSize == 1) {
            outRect.left = mSizeGridSpacingPx - itemWidth;

            if ((itemPosition + 2) % mGridSize == 0) {
                outRect.right = mSizeGridSpacingPx - itemWidth;
            } else {
                outRect.right = mSizeGridSpacingPx / 2;
            }
        }
        else if ((itemPosition + 2) % mGridSize == 0) {
            outRect.left = mSizeGridSpacingPx / 2;
            outRect.right = mSizeGridSpacingPx - itemWidth;
        } else {
            outRect.left = mSizeGridSpacingPx / 2;
            outRect.right = mSizeGridSpacingPx / 2;
        }

        outRect.bottom = 0;
    }
}
