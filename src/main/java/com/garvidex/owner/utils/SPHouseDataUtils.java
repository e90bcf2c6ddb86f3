/*
 * Stores draft values in a private preferences file of their own, separate from SPUtils, so
 * clearAll wipes them without touching login data. Writes use apply, which updates memory at once
 * and saves to disk in the background, so a read right after a write already sees the new value.
 */
package com.garvidex.owner.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.garvidex.owner.App;

/**
 * 发布房源的草稿存储
 */
public class SPHouseDataUtils {

    private static final String NAME = "yiju_owner_house_data";

    private static SharedPreferences sp() {
        // App.getContext must be ready before any call. Android caches the SharedPreferences
        // instance per file name, so fetching it each time is cheap.
        return App.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static void clearAll() {
        sp().edit().clear().apply();
    }
}
