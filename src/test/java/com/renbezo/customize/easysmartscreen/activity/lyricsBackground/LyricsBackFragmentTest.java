package com.renbezo.customize.easysmartscreen.activity.lyricsBackground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.renbezo.customize.easysmartscreen.MyApplication;
import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.activity.material.BoundDevice;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttDeviceStatusInfoBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Choosing an online lyrics background (job 2.18): the backend's lyrics backgrounds sorted into
 * categories by the file name's first letter; the one picked and confirmed goes to device 5006 as
 * material 11 with its MD5.
 */
@RunWith(RobolectricTestRunner.class)
public class LyricsBackFragmentTest {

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
    public void pickedBackgroundOfACategoryIsSentToTheDevice() {
        device.host.launch(new Intent(MyApplication.getInstance(), LyricsBackgroundActivity.class));
        device.host.run(300);
        // The second tab (its title is the screen's title too).
        ((TabLayout) device.host.topActivity().findViewById(R.id.tl)).getTabAt(1).view.performClick();
        device.host.run(300);
        RecyclerView grid = device.host.topActivity().findViewById(R.id.rv_music_back);
        assertTrue(device.host.runUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0, 8000));

        // The fourth category, "激昂", holds the backgrounds whose names start with B: only B-warm-sunset.png.
        RecyclerView categories = device.host.topActivity().findViewById(R.id.rv_item);
        categories.scrollToPosition(3);
        device.host.run(300);
        assertTrue(device.host.tap("激昂"));
        device.host.run(300);
        assertEquals(1, grid.getAdapter().getItemCount());
        // The picture above the name is what takes the tap.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll).performClick();
        device.host.run(300);
        assertTrue(device.host.tap(MyApplication.getInstance().getString(R.string.ok)));

        assertTrue(device.received("\"materialId\":\"11\"", "\"materialUrl\":\"" + BoundDevice.md5Of("B-warm-sunset.png") + "\""));
    }

    @Test
    public void controlRowAndAlbumSlotsComeBackWithTheDevice() {
        // A theme without background control or albums hides them; the next theme with both shows
        // them again.
        device.host.launch(new Intent(MyApplication.getInstance(), LyricsBackgroundActivity.class));
        device.host.run(300);
        ((TabLayout) device.host.topActivity().findViewById(R.id.tl)).getTabAt(1).view.performClick();
        device.host.run(500);
        View page = device.page(LyricsBackFragment.class);
        MqttDeviceStatusInfoBean theme = device.vm.getMqttDeviceThemeBeanLiveData().getValue();
        theme.getLyricsBgControl().setSupport("false");
        theme.getAlbumBackground().setList(new ArrayList<>());
        device.vm.getMqttDeviceThemeBeanLiveData().setValue(theme);
        device.host.run(300);
        assertEquals(View.GONE, page.findViewById(R.id.ll_control).getVisibility());
        assertEquals(View.INVISIBLE, page.findViewById(R.id.iv_album_one).getVisibility());

        theme.getLyricsBgControl().setSupport("true");
        theme.getAlbumBackground().setList(Arrays.asList("1", "2", "3"));
        device.vm.getMqttDeviceThemeBeanLiveData().setValue(theme);
        device.host.run(300);
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_control).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_album_one).getVisibility());
    }
}
