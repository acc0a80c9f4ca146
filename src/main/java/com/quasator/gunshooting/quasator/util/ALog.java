package com.quasator.gunshooting.quasator.util;

import android.util.Log;

import com.quasator.gunshooting.quasator.BuildConfig;

/**
 * Debug logging, written only in debug builds.
 */
public class ALog {

    public static void d(String tag, String msg) {
        if (BuildConfig.DEBUG) {
            Log.d(tag, msg);
        }
    }
}
