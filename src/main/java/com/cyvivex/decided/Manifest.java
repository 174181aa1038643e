/*
 * Holds a permission name string as a constant inside a nested permission class.
 */
package com.cyvivex.decided;

public final class Manifest {
  public static final class permission {
    /**
     * Permission name string.
     */
    public static final String JPUSH_MESSAGE = "com.yf78ml.qp996.permission.JPUSH_MESSAGE";
  }
}
