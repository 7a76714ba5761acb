/*
 * Commands the night-mode presenter accepts: read or write a device's IR night mode by device id.
 */
package com.zendanor.video.settings.configure.presenter;

import com.zendanor.video.settings.configure.nightmode.IrNightMode;

public interface IrNightModeView {
    void loadNightMode(String devId);

    void setNightMode(String devId, IrNightMode mode);

}
