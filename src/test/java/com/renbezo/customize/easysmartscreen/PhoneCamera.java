package com.renbezo.customize.easysmartscreen;

import android.hardware.Camera;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

import java.util.Arrays;

/**
 * A stand-in for the phone's back camera, on Robolectric's camera shadow (use it with
 * {@code @Config(shadows = PhoneCamera.class)}): one back-facing camera, mounted turned by 90
 * degrees as in phones, with the shadow's preview sizes. While it previews, it sees what the user
 * holds before it and gives it as NV21 frames, ten a second, to the preview callback the app set:
 * once for a one-shot callback, every frame for a repeating one. A held QR code (hold) is drawn
 * with zxing's writer, black on white, in the middle of the luminance plane; with nothing held the
 * camera sees a plain grey scene. The code is put away when the camera is released.
 */
@Implements(Camera.class)
public class PhoneCamera extends ShadowCamera {

    private static final long FRAME_MS = 100;

    private static PhoneCamera previewing;
    private static String held;
    private static long lastFrame;
    private static String frameKey;
    private static byte[] frame;

    @RealObject
    private Camera camera;
    private Camera.PreviewCallback callback;
    private boolean oneShot;

    /**
     * Puts the back camera in the phone: Android lists it from now on.
     */
    public static void install() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        info.orientation = 90;
        ShadowCamera.addCameraInfo(0, info);
        previewing = null;
        held = null;
    }

    /**
     * The user holds a QR code with this text before the camera; false while no camera previews.
     */
    public static boolean hold(String text) {
        if (previewing == null) {
            return false;
        }
        held = text;
        return true;
    }

    /**
     * Gives the previewing camera's next frame to the app's preview callback once its time has come.
     */
    public static void deliverFrame() {
        PhoneCamera shadow = previewing;
        long now = System.currentTimeMillis();
        if (shadow == null || shadow.callback == null || now - lastFrame < FRAME_MS) {
            return;
        }
        lastFrame = now;
        Camera.PreviewCallback target = shadow.callback;
        if (shadow.oneShot) {
            shadow.callback = null;
        }
        Camera.Size size = shadow.camera.getParameters().getPreviewSize();
        target.onPreviewFrame(frame(size.width, size.height).clone(), shadow.camera);
    }

    /**
     * The scene as NV21: the luminance plane (grey, with the held code in the middle on white),
     * then the colour plane at neutral.
     */
    private static byte[] frame(int width, int height) {
        String key = width + "x" + height + ":" + held;
        if (key.equals(frameKey)) {
            return frame;
        }
        byte[] data = new byte[width * height * 3 / 2];
        Arrays.fill(data, 0, width * height, (byte) 110);
        Arrays.fill(data, width * height, data.length, (byte) 128);
        if (held != null) {
            try {
                int side = Math.min(width, height) / 2;
                BitMatrix code = new QRCodeWriter().encode(held, BarcodeFormat.QR_CODE, side, side);
                int left = (width - code.getWidth()) / 2;
                int top = (height - code.getHeight()) / 2;
                for (int y = 0; y < code.getHeight(); y++) {
                    for (int x = 0; x < code.getWidth(); x++) {
                        data[(top + y) * width + left + x] = (byte) (code.get(x, y) ? 16 : 235);
                    }
                }
            } catch (WriterException e) {
                throw new IllegalArgumentException("no QR code holds " + held, e);
            }
        }
        frameKey = key;
        frame = data;
        return data;
    }

    @Override
    @Implementation
    protected void setPreviewCallback(Camera.PreviewCallback cb) {
        super.setPreviewCallback(cb);
        callback = cb;
        oneShot = false;
    }

    @Override
    @Implementation
    protected void setOneShotPreviewCallback(Camera.PreviewCallback cb) {
        super.setOneShotPreviewCallback(cb);
        callback = cb;
        oneShot = true;
    }

    @Override
    @Implementation
    protected void startPreview() {
        super.startPreview();
        previewing = this;
    }

    @Override
    @Implementation
    protected void stopPreview() {
        super.stopPreview();
        if (previewing == this) {
            previewing = null;
        }
    }

    @Override
    @Implementation
    protected void release() {
        super.release();
        if (previewing == this) {
            previewing = null;
        }
        held = null;
    }
}
