package com.renbezo.selravo.easysmartscreen.httplib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.renbezo.selravo.easysmartscreen.httplib.bean.HttpLoginBean;
import com.renbezo.selravo.easysmartscreen.httplib.bean.HttpRegisterBean;
import com.renbezo.selravo.easysmartscreen.httplib.config.HttpConfig;
import com.renbezo.selravo.easysmartscreen.httplib.listener.OnResponseListenerBase;
import com.renbezo.selravo.easysmartscreen.httplib.utils.SPHttp;

import java.net.Socket;
import java.net.URI;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/**
 * Test helper for tests against the backend stand-in: runs stubs/backend/start.sh when the server
 * does not answer yet (.ci/run has started it already), waits for HTTP callbacks while the main
 * looper runs, and logs a fresh user in as the app does.
 */
public class BackendTestSupport {

    public static void ensureBackend() throws Exception {
        URI host = URI.create(HttpConfig.HOST);
        try (Socket ignored = new Socket(host.getHost(), host.getPort())) {
            return;
        } catch (java.io.IOException notRunning) {
            Process start = new ProcessBuilder("bash", "stubs/backend/start.sh").inheritIO().start();
            assertEquals("stubs/backend/start.sh", 0, start.waitFor());
        }
    }

    /** Runs the call and returns what reached the listener on the main thread: the bean, or null for onFail. */
    public static <T> T await(Consumer<OnResponseListenerBase<T>> call) {
        AtomicReference<T> answer = new AtomicReference<>();
        AtomicBoolean done = new AtomicBoolean();
        call.accept(new OnResponseListenerBase<T>() {
            @Override
            public void onSuccess(T t) {
                // The app's listeners touch views and the MQTT session: answers come on the main thread.
                assertTrue("answered on the main thread", Looper.getMainLooper().isCurrentThread());
                answer.set(t);
                done.set(true);
            }

            @Override
            public void onFail(T t) {
                assertTrue("answered on the main thread", Looper.getMainLooper().isCurrentThread());
                done.set(true);
            }
        });
        waitUntil(done::get);
        return answer.get();
    }

    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static String newUserName() {
        return "user" + System.nanoTime() + "@example.com";
    }

    /** Registers and logs in, keeping the name and token in SPHttp as the app's login does. */
    public static HttpLoginBean registerAndLogIn(String userName, String password) {
        AppHttpUtils http = new AppHttpUtils();
        HttpRegisterBean register = await(cb -> http.postRegister(userName, password, cb));
        assertEquals(200, register.getCode());
        HttpLoginBean login = await(cb -> http.postLogin(userName, password, cb));
        assertEquals(200, login.getCode());
        SPHttp.getInstance().setAppUserName(userName);
        SPHttp.getInstance().setAppUserPwd(password);
        SPHttp.getInstance().setToken(login.getResult().getToken());
        SPHttp.getInstance().setAppUserId(Long.parseLong(login.getResult().getUserInfo().getId()));
        return login;
    }
}
