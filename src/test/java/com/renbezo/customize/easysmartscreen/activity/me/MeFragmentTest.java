/*
 * Signs in through SignedInMain, opens the main screen and switches to the Me tab, then drives the
 * logout and delete-account dialogs. Logout must reach the login screen, reset the saved user id
 * to 0 and empty MqttManager's device map. Deletion must reach the login screen, make the old
 * credentials fail and blank the saved user name. With a device bound, deletion only shows the
 * unbind prompt and the account still logs in.
 */
package com.renbezo.customize.easysmartscreen.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.activity.SignedInMain;
import com.renbezo.customize.easysmartscreen.activity.login.LoginActivity;
import com.renbezo.selravo.easysmartscreen.httplib.AppHttpUtils;
import com.renbezo.selravo.easysmartscreen.httplib.BackendTestSupport;
import com.renbezo.selravo.easysmartscreen.httplib.bean.HttpLoginBean;
import com.renbezo.selravo.easysmartscreen.httplib.utils.SPHttp;
import com.selravo.stefomqttlib.mqtt.MqttManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The Me tab's account jobs against the backend stand-in: logging out, and deleting the account,
 * which needs the account's devices unbound first.
 */
@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {

    /**
     * Provides the host, application and signed-in user name; release() after each test undoes
     * what signIn set up.
     */
    private final SignedInMain main = new SignedInMain(RuntimeEnvironment.getApplication());

    @After
    public void release() throws Exception {
        main.release();
    }

    private void openMeTab(boolean withDevice) throws Exception {
        main.signIn(withDevice);
        main.openMain(withDevice);
        // The tab is found by its visible label, so this depends on the R.string.me text.
        assertTrue(main.host.tap(main.app.getString(R.string.me)));
        main.host.run(100);
    }

    @Test
    public void logOutConfirmedForgetsTheAccountAndOpensLogin() throws Exception {
        openMeTab(false);
        assertTrue(main.host.tap("@id/miv_me_out_login"));
        main.host.run(200);
        // Confirms in the dialog; without it nothing is logged out.
        assertTrue(main.host.tap("@id/tv_dialog_fragment_ok"));

        assertTrue(main.host.runUntil(() -> main.host.topActivity() instanceof LoginActivity, 5000));
        // 0 is the value read back once the saved user id is cleared.
        assertEquals(0, SPHttp.getInstance().getAppUserId());
        assertTrue(MqttManager.getInstance().getMqttDeviceMap().isEmpty());
    }

    @Test
    public void deleteAccountConfirmedRemovesItAtTheBackendAndOpensLogin() throws Exception {
        openMeTab(false);
        String user = main.user;
        assertTrue(main.host.tap("@id/miv_me_log_out"));
        main.host.run(200);
        assertTrue(main.host.tap("@id/tv_dialog_fragment_ok"));

        assertTrue(main.host.runUntil(() -> main.host.topActivity() instanceof LoginActivity, 10000));
        // Logging in again checks the server side. The password has to be the one the signed-in
        // account was registered with, so a refused login means the account is gone.
        HttpLoginBean login = BackendTestSupport.await(cb -> new AppHttpUtils().postLogin(user, "a-pwd", cb));
        // Passes on a null answer as well as on any code other than 200.
        assertFalse(login != null && login.getCode() == 200);
        assertEquals("", SPHttp.getInstance().getAppUserName());
    }

    @Test
    public void deleteAccountWithABoundDeviceOnlyAsksToUnbindFirst() throws Exception {
        openMeTab(true);
        assertTrue(main.host.tap("@id/miv_me_log_out"));
        main.host.run(300);

        // The prompt is checked both by dialog class name and by its unbind text, so either a
        // different dialog or a different message fails.
        assertTrue(main.host.dialogs().contains("ToastDialogFragment"));
        assertTrue(main.host.visibleTexts().contains(main.app.getString(R.string.first_unbind_device)));
        // A 200 login shows the account was not deleted.
        HttpLoginBean login = BackendTestSupport.await(cb -> new AppHttpUtils().postLogin(main.user, "a-pwd", cb));
        assertEquals(200, login.getCode());
    }
}
