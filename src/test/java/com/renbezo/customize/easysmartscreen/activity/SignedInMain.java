package com.renbezo.customize.easysmartscreen.activity;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.renbezo.customize.easysmartscreen.AppHost;
import com.renbezo.customize.easysmartscreen.MyApplication;
import com.renbezo.customize.easysmartscreen.activity.bean.DeviceInfoBean;
import com.renbezo.customize.easysmartscreen.activity.login.model.LoginModel;
import com.renbezo.customize.easysmartscreen.utils.SP;
import com.renbezo.selravo.easysmartscreen.httplib.AppHttpUtils;
import com.renbezo.selravo.easysmartscreen.httplib.BackendTestSupport;
import com.renbezo.selravo.easysmartscreen.httplib.bean.HttpDeviceListBean;
import com.renbezo.selravo.easysmartscreen.httplib.bean.HttpEditDeviceBean;
import com.renbezo.selravo.easysmartscreen.httplib.utils.SPHttp;
import com.selravo.greendaolib.db.DbHelper;
import com.selravo.stefomqttlib.config.MqttConfig;
import com.selravo.stefomqttlib.mqtt.MqttManager;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * For the job tests of group A: a fresh "a-" user logged in as the app's login leaves it, device
 * 5005 (the device stand-in plays it) bound to that user or not, the group's 98SHOW device 5009
 * bound too where a test asks, MainActivityNew opened as after the login, and a plain paho client
 * that sees what the app sends to device 5005.
 */
public class SignedInMain {

    public static final long DEVICE_ID = 5005;
    public static final String DEVICE_SN = "ESS2024D0001";
    /** The group's 98SHOW device (countdown and band mode). */
    public static final long SHOW_ID = 5009;

    public final Application app;
    public final AppHost host;
    public String user;
    /** Messages the app published on selravoMqtt/app_5005, in order. */
    public final List<String> toDevice = new CopyOnWriteArrayList<>();
    private MqttClient watcher;

    public SignedInMain(Application app) {
        this.app = app;
        this.host = new AppHost(app);
    }

    /** Registers and logs in a fresh user; with bind, device 5005 is bound to it over HTTP. */
    public void signIn(boolean bind) throws Exception {
        // The stores are the app's singletons, which outlive one test's application.
        SP.getInstance().clearAll();
        SPHttp.getInstance().clear();
        DbHelper.getInstance().getDeviceInfoDbHelper().clear();
        // A new process has a new LocalBroadcastManager: earlier tests' view models stay
        // registered in the old one and would refresh the device list along with this test's.
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
        SP.getInstance().set("FIRST_APP", false);
        BackendTestSupport.ensureBackend();
        user = "a-" + System.nanoTime() + "@example.com";
        BackendTestSupport.registerAndLogIn(user, "a-pwd");
        if (bind) {
            HttpEditDeviceBean bound;
            do {
                awaitDeviceFree();
                bound = BackendTestSupport.await(cb -> new AppHttpUtils().bindDevice(user, DEVICE_ID, cb));
            } while (bound == null || bound.getCode() != 200);
        }
        host.bindMqttService();
        watcher = new MqttClient(MqttConfig.SERVER_URI, "a-watch-" + System.nanoTime(), new MemoryPersistence());
        MqttConnectOptions options = new MqttConnectOptions();
        options.setUserName("device-user");
        options.setPassword("DEVICE_PASSWORD_PLACEHOLDER".toCharArray());
        watcher.connect(options);
        watcher.subscribe(MqttConfig.TOPIC_PREFIX_SEND + DEVICE_ID,
                (topic, msg) -> toDevice.add(new String(msg.getPayload(), StandardCharsets.UTF_8)));
    }

    /** Binds one more device to the user, waiting while another checkout's run holds it. */
    public void bind(long deviceId) throws Exception {
        long end = System.currentTimeMillis() + 120000;
        HttpEditDeviceBean bound;
        while ((bound = BackendTestSupport.await(cb -> new AppHttpUtils().bindDevice(user, deviceId, cb))) == null
                || bound.getCode() != 200) {
            assertTrue("device " + deviceId + " stays bound", System.currentTimeMillis() < end);
            Thread.sleep(500);
        }
    }

    /**
     * Waits until device 5005 is bound to no one: these tests also run from the other checkouts'
     * test runs, and each holds the device while it runs.
     */
    public void awaitDeviceFree() throws InterruptedException {
        Map<String, Object> query = new HashMap<>();
        query.put("sn", DEVICE_SN);
        query.put("deviceType", "LYRICS");
        long end = System.currentTimeMillis() + 120000;
        while (true) {
            HttpDeviceListBean found = BackendTestSupport.await(cb -> new AppHttpUtils().getDeviceList(query, cb));
            String owner = found.getResult().getRecords().get(0).getUsername();
            if (owner == null || owner.isEmpty()) {
                return;
            }
            assertTrue("device 5005 stays bound to " + owner, System.currentTimeMillis() < end);
            Thread.sleep(500);
        }
    }

    /** Opens the main screen as the login does, and waits until it shows the selected device. */
    public MainActivityNew openMain(boolean withDevice) {
        // As the login leaves it (LoginModel.getDeviceList): the user's devices in the database.
        LoginModel login = new LoginModel();
        login.getDeviceList(user);
        assertTrue("the device list", host.runUntil(() -> login.getDeviceInfoListLiveData().getValue() != null, 10000));
        MainActivityNew main = (MainActivityNew) host.launch(new Intent(app, MainActivityNew.class));
        host.run(700);
        if (withDevice) {
            assertTrue("device 5005 selected", host.runUntil(() -> {
                DeviceInfoBean selected = MyApplication.getInstance().getDeviceInfoViewModel().getSelectDeviceInfoLiveData().getValue();
                return selected != null && selected.getDeviceId() == DEVICE_ID
                        && MyApplication.getInstance().getDeviceInfoViewModel().getMqttDeviceThemeBeanLiveData().getValue() != null;
            }, 15000));
        }
        return main;
    }

    /** Whether one of the app's messages to the device carries all these texts. */
    public boolean sent(String... parts) {
        for (String message : toDevice) {
            boolean all = true;
            for (String part : parts) {
                all &= message.contains(part);
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    /** Leaves devices 5005 and 5009 free (when this user still holds them) and closes the connections. */
    public void release() throws Exception {
        if (user != null && SPHttp.getInstance().getToken() != null && !SPHttp.getInstance().getToken().isEmpty()) {
            BackendTestSupport.<HttpEditDeviceBean>await(cb -> new AppHttpUtils().unbindDevice(DEVICE_ID, cb));
            BackendTestSupport.<HttpEditDeviceBean>await(cb -> new AppHttpUtils().unbindDevice(SHOW_ID, cb));
        }
        // As the app does when it exits (MainActivityNew.myFinish).
        MyApplication.getInstance().getDeviceInfoViewModel().clear();
        MyApplication.getInstance().clearDeviceInfoViewModel();
        MqttManager.getInstance().clear();
        if (watcher != null && watcher.isConnected()) {
            watcher.disconnect();
            watcher.close();
        }
    }
}
