/*
 * Holds the app's custom permission names as string constants, each starting with the package
 * name.
 */
package com.melranex.hy;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.melranex.hy.permission.C2D_MESSAGE";

    public static final String MIPUSH_RECEIVE = "com.melranex.hy.permission.MIPUSH_RECEIVE";
  }
}
