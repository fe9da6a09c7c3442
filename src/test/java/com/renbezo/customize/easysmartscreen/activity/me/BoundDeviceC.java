package com.renbezo.customize.easysmartscreen.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.renbezo.customize.easysmartscreen.AppHost;
import com.renbezo.customize.easysmartscreen.MyApplication;
import com.renbezo.customize.easysmartscreen.activity.MainActivityNew;
import com.renbezo.customize.easysmartscreen.utils.SP;
import com.renbezo.selravo.easysmartscreen.httplib.AppHttpUtils;
import com.renbezo.selravo.easysmartscreen.httplib.BackendTestSupport;
import com.renbezo.selravo.easysmartscreen.httplib.bean.HttpEditDeviceBean;
import com.renbezo.selravo.easysmartscreen.httplib.bean.HttpLoginBean;
import com.renbezo.selravo.easysmartscreen.httplib.bean.HttpRegisterBean;
import com.renbezo.selravo.easysmartscreen.httplib.utils.SPHttp;
import com.selravo.stefomqttlib.config.MqttConfig;
import com.selravo.stefomqttlib.mqtt.MqttManager;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.io.IOException;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Test helper for group C's job tests: logs the group's user in, binds device 5007 (the device
 * stand-in plays it), opens MainActivityNew until the device's theme has arrived, and watches the
 * device's command topic with a plain paho client. finish() unbinds the device again.
 */
public class BoundDeviceC {

    public static final long DEVICE_ID = 5007;
    public static final String DEVICE_SN = "ESS2024D0003";
    static final String USER = "c-jobs@example.com";
    static final String PWD = "c-jobs-pwd";

    private final AppHost host;
    private final List<String> commands = new CopyOnWriteArrayList<>();
    private MqttClient watcher;

    public BoundDeviceC(AppHost host) {
        this.host = host;
    }

    /** Starts the broker and the backend stand-in when nothing answers (the start has them running). */
    public static void ensureServers() throws Exception {
        BackendTestSupport.ensureBackend();
        URI broker = URI.create(MqttConfig.SERVER_URI);
        try (Socket ignored = new Socket(broker.getHost(), broker.getPort())) {
            return;
        } catch (IOException notRunning) {
            Process start = new ProcessBuilder("bash", "stubs/mosquitto/start.sh").inheritIO().start();
            assertEquals("stubs/mosquitto/start.sh", 0, start.waitFor());
        }
    }

    /** Logs the user in as the app keeps it (SPHttp) and, with bind, binds device 5007 to it. */
    public static void logIn(boolean bind) throws Exception {
        ensureServers();
        SP.getInstance().clearAll();
        SPHttp.getInstance().clear();
        AppHttpUtils http = new AppHttpUtils();
        HttpRegisterBean register = BackendTestSupport.await(cb -> http.postRegister(USER, PWD, cb));
        assertTrue(register.getCode() == 200 || register.getCode() == 0);
        HttpLoginBean login = BackendTestSupport.await(cb -> http.postLogin(USER, PWD, cb));
        SP.getInstance().set("FIRST_APP", false);
        SPHttp.getInstance().setAppUserName(USER);
        SPHttp.getInstance().setAppUserPwd(PWD);
        SPHttp.getInstance().setToken(login.getResult().getToken());
        SPHttp.getInstance().setAppUserId(Long.parseLong(login.getResult().getUserInfo().getId()));
        if (bind) {
            HttpEditDeviceBean bound = BackendTestSupport.await(cb -> http.bindDevice(USER, DEVICE_ID, cb));
            assertEquals(200, bound.getCode());
            SP.getInstance().setSelectDeviceId(DEVICE_ID);
        }
    }

    /** Logged in with device 5007 bound and selected: MainActivityNew open, the device's theme in. */
    public void start() throws Exception {
        open();
        awaitDevice();
    }

    /** Logged in with device 5007 bound and selected, MainActivityNew open, the device list saved. */
    public void open() throws Exception {
        logIn(true);
        watcher = new MqttClient(MqttConfig.SERVER_URI, "c-watch-" + System.nanoTime(), new MemoryPersistence());
        MqttConnectOptions options = new MqttConnectOptions();
        options.setCleanSession(true);
        // The broker's device account (stubs/mosquitto), as a device reads its command topic.
        options.setUserName("device-user");
        options.setPassword("DEVICE_PASSWORD_PLACEHOLDER".toCharArray());
        watcher.connect(options);
        watcher.subscribe(MqttConfig.TOPIC_PREFIX_SEND + DEVICE_ID, 0,
                (topic, message) -> commands.add(new String(message.getPayload(), StandardCharsets.UTF_8)));
        host.bindMqttService();
        host.launch(new Intent(MyApplication.getInstance(), MainActivityNew.class));
        assertTrue("the device list", host.runUntil(() -> com.selravo.greendaolib.db.DbHelper.getInstance()
                .getDeviceInfoDbHelper().getDeviceInfo(DEVICE_ID) != null, 20000));
    }

    /** The device's theme in and its sender settled. */
    public void awaitDevice() {
        assertTrue("the device's theme", host.runUntil(() -> MyApplication.getInstance().getDeviceInfoViewModel()
                .getMqttDeviceThemeBeanLiveData().getValue() != null, 40000));
        // At the start the device list's answer clears the app's (still empty) topics: MqttManager
        // sends an UNSUBSCRIBE with no topic, the broker closes that connection as malformed, and
        // the app connects and subscribes again: wait until the device's sender (its TvDevice) has
        // stayed in place for 2 s.
        long[] since = {0};
        assertTrue("the device subscribed", host.runUntil(() -> {
            java.util.Map<String, ?> senders = org.robolectric.util.ReflectionHelpers.getField(
                    MyApplication.getInstance().getDeviceInfoViewModel(), "mTvDeviceMap");
            if (!senders.containsKey(String.valueOf(DEVICE_ID))) {
                since[0] = 0;
                return false;
            }
            if (since[0] == 0) {
                since[0] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - since[0] > 2000;
        }, 30000));
        commands.clear();
    }

    /** The first command to the device holding all parts, waited for; fails when none came. */
    public String command(String... parts) {
        String[] found = new String[1];
        host.runUntil(() -> {
            for (String command : commands) {
                boolean all = true;
                for (String part : parts) {
                    all &= command.contains(part);
                }
                if (all) {
                    found[0] = command;
                    return true;
                }
            }
            return false;
        }, 10000);
        if (found[0] == null) {
            throw new AssertionError("no command with " + java.util.Arrays.toString(parts) + "; sent: " + commands
                    + "; last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
        return found[0];
    }

    /** Waits for the list to show its rows and taps the first (its view childId, or 0 for the row). */
    public void tapFirstRow(androidx.recyclerview.widget.RecyclerView list, int childId) {
        assertTrue("rows in the list", host.runUntil(() -> list.getAdapter() != null
                && list.getAdapter().getItemCount() > 0 && list.findViewHolderForAdapterPosition(0) != null, 10000));
        android.view.View row = list.findViewHolderForAdapterPosition(0).itemView;
        (childId == 0 ? row : row.findViewById(childId)).performClick();
        host.run(200);
    }

    public void finish() throws Exception {
        AppHttpUtils http = new AppHttpUtils();
        BackendTestSupport.<HttpEditDeviceBean>await(cb -> http.unbindDevice(DEVICE_ID, cb));
        MqttManager.getInstance().clear();
        if (watcher != null && watcher.isConnected()) {
            watcher.disconnect();
            watcher.close();
        }
    }
}
