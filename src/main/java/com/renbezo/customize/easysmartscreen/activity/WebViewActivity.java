/*
 * Shows a web page in a WebView, taking the address, the title and an optional script code from
 * the launching intent. initData configures the WebView and loads the first intent, and
 * onNewIntent reloads with the new extras. Every finished page load runs initJs, which for the
 * privacy code calls page functions with the device language and the app name. Links stay inside
 * this view, and the back key walks the WebView history first.
 */
package com.renbezo.customize.easysmartscreen.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.base.AppBaseActivity;
import com.renbezo.customize.easysmartscreen.utils.L;
import com.renbezo.customize.easysmartscreen.utils.NetWorkInfoUtils;
import com.renbezo.customize.easysmartscreen.view.LollipopFixedWebView;

import java.util.Locale;

/**
 * 通用WEB页面
 */

public class WebViewActivity extends AppBaseActivity {

    private LollipopFixedWebView mWebView;
    /**
     * Script selector read from the jsCode extra; the default of 0 runs no script.
     */
    private int mJsCode = 0;
    private String mJsStrData;

    public static final int PRIVACY_CODE = 1;//隐私申明
    public static final int HELP_CODE = 2;//帮助

    @Override
    protected void initListener() {
        final webOnclick webViewClient = new webOnclick();
        WebOnKey webOnKey = new WebOnKey();
        mWebView.setOnKeyListener(webOnKey);
        mWebView.setWebViewClient(webViewClient);
        //进度
        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                L.i(TAG, "加载进度:" + newProgress + "%");
            }
        });

    }

    @Override
    protected void uiHandlerMessage(Message msg) {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initUrlTitle(intent);
    }



    @Override
    protected void initData() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setUseWideViewPort(true);//设置 html 标签的 viewport 元素
        webSettings.setBuiltInZoomControls(false);//禁用缩放控件
        webSettings.setSupportZoom(true);//支持缩放

        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setAllowFileAccess(false);
        //启用 javaScript
        webSettings.setJavaScriptEnabled(true);

        webSettings.setDomStorageEnabled(true);
        // The cache mode is chosen once, from connectivity at setup time. Online pages load
        // normally, while offline ones prefer cached copies.
        if (NetWorkInfoUtils.isNetworkConnected(mContext)) {
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        initUrlTitle(getIntent());
    }

    private void initUrlTitle(Intent intent) {
        if (intent != null) {
            String url = intent.getStringExtra("url");
            String linkTitle = intent.getStringExtra("title");
            // Extras replace the previous values, so a later intent without jsCode resets it to 0.
            mJsCode = intent.getIntExtra("jsCode", 0);
            mJsStrData = intent.getStringExtra("JS_STR_DATA");
            L.iw("标题:" + linkTitle + "\n访问的URL:" + url);
            if (mTvTopTitle != null && linkTitle != null) {
                mTvTopTitle.setText(linkTitle);//标题
            }
            if (url != null && !url.equals("")) {
                if (url.startsWith("http")) {
                    mWebView.loadUrl(url);
                }else{
                    mWebView.loadUrl("http://"+url);
                }

            } else {
                L.e(TAG, "访问的URL为空");
            }
        }
    }

    private void initJs() {
        String jsStart = "";
        switch (mJsCode) {
            case PRIVACY_CODE:
                //申明
                String appName = mContext.getString(R.string.app_name);
                // With an English locale, the script becomes
                // javascript:setLanguage('en'),setAppName('<app name>'); both values are placed
                // inside single quotes as they are.
                jsStart = String.format("javascript:setLanguage('%1$s'),setAppName('%2$s')", Locale.getDefault().getLanguage(), appName);
                break;
            case HELP_CODE:
                jsStart = "";
                break;
        }
        // HELP_CODE and unknown codes leave the script empty, so nothing is run.
        if (!TextUtils.isEmpty(jsStart)) {
            try {
                mWebView.evaluateJavascript(jsStart, value -> {
                    L.i(TAG, "此处为 js 返回的结果:" + value);
                });
            } catch (Exception e) {
                L.e(TAG, "JS调用异常");
            }
        }
    }

    @Override
    protected void initView() {
        mWebView = findViewById(R.id.web_public_web);
        mTvTopTitle.setTextColor(getResources().getColor(
                R.color.black));
        mToolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_black);//返回
        mToolbar.setBackgroundColor(getResources().getColor(R.color.public_white));

    }

    /**
     * 按返回键触发;
     */
    private class WebOnKey implements View.OnKeyListener {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Back is consumed only while the WebView has history; returning false lets the
            // activity handle it.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (mWebView.canGoBack()) {
                        mWebView.goBack();
                        return true;
                    }
                }
            }
            return false;
        }
    }

    @Override
    protected void myFinish() {
        // The WebView is paused and destroyed after the base finish handling; errors are only
        // printed.
        super.myFinish();

        //销毁 webView
        try {
            if (mWebView != null) {
                mWebView.onPause();
                mWebView.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //销毁 webView
        try {
            if (mWebView != null) {
                mWebView.onPause();
                mWebView.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_public_web;
    }

    private class webOnclick extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            WebView.HitTestResult webViewType = view.getHitTestResult();
            webViewType.getType();
            // Every link is loaded in this same WebView, and returning true keeps the system from
            // handling the url itself.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs after every page finish, so the script is sent again on each navigation,
            // including back navigation.
            initJs();
        }

    }
}
