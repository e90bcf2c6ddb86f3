/*
 * Static helpers: a shared tap-timing guard, a two-decimal EditText filter and half-up rounding to
 * a string.
 */
package com.garvidex.owner.utils;

import android.os.SystemClock;
import android.text.InputFilter;
import android.widget.EditText;

import java.math.BigDecimal;

/**
 * 防重复点击、两位小数输入与四舍五入
 */
public class ViewUtil {

    private static final long DOUBLE_CLICK_TIME = 500;
    private static long lastClickTime;

    /**
     * 距上次点击不足 500ms 视为重复点击
     */
    public static boolean isDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        // The first tap never counts because lastClickTime starts at 0; every call moves the mark,
        // so taps 400 ms apart all count as repeats.
        boolean isDouble = lastClickTime > 0 && now - lastClickTime < DOUBLE_CLICK_TIME;
        lastClickTime = now;
        return isDouble;
    }

    /**
     * 小数点前须有数字，最多两位小数
     */
    public static InputFilter getTwoPointFilter(EditText editText) {
        return (source, start, end, dest, dstart, dend) -> {
            // Tests the text as it would read after the edit: "12.3" and "12." pass, while ".5"
            // and "1.234" are refused by returning an empty replacement.
            String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                    + dest.subSequence(dend, dest.length());
            return result.matches("(\\d+(\\.\\d{0,2})?)?") ? null : "";
        };
    }

    public static String roundByScale(double value, int scale) {
        // Going through String.valueOf keeps 2.345 as "2.345", so at scale 2 it rounds to "2.35".
        return new BigDecimal(String.valueOf(value)).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
