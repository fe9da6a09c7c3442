/*
 * Checks the emotional subtitle tab end to end: the test opens the cloud album screen, moves to
 * the tab by its label, and acts on it as a user would. It then waits for the bound device's theme
 * echo and checks that the screen shows that echo. BoundDevice supplies a UI driver (host), the
 * view model holding the device theme (vm) and the device's side of the link. The test must open
 * it before each test and close it after.
 */
package com.renbezo.customize.easysmartscreen.activity.onlinePic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.renbezo.customize.easysmartscreen.MyApplication;
import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.activity.material.BoundDevice;
import com.renbezo.customize.easysmartscreen.activity.onlinePic.bean.EmotionalBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttDeviceTextBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Emotional subtitles (job 2.23) on the cloud album's third tab: the text sent reaches device 5006,
 * whose theme echo (text1) comes back into the field.
 */
@RunWith(RobolectricTestRunner.class)
public class EmotionalFragmentTest {

    /**
     * A new BoundDevice is made for each test instance, so no device state carries over between
     * tests.
     */
    private final BoundDevice device = new BoundDevice();

    @Before
    public void setUp() throws Exception {
        device.open();
    }

    @After
    public void tearDown() throws Exception {
        device.close();
    }

    @Test
    public void sentTextReachesTheDeviceAndItsThemeShowsIt() {
        // Launch first and then let the main loop run for a while, so the tab strip exists before
        // the tap looks for the label.
        device.host.launch(new Intent(MyApplication.getInstance(), OnlinePicActivity.class));
        device.host.run(500);
        assertTrue(device.host.tap(MyApplication.getInstance().getString(R.string.control_emotional_subtitles)));
        device.host.run(300);
        // The nanoTime suffix makes the text unique per run, so an echo left over from an earlier
        // run cannot satisfy the wait below.
        String text = "b-hello " + System.nanoTime();
        assertTrue(device.host.type("@id/ed_content", text));
        assertTrue(device.host.tap("@id/tv_send"));

        // Polls until the device's echoed theme carries the sent text in text1, giving up at the
        // 8000 limit; a false result fails the assert.
        assertTrue(device.host.runUntil(() -> text.equals(device.vm.getMqttDeviceThemeBeanLiveData().getValue().getText1().getText()), 8000));
        // The theme LiveData changes before the field is refilled, so the loop runs briefly before
        // the field is read.
        device.host.run(200);
        EditText field = device.host.topActivity().findViewById(R.id.ed_content);
        assertEquals(text, field.getText().toString());
    }

    @Test
    public void swatchSharingItsColourWithMoreIsTheOneSelected() {
        // Yellow (font) and blue (background) are also the 'more' entries' colours: the device's echo
        // selects the swatch (5), not 'more' (6).
        device.host.launch(new Intent(MyApplication.getInstance(), OnlinePicActivity.class));
        device.host.run(500);
        assertTrue(device.host.tap(MyApplication.getInstance().getString(R.string.control_emotional_subtitles)));
        device.host.run(300);
        RecyclerView fontColours = device.host.topActivity().findViewById(R.id.rv_color);
        RecyclerView backColours = device.host.topActivity().findViewById(R.id.rv_back_color);
        // Position 5 is the swatch in each list; the click goes to the ll view inside the row
        // rather than to the row's itemView.
        fontColours.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.ll).performClick();
        backColours.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.ll).performClick();

        assertTrue(device.host.runUntil(() -> {
            MqttDeviceTextBean text1 = device.vm.getMqttDeviceThemeBeanLiveData().getValue().getText1();
            // The echo reports colours as ARGB hex strings, so the wait compares the exact strings
            // the swatches send.
            return "#FFF8FF2E".equals(text1.getFontColor()) && "#FF2E97FF".equals(text1.getBackgroundColor());
        }, 8000));
        device.host.run(200);
        // The activity's background view model holds the EmotionalBean the screen draws, whose
        // colours are stored as list positions, not hex values.
        EmotionalBean shown = ((OnlinePicActivity) device.host.topActivity()).getBackGroundViewModel().getEmotionalBeanMutableLiveData().getValue();
        assertEquals(5, shown.getFontColor());
        assertEquals(5, shown.getBackgroundColor());
    }
}
