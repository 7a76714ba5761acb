/*
 * Sends clicks on a view bound by HouseGuardSettingActivity_ViewBinding to the activity's
 * onClickPushMessage.
 */
package com.garviza.video.plugin.device.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HouseGuardPushMessageListener extends DebouncingOnClickListener {
    final HouseGuardSettingActivity activity;
    final HouseGuardSettingActivity_ViewBinding binding;

    HouseGuardPushMessageListener(HouseGuardSettingActivity_ViewBinding houseGuardSettingActivity_ViewBinding, HouseGuardSettingActivity houseGuardSettingActivity) {
        this.binding = houseGuardSettingActivity_ViewBinding;
        this.activity = houseGuardSettingActivity;
    }

    /**
     * This is reached only through the debouncing base class, which ignores taps until the main
     * thread clears its shared flag.
     */
    @Override
    public void doClick(View view) {
        this.activity.onClickPushMessage();
    }
}
