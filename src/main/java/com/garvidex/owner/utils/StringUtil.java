/*
 * Null and blank checks for strings, plus a regex test on an input box's trimmed text.
 */
package com.garvidex.owner.utils;

import android.widget.EditText;

/**
 * 字符串判断
 */
public class StringUtil {

    public static boolean isEmpty(String str) {
        // Whitespace-only text counts as empty: "  " trims to length 0.
        return str == null || str.trim().length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * 输入框内容（去掉首尾空格）是否匹配正则
     */
    public static boolean editTextStringRegx(EditText editText, String regex) {
        return editText.getText().toString().trim().matches(regex);
    }
}
