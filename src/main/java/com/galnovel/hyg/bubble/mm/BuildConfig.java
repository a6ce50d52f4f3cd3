package com.galnovel.hyg.bubble.mm;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
