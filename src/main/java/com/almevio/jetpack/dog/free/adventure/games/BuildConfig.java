package com.almevio.jetpack.dog.free.adventure.games;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
}
