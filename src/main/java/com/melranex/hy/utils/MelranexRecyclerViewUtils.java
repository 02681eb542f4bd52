/*
 * Sets a layout manager and then the adapter on a RecyclerView, as a vertical list or as a grid.
 */
package com.melranex.hy.utils;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Puts a list or a grid layout manager and the adapter on a RecyclerView.
 */
public class MelranexRecyclerViewUtils {

    public static void setLinearManagerAndAdapter(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(adapter);
    }

    public static void setGridManagerAndAdapter(RecyclerView recyclerView, RecyclerView.Adapter adapter, int spanCount) {
        // spanCount is the number of columns in the vertical grid and must be at least 1, or
        // GridLayoutManager throws.
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), spanCount));
        recyclerView.setAdapter(adapter);
    }
}
