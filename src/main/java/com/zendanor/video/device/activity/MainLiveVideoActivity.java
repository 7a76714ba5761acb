/*
 * Supplies a fixed plugin style id and product alias to BasePluginLaunchActivity.
 */
package com.zendanor.video.device.activity;

public class MainLiveVideoActivity extends BasePluginLaunchActivity {
    @Override
    protected int getPluginStyleId() {
        return 212;
    }

    @Override
    protected String getProductAlias() {
        return "hq3";
    }
}
