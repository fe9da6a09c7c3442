/*
 * Tests MqttManager and MqttDevice against a live MQTT broker, with a plain paho MqttClient
 * connected as device 42. setUp connects that client, then starts the singleton as the app does:
 * user id, device list, connect. It waits until device 42 exists before attaching a listener that
 * records received and sent messages, while the connect listener records subscribe results. The
 * app side subscribes to the device topic for 42 and publishes to the app topic for 42, so each
 * test uses the opposite topic from the client. bindMqttService, waitUntil and ensureBroker are
 * also called from DeviceAnswersTest.
 */
package com.selravo.stefomqttlib.mqtt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.selravo.stefomqttlib.config.MqttConfig;
import com.selravo.stefomqttlib.mqtt.listener.OnMqttConnectListener;
import com.selravo.stefomqttlib.mqtt.listener.OnMqttMessageListener;
import com.selravo.stefomqttlib.utils.HttpLog;

import org.eclipse.paho.android.service.MqttService;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * MqttManager and MqttDevice against the broker on 127.0.0.1:1883 (stubs/mosquitto/start.sh).
 * A plain paho client plays the device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MqttManagerTest {

    private static final String DEVICE_ID = "42";

    /**
     * Each entry is the topic array of one callback. mUnsubscribed is filled from onSubscribeFail,
     * and the clearDevice test expects the removed device's topic there.
     */
    private final List<String[]> mSubscribed = new CopyOnWriteArrayList<>();
    private final List<String[]> mUnsubscribed = new CopyOnWriteArrayList<>();
    /**
     * Entries are the device id, a space and the message, e.g. "42 {...}", so one assertion checks
     * both.
     */
    private final List<String> mReceived = new CopyOnWriteArrayList<>();
    private final List<String> mSent = new CopyOnWriteArrayList<>();
    /**
     * The paho client playing device 42, made fresh in each setUp and closed in tearDown.
     */
    private MqttClient mDevice;

    private final OnMqttConnectListener mConnectListener = new OnMqttConnectListener() {
        @Override public void onConnected() { }
        @Override public void onConnecting() { }
        @Override public void onDisconnect(int errCode) { }
        @Override public void onSubscribeSuccess(String... topic) { mSubscribed.add(topic); }
        @Override public void onSubscribeFail(String... topic) { mUnsubscribed.add(topic); }
    };

    private final OnMqttMessageListener mMessageListener = new OnMqttMessageListener() {
        @Override public void onMessage(String deviceId, String message) { mReceived.add(deviceId + " " + message); }
        @Override public void onSendSuccess(String deviceId, String message) { mSent.add(deviceId + " " + message); }
        @Override public void onSendFailure(String deviceId, String message) { }
    };

    /** Starts the broker when none answers yet (.ci/run has started it already). */
    @BeforeClass
    public static void ensureBroker() throws Exception {
        // Host and port come from MqttConfig.SERVER_URI. A successful socket connect means a
        // broker is listening, and nothing is started.
        URI broker = URI.create(MqttConfig.SERVER_URI);
        try (Socket ignored = new Socket(broker.getHost(), broker.getPort())) {
            return;
        } catch (IOException notRunning) {
            Process start = new ProcessBuilder("bash", "stubs/mosquitto/start.sh").inheritIO().start();
            // waitFor blocks until the script exits, and a nonzero exit fails the setup.
            assertEquals("stubs/mosquitto/start.sh", 0, start.waitFor());
        }
    }

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HttpLog.init(true);
        MqttConfig.initMqttConf(app, 1);
        bindMqttService(app);

        // Client id built from DEVICE_ID, here device_42_test. With null persistence paho keeps no
        // message store.
        mDevice = new MqttClient(MqttConfig.SERVER_URI, "device_" + DEVICE_ID + "_test", null);
        MqttConnectOptions options = new MqttConnectOptions();
        options.setUserName("device-user");
        options.setPassword("DEVICE_PASSWORD_PLACEHOLDER".toCharArray());
        // Connected before the app, so it is already on the broker when the app subscribes.
        mDevice.connect(options);

        // As the app starts it: init with the user id, then the device list, then connect.
        MqttManager manager = MqttManager.getInstance();
        manager.init(app, "7");
        manager.setOnMqttConnectListener(mConnectListener);
        manager.addDevice(DEVICE_ID);
        manager.connectMqtt();
        // getDevice stays null until the manager has connected and added the device, so the
        // listener attaches only after this wait.
        waitUntil(() -> manager.getDevice(DEVICE_ID) != null);
        manager.getDevice(DEVICE_ID).addOnMqttMessageListener(mMessageListener);
    }

    @After
    public void tearDown() throws Exception {
        MqttManager.getInstance().clear();
        // Disconnect only a connected client, since paho's disconnect throws on one that is not;
        // close runs either way.
        if (mDevice.isConnected()) {
            mDevice.disconnect();
        }
        mDevice.close();
    }

    /**
     * The host's part for paho's MqttService: create and start it, and bind it where the client
     * asks (Robolectric binds only services registered this way).
     */
    static void bindMqttService(Application app) {
        Intent intent = new Intent(app, MqttService.class);
        // Creates and starts the service with flags 0 and start id 1. Its binder from onBind is
        // registered, so the client's bindService gets this same service.
        MqttService service = Robolectric.buildService(MqttService.class, intent).create().startCommand(0, 1).get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MqttService.class), service.onBind(intent));
    }

    /** Runs the main looper (where paho's client gets its callbacks) until the condition holds. */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // 15 second limit. Each round runs the main looper's due tasks, then sleeps 20 ms so the
        // network threads can deliver.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void messageOnTheDeviceTopicReachesTheListenerWithItsDeviceId() throws Exception {
        // The subscribe on connect must be exactly device 42's topic, as the first callback.
        assertArrayEquals(new String[]{"selravoMqtt/device_42"}, mSubscribed.get(0));
        String message = "{\"version\":\"1.0\",\"type\":\"系统信息\",\"typeId\":\"1\",\"content\":{}}";
        // Published as the device on that topic. The listener must get device id 42 and the
        // payload text unchanged.
        mDevice.publish("selravoMqtt/device_42", new MqttMessage(message.getBytes(StandardCharsets.UTF_8)));

        waitUntil(() -> !mReceived.isEmpty());
        assertEquals("42 " + message, mReceived.get(0));
    }

    @Test
    public void messageSentThroughMqttDeviceArrivesOnTheDeviceTopic() throws Exception {
        List<String> atDevice = new CopyOnWriteArrayList<>();
        // The device subscribes to the app topic for 42 before sendMessage, so the message cannot
        // reach the broker before anyone listens.
        mDevice.subscribe("selravoMqtt/app_42", (topic, msg) -> atDevice.add(new String(msg.getPayload(), StandardCharsets.UTF_8)));
        String message = "{\"version\":\"1.0\",\"type\":\"主题信息\",\"typeId\":\"2\"}";

        // sendMessage must return true, and onSendSuccess later records the same text in mSent.
        assertTrue(MqttManager.getInstance().getDevice(DEVICE_ID).sendMessage(message));
        waitUntil(() -> !atDevice.isEmpty() && !mSent.isEmpty());
        assertEquals(message, atDevice.get(0));
        assertEquals("42 " + message, mSent.get(0));
    }

    @Test
    public void clearDeviceUnsubscribesSoANewListSubscribesOnlyItsDevices() throws Exception {
        MqttManager manager = MqttManager.getInstance();
        // clearDevice drops 42 from the device map at once. Its topic is then expected through
        // onSubscribeFail, recorded in mUnsubscribed.
        manager.clearDevice();
        assertFalse(manager.getMqttDeviceMap().containsKey(DEVICE_ID));
        assertArrayEquals(new String[]{"selravoMqtt/device_42"}, mUnsubscribed.get(0));

        manager.addDevice("43");
        // A device added after clearDevice is subscribed on the open connection. The second entry
        // must hold only 43's topic, so 42 is not subscribed again.
        waitUntil(() -> mSubscribed.size() == 2);
        assertArrayEquals(new String[]{"selravoMqtt/device_43"}, mSubscribed.get(1));
    }

    /** A disconnect while a connect is still pending stays: the connect's timeout doesn't connect again. */
    @Test
    public void disconnectWhileAConnectIsPendingOutlastsTheConnectTimeout() throws Exception {
        MqttManager manager = MqttManager.getInstance();
        // Leaves setUp's live connection first, so the connect below starts from the disconnected
        // state.
        manager.disconnectMqtt();
        manager.connectMqtt();
        // The client binds paho's service and hands it the connect; no answer is taken yet.
        shadowOf(Looper.getMainLooper()).idle();
        // The second disconnect, while the connect is still pending.
        manager.disconnectMqtt();

        // Moves the looper clock one second past MqttConfig.MQTT_CONNECT_TIME_OUT_MS, so any
        // timeout task queued by the connect has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MqttConfig.MQTT_CONNECT_TIME_OUT_MS + 1000));
        // Two seconds for a reconnect, had the timeout started one, to reach the broker.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Still disconnected with no device, and mSubscribed holds only setUp's subscription, so
        // no reconnect subscribed again.
        assertFalse(manager.isAlreadyConnected());
        assertNull(manager.getDevice(DEVICE_ID));
        assertEquals(1, mSubscribed.size());
    }
}
