package com.selravo.stefomqttlib.mqtt.listener;

import com.renbezo.selravo.easysmartscreen.httplib.listener.OnResponseListenerBase;

/**
 * Callback for a configuration fetched from the server; only onSuccess must be implemented.
 */
public abstract class OnResponseDownloadListener<T> implements OnResponseListenerBase<T> {
}
