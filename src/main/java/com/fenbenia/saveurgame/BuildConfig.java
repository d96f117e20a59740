package com.fenbenia.saveurgame;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
