package com.renbezo.selravo.easysmartscreen.httplib.config;

/**
 * Where the HTTP library talks to: the backend, its OSS object store and its web pages. All point
 * at this machine, where the backend stand-in (stubs/backend) answers; the system property
 * ess.backend.host (e.g. http://127.0.0.1:18090) moves them together.
 */
public class HttpConfig {

    public static final String HOST = System.getProperty("ess.backend.host", "http://127.0.0.1:18090");

    public static final String BASE_URL = HOST + "/";

    //OSS: endpoint, bucket, and the public URL prefix of an object path
    public static final String OSS_ENDPOINT = HOST;
    public static final String OSS_BUCKET = "ess-media";
    public static final String OSS_URL = OSS_ENDPOINT + "/" + OSS_BUCKET + "/";
    public static final String OSS_ACCESS_KEY_ID = "local-access-key";
    public static final String OSS_ACCESS_KEY_SECRET = "local-access-secret";

    //用户协议 隐私政策
    public static final String AGREEMENT_URL = HOST + "/web/agreement.html";
    public static final String PRIVACY_URL = HOST + "/web/privacy.html";
}
