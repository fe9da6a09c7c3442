/*
 * Prepares background services for the main screen. With a stored token it asks the server for
 * MQTT configuration and saves the landscape and portrait display values, then it starts the MQTT
 * manager for the current app user.
 */
package com.renbezo.customize.easysmartscreen.activity;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.ViewModel;

import com.selravo.stefomqttlib.http.api.AppHttpUtils;
import com.selravo.stefomqttlib.http.bean.HttpConfMqttBean;
import com.selravo.stefomqttlib.mqtt.MqttManager;
import com.selravo.stefomqttlib.mqtt.listener.OnResponseDownloadListener;
import com.renbezo.customize.easysmartscreen.utils.SP;
import com.renbezo.selravo.easysmartscreen.httplib.utils.SPHttp;

import java.util.List;

public class MainViewModel extends ViewModel {
    public void init(final Context context) {
        String token = SPHttp.getInstance().getToken();
        if (!TextUtils.isEmpty(token)) {
            // The request is asynchronous, so the display values are saved after init has already
            // started the MQTT manager. Items other than the two display names are ignored, and
            // names are matched without regard to case.
            AppHttpUtils.getInstance().getMqttConfigInfo(token, new OnResponseDownloadListener<HttpConfMqttBean>() {
                @Override
                public void onSuccess(HttpConfMqttBean data) {
                    if (null != data) {
                        List<HttpConfMqttBean.ResultDTO> result = data.getResult();
                        if (null != result && !result.isEmpty())
                            for (HttpConfMqttBean.ResultDTO dto : result) {
                                if (dto.getItemText().equalsIgnoreCase("DisplayLandscape")) {
                                    SP.getInstance().set(SP.DISPLAY_LANDSCAPE, dto.getItemValue());
                                } else if (dto.getItemText().equalsIgnoreCase("DisplayPortrait")) {
                                    SP.getInstance().set(SP.DISPLAY_PORTRAIT, dto.getItemValue());
                                }
                            }
                    }
                }
            });
        }
        long appUserId = SPHttp.getInstance().getAppUserId();
        // MQTT is started even when no token is stored, with the user id passed as a decimal
        // string.
        MqttManager.getInstance().init(context, String.valueOf(appUserId));
    }
}
