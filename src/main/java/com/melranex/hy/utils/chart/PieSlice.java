package com.melranex.hy.utils.chart;

import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.Region;

/**
 * One slice of a PieGraph: its title, value and colour, an optional icon, and the outline and
 * region the graph computes when it draws it.
 */
public class PieSlice {

    private String title;
    private float value;
    private int color;
    private Bitmap icon;
    private Path path;
    private Region region;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public void setPath(Path path) {
        this.path = path;
    }

    public void setRegion(Region region) {
        this.region = region;
    }
}
