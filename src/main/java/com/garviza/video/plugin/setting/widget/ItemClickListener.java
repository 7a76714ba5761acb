/*
 * Forwards a view click to the item's reload listener first, then passes the item itself to its
 * event listener; a null listener is skipped.
 */
package com.garviza.video.plugin.setting.widget;

import android.view.View;

class ItemClickListener implements View.OnClickListener {

    final SwitchableSettingItem item;

    ItemClickListener(SwitchableSettingItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (item.reloadListener != null) {
            item.reloadListener.onClick(v);
        }
        if (item.eventListener != null) {
            item.eventListener.onItemClicked(item);
        }
    }
}
