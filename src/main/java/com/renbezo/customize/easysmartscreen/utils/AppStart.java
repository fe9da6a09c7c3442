package com.renbezo.customize.easysmartscreen.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.renbezo.customize.easysmartscreen.activity.WebViewActivity;
import com.renbezo.selravo.easysmartscreen.httplib.config.HttpConfig;

/**
 * 打开网页: the user agreement and the privacy policy in the app's WebViewActivity, other pages in
 * the system browser.
 */
public class AppStart {

    /**
     * 用户协议
     */
    public static void startWebAgreement(Context context, String title) {
        startWeb(context, HttpConfig.AGREEMENT_URL, title);
    }

    /**
     * 隐私政策
     */
    public static void startWebPrivacy(Context context, String title) {
        startWeb(context, HttpConfig.PRIVACY_URL, title);
    }

    /**
     * Both legal pages take the app's language and name (WebViewActivity.PRIVACY_CODE).
     */
    private static void startWeb(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("jsCode", WebViewActivity.PRIVACY_CODE);
        context.startActivity(intent);
    }

    /**
     * 系统浏览器
     */
    public static void startSysWeb(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(intent);
    }
}
