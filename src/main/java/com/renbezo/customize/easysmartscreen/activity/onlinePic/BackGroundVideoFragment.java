/*
 * Shows the background-video material library for the selected device and sends background-video
 * commands to that device. initView builds the horizontal category strip's layout and the
 * three-column material grid. initData gets the two view models, either from the setters or from
 * fallbacks, and observes their LiveData. Playback state refreshes the mute, order and HDMI
 * controls. The category list builds the tabs once, and the device list requests materials for the
 * selected device. Button taps go through onClick, which stops at an offline check, and then reach
 * the device through sendControl or sendPublicMaterial on deviceInfoViewModel.
 */
package com.renbezo.customize.easysmartscreen.activity.onlinePic;

import android.content.Intent;
import android.os.Message;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.luck.picture.lib.utils.ToastUtils;
import com.renbezo.customize.easysmartscreen.MyApplication;
import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.activity.adapter.BackMusicAdapter;
import com.renbezo.customize.easysmartscreen.activity.adapter.OnAdapterItemClickListener;
import com.renbezo.customize.easysmartscreen.activity.adapter.TitleAdapter;
import com.renbezo.customize.easysmartscreen.activity.bean.DeviceInfoBean;
import com.renbezo.customize.easysmartscreen.activity.material.MaterialManageActivity;
import com.renbezo.customize.easysmartscreen.activity.material.MaterialSelectActivity;
import com.renbezo.customize.easysmartscreen.activity.material.viewmodel.MaterialItemBean;
import com.renbezo.customize.easysmartscreen.activity.material.viewmodel.MaterialLibsItemBean;
import com.renbezo.customize.easysmartscreen.activity.material.viewmodel.MaterialLibsViewModel;
import com.renbezo.customize.easysmartscreen.activity.onlinePic.bean.MaterialTypeBean;
import com.renbezo.customize.easysmartscreen.activity.viewmodel.DeviceInfoViewModel;
import com.renbezo.customize.easysmartscreen.base.AppBaseBindingFragment;
import com.renbezo.customize.easysmartscreen.databinding.FragmentBackVideoBinding;
import com.renbezo.customize.easysmartscreen.dialog.HintDataDialogFragment;
import com.renbezo.customize.easysmartscreen.mqtt.config.FunctionConfig;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttMaterialManageBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.SendMqttFunctionBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.SendMqttMaterialBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.SendMqttMaterialMessageBean;
import com.renbezo.customize.easysmartscreen.permission.CheckCameraAndStoragePermissionUtils;
import com.renbezo.customize.easysmartscreen.permission.OnPermissionListener;
import com.renbezo.customize.easysmartscreen.utils.SP;
import com.renbezo.selravo.easysmartscreen.httplib.utils.SPHttp;

import java.util.List;

/**
 * content:  背景视频下载
 */
public class BackGroundVideoFragment extends AppBaseBindingFragment<FragmentBackVideoBinding> implements View.OnClickListener {

    /**
     * Set through the setter or, if still null, from the application in initData. Every offline
     * check treats a null model as online, so taps go on.
     */
    private DeviceInfoViewModel deviceInfoViewModel ;
    /**
     * Created only once, for the first non-empty category list. Once it is non-null, the
     * device-list observer stops recording the device and requesting materials.
     */
    private TitleAdapter titleAdapter;
    private BackMusicAdapter backMusicAdapter;
    private CheckCameraAndStoragePermissionUtils mCheckPermissionUtils;
    private BackGroundViewModel backGroundViewModel;
    /**
     * Set by the device-list observer only before the tabs exist. The upload and clear-all paths
     * read it to choose material id 7 for a horizontal screen or 8 for a vertical one.
     */
    private DeviceInfoBean currentDeviceInfo;
    /**
     * Stays null when currentDeviceInfo was null or the screen direction matched neither constant.
     * In that case the selector activity receives a null extra.
     */
    private MaterialItemBean materialItemBean ;


    /**
     * Takes effect only if called before initData runs; otherwise initData uses the
     * application-wide instance.
     */
    public void setDeviceInfoViewModel(DeviceInfoViewModel deviceInfoViewModel){
        this.deviceInfoViewModel = deviceInfoViewModel ;
    }

    /**
     * Like the other setter, it must run before initData, or the hosting activity's model is used
     * instead.
     */
    public void setBackGroundViewModel(BackGroundViewModel backGroundViewModel){
        this.backGroundViewModel = backGroundViewModel ;
    }

