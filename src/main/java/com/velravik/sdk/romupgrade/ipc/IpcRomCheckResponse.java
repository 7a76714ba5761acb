/*
 * Holds the parsed rom_list of a camera firmware check and pairs itself with IpcRomCheckRequest;
 * entries mirror RomCheckResponse.RomInfo.
 */
package com.velravik.sdk.romupgrade.ipc;

import com.velravik.sdk.platform.base.BaseResponse;

import java.util.List;

/**
 * Answer of "IpcRomCheck".
 */
public class IpcRomCheckResponse extends BaseResponse {
    public Body body;

    public static class Body {
        public List<RomInfo> rom_list;
    }

    /**
     * Fields are copied one to one into a RomCheckEntity by IpcRomCheckResult.
     */
    public static class RomInfo {
        public String device_id;
        public String cur_rom_ver;
        public String new_rom_ver;
        public String rom_des;
    }

    @Override
    public Class getRelateRequestClass() {
        return IpcRomCheckRequest.class;
    }
}
