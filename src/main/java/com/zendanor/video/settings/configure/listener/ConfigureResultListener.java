/*
 * Callbacks that deliver an IR night-mode configuration after it is loaded or saved, or a failure
 * message.
 */
package com.zendanor.video.settings.configure.listener;

import com.zendanor.video.settings.configure.nightmode.IrNightMode;

public interface ConfigureResultListener {
    void onConfigureLoaded(IrNightMode result);

    void onConfigureSaved(IrNightMode result);

    void onError(String message);
}
