/*
 * Contract for reading and writing the cruise configuration of one channel on a device identified
 * by id; neither method returns a result to the caller.
 */
package com.garviza.video.plugin.c314.setting.cruise.presenter;

import com.garviza.video.plugin.c314.setting.cruise.model.CruiseConfig;

public interface CruiseConfRepository {
    void fetchCruiseConf(String deviceId, int channel);

    void saveCruiseConf(String deviceId, CruiseConfig cruiseConfig);
}
