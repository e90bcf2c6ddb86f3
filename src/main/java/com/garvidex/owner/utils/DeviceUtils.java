/*
 * Returns the app's version code by delegating to VersionUtil.
 */
package com.garvidex.owner.utils;

import android.content.Context;

/**
 * 设备与应用信息
 */
public class DeviceUtils {

    public static int getVersionCode(Context context) {
        return VersionUtil.getVersionCode(context);
    }
}
