/*
 * Glide transformation that redraws a loaded bitmap with rounded corners, with the corner radius
 * converted from dp to pixels at construction. Glide calls transform with its bitmap pool, and
 * roundCrop paints the source through a shader into a pooled bitmap of the same size.
 */
package com.renbezo.customize.easysmartscreen.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * desc : Glide图片圆角处理
 */
public class GlideRoundTransform extends BitmapTransformation {

    /**
     * Per instance, set once by the constructor.
     */
    private float radius = 0f;
    private BitmapPool bitmapPool;
    // 该转换的版本，如果修改了转换内容，需要把该版本号递增
    private static final int VERSION = 1;
    // 转换特征字符串，应该是唯一的确定引用当前转换的 id，用于磁盘缓存键
    private static final String ID = "app." + VERSION;

    public GlideRoundTransform(Context context, int dp) {
        this(Glide.get(context).getBitmapPool(), dp);
    }

    public GlideRoundTransform(BitmapPool pool, int dp) {
        this.bitmapPool = pool;
        // dp times the system display density; 8 dp at density 2.0 gives 16 px.
        this.radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are ignored; the result keeps the source's own size.
        return roundCrop(pool, toTransform);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Disk cache entries are keyed by the fixed ID string and the radius, encoded with Glide's CHARSET.
        messageDigest.update((ID + radius).getBytes(CHARSET));
    }

    /**
     * 圆角处理
     */
    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (null == source) return null;
        // Glide's get returns a cleared bitmap, so in ARGB_8888 the area outside the rounded
        // rectangle stays transparent.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        // The rectangle matches the source exactly, so the shader draws it unscaled and the CLAMP
        // edge stretching never shows.
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }
}
