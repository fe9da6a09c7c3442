/*
 * Wraps Glide requests that load images into ImageViews with different cache, placeholder and
 * corner-rounding settings, plus helpers that hand a bitmap to a callback, warm the disk cache and
 * show a video frame. Every request goes through the application context, so it follows the
 * application's lifecycle rather than an activity's. Many methods tag their request with an
 * ObjectKey built from the shared key field, so changing key makes later requests miss entries
 * cached under the old value. The methods are independent and can be called in any order.
 */
package com.renbezo.customize.easysmartscreen.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;
import com.google.android.material.imageview.ShapeableImageView;

import java.io.File;

/**
 * Glide显示图片工具类
 */
public class GlideShowImgUtil {
    /**
     * Shared cache signature: a request signed with one value never reuses entries cached under
     * another, so changing it from 1 to 2 makes every signed image load and decode again.
     */
    public static long key = 1;

    /**
     * Loads path with no memory or disk caching, so each call fetches and decodes again; defId
     * shows while the load runs.
     */
    public static void showRoundImgNoCache(Context context, int defId, String path, ImageView mImageView, int radius) {
        RequestOptions options = new RequestOptions()
                .placeholder(defId)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(new GlideRoundTransform(context, radius));
        Glide.with(context.getApplicationContext()).load(path).apply(options).into(mImageView);
    }

    /**
     * Loads the drawable resource defId itself rather than a path, rounded by radius, and caches
     * only the transformed result on disk.
     */
    public static void showRoundImg(Context context, int defId, ImageView mImageView, int radius) {
        RequestOptions options = new RequestOptions()
                .signature(new ObjectKey(key))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .skipMemoryCache(false)
                .transform(new GlideRoundTransform(context, radius));
        Glide.with(context.getApplicationContext()).load(defId).apply(options).into(mImageView);
    }

    /**
     * Same as showRoundImg, but the rounded bitmap is then faded by OpacityTransformation, where
     * alfa is a percentage, so 50 draws it at about half opacity.
     */
    public static void showRoundImgAlpha(Context context, int defId, ImageView mImageView, int radius, int alfa) {
        RequestOptions options = new RequestOptions()
                .signature(new ObjectKey(key))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .skipMemoryCache(false)
                .transform(new GlideRoundTransform(context, radius), new OpacityTransformation(alfa));
        Glide.with(context.getApplicationContext()).load(defId).apply(options).into(mImageView);
    }

    /**
     * Rounds with Glide's own RoundedCorners instead of GlideRoundTransform, and sets no
     * placeholder.
     */
    public static void showRoundImgNoflash(Context context, int defId, String path, ImageView mImageView, int radius) {
        RequestOptions options = new RequestOptions()
                .signature(new ObjectKey(key))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .skipMemoryCache(false)
                .transform(new RoundedCorners(radius));
        Glide.with(context.getApplicationContext()).load(path).apply(options).into(mImageView);
    }

    /**
     * Differs from showRoundImgNoflash only in showing defId as the placeholder while loading.
     */
    public static void showAngleImgNoFlash(Context context, int defId, String path, ImageView mImageView, int radius) {
        RequestOptions options = new RequestOptions()
                .placeholder(defId)
                .signature(new ObjectKey(key))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .skipMemoryCache(false)
                .transform(new RoundedCorners(radius));
        Glide.with(context.getApplicationContext()).load(path).apply(options).into(mImageView);
    }

    public static void showDefaultImg(Context context, int defId, String path, ImageView mImageView) {
        showDefaultImg(context, defId, path, mImageView, true);
    }

    public static void showDefaultImgDevice(Context context, int defId, String path, ImageView mImageView) {
        showDefaultImg(context, defId, path, mImageView, false);
    }

    /**
     * Both two-argument wrappers end here; rounding always uses a fixed radius of 15, and the
     * transformed result is cached on disk under the current key.
     */
    public static void showDefaultImg(Context context, int def_id, String path, ImageView mImageView, boolean isDevice) {
        RequestOptions options = new RequestOptions()
                .signature(new ObjectKey(key))
                .placeholder(def_id)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(context.getApplicationContext())
                .load(path)
                .transform(new GlideRoundTransform(context, 15))
                .apply(options).into(mImageView);
    }

    /**
     * Decodes path as a bitmap, which is how Glide can take a still from a local video, scaled to
     * 300 by 300 and rounded. Its signature is the constant true, so changing key does not
     * invalidate these images. Exceptions thrown while building the request are printed and
     * swallowed; failures in the later asynchronous load are not caught here.
     */
    public static void showDefaultMp4(Context context, int def_id, String path, ImageView mImageView) {
        try {
            RequestOptions options = new RequestOptions()
                    .signature(new ObjectKey(true))
                    .placeholder(def_id)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .override(300, 300);
            Glide.with(context.getApplicationContext())
                    .asBitmap()
                    .load(Uri.parse(path))
                    .transform(new GlideRoundTransform(context, 15))
                    .apply(options).into(mImageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * centerInside fits the file within 360 by 560 while keeping its aspect ratio: a 720 by 1280
     * image scales by min(0.5, 0.4375) to 315 by 560.
     */
    public static void showDefaultImgLocal(Context context, int def_id, File path, ImageView mImageView) {
        RequestOptions options = new RequestOptions()
                .signature(new ObjectKey(key))
                .placeholder(def_id)
                .override(360, 560)
                .centerInside()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(context.getApplicationContext())
                .load(path)
                .apply(options).into(mImageView);
    }

    /**
     * Loads a resource id with no transform and Glide's default disk strategy, since none is set
     * here.
     */
    public static void showDefaultImg(Context context, int def_id, Integer id, ImageView mImageView) {
        RequestOptions options = new RequestOptions()
                .signature(new ObjectKey(key))
                .placeholder(def_id);
        Glide.with(context.getApplicationContext())
                .load(id)
                .apply(options).into(mImageView);
    }

    public static void showDefaultImgNoCache(Context context, int defId, String path, ImageView mImageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(defId)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(context.getApplicationContext()).load(path).apply(options).into(mImageView);
    }

    /**
     * Loads url at full size and hands the bitmap to the callback. A failed load also reports
     * through success, with null, so callers must treat null as failure. A null context returns
     * without ever calling back.
     */
    public static void downloadImg(Context context, String url, onDownImgCallback onDownImgCallback) {
        if (context == null)
            return;
        Glide.with(context.getApplicationContext()).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                if (onDownImgCallback != null)
                    onDownImgCallback.success(resource);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                if (onDownImgCallback != null)
                    onDownImgCallback.success(null);
            }
        });
    }

    /**
     * Fetches url ahead of display and stores both source and transformed data on disk, skipping
     * memory, so later loads with matching cache keys can be served from disk. A null context or
     * empty url does nothing.
     */
    public static void prestrain(Context context, String url) {
        if (context == null)
            return;
        if (TextUtils.isEmpty(url))
            return;
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context.getApplicationContext())
                .load(url)
                .apply(options).preload();
    }

    /**
     * Runs on the calling thread: takes the sync frame closest to the one-second mark (the time is
     * in microseconds) and sets it on imageView. Retriever errors are printed and swallowed, and
     * release in finally frees the retriever either way.
     */
    public static void extractFirstFrame(Context context, String videoPath, ShapeableImageView imageView) throws Exception {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, Uri.parse(videoPath));
            Bitmap bitmap = retriever.getFrameAtTime(1000000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            imageView.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            retriever.release();
        }
    }

    /**
     * downloadImg passes a Bitmap here, or null when the load fails.
     */
    public interface onDownImgCallback<T> {
        void success(T bitmap);
    }
}
