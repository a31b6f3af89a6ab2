package com.gl.iphone5.keyboard.ios7.theme;

public final class BuildConfig {
    public final static boolean DEBUG = Boolean.parseBoolean("false");
}
