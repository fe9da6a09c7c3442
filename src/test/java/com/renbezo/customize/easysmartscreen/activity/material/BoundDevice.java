package com.renbezo.customize.easysmartscreen.activity.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.renbezo.customize.easysmartscreen.AppHost;
import com.renbezo.customize.easysmartscreen.MyApplication;
import com.renbezo.customize.easysmartscreen.activity.viewmodel.DeviceInfoViewModel;
import com.renbezo.customize.easysmartscreen.utils.SP;
import com.renbezo.selravo.easysmartscreen.httplib.AppHttpUtils;
import com.renbezo.selravo.easysmartscreen.httplib.BackendTestSupport;
import com.renbezo.selravo.easysmartscreen.httplib.bean.HttpEditDeviceBean;
import com.renbezo.selravo.easysmartscreen.httplib.bean.HttpLoginBean;
import com.renbezo.selravo.easysmartscreen.httplib.bean.HttpMaterialInfoBean;
import com.renbezo.selravo.easysmartscreen.httplib.bean.HttpMaterialListBean;
import com.renbezo.selravo.easysmartscreen.httplib.bean.HttpRegisterBean;
import com.renbezo.selravo.easysmartscreen.httplib.utils.SPHttp;
import com.selravo.stefomqttlib.config.MqttConfig;
import com.selravo.stefomqttlib.mqtt.MqttManager;
import com.selravo.stefomqttlib.mqtt.MqttManagerTest;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Test helper for the job tests of group B: the user "b-jobs" logged in with device 5006 bound
 * (from either state) and selected, the app's DeviceInfoViewModel connected to it over the broker
 * with its theme received from the device stand-in, as MainActivityNew leaves it; close() unbinds.
 */
public class BoundDevice {

    public static final long DEVICE_ID = 5006;
    private static final String USER = "b-jobs@example.com";

    public final AppHost host = new AppHost(MyApplication.getInstance());
    public DeviceInfoViewModel vm;
    /** What the device gets: the messages on its topic, as a plain client subscribed to it sees them. */
    public final List<String> commands = new CopyOnWriteArrayList<>();
    private MqttClient mListener;

    public BoundDevice open() throws Exception {
        // A fresh process: no receivers left by the view models of earlier tests in this JVM
        // (LocalBroadcastManager is a static singleton), which would refresh and reconnect MQTT.
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
        BackendTestSupport.ensureBackend();
        MqttManagerTest.ensureBroker();
        SP.getInstance().clearAll();
        SPHttp.getInstance().clear();
        AppHttpUtils http = new AppHttpUtils();
        // Registered by an earlier run or now.
        BackendTestSupport.<HttpRegisterBean>await(cb -> http.postRegister(USER, "b-pwd", cb));
        HttpLoginBean login = BackendTestSupport.await(cb -> http.postLogin(USER, "b-pwd", cb));
        SPHttp.getInstance().setAppUserName(USER);
        SPHttp.getInstance().setAppUserPwd("b-pwd");
        SPHttp.getInstance().setToken(login.getResult().getToken());
        SPHttp.getInstance().setAppUserId(Long.parseLong(login.getResult().getUserInfo().getId()));
        SP.getInstance().setUserId(login.getResult().getUserInfo().getId());
        HttpEditDeviceBean bound = BackendTestSupport.await(cb -> http.bindDevice(USER, DEVICE_ID, cb));
        assertEquals(200, bound.getCode());
        SP.getInstance().setSelectDeviceId(DEVICE_ID);
        mListener = new MqttClient(MqttConfig.SERVER_URI, "b_jobs_" + System.nanoTime(), null);
        MqttConnectOptions options = new MqttConnectOptions();
        options.setUserName("device-user");
        options.setPassword("DEVICE_PASSWORD_PLACEHOLDER".toCharArray());
        mListener.connect(options);
        mListener.subscribe(MqttConfig.TOPIC_PREFIX_SEND + DEVICE_ID, 1, (topic, message) -> commands.add(new String(message.getPayload(), StandardCharsets.UTF_8)));
        host.bindMqttService();
        // As MainViewModel.init does when the main screen opens.
        MqttManager.getInstance().init(MyApplication.getInstance(), String.valueOf(SPHttp.getInstance().getAppUserId()));
        vm = MyApplication.getInstance().getDeviceInfoViewModel();
        vm.httpRefreshDeviceList();
        if (!host.runUntil(() -> vm.getMqttDeviceThemeBeanLiveData().getValue() != null, 10000)) {
            // No device stand-in answers yet (.ci/run starts it): start it and ask again.
            Process start = new ProcessBuilder("bash", "stubs/device/start.sh").inheritIO().start();
            assertEquals("stubs/device/start.sh", 0, start.waitFor());
            vm.setDeviceId(DEVICE_ID);
            assertTrue(host.runUntil(() -> vm.getMqttDeviceThemeBeanLiveData().getValue() != null, 10000));
        }
        return this;
    }

    /** The view of the top activity's fragment of this class (a ViewPager2 page). */
    public View page(Class<? extends Fragment> type) {
        for (Fragment f : ((FragmentActivity) host.topActivity()).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.requireView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The MD5 the backend gives for this background's file (its key on the device). */
    public static String md5Of(String fileName) {
        HttpMaterialListBean list = BackendTestSupport.await(cb -> new AppHttpUtils().getMaterialList("背景", "", "", "", cb));
        for (HttpMaterialInfoBean m : list.getResult().getRecords()) {
            if (m.getFileName().equals(fileName)) {
                return m.getFileMd5();
            }
        }
        throw new AssertionError("no material " + fileName);
    }

    /** Waits for a command to the device that holds all these parts. */
    public boolean received(String... parts) {
        return host.runUntil(() -> commands.stream().anyMatch(c -> Arrays.stream(parts).allMatch(c::contains)), 8000);
    }

    public void close() throws Exception {
        if (mListener != null) {
            mListener.disconnect();
            mListener.close();
        }
        BackendTestSupport.<HttpEditDeviceBean>await(cb -> new AppHttpUtils().unbindDevice(DEVICE_ID, cb));
        // As MainActivityNew does when the app exits.
        vm.clear();
        MqttManager.getInstance().clear();
        MyApplication.getInstance().clearDeviceInfoViewModel();
    }
}
