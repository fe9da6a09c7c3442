/*
 * Holds the parsed login response as a nested result carrying a token string and a user info bean;
 * the accessors only store and return fields, and each toString nests the other so the whole
 * response prints in one log line.
 */
package com.renbezo.selravo.easysmartscreen.httplib.bean;

public class HttpLoginBean extends HttpBean {

    private ResultInfo result;

    public ResultInfo getResult() {
        return result;
    }

    public void setResult(ResultInfo result) {
        this.result = result;
    }


    @Override
    public String toString() {
        return "HttpLoginBean{" +
                "result=" + result +
                '}';
    }


    /**
     * Static nested, so JSON parsing can create and fill it without an enclosing HttpLoginBean
     * instance.
     */
    public static class ResultInfo {

        /**
         * token
         */
        private String token;

        /**
         * 用户信息
         */
        private HttpUserInfoBean userInfo;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public HttpUserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(HttpUserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        @Override
        public String toString() {
            return "ResultInfo{" +
                    "token='" + token + '\'' +
                    ", userInfo=" + userInfo +
                    '}';
        }
    }
}
