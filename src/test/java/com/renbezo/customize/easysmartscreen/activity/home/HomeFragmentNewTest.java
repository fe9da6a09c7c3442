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
 * The Home tab with device 5005 bound (device stand-in): the Bluetooth-music keys reach the device
 * and the play key follows what the device reports back (typeId 5).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentNewTest {

    private final SignedInMain main = new SignedInMain(RuntimeEnvironment.getApplication());

    @After
    public void release() throws Exception {
        main.release();
    }

    private static String playing() {
        ReceiveMqttBleMusicBean music = MyApplication.getInstance().getDeviceInfoViewModel().getReceiveMqttBleMusicBeanMutableLiveData().getValue();
        return music == null ? null : music.getContent().getPlaying();
    }

    @Test
    public void playKeyTogglesTheDevicesMusicAndFollowsItsReport() throws Exception {
        main.signIn(true);
        MainActivityNew activity = main.openMain(true);
        assertTrue(main.host.runUntil(() -> playing() != null, 10000));
        String before = playing();
        View home = activity.getSupportFragmentManager().findFragmentByTag(MainActivityNew.main).getView();
        ImageView play = home.findViewById(R.id.iv_play);

        play.performClick();

        assertTrue(main.host.runUntil(() -> main.sent("\"controlId\":93", "\"button\":\"1\"")
                && !before.equals(playing()), 10000));
        int icon = Boolean.parseBoolean(playing()) ? R.drawable.music_stop_ic : R.drawable.music_play_ic;
        assertEquals(icon, shadowOf(play.getDrawable()).getCreatedFromResId());
    }
}
