/*
 * Sends clicks on a view bound by HouseGuardSettingActivity_ViewBinding to the activity's
 * onClickBack.
 */
package com.garviza.video.plugin.device.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HouseGuardBackListener extends DebouncingOnClickListener {
    final HouseGuardSettingActivity activity;
    final HouseGuardSettingActivity_ViewBinding binding;

    HouseGuardBackListener(HouseGuardSettingActivity_ViewBinding houseGuardSettingActivity_ViewBinding, HouseGuardSettingActivity houseGuardSettingActivity) {
        this.binding = houseGuardSettingActivity_ViewBinding;
        this.activity = houseGuardSettingActivity;
    }

    /**
     * ButterKnife's base class calls this only while its shared debounce flag is set, so taps that
     * arrive before the main thread resets the flag are dropped.
     */
    @Override
    public void doClick(View view) {
        this.activity.onClickBack();
    }
}
