/*
 * Base for layout-resource fragments. onCreateView inflates getLayoutId into the container without
 * attaching and creates a handler that forwards messages to uiHandlerMessage. onViewCreated sets
 * mContext, passes a non-null saved bundle to saveData, and runs initView, initData and
 * initListener in fixed order. onDestroyView empties the handler queue.
 */
package com.renbezo.customize.easysmartscreen.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

public abstract class AppBaseFragment extends Fragment {
    protected String TAG = getClass().getName();
    protected Handler mHandler;
    protected Context mContext;

    /**
     * Overwrites any existing arguments with an empty Bundle and returns the given instance.
     */
    public static AppBaseFragment newInstance(AppBaseFragment fragment) {
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = null;
        // With layout id 0 the view stays null, and the framework then never calls onViewCreated,
        // so init does not run.
        if (getLayoutId() != 0) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            view = inflater.inflate(getLayoutId(), container, false);
        }
        // Recreated on every onCreateView and bound to the calling thread's looper, which is the
        // main thread for lifecycle calls.
        mHandler = new MyHandler(this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        mContext = view.getContext();
        // A null bundle on first creation skips saveData.
        if(savedInstanceState != null) saveData(savedInstanceState);
        init(view);
    }

    protected final void init(View view) {
        initView(view);
        initData();
        initListener();
    }

    /**
     * 数据优先于控件初始化
     */
    protected void saveData(@NonNull Bundle savedInstanceState) {
    }

    /**
     * 初始化view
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
     * 传递消息给UI线程
     *
     * @param msg Message
     */
    protected abstract void uiHandlerMessage(@NonNull Message msg);

    /**
     * 解决应用导致的内存泄露问题
     */
    private static class MyHandler extends Handler {
        /**
         * Weak so pending messages cannot keep the fragment alive; after it is collected they are
         * dropped.
         */
        private WeakReference<AppBaseFragment> mFragment;

        MyHandler(AppBaseFragment fragment) {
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mHandler != null) {
            // 移除Handler所有消息和回调
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * 设置layoutId
     */
    protected abstract @LayoutRes int getLayoutId();
}
