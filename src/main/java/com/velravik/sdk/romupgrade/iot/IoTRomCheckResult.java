/*
 * Maps each rom_list entry of an IoT firmware check to a RomCheckEntity, keeping their order;
 * unlike RomCheckResult it does not update DeviceCache.
 */
package com.velravik.sdk.romupgrade.iot;

import com.velravik.sdk.platform.base.PlatformApiResult;

import java.util.List;

/**
 * Result of "IotRomCheck".
 */
public class IoTRomCheckResult extends PlatformApiResult<IoTRomCheckResponse> {
    /**
     * Null when the answer, body or list is missing, so callers must test for null before reading
     * it.
     */
    private List<com.velravik.sdk.romupgrade.RomCheckEntity> romCheckResult;

    public IoTRomCheckResult(IoTRomCheckResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(IoTRomCheckResponse response) {
        if (response == null || response.body == null) {
            return;
        }
        // An empty rom_list gives an empty list, not null, which tells a missing list apart from a
        // list with no devices.
        if (response.body.rom_list == null) {
            return;
        }
        // A new list is made per answer; entries keep the server's order.
        romCheckResult = new java.util.ArrayList<>();
        for (IoTRomCheckResponse.RomInfo info : response.body.rom_list) {
            romCheckResult.add(new com.velravik.sdk.romupgrade.RomCheckEntity(info.device_id, info.cur_rom_ver, info.new_rom_ver, info.rom_des));
        }
    }

    public List<com.velravik.sdk.romupgrade.RomCheckEntity> getRomCheckResult() {
        return romCheckResult;
    }
}
