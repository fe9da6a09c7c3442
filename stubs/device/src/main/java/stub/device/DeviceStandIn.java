/*
 * STAND-IN: the smart-screen devices the app drives over MQTT, which can't be had. A plain MQTT
 * client (paho mqttv3, Gson) that plays one or more devices: for each id it subscribes to
 * selravoMqtt/app_<id>, where the app publishes (MqttConfig.TOPIC_PREFIX_SEND), and publishes its
 * answers to selravoMqtt/device_<id> (MqttConfig.TOPIC_PREFIX_RECEIVE). It answers heartbeat (4),
 * system info (1) and theme (2) requests from the state each ScreenDevice keeps, applies the commands
 * it gets to that state and then sends the changed state back. Each message it gets is logged as one
 * line on stdout.
 *
 * Arguments: the stub folder (default: the current directory), then the device ids to play (default:
 * every id in stubs/backend/data/devices.json, the devices the backend stand-in hands the app).
 * Settings (environment): MQTT_URI (default tcp://127.0.0.1:1883), MQTT_USER and MQTT_PASSWORD (default
 * the broker's device user, stubs/mosquitto/mosquitto.conf). Once subscribed it writes
 * target/device.ready in the stub folder.
 */
package stub.device;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DeviceStandIn {

    static final String TOPIC_APP = "selravoMqtt/app_";
    static final String TOPIC_DEVICE = "selravoMqtt/device_";

    private static final Gson GSON = new Gson();
    private static final PrintStream LOG = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);

    private final Map<String, ScreenDevice> devices = new LinkedHashMap<>();
    private final MqttClient client;
    /** Messages are handled here, off paho's callback thread, one at a time. */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final Path readyFile;

    DeviceStandIn(List<ScreenDevice> played, Path readyFile) throws MqttException {
        for (ScreenDevice device : played) {
            devices.put(device.id, device);
        }
        this.readyFile = readyFile;
        client = new MqttClient(env("MQTT_URI", "tcp://127.0.0.1:1883"),
                "device_standin_" + ProcessHandle.current().pid(), new MemoryPersistence());
        client.setCallback(new MqttCallbackExtended() {
            @Override
            public void connectComplete(boolean reconnect, String serverURI) {
                // A clean session forgets the subscriptions, so they are made again on each connect.
                worker.execute(DeviceStandIn.this::subscribe);
            }

            @Override
            public void connectionLost(Throwable cause) {
                log("connection lost: " + cause);
            }

            @Override
            public void messageArrived(String topic, MqttMessage message) {
                String payload = new String(message.getPayload(), StandardCharsets.UTF_8);
                worker.execute(() -> handle(topic.substring(TOPIC_APP.length()), payload));
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
            }
        });
    }

    void connect() throws MqttException {
        MqttConnectOptions options = new MqttConnectOptions();
        options.setUserName(env("MQTT_USER", "device-user"));
        options.setPassword(env("MQTT_PASSWORD", "DEVICE_PASSWORD_PLACEHOLDER").toCharArray());
        options.setCleanSession(true);
        options.setAutomaticReconnect(true);
        options.setKeepAliveInterval(60);
        client.connect(options);
    }

    private void subscribe() {
        try {
            String[] topics = devices.keySet().stream().map(id -> TOPIC_APP + id).toArray(String[]::new);
            client.subscribe(topics, new int[topics.length]);
            log("subscribed " + Arrays.toString(topics));
            Files.writeString(readyFile, String.join(" ", devices.keySet()) + "\n");
        } catch (MqttException | IOException e) {
            log("subscribe failed: " + e);
        }
    }

    /** One message from the app to device {@code id}: logged, applied, answered. */
    private void handle(String id, String payload) {
        ScreenDevice device = devices.get(id);
        JsonObject message;
        try {
            message = JsonParser.parseString(payload).getAsJsonObject();
        } catch (RuntimeException e) {
            log(id + " not JSON: " + payload.replace('\n', ' '));
            return;
        }
        String typeId = ScreenDevice.str(message, "typeId");
        JsonElement content = message.get("content");
        JsonObject body = content != null && content.isJsonObject() ? content.getAsJsonObject() : new JsonObject();
        String controlId = body.has("controlId") ? " controlId " + body.get("controlId").getAsString() : "";
        log(id + " typeId " + typeId + controlId + " " + GSON.toJson(message));
        try {
            List<String> reports = device.handle(typeId, body);
            if ("56".equals(ScreenDevice.str(body, "controlId"))) {
                log(id + " bound " + device.isBound());
            }
            for (String report : reports) {
                publish(device, report);
            }
        } catch (RuntimeException e) {
            log(id + " could not apply typeId " + typeId + ": " + e);
        }
    }

    private void publish(ScreenDevice device, String typeId) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("version", "1.0");
        envelope.addProperty("timestamp", String.valueOf(System.currentTimeMillis()));
        envelope.addProperty("type", ScreenDevice.LABELS.get(typeId));
        envelope.addProperty("typeId", typeId);
        envelope.add("content", device.report(typeId));
        try {
            client.publish(TOPIC_DEVICE + device.id, GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8), 0, false);
        } catch (MqttException e) {
            log(device.id + " could not send typeId " + typeId + ": " + e);
        }
    }

    private static void log(String line) {
        LOG.println(LocalDateTime.now() + " " + line);
    }

    private static String env(String name, String fallback) {
        String value = System.getenv(name);
        return value == null || value.isEmpty() ? fallback : value;
    }

    public static void main(String[] args) throws Exception {
        Path dir = Path.of(args.length > 0 ? args[0] : ".").toAbsolutePath().normalize();
        JsonObject seed = JsonParser.parseString(Files.readString(dir.resolve("data/state.json"))).getAsJsonObject();
        Map<String, JsonObject> records = new LinkedHashMap<>();
        for (JsonElement e : JsonParser.parseString(Files.readString(dir.resolve("../backend/data/devices.json"))).getAsJsonArray()) {
            records.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
        }
        List<String> ids = args.length > 1 ? Arrays.asList(args).subList(1, args.length) : new ArrayList<>(records.keySet());
        List<ScreenDevice> played = new ArrayList<>();
        for (String id : ids) {
            played.add(new ScreenDevice(id, records.getOrDefault(id, new JsonObject()), seed));
        }
        Path readyFile = dir.resolve("target/device.ready");
        Files.createDirectories(readyFile.getParent());
        Files.deleteIfExists(readyFile);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> readyFile.toFile().delete()));
        log("device stand-in playing " + ids);
        new DeviceStandIn(played, readyFile).connect();
    }
}
