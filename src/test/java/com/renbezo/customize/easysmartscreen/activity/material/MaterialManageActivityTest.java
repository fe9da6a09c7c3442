/*
 * Drives the picture-in-picture upload list against a bound device under Robolectric. Setup
 * publishes an upload to material slot 5 and waits until the view model's material-manage data
 * lists it. The test opens the picture-in-picture tab and its manage screen, taps the single
 * listed file, confirms, and checks the command the device receives. Teardown publishes an empty
 * address to slot 5 before closing the device.
 */
package com.renbezo.customize.easysmartscreen.activity.material;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.renbezo.customize.easysmartscreen.MyApplication;
import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.activity.onlinePic.OnlinePicActivity;
import com.renbezo.customize.easysmartscreen.activity.onlinePic.PictoPicFragment;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.SendMqttMaterialBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.SendMqttMaterialMessageBean;
import com.renbezo.selravo.easysmartscreen.httplib.utils.SPHttp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Managing uploaded materials (job 2.20), from the picture-in-picture tab: the list is the device's
 * typeId 8 report, and a tapped file is sent again as material 5 from "userUpload".
 */
@RunWith(RobolectricTestRunner.class)
public class MaterialManageActivityTest {

    /**
     * The same address is sent in setup and expected in the resent command, so the final check
     * only passes if the two match.
     */
    private static final String URL = "http://127.0.0.1:18090/upload/public/b-pip.png";

    /**
     * Supplies the host, view model, captured commands and pages used below; setUp opens it and
     * tearDown closes it.
     */
    private final BoundDevice device = new BoundDevice();

    @Before
    public void setUp() throws Exception {
        device.open();
        // An earlier upload to the picture-in-picture slot.
        sendPip(URL);
        // Waits up to 8000 ms for the device's report to reach the view model. The null check
        // comes first because no value exists before the first report. Without this wait the
        // manage list opened later could still be empty.
        assertTrue(device.host.runUntil(() -> device.vm.getMqttMaterialManageBeanMutableLiveData().getValue() != null
                && device.vm.getMqttMaterialManageBeanMutableLiveData().getValue().getUserPipFiles().contains(URL), 8000));
    }

    @After
    public void tearDown() throws Exception {
        // An empty address clears slot 5 so later runs start without this upload. It goes out
        // before close() because it is sent through the still open view model.
        sendPip("");
        device.close();
    }

    /**
     * Builds a slot "5" material command and sends it through the view model under the user id
     * saved at login.
     */
    private void sendPip(String url) {
        SendMqttMaterialBean bean = new SendMqttMaterialBean();
        bean.setMaterialId("5");
        bean.setMaterialUrl(url);
        device.vm.sendPublicMaterial(new SendMqttMaterialMessageBean(String.valueOf(SPHttp.getInstance().getAppUserId()), bean));
    }

    @Test
    public void tappedUploadIsSentAgainAsAUserUpload() {
        device.host.launch(new Intent(MyApplication.getInstance(), OnlinePicActivity.class));
        device.host.run(300);
        ((TabLayout) device.host.topActivity().findViewById(R.id.tl)).getTabAt(1).view.performClick();
        device.host.run(300);
        // Drops commands captured so far, so the final check can only match what the manage screen
        // sends.
        device.commands.clear();
        // The pages either side stay laid out, so the button is taken from this tab's page.
        device.page(PictoPicFragment.class).findViewById(R.id.tv_material_manage).performClick();
        assertTrue(device.host.runUntil(() -> device.host.topActivity() instanceof MaterialManageActivity, 2000));

        RecyclerView list = device.host.topActivity().findViewById(R.id.rv);
        // Exactly one row is expected, the upload from setUp; a leftover second upload would fail
        // here.
        assertTrue(device.host.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1, 3000));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_icon).performClick();
        device.host.run(300);
        // Confirms the resend in the dialog by its OK text.
        assertTrue(device.host.tap(MyApplication.getInstance().getString(R.string.ok)));

        // All three fragments must occur in one received command: slot 5, the setup address, and
        // origin userUpload.
        assertTrue(device.received("\"materialId\":\"5\"", "\"materialUrl\":\"" + URL + "\"", "\"origin\":\"userUpload\""));
    }
}
