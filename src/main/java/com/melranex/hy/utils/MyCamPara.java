/*
 * A lazily made shared instance sorts Camera.Size lists by pixel area, largest first; preview
 * sizes and picture sizes use the same ordering.
 */
package com.melranex.hy.utils;

import android.hardware.Camera;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Orders a camera's supported preview and picture sizes from the largest to the smallest.
 */
public class MyCamPara {

    private static MyCamPara instance;

    public static MyCamPara getInstance() {
        if (instance == null) instance = new MyCamPara();
        return instance;
    }

    public List<Camera.Size> getPreviewSize(List<Camera.Size> sizes) {
        return bySize(sizes);
    }

    public List<Camera.Size> getPictureSize(List<Camera.Size> sizes) {
        return bySize(sizes);
    }

    private List<Camera.Size> bySize(List<Camera.Size> sizes) {
        // Sorts a copy, so the camera's list keeps its order; a null list throws here.
        List<Camera.Size> sorted = new ArrayList<>(sizes);
        Collections.sort(sorted, new Comparator<Camera.Size>() {
            @Override
            public int compare(Camera.Size a, Camera.Size b) {
                // Area is computed as a long, and b comes before a for descending order. E.g.
                // 1920x1080 (2073600) comes before 1280x720 (921600). Equal areas keep their input
                // order, since Collections.sort is stable.
                return Long.compare((long) b.width * b.height, (long) a.width * a.height);
            }
        });
        return sorted;
    }
}
