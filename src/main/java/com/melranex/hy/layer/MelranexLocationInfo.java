/*
 * Holds three public double fields, each starting at zero.
 */
package com.melranex.hy.layer;

public class MelranexLocationInfo {

    public double a = 0;
    public double b = 0;
    public double c = 0;

}
