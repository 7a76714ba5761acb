/*
 * Carries an int type code and a string through a Parcel, so an Info can cross an AIDL call;
 * CREATOR rebuilds it on the receiving side through the Parcel constructor.
 */
package com.zendanor.video.aidl;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One piece of information pushed to an InfoCallback: a type code and its text.
 */
public class Info implements Parcelable {

    private final int type;
    private final String content;

    public Info(int type, String content) {
        this.type = type;
        this.content = content;
    }

    protected Info(Parcel in) {
        type = in.readInt();
        content = in.readString();
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor's read order: the int first, then the
        // string.
        dest.writeInt(type);
        dest.writeString(content);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Info> CREATOR = new Creator<Info>() {
        @Override
        public Info createFromParcel(Parcel in) {
            return new Info(in);
        }

        @Override
        public Info[] newArray(int size) {
            return new Info[size];
        }
    };
}
