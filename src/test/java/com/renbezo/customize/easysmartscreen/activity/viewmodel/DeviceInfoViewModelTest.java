package com.renbezo.customize.easysmartscreen.activity.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.renbezo.customize.easysmartscreen.MyApplication;
import com.renbezo.customize.easysmartscreen.mqtt.device.TvDevice;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttDeviceStatusInfoBean;
import com.renbezo.customize.easysmartscreen.utils.SP;
import com.selravo.stefomqttlib.mqtt.MqttDevice;
import com.selravo.stefomqttlib.mqtt.MqttManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * A device's theme message (typeId 2), as TvDevice hands it on, parsed into the state the screens
 * read: the theme LiveData of the selected device and the saved theme and Bluetooth name.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoViewModelTest {

    private static final String THEME = "{\"version\":\"1.0\",\"timestamp\":\"1700000000000\",\"type\":\"主题信息\","
            + "\"typeId\":\"2\",\"content\":{"
            + "\"volume\":{\"value\":\"35\"},\"backlight\":{\"value\":\"80\"},"
            + "\"EQ\":{\"support\":\"true\",\"current\":\"2\",\"list\":[\"1\",\"2\",\"3\",\"4\"]},"
            + "\"screenRotate\":{\"support\":\"true\",\"current\":\"90\",\"list\":[\"0\",\"90\",\"180\",\"270\"]},"
            + "\"bleMusic\":{\"name\":\"98SHOW-1234\",\"connectStatus\":\"true\"},"
            + "\"whiteNoiseVideo\":{\"open\":\"true\",\"type\":\"3\"},"
            + "\"downloadFiles\":[\"d41d8cd98f00b204e9800998ecf8427e\"]}}";

    private DeviceInfoViewModel mViewModel;

    @Before
    public void setUp() {
        SP.getInstance().clearAll();
        SP.getInstance().setSelectDeviceId(7);
        mViewModel = new DeviceInfoViewModel();
    }

    @Test
    public void theSelectedDevicesThemeReachesTheScreensAndIsSaved() {
        mViewModel.onMessage("7", THEME);
        shadowOf(Looper.getMainLooper()).idle();

        MqttDeviceStatusInfoBean theme = mViewModel.getMqttDeviceThemeBeanLiveData().getValue();
        assertEquals("35", theme.getVolume().getValue());
        assertEquals("80", theme.getBacklight().getValue());
        assertEquals("2", theme.getEQ().getCurrent());
        assertEquals("90", theme.getScreenRotate().getCurrent());
        assertEquals("3", theme.getWhiteNoiseVideo().getType());
        assertEquals(Boolean.TRUE, theme.getDownLoadFileMap().get("d41d8cd98f00b204e9800998ecf8427e"));

        assertEquals("35", SP.getInstance().getDeviceTheme(7).getVolume().getValue());
        assertEquals("98SHOW-1234", SP.getInstance().getBleName(7));
    }

    @Test
    public void anotherDevicesThemeIsSavedButNotShown() {
        mViewModel.onMessage("8", THEME);
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(mViewModel.getMqttDeviceThemeBeanLiveData().getValue());
        assertEquals("90", SP.getInstance().getDeviceTheme(8).getScreenRotate().getCurrent());
    }

    /** A download list naming the same file twice gives one entry for it. */
    @Test
    public void aFileNamedTwiceInTheDownloadListIsOneEntry() {
        mViewModel.onMessage("7", THEME.replace("[\"d41d8cd98f00b204e9800998ecf8427e\"]", "[\"a\",\"a\"]"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Boolean.TRUE, mViewModel.getMqttDeviceThemeBeanLiveData().getValue().getDownLoadFileMap().get("a"));
    }

    /** A material report (typeId 8) without content leaves the saved and shown state alone. */
    @Test
    public void aMaterialReportWithoutContentIsDropped() {
        mViewModel.onMessage("7", "{\"type\":\"素材管理\",\"typeId\":\"8\"}");
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(SP.getInstance().getDeviceThemeMaterialManage(7));
        assertNull(mViewModel.getMqttMaterialManageBeanMutableLiveData().getValue());
    }

    /**
     * A device's message before its status listener is set is taken; once one is set, the next
     * message reports the device online. With no session its heartbeat starts MqttManager's connect,
     * which is closed at the end.
     */
    @Test
    public void aMessageBeforeTheStatusListenerIsSetIsTakenAndALaterOneReportsOnline() {
        TvDevice tvDevice = new TvDevice(new MqttDevice(null, "7"));
        tvDevice.onMessage("7", "{}");
        List<Boolean> statuses = new ArrayList<>();
        tvDevice.setOnDeviceStatusListener((deviceId, online) -> statuses.add(online));

        tvDevice.onMessage("7", "{}");
        assertEquals(List.of(true), statuses);
        tvDevice.clear();
        MqttManager.getInstance().clear();
    }
}
