/*
 * Builds the about screen. It binds the views, shows a fixed version label and routes taps on the
 * agreement, privacy, filing and feedback entries to their screens. A long press on the logo
 * shares the app log file through the system share sheet. The base activity drives setup through
 * initView, initListener and initData. initListener registers listeners on views that initView
 * binds, so initView has to run first.
 */
package com.renbezo.customize.easysmartscreen.activity.me;

import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.base.AppBaseActivity;
import com.renbezo.customize.easysmartscreen.utils.AppStart;
import com.renbezo.customize.easysmartscreen.utils.FileProvider7;
import com.renbezo.customize.easysmartscreen.utils.L;
import com.renbezo.customize.easysmartscreen.view.MyImageTextHintImage;

import java.io.File;

/**
 * description： 关于我们
 */
public class AboutUsActivity extends AppBaseActivity implements View.OnClickListener {


    private MyImageTextHintImage miv_app_user_agreement;
    private MyImageTextHintImage miv_app_privacy_policy;
    private ImageView iv_about_us_logo;
    private TextView tv_about_us_version;
    private TextView tv_app_icp;
    private MyImageTextHintImage miv_feedback;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void uiHandlerMessage(Message msg) {

    }

    @Override
    public void onClick(View v) {
        // Each case matches one view that initListener registers. The logo has no case because it
        // only has a long-click listener.
        switch (v.getId()) {
            case R.id.miv_app_user_agreement:
                //用户协议
                AppStart.startWebAgreement(mContext, getString(R.string.service_agreement));
                break;
            case R.id.miv_app_privacy_policy:
                //隐私政策
                AppStart.startWebPrivacy(mContext, mContext.getString(R.string.privacy_policy));
                break;
            case R.id.tv_app_icp:
                //ICP备案查询
                AppStart.startSysWeb(mContext, "https://beian.miit.gov.cn/#/Integrated/index");
                break;
            case R.id.miv_feedback:
                // 意见反馈
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void initListener() {
        miv_app_user_agreement.setOnClickListener(this);
        miv_app_privacy_policy.setOnClickListener(this);
        tv_app_icp.setOnClickListener(this);
        miv_feedback.setOnClickListener(this);
        iv_about_us_logo.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

                // 发送日志文件
                String logPath = L.getLogPath(AboutUsActivity.this);

                // The shared file is logs.txt inside the directory that L.getLogPath returns for
                // this activity.
                File logFile = new File(logPath, "logs.txt");
                Uri fileUri = FileProvider7.getUriForFile(AboutUsActivity.this.mContext, logFile);
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // EXTRA_STREAM carries the URI built by FileProvider7, not a raw file path.
                sendIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
                // The wildcard MIME type lets any app that accepts ACTION_SEND offer itself as a
                // target.
                sendIntent.setType("*/*");
                startActivity(sendIntent);

                // Returning true marks the long press as consumed.
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        mTvTopTitle.setText(getText(R.string.about_us));
        // The version label is a literal, not read from the package info, so it must be edited by
        // hand whenever the app version changes.
        tv_about_us_version.setText("V1.4.3(2026052602)");
    }

    @Override
    protected void initView() {
        miv_app_user_agreement = findViewById(R.id.miv_app_user_agreement);
        miv_app_privacy_policy = findViewById(R.id.miv_app_privacy_policy);
        iv_about_us_logo = findViewById(R.id.iv_about_us_logo);
        tv_about_us_version = findViewById(R.id.tv_about_us_version);
        tv_app_icp = findViewById(R.id.tv_app_icp);
        miv_feedback = findViewById(R.id.miv_feedback);
    }
}
