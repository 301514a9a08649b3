package com.zenmemex.chatroom.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Typed preferences: values are stored by their runtime type and read with the getter chosen by
 * the type of the default value (a String default never yields null).
 */
public class SharedPreferencesUtils {

    private static final String FILE_NAME = "share_data";

    public static void setParam(Context ctx, String key, Object value) {
        setParam(ctx, FILE_NAME, key, value);
    }

    /** Same as setParam(ctx, key, value) in the named preferences file. */
    public static void setParam(Context ctx, String fileName, String key, Object value) {
        SharedPreferences.Editor editor = ctx.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    public static Object getParam(Context ctx, String key, Object defaultValue) {
        SharedPreferences sp = ctx.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        String def = defaultValue == null ? "" : defaultValue.toString();
        String value = sp.getString(key, def);
        return value == null ? def : value;
    }
}
