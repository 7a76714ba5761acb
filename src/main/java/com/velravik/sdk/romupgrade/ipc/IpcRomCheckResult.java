/*
 * Maps each rom_list entry of a camera firmware check to a RomCheckEntity, keeping their order;
 * unlike RomCheckResult it does not update DeviceCache.
 */
package com.velravik.sdk.romupgrade.ipc;

import com.velravik.sdk.platform.base.PlatformApiResult;

import java.util.List;

/**
 * Result of "IpcRomCheck".
 */
public class IpcRomCheckResult extends PlatformApiResult<IpcRomCheckResponse> {
    /**
     * Null when the answer, body or list is missing, so callers must test for null before reading
     * it.
     */
    private List<com.velravik.sdk.romupgrade.RomCheckEntity> romCheckResult;

    public IpcRomCheckResult(IpcRomCheckResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(IpcRomCheckResponse response) {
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
        for (IpcRomCheckResponse.RomInfo info : response.body.rom_list) {
            romCheckResult.add(new com.velravik.sdk.romupgrade.RomCheckEntity(info.device_id, info.cur_rom_ver, info.new_rom_ver, info.rom_des));
        }
    }

    public List<com.velravik.sdk.romupgrade.RomCheckEntity> getRomCheckResult() {
        return romCheckResult;
    }
}
