package com.melranex.hy.layer;

/**
 * A plain holder whose coordinates all start at 0 until they are assigned.
 */
public class MelranexLocationInfo {

    public double latitude = 0;
    public double longitude = 0;
    public double altitude = 0;

}
