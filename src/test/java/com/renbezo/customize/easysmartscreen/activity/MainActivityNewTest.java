/*
 * Runs the signed-in main screen through SignedInMain, which signs in, opens MainActivityNew,
 * holds the AppHost and records the MQTT messages sent (sent), while PhoneCamera serves as the
 * camera so a held QR code reaches the scan screen. After each test, release ends the session. The
 * tests follow binding a device by scan through to the backend's list and both tabs, the online
 * state and stored type of a bound device, and the fragment set left after the screen is
 * recreated.
 */
package com.renbezo.customize.easysmartscreen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.renbezo.customize.easysmartscreen.PhoneCamera;
import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.selravo.easysmartscreen.httplib.AppHttpUtils;
import com.renbezo.selravo.easysmartscreen.httplib.BackendTestSupport;
import com.renbezo.selravo.easysmartscreen.httplib.bean.HttpDeviceListBean;
import com.selravo.greendaolib.db.DbHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The main screen's device jobs with device 5005 (backend and device stand-ins): adding it by its
 * QR code held before the phone's camera (PhoneCamera), and the list and online state that follow
 * the device's answers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhoneCamera.class)
public class MainActivityNewTest {

    /**
     * JUnit makes a new test instance per test, so each test gets its own session.
     */
    private final SignedInMain main = new SignedInMain(RuntimeEnvironment.getApplication());

    @After
    public void release() throws Exception {
        main.release();
    }

    private View home(MainActivityNew activity) {
        // The home tab's fragment is found by the tag MainActivityNew.main; its view is read fresh
        // on each call.
        return activity.getSupportFragmentManager().findFragmentByTag(MainActivityNew.main).getView();
    }

    @Test
    public void scannedCodeBindsTheDeviceWhichThenShowsOnHome() throws Exception {
        main.signIn(false);
        MainActivityNew activity = main.openMain(false);
        main.awaitDeviceFree();
        // The add icon may not be tappable yet, so the tap is retried until it succeeds, for up to
        // 5 s.
        assertTrue(main.host.runUntil(() -> main.host.tap("@id/iv_icon_add"), 5000));
        assertTrue(main.host.answerPermissions(true));
        assertTrue(main.host.runUntil(() -> main.host.topActivity() instanceof QrCodeScanActivity, 5000));
        // The user holds the device's code before the phone's camera; CaptureHelper decodes it.
        assertTrue(main.host.runUntil(() -> PhoneCamera.hold("https://127.0.0.1/bind?T:LYRICS&S:" + SignedInMain.DEVICE_SN), 5000));

        // Waits up to 15 s for a sent message containing both fragments.
        assertTrue(main.host.runUntil(() -> main.sent("\"controlId\":56", "\"status\":\"1\""), 15000));
        assertEquals(main.app.getString(R.string.add_success), ShadowToast.getTextOfLatestToast());
        // Asks the backend directly through a new HTTP client, not through the app's state, that
        // the device is now in the account's list.
        HttpDeviceListBean list = BackendTestSupport.await(cb -> new AppHttpUtils().getDeviceList(main.user, cb));
        assertEquals(SignedInMain.DEVICE_ID, list.getResult().getRecords().get(0).getId());
        // findViewById gives null until the home layout is inflated; isShown also needs the view
        // and its parents to be visible.
        assertTrue(main.host.runUntil(() -> home(activity).findViewById(R.id.tv_fg_main_title) != null
                && home(activity).findViewById(R.id.tv_fg_main_title).isShown(), 5000));
        // The Device tab shows the device's panel in place of the add-device one.
        assertTrue(main.host.tap(main.app.getString(R.string.device)));
        View tab = activity.getSupportFragmentManager().findFragmentByTag(MainActivityNew.device).getView();
        assertTrue(main.host.runUntil(() -> tab.findViewById(R.id.ll_unBing) != null && tab.findViewById(R.id.ll_unBing).isShown(), 5000));
        // Once the device is bound, the add icon on the Device tab is hidden.
        assertFalse(tab.findViewById(R.id.iv_icon_add).isShown());
    }

    @Test
    public void theBoundDeviceIsListedAndShownOnlineOnceItAnswers() throws Exception {
        main.signIn(true);
        MainActivityNew activity = main.openMain(true);

        TextView status = home(activity).findViewById(R.id.tv_device_status);
        // Waits for the status text, updated as the device answers, to read device_online.
        assertTrue(main.host.runUntil(() -> main.app.getString(R.string.device_online).equals(status.getText().toString()), 10000));
        assertEquals(DbHelper.getInstance().getDeviceInfoDbHelper().getDeviceInfo(SignedInMain.DEVICE_ID).getDeviceName(),
                ((TextView) home(activity).findViewById(R.id.tv_fg_main_title)).getText().toString());
        // The device's system info (typeId 1) is kept in the database the Device tab reads.
        assertTrue(main.host.runUntil(() -> "LYRICS".equals(
                DbHelper.getInstance().getDeviceInfoDbHelper().getDeviceInfo(SignedInMain.DEVICE_ID).getType()), 10000));
    }

    @Test
    public void aRecreatedMainScreenHoldsOneFragmentPerTab() throws Exception {
        main.signIn(false);
        // recreate rebuilds the activity from its saved state; the 700 ms let the new instance
        // finish setting up its tabs before the fragment manager is read.
        main.openMain(false).recreate();
        main.host.run(700);
        // The restored tabs are reused, not added a second time under the same tags.
        List<String> held = new ArrayList<>();
        for (Fragment fragment : ((MainActivityNew) main.host.topActivity()).getSupportFragmentManager().getFragments()) {
            held.add(fragment.getClass().getSimpleName());
        }
        // Sorting makes the check independent of the order fragments were added in; a tab added
        // twice would show its name twice and fail.
        held.sort(null);
        assertEquals(Arrays.asList("DeviceFragmentNew", "HomeFragmentNew", "MeFragment"), held);
    }
}
