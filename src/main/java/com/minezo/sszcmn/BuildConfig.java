package com.minezo.sszcmn;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
