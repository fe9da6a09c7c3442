/*
 * Drives WhiteNoiseActivity against a bound device. The first test checks that tapping the switch
 * row sends a command for the opposite state. The second test puts a theme with a noise type but
 * no open flag into the shared DeviceInfoViewModel and checks how the screen reads it.
 */
package com.renbezo.customize.easysmartscreen.activity.whiteNosie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;
import android.widget.CompoundButton;

import com.renbezo.customize.easysmartscreen.AppHost;
import com.renbezo.customize.easysmartscreen.MyApplication;
import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.activity.me.BoundDeviceC;
import com.renbezo.customize.easysmartscreen.activity.whiteNosie.bean.WhiteNoiseBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttDeviceStatusInfoBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttDeviceWhiteNoiseVideoBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * White noise (job 2.24): the switch on WhiteNoiseFragment sends controlId 80 with the other state
 * to the bound device.
 */
@RunWith(RobolectricTestRunner.class)
public class WhiteNoiseFragmentTest {

    /**
     * One host and one bound device are made for each test instance, and the device drives the
     * same host.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppHost host = new AppHost(app);
    private final BoundDeviceC device = new BoundDeviceC(host);

    @Before
    public void bindDevice() throws Exception {
        // The device is bound before each test, so WhiteNoiseActivity starts with a device theme
        // in the shared view model.
        device.start();
    }

    @After
    public void unbindDevice() throws Exception {
        device.finish();
    }

    @Test
    public void theSwitchTogglesTheDevicesWhiteNoise() {
        // The activity is launched and the loop run, so the switch reflects the theme before it is
        // read.
        host.launch(new Intent(app, WhiteNoiseActivity.class));
        host.run(300);
        // The switch shows the device's state (its theme); a tap asks for the other one.
        boolean open = ((CompoundButton) host.topActivity().findViewById(R.id.st_float)).isChecked();
        // The tap goes to the text row tv_st_float; the switch state read before it is the
        // baseline.
        host.topActivity().findViewById(R.id.tv_st_float).performClick();

        // The sent message must include controlId 80, a whiteNoiseVideo section, and open as the
        // quoted opposite of the baseline. For example, a switch that was off expects
        // "open":"false" to become "open":"true".
        assertNotNull(device.command("\"controlId\":80", "\"whiteNoiseVideo\"", "\"open\":\"" + !open + "\""));
    }

    @Test
    public void aWhiteNoiseSectionWithoutOpenReadsAsOff() {
        // The device reports a noise type but no on/off: the screen shows that type, switched off.
        host.launch(new Intent(app, WhiteNoiseActivity.class));
        host.run(300);
        // This is the app-wide view model's current theme, filled in when the device was bound; it
        // is edited in place here.
        MqttDeviceStatusInfoBean theme = MyApplication.getInstance().getDeviceInfoViewModel().getMqttDeviceThemeBeanLiveData().getValue();
        // The new white noise section sets only the type, so its open value is left unset.
        MqttDeviceWhiteNoiseVideoBean noise = new MqttDeviceWhiteNoiseVideoBean();
        noise.setType("3");
        theme.setWhiteNoiseVideo(noise);
        // setValue republishes the edited theme so the screen's observers run again; the
        // Robolectric test thread is the main thread setValue requires.
        MyApplication.getInstance().getDeviceInfoViewModel().getMqttDeviceThemeBeanLiveData().setValue(theme);
        // A short loop run lets the observers rebuild the screen's WhiteNoiseBean.
        host.run(100);

        WhiteNoiseBean shown = ((WhiteNoiseActivity) host.topActivity()).getWhitenNoiseViewModel().getWhiteNoiseBeanMutableLiveData().getValue();
        // A device type of "3" shows as noise selection 2 on the screen.
        assertEquals(2, shown.getNoiseSelect());
        // A missing open value reads as off, both in the bean and on the switch.
        assertFalse(shown.isOpenNoise());
        assertFalse(((CompoundButton) host.topActivity().findViewById(R.id.st_float)).isChecked());
    }
}
