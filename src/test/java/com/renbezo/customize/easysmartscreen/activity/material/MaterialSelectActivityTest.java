/*
 * Runs the lyrics background upload through the real screens under Robolectric. It opens the
 * material select screen from the lyrics background page, grants permissions when asked, and puts
 * one resource PNG in the phone's gallery through PhoneMediaStore. It then walks the picker
 * through selection, completion and cropping, and confirms. The test checks three results: a slot
 * 3 command carrying an OSS address built from user and device id, the select screen closing, and
 * a .jpg upload appearing in the view model's report. A second test expects PictureSelectUtil to
 * give null for a media URI without a store row.
 */
package com.renbezo.customize.easysmartscreen.activity.material;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.google.android.material.tabs.TabLayout;
import com.renbezo.customize.easysmartscreen.MyApplication;
import com.renbezo.customize.easysmartscreen.PhoneMediaStore;
import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.activity.lyricsBackground.LyricsBackFragment;
import com.renbezo.customize.easysmartscreen.activity.lyricsBackground.LyricsBackgroundActivity;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttMaterialManageBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.SendMqttMaterialBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.SendMqttMaterialMessageBean;
import com.renbezo.customize.easysmartscreen.utils.PictureSelectUtil;
import com.renbezo.selravo.easysmartscreen.httplib.config.HttpConfig;
import com.renbezo.selravo.easysmartscreen.httplib.utils.SPHttp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Collections;

/**
 * Uploading a local picture as the lyrics background (job 2.19), from the lyrics background tab's
 * upload button: a picture from the phone's gallery, picked in PictureSelector and cropped (a JPEG);
 * OK uploads it to the backend stand-in's OSS, and once the file answers there it goes to device
 * 5006 as material 3, which lists it as an upload.
 */
@RunWith(RobolectricTestRunner.class)
public class MaterialSelectActivityTest {

    private final BoundDevice device = new BoundDevice();

    @Before
    public void setUp() throws Exception {
        device.open();
    }

    @After
    public void tearDown() throws Exception {
        // The device's lyrics background uploads cleared again.
        SendMqttMaterialBean bean = new SendMqttMaterialBean();
        // Slot 3 with an empty address clears the device's lyrics background uploads, so each run
        // starts from none. It runs before close() because it goes through the open view model.
        bean.setMaterialId("3");
        bean.setMaterialUrl("");
        device.vm.sendPublicMaterial(new SendMqttMaterialMessageBean(String.valueOf(SPHttp.getInstance().getAppUserId()), bean));
        device.close();
    }

    @Test
    public void pickedPictureIsUploadedAndSentToTheDevice() throws Exception {
        device.host.launch(new Intent(MyApplication.getInstance(), LyricsBackgroundActivity.class));
        device.host.run(300);
        ((TabLayout) device.host.topActivity().findViewById(R.id.tl)).getTabAt(1).view.performClick();
        device.host.run(500);
        device.page(LyricsBackFragment.class).findViewById(R.id.tv_upData).performClick();
        // A permission request may or may not be pending. Answering only when one is pending keeps
        // the test from failing when none was made.
        if (device.host.askedPermissions() != null) {
            assertTrue(device.host.answerPermissions(true));
        }
        assertTrue(device.host.runUntil(() -> device.host.topActivity() instanceof MaterialSelectActivity, 3000));
        // Kept so the check after cropping can tell that this same instance is back on top.
        MaterialSelectActivity select = (MaterialSelectActivity) device.host.topActivity();
        device.host.run(300);

        // The user's picture in the phone's gallery, picked in PictureSelector and cropped.
        PhoneMediaStore.install(Collections.singletonList(new File("src/main/res/drawable-xhdpi/label_no_data.png")));
        // Tapping the preview opens the picker. Each following step retries its tap until that
        // view or text shows, or its timeout ends.
        assertTrue(device.host.tap("@id/iv_material_show"));
        assertTrue(device.host.runUntil(() -> device.host.tap("@id/btnCheck"), 5000));
        assertTrue(device.host.runUntil(() -> device.host.tap("Completed"), 3000));
        assertTrue(device.host.runUntil(() -> device.host.tap("\u2713"), 5000));
        // Waiting on identity rather than type makes sure the picker and cropper have closed and
        // their result returned to this screen.
        assertTrue(device.host.runUntil(() -> device.host.topActivity() == select, 5000));
        device.host.run(300);

        // Confirming starts the upload; the command to the device follows once the file is at OSS.
        assertTrue(device.host.tap("@id/tv_material_ok"));

        // Only the prefix is matched because the file name after the device id is generated at
        // upload. For user id 42 the address must start with the OSS URL plus "material/image/42/"
        // and the device id plus "/".
        assertTrue(device.received("\"materialId\":\"3\"", "\"materialUrl\":\"" + HttpConfig.OSS_URL
                + "material/image/" + SPHttp.getInstance().getAppUserId() + "/" + BoundDevice.DEVICE_ID + "/"));
        // The select screen closes after sending, so anything but it on top passes.
        assertTrue(device.host.runUntil(() -> !(device.host.topActivity() instanceof MaterialSelectActivity), 3000));
        // The report is re-read on each pass because the view model's value can be replaced. The
        // .jpg suffix shows the cropped JPEG, not the PNG source, was uploaded.
        assertTrue(device.host.runUntil(() -> {
            MqttMaterialManageBean uploads = device.vm.getMqttMaterialManageBeanMutableLiveData().getValue();
            return uploads != null && uploads.getUserLyricsBgFiles().stream().anyMatch(u -> u.startsWith(HttpConfig.OSS_URL) && u.endsWith(".jpg"));
        }, 5000));
    }

    @Test
    public void mediaUriOfNoFileInTheStoreGivesNoPath() throws Exception {
        // An item the phone's media store has no row for gives no path.
        PhoneMediaStore.install(Collections.singletonList(new File("src/main/res/drawable-xhdpi/label_no_data.png")));
        // The store holds only the one PNG row, so id 999 is taken as matching nothing and the
        // helper must give null.
        assertNull(PictureSelectUtil.getFileFromMediaUri(MyApplication.getInstance(), Uri.parse("content://media/external/file/999")));
    }
}
