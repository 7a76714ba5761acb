/*
 * Gives BasePluginLaunchActivity style id 20 and alias "hq8", and widens getPluginStyleId to
 * public access here.
 */
package com.zendanor.video.device.activity.hq8;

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
