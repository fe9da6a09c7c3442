/*
 * Lists a device's user-uploaded material files in a three-column grid and sends the chosen file
 * back to the device as the active material. The material lists arrive through the shared
 * DeviceInfoViewModel and are ignored unless they belong to the currently selected device. The
 * MATERIAL_INFO intent extra selects which list is shown: lyrics backgrounds, background videos or
 * picture-in-picture files. That choice also sets the material type code and the title text. A tap
 * opens a confirmation dialog, and accepting it publishes an MQTT material message through the
 * same view model.
 */
package com.renbezo.customize.easysmartscreen.activity.material;

import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.renbezo.customize.easysmartscreen.MyApplication;
import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.activity.adapter.MaterialManageAdapter;
import com.renbezo.customize.easysmartscreen.activity.adapter.OnAdapterItemClickListener;
import com.renbezo.customize.easysmartscreen.base.AppBaseBindingActivity;
import com.renbezo.customize.easysmartscreen.databinding.ActivityMaterialManageBinding;
import com.renbezo.customize.easysmartscreen.dialog.HintDataDialogFragment;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.SendMqttMaterialBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.SendMqttMaterialMessageBean;
import com.renbezo.customize.easysmartscreen.utils.SP;
import com.renbezo.selravo.easysmartscreen.httplib.utils.SPHttp;

public class MaterialManageActivity extends AppBaseBindingActivity<ActivityMaterialManageBinding> {
    private MaterialManageAdapter materialManageAdapter;

    /**
     * Holds the type code sent with the choice ("3" for lyrics backgrounds, "7" for background
     * videos, "5" for picture-in-picture). It is set only inside the observer branches.
     */
    private String materialType ;

    /**
     * The localised name of the shown category. It is used both as the screen title and as the
     * suffix of the confirmation text.
     */
    private String tip ;
    @Override
    protected ActivityMaterialManageBinding getViewBinding() {
        return ActivityMaterialManageBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        mR.rv.setLayoutManager(new GridLayoutManager(this, 3));
        // Runs on every emission of the shared material list for as long as this activity is
        // started, so it can fill the grid more than once.
        MyApplication.getInstance().getDeviceInfoViewModel().getMqttMaterialManageBeanMutableLiveData().observe(this, mqttMaterialManageBean -> {
            if (null == mqttMaterialManageBean) {
                return;
            }
            // Only handle material lists for the currently selected device
            if (mqttMaterialManageBean.getDeviceId() != SP.getInstance().getSelectDeviceId()) {
                return;
            }
            // The adapter is created lazily on the first matching message and reused afterwards,
            // so the click listener is bound only once.
            if (null == materialManageAdapter) {
                materialManageAdapter = new MaterialManageAdapter(new OnAdapterItemClickListener<String>() {
                    @Override
                    public void onItemClick(int position, String data) {
                        sendMaterialLibsItemBean(data);

                    }
                });
                mR.rv.setAdapter(materialManageAdapter);
            }
            // The adapter is already attached at this point even if this check returns, but no
            // items are added to it.
            if (null == getIntent() || null == mR.getRoot()) {
                return;
            }
            // An unknown or missing extra matches no branch below, which leaves the grid without
            // items and keeps materialType and tip unset.
            String materialInfo = getIntent().getStringExtra("MATERIAL_INFO");

            if ("MANAGE_LYRICS".equals(materialInfo)) {
                materialType = "3";
                tip = getString(R.string.material_type_lyrics_background);
                if (mqttMaterialManageBean.getUserLyricsBgFiles() != null && !mqttMaterialManageBean.getUserLyricsBgFiles().isEmpty()) {
                    // The no-data image is only ever hidden here and never made visible again, so
                    // a later empty list keeps it hidden.
                    mR.ivNoData.setVisibility(View.GONE);
                }
                materialManageAdapter.addList(mqttMaterialManageBean.getUserLyricsBgFiles());
                mTvTopTitle.setText(tip);
            } else if ("MANAGE_BG".equals(materialInfo)) {
                if (mqttMaterialManageBean.getUserBgFiles() != null && !mqttMaterialManageBean.getUserBgFiles().isEmpty()) {
                    mR.ivNoData.setVisibility(View.GONE);
                }
                tip = getString(R.string.lyricsbox_background_video);
                materialType = "7";
                materialManageAdapter.addList(mqttMaterialManageBean.getUserBgFiles());
                mTvTopTitle.setText(tip);
            } else if ("MANAGE_PIP".equals(materialInfo)) {
                if (mqttMaterialManageBean.getUserPipFiles() != null && !mqttMaterialManageBean.getUserPipFiles().isEmpty()) {
                    mR.ivNoData.setVisibility(View.GONE);
                }
                materialType = "5";
                tip = getString(R.string.picture_in_picture);
                materialManageAdapter.addList(mqttMaterialManageBean.getUserPipFiles());
                mTvTopTitle.setText(tip);
            }
        });
    }

    @Override
    protected void myFinish() {
        super.myFinish();
    }

    private void sendMaterialLibsItemBean(String data) {
        // The dialog text is the confirm format string with the category name appended. The
        // message is sent only from the success callback.
        HintDataDialogFragment.newInstance()
                .setTitle(getString(R.string.tips_title), 0)
                .setContent(getString(R.string.confirm_use_material_format) + tip, true)
                .setOnDialogListener(new HintDataDialogFragment.onDialogListener() {
                    @Override
                    public void onSucceedListener(View view) {
                        sendMaterialLibs(data);
                    }
                })
                .show(getSupportFragmentManager());
    }

    private void sendMaterialLibs(String data) {
        // Without the shared device view model, confirming the dialog does nothing.
        if (null != MyApplication.getInstance().getDeviceInfoViewModel()) {
            SendMqttMaterialBean sendMqttMaterialBean = new SendMqttMaterialBean();
            // Appending an empty string yields the code as text; for example, a materialType of
            // "7" is sent as the material id "7".
            sendMqttMaterialBean.setMaterialId(materialType + "");
            sendMqttMaterialBean.setMaterialUrl(data);
            sendMqttMaterialBean.setOrigin("userUpload");
            // The user id is read from the HTTP-side preferences and passed as a string to the
            // message wrapper.
            long appUserId = SPHttp.getInstance().getAppUserId();
            SendMqttMaterialMessageBean sendMqttMaterialMessageBean = new SendMqttMaterialMessageBean(String.valueOf(appUserId), sendMqttMaterialBean);
            MyApplication.getInstance().getDeviceInfoViewModel().sendPublicMaterial(sendMqttMaterialMessageBean);

        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void uiHandlerMessage(Message message) {

    }
}
