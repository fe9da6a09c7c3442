package com.renbezo.customize.easysmartscreen;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Locale;

import stub.ble.BleDeviceStandIn;

/**
 * The app's start: runs the app under Robolectric from the manifest's launcher, Robolectric being
 * the phone (AppHost plays Android's part). Not a test: `mvn -B -Papp test` runs it (the profile
 * starts the broker, the backend and the device stand-ins first). It prints each screen that opens (the
 * activity, its shown fragments and dialogs, the visible texts, and each toast) and saves a picture
 * of it in target/app-run/.
 *
 * The user's part is given on the command line, -Dapp.steps="step;step;...", each step done once
 * its target is on screen and the screen has not changed for a second: tap:TEXT or tap:@id/NAME
 * (a row of a list through the list's item click, a link inside a text by its words, a popup
 * menu's item), hold:TARGET (a long press), type:@id/NAME=TEXT, slide:@id/NAME=FRACTION (a
 * SeekBar dragged to 0..1 of its track), scroll:@id/LIST=POSITION, back, allow or deny (Android's
 * permission dialog), wait:SECONDS, relaunch (the app closed and opened again from the launcher,
 * its data kept), qr:TEXT (a QR code with TEXT held before the phone's camera once it
 * previews), copy:TEXT (TEXT, \n a line break, put in the phone's clipboard as if copied in
 * another app), pick:FILE (the user picks FILE in the document picker the app opened,
 * PhoneDocumentPicker). TARGET#N is the N-th match (topmost window first). A disabled view takes a tap
 * or a type and does nothing. After the last step the app runs until nothing changes for
 * app.settle seconds (default 6), at most app.seconds in all (default 90). -Dapp.log=true also
 * prints the app's log. -Dapp.wechat=true installs WeChat (WeChatStandIn), which signs the user
 * in. A BLE screen (98show-B1, the 98SHOW device 5003's serial, two Wi-Fi networks) is powered on
 * nearby; what it recorded (remote keys, the Wi-Fi set) is printed at the end. -Dapp.media=FILE,FILE
 * puts the user's pictures and videos in the phone's media store (PhoneMediaStore).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi", shadows = PhoneCamera.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {

    private static final long STEADY_MS = 1000;
    private static final long REST_MS = 300;

    private AppHost host;
    private final File outDir = new File("target/app-run");
    private int screenNo;
    private String lastScreen = "";
    private String candidate = "";
    private long candidateSince;
    private int toastCount;
    private String[] lastAsked;

    @Test
    public void run() throws Exception {
        if (Boolean.getBoolean("app.log")) {
            ShadowLog.stream = System.out;
        }
        Deque<String> steps = new ArrayDeque<>();
        for (String step : System.getProperty("app.steps", "").split(";")) {
            if (!step.trim().isEmpty()) {
                steps.add(step.trim());
            }
        }
        long settleMs = Long.getLong("app.settle", 6) * 1000;
        long end = System.currentTimeMillis() + Long.getLong("app.seconds", 90) * 1000;
        File[] old = outDir.listFiles();
        if (old != null) {
            for (File file : old) {
                file.delete();
            }
        }

        host = new AppHost(RuntimeEnvironment.getApplication());
        host.bindMqttService();
        // A smart screen nearby, its BLE side on (the phone's Bluetooth on): the 98SHOW device 5003.
        BluetoothAdapter.getDefaultAdapter().enable();
        BleDeviceStandIn bleScreen = new BleDeviceStandIn("C0:00:00:00:50:03", "98show-B1", "ESS2024B0001", 23386)
                .setStatus(0b101).addNetwork("Home-WiFi", "a0:00:00:00:00:01", "[WPA2-PSK-CCMP][ESS]", -40, true)
                .addNetwork("Guest", "a0:00:00:00:00:02", "[ESS]", -70, false);
        bleScreen.advertise();
        if (Boolean.getBoolean("app.wechat")) {
            host.addApp(WeChatStandIn.PACKAGE, new WeChatStandIn(RuntimeEnvironment.getApplication()).install()::receive);
        }
        List<File> media = new ArrayList<>();
        for (String name : System.getProperty("app.media", "").split(",")) {
            if (!name.trim().isEmpty()) {
                media.add(new File(name.trim()));
            }
        }
        PhoneMediaStore.install(media);
        System.out.println("app: " + RuntimeEnvironment.getApplication().getClass().getName()
                + ", launcher " + host.launcherIntent().getComponent().getClassName());
        try {
            host.launch(host.launcherIntent());
            long lastChange = System.currentTimeMillis();
            long stepSince = System.currentTimeMillis();
            long waitUntil = 0;
            while (System.currentTimeMillis() < end) {
                host.run(100);
                if (report()) {
                    lastChange = System.currentTimeMillis();
                }
                if (host.topActivity() == null) {
                    System.out.println("no activity left: the app closed");
                    break;
                }
                if (!steps.isEmpty()) {
                    // A user acts on a screen that has come to rest, not on one still opening.
                    if (System.currentTimeMillis() < waitUntil || System.currentTimeMillis() - candidateSince < STEADY_MS) {
                        continue;
                    }
                    String step = steps.peek();
                    if (doStep(step)) {
                        System.out.println("> " + step);
                        steps.remove();
                        stepSince = System.currentTimeMillis();
                        if (step.startsWith("wait:")) {
                            waitUntil = System.currentTimeMillis() + Long.parseLong(step.substring(5).trim()) * 1000;
                        }
                        lastChange = System.currentTimeMillis();
                    } else if (System.currentTimeMillis() - stepSince > 20000) {
                        System.out.println("> " + step + ": nothing on screen to do it with; stopping");
                        break;
                    }
                } else if (System.currentTimeMillis() - lastChange > settleMs) {
                    break;
                }
            }
        } catch (RuntimeException e) {
            System.out.println("the app stopped with an exception:");
            e.printStackTrace(System.out);
        }
        if (bleScreen.isHandshaken() || bleScreen.getWiFiSet() != null) {
            System.out.println("BLE screen 98show-B1 recorded: keys " + bleScreen.getKeyCodes() + ", Wi-Fi set " + bleScreen.getWiFiSet());
        }
        for (String intent : host.outsideIntents()) {
            System.out.println("started outside the app: " + intent);
        }
        System.out.println("screens: " + screenNo + ", pictures in " + outDir.getAbsolutePath());
    }

    private boolean doStep(String step) throws IOException {
        if (step.equals("back")) {
            host.back();
            return true;
        }
        if (step.startsWith("wait:")) {
            return true;
        }
        if (step.equals("allow") || step.equals("deny")) {
            return host.answerPermissions(step.equals("allow"));
        }
        if (step.equals("relaunch")) {
            host.relaunch();
            return true;
        }
        if (step.startsWith("tap:")) {
            return host.tap(step.substring(4));
        }
        if (step.startsWith("copy:")) {
            // Copied in another app: the text (\n a line break) goes to the phone's clipboard.
            ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                    .setPrimaryClip(ClipData.newPlainText("copied", step.substring(5).replace("\\n", "\n")));
            return true;
        }
        if (step.startsWith("pick:")) {
            Intent answer = PhoneDocumentPicker.answer(host.outsideRequest(), new File(step.substring(5)));
            if (answer != null) {
                host.answerOutside(Activity.RESULT_OK, answer);
            }
            return answer != null;
        }
        if (step.startsWith("qr:")) {
            return PhoneCamera.hold(step.substring(3));
        }
        if (step.startsWith("hold:")) {
            return host.hold(step.substring(5));
        }
        int colon = step.indexOf(':');
        int eq = step.indexOf('=', colon + 1);
        String target = eq > 0 ? step.substring(colon + 1, eq) : "";
        String value = eq > 0 ? step.substring(eq + 1) : "";
        if (step.startsWith("type:") && eq > 0) {
            return host.type(target, value);
        }
        if (step.startsWith("slide:") && eq > 0) {
            return host.slide(target, Float.parseFloat(value));
        }
        if (step.startsWith("scroll:") && eq > 0) {
            return host.scroll(target, Integer.parseInt(value));
        }
        throw new IllegalArgumentException("unknown step " + step
                + " (tap:, hold:, type:, slide:, scroll:, back, allow, deny, wait:, relaunch, qr:, copy:, pick:)");
    }

    /**
     * Prints the screen and saves its picture once it has stayed the same for REST_MS (a screen
     * still opening is not one the user sees) and differs from the last one printed; prints each new
     * toast. True when a screen was printed.
     */
    private boolean report() throws Exception {
        if (ShadowToast.shownToastCount() > toastCount) {
            toastCount = ShadowToast.shownToastCount();
            System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
        }
        Activity top = host.topActivity();
        if (top == null) {
            return false;
        }
        String[] asked = host.askedPermissions();
        if (asked != null && asked != lastAsked) {
            lastAsked = asked;
            System.out.println("   Android asks the user for: " + String.join(",", asked).replace("android.permission.", "") + " (steps allow / deny)");
        }
        List<String> parts = new ArrayList<>(host.fragments());
        parts.addAll(host.dialogs());
        List<String> texts = host.visibleTexts();
        String title = top.getClass().getSimpleName() + (parts.isEmpty() ? "" : " + " + String.join(" + ", parts));
        String screen = title + "\n" + String.join(" | ", texts);
        long now = System.currentTimeMillis();
        if (!screen.equals(candidate)) {
            candidate = screen;
            candidateSince = now;
            return false;
        }
        if (now - candidateSince < REST_MS || screen.equals(lastScreen)) {
            return false;
        }
        lastScreen = screen;
        screenNo++;
        File picture = new File(outDir, String.format(Locale.US, "%02d-%s.png", screenNo, top.getClass().getSimpleName()));
        host.screenshot(picture);
        System.out.println(String.format(Locale.US, "== screen %d: %s  (%s)", screenNo, title, picture.getPath()));
        List<String> shown = new ArrayList<>();
        for (String text : texts) {
            shown.add(text.replace('\n', ' '));
        }
        System.out.println("   " + String.join(" | ", shown));
        return true;
    }
}
