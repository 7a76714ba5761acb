/*
 * Supplies plugin style id 212 and product alias "rq3l" to BasePluginLaunchActivity through its
 * two overrides.
 */
package com.zendanor.video.device.activity.rq3l;

import com.zendanor.video.device.activity.BasePluginLaunchActivity;

public class MainLiveVideoActivity extends BasePluginLaunchActivity {

    @Override
    protected int getPluginStyleId() {
        return 212;
    }

    @Override
    protected String getProductAlias() {
        return "rq3l";
    }

}
