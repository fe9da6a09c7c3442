package com.renbezo.selravo.easysmartscreen.httplib.bean;

import java.util.List;

/**
 * Answer of a device list query: the matching device records.
 */
public class HttpDeviceListBean extends HttpBean {

    private ResultInfo result;

    public ResultInfo getResult() {
        return result;
    }

    public static class ResultInfo {

        private List<HttpDeviceInfoBean> records;

        public List<HttpDeviceInfoBean> getRecords() {
            return records;
        }
    }
}
