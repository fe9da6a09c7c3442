/*
 * Shows a vertical list of material items and, once the camera and storage permission check
 * succeeds, opens MaterialSelectActivity for the tapped item. The app-wide DeviceInfoViewModel is
 * linked to a fragment-scoped MaterialViewModel in both directions. Its device info stream
 * re-initialises the material model. The material model's outgoing MQTT material messages are
 * handed back to the device model for publishing. initData builds these objects, and initListener
 * wires their callbacks.
 */
package com.renbezo.customize.easysmartscreen.activity.material;

import android.content.Intent;
import android.os.Message;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renbezo.customize.easysmartscreen.MyApplication;
import com.renbezo.customize.easysmartscreen.activity.material.adapter.MaterialListAdapter;
import com.renbezo.customize.easysmartscreen.activity.material.viewmodel.MaterialItemBean;
import com.renbezo.customize.easysmartscreen.activity.material.viewmodel.MaterialViewModel;
import com.renbezo.customize.easysmartscreen.activity.viewmodel.DeviceInfoViewModel;
import com.renbezo.customize.easysmartscreen.base.AppBaseBindingFragment;
import com.renbezo.customize.easysmartscreen.databinding.FragmentMaterialBinding;
import com.renbezo.customize.easysmartscreen.permission.CheckCameraAndStoragePermissionUtils;
import com.renbezo.customize.easysmartscreen.permission.OnPermissionListener;

public class MaterialFragment extends AppBaseBindingFragment<FragmentMaterialBinding> {

    private MaterialViewModel mMaterialViewModel;
    private MaterialListAdapter mMaterialListAdapter;
    private DeviceInfoViewModel mDeviceInfoViewModel;
    private CheckCameraAndStoragePermissionUtils mCheckPermissionUtils;

    @Override
    protected FragmentMaterialBinding getViewBinding() {
        return FragmentMaterialBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initListener() {
        // Each block below is guarded by a field that initData assigns, so a callback is
        // registered only if initData has already run.
        if (mMaterialListAdapter != null) {
            mMaterialListAdapter.setOnItemListener(new MaterialListAdapter.OnItemListener() {
                @Override
                public void onItemClick(int position, MaterialItemBean materialItemBean) {
                    // Only the success callback is handled here, so the selection screen opens
                    // only after the camera and storage check passes.
                    mCheckPermissionUtils.checkPermissions(new OnPermissionListener() {
                        @Override
                        public void onPermissionsSuccess(String[] value) {
                            Intent intent = new Intent(mContext, MaterialSelectActivity.class);
                            // The tapped bean travels under the MATERIAL_INFO key, which needs
                            // MaterialItemBean to be a type that Intent extras accept.
                            intent.putExtra("MATERIAL_INFO", materialItemBean);
                            startActivity(intent);
                        }
                    });
                }
            });
        }

        if (mMaterialViewModel != null) {
            // Messages produced by the material model are not sent from here. They are passed to
            // the shared device model, and null messages or a missing device model are ignored.
            mMaterialViewModel.getSendMqttMaterialMessageBeanMutableLiveData().observe(this, sendMqttMaterialMessageBean -> {
                if (sendMqttMaterialMessageBean != null && mDeviceInfoViewModel != null){
                    mDeviceInfoViewModel.sendPublicMaterial(sendMqttMaterialMessageBean);
                }
            });
        }

        if (this.mDeviceInfoViewModel != null) {
            // Every emission of the stored device info re-runs init with that device, after the
            // null-device init done in initData.
            mDeviceInfoViewModel.getDbDeviceInfoLiveData().observe(this, deviceInfo -> {
                mMaterialViewModel.init(mContext, deviceInfo);
            });
        }
    }

    @Override
    protected void initData() {
        mDeviceInfoViewModel = MyApplication.getInstance().getDeviceInfoViewModel();
        mMaterialViewModel = new ViewModelProvider(this).get(MaterialViewModel.class);

        // The adapter receives the item LiveData and the view lifecycle owner, so it can observe
        // the list itself rather than being fed by this fragment.
        mMaterialListAdapter = new MaterialListAdapter(getViewLifecycleOwner(), mMaterialViewModel.getMaterialItemLiveData());
        // The list is initialised with no device first. The device info observer later calls init
        // again with real data.
        mMaterialViewModel.init(mContext, null);

        mR.rvMaterial.setAdapter(mMaterialListAdapter);
        // The click handler in initListener depends on this instance when an item is tapped.
        this.mCheckPermissionUtils = new CheckCameraAndStoragePermissionUtils(this);
    }

    @Override
    protected void initView(View view) {
        mR.rvMaterial.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
    }

    @Override
    protected void uiHandlerMessage(Message msg) {

    }

}
