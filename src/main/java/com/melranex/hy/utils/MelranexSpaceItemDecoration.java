package com.melranex.hy.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Keeps space pixels between neighbouring items (half of it on each side of every item).
 */
public class MelranexSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public MelranexSpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space / 2, space / 2, space / 2, space / 2);
    }
}
