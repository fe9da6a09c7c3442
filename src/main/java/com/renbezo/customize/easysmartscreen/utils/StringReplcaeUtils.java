/*
 * Strips a fixed upload-URL prefix, when present, and then the final extension, leaving the bare
 * file name. toFileNameNoExt does the same for any path or URL: the last path segment without its
 * extension.
 */
package com.renbezo.customize.easysmartscreen.utils;

public class StringReplcaeUtils {
    public static String getStringNameSplitTopAndEnd(String url) {
        String regex = "^http://res\\.media-host\\.example/upload/public/";
        String result = url.replaceFirst(regex, "");
        String regexEnd = "\\.[^.]*$";
        return result.replaceFirst(regexEnd, "");
    }

    /**
     * "http://host/a/b/abc.mp4" and "abc.mp4" give "abc"; a name without extension is kept as it
     * is.
     */
    public static String toFileNameNoExt(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        return name.replaceFirst("\\.[^.]*$", "");
    }
}
