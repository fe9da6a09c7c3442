/*
 * Runs WXEntryActivity under Robolectric with a WeChat auth response delivered the way WeChat
 * delivers it, and checks which callback reaches the PlatformActionListener registered on
 * ThirdLoginShare. setUp gives ThirdSDK the app id and secret and installs a listener that records
 * each callback in the events buffer. Each test then calls answer, which sends the response
 * through MMessageActV2, starts the activity the resulting intent reaches, and polls the main
 * looper until an event arrives or ten seconds pass. The success test works out the expected open
 * id by making the same code exchange itself against ThirdConfig.WX_API_BASE_URL.
 */
package com.selravo.thirdlib.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.google.gson.JsonParser;
import com.selravo.thirdlib.ThirdLoginShare;
import com.selravo.thirdlib.ThirdSDK;
import com.selravo.thirdlib.config.ThirdConfig;
import com.selravo.thirdlib.listener.PlatformActionListener;
import com.selravo.thirdlib.utils.ThirdBean;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * WeChat login (JOBS 2.4) from WeChat's answer on: the token exchange runs against the backend
 * stand-in (stubs/backend), which must be running.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WXEntryActivityTest {

    /**
     * These values go both to initWx and into the exchange URL the success test reads, so the
     * test's own request and the activity's request name the same app.
     */
    private static final String APP_ID = "wx-test-app";
    private static final String SECRET = "wx-test-secret";

    private Application app;
    /**
     * JUnit 4 creates a new instance of the class for each test method, so this buffer starts
     * empty in every test; answer stops polling as soon as it holds any text.
     */
    private final StringBuilder events = new StringBuilder();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // As GuideActivity and LoginModel.loginAccountThirdWx do before WeChat answers.
        ThirdSDK.init(app);
        ThirdSDK.getInstance().initWx(APP_ID, SECRET);
        // Each callback records its kind and value as "kind:value", which is the exact string the
        // tests compare against.
        ThirdLoginShare.getInstance().setListener(new PlatformActionListener<ThirdBean>() {
            @Override
            public void onComplete(ThirdBean result) {
                events.append("complete:").append(result.getOpenId());
            }

            @Override
            public void onError(int code) {
                events.append("error:").append(code);
            }

            @Override
            public void onCancel(int code) {
                events.append("cancel:").append(code);
            }
        });
    }

    @Test
    public void authCode_reachesListenerWithOpenIdOfStandIn() throws Exception {
        // BackendServer derives the open id from the app id and the code alone, so this read
        // yields the same open id the activity receives for code-4711, and the test need not
        // hardcode it.
        String expected = JsonParser.parseString(read(ThirdConfig.WX_API_BASE_URL + "/sns/oauth2/access_token?appid="
                + APP_ID + "&secret=" + SECRET + "&code=code-4711&grant_type=authorization_code"))
                .getAsJsonObject().get("openid").getAsString();

        // ERR_OK together with a code is the case that makes the activity go on to the token
        // exchange.
        ActivityController<WXEntryActivity> entry = answer(BaseResp.ErrCode.ERR_OK, "code-4711");

        assertEquals("complete:" + expected, events.toString());
        assertTrue(entry.get().isFinishing());
    }

    @Test
    public void errorAnswerOfTokenExchange_reachesListenerAsLoginError() throws Exception {
        // The stand-in answers {errcode, errmsg} for an empty code, as WeChat does.
        ActivityController<WXEntryActivity> entry = answer(BaseResp.ErrCode.ERR_OK, "");

        // The listener gets 1 rather than the errcode from the exchange answer, so the assertion
        // also checks that the server's code is not passed through.
        assertEquals("error:1", events.toString());
        assertTrue(entry.get().isFinishing());
    }

    @Test
    public void userCancel_reachesListenerAsLoginCancel() throws Exception {
        // A cancelled answer carries no code, so null is sent here.
        ActivityController<WXEntryActivity> entry = answer(BaseResp.ErrCode.ERR_USER_CANCEL, null);

        assertEquals("cancel:1", events.toString());
        assertTrue(entry.get().isFinishing());
    }

    /**
     * Sends WeChat's auth answer the way WeChat does (through the SDK's message channel, to the
     * app's wxapi.WXEntryActivity), starts the activity it reaches and waits for the listener.
     */
    private ActivityController<WXEntryActivity> answer(int errCode, String code) throws Exception {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "wx_login";
        Bundle bundle = new Bundle();
        // toBundle writes the response fields under the SDK's own keys, which lets the receiving
        // activity rebuild them as a response.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        // The content names the app id that the answer belongs to.
        args.content = "weixin://sendresp?appid=" + APP_ID;
        args.bundle = bundle;
        // Robolectric does not start the target activity itself; it records the intent, which the
        // next line takes back.
        assertTrue(MMessageActV2.send(app, args));
        Intent sent = shadowOf(app).getNextStartedActivity();
        // The manifest joins the SDK's fixed address to the library's activity.
        assertEquals(WXEntryActivity.class.getName(),
                app.getPackageManager().getActivityInfo(sent.getComponent(), 0).targetActivity);

        // setup runs create, start and resume, so the activity handles the sent intent before
        // polling starts.
        ActivityController<WXEntryActivity> entry = Robolectric.buildActivity(WXEntryActivity.class, sent).setup();
        // The ten-second cap means a missing callback ends the loop with events still empty, and
        // the assertion then fails instead of hanging.
        long end = System.currentTimeMillis() + 10000;
        while (events.length() == 0 && System.currentTimeMillis() < end) {
            // idle runs the tasks queued on the main thread, such as a callback posted from the
            // exchange's thread; the sleep gives that thread time to progress between passes.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return entry;
    }

    private static String read(String url) throws Exception {
        // openStream performs a GET, and the whole body is decoded as UTF-8 for Gson to parse.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
