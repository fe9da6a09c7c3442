/*
 * Runs AppHttpUtils and OssUploadFilesUtils against a live backend at HttpConfig.HOST. Each call
 * is waited for through BackendTestSupport.await, which idles the main looper and returns the bean
 * given to onSuccess, or null after onFail. setUp makes sure the server answers, initialises
 * SPHttp on the Robolectric application and makes a fresh AppHttpUtils. Tests that need a session
 * register a new unique user and log in. That step also stores the name, token and user id in
 * SPHttp, so later calls such as deleteAccount take the id from there.
 */
package com.renbezo.selravo.easysmartscreen.httplib;

import static com.renbezo.selravo.easysmartscreen.httplib.BackendTestSupport.await;
import static com.renbezo.selravo.easysmartscreen.httplib.BackendTestSupport.newUserName;
import static com.renbezo.selravo.easysmartscreen.httplib.BackendTestSupport.registerAndLogIn;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.renbezo.selravo.easysmartscreen.httplib.bean.HttpDeleteAccountBean;
import com.renbezo.selravo.easysmartscreen.httplib.bean.HttpDeviceInfoBean;
import com.renbezo.selravo.easysmartscreen.httplib.bean.HttpDeviceListBean;
import com.renbezo.selravo.easysmartscreen.httplib.bean.HttpEditDeviceBean;
import com.renbezo.selravo.easysmartscreen.httplib.bean.HttpLoginBean;
import com.renbezo.selravo.easysmartscreen.httplib.bean.HttpLyricsBean;
import com.renbezo.selravo.easysmartscreen.httplib.bean.HttpMaterialInfoBean;
import com.renbezo.selravo.easysmartscreen.httplib.bean.HttpMaterialListBean;
import com.renbezo.selravo.easysmartscreen.httplib.bean.HttpRegisterBean;
import com.renbezo.selravo.easysmartscreen.httplib.bean.UserLyricsList;
import com.renbezo.selravo.easysmartscreen.httplib.config.HttpConfig;
import com.renbezo.selravo.easysmartscreen.httplib.oss.OssUploadFilesUtils;
import com.renbezo.selravo.easysmartscreen.httplib.utils.SPHttp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.ResponseBody;

