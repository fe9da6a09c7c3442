/*
 * Converts a string to a function index: null or empty gives 0, true gives 0 and false gives 1
 * ignoring case, otherwise the parsed integer; non-numeric text such as abc also gives 0.
 */
package com.renbezo.customize.easysmartscreen.utils;

import android.text.TextUtils;

public class MqttFunctionIndexUtils {
    public static int getFunctionIndex(String value) {
        int index = 0;
        try {
            if (TextUtils.isEmpty(value)) {
                return 0;
            }
            if (value.equalsIgnoreCase("true") || value.equalsIgnoreCase("false")) {
                index = value.equalsIgnoreCase("true") ? 0 : 1;
            } else {
                index = Integer.parseInt(value);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return index;
    }
}
