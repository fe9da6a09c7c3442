/*
 * Shows the logo screen and decides where the app goes next. On first launch it shows the terms
 * dialog, and accepting it queues navigation. Later launches go to login when no user id is
 * stored; otherwise they log in again with the stored credentials and go to the main screen.
 * Navigation uses delayed handler messages so the logo stays visible. The handler callback starts
 * the target screen and closes this one.
 */
package com.renbezo.customize.easysmartscreen.activity;

import android.content.Intent;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.selravo.thirdlib.ThirdSDK;
import com.renbezo.customize.easysmartscreen.MyApplication;
import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.activity.login.LoginActivity;
import com.renbezo.customize.easysmartscreen.activity.login.model.LoginModel;
import com.renbezo.customize.easysmartscreen.base.AppBaseActivity;
import com.renbezo.customize.easysmartscreen.dialog.HintDataDialogFragment;
import com.renbezo.customize.easysmartscreen.utils.AppStart;
import com.renbezo.customize.easysmartscreen.utils.L;
import com.renbezo.customize.easysmartscreen.utils.SP;
import com.renbezo.selravo.easysmartscreen.httplib.bean.HttpLoginBean;
import com.renbezo.selravo.easysmartscreen.httplib.utils.SPHttp;

/**
 * 展示APP的logo
 */
public class GuideActivity extends AppBaseActivity {

    /**
     * Message codes posted to mHandler with a delay and read back in uiHandlerMessage.
     */
    private final int GO_TO_LOGIN = 1;
    private final int GO_TO_MAIN = 2;
    private ImageView mImgLogo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initView() {
        mImgLogo = findViewById(R.id.img_logo);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void uiHandlerMessage(Message message) {
        // Any message that reaches this method finishes the guide screen, even a code not matched
        // below, so it never stays on the back stack.
        switch (message.what) {
            case GO_TO_LOGIN:
                startActivity(new Intent(mContext, LoginActivity.class));
                break;
            case GO_TO_MAIN:
                startActivity(new Intent(mContext, MainActivityNew.class));
                break;
        }
        finish();
    }

    @Override
    protected void initData() {
        // The flag defaults to true, so a missing entry counts as first launch; it becomes false
        // only when the terms are accepted.
        boolean isFirst = (boolean) SP.getInstance().get("FIRST_APP", true);
        if (isFirst) {
            showAgreement();
        } else {
            // A stored id of zero or less means no saved account, so the user is sent to login
            // after two seconds.
            if (SPHttp.getInstance().getAppUserId() <= 0) {
                mHandler.sendEmptyMessageDelayed(GO_TO_LOGIN, 2000);
            } else {

                // Logs in again with the stored name and password, and the LiveData observers
                // below choose when to move on.
                LoginModel loginModel = new ViewModelProvider(this).get(LoginModel.class);
                loginModel.loginAccount(SPHttp.getInstance().getAppUserName(), SPHttp.getInstance().getAppUserPwd());
                // The main screen opens one second after a device list is delivered, whatever the
                // list contains.
                loginModel.getDeviceInfoListLiveData().observe(GuideActivity.this,
                        deviceInfoList -> mHandler.sendEmptyMessageDelayed(GO_TO_MAIN, 1000));
                loginModel.getLoginBeanLiveData().observe(GuideActivity.this, new Observer<HttpLoginBean>() {
                    @Override
                    public void onChanged(HttpLoginBean bean) {
                        // A null login result also leads to the main screen, after two seconds; a
                        // non-null result posts nothing here and relies on the device-list
                        // observer.
                        if (bean == null) {
                            mHandler.sendEmptyMessageDelayed(GO_TO_MAIN, 2000);
                        }
                    }
                });
            }
            // Runs only after the first launch; on first launch it runs once the terms are
            // accepted.
            initThirdSDK();
        }

    }

    private void initThirdSDK() {
        String wxAppid = "YOUR_WX_APP_ID";
        // The WeChat SDK is set up only when an app id is present.
        if (!TextUtils.isEmpty(wxAppid)) {
            L.i("微信登录");
            ThirdSDK.init(MyApplication.getInstance());
            ThirdSDK.getInstance().initWx(wxAppid, "YOUR_WX_APP_SECRET");
        }
    }

    private void showAgreement() {
        HintDataDialogFragment hintDataDialogFragment = HintDataDialogFragment.newInstance().setTitle(getResources().getString(R.string.tips_title), 0)
                .setContent(getPrivacyString(), false)
                .setCancel(getString(R.string.disagree), 0)
                .setOk(getString(R.string.agree), 0)
                .setOnDialogListener(new HintDataDialogFragment.onDialogListener() {
                    @Override
                    public void onSucceedListener(View view) {
                        // Clears the first-launch flag before navigating, so the dialog does not
                        // come back on the next start.
                        SP.getInstance().set("FIRST_APP", false);
                        if (SPHttp.getInstance().getAppUserId() <= 0) {
                            mHandler.sendEmptyMessageDelayed(GO_TO_LOGIN, 2000);
                        } else {
                            mHandler.sendEmptyMessageDelayed(GO_TO_MAIN, 2000);
                        }
                        initThirdSDK();
                    }

                    @Override
                    public void onCancelListener(View view) {
                        // Declining the terms closes the screen without any navigation.
                        myFinish();
                    }
                });
        hintDataDialogFragment.show(getSupportFragmentManager());
    }

    /**
     * Builds "agreement text + service terms + and + privacy policy" and styles the two linked
     * parts by character offsets. For example, lengths 10, 6, 1 and 4 mark the service part as
     * [10, 16) and the privacy part as [17, 21).
     */
    private SpannableStringBuilder getPrivacyString() {
        String msg1 = mContext.getString(R.string.login_agreement);
        String andTxt = mContext.getString(R.string.and_txt);
        int len1 = msg1.length();
        int len3 = andTxt.length();
        SpannableStringBuilder spannableStr = null;
        int len2 = 0;

        int len4 = 0;

        String msg2 = mContext.getString(R.string.service_agreement);
        len2 = msg2.length();
        String msg3 = mContext.getString(R.string.privacy_policy);
        len4 = msg3.length();
        String msg = msg1 + msg2 + andTxt + msg3;
        spannableStr = new SpannableStringBuilder(msg);

        ForegroundColorSpan clickSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.colorAccent));


        // Each range gets its own span object, since Android keeps a single range per span
        // object.
        spannableStr.setSpan(clickSpan, len1, len1 + len2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The second range starts after the connector word, at len1 + len2 + len3.
        spannableStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.colorAccent)), len1 + len2 + len3, len1 + len2 + len3 + len4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        UnderlineSpan underlineSpan = new UnderlineSpan();
        spannableStr.setSpan(underlineSpan, len1, len1 + len2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStr.setSpan(new UnderlineSpan(), len1 + len2 + len3, len1 + len2 + len3 + len4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        ClickableSpan myClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                AppStart.startWebAgreement(mContext, mContext.getString(R.string.service_agreement));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Turns off the underline the superclass applies, so the link look comes from the
                // spans set above.
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan myClickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                AppStart.startWebPrivacy(mContext, mContext.getString(R.string.privacy_policy));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };

        // Tapping the service range opens the service agreement page, and tapping the privacy
        // range opens the privacy page.
        spannableStr.setSpan(myClickableSpan, len1, len1 + len2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableStr.setSpan(myClickableSpan1, len1 + len2 + len3, len1 + len2 + len3 + len4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStr;
    }
}
