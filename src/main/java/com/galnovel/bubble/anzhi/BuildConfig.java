package com.galnovel.bubble.anzhi;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
