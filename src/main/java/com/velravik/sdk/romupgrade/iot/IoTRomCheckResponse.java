/*
 * Holds the parsed rom_list of an IoT firmware check and pairs itself with IoTRomCheckRequest;
 * entries mirror RomCheckResponse.RomInfo.
 */
package com.velravik.sdk.romupgrade.iot;

import com.velravik.sdk.platform.base.BaseResponse;

import java.util.List;

/**
 * Answer of "IotRomCheck".
 */
public class IoTRomCheckResponse extends BaseResponse {
    public Body body;

    public static class Body {
        public List<RomInfo> rom_list;
    }

    /**
     * Fields are copied one to one into a RomCheckEntity by IoTRomCheckResult.
     */
    public static class RomInfo {
        public String device_id;
        public String cur_rom_ver;
        public String new_rom_ver;
        public String rom_des;
    }

    @Override
    public Class getRelateRequestClass() {
        return IoTRomCheckRequest.class;
    }
}
