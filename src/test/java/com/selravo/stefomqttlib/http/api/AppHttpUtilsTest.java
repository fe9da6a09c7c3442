/*
 * Calls the MQTT library's AppHttpUtils.getMqttConfigInfo against the running backend. It checks
 * that the result list holds the display items in order, landscape first and portrait second.
 */
package com.selravo.stefomqttlib.http.api;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.renbezo.selravo.easysmartscreen.httplib.BackendTestSupport;
import com.selravo.stefomqttlib.http.bean.HttpConfMqttBean;
import com.selravo.stefomqttlib.mqtt.listener.OnResponseDownloadListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

/** Against the backend stand-in (stubs/backend/start.sh). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppHttpUtilsTest {

    @Test
    public void displaySettingsArriveAsDictionaryItems() throws Exception {
        BackendTestSupport.ensureBackend();
        AtomicReference<HttpConfMqttBean> answer = new AtomicReference<>();
        // answer is set only in onSuccess. If that never comes, waitUntil fails the test after 20
        // seconds.
        AppHttpUtils.getInstance().getMqttConfigInfo("token", new OnResponseDownloadListener<HttpConfMqttBean>() {
            @Override
            public void onSuccess(HttpConfMqttBean data) {
                answer.set(data);
            }
        });
        BackendTestSupport.waitUntil(() -> answer.get() != null);

        // The first two result items must carry the two display texts in this order.
        assertEquals(200, answer.get().getCode());
        assertEquals("DisplayLandscape", answer.get().getResult().get(0).getItemText());
        assertEquals("DisplayPortrait", answer.get().getResult().get(1).getItemText());
    }
}
