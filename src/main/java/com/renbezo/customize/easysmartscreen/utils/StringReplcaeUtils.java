/*
 * Strips a fixed upload-URL prefix, when present, and then the final extension, leaving the bare
 * file name.
 */
package com.renbezo.customize.easysmartscreen.utils;

public class StringReplcaeUtils {
    public static String getStringNameSplitTopAndEnd(String url) {
        String regex = "^http://res\\.media-host\\.example/upload/public/";
        String result = url.replaceFirst(regex, "");
        String regexEnd = "\\.[^.]*$";
        return result.replaceFirst(regexEnd, "");
    }
}
