/*
 * Exercises AboutUsActivity through AppHost under Robolectric. One test taps the agreement item,
 * waits for WebViewActivity, and searches its view tree for the WebView, whose last loaded URL
 * must be HttpConfig.AGREEMENT_URL. The other test writes an error line so the log file exists and
 * is non-empty, then long-presses the logo. It takes the started ACTION_SEND intent and queries
 * its stream URI through the content resolver, expecting the log's file name and byte size.
 */
package com.renbezo.customize.easysmartscreen.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.webkit.WebView;

import com.renbezo.customize.easysmartscreen.AppHost;
import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.activity.WebViewActivity;
import com.renbezo.customize.easysmartscreen.utils.L;
import com.renbezo.selravo.easysmartscreen.httplib.config.HttpConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * About (job 2.30): the user agreement opens WebViewActivity on HttpConfig's agreement page, and a
 * long press on the logo shares the app's log file through FileProvider7 to another app.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new instance for each test, so each test gets a fresh host over the
     * Robolectric application.
     */
    private final AppHost host = new AppHost(app);

    @Test
    public void theAgreementOpensItsPageInWebViewActivity() {
        host.launch(new Intent(app, AboutUsActivity.class));
        assertTrue(host.tap("@id/miv_app_user_agreement"));
        assertTrue(host.runUntil(() -> host.topActivity() instanceof WebViewActivity, 3000));

        WebView web = findWebView();
        // The shadow records the requested URL without loading a page, so this checks the address
        // only.
        assertEquals(HttpConfig.AGREEMENT_URL, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aLongPressOnTheLogoSharesTheLogFile() throws Exception {
        // Errors go to the log file.
        L.e("c-about: a line for the log");
        // Path and name come from L itself, so the size compared later is that of the file the
        // share should expose.
        File log = new File(L.getLogPath(app), L.FILE_NAME);
        // Waits up to 5000 ms for a non-empty file; with length 0 the later size comparison would
        // prove nothing.
        assertTrue(host.runUntil(() -> log.exists() && log.length() > 0, 5000));
        AboutUsActivity about = (AboutUsActivity) host.launch(new Intent(app, AboutUsActivity.class));

        about.findViewById(R.id.iv_about_us_logo).performLongClick();

        // The intent the long press started. If no share was started this is null and the next
        // line throws.
        Intent share = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The receiving app sees the log file behind the URI.
        try (Cursor file = app.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(file.moveToFirst());
            assertEquals(L.FILE_NAME, file.getString(file.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            // A size equal to the file's length on disk ties the URI to the very file written
            // above.
            assertEquals(log.length(), file.getLong(file.getColumnIndex(OpenableColumns.SIZE)));
        }
    }

    private WebView findWebView() {
        // Starts from the decor view so views in the whole window are searched.
        return findWebView(host.topActivity().getWindow().getDecorView());
    }

    /**
     * Depth-first search: it returns the view itself if it is a WebView, otherwise the first match
     * among the children in order. It returns null when the subtree has none.
     */
    private static WebView findWebView(android.view.View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
