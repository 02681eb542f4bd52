/*
 * On each touch-down, closes every SwipeItemLayout child except the one under the finger. It then
 * leaves the interception decision to RecyclerView as usual, so scrolling and row swipes still
 * work.
 */
package com.melranex.hy.utils.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * RecyclerView of SwipeItemLayout rows that keeps at most one row open: touching a row closes the
 * others.
 */
public class SwipeMenuRecyclerView extends RecyclerView {

    public SwipeMenuRecyclerView(Context context) {
        super(context);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // This is null when the touch lands between or past the rows, and then every row is
            // closed.
            View touched = findChildViewUnder(e.getX(), e.getY());
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // Children that are not SwipeItemLayout are skipped.
                if (child != touched && child instanceof SwipeItemLayout) ((SwipeItemLayout) child).close();
            }
        }
        return super.onInterceptTouchEvent(e);
    }
}
