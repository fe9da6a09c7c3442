/*
 * Collects the old password and the new password twice, then sends them with the stored account
 * name to ChangePasswordModel. The model posts an integer result code, which is turned into a
 * toast. A loading dialog is shown before each request and dismissed when any code arrives.
 * Success also closes the screen. The model is created in initData, and the observer is attached
 * in initListener only when the model exists, so initData has to run first.
 */
package com.renbezo.customize.easysmartscreen.activity.me;

import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.activity.me.model.ChangePasswordModel;
import com.renbezo.customize.easysmartscreen.base.AppBaseActivity;
import com.renbezo.customize.easysmartscreen.dialog.LoadingIosDialogFragment;
import com.renbezo.customize.easysmartscreen.utils.MyToast;
import com.renbezo.selravo.easysmartscreen.httplib.utils.SPHttp;

/**
 * description： 更改密码
 */
public class ChangePasswordActivity extends AppBaseActivity implements View.OnClickListener {

    private EditText et_change_pwd_old;
    private EditText et_change_pwd_new;
    private EditText et_change_pwd_new_try;
    /**
     * Bound to the view with id tv_retrieve_pwd_ok, which is also the id onClick checks. The two
     * must change together.
     */
    private TextView tv_change_pwd_ok;

    private LoadingIosDialogFragment mDialogFragment;

    private ChangePasswordModel mChangePasswordModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void uiHandlerMessage(Message msg) {

    }

    @Override
    protected void initListener() {
        tv_change_pwd_ok.setOnClickListener(this);

        if (mChangePasswordModel != null) {
            mChangePasswordModel.getChangePasswordLiveData().observe(this, new Observer<Integer>() {
                @Override
                public void onChanged(Integer code) {
                    // Dismissed before the switch, so every code hides the loading dialog,
                    // including unknown codes that fall to default.
                    dismissLoading();

                    // The Integer is unboxed for the switch, so the model must never post null, or
                    // this throws a NullPointerException.
                    switch (code) {
                        case ChangePasswordModel.CHANGE_PASSWORD_FAIL:
                            MyToast.makeText(mContext, getString(R.string.modify_fail));
                            // 修改失败
                            break;
                        case ChangePasswordModel.CHANGE_PASSWORD_SUCCESS:
                            // 修改成功
                            MyToast.makeText(mContext, getString(R.string.modify_success));
                            // Only success closes the screen. Every error code leaves the typed
                            // fields in place so the user can correct them and retry.
                            finish();
                            break;
                        case ChangePasswordModel.CHANGE_PASSWORD_OLD_ERR:
                            // 密码错误
                            MyToast.makeText(mContext, getString(R.string.old_pwd_err));
                            break;
                        case ChangePasswordModel.CHANGE_PASSWORD_NEW_ERR:
                            // 两次密码不正确
                            MyToast.makeText(mContext, getString(R.string.new_two_pwd_err));
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_retrieve_pwd_ok) {
            // 修改密码
            String account = SPHttp.getInstance().getAppUserName();
            // Whitespace is trimmed at both ends, so " abc " and "abc" are sent the same. Empty
            // fields are still sent, and checking them is left to the model, which answers with
            // one of the codes handled above.
            String oldPwd = et_change_pwd_old.getText().toString().trim();
            String newPwd = et_change_pwd_new.getText().toString().trim();
            String confirmPwd = et_change_pwd_new_try.getText().toString().trim();

            // If the model is missing, the click does nothing and no loading dialog appears.
            if (mChangePasswordModel != null) {
                showLoading();
                mChangePasswordModel.changePassword(account, oldPwd, newPwd, confirmPwd);
            }
        }
    }

    @Override
    protected void initData() {
        mTvTopTitle.setText(getText(R.string.change_password));
        mChangePasswordModel = new ViewModelProvider(this).get(ChangePasswordModel.class);
    }

    private void showLoading() {
        if (mDialogFragment == null) {
            mDialogFragment = new LoadingIosDialogFragment();
        }
        mDialogFragment.show(getSupportFragmentManager());
    }

    private void dismissLoading() {
        if (mDialogFragment != null) {
            mDialogFragment.dismiss();
        }
    }

    @Override
    protected void initView() {
        et_change_pwd_old = findViewById(R.id.et_change_pwd_old);
        et_change_pwd_new = findViewById(R.id.et_change_pwd_new);
        et_change_pwd_new_try = findViewById(R.id.et_change_pwd_new_try);
        tv_change_pwd_ok = findViewById(R.id.tv_retrieve_pwd_ok);
    }


}
