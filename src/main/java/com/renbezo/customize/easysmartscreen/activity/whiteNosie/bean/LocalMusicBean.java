/*
 * Plain holder for one local track's name, author, play state and play order, with getters and
 * setters.
 */
package com.renbezo.customize.easysmartscreen.activity.whiteNosie.bean;

public class LocalMusicBean {
    private String musicName;
    private String author;
    private int playState;
    private int playOrder;

    public LocalMusicBean(String musicName, String author, int playState, int playOrder) {
        // Only the constructor turns a null name or author into an empty string; the setters store
        // values as given, so null can still appear after a set.
        this.musicName = musicName==null?"":musicName;
        this.author = author==null?"":author;
        this.playState = playState;
        this.playOrder = playOrder;
    }

    public String getMusicName() {
        return musicName;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public int getPlayState() {
        return playState;
    }

    public void setPlayState(int playState) {
        this.playState = playState;
    }

    public int getPlayOrder() {
        return playOrder;
    }

    public void setPlayOrder(int playOrder) {
        this.playOrder = playOrder;
    }
}
