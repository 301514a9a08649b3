package com.zenmemex.chatroom.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * fastjson helpers. Parsers return null for null/empty text; malformed text throws.
 */
public class BaseJson {

    public static String toJson(Object o) {
        return JSON.toJSONString(o);
    }

    public static <T> T parserObject(Class<T> cls, String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return JSON.parseObject(json, cls);
    }

    public static <T> List<T> parserArray(Class<T> cls, String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return JSON.parseArray(json, cls);
    }
}
