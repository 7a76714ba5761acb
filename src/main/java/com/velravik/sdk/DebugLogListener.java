/*
 * Debug callback handed to the device SDK; onDebug discards each message it receives.
 */
package com.velravik.sdk;

import com.velravik.sdk.device.OnDebugListener;

/**
* debug日志回调函数
*/
class DebugLogListener implements OnDebugListener {
    final VelravikImpl impl;

    DebugLogListener(VelravikImpl impl) {
        this.impl = impl;
    }

    @Override
    public void onDebug(String msg) {
        //nothing to do
    }
}
