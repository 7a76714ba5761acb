/*
 * Registers a file handler, bound to this dispatcher, as the device manager's app-configuration
 * callback when the dispatcher is constructed.
 */
package com.velravik.sdk.device;

import com.garviza.foundation.logger.Log;

public class AppConfDispatcher {
    public AppConfDispatcher(DeviceManager deviceManager) {
        AppConfFileHandler fileHandler = new AppConfFileHandler(this);

        Log.d("AppConf", "native register callbacks");
        deviceManager.nSetAppConfCallback(fileHandler);
    }
}
