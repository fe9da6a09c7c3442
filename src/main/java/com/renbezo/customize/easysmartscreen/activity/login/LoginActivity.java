/*
 * Runs the login screen: account and password entry, WeChat login, and links to password recovery,
 * the privacy policy, the service agreement and the ICP filing page. Both login paths require the
 * agreement checkbox, whose state is kept as a Boolean view tag. Submitting shows a loading dialog
 * and hands the credentials to LoginModel, whose register, login and device-list LiveData the
 * activity observes. A failed register or login response removes the dialog and shows a toast. A
 * device list closes the dialog, opens MainActivityNew and finishes this activity.
 */
package com.renbezo.customize.easysmartscreen.activity.login;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.selravo.thirdlib.ThirdSDK;
import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.activity.MainActivityNew;
import com.renbezo.customize.easysmartscreen.activity.login.model.LoginModel;
import com.renbezo.customize.easysmartscreen.activity.me.ChangePasswordActivity;
import com.renbezo.customize.easysmartscreen.base.AppBaseActivity;
import com.renbezo.customize.easysmartscreen.dialog.LoadingIosDialogFragment;
import com.renbezo.customize.easysmartscreen.utils.AppStart;
import com.renbezo.customize.easysmartscreen.utils.L;
import com.renbezo.customize.easysmartscreen.utils.MyToast;
import com.renbezo.selravo.easysmartscreen.httplib.bean.HttpLoginBean;
import com.renbezo.selravo.easysmartscreen.httplib.bean.HttpRegisterBean;
import com.renbezo.selravo.easysmartscreen.httplib.utils.SPHttp;

public class LoginActivity extends AppBaseActivity implements View.OnClickListener {
    private TextView tv_service_agreement;
    private LinearLayout ll_login_privacy;
    private TextView tv_privacy_policy;
    private TextView tv_app_icp, tv_login_ok, tv_login_register, tv_login_forget_pwd;
    private ImageView iv_login_account_delete, iv_login_wx;
    private EditText et_user_name, et_pwd_new;
    private ImageView img_login_privacy;
    private LoginModel mLoginModel;

    /**
     * Set when the register response comes back with code 200.
     */
    private boolean mRegister;//本次是否是注册操作

    public LoginActivity() {
        mStatusBarColor = R.color.black;
        mRegister = false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
        // Scoped to this activity, so the model and its LiveData survive configuration changes
        // such as rotation.
        mLoginModel = new ViewModelProvider(this).get(LoginModel.class);
        // The privacy checkbox state lives in the view tag as a Boolean, and onClick unboxes it
        // with a cast, so it must be set here before any click arrives. This relies on initView
        // having already bound the views.
        img_login_privacy.setTag(false);

        int thirdLogin = SPHttp.getInstance().getThirdLogin();
        String userName = SPHttp.getInstance().getAppUserName();
        // Prefills the account name only when the last login used account and password
        // (third-login flag 0, which the login button stores) and a name was saved.
        if (thirdLogin == 0 && !userName.isEmpty()) {
            et_user_name.setText(userName);
            et_user_name.setSelection(userName.length());
        }
    }

    @Override
    protected void initView() {
        tv_service_agreement = findViewById(R.id.tv_service_agreement);
        ll_login_privacy = findViewById(R.id.ll_login_privacy);
        tv_privacy_policy = findViewById(R.id.tv_privacy_policy);
        tv_login_ok = findViewById(R.id.tv_retrieve_pwd_ok);
        tv_login_register = findViewById(R.id.tv_login_register);
        tv_login_forget_pwd = findViewById(R.id.tv_login_forget_pwd);
        iv_login_account_delete = findViewById(R.id.iv_login_account_delete);
        et_user_name = findViewById(R.id.et_user_name);
        et_pwd_new = findViewById(R.id.et_pwd_new);
        img_login_privacy = findViewById(R.id.img_login_privacy);
        iv_login_wx = findViewById(R.id.iv_login_wx);
        tv_app_icp = findViewById(R.id.tv_app_icp);
    }

