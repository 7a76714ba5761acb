/*
 * A plain data holder with no behavior of its own; callers read and write its public fields, named
 * in the response's snake_case style, directly.
 */
package com.velravik.sdk.platform.result.v5.deviceinfo;

import java.util.List;

public class PlugDeviceInfo {

    public String class_code;
    public String device_cmd;
    public String device_id;
    public String device_feature;
    public String ipaddr;
    public String location;
    public String rom_cur_ver;
    public int online;
    public List<ThirdOwnerAcc> owner_third_account;
    public String owner_name;
    public String owner_like_name;
    public int owner_is_perfect;
    public int channel_num;
    public String like_name;
    public String product_code;
    public int get_type;
    public int band_status;
    public int device_owner;
    public int device_num;
    /**
     * A raw config string; GetProductConfigResult parses a field of this name as a JSON object
     * whose values are objects.
     */
    public String product_config;

    public long device_bind_time; //用户绑定设备时间
}
