/*
 * Builds an immutable band-status message: fixed version, type id, sender id and type, the
 * creation time, and a content pair of lyrics id and line. Every field is final and only getters
 * exist, so a new object is needed for each state.
 */
package com.renbezo.customize.easysmartscreen.mqtt.mqttBean;

public class SendMqttBandStatusBean {

    private final static String VERSION = "1.0";
    private final String version;

    private final String timestamp;

    /**
     * TYPE_ID is public so other code can compare incoming type ids against "13".
     */
    public final static String TYPE_ID = "13";
    private final String typeId;

    private final static String SEND_USER_ID = "0";
    private final String sendUserId;

    private final static String TYPE = "乐队模式播放状态";
    private final String type;

    private final Content content;

    /**
     * The static constants are copied into instance fields; Gson skips static fields by default,
     * so only instance fields would appear in its output. The timestamp is taken once, here.
     */
    public SendMqttBandStatusBean(String currentUserLyricsId, String currentLine) {
        version = VERSION;
        timestamp = String.valueOf(System.currentTimeMillis());
        typeId = TYPE_ID;
        sendUserId = SEND_USER_ID;
        type = TYPE;
        content = new Content(currentUserLyricsId, currentLine);
    }

    public String getTimestamp() {
        return timestamp;
    }

    public Content getContent() {
        return content;
    }

    public String getSendUserId() {
        return sendUserId;
    }

    public String getType() {
        return type;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getVersion() {
        return version;
    }

    /**
     * The private constructor means Content objects are created only by the enclosing bean.
     */
    public static final class Content {
        /**
         * currentUserLyricsId
         * 当前歌词ID，为null时取空字符串
         */
        private final String currentUserLyricsId;
        /**
         * currentLine
         * 播放行，为null时取空字符串
         */
        private final String currentLine;

        private Content(String currentUserLyricsId, String currentLine) {
            // Nulls become empty strings, so the getters never return null.
            this.currentUserLyricsId = currentUserLyricsId == null ? "" : currentUserLyricsId;
            this.currentLine = (currentLine == null ? "" : currentLine);
        }

        public String getCurrentUserLyricsId() {
            return currentUserLyricsId;
        }

        public String getCurrentLine() {
            return currentLine;
        }
    }

}
