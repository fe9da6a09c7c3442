/*
 * Drives a scan loop that handles one preview frame at a time. onCreate must run first. The camera
 * opens once the activity is resumed and the surface exists, either in onResume or later in
 * surfaceCreated, and it closes in onPause. Each frame is requested with a one-shot callback and
 * decoded on a single background thread; the result is posted to the main thread, where onDecoded
 * asks for the next frame or ends the activity. The single-thread executor keeps the shared reader
 * to one decode at a time.
 */
package com.renbezo.selravo.easysmartscreen.zxinglib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs a QR scan for an activity: the back camera's preview on the SurfaceView and a decode loop
 * with zxing over the part of each frame under the ViewfinderView's frame. A decoded text goes to
 * the OnCaptureCallback; unless it takes the result, the activity finishes with the text in the
 * intent extra "SCAN_RESULT". The activity forwards its lifecycle and touch events (pinch to
 * zoom). Without a camera the helper stays idle.
 */
public class CaptureHelper implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private static final String TAG = "CaptureHelper";
    private static final String SCAN_RESULT = "SCAN_RESULT";
    /**
     * Caps the preview width that choosePreviewSize may pick, which bounds the size of each frame
     * handed to the decoder.
     */
    private static final int MAX_PREVIEW_WIDTH = 1920;

    private final Activity mActivity;
    private final SurfaceView mSurfaceView;
    private final ViewfinderView mViewfinderView;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final MultiFormatReader mReader = new MultiFormatReader();
    private OnCaptureCallback mCallback;
    private SurfaceHolder mHolder;
    /**
     * True while the SurfaceView's surface exists; the camera needs it as its preview display.
     */
    private boolean mHasSurface;
    private ExecutorService mDecodeExecutor;
    private Camera mCamera;
    /**
     * The size the camera actually uses, read back after setParameters; frames and crop rectangles
     * are in this coordinate space.
     */
    private int mPreviewWidth;
    private int mPreviewHeight;
    private int mDisplayOrientation;
    private float mPinchDistance;

    public CaptureHelper(Activity activity, SurfaceView surfaceView, ViewfinderView viewfinderView) {
        mActivity = activity;
        mSurfaceView = surfaceView;
        mViewfinderView = viewfinderView;
    }

    public void setOnCaptureCallback(OnCaptureCallback callback) {
        mCallback = callback;
    }

    public void onCreate() {
        mHolder = mSurfaceView.getHolder();
        mHasSurface = false;
        mDecodeExecutor = Executors.newSingleThreadExecutor();
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        mReader.setHints(hints);
    }

    public void onResume() {
        if (mHasSurface) {
            openCamera();
        } else {
            mHolder.addCallback(this);
        }
    }

    public void onPause() {
        closeCamera();
        if (!mHasSurface) {
            mHolder.removeCallback(this);
        }
    }

    public void onDestroy() {
        mDecodeExecutor.shutdownNow();
    }

    /**
     * Two fingers moving apart or together zoom the camera in or out.
     */
    public boolean onTouchEvent(MotionEvent event) {
        // Returns false when there is no camera or only one finger, so the activity can handle the
        // event itself.
        if (mCamera == null || event.getPointerCount() < 2) {
            return false;
        }
        float distance = (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
        if (event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN) {
            mPinchDistance = distance;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(distance - mPinchDistance) > 10 * mActivity.getResources().getDisplayMetrics().density) {
            // Reached only after the fingers move more than 10 dp from the baseline, e.g. 30 px at
            // density 3. The baseline then moves, so a long pinch zooms several steps.
            zoom(distance > mPinchDistance);
            mPinchDistance = distance;
        }
        return true;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (!mHasSurface) {
            mHasSurface = true;
            openCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mHasSurface = false;
    }

    private void openCamera() {
        // onResume and surfaceCreated can both reach here, so a camera that is already open is
        // kept.
        if (mCamera != null) {
            return;
        }
        int count = Camera.getNumberOfCameras();
        if (count == 0) {
            Log.w(TAG, "no camera: scanning stays idle");
            return;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        int id = 0;
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                id = i;
                break;
            }
        }
        // Reloads info for the chosen id, because after a search that found no back camera it
        // holds the last camera's data.
        Camera.getCameraInfo(id, info);
        try {
            mCamera = Camera.open(id);
            Camera.Parameters parameters = mCamera.getParameters();
            if (parameters.getSupportedFocusModes() != null
                    && parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            Camera.Size size = choosePreviewSize(parameters.getSupportedPreviewSizes());
            if (size != null) {
                parameters.setPreviewSize(size.width, size.height);
            }
            mCamera.setParameters(parameters);
            // The driver may not honour the requested size, so the size in force is read back.
            Camera.Size preview = mCamera.getParameters().getPreviewSize();
            mPreviewWidth = preview.width;
            mPreviewHeight = preview.height;
            // For example, a sensor mounted at 90 with the display unrotated gives 90. With the
            // display at 90 it gives 0, and with the display at 270 it gives (90 - 270 + 360) %
            // 360 = 180.
            mDisplayOrientation = (info.orientation - displayRotation() + 360) % 360;
            mCamera.setDisplayOrientation(mDisplayOrientation);
            mCamera.setPreviewDisplay(mHolder);
            mCamera.startPreview();
            mCamera.setOneShotPreviewCallback(this);
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "camera could not open", e);
            // Camera.open throws when the camera is busy or missing; closing releases whatever
            // part was opened, so the next openCamera can retry.
            closeCamera();
        }
    }

    private void closeCamera() {
        if (mCamera != null) {
            // Drops the pending frame request before stopping. Setting mCamera to null makes
            // onDecoded ignore decodes that finish later.
            mCamera.setOneShotPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    private int displayRotation() {
        switch (mActivity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    /**
     * The largest preview size up to MAX_PREVIEW_WIDTH wide.
     */
    private Camera.Size choosePreviewSize(List<Camera.Size> sizes) {
        Camera.Size best = null;
        if (sizes != null) {
            for (Camera.Size size : sizes) {
                // For example, of 3840x2160, 1920x1080 and 1280x720, the first is too wide and
                // 1920x1080 wins. The method returns null for a null list or when every size is
                // too wide, and the camera then keeps its default.
                if (size.width <= MAX_PREVIEW_WIDTH && (best == null || size.width * size.height > best.width * best.height)) {
                    best = size;
                }
            }
        }
        return best;
    }

    private void zoom(boolean in) {
        Camera.Parameters parameters = mCamera.getParameters();
        if (!parameters.isZoomSupported()) {
            return;
        }
        int zoom = in ? Math.min(parameters.getZoom() + 1, parameters.getMaxZoom()) : Math.max(parameters.getZoom() - 1, 0);
        parameters.setZoom(zoom);
        mCamera.setParameters(parameters);
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The size is copied now so the decode uses the dimensions this frame was taken with.
        int width = mPreviewWidth;
        int height = mPreviewHeight;
        Rect area = frameInPreview(width, height);
        mDecodeExecutor.execute(() -> {
            String text = null;
            try {
                // Reads only the luminance part of the frame within area, which is enough for a QR
                // code. A crop outside the frame throws IllegalArgumentException, which is treated
                // as no code.
                PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height,
                        area.left, area.top, area.width(), area.height(), false);
                text = mReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source))).getText();
            } catch (ReaderException | IllegalArgumentException e) {
                // No code in this frame.
            } finally {
                mReader.reset();
            }
            String result = text;
            // A null result is still posted, so the loop asks for another frame.
            mMainHandler.post(() -> onDecoded(result));
        });
    }

    private void onDecoded(String text) {
        // The camera closed while this frame was decoding, so no new frame is requested.
        if (mCamera == null) {
            return;
        }
        // When there is no code, or the callback took the result and returned true, scanning goes
        // on with the next frame.
        if (text == null || (mCallback != null && mCallback.onResultCallback(text))) {
            mCamera.setOneShotPreviewCallback(this);
            return;
        }
        mActivity.setResult(Activity.RESULT_OK, new Intent().putExtra(SCAN_RESULT, text));
        mActivity.finish();
    }

    /**
     * The viewfinder's frame in preview coordinates. The frame is centred, so only its size has
     * to be mapped, with the axes swapped when the preview is shown turned by 90 or 270 degrees.
     */
    private Rect frameInPreview(int width, int height) {
        Rect frame = mViewfinderView.getFrameRect();
        int viewWidth = mViewfinderView.getWidth();
        int viewHeight = mViewfinderView.getHeight();
        // Before layout, or when there is no frame, the whole preview is decoded.
        if (frame.isEmpty() || viewWidth == 0 || viewHeight == 0) {
            return new Rect(0, 0, width, height);
        }
        boolean turned = mDisplayOrientation % 180 != 0;
        // For example, take a 400x400 frame in a 720x1280 view, with a 1920x1080 preview turned 90
        // degrees. Then w = 400*1920/1280 = 600 and h = 400*1080/720 = 600, so the crop starts at
        // left 660, top 240, and is 600x600. Multiplying before dividing limits rounding loss.
        int w = turned ? frame.height() * width / viewHeight : frame.width() * width / viewWidth;
        int h = turned ? frame.width() * height / viewWidth : frame.height() * height / viewHeight;
        // Clamped so the crop never exceeds the frame, which PlanarYUVLuminanceSource would
        // reject.
        w = Math.min(w, width);
        h = Math.min(h, height);
        int left = (width - w) / 2;
        int top = (height - h) / 2;
        return new Rect(left, top, left + w, top + h);
    }
}
