/*
 * Draws dividers for a RecyclerView that uses a LinearLayoutManager, from the theme's listDivider
 * or a given drawable resource. getItemOffsets reserves the drawable's intrinsic height or width
 * on each item's top or left edge, skipping the item at the start of the layout unless the first
 * divider is enabled and adding a trailing gap to the last item when the last divider is enabled;
 * onDrawOver paints the drawable into those gaps.
 */
package com.obmenix.base.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws dividers between the items of a RecyclerView with a LinearLayoutManager.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private static final int[] ATTRS = { android.R.attr.listDivider };
    private final boolean mShowLastDivider;
    private final boolean mShowFirstDivider;
    private final Drawable mDivider;

    /**
     * Default divider will be used
     */
    public DividerItemDecoration(Context context) {
        // Without a listDivider in the theme, getDrawable returns null and the decoration does
        // nothing.
        final TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
        mDivider = styledAttributes.getDrawable(0);
        mShowFirstDivider = false;
        mShowLastDivider = false;
        styledAttributes.recycle();
    }

    /**
     * Custom divider will be used
     */
    public DividerItemDecoration(Context context, int resId, boolean showFirstDivider, boolean showLastDivider) {
        mDivider = ContextCompat.getDrawable(context, resId);
        mShowFirstDivider = showFirstDivider;
        mShowLastDivider = showLastDivider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // With no drawable, no space is reserved; onDrawOver makes the same check.
        if (mDivider == null) {
            return;
        }

        int childAdapterPosition = parent.getChildAdapterPosition(view);
        // Views without an adapter position get no offset; in a reversed layout the leading item
        // is at itemCount - 1, so with 5 items position 4 gets no top gap unless mShowFirstDivider
        // is set.
        if ( childAdapterPosition == RecyclerView.NO_POSITION
          || (childAdapterPosition == (isReverseLayout(parent) ? state.getItemCount() - 1 : 0) && !mShowFirstDivider)) {
            return;
        }

        if (getOrientation(parent) == LinearLayoutManager.VERTICAL) {
            outRect.top = mDivider.getIntrinsicHeight();
            // The last item also gets a trailing gap of the same size, so the last divider drawn
            // in onDrawOver has room.
            if (mShowLastDivider && childAdapterPosition == state.getItemCount() - 1) {
                outRect.bottom = outRect.top;
            }
        }
        else {
            outRect.left = mDivider.getIntrinsicWidth();
            if (mShowLastDivider && childAdapterPosition == state.getItemCount() - 1) {
                outRect.right = outRect.left;
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            super.onDrawOver(c, parent, state);
            return;
        }

        // Vertical dividers span the padded width and horizontal ones the padded height; the other
        // two bounds are set per child in the loop.
        int dividerLeft = 0;
        int dividerTop = 0;
        int dividerRight = 0;
        int dividerBottom = 0;

        int orientation = getOrientation(parent);
        int childCount = parent.getChildCount();

        if (orientation == LinearLayoutManager.VERTICAL) {
            dividerLeft = parent.getPaddingLeft();
            dividerRight = parent.getWidth() - parent.getPaddingRight();
            dividerBottom = mDivider.getIntrinsicHeight();
        }
        else {
            dividerTop = parent.getPaddingTop();
            dividerBottom = parent.getHeight() - parent.getPaddingBottom();
            dividerRight = mDivider.getIntrinsicWidth();
        }

        // In a reversed layout, skip the first divider unless mShowFirstDivider is set
        for (int i = (mShowFirstDivider || !isReverseLayout(parent)) ? 0 : 1; i < (mShowLastDivider ? childCount : childCount - 1); i++) {

            // The loop covers attached children, not adapter positions, and stops before the last
            // child unless mShowLastDivider is set, since only then is a trailing gap reserved.
            View view = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();

            if (orientation == LinearLayoutManager.VERTICAL) {
                if (isReverseLayout(parent)) {
                    // Reversed: the divider ends just above the child's top margin, e.g. top 200,
                    // topMargin 4 and height 2 give bounds 194 to 196.
                    dividerBottom = view.getTop() - lp.topMargin;
                    dividerTop = dividerBottom - mDivider.getIntrinsicHeight();
                }
                else {
                    // Normal order: the divider starts below the bottom margin, e.g. bottom 100,
                    // bottomMargin 4 and height 2 give 104 to 106.
                    dividerTop = view.getBottom() + lp.bottomMargin;
                    dividerBottom = dividerTop + mDivider.getIntrinsicHeight();
                }
            }
            else { // LinearLayoutManager.HORIZONTAL
                if (isReverseLayout(parent)) {
                    dividerRight = view.getLeft() - lp.leftMargin;
                    dividerLeft = dividerRight - mDivider.getIntrinsicWidth();
                }
                else {
                    dividerLeft = view.getRight() + lp.rightMargin;
                    dividerRight = dividerLeft + mDivider.getIntrinsicWidth();
                }
            }

            // The one Drawable is shared by all children, so its bounds are reset before each
            // draw.
            mDivider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom);
            mDivider.draw(c);
        }
    }

    private int getOrientation(RecyclerView parent) {
        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) parent.getLayoutManager()).getOrientation();
        }
        else {
            throw new IllegalStateException("DividerItemDecoration can only be used with a LinearLayoutManager");
        }
    }

    private boolean isReverseLayout(RecyclerView parent) {
        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) parent.getLayoutManager()).getReverseLayout();
        }
        else {
            throw new IllegalStateException("DividerItemDecoration can only be used with a LinearLayoutManager");
        }
    }
}
