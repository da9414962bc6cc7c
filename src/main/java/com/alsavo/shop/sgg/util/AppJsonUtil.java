/*
 * Parses replies with fastjson in two steps. getResultInfo splits the envelope into code, message
 * and data, each as a string. The other helpers parse that data string again, as an object, as an
 * array, or as a map read by one key.
 */
package com.alsavo.shop.sgg.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the server's reply envelope {"code":1,"message":"...","data":...}.
 */
public class AppJsonUtil {

    public static ResultInfo getResultInfo(String result) {
        JSONObject json = JSON.parseObject(result);
        ResultInfo info = new ResultInfo();
        info.code = json.getString("code");
        info.message = json.getString("message");
        // data is kept as JSON text so it can be parsed again into whatever type a caller asks
        // for.
        info.data = json.getString("data");
        return info;
    }

    public static <T> T getObject(String result, Class<T> clazz) {
        return JSON.parseObject(getResultInfo(result).getData(), clazz);
    }

    public static <T> List<T> getArrayList(String result, Class<T> clazz) {
        List<T> list = JSON.parseArray(getResultInfo(result).getData(), clazz);
        // parseArray gives null when data is absent, which is replaced by an empty list so list
        // screens can show their empty view.
        return list == null ? new ArrayList<T>() : list;
    }

    public static String getString(String result, String key) {
        return JSON.parseObject(getResultInfo(result).getData()).getString(key);
    }

    public static class ResultInfo {
        private String code;
        private String message;
        private String data;

        public String getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public String getData() {
            return data;
        }
    }
}
