package com.gp.slg.gameofrulers;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
