/*
 * Supplies plugin style id 212 and product alias "hq3s" to BasePluginLaunchActivity through its
 * two overrides.
 */
package com.zendanor.video.device.activity.hq3s;

import com.zendanor.video.device.activity.BasePluginLaunchActivity;

public class MainLiveVideoActivity extends BasePluginLaunchActivity {

    @Override
    protected int getPluginStyleId() {
        return 212;
    }

    @Override
    protected String getProductAlias() {
        return "hq3s";
    }

}