    @Override
    protected FragmentBackVideoBinding getViewBinding() {
        return FragmentBackVideoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initListener() {

        // Every control routes to the single onClick below. The HDMI entry is the tvStHdmi view,
        // while the stHdmi switch only mirrors the state the device reports.
        mR.tvUpdata.setOnClickListener(this);
        mR.tvDel.setOnClickListener(this);
        mR.tvHide.setOnClickListener(this);
        mR.tvShow.setOnClickListener(this);
        mR.tvOrder.setOnClickListener(this);
        mR.tvMute.setOnClickListener(this);
        mR.tvClear.setOnClickListener(this);
        mR.tvNext.setOnClickListener(this);
        mR.tvPre.setOnClickListener(this);
        mR.tvStHdmi.setOnClickListener(this);
        mR.tvMaterialManage.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The fallback casts the host to OnlinePicActivity, so the fragment throws
        // ClassCastException if it is attached to any other activity and no model was injected.
        if ( backGroundViewModel == null ){
            backGroundViewModel = ((OnlinePicActivity)getActivity()).getBackGroundViewModel();
        }
        if ( deviceInfoViewModel == null ){
            deviceInfoViewModel  = MyApplication.getInstance().getDeviceInfoViewModel();
        }

        // The observer is tied to the fragment view's lifecycle, so it is removed when the view is
        // destroyed; it assumes backMusicAdapter was already created in initView.
        backGroundViewModel.getBackVideoBeanMutableLiveData().observe(getViewLifecycleOwner(), bean -> {

            // When the device reports muted, the button shows the mute-off text with the volume
            // icon. Otherwise it shows the mute-on text with the other icon.
            if (bean.isMute()){
                mR.tvMute.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.devicespage_volume_ic, 0, 0, 0);
                mR.tvMute.setText(getText(R.string.device_function_mute_off));
            }else{
                mR.tvMute.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.devicespage_volume_b_ic, 0, 0, 0);
                mR.tvMute.setText(getText(R.string.device_function_mute_on));
            }

            // Play order maps 0 to sequential with the play_3 icon and 1 to random with the play_1
            // icon. Any other value, for example 2 or -1, maps to fixed with the play_2 icon. The
            // text on the next statement uses the same three-way choice.
            mR.tvOrder.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    bean.getPlayOrder()==0?R.drawable.localmusic_play_3_ic:
                            bean.getPlayOrder()==1?R.drawable.localmusic_play_1_ic:R.drawable.localmusic_play_2_ic,0,0,0);
            mR.tvOrder.setText(bean.getPlayOrder()==0?getText(R.string.lyricsbox_sequential_background):
                    getText(bean.getPlayOrder() == 1 ? R.string.lyricsbox_random_background : R.string.lyricsbox_fixed_background));

            // The adapter is handed the download map on every state emission, not only when the
            // map changes.
            backMusicAdapter.setMap(bean.getDownMap());

            // A null value hides the whole HDMI row. Otherwise the switch is checked when the
            // lowercased text starts with "true", so "True" or "TRUE1" check it and "yes" does
            // not.
            if (bean.getHdmiBgOpen() == null){
                mR.llHdmi.setVisibility(View.GONE);
            }else{
                mR.llHdmi.setVisibility(View.VISIBLE);
                mR.stHdmi.setChecked(bean.getHdmiBgOpen().toLowerCase().startsWith("true"));
            }

        });

        backGroundViewModel.initBackVideo(getContext());
        backGroundViewModel.getMaterialTypeBeanLiveData().observe(getViewLifecycleOwner(), new Observer<List<MaterialTypeBean>>() {
            @Override
            public void onChanged(List<MaterialTypeBean> list) {
                // Later emissions are ignored once the tabs exist, even if the list differs. An
                // empty list leaves titleAdapter null, so a later non-empty list can still build
                // the tabs.
                if ( titleAdapter == null && !list.isEmpty() ){

                    titleAdapter = new TitleAdapter(list, new OnAdapterItemClickListener<MaterialTypeBean>() {
                        @Override
                        public void onItemClick(int position, MaterialTypeBean item) {

                            // A tab tap replaces the grid contents with that category's items. An
                            // empty category hides the grid and shows the no-data image instead.
                            if ( !item.getList().isEmpty()){
                                mR.rvAll.setVisibility(View.VISIBLE);
                                mR.ivNoData.setVisibility(View.GONE);

                                backMusicAdapter.addListNew(item.getList());

                            }else {
                                mR.rvAll.setVisibility(View.GONE);
                                mR.ivNoData.setVisibility(View.VISIBLE);

                            }

                        }
                    });
                    mR.rvItem.setAdapter(titleAdapter);

                    // Preloads the first category so the grid is not blank before any tab tap. If
                    // that category is empty, the visibilities are left as the layout sets them.
                    if ( !list.get(0).getList().isEmpty()){
                        backMusicAdapter.addListNew(list.get(0).getList());
                        mR.rvAll.setVisibility(View.VISIBLE);
                        mR.ivNoData.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Each theme update from the device is handed to the background view model to refresh the
        // playback state.
        deviceInfoViewModel.getMqttDeviceThemeBeanLiveData().observe(getViewLifecycleOwner(), bean -> {
            backGroundViewModel.refreshUi(bean);
        });
        // Finds the first selected device. The break sits inside the null check, so once the tabs
        // exist the loop just runs through the list without acting.
        deviceInfoViewModel.getDeviceInfoListLiveData().observe(getViewLifecycleOwner(), beans -> {
            for (DeviceInfoBean bean: beans) {
                if (bean.isSelectStatus()) {
                    if (titleAdapter == null){
                        currentDeviceInfo = bean;
                        // The material request needs at least one scale value. For example, a
                        // selected device with both scales null is still recorded as
                        // currentDeviceInfo, but nothing is fetched.
                        if (bean.getScaleHorizontal() != null || bean.getScaleVertical() != null ){
                            backGroundViewModel.getMaterialList(deviceInfoViewModel.getScreenSize(bean));
                        }
                        break;
                    }
                }
            }
        });
        // Observed with the fragment itself as owner, not the view lifecycle. The manage entry
        // appears only when the message's device id equals, by ==, the selected id stored in SP.
        // Nothing here hides it again.
        deviceInfoViewModel.getMqttMaterialManageBeanMutableLiveData().observe(this, new Observer<MqttMaterialManageBean>(){
            @Override
            public void onChanged(MqttMaterialManageBean mqttMaterialManageBean) {
                if (mqttMaterialManageBean != null && mqttMaterialManageBean.getDeviceId() == SP.getInstance().getSelectDeviceId()){
                    mR.tvMaterialManage.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    @Override
    protected void initView(View root) {

        // Categories scroll horizontally as tabs, and materials fill a three-column grid.
        mR.rvItem.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL,false));
        mR.rvAll.setLayoutManager(new GridLayoutManager(getContext(), 3));
        backMusicAdapter = new BackMusicAdapter(new OnAdapterItemClickListener<MaterialLibsItemBean>() {
            @Override
            public void onItemClick(int position, MaterialLibsItemBean item) {

                // A grid tap is refused with a toast while the device is offline. Otherwise it
                // opens a confirmation dialog before anything is sent.
                if ( deviceInfoViewModel != null && !deviceInfoViewModel.isDeviceIsOnLine() ){
                    ToastUtils.showToast(getContext(), getString(R.string.lyricsbox_send_fail_device_offline));
                    return;
                }

                sendMaterialLibsItemBean(item);
            }
        });
        mR.rvAll.setAdapter(backMusicAdapter);
        // The previous/next controls are always shown in this fragment.
        mR.clPreNext.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {

        // The offline guard covers every button, including upload and material management, which
        // do not talk to the device directly.
        if (deviceInfoViewModel != null && !deviceInfoViewModel.isDeviceIsOnLine() ){
            ToastUtils.showToast(getContext(), getString(R.string.lyricsbox_send_fail_device_offline));
            return;
        }

        if ( mR.tvUpdata.getId() == v.getId() ){
            // The permission helper and materialItemBean are built on the first tap, and again on
            // a later tap while materialItemBean is still null (currentDeviceInfo was null then).
            if (mCheckPermissionUtils == null || materialItemBean == null) {
                mCheckPermissionUtils = new CheckCameraAndStoragePermissionUtils(this);
                if(currentDeviceInfo != null){
                    String[] size = deviceInfoViewModel.getScreenSize(currentDeviceInfo);
                    // size[0] carries the screen direction. Horizontal picks type 7 and vertical
                    // picks type 8. Any other value leaves materialItemBean unset.
                    if(size[0].equals(MaterialLibsViewModel.DIRECTION_HORIZONTAL_STR)){
                        materialItemBean = new MaterialItemBean(7, 0,
                                getString(R.string.lyricsbox_background_video), getString(R.string.picture_and_video), true);
                    }else if (size[0].equals(MaterialLibsViewModel.DIRECTION_VERTICAL_STR)){
                        materialItemBean = new MaterialItemBean(8, 0,
                                getString(R.string.lyricsbox_background_video), getString(R.string.picture_and_video), true);
                    }
                }
            }
            // The selector activity is started only after the permissions are granted, carrying
            // whatever materialItemBean holds at that moment.
            mCheckPermissionUtils.checkPermissions(new OnPermissionListener() {
                @Override
                public void onPermissionsSuccess(String[] permissions) {
                    Intent intent = new Intent(mContext, MaterialSelectActivity.class);
                    intent.putExtra("MATERIAL_INFO", materialItemBean);
                    startActivity(intent);
                }
            });


        }else if ( mR.tvDel.getId() == v.getId() ){

            // Delete, hide and restore each ask for confirmation first. The name string becomes
            // the control label in the message.
            sendControlTip("背景视频删除", getString(R.string.lyricsbox_delete_material_tip), FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_BACKVIDEO_DELETE);

        }else if ( mR.tvHide.getId() == v.getId() ){

            sendControlTip("背景视频隐藏", getString(R.string.lyricsbox_hide_material_tip), FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_BACKVIDEO_HIDE);

        }else if ( mR.tvShow.getId() == v.getId() ){

            sendControlTip("背景视频取消隐藏", getString(R.string.lyricsbox_show_material_tip), FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_BACKVIDEO_RESTORE);

        }else if ( mR.tvOrder.getId() == v.getId() ){

            // Order, mute, clear, previous, next and HDMI go through their own senders. Of these,
            // only clear asks for confirmation first; the others send at once.
            sendOrder();

        }else if ( mR.tvMute.getId() == v.getId() ){

            sendMute();
        }else if ( mR.tvClear.getId() == v.getId() ){

            sendClearAll();
        }else if ( mR.tvPre.getId() == v.getId() ){

            sendPre();

        }else if ( mR.tvNext.getId() == v.getId() ){

            sendNext();
        }else if ( mR.tvMaterialManage.getId() == v.getId() ){
            //进入素材管理页面
            Intent intent = new Intent(mContext, MaterialManageActivity.class);
            // The same extra key that carries a MaterialItemBean in the upload path carries a
            // plain String here.
            intent.putExtra("MATERIAL_INFO", "MANAGE_BG");
            startActivity(intent);
        }else if ( mR.tvStHdmi.getId() == v.getId() ){
            sendHdmi();
        }
    }

    /**
     * 删除背景视频
     */
    private void sendClearAll() {

        // Clearing is a material message with an empty URL and the direction's id: 7 for
        // horizontal, 8 for vertical. If the direction matches neither, the id is left unset.
        HintDataDialogFragment.newInstance()
                .setTitle(getString(R.string.tips_title), 0)
                .setContent(getString(R.string.lyricsbox_remove_all_uploaded_sure), true)
                .setOnDialogListener(new HintDataDialogFragment.onDialogListener() {
                    @Override
                    public void onSucceedListener(View view) {

                        // The account id from SPHttp identifies the sender in the message.
                        long currentAccountId = SPHttp.getInstance().getAppUserId();
                        SendMqttMaterialBean materialBean = new SendMqttMaterialBean();
                        String[] size = deviceInfoViewModel.getScreenSize(currentDeviceInfo);
                        if(size[0].equals(MaterialLibsViewModel.DIRECTION_HORIZONTAL_STR)){
                            materialBean.setMaterialId(String.valueOf(7));
                        }else if (size[0].equals(MaterialLibsViewModel.DIRECTION_VERTICAL_STR)){
                            materialBean.setMaterialId(String.valueOf(8));
                        }
                        materialBean.setMaterialUrl("");

                        SendMqttMaterialMessageBean sendMqttMaterialMessageBean = new SendMqttMaterialMessageBean(String.valueOf(currentAccountId), materialBean);
                        // Sent through the application's view model rather than the field. The two
                        // are the same object only when the fallback in initData was used.
                        MyApplication.getInstance().getDeviceInfoViewModel().sendPublicMaterial(sendMqttMaterialMessageBean);

                        showDialog();
                    }
                })
                .show(getChildFragmentManager());

    }

    /**
     * 切换播放顺序
     */
    private void sendOrder() {
        // Each of these senders builds a control bean with an id from FunctionConfig and a label,
        // and sends nothing when the view model is null.
        if (deviceInfoViewModel != null) {
            SendMqttFunctionBean sendMqttFunctionBean = new SendMqttFunctionBean();
            sendMqttFunctionBean.setControlId(FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_BGV_CAROUSEL);
            sendMqttFunctionBean.setControl("播放顺序");
            totalSendControl( sendMqttFunctionBean);
        }
    }

    /**
     * 背景视频静音
     */
    private void sendMute() {
        if (deviceInfoViewModel != null) {
            SendMqttFunctionBean sendMqttFunctionBean = new SendMqttFunctionBean();
            sendMqttFunctionBean.setControlId(FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_BGV_MUTE);
            sendMqttFunctionBean.setControl("背景视频-静音");
            totalSendControl( sendMqttFunctionBean);
        }
    }
    /**
     * 背景视频下一个
     */
    private void sendNext() {
        // Next and previous use the separate control ids FUNCTION_TYPE_BGV_NEXT and
        // FUNCTION_TYPE_BGV_UP.
        if (deviceInfoViewModel != null) {
            SendMqttFunctionBean sendMqttFunctionBean = new SendMqttFunctionBean();
            sendMqttFunctionBean.setControlId(FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_BGV_NEXT);
            sendMqttFunctionBean.setControl("背景视频-下一个");
            totalSendControl( sendMqttFunctionBean);
        }
    }
    /**
     * 背景视频hdmi采集
     */
    private void sendHdmi() {
        // Sends an HDMI control without a state. The switch only changes when the device reports
        // back through the state observer.
        if (deviceInfoViewModel != null) {
            SendMqttFunctionBean sendMqttFunctionBean = new SendMqttFunctionBean();
            sendMqttFunctionBean.setControlId(FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_HDMI_BG);
            sendMqttFunctionBean.setControl("背景视频-Hdmi采集");
            totalSendControl( sendMqttFunctionBean);
        }
    }
    /**
     * 背景视频上一个
     */
    private void sendPre() {
        if (deviceInfoViewModel != null) {
            SendMqttFunctionBean sendMqttFunctionBean = new SendMqttFunctionBean();
            sendMqttFunctionBean.setControlId(FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_BGV_UP);
            sendMqttFunctionBean.setControl("背景视频-上一个");
            totalSendControl( sendMqttFunctionBean);
        }
    }


    /**
     * Shows the confirmation dialog only when a view model exists. controlId and name are captured
     * by the listener and sent only when the user confirms.
     */
    private void sendControlTip(String name, String tips, int controlId) {
        if (deviceInfoViewModel != null) {

            HintDataDialogFragment.newInstance()
                    .setTitle(getString(R.string.tips_title), 0)
                    .setContent(tips, true)
                    .setOnDialogListener(new HintDataDialogFragment.onDialogListener() {
                        @Override
                        public void onSucceedListener(View view) {
                            SendMqttFunctionBean sendMqttFunctionBean = new SendMqttFunctionBean();
                            sendMqttFunctionBean.setControlId(controlId);
                            sendMqttFunctionBean.setControl(name);
                            totalSendControl( sendMqttFunctionBean);
                        }
                    })
                    .show(getChildFragmentManager());
        }
    }


    /**
     * The dialog text joins the confirm format string with the background-video label. On confirm,
     * the material id is the item's material type and the URL is its file location.
     */
    private void sendMaterialLibsItemBean(MaterialLibsItemBean libsItemBean) {
        HintDataDialogFragment.newInstance()
                .setTitle(getString(R.string.tips_title), 0)
                .setContent(getString(R.string.confirm_use_material_format)+getString(R.string.lyricsbox_background_video), true)
                .setOnDialogListener(new HintDataDialogFragment.onDialogListener() {
                    @Override
                    public void onSucceedListener(View view) {
                        SendMqttMaterialBean materialBean = new SendMqttMaterialBean();
                        materialBean.setMaterialId(String.valueOf(libsItemBean.getMaterialType()));
                        materialBean.setMaterialUrl(libsItemBean.getFileLocation());
                        long currentAccountId = SPHttp.getInstance().getAppUserId();
                        SendMqttMaterialMessageBean sendMqttMaterialMessageBean = new SendMqttMaterialMessageBean(String.valueOf(currentAccountId), materialBean);
                        // This goes through the field, unlike sendClearAll. It is not
                        // null-checked, since the grid's click check only warns when the model
                        // exists.
                        deviceInfoViewModel.sendPublicMaterial(sendMqttMaterialMessageBean);

                        showDialog();
                    }
                })
                .show(getChildFragmentManager());

    }

    /**
     * Every button-driven control passes through here, so showDialog always runs just before the
     * control is sent.
     */
    private void totalSendControl( SendMqttFunctionBean sendMqttFunctionBean ){

        showDialog();
        deviceInfoViewModel.sendControl(sendMqttFunctionBean);

    }

    @Override
    protected void uiHandlerMessage(Message msg) {

    }

    private void showDialog(){
    }
}
