/*
 * Holds one alert timestamp as an immutable long and makes it Parcelable so it can be passed
 * between Android components; equality, hashing and the parcel form all depend on that single
 * field.
 */
package com.velravik.sdk.device.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 报警消息类。
 */
public class AlertMsg implements Parcelable {
    private final long ts;

    public AlertMsg(long ts) {
        this.ts = ts;
    }

    /**
     * Uses getClass rather than instanceof, so a subclass instance never equals an AlertMsg, even
     * with the same ts.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || AlertMsg.class != o.getClass()) {
            return false;
        }
        AlertMsg that = (AlertMsg) o;
        return ts == that.ts;
    }

    public int getTs() {
        return (int) ts;
    }

    @Override
    public int hashCode() {
        // Folds the high 32 bits into the low 32 with XOR, in step with equals; for ts =
        // 0x100000001 the XOR gives 0x100000000 and the int cast keeps 0.
        return (int) (ts ^ (ts >>> 32));
    }

    @Override
    public String toString() {
        return "AlertMsg{ts=" + ts + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads exactly this one long back, so any field added must be
        // written here and read there in the same order.
        dest.writeLong(this.ts);
    }

    protected AlertMsg(Parcel in) {
        this.ts = in.readLong();
    }

    public static final Creator<AlertMsg> CREATOR = new Creator<AlertMsg>() {
        @Override
        public AlertMsg createFromParcel(Parcel source) {
            return new AlertMsg(source);
        }

        @Override
        public AlertMsg[] newArray(int size) {
            return new AlertMsg[size];
        }
    };
}
