/*
 * Base for layout-resource activities. onCreate fixes portrait orientation and the status-bar
 * colour, sets the content view, then drives subclasses through a fixed order: SaveActivityData,
 * then top-view lookup, addInit, initView, initData and initListener. Title-bar views are found by
 * shared ids and stay null when a layout lacks them. Toolbar home and right-menu clicks route to
 * onClickLeft and onClickRight. A handler that holds the activity weakly forwards messages to
 * uiHandlerMessage and is emptied in onDestroy.
 */
package com.renbezo.customize.easysmartscreen.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.utils.KeyBoardUtils;

import java.lang.ref.WeakReference;

public abstract class AppBaseActivity extends AppCompatActivity {
    protected String TAG = getClass().getName();
    protected Toolbar mToolbar;
    protected TextView mTvTopTitle;
    protected ImageView mImgType;
    /**
     * Created as a field, so it binds to the looper of the thread constructing the activity,
     * normally the main thread.
     */
    @SuppressLint("HandlerLeak")
    protected Handler mHandler = new MyHandler(this);
    protected Context mContext;
    /**
     * Colour resource applied in initWindows during onCreate; a subclass may replace it in its own
     * initializer, and 0 leaves the system colour.
     */
    protected int mStatusBarColor = R.color.public_bg;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-zero layout id wins, then getLayoutView is tried; when both give nothing, no
        // content is set and init never runs. mContext is assigned after SaveActivityData, so it
        // is still null inside that hook.
        if (getLayoutId() != 0) {
            initWindows();
            setContentView(getLayoutId());
            SaveActivityData(savedInstanceState);
            mContext = this;
            init();
        } else if (getLayoutView() != null) {
            initWindows();
            setContentView(getLayoutView());
            SaveActivityData(savedInstanceState);
            mContext = this;
            init();
        }
    }

    protected void initWindows() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setStatusBarColor(mStatusBarColor);
    }

    /**
     * 设置状态栏颜色
     */
    protected void setStatusBarColor(int color) {
        // 0 keeps the current bar; FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for
        // setStatusBarColor to take effect.
        if (color != 0) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, color));
        }
    }

    /**
     * Final so the order cannot change: top views are found before initView, so subclasses can use
     * mToolbar and mTvTopTitle there, and listeners attach last.
     */
    protected final void init() {
        findTopView();
        addInit();
        initView();
        initData();
        initListener();
    }

    private void findTopView() {
        mToolbar = findViewById(R.id.tb_public_title);
        mTvTopTitle = findViewById(R.id.tv_public_title);
        mImgType = findViewById(R.id.tv_public_type);
        // Making the toolbar the action bar is what routes its home button and menu items into
        // onOptionsItemSelected.
        if (mToolbar != null) setSupportActionBar(mToolbar);
        if (mImgType != null) {
            mImgType.setOnClickListener(view -> onClickImageView());
        }
    }

    /**
     * 清空 Toolbar 默认标题
     */
    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        // Runs after onCreate and init, so any toolbar title set during setup is cleared here.
        super.onPostCreate(savedInstanceState);
        if (mToolbar != null) {
            mToolbar.setTitle(""); //标题
        }
    }

    // 设置菜单
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handled ids return true to consume the selection; all others fall back to the framework.
        int id = item.getItemId();
        // 返回按钮
        if (id == android.R.id.home) {
            onClickLeft();
            return true;
        }
        // 右按钮
        if (id == R.id.img_public_right) {
            onClickRight();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        //返回键
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            // Only the first key-down is handled; auto-repeat events go to super, and returning
            // true stops the default back behaviour.
            myFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Single exit for the back key and, through onClickLeft, the toolbar home button, so
     * overriding it changes both.
     */
    protected void myFinish() {
        finish();
    }
    protected void onClickImageView() {}
    protected void onClickRight() {}
    protected void onClickLeft() {
        myFinish();
    }
    protected void onTriggerHideKeyBoard() {
        // Casts mContext to Activity, so it relies on onCreate having set it.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        KeyBoardUtils.hide(imm, (Activity) mContext);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Reached only for touches no child view consumed, and reacts only to the initial press.
        if (action == MotionEvent.ACTION_DOWN) {
            // 收起键盘
            onTriggerHideKeyBoard();
        }
        return super.onTouchEvent(event);
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending message and callback, so nothing reaches
        // uiHandlerMessage after destruction.
        if (mHandler != null) {
            // 移除Handler所有消息和回调
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 首次保存数据
     */
    protected void SaveActivityData(Bundle savedInstanceState){}

    /**
     * 优先添加的数据
     */
    protected void addInit() {}

    /**
     * 初始化view
     */
    protected abstract void initView();

    /**
     * 初始化 数据
     */
    protected abstract void initData();

    /**
     * 初始化 触发事件函数
     */
    protected abstract void initListener();

    /**
     * 传递消息给UI线程
     */
    protected abstract void uiHandlerMessage(Message msg);

    /**
     * 使用布局资源时重写[getLayoutId()]；
     * 自定义View时返回0并重写[getLayoutView()]。
     */
    protected abstract int getLayoutId();

    protected View getLayoutView() {
        return null;
    }

    /**
     * 解决应用导致的内存泄露问题
     */
    private static class MyHandler extends Handler {
        /**
         * Weak so that a queued message cannot keep a finished activity alive; once it is
         * collected, messages are dropped.
         */
        private WeakReference<AppBaseActivity> mActivity;
        MyHandler(AppBaseActivity activity) {
            mActivity = new WeakReference<>(activity);
        }
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (mActivity.get() == null) {
                return;
            }
            mActivity.get().uiHandlerMessage(msg);
        }
    }

}
