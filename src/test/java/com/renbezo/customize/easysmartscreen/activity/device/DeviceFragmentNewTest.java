/*
 * Drives the main screen's Device tab against a signed-in user with a bound device. Each control
 * test changes a value to one that differs from the current theme, then waits both for the
 * matching controlId in what the device was sent and for the device's echo to update the shared
 * view model's theme. Rename and unbind tests also read the backend's device list and the local
 * database. Setup signs in, opens the main activity, and switches to the Device tab before every
 * test, and release() runs after each one.
 */
package com.renbezo.customize.easysmartscreen.activity.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.renbezo.customize.easysmartscreen.MyApplication;
import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.activity.MainActivityNew;
import com.renbezo.customize.easysmartscreen.activity.SignedInMain;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttDeviceStatusInfoBean;
import com.renbezo.selravo.easysmartscreen.httplib.AppHttpUtils;
import com.renbezo.selravo.easysmartscreen.httplib.BackendTestSupport;
import com.renbezo.selravo.easysmartscreen.httplib.bean.HttpDeviceListBean;
import com.selravo.greendaolib.db.DbHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The Device tab with device 5005 bound (device stand-in): the controls reach the device and its
 * theme echo comes back to the screen; renaming and unbinding reach the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceFragmentNewTest {

    /**
     * main holds the host, the app, the user and the log of what was sent to the device, for every
     * test here.
     */
    private final SignedInMain main = new SignedInMain(RuntimeEnvironment.getApplication());
    private MainActivityNew activity;

    @Before
    public void openDeviceTab() throws Exception {
        // Sign-in and opening the main screen both run with true, so the device is bound and
        // selected when the tab shows.
        main.signIn(true);
        activity = main.openMain(true);
        // The tab is found by its localized title, so the label follows the app's strings.
        assertTrue(main.host.tap(main.app.getString(R.string.device)));
        main.host.run(100);
    }

    @After
    public void release() throws Exception {
        main.release();
    }

    /** The Device tab's own views (the Home tab has views with the same ids). */
    private View tab() {
        // The fragment is looked up by its tag in the main activity, so this is null until the tab
        // has been added.
        return activity.getSupportFragmentManager().findFragmentByTag(MainActivityNew.device).getView();
    }

    private MqttDeviceStatusInfoBean theme() {
        // Reads the theme from the application-wide view model, so it reflects the latest echo
        // whichever screen caused it.
        return MyApplication.getInstance().getDeviceInfoViewModel().getMqttDeviceThemeBeanLiveData().getValue();
    }

    @Test
    public void volumeSetOnTheSeekbarReachesTheDeviceAndItsEchoComesBack() {
        SeekBar volume = tab().findViewById(R.id.sb_volume);
        // Adding 7 mod 100 always yields a volume other than the current one within 0..99, for
        // example 95 gives 2.
        int value = (Integer.parseInt(theme().getVolume().getValue()) + 7) % 100;
        volume.setProgress(value);
        // setProgress alone does not end a touch, so the listener's stop-tracking callback is
        // called directly, as a drag would.
        shadowOf(volume).getOnSeekBarChangeListener().onStopTrackingTouch(volume);

        // Passes only once the volume command was sent and the device's echo carries the new
        // value.
        assertTrue(main.host.runUntil(() -> main.sent("\"controlId\":83")
                && String.valueOf(value).equals(theme().getVolume().getValue()), 10000));
        assertTrue(main.sent("\"volume\":{\"value\":\"" + value + "\"}"));
        // The seekbar must still hold the value after the echo redraws the tab.
        assertEquals(value, volume.getProgress());
    }

    @Test
    public void rotationChosenAndConfirmedTurnsTheDeviceScreen() {
        // The target always differs from the current rotation: 90 picks 180, and any other value
        // picks 90.
        String angle = "90".equals(theme().getScreenRotate().getCurrent()) ? "180" : "90";
        assertTrue(main.host.tap("@id/cl_rotation_angle"));
        main.host.run(200);
        assertTrue(main.host.tap("@id/tv_screen_rotate_" + angle));
        main.host.run(200);
        assertTrue(main.host.tap("@id/tv_dialog_fragment_ok"));

        assertTrue(main.host.runUntil(() -> angle.equals(theme().getScreenRotate().getCurrent()), 10000));
        // The control id grows with the angle: 90 gives 57 + 1 = 58, and 180 gives 59.
        assertTrue(main.sent("\"controlId\":" + (57 + Integer.parseInt(angle) / 90)));
        // The tab's label shows the device's reported angle with a degree sign.
        assertEquals(angle + "°", ((TextView) tab().findViewById(R.id.tv_screen_rotate)).getText().toString());
    }

    @Test
    public void rotationDialogOpenWhenTheScreenIsRecreatedCloses() {
        assertTrue(main.host.tap("@id/cl_rotation_angle"));
        main.host.run(200);
        assertTrue(main.host.dialogs().contains("SelectScreenFragment"));

        activity.recreate();
        main.host.run(500);
        // After the recreate the rotation dialog must not be restored.
        assertFalse(main.host.dialogs().contains("SelectScreenFragment"));
    }

    @Test
    public void renamingTheDeviceReachesTheBackendAndTheDevice() {
        // The suffix is within 0..9999, so each run renames to a name other than the last.
        String name = "a-room-" + System.nanoTime() % 10000;
        ExpandableListView info = tab().findViewById(R.id.elv);
        // The first click expands group 0; the second clicks its first child at the flat position
        // it then has.
        info.performItemClick(null, 0, 0);
        main.host.run(200);
        info.performItemClick(null, info.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0)), 0);
        main.host.run(200);
        assertTrue(main.host.type("@id/et_move_data_context", name));
        assertTrue(main.host.tap("@id/tv_dialog_fragment_ok"));

        // The device reports its new name (typeId 1), which the app keeps in its database.
        assertTrue(main.host.runUntil(() -> main.sent("\"controlId\":65", name)
                && name.equals(DbHelper.getInstance().getDeviceInfoDbHelper().getDeviceInfo(SignedInMain.DEVICE_ID).getDeviceName()), 10000));
        HttpDeviceListBean list = BackendTestSupport.await(cb -> new AppHttpUtils().getDeviceList(main.user, cb));
        // Only the first record is read, so this relies on the user having this one device.
        assertEquals(name, list.getResult().getRecords().get(0).getDeviceName());
        assertEquals(name, ((TextView) tab().findViewById(R.id.fg_device_title)).getText().toString());
        // The seeded name back, at the backend and on the device.
        MyApplication.getInstance().getDeviceInfoViewModel().updateDeviceName(SignedInMain.DEVICE_ID, "Lyrics Box");
        // The restore goes through the view model and is confirmed by the rename command it sends.
        assertTrue(main.host.runUntil(() -> main.sent("\"controlId\":65", "Lyrics Box"), 5000));
    }

    @Test
    public void unbindingConfirmedFreesTheDeviceAndShowsTheAddPanel() {
        assertTrue(main.host.tap("@id/ll_unBing"));
        main.host.run(200);
        assertTrue(main.host.tap("@id/tv_dialog_fragment_ok"));

        // The unbind command must carry status 0 before the tab's panel is checked.
        assertTrue(main.host.runUntil(() -> main.sent("\"controlId\":56", "\"status\":\"0\""), 10000));
        // The add icon is checked for null first, because the panel may not be in the tab's views
        // yet.
        assertTrue(main.host.runUntil(() -> tab().findViewById(R.id.iv_icon_add) != null && tab().findViewById(R.id.iv_icon_add).isShown(), 10000));
        // Only the add-device panel shows, here and on the Home tab.
        assertFalse(tab().findViewById(R.id.ll_unBing).isShown());
        // The Home tab must reflect the unbind too, not only the Device tab.
        assertTrue(main.host.tap(main.app.getString(R.string.home)));
        main.host.run(200);
        View home = activity.getSupportFragmentManager().findFragmentByTag(MainActivityNew.main).getView();
        assertTrue(home.findViewById(R.id.iv_icon_add).isShown());
        assertFalse(home.findViewById(R.id.tv_device_name).isShown());
        HttpDeviceListBean list = BackendTestSupport.await(cb -> new AppHttpUtils().getDeviceList(main.user, cb));
        // The backend list must be empty and the database row gone, so the unbind is not only on
        // screen.
        assertTrue(list.getResult().getRecords().isEmpty());
        assertNull(DbHelper.getInstance().getDeviceInfoDbHelper().getDeviceInfo(SignedInMain.DEVICE_ID));
    }
}
