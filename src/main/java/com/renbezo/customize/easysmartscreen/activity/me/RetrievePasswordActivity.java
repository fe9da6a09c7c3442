/*
 * Shows a password recovery form with an account field and two new-password fields. initView binds
 * all of them, and a tap on the confirm button finishes the activity, returning the user to the
 * screen that opened it.
 */
package com.renbezo.customize.easysmartscreen.activity.me;

import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.base.AppBaseActivity;

public class RetrievePasswordActivity extends AppBaseActivity implements View.OnClickListener {

    private TextView tv_retrieve_pwd_ok;
    private EditText et_retrieve_pwd_account;
    private EditText et_pwd_new;
    private EditText et_pwd_new_try;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_retrieve_password;
    }

    @Override
    protected void uiHandlerMessage(Message msg) {

    }

    @Override
    protected void initListener() {
        // The confirm button is the only view given a click listener, so it is the only source of
        // calls to onClick.
        tv_retrieve_pwd_ok.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_retrieve_pwd_ok) {
            // finish closes the activity straight away; none of the form fields are read first.
            finish();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tv_retrieve_pwd_ok = findViewById(R.id.tv_retrieve_pwd_ok);
        et_retrieve_pwd_account = findViewById(R.id.et_retrieve_pwd_account);
        et_pwd_new = findViewById(R.id.et_pwd_new);
        et_pwd_new_try = findViewById(R.id.et_pwd_new_try);
    }

}
