/*
 * Drives the Me tab. It shows the stored account name, user id and display name, and routes taps
 * to password change, about, Bluetooth scan, account deletion or logout. Logout clears SP, SPHttp,
 * the device table in DbHelper, MqttManager and the application's device view model, then restarts
 * at the login screen in a new task. Account deletion is handed to MeModel, which checks the
 * device list first and reports the server answer through LiveData. The display name is refreshed
 * in both initData and onResume, so edits made elsewhere show when the tab comes back.
 */
package com.renbezo.customize.easysmartscreen.activity.me;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.selravo.greendaolib.db.DbHelper;
import com.selravo.stefomqttlib.mqtt.MqttManager;
import com.renbezo.customize.easysmartscreen.MyApplication;
import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.activity.bleControl.BleScanActivity;
import com.renbezo.customize.easysmartscreen.activity.login.LoginActivity;
import com.renbezo.customize.easysmartscreen.activity.me.model.MeModel;
import com.renbezo.customize.easysmartscreen.base.AppBaseFragment;
import com.renbezo.customize.easysmartscreen.dialog.HintDataDialogFragment;
import com.renbezo.customize.easysmartscreen.utils.MyToast;
import com.renbezo.customize.easysmartscreen.utils.SP;
import com.renbezo.customize.easysmartscreen.view.MyImageTextHintImage;
import com.renbezo.selravo.easysmartscreen.httplib.bean.HttpDeleteAccountBean;
import com.renbezo.selravo.easysmartscreen.httplib.utils.SPHttp;

/**
 * description： 我的
 */
public class MeFragment extends AppBaseFragment implements View.OnClickListener {

    private TextView iv_me_id;
    private TextView iv_me_id2;

    private ConstraintLayout cl_me_avatar;
    private TextView tv_me_name;

    private MyImageTextHintImage miv_me_move_pwd;
    private MyImageTextHintImage miv_me_about_us;
    private MyImageTextHintImage miv_me_log_out;
    private MyImageTextHintImage miv_me_out_login;
    private MyImageTextHintImage miv_ble_control;

    /**
     * Created lazily on the first deletion request and reused afterwards.
     */
    private MeModel mMeModel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    protected void uiHandlerMessage(Message msg) {

    }


    @Override
    protected void initListener() {
        cl_me_avatar.setOnClickListener(this);
        miv_me_move_pwd.setOnClickListener(this);
        miv_me_about_us.setOnClickListener(this);
        miv_me_log_out.setOnClickListener(this);
        miv_me_out_login.setOnClickListener(this);
        miv_ble_control.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The avatar area has a click listener but no case here, so its taps fall to default and
        // do nothing.
        switch (v.getId()) {
            case R.id.miv_me_move_pwd:
                // 修改密码
                startActivity(new Intent(mContext, ChangePasswordActivity.class));
                break;
            case R.id.miv_me_about_us:
                // 关于我们
                startActivity(new Intent(mContext, AboutUsActivity.class));
                break;
            case R.id.miv_me_log_out:
                // 账户注销
                requestAccountDeletion();
                break;
            case R.id.miv_me_out_login:
                // 退出登录
                showExitDialog();
                break;
            case R.id.miv_ble_control:
                // 蓝牙通信
                startActivity(new Intent(mContext, BleScanActivity.class));
                break;
            default:
                break;
        }
    }

