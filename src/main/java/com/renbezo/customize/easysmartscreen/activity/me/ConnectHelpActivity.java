/*
 * Shows the Bluetooth connection help page: getLayoutId supplies the layout, initData writes the
 * help title into the top-title view inherited from AppBaseActivity, and the message, view and
 * listener hooks are left empty.
 */
package com.renbezo.customize.easysmartscreen.activity.me;

import android.os.Message;
import android.view.View;

import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.base.AppBaseActivity;
import com.renbezo.customize.easysmartscreen.utils.HapticHelper;

public class ConnectHelpActivity extends AppBaseActivity implements View.OnClickListener {

    @Override
    protected void uiHandlerMessage(Message msg) {
        
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_connect_help;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onClick(View v) {
        // A click only triggers haptic feedback on the clicked view.
        HapticHelper.performHaptic(v);
    }

    @Override
    protected void initData() {
        mTvTopTitle.setText(getString(R.string.bluetooth_connection_help_title));
    }

    @Override
    protected void initListener() {

    }
}
