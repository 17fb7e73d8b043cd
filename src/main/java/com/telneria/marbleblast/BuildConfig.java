package com.telneria.marbleblast;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
