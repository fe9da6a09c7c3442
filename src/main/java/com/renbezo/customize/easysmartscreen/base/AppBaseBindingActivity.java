/*
 * Base for ViewBinding activities. onCreate fixes portrait orientation and the status-bar colour,
 * asks the subclass for its binding, and shows the binding root. It then runs SaveActivityData and
 * the fixed init order: top views, addInit, initView, initData, initListener. Back key and toolbar
 * home both end in myFinish unless overridden. setupCapsule connects a CapsuleController to the
 * app-wide interaction state, so a tip appears and chosen controls are disabled while the device
 * state forbids them. A weakly held handler forwards messages to uiHandlerMessage until onDestroy
 * clears its queue.
 */
package com.renbezo.customize.easysmartscreen.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.renbezo.customize.easysmartscreen.MyApplication;
import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.activity.viewmodel.DeviceInfoViewModelNewTwo;
import com.renbezo.customize.easysmartscreen.utils.KeyBoardUtils;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 基于viewbinding的activity基类
 * @param <T> viewbinding配置类
 */
public abstract class AppBaseBindingActivity<T extends ViewBinding>  extends AppCompatActivity {
    protected String TAG = getClass().getName();
    protected Toolbar mToolbar;
    protected TextView mTvTopTitle;
    /**
     * Binding from getViewBinding; set from onCreate on, and its root is the content view.
     */
    protected T mR;
    protected ImageView mImgType;
    /** 胶囊提示控制器。 */
    private CapsuleController mCapsuleController;
    private boolean mGestureBlocked = false;

    /**
     * Field-created, so it binds to the constructing thread's looper and holds the activity only
     * weakly.
     */
    @SuppressLint("HandlerLeak")
    protected Handler mHandler = new MyHandler(this);
    protected Context mContext;
    /**
     * Applied in initWindows; 0 leaves the system colour, and a subclass can change it before
     * onCreate runs.
     */
    protected int mStatusBarColor = R.color.public_white;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window settings come first, so orientation and status bar are set before content
        // appears. getViewBinding receives no inflater or parent and must inflate its own binding;
        // a null return fails at getRoot.
        initWindows();
        // viewbinding配置
        mR = getViewBinding();
        // 必须添加在初始化viewbind之后
        setContentView(mR.getRoot());
        SaveActivityData(savedInstanceState);
        // Set after SaveActivityData, so that hook still sees mContext as null.
        mContext = this;
        this.init();
    }

    protected void initWindows() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setStatusBarColor(mStatusBarColor);
    }

    /**
     * 设置状态栏颜色
     */
    protected void setStatusBarColor(int color) {
        // 0 skips the change; FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for the colour to
        // show.
        if (color != 0) {
            //指定状态栏背景颜色
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, color));
        }
    }

    /**
     * Final so subclasses cannot reorder: top views exist before initView, and listeners are
     * attached last.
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
        // Making the toolbar the action bar routes its home button and menu items into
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
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate, so a toolbar title set during setup is cleared here.
        if (mToolbar != null) {
            mToolbar.setTitle(""); //标题
        }
    }

    // 设置菜单
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handled ids return true to consume the selection; others go to the framework.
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

    /**
     * 绑定胶囊提示到 fl_capsule_host 容器。返回控制器，
     * 订阅统一状态后由 {@link CapsuleController#apply} 决定显隐/禁用。
     */
    protected CapsuleController setupCapsule(@NonNull CapsuleMode mode,
                                             @NonNull List<View> controls) {
        return setupCapsule(mode, controls, null);
    }

    /**
     * 同上；{@code extra} 可为 null，禁用状态变化时回调。
     */
    protected CapsuleController setupCapsule(@NonNull CapsuleMode mode,
                                             @NonNull List<View> controls,
                                             @Nullable CapsuleController.OnCapsuleDisableListener extra) {
        // Returns null when the layout has no fl_capsule_host, so callers must check the result
        // before using it.
        FrameLayout host = findViewById(R.id.fl_capsule_host);
        if (host == null) {
            // 布局未声明胶囊容器时不做处理
            Log.w(TAG, "setupCapsule: 未在布局中找到 fl_capsule_host，请先声明该容器（toolbar 下、内容之上）");
            return null;
        }
        CapsuleController controller = new CapsuleController(host);
        // bind hides the host until the first state arrives.
        controller.bind(mode, controls, extra);
        mCapsuleController = controller;
        // 自动订阅统一设备状态
        MyApplication app = MyApplication.getInstance();
        DeviceInfoViewModelNewTwo vm = app.getDeviceInfoViewModelNewTwo();
        // Observing with this activity as owner ties delivery to its lifecycle: LiveData pushes
        // the latest state, if any, once the activity is started, and stops after it is destroyed.
        // If the view model or its LiveData is null, the controller is returned unobserved and the
        // capsule stays hidden.
        if (vm != null && vm.getInteractionStateLiveData() != null) {
            vm.getInteractionStateLiveData().observe(this, controller::apply);
        }
        return controller;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /** 检查触点是否落在 toolbar 区域内。 */
    private boolean isTouchInsideToolbar(MotionEvent ev) {
        // Compares raw screen coordinates with the toolbar's on-screen bounds, edges included; a
        // null or non-visible toolbar counts as outside. Example: a toolbar at (0, 48) sized
        // 1080×168 covers y 48 to 216, so raw y 200 is inside and 220 is not.
        boolean inside = false;
        if (mToolbar != null && mToolbar.getVisibility() == View.VISIBLE) {
            int[] loc = new int[2];
            mToolbar.getLocationOnScreen(loc);
            float x = ev.getRawX();
            float y = ev.getRawY();
            if (x >= loc[0] && x <= loc[0] + mToolbar.getWidth()
                    && y >= loc[1] && y <= loc[1] + mToolbar.getHeight()) {
                inside = true;
            }
        }
        return inside;
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        //返回键
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            // Only the first key-down is handled; auto-repeats go to super, and returning true
            // stops the default back behaviour.
            myFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shared exit for the back key and, via onClickLeft, toolbar home; overriding it changes both.
     */
    protected void myFinish() {
        finish();
    }

    /**
     * 点击图标事件
     */
    protected void onClickImageView() {
    }

    /**
     * 点击右边按钮事件
     */
    protected void onClickRight() {
    }

    /**
     * 点击左边按钮事件
     */
    protected void onClickLeft() {
        myFinish();
    }

    /**
     * 触发隐藏键盘时事件
     */
    protected void onTriggerHideKeyBoard() {
        // Casts mContext, so it must run after onCreate has set it.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        KeyBoardUtils.hide(imm, (Activity) mContext);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Reached only for touches no child view consumed; reacts to the initial press.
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
        // A null token matches everything, so no queued message reaches uiHandlerMessage after
        // destruction.
        if (mHandler != null) {
            // 移除Handler所有消息和回调
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 数据优先于控件初始化
     */
    protected void SaveActivityData(Bundle savedInstanceState) {
    }

    /**
     * 优先添加的数据
     */
    protected void addInit() {
    }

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
     * viewBinding配置类
     *
     * @return viewBinding配置类
     */
    protected abstract T getViewBinding();

    /**
     * 解决应用导致的内存泄露问题
     */
    private static class MyHandler extends Handler {
        /**
         * Weak so a pending message cannot keep a finished activity in memory; once it is
         * collected, messages are dropped.
         */
        private WeakReference<AppBaseBindingActivity> mActivity;

        MyHandler(AppBaseBindingActivity activity) {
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
