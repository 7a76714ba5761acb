/*
 * Supplies plugin style id 20 and product alias "dz" to BasePluginLaunchActivity through its two
 * overrides.
 */
package com.zendanor.video.device.activity.dz01;

import com.zendanor.video.device.activity.BasePluginLaunchActivity;

public class MainLiveVideoActivity extends BasePluginLaunchActivity {

    @Override
    protected int getPluginStyleId() {
        return 20;
    }

    @Override
    protected String getProductAlias() {
        return "dz";
    }

}
