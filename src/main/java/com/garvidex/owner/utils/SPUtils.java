/*
 * Keeps the signed-in user's state in one private preferences file: a login flag, login data as
 * Gson JSON, the sid and a version code. Generic string and boolean access serves other keys, such
 * as the push registration id. Login success writes the data, flag and sid through these setters.
 * Readers fall back to false, null or an empty string when nothing is stored.
 */
package com.garvidex.owner.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.garvidex.owner.App;
import com.garvidex.owner.entity.LoginDataResult;
import com.google.gson.Gson;

/**
 * 用户信息存储
 */
public class SPUtils {

    private static final String NAME = "yiju_owner";
    private static final String LOGIN_STATUS = "login_status";
    private static final String LOGIN_DATA = "login_data";
    private static final String SID = "sid";
    private static final String VERSION_CODE = "version_code";

    private static SharedPreferences sp() {
        return App.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Generic keys share the file with the named constants, so a caller's key must not reuse the
     * names login_status, login_data, sid or version_code.
     */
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

    public static boolean getLoginStatus() {
        return getBoolean(LOGIN_STATUS, false);
    }

    public static void setLoginStatus(boolean status) {
        putBoolean(LOGIN_STATUS, status);
    }

    public static LoginDataResult.DataBean getLoginDataResult() {
        // A null result means no login data is stored. The JSON is parsed on every call, so each
        // call returns a new object.
        String json = getString(LOGIN_DATA, null);
        return json == null ? null : new Gson().fromJson(json, LoginDataResult.DataBean.class);
    }

    public static void setLoginDataResult(LoginDataResult.DataBean dataBean) {
        // Storing null makes SharedPreferences remove the key, so getLoginDataResult returns null
        // afterwards.
        putString(LOGIN_DATA, dataBean == null ? null : new Gson().toJson(dataBean));
    }

    public static String getSid() {
        return getString(SID, "");
    }

    public static void setSid(String sid) {
        putString(SID, sid);
    }

    /**
     * The version code is kept as a string, unlike the int from DeviceUtils.getVersionCode, so
     * callers must convert between the two.
     */
    public static String getVersionCode() {
        return getString(VERSION_CODE, "");
    }

    public static void setVersionCode(String versionCode) {
        putString(VERSION_CODE, versionCode);
    }
}
