/*
 * Checks the main screen's Home tab against bound devices. tiles() reads which function tiles are
 * visible, in grid order, and titles() builds the expected list from string resources. The tests
 * cover the tiles picked for each device kind (including after switching between devices), band
 * reports that must not change the grid, and the play key, whose icon must follow the play state
 * the device reports back. Every test signs in and opens the main activity itself, because some
 * first bind another device or seed cached reports beforehand.
 */
package com.renbezo.customize.easysmartscreen.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renbezo.customize.easysmartscreen.MyApplication;
import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.activity.MainActivityNew;
import com.renbezo.customize.easysmartscreen.activity.SignedInMain;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttBandBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.ReceiveMqttBleMusicBean;
import com.renbezo.customize.easysmartscreen.utils.SP;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The Home tab with device 5005 bound (device stand-in): the Bluetooth-music play key reaches the
 * device and the key's icon follows the play state the device reports back (typeId 5); the
 * function tiles follow the device kind (98SHOW device 5009, LYRICS device 5005).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentNewTest {

    private final SignedInMain main = new SignedInMain(RuntimeEnvironment.getApplication());

    @After
    public void release() throws Exception {
        // Runs after every test, including those that bound the second device.
        main.release();
    }

    private static ReceiveMqttBleMusicBean report() {
        // The latest Bluetooth-music report from the shared view model; null until the device has
        // sent one.
        return MyApplication.getInstance().getDeviceInfoViewModel().getReceiveMqttBleMusicBeanMutableLiveData().getValue();
    }

    /** The titles of the function tiles shown, in grid order. */
    private static List<String> tiles(MainActivityNew activity) {
        // The Home fragment's own view, found by its tag, because the Device tab reuses the same
        // ids.
        View home = activity.getSupportFragmentManager().findFragmentByTag(MainActivityNew.main).getView();
        List<String> titles = new ArrayList<>();
        for (int cell : new int[]{R.id.cl_grid_one_one, R.id.cl_grid_one_two, R.id.cl_grid_two_one, R.id.cl_grid_two_two}) {
            // Cells that are missing or hidden are skipped, so the list length is the number of
            // tiles shown, from 0 to 4.
            if (home.findViewById(cell) != null && home.findViewById(cell).isShown()) {
                titles.add(((TextView) home.findViewById(cell).findViewById(R.id.iv_function_name)).getText().toString());
            }
        }
        // The order is row by row: one_one, one_two, two_one, two_two.
        return titles;
    }

    private List<String> titles(int... ids) {
        List<String> titles = new ArrayList<>();
        for (int id : ids) {
            // Resolved through the app's resources, so the expected titles follow the current
            // locale.
            titles.add(main.app.getString(id));
        }
        // Returns a modifiable list, so a test can insert a combined title into it.
        return titles;
    }

    /** Device 5009's four tiles, drawn by the theme report that follows its countdown report. */
    private void await98ShowTiles(MainActivityNew activity) {
        // The countdown report is cached under the second device's id; its arrival marks that the
        // reports are flowing.
        assertTrue(main.host.runUntil(() -> SP.getInstance().getDeviceThemeCountDown(SignedInMain.SHOW_ID) != null, 15000));
        // Asks for the device's theme again, so the tiles are drawn from the report that follows
        // the countdown.
        MyApplication.getInstance().getDeviceInfoViewModel().getDeviceInfoThemeInfo(String.valueOf(SignedInMain.SHOW_ID));
        List<String> expected = titles(R.string.material_type_lyrics_background, R.string.lyricsbox_band_mode,
                R.string.lyricsbox_cloud_photo_album_2, R.string.lyricsbox_count_down);
        // The result is ignored on purpose: the assertEquals after it reports expected and actual
        // lists if they differ.
        main.host.runUntil(() -> tiles(activity).equals(expected), 10000);
        assertEquals(expected, tiles(activity));
    }

    @Test
    public void a98ShowDeviceWhoseBandReportCameBeforeItsCountdownShowsFourTiles() throws Exception {
        main.signIn(false);
        main.bind(SignedInMain.SHOW_ID);
        // As an earlier start left it: the device's name and band report kept, no countdown yet.
        SP.getInstance().saveBleName(SignedInMain.SHOW_ID, "98SHOW-0004");
        SP.getInstance().setDeviceThemeBand(SignedInMain.SHOW_ID, new MqttBandBean());
        await98ShowTiles(main.openMain(false));
    }

    @Test
    public void aLyricsDeviceChosenAfterA98ShowOneShowsAndKeepsItsFourTiles() throws Exception {
        main.signIn(true);
        main.bind(SignedInMain.SHOW_ID);
        // Selecting the second device makes the Home tab open on it rather than on the default
        // device.
        SP.getInstance().setSelectDeviceId(SignedInMain.SHOW_ID);
        MainActivityNew activity = main.openMain(false);
        await98ShowTiles(activity);

        // Clears the log, so the typeId check below only matches commands sent after the switch.
        main.toDevice.clear();
        assertTrue(main.host.tap("@id/iv_more"));
        assertTrue(main.host.tap("@id/tv_change_device"));
        assertTrue(main.host.runUntil(() -> main.host.tap("Lyrics Box"), 5000));
        assertTrue(main.host.tap("@id/tv_ok"));

        // The command with typeId 2 shows the app has asked the newly chosen device for its state.
        assertTrue(main.host.runUntil(() -> main.sent("\"typeId\":\"2\""), 10000));
        // A fixed wait so later reports from either device have arrived before the grid is read,
        // which checks the tiles stay put.
        main.host.run(3000);
        List<String> lyrics = titles(R.string.material_type_lyrics_background, R.string.lyricsbox_cloud_photo_album,
                R.string.lyricsbox_artistic_clock);
        // The second tile has a combined two-line title joined by a newline and "&", so the list
        // becomes background, combined, album, clock.
        lyrics.add(1, main.app.getString(R.string.control_white_noise) + "\n&" + main.app.getString(R.string.control_local_music));
        assertEquals(lyrics, tiles(activity));
    }

    @Test
    public void bandReportsLeaveTheFourLyricsTilesAsTheyAre() throws Exception {
        main.signIn(true);
        MainActivityNew activity = main.openMain(true);
        // Waits for the grid to show all four cells before recording the second cell's state.
        assertTrue(main.host.runUntil(() -> tiles(activity).size() == 4, 10000));
        View cell = activity.getSupportFragmentManager().findFragmentByTag(MainActivityNew.main).requireView()
                .findViewById(R.id.cl_grid_one_two);
        ImageView icon = cell.findViewById(R.id.iv_function_icon);
        // The resource id the icon's drawable was made from, compared after the reports.
        int iconBefore = shadowOf(icon.getDrawable()).getCreatedFromResId();
        Object tagBefore = cell.getTag();

        // Two band-on reports for device 5005: the four-tile list gets no band entry, so cell 1 keeps its icon.
        MqttBandBean band = new MqttBandBean();
        band.setDeviceId(SignedInMain.DEVICE_ID);
        // The band mode is the string "true", as in the device's reports.
        band.setBandMode("true");
        MyApplication.getInstance().getDeviceInfoViewModel().getMqttDeviceThemeBandBeanLiveData().setValue(band);
        // The same report is posted twice, so a second identical update must not add a band tile
        // either.
        MyApplication.getInstance().getDeviceInfoViewModel().getMqttDeviceThemeBandBeanLiveData().setValue(band);
        assertEquals(tagBefore, cell.getTag());
        assertEquals(iconBefore, shadowOf(icon.getDrawable()).getCreatedFromResId());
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
        // Lets the tab redraw after the new report before the icon is read.
        main.host.run(300);
        // The icon shows the action still possible: playing true expects the stop icon, anything
        // else expects the play icon.
        int icon = Boolean.parseBoolean(report().getContent().getPlaying()) ? R.drawable.music_stop_ic : R.drawable.music_play_ic;
        assertEquals(icon, shadowOf(play.getDrawable()).getCreatedFromResId());
    }
}
