/*
 * Converts beans to and from JSON with one shared Gson instance, which Gson allows across threads.
 */
package com.renbezo.selravo.easysmartscreen.httplib.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson conversions between beans and JSON text.
 */
public class JsonHelper {

    private static final Gson GSON = new Gson();

    public static String toJsonString(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T transToObject(String json, Class<T> clas) {
        return GSON.fromJson(json, clas);
    }

    public static <T> List<T> jsonToArrayList(String json, Class<T> clas) {
        // The parameterized List type makes Gson build elements of clas instead of generic maps.
        return GSON.fromJson(json, TypeToken.getParameterized(List.class, clas).getType());
    }
}
