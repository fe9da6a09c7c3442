/*
 * Glide transform that redraws a bitmap at a fixed alpha, with its cache key, equality and hash
 * based on that alpha, so differently faded results are cached separately.
 */
package com.renbezo.customize.easysmartscreen.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class OpacityTransformation extends BitmapTransformation {
    /**
     * opacity is a percentage: 50 becomes 50 / 100 * 255 = 127.5, truncated to 127, while 100
     * gives 255, fully opaque.
     */
    public OpacityTransformation(int opacity) {
        this.opacity = (int) (opacity/100.f * 255);
    }

    private static final String ID = "com.zjk.terminal.utils.OpacityTransformation";
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);

    private final int opacity;

    /**
     * The output keeps the source size and config, ignoring outWidth and outHeight, and the source
     * is drawn at the origin through a paint carrying the alpha.
     */
    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap bitmap = pool.get(toTransform.getWidth(), toTransform.getHeight(), toTransform.getConfig());
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(toTransform.getWidth(), toTransform.getHeight(), toTransform.getConfig());
        }
        Canvas canvas =new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setAlpha(opacity);
        canvas.drawBitmap(toTransform,0,0, paint);
        return bitmap;
    }

    /**
     * The key is the ID bytes followed by the alpha as four big-endian bytes, so alphas 127 and
     * 128 get separate disk entries.
     */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        messageDigest.update(ByteBuffer.allocate(4).putInt(opacity).array());
    }

    /**
     * Instances with the same opacity compare equal and share one cache key.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof OpacityTransformation && ((OpacityTransformation) o).opacity == opacity;
    }

    /**
     * Matches equals: equal alphas give equal hashes.
     */
    @Override
    public int hashCode() {
        return 1679727237 * 31 + opacity;
    }
}
