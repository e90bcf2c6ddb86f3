/*
 * Shows short or long toasts through the App context, so callers need no Activity reference.
 */
package com.garvidex.owner.utils;

import android.widget.Toast;

import com.garvidex.owner.App;

/**
 * Toast 提示
 */
public class ToastUtil {

    public static void showShort(String msg) {
        Toast.makeText(App.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(String msg) {
        Toast.makeText(App.getContext(), msg, Toast.LENGTH_LONG).show();
    }
}
