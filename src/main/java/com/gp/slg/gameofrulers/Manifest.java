/*
 * Declares the app's C2D_MESSAGE permission name as a string constant.
 */
package com.gp.slg.gameofrulers;

public final class Manifest
{
  public static final class permission {
    public static final String C2D_MESSAGE = "com.gp.slg.gameofrulers.permission.C2D_MESSAGE";
  }
}
