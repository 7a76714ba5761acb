/*
 * Returns style id 20 and alias "hq8" to BasePluginLaunchActivity, the same pair as the hq8
 * package's activity.
 */
package com.zendanor.video.device.activity.hq8c25k;

import com.zendanor.video.device.activity.BasePluginLaunchActivity;

public class MainLiveVideoActivity extends BasePluginLaunchActivity {

    @Override
    public int getPluginStyleId() {
        return 20;
    }

    @Override
    protected String getProductAlias() {
        return "hq8";
    }
}
