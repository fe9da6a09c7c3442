/*
 * Builds a WebView on a context derived from the given one through a Configuration, and tolerates
 * one failure of setOverScrollMode: when no WebView provider is installed, that error is printed
 * instead of thrown.
 */
package com.renbezo.customize.easysmartscreen.view;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.webkit.WebView;

public class LollipopFixedWebView extends WebView {
 
    public LollipopFixedWebView(Context context) {
       super(getFixedContext(context));
    }
 
    public LollipopFixedWebView(Context context, AttributeSet attrs) {
       super(getFixedContext(context), attrs);
    }
 
    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
       super(getFixedContext(context), attrs, defStyleAttr);
    }
 
    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
       super(getFixedContext(context), attrs, defStyleAttr, defStyleRes);
    }
 
    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
       super(getFixedContext(context), attrs, defStyleAttr, privateBrowsing);
    }
 
    public static Context getFixedContext(Context context) {
 
       // Returns a new context created from the given one with a freshly constructed
       // Configuration, which has none of its fields set.
       return context.createConfigurationContext(new Configuration());
    }


    @Override
    public void setOverScrollMode(int mode) {
        try {
            // Only the provider-missing message is swallowed; any other exception, or one without
            // a message, is rethrown unchanged.
            super.setOverScrollMode(mode);
        }catch (Exception e){
            if (e.getMessage() != null && e.getMessage()
                    .contains("Failed to load WebView provider: No WebView installed")) {
                e.printStackTrace();
            } else {
                throw e;
            }
        }
    }
}
