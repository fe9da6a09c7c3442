package com.renbezo.selravo.easysmartscreen.zxinglib;

/**
 * Receives each code the camera decodes.
 */
public interface OnCaptureCallback {

    /**
     * @return true when the callback has dealt with the result itself: scanning goes on. False lets
     * CaptureHelper return the result to the caller (intent extra "SCAN_RESULT") and close the
     * activity.
     */
    boolean onResultCallback(String result);
}
