package com.galnovel.bubble.uc;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
