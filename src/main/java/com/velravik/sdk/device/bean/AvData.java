/*
 * Holds one audio/video frame: its payload bytes, codec and data type, channel, sequence and
 * timing values, plus playback hints such as speed, frame gap and a one-way interrupt flag. Every
 * field is filled through setters with no cross-checking. checkNull reports whether any of the
 * three object fields is missing, and toString prints header values only, never the payload.
 */
package com.velravik.sdk.device.bean;

import com.velravik.sdk.device.constant.DataCode;
import com.velravik.sdk.device.constant.DataType;
import com.velravik.sdk.device.util.NullCheckable;

/**
 * 音视频数据信息.
 */
public class AvData implements NullCheckable {
    int ch_no;
    byte[] data;
    DataCode data_code;
    DataType data_type;
    int key_frame;
    int seq;
    int size;
    int time_stamp;
    int total_seq;
    int type;
    int speedValue = 1;

    int lose = 0;
    int frameGap;
    boolean gentleInterrupt;

    /**
     * Only data_code, data_type and data count here; the int fields are primitives and always hold
     * a value, zero when never set.
     */
    @Override
    public boolean checkNull() {
        if (this.data_code == null || this.data_type == null || this.data == null) {
            return true;
        }
        return false;
    }

    public int getCh_no() {
        return ch_no;
    }

    public byte[] getData() {
        return data;
    }

    public DataCode getData_code() {
        return data_code;
    }

    public DataType getData_type() {
        return data_type;
    }

    public int getKey_frame() {
        return key_frame;
    }

    public int getSeq() {
        return seq;
    }

    public int getSize() {
        return size;
    }

    public int getSpeedValue() {
        return speedValue;
    }

    public int getTime_stamp() {
        return time_stamp;
    }

    public int getTotal_seq() {
        return total_seq;
    }

    public int getType() {
        return type;
    }

    /**
     * 获取帧间时间间隔
     */
    public int getFrameGap() {
        return this.frameGap;
    }

    public boolean isGentleInterrupt() {
        return gentleInterrupt;
    }

    public void setCh_no(int ch_no) {
        this.ch_no = ch_no;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setData_code(DataCode data_code) {
        this.data_code = data_code;
    }

    public void setData_type(DataType data_type) {
        this.data_type = data_type;
    }

    public void setFrameGap(int frameGap) {
        this.frameGap = frameGap;
    }

    /**
     * Takes no argument and can only set the flag; nothing in this class clears it, so a frame
     * without the flag needs a new object.
     */
    public void setGentleInterrupt() {
        this.gentleInterrupt = true;
    }

    public void setKey_frame(int key_frame) {
        this.key_frame = key_frame;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setSpeedValue(int speedValue) {
        this.speedValue = speedValue;
    }

    public void setTime_stamp(int time_stamp) {
        this.time_stamp = time_stamp;
    }

    public void setTotal_seq(int total_seq) {
        this.total_seq = total_seq;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Leaves out data, speedValue, frameGap and gentleInterrupt, so logging a frame never dumps
     * its byte payload.
     */
    @Override
    public String toString() {
        return "AvData{" +
                "data_type=" + data_type +
                ", data_code=" + data_code +
                ", ch_no=" + ch_no +
                ", key_frame=" + key_frame +
                ", time_stamp=" + time_stamp +
                ", total_seq=" + total_seq +
                ", seq=" + seq +
                ", size=" + size +
                '}';
    }
}
