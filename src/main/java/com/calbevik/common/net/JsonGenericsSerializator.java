package com.calbevik.common.net;

import com.alibaba.fastjson.JSON;

/**
 * Reads the response body as JSON with fastjson.
 */
public class JsonGenericsSerializator implements IGenericsSerializator {
    @Override
    public <T> T transform(String response, Class<T> classOfT) {
        return JSON.parseObject(response, classOfT);
    }
}
