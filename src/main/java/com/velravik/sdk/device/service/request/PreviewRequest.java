/*
 * Builds a fixed-size binary preview packet from an AlertMsg timestamp and carries the AlertMsg
 * across processes as a Parcelable. encode packs a 15-byte header and a 6-byte body with
 * big-endian ByteBuffers and then joins them. Equality, hashing and parceling all depend only on
 * msg.
 */
package com.velravik.sdk.device.service.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.device.bean.AlertMsg;
import com.velravik.sdk.device.service.cmd.DanaCmdPacket;
import com.velravik.sdk.device.util.HexUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class PreviewRequest extends DanaCmdPacket implements Parcelable{
    private static final String TAG = "PreviewRequest";

    /**
     * Applied to every buffer in encode; ByteBuffer.wrap already defaults to big-endian, so this
     * only matters if the value is changed.
     */
    private ByteOrder byteOrder = ByteOrder.BIG_ENDIAN;

    /**
     * The only state that equals, hashCode and writeToParcel use.
     */
    private AlertMsg msg;

    public PreviewRequest(AlertMsg msg) {
        this.msg = msg;
    }

    /**
     * For a timestamp of 10, this returns 21 bytes: the length 21, then 0, 0, the int 2, 0, the
     * int 0, then the short 1 and 00 00 00 0A.
     */
    public byte[] encode() {
        byte[] head = new byte[HEADER_LEN];
        byte[] body = new byte[2 + TIMESTAMP_LEN];
        // encode head
        ByteBuffer buf = ByteBuffer.wrap(head);
        buf.order(byteOrder);

        // The puts must add up to exactly HEADER_LEN bytes, because adding a field here would
        // throw BufferOverflowException. The first int is the total packet length, 15 + 6 = 21.
        buf
                .putInt(head.length + body.length)
                .put((byte) 0)
                .put((byte) 0)
                .putInt(2)
                .put((byte) 0)
                .putInt(0);
        Log.d(TAG, "head hex=" + HexUtils.toHexString(head));

        // encode body
        buf = ByteBuffer.wrap(body);
        Log.d(TAG, "data limit=" + buf.limit() + ",body len=" + body.length);
        // A null msg throws NullPointerException here, before any body bytes are written.
        Log.d(TAG, "msg ts = " + msg.getTs());

        buf.order(byteOrder);
        // Two bytes for the short, then TIMESTAMP_LEN bytes for the int, which fills the 6-byte
        // body exactly.
        buf
                .putShort((short) 1)
                .putInt(msg.getTs());
        Log.d(TAG, "body hex=" + HexUtils.toHexString(body));

        // The header is copied in first so that the length field stays at offset 0.
        byte[] data = new byte[head.length + body.length];
        buf = ByteBuffer.wrap(data);

        buf.order(byteOrder);
        buf.put(head).put(body);
        Log.d(TAG, "data=" + HexUtils.toHexString(data));

        return data;
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // Requires the exact same class, so a subclass instance never equals a PreviewRequest.
        if (obj == null || PreviewRequest.class != obj.getClass())
            return false;

        PreviewRequest request = (PreviewRequest) obj;
        // Two requests with null msg are equal; otherwise the comparison follows AlertMsg.equals.
        return msg == null ? request.msg == null : msg.equals(request.msg);
    }

    public AlertMsg getMsg() {
        return msg;
    }

    /**
     * Consistent with equals: a null msg hashes to 0, otherwise this returns msg's own hash.
     */
    public int hashCode() {
        return msg != null ? msg.hashCode() : 0;
    }

    public String toString() {
        return "PreviewRequest{" +
                "msg=" + msg +
                '}';
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only msg, and the Parcel constructor must read it back in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.msg, flags);
    }

    /**
     * byteOrder is not parceled; the field initializer resets it to big-endian on the restored
     * object.
     */
    protected PreviewRequest(Parcel in) {
        this.msg = in.readParcelable(AlertMsg.class.getClassLoader());
    }

    /**
     * Parcelable needs this static CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<PreviewRequest> CREATOR = new Creator<PreviewRequest>() {
        @Override
        public PreviewRequest createFromParcel(Parcel source) {
            return new PreviewRequest(source);
        }

        @Override
        public PreviewRequest[] newArray(int size) {
            return new PreviewRequest[size];
        }
    };
}
