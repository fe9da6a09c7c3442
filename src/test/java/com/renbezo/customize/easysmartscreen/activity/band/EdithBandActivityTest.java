/*
 * Tests EdithBandActivity's lyric editing against a device bound through BoundDeviceC. Two tests
 * send a band "add" to the device. One reaches the screen from BandActivity's add row and fills
 * the lyric by AI search. The other pastes a lyric and recreates the screen before sending. The
 * remaining two tests launch the editor directly and only read its lyric field: one repeats a
 * search, the other retags pasted text from the time-tag popup menu. tapMenuItem and findList
 * reach that popup, whose window AppHost cannot see.
 */
package com.renbezo.customize.easysmartscreen.activity.band;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ListView;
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
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/**
 * Band-lyrics editing (job 2.29): from BandActivity's add row, the title is searched with the AI
 * lyrics search (the backend's lyrics for the device's serial), and the lyric found is sent to the
 * device as a band "add"; plain lyrics get LRCNormalizer's time tags at the interval chosen.
 */
@RunWith(RobolectricTestRunner.class)
public class EdithBandActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final AppHost host = new AppHost(app);
    private final BoundDeviceC device = new BoundDeviceC(host);

    @Before
    public void bindDevice() throws Exception {
        // open() is used rather than start(). The two tests that send to the device call
        // awaitDevice() themselves, and the other two never wait on the device.
        device.open();
    }

    @After
    public void unbindDevice() throws Exception {
        device.finish();
    }

    @Test
    public void aLyricFoundByTheAiSearchIsAddedToTheDevice() {
        // The device must be ready before BandActivity opens, since this test ends by sending to
        // it.
        device.awaitDevice();
        host.launch(new Intent(app, BandActivity.class));
        host.run(300);
        host.topActivity().findViewById(R.id.ll_add_band).performClick();
        // Clicking the add row starts EdithBandActivity; this polls for it to become the top
        // activity, for up to 3 s.
        assertTrue(host.runUntil(() -> host.topActivity() instanceof EdithBandActivity, 3000));

        assertTrue(host.type("@id/ed_content", "Night Train"));
        host.topActivity().findViewById(R.id.tv_ai).performClick();
        TextView lyrics = host.topActivity().findViewById(R.id.ed_lyrics);
        // The AI button searches by the typed title. Only the lyric text shown in ed_lyrics is
        // checked, for up to 10 s.
        assertTrue(host.runUntil(() -> lyrics.getText().toString().contains("Night train rolling"), 10000));

        host.topActivity().findViewById(R.id.tv_send).performClick();
        host.run(300);
        // Send opens a confirm dialog, and only the OK tap sends the add. The command must carry
        // the typed title, the author "Sample Band" that came with the search result, and the
        // lyric line.
        assertTrue(host.tap("@id/tv_dialog_fragment_ok"));
        assertNotNull(device.command("\"control\":\"add\"", "Night Train", "Sample Band", "Night train rolling"));
    }

    @Test
    public void searchingTheSameTitleAgainShowsTheNextLyricFound() {
        // Launched directly, with no wait on the device, since this test sends nothing to it.
        host.launch(new Intent(app, EdithBandActivity.class));
        host.run(300);
        assertTrue(host.type("@id/ed_content", "Morning"));
        TextView lyrics = host.topActivity().findViewById(R.id.ed_lyrics);
        View ai = host.topActivity().findViewById(R.id.tv_ai);
        ai.performClick();
        assertTrue(host.runUntil(() -> lyrics.getText().toString().contains("Morning light on the window"), 10000));

        // The button and the title are free again after its 3 s wait; the same title steps to the
        // next result.
        View title = host.topActivity().findViewById(R.id.ed_content);
        // The 5 s limit covers the 3 s wait with room to spare. Clicking before both views are
        // enabled again would not start a new search.
        assertTrue(host.runUntil(() -> ai.isEnabled() && title.isEnabled(), 5000));
        ai.performClick();
        // The expected text differs from the first result's. The same title therefore steps on to
        // the next lyric rather than showing the first one again.
        assertTrue(host.runUntil(() -> lyrics.getText().toString().contains("Lace up and out the door"), 3000));
    }

    @Test
    public void pastedPlainLyricsGetTimeTagsAtTheChosenInterval() {
        host.launch(new Intent(app, EdithBandActivity.class));
        host.run(300);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The blank line between the first and second lines is what the later exact match checks.
        clipboard.setPrimaryClip(ClipData.newPlainText("lyrics", "first line\n\nsecond line\nthird line"));
        host.topActivity().findViewById(R.id.tv_paset).performClick();
        TextView lyrics = host.topActivity().findViewById(R.id.ed_lyrics);
        // Pasting tags the plain lines at once. The third line at 6 s, with the blank line
        // skipped, puts it at index 2 and gives 3 s per line by default.
        assertTrue(host.runUntil(() -> lyrics.getText().toString().contains("[00:06.00]third line"), 3000));

        // 5 s from the time-tag menu: the tags are laid again over the plain text, blank lines skipped.
        host.topActivity().findViewById(R.id.tv_add_time_tag).performClick();
        host.run(300);
        // The menu label is read from the app's string resource, so it matches whatever text the
        // menu shows.
        assertTrue(tapMenuItem(app.getString(R.string.lyrics_band_time_tag_five_sec)));
        // Exact match: the blank line stays in the text but gets no tag and does not advance the
        // time, giving 0, 5 and 10 s for the three lines.
        assertTrue(host.runUntil(() -> lyrics.getText().toString().equals(
                "[00:00.00]first line\n\n[00:05.00]second line\n[00:10.00]third line"), 3000));
    }

    @Test
    public void pastedLyricsStillGoToTheDeviceAfterTheScreenIsRecreated() {
        device.awaitDevice();
        host.launch(new Intent(app, EdithBandActivity.class));
        host.run(300);
        assertTrue(host.type("@id/ed_content", "Turned Song"));
        assertTrue(host.type("@id/ed_content_author", "Band"));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("lyrics", "turned line"));
        host.topActivity().findViewById(R.id.tv_paset).performClick();
        // A single pasted line is tagged [00:00.00], the form the sent command must carry later.
        assertTrue(host.runUntil(() -> ((TextView) host.topActivity().findViewById(R.id.ed_lyrics)).getText().toString().contains("turned line"), 3000));

        // recreate() builds a new activity. The views after it are looked up again through
        // topActivity, because the earlier ones belong to the destroyed activity.
        host.topActivity().recreate();
        host.run(500);
        host.topActivity().findViewById(R.id.tv_send).performClick();
        host.run(300);
        assertTrue(host.tap("@id/tv_dialog_fragment_ok"));
        // The title and the tagged lyric must survive the recreation to appear in the add command.
        // The author is not checked here.
        assertNotNull(device.command("\"control\":\"add\"", "Turned Song", "[00:00.00]turned line"));
    }

    /** Taps the row of the open popup menu (a window of its own, out of AppHost's reach) showing the text. */
    private boolean tapMenuItem(String text) {
        // WindowManagerGlobal keeps the root view of every added window in mViews, the popup
        // menu's window included; the field is read by reflection.
        List<View> windows = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        for (View window : windows) {
            ListView list = findList(window);
            // The list != null test in the loop condition skips windows that hold no ListView.
            for (int i = 0; list != null && i < list.getCount(); i++) {
                // Items are compared by their string form, so an item matches only if its toString
                // equals the label exactly.
                if (text.equals(String.valueOf(list.getItemAtPosition(i)))) {
                    // Returns what performItemClick returns, which is true when the list has an
                    // item-click listener to call.
                    return list.performItemClick(list.getChildAt(i), i, list.getItemIdAtPosition(i));
                }
            }
        }
        // No window showed the label, so the caller's assertTrue fails.
        return false;
    }

    /**
     * Searches depth-first and returns the first ListView found, or null when the tree has none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
