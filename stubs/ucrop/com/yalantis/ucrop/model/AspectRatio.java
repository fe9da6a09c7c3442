/*
 * Stand-in for uCrop (com.yalantis.ucrop), whose AndroidX form Maven Central doesn't serve: a small
 * replacement with only the members the app calls (stubs/ucrop, a source root of the build).
 */
package com.yalantis.ucrop.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One aspect-ratio choice of the crop screen: a title and the ratio x:y; 0:0 keeps the picture's
 * own ratio.
 */
public class AspectRatio implements Parcelable {

    private final String mTitle;
    private final float mX;
    private final float mY;

    public AspectRatio(String title, float x, float y) {
        mTitle = title;
        mX = x;
        mY = y;
    }

    /**
     * Width over height, or the given picture ratio for 0:0.
     */
    public float ratio(float pictureRatio) {
        return mX == 0 || mY == 0 ? pictureRatio : mX / mY;
    }

    public String title() {
        return mTitle;
    }

    protected AspectRatio(Parcel in) {
        mTitle = in.readString();
        mX = in.readFloat();
        mY = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mTitle);
        dest.writeFloat(mX);
        dest.writeFloat(mY);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AspectRatio> CREATOR = new Creator<AspectRatio>() {
        @Override
        public AspectRatio createFromParcel(Parcel in) {
            return new AspectRatio(in);
        }

        @Override
        public AspectRatio[] newArray(int size) {
            return new AspectRatio[size];
        }
    };
}
