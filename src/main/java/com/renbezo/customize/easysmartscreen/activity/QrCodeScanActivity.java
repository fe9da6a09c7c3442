/*
 * Scans a QR code with the camera and returns the decoded text to the caller. CaptureHelper does
 * the camera work, and this activity forwards its lifecycle and touch events to it. Decoding from
 * a picked image is handled in onActivityResult, which returns the text under the SCAN_RESULT
 * extra that MainActivityNew reads.
 */
package com.renbezo.customize.easysmartscreen.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.selravo.easysmartscreen.zxinglib.CaptureHelper;
import com.renbezo.selravo.easysmartscreen.zxinglib.OnCaptureCallback;
import com.renbezo.selravo.easysmartscreen.zxinglib.ViewfinderView;
import com.renbezo.selravo.easysmartscreen.zxinglib.util.CodeUtils;

import java.io.IOException;

public class QrCodeScanActivity extends Activity implements OnCaptureCallback, View.OnClickListener {
    public static final int REQUEST_PIC = 2;
    private ImageView img_finish;
    private SurfaceView surfaceView;
    private ViewfinderView viewfinderView;
    private CaptureHelper mCaptureHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_code);
        // Locks the screen to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getIntent();
        initUI();
    }

    public void initUI() {
        surfaceView = findViewById(R.id.surfaceView);
        img_finish = findViewById(R.id.img_finish);
        viewfinderView = findViewById(R.id.viewfinderView);
        // The helper is created only after the views exist and receives onCreate here. onResume,
        // onPause and onDestroy are forwarded from the matching activity callbacks.
        mCaptureHelper = new CaptureHelper(this, surfaceView, viewfinderView);
        mCaptureHelper.setOnCaptureCallback(this);
        mCaptureHelper.onCreate();
        img_finish.setOnClickListener(v -> finish());
    }

    @Override
    public boolean onResultCallback(String result) {
        // Returns true only for a null or empty result.
        return TextUtils.isEmpty(result);
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void onResume() {
        super.onResume();
        mCaptureHelper.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mCaptureHelper.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mCaptureHelper.onDestroy();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches go to the helper first and then to default handling, whose return value is
        // passed back.
        mCaptureHelper.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PIC:
                    if (intent != null) {
                        // The decoded text is written into the returned intent under SCAN_RESULT
                        // with RESULT_OK. If reading the image throws, no result is set and the
                        // activity still closes.
                        if (intent.getData() != null) {
                            Uri uri = intent.getData();
                            try {
                                String result = CodeUtils.parseCode(MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri));
                                intent.putExtra("SCAN_RESULT", result);
                                setResult(RESULT_OK, intent);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                        }
                        // Finishes whenever data came back, even without an image uri; a null
                        // intent leaves the scanner open.
                        finish();
                    }
                    break;
            }
        }
    }
}
