package com.renbezo.selravo.easysmartscreen.httplib.bean;

import java.util.List;

/**
 * Answer of a material list query: the matching materials.
 */
public class HttpMaterialListBean extends HttpBean {

    private ResultInfo result;

    public ResultInfo getResult() {
        return result;
    }

    public static class ResultInfo {

        private List<HttpMaterialInfoBean> records;

        public List<HttpMaterialInfoBean> getRecords() {
            return records;
        }
    }
}
