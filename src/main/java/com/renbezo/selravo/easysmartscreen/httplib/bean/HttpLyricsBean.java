package com.renbezo.selravo.easysmartscreen.httplib.bean;

import java.util.List;

/**
 * Answer of the AI lyrics search: the lyrics found for the keyword, under data.
 */
public class HttpLyricsBean extends HttpBean {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private List<UserLyricsList> lyricsList;

        public List<UserLyricsList> getLyricsList() {
            return lyricsList;
        }
    }
}
