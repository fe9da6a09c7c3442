/*
 * Checks the floating-lyrics page of the lyrics background screen against a bound device. The
 * switch test taps the switch's label and expects a command with the opposite of the switch's
 * state. It then requires both the switch and the theme in the view model to change, which only
 * happens after the device's echo. A second test taps the stop-time row twice in a row and counts
 * the stop-time dialogs the page's fragment holds. The device is opened before each test and
 * closed after it.
 */
package com.renbezo.customize.easysmartscreen.activity.lyricsBackground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentManager;

import com.renbezo.customize.easysmartscreen.MyApplication;
import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.activity.material.BoundDevice;
import com.renbezo.customize.easysmartscreen.dialog.SelectStopTimeDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Floating lyrics settings (job 2.17), the first tab of the lyrics background screen: tapping the
 * switch sends controlId 79 to device 5006, and the switch follows the device's theme echo.
 */
@RunWith(RobolectricTestRunner.class)
public class LyricsFloatFragmentTest {

    /**
     * A fresh device helper per test instance; open() binds it and close() unbinds it.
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
    public void floatSwitchTurnsTheDevicesLyricsOverAndTheSwitchFollows() {
        device.host.launch(new Intent(MyApplication.getInstance(), LyricsBackgroundActivity.class));
        // Half a second lets the first page of the pager be created before its views are read.
        device.host.run(500);
        CompoundButton floatSwitch = device.page(LyricsFloatFragment.class).findViewById(R.id.st_float);
        // The state before the tap; every check that follows expects its opposite.
        boolean was = floatSwitch.isChecked();

        // The tap goes to the label beside the switch, not to the switch itself.
        device.page(LyricsFloatFragment.class).findViewById(R.id.tv_st_float).performClick();

        // The command sends the negated state as a string, for example "false" when the switch was
        // on.
        assertTrue(device.received("\"controlId\":79", "\"lyric\":{\"open\":\"" + !was + "\"}"));
        // The switch changes only after the device's theme echo arrives, hence the wait of up to 8
        // seconds.
        assertTrue(device.host.runUntil(() -> floatSwitch.isChecked() != was, 8000));
        // The theme's lyric state must match the switch, shortly after the switch has flipped.
        assertTrue(device.host.runUntil(() -> String.valueOf(!was).equals(
                device.vm.getMqttDeviceThemeBeanLiveData().getValue().getLyric().getOpen()), 1000));
    }

    @Test
    public void stopTimeRowTappedTwiceShowsOneDialog() {
        // A quick second tap on the stop-time row leaves the one dialog open.
        device.host.launch(new Intent(MyApplication.getInstance(), LyricsBackgroundActivity.class));
        device.host.run(500);
        View page = device.page(LyricsFloatFragment.class);
        // The row is hidden until the theme allows it, so the test waits for it to show first.
        assertTrue(device.host.runUntil(() -> page.findViewById(R.id.clstop_time).getVisibility() == View.VISIBLE, 8000));
        page.findViewById(R.id.tv_stop_time).performClick();
        page.findViewById(R.id.tv_stop_time).performClick();
        // Both clicks happen before the fragment transactions run, so the guard against a second
        // dialog is what is tested.
        device.host.run(300);

        // Dialogs are counted in the page fragment's child manager, where the row's clicks add
        // them; exactly one must be present.
        assertEquals(1, FragmentManager.findFragment(page).getChildFragmentManager().getFragments().stream()
                .filter(SelectStopTimeDialogFragment.class::isInstance).count());
    }
}
