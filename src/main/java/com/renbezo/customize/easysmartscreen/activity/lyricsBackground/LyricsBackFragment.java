/*
 * Shows and controls the lyrics background of the selected screen device, and sends each user
 * action to the device over MQTT. In initData the fragment observes the app-wide
 * DeviceInfoViewModel and its own LyricsBackGroundViewModel, and each new background bean redraws
 * the album icons, the switches, the control row, the material lists and the HDMI row. Taps all
 * arrive in onClick, which first stops every action when the device is offline. Each tap then
 * either builds a SendMqttFunctionBean or material message and sends it, opens a confirmation
 * dialog that sends on confirm, or starts a material activity. Fields filled by the observers are
 * read later by the click paths: isSupportAlbum gates album taps, and currentDeviceInfo supplies
 * the screen orientation for upload and clear.
 */
package com.renbezo.customize.easysmartscreen.activity.lyricsBackground;

import android.content.Intent;
import android.os.Message;
import android.view.View;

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
import com.renbezo.customize.easysmartscreen.databinding.FragmentLyricsBackBinding;
import com.renbezo.customize.easysmartscreen.dialog.HintDataDialogFragment;
import com.renbezo.customize.easysmartscreen.mqtt.config.FunctionConfig;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttAlbumBackGroundBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.SendMqttFunctionBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.SendMqttFunctionMessageBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.SendMqttMaterialBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.SendMqttMaterialMessageBean;
import com.renbezo.customize.easysmartscreen.permission.CheckCameraAndStoragePermissionUtils;
import com.renbezo.customize.easysmartscreen.permission.OnPermissionListener;
import com.renbezo.customize.easysmartscreen.utils.SP;
import com.renbezo.selravo.easysmartscreen.httplib.utils.SPHttp;

import java.util.List;
import java.util.Locale;

/**
 * One fragment serves as the click listener for every view registered in initListener, so onClick
 * tells the sources apart by comparing view ids.
 */