    private void showExitDialog() {
        // 显示退出登录确认
        HintDataDialogFragment.newInstance().setTitle(getString(R.string.tips_title), 0)
                .setContent(getString(R.string.exit_login_tips), true)
                .setCancel("", 0).setOk("", 0)
                .setOnDialogListener(new HintDataDialogFragment.onDialogListener() {
                    @Override
                    public void onSucceedListener(View view) {
                        // 清空登录状态
                        SP.getInstance().clear();
                        SPHttp.getInstance().clear();
                        DbHelper.getInstance().getDeviceInfoDbHelper().clear();
                        MqttManager.getInstance().clear();
                        MyApplication.getInstance().clearDeviceInfoViewModel();
                        // 返回登录页面
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        // Clearing the task drops every screen in the current task, so Back from
                        // the login screen cannot return to the logged-in screens.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);

                        // getActivity returns null once the fragment is detached, so the finish
                        // call is guarded.
                        if (getActivity() != null) {
                            getActivity().finish();
                        }

                    }
                }).show(getChildFragmentManager());
    }
    /**
     * Runs the account deletion flow. The model checks the device list
     * first and may show a dialog through the child fragment manager.
     */
    private void requestAccountDeletion() {
        if (mMeModel == null) {
            // ViewModelProvider keyed on this fragment returns the same MeModel instance for as
            // long as the fragment lives.
            mMeModel = new ViewModelProvider(this).get(MeModel.class);
        }
        // The check starts before the observer below is attached. A result still reaches it,
        // because LiveData hands a newly active observer the latest value.
        mMeModel.checkDeviceList(getChildFragmentManager(), mContext);
        mMeModel.getHttpDeleteAccountLiveData().observe(this, new Observer<HttpDeleteAccountBean>() {
            @Override
            public void onChanged(HttpDeleteAccountBean deleteAccountBean) {
                // Same rule as the account safety screen: only a non-null bean with code 200 is
                // success, and anything else shows the long failure toast.
                if (deleteAccountBean != null && deleteAccountBean.getCode() == 200) {
                    // 成功
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    MyToast.makeText(mContext, getString(R.string.operation_failed), Toast.LENGTH_LONG);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // This skips the text update when iv_me_id was not found in the layout. iv_me_id2 is
        // expected to be bound whenever iv_me_id is.
        if (iv_me_id != null) {
            // 设置id
            String account = SPHttp.getInstance().getAppUserName();
            iv_me_id.setText(String.valueOf(account));
            iv_me_id2.setText(String.valueOf(SPHttp.getInstance().getAppUserId()));
        }
        refreshUserName();
    }

    /**
     * 刷新用户名
     */
    private void refreshUserName() {
        if (tv_me_name == null) {
            return;
        }
        String userName = SP.getInstance().getUserName();
        if (TextUtils.isEmpty(userName)) {
            // TextUtils.isEmpty treats null and an empty string alike, so a missing stored name
            // falls back to the app name.
            userName = getString(R.string.app_name);
        }
        tv_me_name.setText(userName);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume, so a name changed on another screen shows when the user returns
        // to this tab.
        refreshUserName();
    }

    @Override
    protected void initView(View rootView) {
        cl_me_avatar = rootView.findViewById(R.id.cl_me_avatar);
        tv_me_name = rootView.findViewById(R.id.tv_me_name);
        iv_me_id = rootView.findViewById(R.id.iv_me_id);
        iv_me_id2 = rootView.findViewById(R.id.iv_me_id2);
        miv_me_move_pwd = rootView.findViewById(R.id.miv_me_move_pwd);
        miv_ble_control = rootView.findViewById(R.id.miv_ble_control);
        // Any nonzero third-party login value hides the change-password entry and the account id
        // text, and zero shows both. The user id text iv_me_id2 is left as laid out in either
        // case.
        if (SPHttp.getInstance().getThirdLogin() != 0) {
            miv_me_move_pwd.setVisibility(View.GONE);
            iv_me_id.setVisibility(View.GONE);
        } else {
            miv_me_move_pwd.setVisibility(View.VISIBLE);
            iv_me_id.setVisibility(View.VISIBLE);
        }
        miv_me_about_us = rootView.findViewById(R.id.miv_me_about_us);
        miv_me_log_out = rootView.findViewById(R.id.miv_me_log_out);
        miv_me_out_login = rootView.findViewById(R.id.miv_me_out_login);
        
    }

}
