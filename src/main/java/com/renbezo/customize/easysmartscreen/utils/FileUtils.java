/*
 * Provides file helpers: a working directory set up by init for a package file, saving a bitmap as
 * a JPEG into DCIM and registering it with the media store, Base64-encoding a bitmap, and deleting
 * a file by path. filesDir is shared static state, so init must run before getByFileName for the
 * path to point into the app's external cache.
 */
package com.renbezo.customize.easysmartscreen.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {

    private static String TAG = "com.renbezo.customize.easysmartscreen.utils.FileUtils";

    /**
     * Default base path until init replaces it; getByFileName resolves against this root if init
     * never ran or the cache directory was null.
     */
    private static String filesDir = Environment.getExternalStorageDirectory().getAbsolutePath();
    public static String FILE_DIR = "collectmoney";
    public static String FILE_NAME = "collectmoney.apk";

    /**
     * Any exception is printed and swallowed, leaving filesDir at its previous value.
     */
    public static void init(Context context) {
        try {
            File file = context.getApplicationContext().getExternalCacheDir();
            if (file != null) {
                filesDir = file.getPath();
                createFileDirectories(FILE_DIR);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getByFileName() {
        return filesDir + File.separator + FileUtils.FILE_NAME;
    }

    private static void createFileDirectories(String dir) {
        // Appends to filesDir itself, so the new directory becomes the base for getByFileName;
        // each call nests one level deeper.
        filesDir += File.separator + dir;
        File file = new File(filesDir);
        if (!file.exists()) {
            boolean res = file.mkdirs();
            L.i(TAG, "创建OTA文件:" + res);
        }
    }

    /**
     * 保存方法
     */
    public static boolean saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        File appDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsoluteFile();
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The file is named by the current time in milliseconds plus ".jpg" and is written at JPEG
        // quality 100.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();

        } catch (IOException e) {
            e.printStackTrace();
            // Returns false only when writing the file fails; a failed media-store insert is
            // printed and the method still returns true.
            return false;
        }
        // 其次把文件插入到系统图库
        try {
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return true;
    }

    public static String bitmapToBase64(Bitmap bitmap) {

        // A null bitmap gives an empty string, as does a compression that throws.
        String result = "";
        ByteArrayOutputStream byteArrayOutputStream = null;

        try {
            if (bitmap != null) {
                byteArrayOutputStream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
                byteArrayOutputStream.flush();
                byteArrayOutputStream.close();

                byte[] bytes = byteArrayOutputStream.toByteArray();
                // Base64.DEFAULT wraps its output with line breaks, so callers receive multi-line
                // text.
                result = Base64.encodeToString(bytes, Base64.DEFAULT);
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (byteArrayOutputStream != null) {
                    byteArrayOutputStream.flush();
                    byteArrayOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static boolean deleteFile(String filePath) {
        File file = new File(filePath);
        // Returns false when the file doesn't exist or can't be deleted; a directory is removed
        // only if it is empty.
        return file.delete();
    }
}