public class LyricsBackFragment extends AppBaseBindingFragment<FragmentLyricsBackBinding> implements
        View.OnClickListener {

    /**
     * Copied from currentAlbum of the latest background bean, where -1 is the value that marks
     * albums as unsupported.
     */
    private int selectAlbum = 1;
    /**
     * Stays false until the first background bean arrives, so album taps made before then only
     * show the no-support toast.
     */
    private boolean isSupportAlbum = false;
    private TitleAdapter titleAdapter;
    private BackMusicAdapter backMusicAdapter;
    private LyricsBackGroundViewModel lyricsBackGroundViewModel;
    private DeviceInfoViewModel mDeviceInfoViewModel;
    private CheckCameraAndStoragePermissionUtils mCheckPermissionUtils;//权限
    /**
     * Built on an upload tap from the screen orientation: type 3 for horizontal, 4 for vertical.
     * It stays null when there is no selected device or the orientation matches neither value.
     */
    private MaterialItemBean materialItemBean;
    /**
     * Set by the device-list observer to the first entry whose select status is true. If a later
     * list has no selected entry, the previous value is kept.
     */
    private DeviceInfoBean currentDeviceInfo;


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected FragmentLyricsBackBinding getViewBinding() {
        return FragmentLyricsBackBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initListener() {
        // tvMute and llBarAi both lead to setMute in onClick, so the AI bar acts as a second mute
        // button.
        mR.ivAlbumOne.setOnClickListener(this);
        mR.ivAlbumTwo.setOnClickListener(this);
        mR.ivAlbumThree.setOnClickListener(this);
        mR.tvStFloat.setOnClickListener(this);
        mR.tvDel.setOnClickListener(this);
        mR.tvHide.setOnClickListener(this);
        mR.tvShow.setOnClickListener(this);
        mR.tvOrder.setOnClickListener(this);
        mR.tvMute.setOnClickListener(this);
        mR.tvPre.setOnClickListener(this);
        mR.tvNext.setOnClickListener(this);
        mR.tvUpData.setOnClickListener(this);
        mR.tvClear.setOnClickListener(this);
        mR.llBarAi.setOnClickListener(this);
        mR.tvAiBg.setOnClickListener(this);
        mR.tvMaterialManage.setOnClickListener(this);
        mR.tvStHdmi.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The device view model comes from the application, so this fragment shares device state
        // and MQTT sending with other screens. The lyrics view model belongs to this fragment
        // only.
        mDeviceInfoViewModel = MyApplication.getInstance().getDeviceInfoViewModel();
        lyricsBackGroundViewModel = getDefaultViewModelProviderFactory().create(LyricsBackGroundViewModel.class);

        // AI
        String bleName = SP.getInstance().getBleName(SP.getInstance().getSelectDeviceId());
        // Locale.ROOT keeps the upper-casing independent of the phone's language, so a name such
        // as "ai-box" still matches "AI". The AI bar and clNoBarNoAi are always set to opposite
        // visibility.
        if (bleName.toUpperCase(Locale.ROOT).contains("AI")) {
            mR.clAiControl.setVisibility(View.VISIBLE);
            if (mR.stAi.isChecked()) {
                mR.llBarAi.setVisibility(View.VISIBLE);
                mR.clNoBarNoAi.setVisibility(View.GONE);
            } else {
                mR.llBarAi.setVisibility(View.GONE);
                mR.clNoBarNoAi.setVisibility(View.VISIBLE);
            }
        } else {
            mR.clAiControl.setVisibility(View.GONE);
            mR.llBarAi.setVisibility(View.GONE);
            mR.clNoBarNoAi.setVisibility(View.VISIBLE);
        }

        // 刷新设备功能
        mDeviceInfoViewModel.getMqttDeviceThemeBeanLiveData().observe(getViewLifecycleOwner(), mqttDeviceStatusInfoBean -> {
            // Each theme update is handed to the lyrics view model, which can then publish a new
            // background bean to the observer below.
            if (lyricsBackGroundViewModel != null) {
                lyricsBackGroundViewModel.refreshDeviceFunctionList(mqttDeviceStatusInfoBean);
            }
        });


        mDeviceInfoViewModel.getDeviceInfoListLiveData().observe(getViewLifecycleOwner(), deviceInfoBeans -> {
            for (DeviceInfoBean deviceInfoBean : deviceInfoBeans) {
                // Only the first selected device is used, because of the break below.
                if (!deviceInfoBean.isSelectStatus()) continue;
                currentDeviceInfo = deviceInfoBean;
                // The screen size is pushed only when at least one scale value is present.
                // Otherwise the view model keeps whatever size it had.
                if (deviceInfoBean.getScaleHorizontal() != null ||
                        deviceInfoBean.getScaleVertical() != null) {
                    String[] screenSize = mDeviceInfoViewModel.getScreenSize(currentDeviceInfo);
                    lyricsBackGroundViewModel.setScreenSize(screenSize);
                }
                break;
            }
        });

        // 素材库权限
        mDeviceInfoViewModel.getMqttMaterialManageBeanMutableLiveData().observe(getViewLifecycleOwner(), mqttMaterialManageBean -> {
            // The manage entry is only ever made visible here, never hidden again, and only for a
            // bean whose device id equals the selected device id.
            if (mqttMaterialManageBean != null &&
                    mqttMaterialManageBean.getDeviceId() == SP.getInstance().getSelectDeviceId()) {
                mR.tvMaterialManage.setVisibility(View.VISIBLE);
            }
        });

        // Main render path: every background bean redraws the whole panel from its fields.
        lyricsBackGroundViewModel.getLyricsBackgroundBeanMutableLiveData().observe(getViewLifecycleOwner(), lyricsBackgroundBean -> {

            // 专辑是否支持
            isSupportAlbum = !(lyricsBackgroundBean.getCurrentAlbum() == -1);
            // 专辑开关
            mR.stFloat.setChecked(lyricsBackgroundBean.isOpenAlbum());
            // 选中状态
            selectAlbum = lyricsBackgroundBean.getCurrentAlbum();
            // 专辑数据
            if (lyricsBackgroundBean.getList() != null) {
                // All three icons and labels are shown first, then hidden from the end. For
                // example, a size of 2 leaves albums one and two visible and hides the third. A
                // size of 3 or more keeps all three visible. INVISIBLE keeps their layout space. A
                // null list leaves visibility as it was.
                int size = lyricsBackgroundBean.getList().size();
                mR.ivAlbumOne.setVisibility(View.VISIBLE);
                mR.ivAlbumTwo.setVisibility(View.VISIBLE);
                mR.ivAlbumThree.setVisibility(View.VISIBLE);
                mR.tvAlbumOne.setVisibility(View.VISIBLE);
                mR.tvAlbumTwo.setVisibility(View.VISIBLE);
                mR.tvAlbumThree.setVisibility(View.VISIBLE);
                if (size == 0) {
                    mR.ivAlbumOne.setVisibility(View.INVISIBLE);
                    mR.ivAlbumTwo.setVisibility(View.INVISIBLE);
                    mR.ivAlbumThree.setVisibility(View.INVISIBLE);

                    mR.tvAlbumOne.setVisibility(View.INVISIBLE);
                    mR.tvAlbumTwo.setVisibility(View.INVISIBLE);
                    mR.tvAlbumThree.setVisibility(View.INVISIBLE);
                } else if (size == 1) {
                    mR.ivAlbumTwo.setVisibility(View.INVISIBLE);
                    mR.ivAlbumThree.setVisibility(View.INVISIBLE);

                    mR.tvAlbumTwo.setVisibility(View.INVISIBLE);
                    mR.tvAlbumThree.setVisibility(View.INVISIBLE);
                } else if (size == 2) {
                    mR.tvAlbumThree.setVisibility(View.INVISIBLE);
                    mR.ivAlbumThree.setVisibility(View.INVISIBLE);
                }
            }
            // 静音状态
            if (!lyricsBackgroundBean.isShowLyricsControl()) {
                // 不显示静音和切换
                mR.llControl.setVisibility(View.GONE);
            } else {
                // 显示静音和切换
                mR.llControl.setVisibility(View.VISIBLE);
                // When muted, the button shows the volume icon with the mute_off text; when not
                // muted, it shows the other icon with mute_on.
                if (lyricsBackgroundBean.isMute()) {
                    mR.tvMute.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.devicespage_volume_ic,
                            0, 0, 0);
                    mR.tvMute.setText(getText(R.string.device_function_mute_off));
                } else {
                    mR.tvMute.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.devicespage_volume_b_ic,
                            0, 0, 0);
                    mR.tvMute.setText(getText(R.string.device_function_mute_on));
                }

                // 播放模式
                mR.tvOrder.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        lyricsBackgroundBean.getPlayOrder() == 0 ? R.drawable.localmusic_play_3_ic :
                                (lyricsBackgroundBean.getPlayOrder() == 1 ? R.drawable.localmusic_play_1_ic :
                                        R.drawable.localmusic_play_2_ic)
                        , 0, 0, 0);
                // Play order 0 maps to the sequential icon and text, and 1 to random. Any other
                // value, for example 2, falls through to localmusic_play_2_ic and the
                // fixed-background text.
                mR.tvOrder.setText(getText(lyricsBackgroundBean.getPlayOrder() == 0 ? R.string.lyricsbox_sequential_background :
                        (lyricsBackgroundBean.getPlayOrder() == 1 ? R.string.lyricsbox_random_background :
                                R.string.lyricsbox_fixed_background)));
                // AI
                mR.stAi.setChecked(lyricsBackgroundBean.isAiOpen());
                // The AI layout is redrawn only inside this control branch. When the control row
                // is hidden, the AI bar keeps its previous visibility.
                if (mR.stAi.isChecked()) {
                    mR.llBarAi.setVisibility(View.VISIBLE);
                    mR.clNoBarNoAi.setVisibility(View.GONE);
                } else {
                    mR.llBarAi.setVisibility(View.GONE);
                    mR.clNoBarNoAi.setVisibility(View.VISIBLE);
                }
            }


            // 歌词背景标签和背景数据
            initAdapter(lyricsBackgroundBean.getMaterialTypeBeanList());
            // initAdapter runs first, so backMusicAdapter exists before the download map is set on
            // it.
            backMusicAdapter.setMap(lyricsBackgroundBean.getDownFileMap());

            // HDMI
            if (lyricsBackgroundBean.isHdmiStatus() != null) {
                // A null HDMI status means the bean did not report HDMI, so the row is hidden. A
                // non-null value is unboxed into the switch.
                mR.llHdmi.setVisibility(View.VISIBLE);
                mR.stHdmi.setChecked(lyricsBackgroundBean.isHdmiStatus());
            } else {
                mR.llHdmi.setVisibility(View.GONE);
            }
        });

        // Called after the observer above is attached, so the bean these calls produce reaches the
        // render path.
        lyricsBackGroundViewModel.initBackGroundBean();
        lyricsBackGroundViewModel.getBackGround();


        lyricsBackGroundViewModel.getHttpMaterialBeanLiveData().observe(getViewLifecycleOwner(), httpMaterialBeans -> {
            // Results are dropped while backMusicAdapter is still null, that is, before the first
            // background bean has built it. Non-empty lists are appended, not replaced.
            if (httpMaterialBeans == null || httpMaterialBeans.isEmpty() || null == backMusicAdapter) return;
            mR.ivNoData.setVisibility(View.GONE);
            backMusicAdapter.addList(httpMaterialBeans);
        });

    }

    @Override
    protected void initView(View root) {
        // Backgrounds fill a three-column grid, and the category titles scroll in one horizontal
        // row.
        mR.rvMusicBack.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mR.rvItem.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    }


    /**
     * Sends the chosen library item to the device. The material type goes as a string id with the
     * item's file location as URL, wrapped with the app user id from SPHttp. Nothing is sent when
     * the device view model is null.
     */
    private void sendMaterialLibs(MaterialLibsItemBean materialLibsItemBean) {
        if (null != mDeviceInfoViewModel) {
            SendMqttMaterialBean sendMqttMaterialBean = new SendMqttMaterialBean();
            sendMqttMaterialBean.setMaterialId(String.valueOf(materialLibsItemBean.getMaterialType()));
            sendMqttMaterialBean.setMaterialUrl(materialLibsItemBean.getFileLocation());

            long appUserId = SPHttp.getInstance().getAppUserId();
            SendMqttMaterialMessageBean sendMqttMaterialMessageBean = new SendMqttMaterialMessageBean(String.valueOf(appUserId), sendMqttMaterialBean);
            mDeviceInfoViewModel.sendPublicMaterial(sendMqttMaterialMessageBean);
            showDialog();
        }

    }


    @Override
    public void onClick(View v) {
        // 判断设备是否离线
        if (mDeviceInfoViewModel != null) {
            // Because this check comes first, no branch below sends, asks for confirmation or
            // opens an activity while the device is offline.
            if (!mDeviceInfoViewModel.isDeviceIsOnLine()) {
                ToastUtils.showToast(getContext(), getString(R.string.lyricsbox_send_fail_device_offline));
                return;
            }
        }

        if (mR.ivAlbumOne.getId() == v.getId()) {
            if (isSupportAlbum) {
                // Album taps send the album number with open true. For example, album two sends
                // current "2" and open "true".
                sendControl(1, true);
            } else {
                ToastUtils.showToast(getContext(), getString(R.string.lyricsbox_no_support));
            }
        } else if (mR.ivAlbumTwo.getId() == v.getId()) {
            if (isSupportAlbum) {
                sendControl(2, true);
            } else {
                ToastUtils.showToast(getContext(), getString(R.string.lyricsbox_no_support));
            }
        } else if (mR.ivAlbumThree.getId() == v.getId()) {
            if (isSupportAlbum) {
                sendControl(3, true);
            } else {
                ToastUtils.showToast(getContext(), getString(R.string.lyricsbox_no_support));
            }
        } else if (mR.tvStFloat.getId() == v.getId()) {
            // 专辑浮窗开关
            if (isSupportAlbum) {
                // Sends the opposite of the switch's current state with album -1, so no current
                // album is set. The switch itself changes only when the next bean calls
                // setChecked.
                sendControl(-1, !mR.stFloat.isChecked());
            } else {
                ToastUtils.showToast(getContext(), getString(R.string.lyricsbox_no_support));
            }
        } else if (mR.tvDel.getId() == v.getId()) {
            // Delete, hide and restore each go through a confirmation dialog that carries the
            // control label and function id.
            sendControlTip("歌词背景删除", getString(R.string.lyricsbox_delete_material_tip), FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_LYRICS_BACK_DELETE);
        } else if (mR.tvHide.getId() == v.getId()) {
            sendControlTip("歌词背景隐藏", getString(R.string.lyricsbox_hide_material_tip), FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_LYRICS_BACK_HIDE);
        } else if (mR.tvShow.getId() == v.getId()) {
            sendControlTip("歌词背景取消隐藏", getString(R.string.lyricsbox_show_material_tip), FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_LYRICS_BACK_RESTORE);
        } else if (mR.tvOrder.getId() == v.getId()) {
            setPlayOrder();
        } else if (mR.tvMute.getId() == v.getId() || mR.llBarAi.getId() == v.getId()) {
            setMute();
        } else if (mR.tvPre.getId() == v.getId()) {
            setPrevious();
        } else if (mR.tvNext.getId() == v.getId()) {
            setNext();
        } else if (mR.tvUpData.getId() == v.getId()) {
            // The permission helper and materialItemBean are built on the first upload tap, and
            // again while materialItemBean is still null; a device or orientation change after
            // that does not rebuild the material info.
            if (mCheckPermissionUtils == null || materialItemBean == null) {
                mCheckPermissionUtils = new CheckCameraAndStoragePermissionUtils(this);
                if (currentDeviceInfo != null) {
                    String[] screenSize = mDeviceInfoViewModel.getScreenSize(currentDeviceInfo);
                    // screenSize[0] holds the orientation string. Horizontal maps to type 3 and
                    // vertical to type 4, the same ids sendClearAll sends.
                    if (screenSize[0].equals(MaterialLibsViewModel.DIRECTION_HORIZONTAL_STR)) {
                        materialItemBean = new MaterialItemBean(
                                3,
                                0,
                                getString(R.string.material_type_lyrics_background),
                                getString(R.string.picture_and_video),
                                true);
                    } else if (screenSize[0].equals(MaterialLibsViewModel.DIRECTION_VERTICAL_STR)) {
                        materialItemBean = new MaterialItemBean(
                                4,
                                0,
                                getString(R.string.material_type_lyrics_background),
                                getString(R.string.picture_and_video),
                                true);
                    }
                }
            }
            // The permission check runs on every upload tap. The picker opens only from the
            // success callback.
            mCheckPermissionUtils.checkPermissions(new OnPermissionListener() {
                @Override
                public void onPermissionsSuccess(String[] permissions) {
                    Intent intent = new Intent(mContext, MaterialSelectActivity.class);
                    intent.putExtra("MATERIAL_INFO", materialItemBean);
                    startActivity(intent);
                }
            });
        } else if (mR.tvClear.getId() == v.getId()) {
            sendClearAll();
        } else if (mR.tvAiBg.getId() == v.getId()) {
            setAiStatus();
        } else if (mR.tvMaterialManage.getId() == v.getId()) {
            Intent intent = new Intent(mContext, MaterialManageActivity.class);
            // The manage screen gets a plain string under MATERIAL_INFO, while the upload path
            // puts a MaterialItemBean under the same key.
            intent.putExtra("MATERIAL_INFO", "MANAGE_LYRICS");
            startActivity(intent);
        } else if (mR.tvStHdmi.getId() == v.getId()) {
            // HDMI
            if (mDeviceInfoViewModel != null) sendHdmi();
        }
    }

    /**
     * Builds an album-background control. An albumId of -1 leaves current unset, open is sent as
     * lowercase "true" or "false", and the list is null, so only current and open go out. The
     * message goes through sendPublicControl, not sendControl.
     */
    private void sendControl(int albumId, boolean open) {
        if (mDeviceInfoViewModel != null && lyricsBackGroundViewModel != null) {
            MqttAlbumBackGroundBean mqttAlbumBackGroundBean = new MqttAlbumBackGroundBean();
            if (albumId != -1) mqttAlbumBackGroundBean.setCurrent("" + albumId);
            mqttAlbumBackGroundBean.setOpen(String.valueOf(open).toLowerCase());
            mqttAlbumBackGroundBean.setList(null);
            SendMqttFunctionBean sendMqttFunctionBean = new SendMqttFunctionBean();
            sendMqttFunctionBean.setControlId(FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_ALBUMBACKGROUND);
            sendMqttFunctionBean.setControl("专辑背景");
            sendMqttFunctionBean.setAlbumBackground(mqttAlbumBackGroundBean);

            long appUserId = SPHttp.getInstance().getAppUserId();
            SendMqttFunctionMessageBean sendMqttFunctionMessageBean = new SendMqttFunctionMessageBean(String.valueOf(appUserId), "控制", "0", sendMqttFunctionBean);
            sendMqttFunctionMessageBean.setContent(sendMqttFunctionBean);
            mDeviceInfoViewModel.sendPublicControl(sendMqttFunctionMessageBean);
        }
        // Runs even when either view model is null and nothing was sent.
        showDialog();
    }

    private void sendMaterialLibsItemBean(MaterialLibsItemBean materialLibsItemBean) {
        // The dialog text is the confirm format string followed by the lyrics-background type
        // name. Only confirming sends the item.
        HintDataDialogFragment.newInstance()
                .setTitle(getString(R.string.tips_title), 0)
                .setContent(getString(R.string.confirm_use_material_format) +
                        getString(R.string.material_type_lyrics_background), true)
                .setOnDialogListener(new HintDataDialogFragment.onDialogListener() {
                    @Override
                    public void onSucceedListener(View view) {
                        sendMaterialLibs(materialLibsItemBean);
                        showDialog();
                    }
                }).show(getChildFragmentManager());
    }

    /**
     * When the device view model is null, no dialog appears and the tap does nothing.
     */
    private void sendControlTip(String tip, String content, int id) {
        if (null != mDeviceInfoViewModel) {
            HintDataDialogFragment.newInstance()
                    .setTitle(getString(R.string.tips_title), 0)
                    .setContent(content, true)
                    .setOnDialogListener(new HintDataDialogFragment.onDialogListener() {
                        @Override
                        public void onSucceedListener(View view) {
                            SendMqttFunctionBean sendMqttFunctionBean = new SendMqttFunctionBean();
                            sendMqttFunctionBean.setControlId(id);
                            sendMqttFunctionBean.setControl(tip);
                            totalSendControl(sendMqttFunctionBean);
                        }
                    }).show(getChildFragmentManager());
        }
    }

    /**
     * Passes the bare function bean to the view model's sendControl, without the user-id message
     * wrapper that sendControl and sendMaterialLibs in this fragment build.
     */
    private void totalSendControl(SendMqttFunctionBean sendMqttFunctionBean) {
        showDialog();
        mDeviceInfoViewModel.sendControl(sendMqttFunctionBean);
    }

    private void setMute() {
        SendMqttFunctionBean sendMqttFunctionBean = new SendMqttFunctionBean();
        // The bean holds only a control id and label, with no target state, so the mute text and
        // icon change only when a new background bean reports isMute.
        sendMqttFunctionBean.setControlId(63);
        sendMqttFunctionBean.setControl("歌词背景静音");
        totalSendControl(sendMqttFunctionBean);
    }

    private void setAiStatus() {
        SendMqttFunctionBean sendMqttFunctionBean = new SendMqttFunctionBean();
        sendMqttFunctionBean.setControlId(FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_LYRICS_AI_BG);
        sendMqttFunctionBean.setControl("歌词背景ai背景");
        totalSendControl(sendMqttFunctionBean);
    }


    private void setPlayOrder() {
        SendMqttFunctionBean sendMqttFunctionBean = new SendMqttFunctionBean();
        // No order value is sent, so the shown order comes from getPlayOrder of the next bean.
        sendMqttFunctionBean.setControlId(17);
        sendMqttFunctionBean.setControl("歌词背景轮播");
        totalSendControl(sendMqttFunctionBean);
    }

    private void setNext() {
        SendMqttFunctionBean sendMqttFunctionBean = new SendMqttFunctionBean();
        sendMqttFunctionBean.setControlId(16);
        sendMqttFunctionBean.setControl("歌词背景下一个");
        totalSendControl(sendMqttFunctionBean);
    }

    private void setPrevious() {
        SendMqttFunctionBean sendMqttFunctionBean = new SendMqttFunctionBean();
        sendMqttFunctionBean.setControlId(14);
        sendMqttFunctionBean.setControl("歌词背景下一个");
        totalSendControl(sendMqttFunctionBean);
    }

    /**
     * Like the other toggles, stHdmi is not changed locally; it follows isHdmiStatus of the next
     * bean.
     */
    private void sendHdmi() {
        SendMqttFunctionBean sendMqttFunctionBean = new SendMqttFunctionBean();
        sendMqttFunctionBean.setControlId(FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_HDMI_LYRICS_BG);
        sendMqttFunctionBean.setControl("Hdmi采集");
        totalSendControl(sendMqttFunctionBean);
    }


    private void sendClearAll() {
        HintDataDialogFragment.newInstance()
                .setTitle(getString(R.string.tips_title), 0)
                .setContent(getString(R.string.lyricsbox_remove_all_uploaded_sure_lyrics), true)
                .setOnDialogListener(new HintDataDialogFragment.onDialogListener() {
                    @Override
                    public void onSucceedListener(View view) {
                        // Sends an empty material URL with type "3" or "4" chosen by orientation.
                        // When the orientation matches neither, the material id is left unset. The
                        // view model fetched from MyApplication is the same source as
                        // mDeviceInfoViewModel.
                        long appUserId = SPHttp.getInstance().getAppUserId();
                        SendMqttMaterialBean sendMqttMaterialBean = new SendMqttMaterialBean();
                        String[] screenSize = mDeviceInfoViewModel.getScreenSize(currentDeviceInfo);
                        if (screenSize[0].equals(MaterialLibsViewModel.DIRECTION_HORIZONTAL_STR)) {
                            // 歌词横
                            sendMqttMaterialBean.setMaterialId("3");
                        } else if (screenSize[0].equals(MaterialLibsViewModel.DIRECTION_VERTICAL_STR)) {
                            // 歌词竖
                            sendMqttMaterialBean.setMaterialId("4");
                        }
                        sendMqttMaterialBean.setMaterialUrl("");
                        SendMqttMaterialMessageBean sendMqttMaterialMessageBean = new SendMqttMaterialMessageBean(String.valueOf(appUserId), sendMqttMaterialBean);
                        MyApplication.getInstance().getDeviceInfoViewModel().sendPublicMaterial(sendMqttMaterialMessageBean);
                        showDialog();
                    }
                }).show(getChildFragmentManager());
    }


    private void initAdapter(List<MaterialTypeBean> materialTypeBeanArrayList) {
        // The title adapter is built once, and only from a non-empty list. An empty first list
        // leaves it null, so a later non-empty list can still create it. After creation, later
        // lists do not replace its data.
        if (titleAdapter == null && !materialTypeBeanArrayList.isEmpty()) {
            titleAdapter = new TitleAdapter(materialTypeBeanArrayList, new OnAdapterItemClickListener<MaterialTypeBean>() {
                @Override
                public void onItemClick(int position, MaterialTypeBean materialTypeBean) {
                    // A category with items replaces the grid contents through addListNew. An
                    // empty one hides the grid and shows the no-data image instead.
                    if (!materialTypeBean.getList().isEmpty()) {
                        mR.rvMusicBack.setVisibility(View.VISIBLE);
                        mR.ivNoData.setVisibility(View.GONE);
                        backMusicAdapter.addListNew(materialTypeBean.getList());
                    } else {
                        mR.ivNoData.setVisibility(View.VISIBLE);
                        mR.rvMusicBack.setVisibility(View.GONE);
                    }
                }
            });
            mR.rvItem.setAdapter(titleAdapter);
        }
        // Built on the first call regardless of the category list, so setMap and the material
        // observer can use it from then on.
        if (backMusicAdapter == null) {
            backMusicAdapter = new BackMusicAdapter(new OnAdapterItemClickListener<MaterialLibsItemBean>() {
                @Override
                public void onItemClick(int position, MaterialLibsItemBean materialLibsItemBean) {
                    if (null != mDeviceInfoViewModel) {
                        // Grid taps skip onClick, so the offline check is repeated here before the
                        // confirmation dialog.
                        if (!mDeviceInfoViewModel.isDeviceIsOnLine()) {
                            ToastUtils.showToast(getContext(), getString(R.string.lyricsbox_send_fail_device_offline));
                            return;
                        }
                        sendMaterialLibsItemBean(materialLibsItemBean);
                    }
                }

            });
            mR.rvMusicBack.setAdapter(backMusicAdapter);
        }
    }

    private void showDialog() {
        // TODO: 弹出弹框（点击某个功能，去加载设备是否成功响应、此处自行加弹框）

    }

    @Override
    protected void uiHandlerMessage(Message msg) {
    }

}
