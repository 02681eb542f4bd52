package com.melranex.hy.utils.shapefile;

/**
 * One vertex of a shape.
 */
public class Point {
    final double x;
    final double y;

    public Point(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
