package com.renbezo.customize.easysmartscreen.utils;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Shares app files with other apps as content:// URIs through the app's FileProvider, whose
 * authority is the package name followed by ".fileprovider" (declared in the manifest).
 */
public class FileProvider7 {

    public static Uri getUriForFile(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }
}
