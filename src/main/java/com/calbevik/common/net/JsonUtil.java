package com.calbevik.common.net;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON through fastjson.
 */
public class JsonUtil {

    public static String toJson(Object object) {
        return JSON.toJSONString(object);
    }

    /**
     * null for an empty or missing string.
     */
    public static <T> T fromJson(String json, Class<T> classOfT) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return JSON.parseObject(json, classOfT);
    }

    /**
     * Always a mutable list: an empty or missing string (or "null") gives an empty one.
     */
    public static <T> List<T> jsonToList(String json, Class<T> classOfT) {
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        List<T> list = JSON.parseArray(json, classOfT);
        return list == null ? new ArrayList<T>() : new ArrayList<>(list);
    }
}
