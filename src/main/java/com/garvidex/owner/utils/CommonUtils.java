/*
 * Stateless helpers: three InputFilter factories that strip unwanted characters from typed or
 * pasted text, a lowercase hex MD5 of a string's UTF-8 bytes, an amount formatter, and two screen
 * helpers. The filters share one contract: they return null to accept the new text unchanged, or
 * the cleaned text to replace it.
 */
package com.garvidex.owner.utils;

import android.app.Activity;
import android.content.Context;
import android.text.InputFilter;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 输入过滤、MD5、金额显示与屏幕工具
 */
public class CommonUtils {

    /**
     * 过滤表情符号
     */
    public static InputFilter getNoEmojiFilter() {
        // Both halves of any supplementary-plane character, emoji included, are removed. So is any
        // basic-plane character in the other-symbol category.
        return (source, start, end, dest, dstart, dend) -> {
            StringBuilder builder = new StringBuilder();
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                int type = Character.getType(c);
                if (type != Character.SURROGATE && type != Character.OTHER_SYMBOL) {
                    builder.append(c);
                }
            }
            // Returning null when nothing was removed tells the framework to keep the original
            // input, spans included.
            return builder.length() == end - start ? null : builder.toString();
        };
    }

    /**
     * 过滤空白
     */
    public static InputFilter getNoBlankFilter() {
        return (source, start, end, dest, dstart, dend) -> {
            String text = source.subSequence(start, end).toString();
            // \s here matches only ASCII whitespace. For example, pasting "a b" inserts "ab",
            // while a full-width space passes through.
            String noBlank = text.replaceAll("\\s", "");
            return noBlank.equals(text) ? null : noBlank;
        };
    }

    /**
     * 只留字母、数字和汉字
     */
    public static InputFilter specialFilter() {
        return (source, start, end, dest, dstart, dend) -> {
            String text = source.subSequence(start, end).toString();
            // Only ASCII letters, digits and ideographs from U+4E00 to U+9FA5 survive. For
            // example, "ab-1中" becomes "ab1中".
            String plain = text.replaceAll("[^a-zA-Z0-9\\u4E00-\\u9FA5]", "");
            return plain.equals(text) ? null : plain;
        };
    }

    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns the signed byte into 0 to 255, so %02x gives exactly two
                // hex digits: 32 characters for the 16-byte digest.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 金额去掉末尾多余的 0，如 "120.00" 显示为 "120"；空串原样返回
     */
    public static String getIntStr(String amount) {
        if (StringUtil.isEmpty(amount)) {
            return amount;
        }
        // Non-numeric text throws NumberFormatException. "1.50" becomes "1.5". toPlainString
        // prevents the scientific form that stripTrailingZeros alone gives for "100", which is
        // 1E+2.
        return new BigDecimal(amount.trim()).stripTrailingZeros().toPlainString();
    }

    public static int deviceWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static void hideForcedSoftInput(Activity activity, EditText editText) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
