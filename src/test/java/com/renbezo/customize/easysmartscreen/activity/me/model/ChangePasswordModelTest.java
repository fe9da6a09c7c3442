/*
 * Registers a fresh user, then calls ChangePasswordModel.changePassword twice. The first call,
 * with a wrong old password, must post the old-password error after one main looper idle. The
 * second, with the right one, is waited on until it posts success. Finally the saved password must
 * be the new one, and the server must refuse the old password and accept the new.
 */
package com.renbezo.customize.easysmartscreen.activity.me.model;

import static com.renbezo.selravo.easysmartscreen.httplib.BackendTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.renbezo.selravo.easysmartscreen.httplib.AppHttpUtils;
import com.renbezo.selravo.easysmartscreen.httplib.BackendTestSupport;
import com.renbezo.selravo.easysmartscreen.httplib.bean.HttpLoginBean;
import com.renbezo.selravo.easysmartscreen.httplib.utils.SPHttp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Change password (Me → change password) through ChangePasswordModel against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChangePasswordModelTest {

    @Test
    public void changedPasswordLogsInAndIsSaved_wrongOldPasswordStaysLocal() throws Exception {
        BackendTestSupport.ensureBackend();
        // The test runs with a plain Application, so SPHttp is initialised here before the login
        // below saves to it.
        SPHttp.init(RuntimeEnvironment.getApplication());
        // A new user name per run keeps this from colliding with an account left by an earlier
        // run.
        String user = BackendTestSupport.newUserName();
        BackendTestSupport.registerAndLogIn(user, "old-pw");
        ChangePasswordModel model = new ChangePasswordModel();

        model.changePassword(user, "not-mine", "new-pw", "new-pw");
        // Only the main looper is drained before the check, so the test expects this error without
        // waiting on the server.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(ChangePasswordModel.CHANGE_PASSWORD_OLD_ERR), model.getChangePasswordLiveData().getValue());

        model.changePassword(user, "old-pw", "new-pw", "new-pw");
        // Success needs a server round trip, so this polls until the live data holds the success
        // code.
        BackendTestSupport.waitUntil(() -> Integer.valueOf(ChangePasswordModel.CHANGE_PASSWORD_SUCCESS)
                .equals(model.getChangePasswordLiveData().getValue()));
        assertEquals("new-pw", SPHttp.getInstance().getAppUserPwd());
        AppHttpUtils http = new AppHttpUtils();
        HttpLoginBean oldLogin = await(cb -> http.postLogin(user, "old-pw", cb));
        // The old password must now be refused with 500.
        assertEquals(500, oldLogin.getCode());
        HttpLoginBean newLogin = await(cb -> http.postLogin(user, "new-pw", cb));
        assertEquals(200, newLogin.getCode());
    }
}
