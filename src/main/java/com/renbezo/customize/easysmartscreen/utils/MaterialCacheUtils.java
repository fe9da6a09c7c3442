/*
 * Keeps lists of material items as JSON files in the app's private files directory, with one file
 * per prefix, device id and qualifier, so each column or group has its own cache. save
 * serializes a list and hands the disk write to one background thread. load reads and parses the
 * file on the caller's thread and returns null when the cache is missing, empty or cannot be
 * parsed. Every save and load first queues a one-time legacy cleanup on that same thread, which
 * also runs all writes and deletes in the order they were queued.
 */
package com.renbezo.customize.easysmartscreen.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.renbezo.customize.easysmartscreen.MyApplication;
import com.renbezo.customize.easysmartscreen.activity.material.viewmodel.MaterialLibsItemBean;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 功能描述：素材列表本地缓存工具，每个栏目/分组独立缓存（文件名：{prefix}_{deviceId}_{qualifier}.json）
 */
public class MaterialCacheUtils {

    /* 缓存路径: 应用内部私有目录 /files/material_cache/ ********************************** */
    private static final String DIR_NAME = "material_cache";

    /* key 前缀 ********************************** */
    public static final String PREFIX_BACK_DECORATION = "back_decoration";
    public static final String PREFIX_BG = "bg";
    public static final String PREFIX_LYRICS_BG = "lyrics_bg";
    public static final String PREFIX_ART_CLOCK = "art_clock";

    private static final Gson GSON = new Gson();

    /**
     * A single worker thread means writes to the same file never overlap and run in the order they
     * were submitted.
     */
    private static final ExecutorService WRITE_EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * volatile so that once one thread sets the flag, calls on other threads see it.
     */
    private static volatile boolean sLegacySpCleaned = false;

    private MaterialCacheUtils() {
    }

    /**
     * 保存缓存（异步写入）
     */
    public static void save(String prefix, long deviceId, String qualifier,
                            List<MaterialLibsItemBean> list) {
        // Null or empty lists are skipped, so an empty result never replaces an existing cache
        // file.
        if (list == null || list.isEmpty()) {
            return;
        }
        cleanLegacySpCacheOnce();
        File targetFile = getCacheFile(prefix, deviceId, qualifier);
        // The JSON string is built here on the caller's thread and only the disk write is
        // deferred, so a load right after save may still see the older file or no file.
        WRITE_EXECUTOR.execute(() -> writeFile(targetFile, GSON.toJson(list)));
    }

    /**
     * 读取缓存（同步读取）
     */
    public static List<MaterialLibsItemBean> load(String prefix, long deviceId, String qualifier) {
        cleanLegacySpCacheOnce();
        File targetFile = getCacheFile(prefix, deviceId, qualifier);
        String json = readFile(targetFile);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            List<MaterialLibsItemBean> list = GSON.fromJson(json,
                    new TypeToken<List<MaterialLibsItemBean>>() {
                    }.getType());
            // A file holding "[]" or "null" is treated the same as having no cache.
            if (list == null || list.isEmpty()) {
                return null;
            }
            return list;
        } catch (JsonSyntaxException e) {
            // Corrupt content is deleted on the writer thread, so the next load finds no file
            // instead of failing to parse it again.
            WRITE_EXECUTOR.execute(() -> deleteQuietly(targetFile));
            return null;
        }
    }

    private static File getCacheFile(String prefix, long deviceId, String qualifier) {
        File dir = new File(MyApplication.getInstance().getFilesDir(), DIR_NAME);
        // A failure here is only logged; a later write then fails with its own log, and load finds
        // no file and returns null.
        if (!dir.exists() && !dir.mkdirs()) {
            L.e("MaterialCacheUtils", "cache dir create failed: " + dir.getAbsolutePath());
        }
        // Any character other than a letter, digit, underscore or hyphen becomes an underscore,
        // and null becomes empty. For example, prefix "bg", device id 12 and qualifier "a/b c" give
        // bg_12_a_b_c.json, and a null qualifier gives bg_12_.json.
        String safeQualifier = (qualifier == null ? "" : qualifier).replaceAll("[^a-zA-Z0-9_-]", "_");
        return new File(dir, prefix + "_" + deviceId + "_" + safeQualifier + ".json");
    }

    private static void writeFile(File file, String content) {
        FileOutputStream fos = null;
        OutputStreamWriter writer = null;
        try {
            fos = new FileOutputStream(file);
            writer = new OutputStreamWriter(fos, StandardCharsets.UTF_8);
            writer.write(content);
            writer.flush();
        } catch (IOException e) {
            L.e("MaterialCacheUtils", "write cache failed: " + e.getMessage());
        } finally {
            // Closing the writer also closes the underlying file stream.
            closeQuietly(writer);
        }
    }

    private static String readFile(File file) {
        if (file == null || !file.exists() || !file.isFile()) {
            return null;
        }
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            // Presizes the buffer to the file length with a minimum of 1024 bytes, so a 300-byte
            // file starts with a 1024-byte buffer.
            ByteArrayOutputStream bos = new ByteArrayOutputStream(Math.max((int) file.length(), 1024));
            byte[] buffer = new byte[8192];
            int len;
            while ((len = fis.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
            return new String(bos.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            L.e("MaterialCacheUtils", "read cache failed: " + e.getMessage());
            return null;
        } finally {
            closeQuietly(fis);
        }
    }

    private static void deleteQuietly(File file) {
        if (file != null && file.exists() && !file.delete()) {
            L.e("MaterialCacheUtils", "delete cache failed: " + file.getAbsolutePath());
        }
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * 清理 SP 中的旧版素材列表缓存，仅执行一次
     */
    private static void cleanLegacySpCacheOnce() {
        if (sLegacySpCleaned) {
            return;
        }
        // The flag is set before the task is queued, so later calls return at once even if the
        // task has not run yet.
        sLegacySpCleaned = true;
        WRITE_EXECUTOR.execute(() -> {
            SP sp = SP.getInstance();
            if (sp != null) {
                sp.removeMaterialListCache();
            }
        });
    }
}
