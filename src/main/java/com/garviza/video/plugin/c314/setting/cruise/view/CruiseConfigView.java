package com.garviza.video.plugin.c314.setting.cruise.view;

import com.garviza.video.plugin.c314.setting.cruise.model.CruiseConfig;

/**
 * Screen side of CruiseConfRepositoryImpl: the loaded cruise configuration and the result of
 * saving one.
 */
public interface CruiseConfigView {
    void onGetCruiseConfig(CruiseConfig cruiseConfig);

    void showLoadFailed(String errMsg);

    void onSetConfigSuccess();

    void onSetConfigFailed(String errMsg);
}
