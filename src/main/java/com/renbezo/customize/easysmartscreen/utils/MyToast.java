/*
 * Shows one toast at a time: each call cancels the toast left from the previous call before
 * showing the new one, and synchronization keeps that shared field consistent across threads.
 * Exceptions are printed and swallowed, and the resource overload ignores a null context.
 */
package com.renbezo.customize.easysmartscreen.utils;

import android.content.Context;
import android.widget.Toast;

public class MyToast {
    private static Toast mToast;

    public synchronized static void makeText(Context context, CharSequence text) {
        makeText(context, text, Toast.LENGTH_SHORT);
    }

    public synchronized static void makeText(Context context, CharSequence text, int duration) {
        try {
            if (mToast != null) {
                mToast.cancel();
                mToast = null;
            }

            mToast = Toast.makeText(context, text, duration);
            mToast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void makeText(Context context, int res, int duration) {
        if (context != null) {
            makeText(context, context.getString(res), duration);
        }
    }
}
