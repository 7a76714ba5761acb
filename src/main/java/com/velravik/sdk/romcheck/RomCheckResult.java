/*
 * Turns a firmware check answer into RomCheckEntity items for the caller and passes those for
 * devices that DeviceCache holds to its updateRomState.
 */
package com.velravik.sdk.romcheck;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.romupgrade.RomCheckEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The firmware state of each checked device; the devices held in DeviceCache get it as their rom
 * info.
 */
public class RomCheckResult extends PlatformApiResult<RomCheckResponse> {

    /**
     * Stays null when the answer carries no rom_list.
     */
    private List<RomCheckEntity> romCheckResult;

    public RomCheckResult(RomCheckResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(RomCheckResponse response) {
        // On a missing answer, body or list nothing is built and DeviceCache is not touched.
        if (response == null || response.body == null || response.body.rom_list == null) {
            return;
        }
        List<RomCheckEntity> list = new ArrayList<>();
        List<RomCheckEntity> cached = new ArrayList<>();
        for (RomCheckResponse.RomInfo info : response.body.rom_list) {
            RomCheckEntity entity = new RomCheckEntity(info.device_id, info.cur_rom_ver, info.new_rom_ver, info.rom_des);
            list.add(entity);
            // For rom_list entries for devices A and B where only A is cached, the result holds
            // both while updateRomState gets only A.
            if (DeviceCache.getInstance().getDevice(info.device_id) != null) {
                cached.add(entity);
            }
        }
        romCheckResult = list;
        // Called once per answer with every cached match, even when that list is empty.
        DeviceCache.getInstance().updateRomState(cached);
    }

    public List<RomCheckEntity> getRomCheckResult() {
        return romCheckResult;
    }
}
