/*
 * Signs request parameters. It collects them from a map or, by reflection, from a body's fields,
 * joins them in name order, appends the key and takes an uppercase MD5. bodyAddSing writes the
 * result into the body's sing field and mapAddSing into the map under "sing". Both leave any
 * existing sing value out of the input, so signing again with unchanged values gives the same
 * result.
 */
package com.garvidex.owner.utils;

import com.garvidex.owner.body.ValueNoSing;
import com.garvidex.owner.body.XBody;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;

/**
 * 请求签名：参数按名排序拼成 "name=value&..."（空值不参与，sing 和标了 @ValueNoSing 的字段不参与，
 * 嵌套对象写作 {...}、列表写作 [...]），末尾接上密钥，取 MD5 大写
 */
public class SingUtil {

    private static final String KEY = "garvidex-owner-sign";

    public static void bodyAddSing(XBody body) {
        body.sing = sign(fields(body));
    }

    public static void mapAddSing(Map<String, String> map) {
        map.put("sing", getSing(map));
    }

    public static String getSing(Map<String, String> map) {
        // Copying into a TreeMap sorts the names in natural String order, which is case-sensitive:
        // uppercase names sort before lowercase ones.
        return sign(new TreeMap<String, Object>(map));
    }

    private static String sign(Map<String, Object> params) {
        // Example: a=1 and b=x join to "a=1&b=x", and "&key=" plus the key are appended before
        // hashing. With no non-empty values, the hashed text starts with "&key=".
        return CommonUtils.md5(join(params) + "&key=" + KEY).toUpperCase();
    }

    private static String join(Map<String, Object> params) {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            String value = value(entry.getValue());
            // A null or empty value drops its name as well, so a parameter left null or empty is
            // signed as if absent. The check runs after conversion, so an empty list "[]" or an
            // object shown as "{}" is still signed.
            if ("sing".equals(entry.getKey()) || StringUtil.isEmpty(value)) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(entry.getKey()).append('=').append(value);
        }
        return builder.toString();
    }

    private static String value(Object value) {
        if (value == null || value instanceof String || value instanceof Number
                || value instanceof Boolean || value instanceof Character) {
            // Simple values use String.valueOf; for example 5, true and 2.5 become "5", "true" and
            // "2.5".
            return value == null ? null : String.valueOf(value);
        }
        if (value instanceof Collection) {
            StringBuilder builder = new StringBuilder("[");
            for (Object item : (Collection<?>) value) {
                if (builder.length() > 1) {
                    builder.append(',');
                }
                // Items are joined by commas without names, and a null item becomes the text
                // "null". For example, a list of 1 and 2 gives "[1,2]".
                builder.append(value(item));
            }
            return builder.append(']').toString();
        }
        // Any other object is signed as its own fields joined the same way inside braces, for
        // example {city=x&id=5}.
        return "{" + join(fields(value)) + "}";
    }

    private static Map<String, Object> fields(Object bean) {
        Map<String, Object> params = new TreeMap<>();
        // Walks from the concrete class up to, but not including, Object, so inherited fields are
        // signed too. All names go into one TreeMap, and a superclass field with the same name as
        // a subclass field overwrites it, because superclasses are visited later.
        for (Class<?> type = bean.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                // Static, transient, compiler-generated and @ValueNoSing fields are skipped.
                // Without the synthetic check, fields such as an inner class's hidden outer
                // reference would enter the signature.
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                        || field.isAnnotationPresent(ValueNoSing.class)) {
                    continue;
                }
                // setAccessible lets private fields be read, so IllegalAccessException is not
                // expected afterwards and is rethrown unchecked.
                field.setAccessible(true);
                try {
                    params.put(field.getName(), field.get(bean));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return params;
    }
}
