/*
 * Sends requests and a volume command to device 5002 through MqttDevice and reads the device's
 * answers with the app's beans. The class step makes sure a broker runs and starts the device
 * script. Each test then configures MqttConfig, binds paho's service in Robolectric, initialises
 * the MqttManager singleton for user 7 with this one device and connects. It waits until the
 * device object exists, then attaches a listener that queues every incoming message. next takes
 * messages out of that queue by typeId, so answers can be awaited in any order they arrive.
 */
package com.selravo.stefomqttlib.mqtt;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.gson.Gson;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.BaseMessageBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttVolumeBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.ReceiveMqttDataBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.ReceiveMqttDeviceInfoBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.SendMqttFunctionBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.SendMqttFunctionMessageBean;
import com.selravo.stefomqttlib.config.MqttConfig;
import com.selravo.stefomqttlib.mqtt.listener.OnMqttMessageListener;
import com.selravo.stefomqttlib.utils.HttpLog;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's requests and commands, sent through MqttDevice as DeviceInfoViewModel builds them, answered
 * by the device stand-in (stubs/device/start.sh) through the broker; the answers read with the app's
 * beans. Device 5002 is seeded by stubs/backend/data/devices.json.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceAnswersTest {

    private static final String DEVICE_ID = "5002";

    private final Gson mGson = new Gson();
    /**
     * CopyOnWriteArrayList lets next remove a message while iterating over the list without a
     * ConcurrentModificationException.
     */
    private final List<String> mReceived = new CopyOnWriteArrayList<>();

    /** Starts the broker and the device stand-in unless they run already (.ci/run starts both). */
    @BeforeClass
    public static void startBrokerAndDevice() throws Exception {
        MqttManagerTest.ensureBroker();
        // Runs every time, unlike the broker start, and the test needs the script to exit with 0.
        Process start = new ProcessBuilder("bash", "stubs/device/start.sh").inheritIO().start();
        assertEquals("stubs/device/start.sh", 0, start.waitFor());
    }

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HttpLog.init(true);
        MqttConfig.initMqttConf(app, 1);
        MqttManagerTest.bindMqttService(app);
        MqttManager manager = MqttManager.getInstance();
        // The same user id that the messages built below carry as their first argument.
        manager.init(app, "7");
        manager.addDevice(DEVICE_ID);
        manager.connectMqtt();
        // getDevice stays null until the manager has connected and added the device, so the
        // listener can only be attached after this wait.
        MqttManagerTest.waitUntil(() -> manager.getDevice(DEVICE_ID) != null);
        manager.getDevice(DEVICE_ID).addOnMqttMessageListener(new OnMqttMessageListener() {
            @Override public void onMessage(String deviceId, String message) { mReceived.add(message); }
            @Override public void onSendSuccess(String deviceId, String message) { }
            @Override public void onSendFailure(String deviceId, String message) { }
        });
    }

    @After
    public void tearDown() {
        MqttManager.getInstance().clear();
    }

    /** Waits for the next message of this typeId from the device and takes it. */
    private String next(String typeId) throws InterruptedException {
        // One-element array so the lambda can hand out the match. Each message is parsed as
        // BaseMessageBean only to read its typeId. Taking the match out means a later next for the
        // same typeId waits for a newer message.
        String[] found = new String[1];
        MqttManagerTest.waitUntil(() -> {
            for (String message : mReceived) {
                if (typeId.equals(mGson.fromJson(message, BaseMessageBean.class).getTypeId())) {
                    mReceived.remove(message);
                    found[0] = message;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    @Test
    public void systemInfoAndThemeAnswerAndAVolumeCommandComesBackInTheTheme() throws Exception {
        MqttDevice device = MqttManager.getInstance().getDevice(DEVICE_ID);
        // As DeviceInfoViewModel.getDeviceInfoAndThemeInfo asks once the device is subscribed.
        device.sendMessage(mGson.toJson(new BaseMessageBean("7", "系统信息", "1")));
        device.sendMessage(mGson.toJson(new BaseMessageBean("7", "主题信息", "2")));

        // Answers are matched by typeId, 1 and 2, the last argument of the two requests, whatever
        // order they arrive in.
        ReceiveMqttDeviceInfoBean info = mGson.fromJson(next("1"), ReceiveMqttDeviceInfoBean.class);
        assertEquals("ESS2024A0002", info.getContent().getDeviceInfo().getSn());
        assertEquals("LYRICS", info.getContent().getDeviceInfo().getType());
        assertEquals("16", info.getContent().getDeviceInfo().getScaleHorizontal().get(0).getW());
        // Current volume from the first theme answer, as a string parsed to int.
        int volume = Integer.parseInt(mGson.fromJson(next("2"), ReceiveMqttDataBean.class).getContent().getVolume().getValue());

        // As DeviceInfoViewModel.sendDeviceVolume sends the volume slider (controlId 83).
        String newVolume = String.valueOf((volume + 10) % 101);
        MqttVolumeBean volumeBean = new MqttVolumeBean();
        volumeBean.setValue(newVolume);
        SendMqttFunctionBean command = new SendMqttFunctionBean();
        command.setControlId(83);
        command.setControl("音量");
        command.setVolume(volumeBean);
        // Control message with typeId 0. The device is expected to answer with a new theme
        // message, which next("2") picks up because the first theme answer was already taken.
        device.sendMessage(mGson.toJson(new SendMqttFunctionMessageBean("7", "控制", "0", command)));

        ReceiveMqttDataBean theme = mGson.fromJson(next("2"), ReceiveMqttDataBean.class);
        assertEquals(newVolume, theme.getContent().getVolume().getValue());
    }
}
