/*
 * Holds one lyrics entry as a mutable bean and lets it cross Android component boundaries through
 * Parcel. writeToParcel and the Parcel constructor move the seven fields in one fixed order, and
 * CREATOR is what the system uses to rebuild single instances and arrays.
 */
package com.renbezo.selravo.easysmartscreen.httplib.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One user lyrics entry: found by the AI lyrics search, kept on the device in band mode, and handed
 * between screens as a Parcelable. status and select are the device's play state and the list's
 * current mark.
 */
public class UserLyricsList implements Parcelable {

    private String id;

    private String title;

    private String artist;

    private String lyrics;

    //playing / pause / stop
    private String status;

    //播放速率
    private String playbackRate;

    private boolean select;

    public UserLyricsList() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; adding, removing or
     * reordering a field in one place without the other shifts every later value.
     */
    protected UserLyricsList(Parcel in) {
        id = in.readString();
        title = in.readString();
        artist = in.readString();
        lyrics = in.readString();
        status = in.readString();
        playbackRate = in.readString();
        // select travels as a byte, and any non-zero value reads back as true.
        select = in.readByte() != 0;
    }

    /**
     * Parcelable requires this public static field named CREATOR; without it, unparcelling fails,
     * e.g. when reading the entry from an Intent extra.
     */
    public static final Creator<UserLyricsList> CREATOR = new Creator<UserLyricsList>() {
        @Override
        public UserLyricsList createFromParcel(Parcel in) {
            return new UserLyricsList(in);
        }

        @Override
        public UserLyricsList[] newArray(int size) {
            return new UserLyricsList[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString keeps null, so a field left unset arrives as null rather than as an empty
        // string.
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(artist);
        dest.writeString(lyrics);
        dest.writeString(status);
        dest.writeString(playbackRate);
        dest.writeByte((byte) (select ? 1 : 0));
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getLyrics() {
        return lyrics;
    }

    public void setLyrics(String lyrics) {
        this.lyrics = lyrics;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPlaybackRate() {
        return playbackRate;
    }

    public void setPlaybackRate(String playbackRate) {
        this.playbackRate = playbackRate;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
