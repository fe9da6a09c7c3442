/*
 * STAND-IN: the state of one smart-screen device, played by DeviceStandIn. It holds what the app
 * reads back over MQTT (system info, the theme, Bluetooth-music play state, high settings, material
 * lists, countdown, band mode) as JSON in the shape of the app's beans
 * (com.renbezo.customize.easysmartscreen.mqtt.mqttBean), seeded from stubs/device/data/state.json,
 * and applies the app's commands to it. Each handled message names the reports (typeIds) the device
 * sends back. Only the 98SHOW kinds (98SHOW, 98SHOWAI) have countdown and band mode: the others
 * send no countdown (9) or band (11) report and ignore those commands.
 */
package stub.device;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ScreenDevice {

    /** Labels of the reports, by typeId (the envelope's "type"). */
    static final Map<String, String> LABELS = Map.of("1", "系统信息", "2", "主题信息", "4", "心跳包信息",
            "5", "蓝牙音乐", "7", "高级设置", "8", "素材管理", "9", "倒计时", "11", "乐队模式");

    final String id;
    /** MqttDeviceInfoBean.DeviceInfo */
    private final JsonObject info;
    /** MqttDeviceStatusInfoBean */
    private final JsonObject theme;
    /** MqttHighSettingBean, MqttMaterialManageBean, MqttCountDownBean, MqttBandBean */
    private final JsonObject highSetting;
    private final JsonObject materialManage;
    private JsonObject countDown;
    private final JsonObject band;
    /** A 98SHOW kind, with countdown and band mode. */
    private final boolean is98Show;
    private boolean bound = true;

    /**
     * @param record the device as the backend stand-in seeds it (id, sn, deviceType, deviceName)
     * @param seed   stubs/device/data/state.json
     */
    ScreenDevice(String id, JsonObject record, JsonObject seed) {
        this.id = id;
        seed = seed.deepCopy();
        String sn = record.has("sn") ? record.get("sn").getAsString() : "SN" + id;
        String type = record.has("deviceType") ? record.get("deviceType").getAsString() : "LYRICS";
        info = seed.getAsJsonObject("deviceInfo");
        info.addProperty("name", record.has("deviceName") ? record.get("deviceName").getAsString() : "Device " + id);
        info.addProperty("sn", sn);
        info.addProperty("type", type);
        theme = seed.getAsJsonObject("theme");
        // The app takes the device kind from the Bluetooth name (98SHOW, UFO, LYRICS, ...).
        section("bleMusic").addProperty("name", type + "-" + sn.substring(Math.max(0, sn.length() - 4)));
        highSetting = seed.getAsJsonObject("highSetting");
        materialManage = seed.getAsJsonObject("materialManage");
        countDown = seed.getAsJsonObject("countDown");
        band = seed.getAsJsonObject("band");
        is98Show = type.startsWith("98SHOW");
    }

    /** The content of the report with this typeId. */
    JsonObject report(String typeId) {
        switch (typeId) {
            case "1":
                JsonObject deviceInfo = new JsonObject();
                deviceInfo.add("deviceInfo", info);
                return deviceInfo;
            case "4":
                JsonObject heartbeat = new JsonObject();
                heartbeat.addProperty("status", "1");
                return heartbeat;
            case "5":
                JsonObject bleMusic = new JsonObject();
                bleMusic.addProperty("playing", str(section("musicControl"), "playing"));
                return bleMusic;
            case "7":
                return highSetting;
            case "8":
                return materialManage;
            case "9":
                return countDown;
            case "11":
                return band;
            default:
                return theme;
        }
    }

    /**
     * Applies one message from the app and returns the typeIds of the reports to send back:
     * requests are answered, and after a change the state the app reads is sent again.
     */
    List<String> handle(String typeId, JsonObject content) {
        switch (typeId) {
            case "4":
            case "1":
                return List.of(typeId);
            case "2":
                // The theme request is the app's only request for state; the other reports go with it.
                return is98Show ? List.of("2", "5", "7", "8", "9", "11") : List.of("2", "5", "7", "8");
            case "0":
                return control(content);
            case "3":
                return material(content);
            case "9":
                if (!is98Show) {
                    return List.of();
                }
                countDown = content.deepCopy();
                return List.of("9");
            case "11":
                return is98Show ? band(content) : List.of();
            default:
                // 7 (a high-settings key), 13 and 15 change nothing the app reads back.
                return List.of();
        }
    }

    boolean isBound() {
        return bound;
    }

    /** typeId 0: a control message (SendMqttFunctionBean), by controlId. */
    private List<String> control(JsonObject c) {
        int controlId = c.get("controlId").getAsInt();
        String status = str(c, "status");
        Set<String> reports = new LinkedHashSet<>(List.of("2"));
        switch (controlId) {
            case 2: toggle(section("deviceControl"), "mute"); break;
            case 13: cycle(section("video1"), "playOrder"); break;
            case 17: cycle(section("lyricsBgControl"), "playOrder"); break;
            case 25: cycle(section("background"), "playOrder"); break;
            case 27: section("music").addProperty("playState", "1".equals(str(section("music"), "playState")) ? "0" : "1"); break;
            case 29: cycle(section("music"), "playOrder"); break;
            case 30: toggle(section("text1"), "open"); break;
            case 36: toggle(section("text2"), "open"); break;
            case 45: toggle(section("frame"), "open"); break;
            case 56:
                bound = "1".equals(status);
                return List.of();
            case 57: case 58: case 59: case 60:
                section("screenRotate").addProperty("current", String.valueOf((controlId - 57) * 90));
                break;
            case 61: toggle(section("background"), "mute"); break;
            case 62: toggle(section("video1"), "mute"); break;
            case 63: toggle(section("lyricsBgControl"), "mute"); break;
            case 65:
                info.addProperty("name", c.getAsJsonObject("device").getAsJsonObject("deviceInfo").get("name").getAsString());
                reports.add("1");
                break;
            case 72: toggle(section("video1"), "open"); break;
            case 93:
                if ("1".equals(str(c.getAsJsonObject("musicControl"), "button"))) {
                    toggle(section("musicControl"), "playing");
                }
                reports.add("5");
                break;
            case 97: toggle(section("lyric"), "fontColorAuto"); break;
            case 98: toggle(section("lyricsBgControl"), "aiOpen"); break;
            case 99: section("lyric").addProperty("delayDuration", str(c, "lyricDelayDuration")); break;
            case 100: toggle(section("lyricsBgControl"), "hdmiLyricsBgOpen"); break;
            case 101:
                if (is98Show) {
                    band.addProperty("bandMode", String.valueOf("1".equals(status)));
                    reports.add("11");
                }
                break;
            case 102: toggle(section("background"), "hdmiBgOpen"); break;
            default:
                // Reboot, previous/next, weather, delete/hide/restore: nothing the app reads back.
                break;
        }
        // The values a command carries set the matching theme section.
        merge(c, "volume", "volume");
        merge(c, "backlight", "backlight");
        merge(c, "EQ", "EQ");
        merge(c, "whiteNoiseVideo", "whiteNoiseVideo");
        merge(c, "albumBackground", "albumBackground");
        merge(c, "video", "video1");
        merge(c, "text", controlId >= 36 ? "text2" : "text1");
        if (c.has("lyric")) {
            lyric(c.getAsJsonObject("lyric"));
        }
        return new ArrayList<>(reports);
    }

    /**
     * The floating-lyrics fields. A bare control value sent for a switch (weSing,
     * aiMultiLyricsFocusState) toggles it when it is the switch's own control and otherwise selects
     * the option with that control; a chosen effect is marked selected in the effect lists.
     */
    private void lyric(JsonObject sent) {
        JsonObject lyric = section("lyric");
        for (Map.Entry<String, JsonElement> e : sent.entrySet()) {
            JsonElement old = lyric.get(e.getKey());
            if (old != null && old.isJsonObject() && e.getValue().isJsonPrimitive()) {
                JsonObject sw = old.getAsJsonObject();
                String control = e.getValue().getAsString();
                if (control.equals(str(sw, "control"))) {
                    toggle(sw, "open");
                } else if (sw.has("options")) {
                    select(sw.getAsJsonArray("options"), control);
                }
            } else {
                lyric.add(e.getKey(), e.getValue());
                if (e.getKey().equals("textEffects")) {
                    for (String list : new String[]{"normalEffects", "aiLyricsEffects", "aiMultiLyrics"}) {
                        if (lyric.has(list)) {
                            select(lyric.getAsJsonArray(list), e.getValue().getAsString());
                        }
                    }
                }
            }
        }
    }

    /**
     * typeId 3: a material (SendMqttMaterialBean) for a slot: the slot's URL ("" clears it) is kept
     * in the theme's resource section. An upload to a user slot joins the slot's list (8), an empty
     * URL clears the list; every file given is downloaded (theme downloadFiles, by name).
     */
    private List<String> material(JsonObject m) {
        String slot = str(m, "materialId");
        String url = m.has("materialUrl") ? m.get("materialUrl").getAsString() : "";
        section("resource").addProperty(slot, url);
        String list;
        switch (slot) {
            case "3": case "4": list = "userLyricsBgFiles"; break;
            case "5": case "6": list = "userPipFiles"; break;
            case "7": case "8": list = "userBgFiles"; break;
            default: list = null;
        }
        if (url.isEmpty()) {
            if (list != null) {
                materialManage.add(list, new JsonArray());
            }
        } else {
            if (list != null && !materialManage.getAsJsonArray(list).contains(new JsonPrimitive(url))) {
                materialManage.getAsJsonArray(list).add(url);
            }
            String name = url.replaceFirst("[?#].*$", "").replaceFirst("^.*/", "").replaceFirst("\\.[^.]*$", "");
            JsonArray downloaded = theme.getAsJsonArray("downloadFiles");
            if (!downloaded.contains(new JsonPrimitive(name))) {
                downloaded.add(name);
            }
        }
        return List.of("2", "8");
    }

    /** typeId 11: a band command (SendMqttBandBean.Band) on the band's lyrics list. */
    private List<String> band(JsonObject b) {
        String control = str(b, "control");
        JsonObject lyric = b.has("userLyric") ? b.getAsJsonObject("userLyric") : null;
        String current = str(band, "currentUserLyricsId");
        String lyricId = lyric != null ? str(lyric, "id") : current;
        JsonArray list = band.getAsJsonArray("userLyricsList");
        int index = indexOf(list, current);
        switch (control) {
            case "add":
            case "update":
                // An added or updated (pinned) entry goes to the top.
                if (lyric == null) {
                    break;
                }
                if (indexOf(list, lyricId) >= 0) {
                    list.remove(indexOf(list, lyricId));
                }
                JsonArray reordered = new JsonArray();
                reordered.add(lyric);
                reordered.addAll(list);
                band.add("userLyricsList", reordered);
                break;
            case "delete":
                if (indexOf(list, lyricId) >= 0) {
                    list.remove(indexOf(list, lyricId));
                }
                if (lyricId.equals(current)) {
                    band.addProperty("currentUserLyricsId", list.isEmpty() ? "" : str(list.get(0).getAsJsonObject(), "id"));
                    band.addProperty("currentUserLyricsStatus", "stop");
                }
                break;
            case "select&play":
                band.addProperty("currentUserLyricsId", lyricId);
                band.addProperty("currentUserLyricsStatus", "playing");
                break;
            case "play/pause":
                band.addProperty("currentUserLyricsStatus",
                        str(band, "currentUserLyricsStatus").startsWith("playing") ? "pause" : "playing");
                break;
            case "stop":
                band.addProperty("currentUserLyricsStatus", "stop");
                break;
            case "forward":
            case "backward":
                if (!list.isEmpty()) {
                    int next = Math.floorMod(index + ("forward".equals(control) ? 1 : -1), list.size());
                    band.addProperty("currentUserLyricsId", str(list.get(next).getAsJsonObject(), "id"));
                    band.addProperty("currentUserLyricsStatus", "playing");
                }
                break;
            default:
                break;
        }
        return List.of("11");
    }

    private JsonObject section(String name) {
        if (!theme.has(name) || !theme.get(name).isJsonObject()) {
            theme.add(name, new JsonObject());
        }
        return theme.getAsJsonObject(name);
    }

    /** Copies the fields of the command's bean into the theme section. */
    private void merge(JsonObject c, String field, String sectionName) {
        if (c.has(field) && c.get(field).isJsonObject()) {
            JsonObject section = section(sectionName);
            for (Map.Entry<String, JsonElement> e : c.getAsJsonObject(field).entrySet()) {
                section.add(e.getKey(), e.getValue());
            }
        }
    }

    /** "true" and "false" swap. */
    private static void toggle(JsonObject o, String field) {
        o.addProperty(field, String.valueOf(!"true".equals(str(o, field))));
    }

    /** Play orders go 0 (sequential), 1 (random), 2 (single) and round; kept as number or string. */
    private static void cycle(JsonObject o, String field) {
        int next = o.has(field) ? (o.get(field).getAsInt() + 1) % 3 : 1;
        if (o.has(field) && o.get(field).getAsJsonPrimitive().isNumber()) {
            o.addProperty(field, next);
        } else {
            o.addProperty(field, String.valueOf(next));
        }
    }

    private static void select(JsonArray items, String control) {
        for (JsonElement item : items) {
            item.getAsJsonObject().addProperty("selected", String.valueOf(control.equals(str(item.getAsJsonObject(), "control"))));
        }
    }

    private static int indexOf(JsonArray list, String lyricId) {
        for (int i = 0; i < list.size(); i++) {
            if (lyricId.equals(str(list.get(i).getAsJsonObject(), "id"))) {
                return i;
            }
        }
        return -1;
    }

    static String str(JsonObject o, String field) {
        return o != null && o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }
}
