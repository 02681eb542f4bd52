// Stand-in for com.esri.core.geometry.Line of the ArcGIS Runtime SDK for Android 10.2: a straight segment.
package com.esri.core.geometry;

public class Line extends Segment {
}
