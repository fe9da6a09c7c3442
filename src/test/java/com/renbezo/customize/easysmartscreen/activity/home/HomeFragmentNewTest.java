package com.renbezo.customize.easysmartscreen.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import com.renbezo.customize.easysmartscreen.MyApplication;
import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.activity.MainActivityNew;
import com.renbezo.customize.easysmartscreen.activity.SignedInMain;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.ReceiveMqttBleMusicBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The Home tab with device 5005 bound (device stand-in): the Bluetooth-music play key reaches the
 * device and the key's icon follows the play state the device reports back (typeId 5).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentNewTest {

    private final SignedInMain main = new SignedInMain(RuntimeEnvironment.getApplication());

    @After
    public void release() throws Exception {
        main.release();
    }

    private static ReceiveMqttBleMusicBean report() {
        return MyApplication.getInstance().getDeviceInfoViewModel().getReceiveMqttBleMusicBeanMutableLiveData().getValue();
    }

    @Test
    public void playKeyReachesTheDeviceAndFollowsItsReport() throws Exception {
        main.signIn(true);
        MainActivityNew activity = main.openMain(true);
        assertTrue(main.host.runUntil(() -> report() != null, 10000));
        ReceiveMqttBleMusicBean before = report();
        View home = activity.getSupportFragmentManager().findFragmentByTag(MainActivityNew.main).getView();
        ImageView play = home.findViewById(R.id.iv_play);

        play.performClick();

        // The device answers the key with its play state (typeId 5).
        assertTrue(main.host.runUntil(() -> main.sent("\"controlId\":93", "\"button\":\"1\"")
                && report() != before, 10000));
        main.host.run(300);
        int icon = Boolean.parseBoolean(report().getContent().getPlaying()) ? R.drawable.music_stop_ic : R.drawable.music_play_ic;
        assertEquals(icon, shadowOf(play.getDrawable()).getCreatedFromResId());
    }
}
