package com.selravo.thirdlib.config;

/**
 * Settings of the third-party sign-in library.
 */
public class ThirdConfig {

    /**
     * Base URL of WeChat's OAuth API. It points at this machine, where the backend stand-in
     * (stubs/backend) answers the token exchange; the system property ess.backend.host moves it
     * with the backend.
     */
    public static final String WX_API_BASE_URL = System.getProperty("ess.backend.host", "http://127.0.0.1:18090");
}
