package com.jalrenix.vsdj99058;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
