/*
 * Pairs a device id with a list of per-day entries, each holding a day_time value and an integer
 * status. The outer toString prints the list, which in turn uses each entry's own toString.
 */
package com.velravik.sdk.platform.entity.v5;

import java.util.List;

public class MsgFlagEntity {
    String device_id;
    /**
     * Null until setDevice_msg runs, and the getter and setter share the list reference without
     * copying it.
     */
    List<MsgFlagDetail> device_msg;
    public void setDevice_msg(List<MsgFlagDetail> device_msg) {
        this.device_msg = device_msg;
    }
    public List<MsgFlagDetail> getDevice_msg() {
        return device_msg;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    @Override
    public String toString() {
        return "MsgFlagEntity{" +
                "device_id='" + device_id + '\'' +
                ", device_msg=" + device_msg +
                '}';
    }

    public static class MsgFlagDetail{
        long day_time;
        int status;

        public void setDay_time(long day_time) {
            this.day_time = day_time;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public long getDay_time() {
            return day_time;
        }

        public int getStatus() {
            return status;
        }

        @Override
        public String toString() {
            // Entries print with the same "MsgFlagEntity{" label as the outer class. A full print
            // looks like MsgFlagEntity{device_id='d', device_msg=[MsgFlagEntity{day_time=1,
            // status=0}]}.
            return "MsgFlagEntity{" +
                    "day_time=" + day_time +
                    ", status=" + status +
                    '}';
        }
    }
}
