package com.renbezo.customize.easysmartscreen.activity.band;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.renbezo.customize.easysmartscreen.AppHost;
import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.activity.me.BoundDeviceC;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Band-lyrics editing (job 2.29): from BandActivity's add row, the title is searched with the AI
 * lyrics search (the backend's lyrics for the device's serial), and the lyric found is sent to the
 * device as a band "add".
 */
@RunWith(RobolectricTestRunner.class)
public class EdithBandActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final AppHost host = new AppHost(app);
    private final BoundDeviceC device = new BoundDeviceC(host);

    @Before
    public void bindDevice() throws Exception {
        device.start();
    }

    @After
    public void unbindDevice() throws Exception {
        device.finish();
    }

    @Test
    public void aLyricFoundByTheAiSearchIsAddedToTheDevice() {
        host.launch(new Intent(app, BandActivity.class));
        host.run(300);
        host.topActivity().findViewById(R.id.ll_add_band).performClick();
        assertTrue(host.runUntil(() -> host.topActivity() instanceof EdithBandActivity, 3000));

        assertTrue(host.type("@id/ed_content", "Night Train"));
        host.topActivity().findViewById(R.id.tv_ai).performClick();
        TextView lyrics = host.topActivity().findViewById(R.id.ed_lyrics);
        assertTrue(host.runUntil(() -> lyrics.getText().toString().contains("Night train rolling"), 10000));

        host.topActivity().findViewById(R.id.tv_send).performClick();
        host.run(300);
        assertTrue(host.tap("@id/tv_dialog_fragment_ok"));
        assertNotNull(device.command("\"control\":\"add\"", "Night Train", "Sample Band", "Night train rolling"));
    }
}
