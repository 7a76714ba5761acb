/*
 * View callbacks, on top of BaseView, that receive a CalibrationStatus once a configuration is
 * loaded or saved.
 */
package com.zendanor.video.settings.configure.listener;

import com.zendanor.video.mvp.view.BaseView;
import com.zendanor.video.settings.configure.calibration.CalibrationStatus;

public interface SettingsChangeListener extends BaseView {
    void onConfigureSaved(CalibrationStatus result);

    void onConfigureLoaded(CalibrationStatus result);
}
