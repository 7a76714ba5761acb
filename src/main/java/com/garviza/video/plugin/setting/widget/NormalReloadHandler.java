package com.garviza.video.plugin.setting.widget;

import android.view.View;

/**
 * Hands a tap on the item's reload text to the listener set with setOnReloadClickListener; with
 * none set the tap does nothing.
 */
class NormalReloadHandler implements View.OnClickListener {

    final NormalSettingItem item;

    NormalReloadHandler(NormalSettingItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (item.reloadListener != null) {
            item.reloadListener.onClick(v);
        }
    }
}
