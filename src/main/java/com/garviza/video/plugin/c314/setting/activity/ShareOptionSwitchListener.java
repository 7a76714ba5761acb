/*
 * Drives one share-permission switch on the share management screen. A toggle writes the new value
 * and a tap on the item reads the permissions again, each time showing LOADING first.
 */
package com.garviza.video.plugin.c314.setting.activity;

import com.garviza.video.plugin.setting.widget.SwitchableSettingItem;

class ShareOptionSwitchListener implements SwitchableSettingItem.SwitchEventListener {
    final ShareManageActivity activity;

    ShareOptionSwitchListener(ShareManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSwitchChanged(SwitchableSettingItem item, boolean checked) {
        item.setState(SwitchableSettingItem.State.LOADING);
        // This differs from ShareSwitchListener only in the final 0 passed here.
        activity.presenter.setSharePermission(1006, activity.deviceId, checked, 0);
    }

    @Override
    public void onItemClicked(SwitchableSettingItem item) {
        item.setState(SwitchableSettingItem.State.LOADING);
        activity.presenter.getSharePermission(1005, activity.deviceId);
    }
}
