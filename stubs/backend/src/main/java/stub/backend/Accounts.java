/*
 * STAND-IN part of the backend (see BackendServer): user accounts, their login tokens, and the
 * devices they bind. Devices are seeded unbound from data/devices.json. Every answer is the
 * envelope of BackendServer.ok / fail; a call that needs a user takes it from the token that
 * login issued (header X-Access-Token) and answers code 401 without one.
 */
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static stub.backend.BackendServer.fail;
import static stub.backend.BackendServer.ok;

class Accounts {

    static class User {
        final String id;
        final String username;
        String password;

        User(String id, String username, String password) {
            this.id = id;
            this.username = username;
            this.password = password;
        }
    }

    static class Device {
        long id;
        String sn;
        String deviceType;
        String deviceName;
        /** The bound user's name, empty while the device is free. */
        String username = "";
    }

    private final Map<String, User> users = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<Long, Device> devices = new LinkedHashMap<>();
    private long nextUserId = 10001;

    Accounts(JsonArray seed) {
        for (JsonElement e : seed) {
            Device d = BackendServer.GSON.fromJson(e, Device.class);
            d.username = "";
            devices.put(d.id, d);
        }
    }

    synchronized Object register(String username, String password) {
        if (username.isEmpty() || password.isEmpty()) {
            return fail(500, "用户名和密码不能为空");
        }
        if (users.containsKey(username)) {
            // The app reads code 0 as "this account exists already" and goes on to log in.
            return fail(0, "用户已存在");
        }
        users.put(username, new User(String.valueOf(nextUserId++), username, password));
        return ok(null);
    }

    synchronized Object login(String username, String password) {
        User u = users.get(username);
        if (u == null || !u.password.equals(password)) {
            return fail(500, "用户名或密码错误");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        Map<String, Object> userInfo = new HashMap<>();
        userInfo.put("id", u.id);
        userInfo.put("username", u.username);
        Map<String, Object> result = new HashMap<>();
        result.put("token", token);
        result.put("userInfo", userInfo);
        return ok(result);
    }

    synchronized Object changePassword(String token, String username, String password) {
        User u = tokens.get(token);
        if (u == null || !u.username.equals(username)) {
            return fail(401, "登录已失效");
        }
        if (password.isEmpty()) {
            return fail(500, "密码不能为空");
        }
        u.password = password;
        return ok(null);
    }

    /** Deletes the account, its tokens, and frees the devices it had bound. */
    synchronized Object delete(String token, long userId) {
        User u = tokens.get(token);
        if (u == null || !u.id.equals(String.valueOf(userId))) {
            return fail(401, "登录已失效");
        }
        users.remove(u.username);
        tokens.values().removeIf(t -> t == u);
        for (Device d : devices.values()) {
            if (d.username.equals(u.username)) {
                d.username = "";
            }
        }
        return ok(null);
    }

    synchronized Object userDevices(String token, String username) {
        User u = tokens.get(token);
        if (u == null || !u.username.equals(username)) {
            return fail(401, "登录已失效");
        }
        List<Device> list = new ArrayList<>();
        for (Device d : devices.values()) {
            if (d.username.equals(username)) {
                list.add(d);
            }
        }
        return ok(page(list));
    }

    /** The device with this serial and type, bound or not: the app binds it when its user name is empty. */
    synchronized Object findDevices(String token, String sn, String deviceType) {
        if (tokens.get(token) == null) {
            return fail(401, "登录已失效");
        }
        List<Device> list = new ArrayList<>();
        for (Device d : devices.values()) {
            if (d.sn.equals(sn) && (deviceType.isEmpty() || d.deviceType.equals(deviceType))) {
                list.add(d);
            }
        }
        return ok(page(list));
    }

    synchronized Object bind(String token, String username, long id) {
        User u = tokens.get(token);
        if (u == null || !u.username.equals(username)) {
            return fail(401, "登录已失效");
        }
        Device d = devices.get(id);
        if (d == null) {
            return fail(500, "设备不存在");
        }
        if (!d.username.isEmpty() && !d.username.equals(username)) {
            return fail(500, "设备已被绑定");
        }
        d.username = username;
        return ok(d);
    }

    synchronized Object unbind(String token, long id) {
        Device d = owned(token, id);
        if (d == null) {
            return fail(500, "设备不属于当前用户");
        }
        d.username = "";
        return ok(d);
    }

    synchronized Object rename(String token, long id, String deviceName) {
        Device d = owned(token, id);
        if (d == null) {
            return fail(500, "设备不属于当前用户");
        }
        if (deviceName.isEmpty()) {
            return fail(500, "设备名不能为空");
        }
        d.deviceName = deviceName;
        return ok(d);
    }

    private Device owned(String token, long id) {
        User u = tokens.get(token);
        Device d = devices.get(id);
        return u == null || d == null || !d.username.equals(u.username) ? null : d;
    }

    static Map<String, Object> page(List<?> records) {
        Map<String, Object> page = new HashMap<>();
        page.put("records", records);
        page.put("total", records.size());
        return page;
    }
}
