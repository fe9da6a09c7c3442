package com.renbezo.selravo.easysmartscreen.httplib.bean;

/**
 * One material of the cloud library: its category (subjectType), sub-type, screen direction and
 * scale, and the file (name, MD5 and public URL).
 */
public class HttpMaterialInfoBean {

    private String id;

    //素材类型 eg: 背景 表盘 音乐
    private String subjectType;

    //子类型 eg: 歌词背景
    private String subType;

    //方向 横向/纵向
    private String direction;

    //比例 eg: 16:9
    private String scale;

    private String fileMd5;

    private String fileLocation;

    private String fileName;

    public String getId() {
        return id;
    }

    public String getSubjectType() {
        return subjectType;
    }

    public String getSubType() {
        return subType;
    }

    public String getDirection() {
        return direction;
    }

    public String getScale() {
        return scale;
    }

    public String getFileMd5() {
        return fileMd5;
    }

    public String getFileLocation() {
        return fileLocation;
    }

    public String getFileName() {
        return fileName;
    }
}
