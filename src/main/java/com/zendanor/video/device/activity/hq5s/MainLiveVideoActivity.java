/*
 * Supplies plugin style id 41 and product alias "hq5s" to BasePluginLaunchActivity through its two
 * overrides.
 */
package com.zendanor.video.device.activity.hq5s;

import com.zendanor.video.device.activity.BasePluginLaunchActivity;

public class MainLiveVideoActivity extends BasePluginLaunchActivity {

    @Override
    protected int getPluginStyleId() {
        return 41;
    }

    @Override
    protected String getProductAlias() {
        return "hq5s";
    }

}