    @Override
    protected void initListener() {
        tv_login_ok.setOnClickListener(this);
        tv_login_register.setOnClickListener(this);
        tv_login_forget_pwd.setOnClickListener(this);
        img_login_privacy.setOnClickListener(this);
        iv_login_wx.setOnClickListener(this);
        tv_app_icp.setOnClickListener(this);
        tv_service_agreement.setOnClickListener(this);
        tv_privacy_policy.setOnClickListener(this);
        // The observers are registered only when the model already exists; otherwise none of the
        // three responses would be handled.
        if (mLoginModel != null) {
            //注册账号监听
            mLoginModel.getRegisterBeanLiveData().observe(this, new Observer<HttpRegisterBean>() {
                @Override
                public void onChanged(HttpRegisterBean httpRegisterBean) {
                    // A null bean and a non-200 code both show a toast and remove the loading
                    // dialog. Code 200 returns early and leaves the dialog up for the steps that
                    // follow.
                    if (httpRegisterBean != null) {
                        if (httpRegisterBean.getCode() == 200) {
                            L.i("注册成功");
                            mRegister = true;
                            return;
                        } else {
                            MyToast.makeText(mContext, getString(R.string.register_failed) + httpRegisterBean.getMessage());
                        }
                    } else {
                        L.iw("注册失败");
                        MyToast.makeText(mContext, getString(R.string.login_failed_retry));
                    }
                    dismissLoading();
                }
            });

            //登陆监听
            mLoginModel.getLoginBeanLiveData().observe(this, new Observer<HttpLoginBean>() {
                @Override
                public void onChanged(HttpLoginBean httpLoginBean) {
                    if (httpLoginBean != null) {
                        // Same rule as for registration: success keeps the loading dialog showing
                        // until the device list arrives.
                        if (httpLoginBean.getCode() == 200) {
                            //登陆成功
                            return;
                        } else {
                            MyToast.makeText(mContext, getString(R.string.login_failed) + httpLoginBean.getMessage());
                        }
                    } else {
                        MyToast.makeText(mContext, getString(R.string.login_failed_retry));
                    }
                    dismissLoading();
                }
            });

            //查询设备信息列表监听
            mLoginModel.getDeviceInfoListLiveData().observe(this, deviceListBeans -> {
                dismissLoading();
                startActivity(new Intent(mContext, MainActivityNew.class));
                myFinish();
            });
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Flips the Boolean tag and swaps the icon to match; for example, false becomes true
            // and shows the on icon.
            case R.id.img_login_privacy: {
                boolean tag = (boolean) img_login_privacy.getTag();
                if (!tag) {
                    img_login_privacy.setImageResource(R.drawable.yzx_login_on_ic);
                } else {
                    img_login_privacy.setImageResource(R.drawable.yzx_login_off_ic);
                }
                img_login_privacy.setTag(!tag);
                break;
            }
            case R.id.tv_retrieve_pwd_ok: {//登陆
                // If the agreement is not accepted, the privacy row shakes and no request is sent.
                if (!(boolean) img_login_privacy.getTag()) {
                    Animation shake = AnimationUtils.loadAnimation(this, R.anim.anim_shake);
                    ll_login_privacy.startAnimation(shake);
                    return;
                }
                // Both fields are trimmed before validation and sending, so surrounding spaces
                // never reach the request.
                String userName = et_user_name.getText().toString().trim();
                String pwd = et_pwd_new.getText().toString().trim();
                if (mLoginModel != null && mLoginModel.checkUserNameAndPwd(mContext, userName, pwd)) {
                    showLoading();
                    // Records an account login (flag 0) before the request, so on a later start
                    // initData can prefill the name.
                    SPHttp.getInstance().setThirdLogin(0);
                    // This button sends a registration request, not a login; success and failure
                    // arrive through the register observer.
                    mLoginModel.registerAccount(userName, pwd);
                }
                break;
            }
            case R.id.iv_login_wx: {//微信登录
                if (!(boolean) img_login_privacy.getTag()) {
                    Animation shake = AnimationUtils.loadAnimation(this, R.anim.anim_shake);
                    ll_login_privacy.startAnimation(shake);
                    return;
                }
                // Unlike the account path, this path shows no loading dialog.
                if (!ThirdSDK.getInstance().isWXAppInstalled()) {
                    MyToast.makeText(mContext, getString(R.string.not_install_wx), 1);
                    return;
                }
                if(mLoginModel != null) mLoginModel.loginAccountThirdWx();
                break;
            }
            case R.id.tv_login_forget_pwd: {//忘记密码
                startActivity(new Intent(mContext, ChangePasswordActivity.class));
                break;
            }
            case R.id.tv_app_icp: {//ICP备案号
                AppStart.startSysWeb(mContext, "https://beian.miit.gov.cn/#/Integrated/index");
                break;
            }
            case R.id.tv_privacy_policy:
                AppStart.startWebPrivacy(mContext, mContext.getString(R.string.privacy_policy));
                break;
            case R.id.tv_service_agreement:
                AppStart.startWebAgreement(mContext, mContext.getString(R.string.service_agreement));
                break;
            default:
                break;
        }
    }

    /**
     * Created lazily once and reused for every show, so repeated submits do not stack up new
     * dialog instances.
     */
    private LoadingIosDialogFragment mDialogFragment;

    private void showLoading() {
        if (mDialogFragment == null) {
            mDialogFragment = new LoadingIosDialogFragment();
        }
        mDialogFragment.show(getSupportFragmentManager());
    }

    private void dismissLoading() {
        // Does nothing if the dialog was never created.
        if (mDialogFragment != null) mDialogFragment.dismiss();
    }

    /**
     * This screen ignores handler messages.
     */
    @Override
    protected void uiHandlerMessage(Message msg) {

    }
}
