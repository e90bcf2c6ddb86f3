/*
 * Writes debug log lines under the tag "owner" unless a tag is given. A null message is logged as
 * the text "null".
 */
package com.garvidex.owner.utils;

import android.util.Log;

/**
 * 日志
 */
public class LogUtil {

    private static final String TAG = "owner";

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
