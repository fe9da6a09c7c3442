/*
 * Follows the local music path: the white noise screen, then the local music tab, then the list
 * icon, which opens LocalMusicActivity. The test picks a song and confirms it in the dialog, then
 * checks that a material 12 command went to the bound device.
 */
package com.renbezo.customize.easysmartscreen.activity.whiteNosie;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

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
 * Local music on the device (job 2.25): from LocalMusicFragment's list icon to LocalMusicActivity's
 * songs from the backend; a song tapped and confirmed goes to the device as material 12.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalMusicActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final AppHost host = new AppHost(app);
    /**
     * BoundDeviceC is given the same host, so its row taps and command lookups act on the
     * activities this host launches.
     */
    private final BoundDeviceC device = new BoundDeviceC(host);

    @Before
    public void bindDevice() throws Exception {
        // The device is bound before each test and released after it, with start and finish as a
        // pair.
        device.start();
    }

    @After
    public void unbindDevice() throws Exception {
        device.finish();
    }

    @Test
    public void aConfirmedSongIsSentToTheDeviceAsMaterial12() {
        host.launch(new Intent(app, WhiteNoiseActivity.class));
        host.run(300);
        // The local music tab is found by its localized label, so the string resource has to match
        // the tab text.
        assertTrue(host.tap(app.getString(R.string.control_local_music)));
        host.run(300);
        // Tapping the right icon in the title bar starts LocalMusicActivity.
        assertTrue(host.tap("@id/iv_right_icon"));
        // The new activity is not on top at once, so the test polls for it for up to 3000.
        assertTrue(host.runUntil(() -> host.topActivity() instanceof LocalMusicActivity, 3000));

        // A song in the rv list is picked before the confirm dialog's OK button is tapped.
        device.tapFirstRow(host.topActivity().findViewById(R.id.rv), 0);
        assertTrue(host.tap("@id/tv_dialog_fragment_ok"));

        // The command lookup returns non-null only if a message containing materialId 12 was sent.
        assertNotNull(device.command("\"materialId\":\"12\""));
    }
}
