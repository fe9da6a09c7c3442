/*
 * Base for ViewBinding fragments. onCreateView takes the subclass's binding and returns its root,
 * creating a main-looper handler that forwards messages to uiHandlerMessage while the fragment is
 * reachable. onViewCreated sets mContext, passes a saved bundle to saveData only when one exists,
 * then runs initView, initData and initListener in that fixed order. onDestroyView empties the
 * handler queue, and the next onCreateView makes a fresh handler.
 */
package com.renbezo.customize.easysmartscreen.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import java.lang.ref.WeakReference;

public abstract class AppBaseBindingFragment<T extends ViewBinding> extends Fragment {
    protected String TAG = getClass().getName();
    protected T mR;
    protected Context mContext;
    protected Handler mHandler;

    /**
     * Replaces any existing arguments with an empty Bundle and returns the same instance.
     */
    public static AppBaseBindingFragment newInstance(AppBaseBindingFragment fragment) {
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // getViewBinding gets no inflater or container, so the subclass inflates its own binding;
        // it must not return null, because its root becomes the fragment view.
        mR = getViewBinding();
        // Bound to the main looper explicitly, so messages run on the UI thread whichever thread
        // sends them.
        mHandler = new MyHandler(Looper.getMainLooper(), this);
        return mR.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        mContext = view.getContext();
        // Skipped on first creation, where the bundle is null.
        if(savedInstanceState != null) saveData(savedInstanceState);
        init(view);
    }

    protected final void init(View view) {
        initView(view);
        initData();
        initListener();
    }

    /**
     * 初始化view
     *
     * @param view 视图
     */
    protected abstract void initView(@NonNull View view);

    /**
     * 初始化 数据
     */
    protected abstract void initData();

    /**
     * 初始化 触发事件函数
     */
    protected abstract void initListener();

    /**
     * viewBinding配置类
     *
     * @return viewBinding配置类
     */
    protected abstract T getViewBinding();

    /**
     * 数据优先于控件初始化
     *
     * @param savedInstanceState 状态
     */
    protected void saveData(@NonNull Bundle savedInstanceState) {
    }

    /**
     * 解决应用导致的内存泄露问题
     */
    private static class MyHandler extends Handler {
        /**
         * Weak so a queued message cannot hold a destroyed fragment; messages arriving after
         * collection are dropped.
         */
        private final WeakReference<AppBaseBindingFragment> mFragment;

        public MyHandler(@NonNull Looper looper, AppBaseBindingFragment fragment) {
            super(looper);
            mFragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            if (mFragment.get() == null) {
                return;
            }
            mFragment.get().uiHandlerMessage(msg);
        }
    }

    /**
     * 传递消息给UI线程
     */
    protected abstract void uiHandlerMessage(@NonNull Message msg);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears pending work tied to the old view; the handler field itself stays assigned.
        if (mHandler != null) {
            // 移除Handler所有消息和回调
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
}