/**
 * AppHttpUtils and OssUploadFilesUtils against the running backend stand-in (stubs/backend).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppHttpUtilsTest {

    private Application app;
    private AppHttpUtils http;

    @Before
    public void setUp() throws Exception {
        // Must run first: every test talks to the server over the network, and the start script
        // runs here only when nothing answers on the configured host and port.
        BackendTestSupport.ensureBackend();
        app = RuntimeEnvironment.getApplication();
        // SPHttp.init has to come before any SPHttp.getInstance() call made by registerAndLogIn or
        // the tests.
        SPHttp.init(app);
        http = new AppHttpUtils();
    }

    @Test
    public void registerAndLogInGiveTokenAndUserId_wrongPasswordAndDeletedAccountFail() {
        String user = newUserName();
        HttpLoginBean login = registerAndLogIn(user, "secret1");
        assertFalse(login.getResult().getToken().isEmpty());
        assertEquals(user, login.getResult().getUserInfo().getUsername());
        // The user id arrives as a string and must parse to a positive long, the form setAppUserId
        // stores.
        assertTrue(Long.parseLong(login.getResult().getUserInfo().getId()) > 0);

        // The app's login button registers first and reads code 0 as "exists": go on to log in.
        HttpRegisterBean again = await(cb -> http.postRegister(user, "secret1", cb));
        assertEquals(0, again.getCode());

        HttpLoginBean wrong = await(cb -> http.postLogin(user, "wrong", cb));
        // A wrong password comes back through onSuccess with code 500, a message and no result. If
        // it went to onFail, await would return null and getCode would throw.
        assertEquals(500, wrong.getCode());
        assertEquals("用户名或密码错误", wrong.getMessage());
        assertNull(wrong.getResult());

        // The id registerAndLogIn stored. Deleting the account by it must make the same
        // credentials fail afterwards with 500.
        long userId = SPHttp.getInstance().getAppUserId();
        HttpDeleteAccountBean deleted = await(cb -> http.deleteAccount(userId, cb));
        assertEquals(200, deleted.getCode());
        HttpLoginBean afterDelete = await(cb -> http.postLogin(user, "secret1", cb));
        assertEquals(500, afterDelete.getCode());
    }

    @Test
    public void deviceFoundBySerialBindsShowsInListIsRenamedAndUnbinds() {
        String user = newUserName();
        registerAndLogIn(user, "pw");
        Map<String, Object> qr = new HashMap<>();
        // The map overload of getDeviceList looks a device up by serial and type, while the String
        // overload lists one user's devices.
        qr.put("sn", "ESS2024A0002");
        qr.put("deviceType", "LYRICS");
        HttpDeviceListBean byQr = await(cb -> http.getDeviceList(qr, cb));
        HttpDeviceInfoBean found = byQr.getResult().getRecords().get(0);
        // The seeded device is expected unbound at the start, shown by an empty username. The
        // unbind at the end restores that state for the next run.
        assertEquals("", found.getUsername());
        long id = found.getId();

        HttpEditDeviceBean bound = await(cb -> http.bindDevice(user, id, cb));
        assertEquals(200, bound.getCode());
        // ids lists the user's device ids. Right after binding it holds exactly this one.
        assertEquals(List.of(id), ids(user));

        HttpEditDeviceBean renamed = await(cb -> http.updateDeviceName(id, "Living room", cb));
        assertEquals(200, renamed.getCode());
        HttpDeviceListBean list = await(cb -> http.getDeviceList(user, cb));
        assertEquals("Living room", list.getResult().getRecords().get(0).getDeviceName());

        HttpEditDeviceBean unbound = await(cb -> http.unbindDevice(id, cb));
        assertEquals(200, unbound.getCode());
        assertTrue(ids(user).isEmpty());
        // After unbinding, the serial lookup must again show no owner.
        HttpDeviceListBean free = await(cb -> http.getDeviceList(qr, cb));
        assertEquals("", free.getResult().getRecords().get(0).getUsername());
    }

    @Test
    public void materialListIsFilteredByCategoryAndDirection() {
        // Category, direction and an empty third argument. Every record must match both filters
        // and have a non-empty getFileMd5.
        HttpMaterialListBean list = await(cb -> http.getMaterialList("背景", "纵向", "", cb));
        List<HttpMaterialInfoBean> records = list.getResult().getRecords();
        assertFalse(records.isEmpty());
        for (HttpMaterialInfoBean m : records) {
            assertEquals("背景", m.getSubjectType());
            assertEquals("纵向", m.getDirection());
            assertFalse(m.getFileMd5().isEmpty());
            // await gives null only when onFail was called, so assertNotNull checks that each file
            // location downloads.
            Object file = await(cb -> http.downloadFile(m.getFileLocation(), cb));
            assertNotNull(file);
        }
    }

    @Test
    public void lyricsSearchFindsByKeyword() {
        // Search by device serial and a lower-case keyword. Exactly one song is expected, and its
        // title differs from the keyword in case.
        HttpLyricsBean answer = await(cb -> http.getLyricsList("ESS2024A0001", "night train", cb));
        List<UserLyricsList> found = answer.getData().getLyricsList();
        assertEquals(1, found.size());
        assertEquals("Night Train", found.get(0).getTitle());
        assertTrue(found.get(0).getLyrics().contains("rain"));
    }

    @Test
    public void ossUploadCanBeDownloaded_missingObjectFails() throws Exception {
        File local = new File(app.getCacheDir(), "upload.jpg");
        byte[] content = "picture bytes for the screen".getBytes(StandardCharsets.UTF_8);
        Files.write(local.toPath(), content);
        OssUploadFilesUtils oss = new OssUploadFilesUtils();
        // The object key built from the two ids and the extension serves for both the upload and,
        // after HttpConfig.OSS_URL, the download.
        String path = oss.getOssImagePath(5001, "10001", "jpg");

        // The OSS listener is not a response listener, so await cannot be used. Completion is
        // tracked with atomics and waited for with waitUntil, which idles the main looper between
        // checks.
        AtomicBoolean done = new AtomicBoolean();
        AtomicBoolean ok = new AtomicBoolean();
        AtomicLong total = new AtomicLong();
        oss.upAvatarOss(app, path, local.getPath(), new OssUploadFilesUtils.OnOssListener() {
            @Override
            public void onSuccess(PutObjectRequest request) {
                ok.set(true);
                done.set(true);
            }

            @Override
            public void onUploading(long currentSize, long totalSize) {
                // Keeps the last reported total, which must equal the file length: the text is 28
                // ASCII characters, so 28 bytes in UTF-8.
                total.set(totalSize);
            }

            @Override
            public void onFailed(PutObjectRequest request) {
                // Failure only ends the wait. ok stays false, so the assertion below fails instead
                // of the test hanging.
                done.set(true);
            }
        });
        BackendTestSupport.waitUntil(done::get);
        assertTrue(ok.get());
        assertEquals(content.length, total.get());

        ResponseBody body = await(cb -> http.downloadFile(HttpConfig.OSS_URL + path, cb));
        // The download of the same key must give back exactly the bytes written.
        assertArrayEquals(content, body.bytes());
        // A key with an added suffix was never uploaded, so the download is expected to end in
        // onFail, which await turns into null.
        Object missing = await(cb -> http.downloadFile(HttpConfig.OSS_URL + path + ".missing", cb));
        assertNull(missing);
    }

    /**
     * Collects the ids of the user's devices, in the order the server lists them, from the String
     * form of getDeviceList.
     */
    private List<Long> ids(String user) {
        List<Long> ids = new ArrayList<>();
        HttpDeviceListBean list = await(cb -> http.getDeviceList(user, cb));
        for (HttpDeviceInfoBean d : list.getResult().getRecords()) {
            ids.add(d.getId());
        }
        return ids;
    }
}
