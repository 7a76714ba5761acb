/*
 * View callbacks for showing a message and for setting a level and an interval value.
 */
package com.zendanor.video.settings.configure.listener;

import com.zendanor.video.mvp.view.BaseView;

public interface DeviceControlListener extends BaseView {
    void showMessage(String message);

    void setLevel(int bigValue);

    void setInterval(int level);
}
