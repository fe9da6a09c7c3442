/*
 * Lists the music materials returned by the material list request and, after the user confirms,
 * publishes the chosen item to the device over MQTT. initData starts the request. On success each
 * record is turned into a MaterialLibsItemBean, the results are appended to the field list, and
 * the RecyclerView adapter is built over that list. Tapping an item opens a confirmation dialog,
 * and only its confirm callback builds the material message and sends it through the
 * application-wide DeviceInfoViewModel.
 */
package com.renbezo.customize.easysmartscreen.activity.whiteNosie;

import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renbezo.customize.easysmartscreen.MyApplication;
import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.activity.adapter.LocalMusicAdapter;
import com.renbezo.customize.easysmartscreen.activity.adapter.OnAdapterItemClickListener;
import com.renbezo.customize.easysmartscreen.activity.material.viewmodel.MaterialLibsItemBean;
import com.renbezo.customize.easysmartscreen.base.AppBaseBindingActivity;
import com.renbezo.customize.easysmartscreen.databinding.ActivityLocalMusicMaterialBinding;
import com.renbezo.customize.easysmartscreen.dialog.HintDataDialogFragment;
import com.renbezo.customize.easysmartscreen.mqtt.config.FunctionConfig;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.SendMqttMaterialBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.SendMqttMaterialMessageBean;
import com.renbezo.selravo.easysmartscreen.httplib.AppHttpUtils;
import com.renbezo.selravo.easysmartscreen.httplib.bean.HttpMaterialInfoBean;
import com.renbezo.selravo.easysmartscreen.httplib.bean.HttpMaterialListBean;
import com.renbezo.selravo.easysmartscreen.httplib.listener.OnResponseListenerBase;
import com.renbezo.selravo.easysmartscreen.httplib.utils.SPHttp;

import java.util.ArrayList;
import java.util.List;

public class LocalMusicActivity extends AppBaseBindingActivity<ActivityLocalMusicMaterialBinding> {

    /**
     * Backs the adapter directly; in this class items are only appended to this list, never
     * replaced.
     */
    private List<MaterialLibsItemBean> httpMaterialInfoBeans = new ArrayList<>();
    private LocalMusicAdapter localMusicAdapter;

    private AppHttpUtils mAppHttpUtils = new AppHttpUtils();

    @Override
    protected ActivityLocalMusicMaterialBinding getViewBinding() {
        return ActivityLocalMusicMaterialBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        getLocalMusic();
    }

    @Override
    protected void initView() {
        mTvTopTitle.setText(getText(R.string.lyricsbox_library_list));
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void uiHandlerMessage(Message msg) {

    }

    /**
     * Requests the music category with the other two filters left null; the field list is filled
     * only inside the success callback.
     */
    public void getLocalMusic(){
        mAppHttpUtils.getMaterialList(
                "音乐",
                null,
                null,new OnResponseListenerBase<HttpMaterialListBean>() {
                    @Override
                    public void onSuccess(HttpMaterialListBean data) {
                        // A local list of the same name shadows the field, so converted items are
                        // collected here first and copied into the field with one addAll.
                        List<MaterialLibsItemBean> httpMaterialInfoBeans = new ArrayList<>();
                        // A null result or an empty records list still falls through to addAll and
                        // initAdapter, giving an empty list on screen.
                        if (data.getResult() != null){
                            List<HttpMaterialInfoBean> records = data.getResult().getRecords();
                            if (records != null && !records.isEmpty()){
                                for (HttpMaterialInfoBean httpMaterialInfoBean : records) {
                                    MaterialLibsItemBean bean = new MaterialLibsItemBean();
                                    bean.setMaterialId(httpMaterialInfoBean.getId());
                                    // Every entry is tagged with material type 12, and
                                    // sendMusicMaterial sends this value as the material id.
                                    bean.setMaterialType(FunctionConfig.DeviceMaterialType.MATERIAL_TYPE_MUSIC);
                                    bean.setTypeStr(httpMaterialInfoBean.getSubjectType());
                                    bean.setDirection(httpMaterialInfoBean.getDirection());
                                    bean.setProportion(httpMaterialInfoBean.getScale());
                                    // The value later sent as the material URL is the file's MD5
                                    // when one is present, and the file location only when the MD5
                                    // is empty. The raw location stays available in
                                    // fileReadingLocation either way.
                                    bean.setFileLocation(httpMaterialInfoBean.getFileMd5().isEmpty() ? httpMaterialInfoBean.getFileLocation() : httpMaterialInfoBean.getFileMd5());
                                    bean.setFileReadingLocation(httpMaterialInfoBean.getFileLocation());
                                    bean.setFileName(httpMaterialInfoBean.getFileName());
                                    httpMaterialInfoBeans.add(bean);
                                }
                            }
                        }

                        LocalMusicActivity.this.httpMaterialInfoBeans.addAll(httpMaterialInfoBeans);
                        // Runs on every successful response, and each run sets a fresh layout
                        // manager and adapter over the accumulated field list.
                        initAdapter();
                    }

                    @Override
                    public void onFail(HttpMaterialListBean data) {

                    }
                });
    }

    private void initAdapter(){
        mR.rv.setLayoutManager(new LinearLayoutManager(LocalMusicActivity.this, RecyclerView.VERTICAL, false));
        // Clicks hand the tapped item to the confirmation dialog rather than sending it at once.
        localMusicAdapter = new LocalMusicAdapter(httpMaterialInfoBeans, new OnAdapterItemClickListener<MaterialLibsItemBean>() {
            @Override
            public void onItemClick(int position, MaterialLibsItemBean object) {
                sendMaterialLibsItemBean(object);
            }
        });
        mR.rv.setAdapter(localMusicAdapter);
    }


    /**
     * Builds the material message from the item's type and file location, then wraps it with the
     * stored app user id as a string. It hands the result to the application-wide
     * DeviceInfoViewModel for publishing.
     */
    private void sendMusicMaterial(MaterialLibsItemBean item) {
        // 组装好消息体
        SendMqttMaterialBean sendMqttMaterialBean = new SendMqttMaterialBean();
        sendMqttMaterialBean.setMaterialId(String.valueOf(item.getMaterialType()));
        sendMqttMaterialBean.setMaterialUrl(item.getFileLocation());
        long appUserId = SPHttp.getInstance().getAppUserId();
        SendMqttMaterialMessageBean sendMqttMaterialMessageBean = new SendMqttMaterialMessageBean(String.valueOf(appUserId), sendMqttMaterialBean);
        MyApplication.getInstance().getDeviceInfoViewModel().sendPublicMaterial(sendMqttMaterialMessageBean);
        showDialog();
    }

    private void sendMaterialLibsItemBean(MaterialLibsItemBean object) {
        MaterialLibsItemBean materialLibsItemBean = object;
        // The dialog text is the confirm-use format string followed by the localized word for
        // music. Only onSucceedListener triggers the send.
        HintDataDialogFragment.newInstance()
                .setTitle(getString(R.string.tips_title), 0)
                .setContent(getString(R.string.confirm_use_material_format) + getString(R.string.music), true)
                .setOnDialogListener(new HintDataDialogFragment.onDialogListener() {
                    @Override
                    public void onSucceedListener(View view) {
                        sendMusicMaterial(materialLibsItemBean);
                    }
                }).show(getSupportFragmentManager());
    }

    private void showDialog() {
    }
}
