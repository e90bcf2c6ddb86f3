/*
 * Formats and parses dates with SimpleDateFormat in the China locale. A new formatter is built for
 * each call, so no formatter instance is shared between threads.
 */
package com.garvidex.owner.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化与解析
 */
public class DateUtil {

    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * 解析失败返回 null
     */
    public static Date parseTime(String text, String pattern) {
        try {
            // Parsing reads from the start of the text, and characters left after a complete match
            // are ignored.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
