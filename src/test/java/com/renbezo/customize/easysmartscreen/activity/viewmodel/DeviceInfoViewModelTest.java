package com.renbezo.customize.easysmartscreen.activity.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.renbezo.customize.easysmartscreen.MyApplication;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttDeviceStatusInfoBean;
import com.renbezo.customize.easysmartscreen.utils.SP;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
}
