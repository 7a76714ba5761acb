/*
 * Per-file signing entry with a return code, file name, size, signature and time range, read and
 * written through plain accessors; CloudSecurityToken, MsgSecurityToken and CloudRecordPlayInfo
 * hold instances of it.
 */
package com.velravik.sdk.platform.entity.cloud;

public class SignInfo {
    int ret_code;
    String name;
    long size;
    String sign;

    long start_time;
    long time_len;

    public String getName() {
        return name;
    }

    public int getRet_code() {
        return ret_code;
    }

    public String getSign() {
        return sign;
    }

    public long getSize() {
        return size;
    }

    public long getStart_time() {
        return start_time;
    }

    public long getTime_len() {
        return time_len;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRet_code(int ret_code) {
        this.ret_code = ret_code;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public void setTime_len(long time_len) {
        this.time_len = time_len;
    }

    /**
     * Lists ret_code, name, size and sign only; start_time and time_len are left out, so logs do
     * not show the time range.
     */
    @Override
    public String toString() {
        return "SignInfo{" +
                "ret_code=" + ret_code +
                ", name='" + name + '\'' +
                ", size=" + size +
                ", sign='" + sign + '\'' +
                '}';
    }
}
