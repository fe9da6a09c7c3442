/*
 * Picture helpers for the material upload: the size of a picked image, the file behind a media
 * URI, and a scaled JPEG copy of an image for the upload.
 */
package com.renbezo.customize.easysmartscreen.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PhotoUtils {

    /**
     * 图片宽高 {width, height}, read from the image header without decoding the pixels.
     */
    public static int[] getImageDimensionsFromUri(Context context, Uri uri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            L.e("PhotoUtils", "read image size failed: " + e.getMessage());
        }
        return new int[]{options.outWidth, options.outHeight};
    }

    /**
     * 媒体Uri对应的文件路径: a file URI's path, a media content URI's file, or else a copy of the
     * content in the app's cache.
     */
    public static String getFileFromMediaUri(Context context, Uri uri) {
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).canRead()) {
                    return path;
                }
            }
        } catch (RuntimeException e) {
            L.e("PhotoUtils", "query media path failed: " + e.getMessage());
        }
        File copy = new File(context.getCacheDir(), "media_" + System.currentTimeMillis());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            L.e("PhotoUtils", "copy media failed: " + e.getMessage());
            return null;
        }
        return copy.getAbsolutePath();
    }

    /**
     * 压缩图片: the image at filePath scaled to width x height and saved as a JPEG in the cache;
     * returns the new file's path, or filePath itself when the image can't be decoded or saved.
     */
    public static String compressionImage(Context context, String filePath, int width, int height) {
        Bitmap source = BitmapFactory.decodeFile(filePath);
        if (source == null) {
            return filePath;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(source, width, height, true);
        File out = new File(context.getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            scaled.compress(Bitmap.CompressFormat.JPEG, 90, os);
        } catch (IOException e) {
            L.e("PhotoUtils", "compress image failed: " + e.getMessage());
            return filePath;
        }
        return out.getAbsolutePath();
    }
}
