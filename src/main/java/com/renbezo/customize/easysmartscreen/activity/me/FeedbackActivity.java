package com.renbezo.customize.easysmartscreen.activity.me;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.base.AppBaseBindingActivity;
import com.renbezo.customize.easysmartscreen.databinding.ActivityFeedbackBinding;
import com.renbezo.customize.easysmartscreen.utils.L;
import com.renbezo.customize.easysmartscreen.utils.MyToast;

/**
 * 意见反馈: the user writes a text and sends it. The app has no feedback call on its server, so the
 * text is written to the app's log (which the About screen shares) and handed to the phone's own
 * share sheet, as the About screen shares the log; the screen then closes. An empty text only
 * shows content_not_null.
 */
public class FeedbackActivity extends AppBaseBindingActivity<ActivityFeedbackBinding> implements View.OnClickListener {

    @Override
    protected ActivityFeedbackBinding getViewBinding() {
        return ActivityFeedbackBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void uiHandlerMessage(Message msg) {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        mTvTopTitle.setText(getString(R.string.feedback));
    }

    @Override
    protected void initListener() {
        mR.tvSend.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == mR.tvSend.getId()) {
            String content = mR.edContent.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                MyToast.makeText(mContext, getString(R.string.content_not_null));
                return;
            }
            L.i(TAG, "意见反馈：" + content);
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " " + getString(R.string.feedback));
            sendIntent.putExtra(Intent.EXTRA_TEXT, content);
            startActivity(Intent.createChooser(sendIntent, getString(R.string.feedback)));
            myFinish();
        }
    }
}
