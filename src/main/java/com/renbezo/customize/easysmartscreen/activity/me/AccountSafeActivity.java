/*
 * Lets the user delete their account. Tapping the underlined logout text opens a confirmation
 * dialog. Confirming shows a loading dialog and asks AccountSateModel to delete the account. The
 * model's LiveData result then either restarts the app at the login screen in a new task or shows
 * a failure toast. The model is created in initData, and initListener registers the result
 * observer only if the model already exists, so initData must run before initListener for results
 * to be handled. The show and dismiss helpers share one loading dialog instance.
 */
package com.renbezo.customize.easysmartscreen.activity.me;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.activity.login.LoginActivity;
import com.renbezo.customize.easysmartscreen.activity.me.model.AccountSateModel;
import com.renbezo.customize.easysmartscreen.base.AppBaseActivity;
import com.renbezo.customize.easysmartscreen.dialog.HintDataDialogFragment;
import com.renbezo.customize.easysmartscreen.dialog.LoadingIosDialogFragment;
import com.renbezo.customize.easysmartscreen.utils.MyToast;
import com.renbezo.customize.easysmartscreen.view.MyImageTextHintImage;
import com.renbezo.selravo.easysmartscreen.httplib.bean.HttpDeleteAccountBean;

/**
 * description： 账户安全
 */
public class AccountSafeActivity extends AppBaseActivity implements View.OnClickListener {

    private MyImageTextHintImage miv_account_safe_account;
    private MyImageTextHintImage miv_account_safe_id;
    private TextView tv_account_safe_logout;

    /**
     * Created lazily by the first showLoading call and reused for every later request.
     */
    private LoadingIosDialogFragment mDialogFragment;

    private AccountSateModel mAccountSateModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_safe;
    }

    @Override
    protected void uiHandlerMessage(Message msg) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_account_safe_logout) {
            // 注销账号
            showDeleteAccountDialog();
        }
    }

    @Override
    protected void initListener() {
        tv_account_safe_logout.setOnClickListener(this);

        if (mAccountSateModel != null) {
            // The activity is the lifecycle owner, so results are delivered only while it is
            // started, and the observer is removed when it is destroyed.
            mAccountSateModel.getHttpDeleteAccountLiveData().observe(this, new androidx.lifecycle.Observer<HttpDeleteAccountBean>() {
                @Override
                public void onChanged(HttpDeleteAccountBean deleteAccountBean) {
                    // Dismissed on every result, success or not, so the loading dialog never
                    // outlives the request.
                    dismissLoading();
                    // Only a non-null bean with code 200 counts as success. A null bean or any
                    // other code, such as 500, takes the failure branch.
                    if (deleteAccountBean != null && deleteAccountBean.getCode() == 200) {
                        // 成功
                        Intent intent = new Intent(AccountSafeActivity.this, LoginActivity.class);
                        // Clearing the task removes this screen and everything below it, so Back
                        // from the login screen cannot return to the deleted account.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    } else {
                        MyToast.makeText(mContext, getString(R.string.operation_failed),  Toast.LENGTH_LONG);
                    }
                }
            });
        }
    }

    private void showDeleteAccountDialog() {
        // 显示注销确认
        HintDataDialogFragment.newInstance().setTitle(getString(R.string.tips_title), 0)
                .setContent(getString(R.string.is_disable_account), true)
                .setCancel(getString(R.string.clear), 0).setOk(getString(R.string.ok), 0)
                .setOnDialogListener(new HintDataDialogFragment.onDialogListener() {
                    @Override
                    public void onSucceedListener(View view) {
                        // Without a model no request is sent and no loading dialog appears; the
                        // confirmation dialog simply closes.
                        if (mAccountSateModel != null) {
                            showLoading();
                            // The answer arrives later through getHttpDeleteAccountLiveData, and
                            // the observer there dismisses the loading dialog.
                            mAccountSateModel.deleteAccount();
                        }
                    }

                    @Override
                    public void onCancelListener(View view) {

                    }
                }).show(getSupportFragmentManager());
    }

    @Override
    protected void initData() {
        mAccountSateModel = new ViewModelProvider(this).get(AccountSateModel.class);
    }

    private void showLoading() {
        if (mDialogFragment == null) {
            mDialogFragment = new LoadingIosDialogFragment();
        }
        mDialogFragment.show(getSupportFragmentManager());
    }

    /**
     * Does nothing if showLoading was never called.
     */
    private void dismissLoading() {
        if (mDialogFragment != null) {
            mDialogFragment.dismiss();
        }
    }

    @Override
    protected void initView() {
        miv_account_safe_account = findViewById(R.id.miv_account_safe_account);
        miv_account_safe_id = findViewById(R.id.miv_account_safe_id);
        tv_account_safe_logout = findViewById(R.id.tv_account_safe_logout);
        // setFlags replaces the paint's whole flag set with the underline flag instead of adding
        // it to the existing flags.
        tv_account_safe_logout.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }


}
