package com.dalrazo.gotamilnews;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
