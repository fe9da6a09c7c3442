/*
 * Drives the app from its launcher intent through AppHost, which launches activities, advances
 * time (run, runUntil), reads what is on screen and taps visible texts. Each test starts from
 * emptied preference stores and ends by clearing the MQTT manager. The first test follows a fresh
 * install through the agreement dialog to login. The second registers an account on the backend,
 * plants the saved credentials and expects an automatic login into the main screen with its tabs.
 * The third checks how LoginModel reports a device list the backend refuses.
 */
package com.renbezo.customize.easysmartscreen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.renbezo.customize.easysmartscreen.AppHost;
import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.activity.device.DeviceFragmentNew;
import com.renbezo.customize.easysmartscreen.activity.home.HomeFragmentNew;
import com.renbezo.customize.easysmartscreen.activity.login.LoginActivity;
import com.renbezo.customize.easysmartscreen.activity.login.model.LoginModel;
import com.renbezo.customize.easysmartscreen.activity.me.MeFragment;
import com.renbezo.customize.easysmartscreen.utils.SP;
import com.renbezo.selravo.easysmartscreen.httplib.AppHttpUtils;
import com.renbezo.selravo.easysmartscreen.httplib.BackendTestSupport;
import com.renbezo.selravo.easysmartscreen.httplib.bean.HttpRegisterBean;
import com.renbezo.selravo.easysmartscreen.httplib.listener.OnResponseListenerBase;
import com.renbezo.selravo.easysmartscreen.httplib.utils.SPHttp;
import com.selravo.greendaolib.bean.DeviceInfo;
import com.selravo.stefomqttlib.mqtt.MqttManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The app's start from the manifest's launcher (GuideActivity), as AppHost runs it: the first
 * launch asks for the agreement, a later one logs the saved account in (backend stand-in and broker
 * running).
 */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    /**
     * Robolectric's application for this test; the host wraps it.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppHost host = new AppHost(app);

    @Before
    public void freshInstall() {
        // The stores are the app's singletons, which outlive one test's application.
        SP.getInstance().clearAll();
        // Clearing both stores removes FIRST_APP, the saved account and the token, so
        // get("FIRST_APP", true) falls back to true and the launch counts as a first one.
        SPHttp.getInstance().clear();
    }

    @After
    public void closeMqtt() {
        // As the app does when it exits (MainActivityNew.myFinish).
        MqttManager.getInstance().clear();
    }

    @Test
    public void firstLaunchShowsTheAgreementAndAgreeingStoresItAndOpensLogin() {
        host.launch(host.launcherIntent());
        // Gives the launched activity 200 ms to post its agreement dialog before the checks.
        host.run(200);

        assertTrue(host.topActivity() instanceof GuideActivity);
        assertEquals(Collections.singletonList("HintDataDialogFragment"), host.dialogs());
        assertTrue(host.visibleTexts().contains(app.getString(R.string.login_agreement)
                + app.getString(R.string.service_agreement) + app.getString(R.string.and_txt)
                + app.getString(R.string.privacy_policy)));

        assertTrue(host.tap(app.getString(R.string.agree)));
        // Reads false only if tapping agree stored it; an unset key would still give the default
        // true.
        assertFalse((boolean) SP.getInstance().get("FIRST_APP", true));
        // Login opens asynchronously, so the check waits up to 5 s instead of asserting at once.
        assertTrue(host.runUntil(() -> host.topActivity() instanceof LoginActivity, 5000));
    }

    @Test
    public void laterLaunchWithASavedAccountLogsInAndOpensMainWithItsThreeTabs() {
        String user = "guide-test@example.com";
        String pwd = "guide-pwd";
        AtomicReference<HttpRegisterBean> registered = new AtomicReference<>();
        // Registers through the app's HTTP client so the backend knows the account the launch will
        // log in with; only onSuccess sets the reference, so a failed registration leaves it null
        // and the wait below fails.
        new AppHttpUtils().postRegister(user, pwd, new OnResponseListenerBase<HttpRegisterBean>() {
            @Override
            public void onSuccess(HttpRegisterBean data) {
                registered.set(data);
            }
        });
        assertTrue(host.runUntil(() -> registered.get() != null, 10000));
        // What an earlier run left: the agreement accepted and the account saved.
        SP.getInstance().set("FIRST_APP", false);
        SPHttp.getInstance().setAppUserName(user);
        SPHttp.getInstance().setAppUserPwd(pwd);
        SPHttp.getInstance().setAppUserId(1);
        host.bindMqttService();

        host.launch(host.launcherIntent());

        assertTrue(host.runUntil(() -> host.topActivity() instanceof MainActivityNew, 15000));
        // A non-empty token shows the automatic login reached the backend and its answer was
        // stored.
        assertFalse(SPHttp.getInstance().getToken().isEmpty());
        MainActivityNew main = (MainActivityNew) host.topActivity();
        // The first tab is selected 100 ms after the screen opens.
        host.run(500);
        BottomNavigationView tabs = main.findViewById(R.id.bottomNavigationView);
        assertEquals(3, tabs.getMenu().size());
        // Each tab shows its own fragment, the other two hidden.
        String[][] tabFragments = {
                {app.getString(R.string.home), MainActivityNew.main},
                {app.getString(R.string.device), MainActivityNew.device},
                {app.getString(R.string.me), MainActivityNew.me}};
        Class<?>[] classes = {HomeFragmentNew.class, DeviceFragmentNew.class, MeFragment.class};
        // For each tapped tab i, all three tags are looked up: each must still hold its own class,
        // and only the one with j == i is visible; tapping Device leaves Home and Me hidden.
        for (int i = 0; i < 3; i++) {
            assertTrue(host.tap(tabFragments[i][0]));
            host.run(100);
            for (int j = 0; j < 3; j++) {
                Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(tabFragments[j][1]);
                assertTrue(classes[j].isInstance(fragment));
                assertEquals(i == j, fragment.isVisible());
            }
        }
    }

    /** The login's device list, refused for a stale token (an error code, no result), reaches the login as one null. */
    @Test
    public void deviceListRefusedForAStaleTokenReachesTheLoginAsOneNull() throws Exception {
        BackendTestSupport.ensureBackend();
        String user = BackendTestSupport.newUserName();
        BackendTestSupport.registerAndLogIn(user, "guide-pwd");
        // Overwrites the valid token registerAndLogIn stored, so the backend refuses the device
        // list call.
        SPHttp.getInstance().setToken("stale-token");
        LoginModel login = new LoginModel();
        List<List<DeviceInfo>> posted = new ArrayList<>();
        // observeForever needs no lifecycle owner and records every value the LiveData posts.
        login.getDeviceInfoListLiveData().observeForever(posted::add);

        login.getDeviceList(user);
        assertTrue(host.runUntil(() -> !posted.isEmpty(), 10000));
        // A singleton null demands exactly one post, and that post being null; an empty list or a
        // second post fails.
        assertEquals(Collections.singletonList(null), posted);
    }
}
