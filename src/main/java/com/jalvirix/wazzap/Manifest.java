/*
 * Holds the custom C2D_MESSAGE permission name as a string constant.
 */
package com.jalvirix.wazzap;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE =
        "com.jalvirix.wazapp.permission.C2D_MESSAGE";
  }
}
