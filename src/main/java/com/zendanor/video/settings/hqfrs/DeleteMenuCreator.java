/*
 * Supplies the swipe menu for each face row: a single red Delete item with white text, as wide as
 * the dp70 dimension resource and as tall as the row, placed in the right menu.
 */
package com.zendanor.video.settings.hqfrs;

import android.view.ViewGroup;

import com.garviza.video.plugin.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;

class DeleteMenuCreator implements SwipeMenuCreator {

    final HqFrsActivity activity;

    DeleteMenuCreator(HqFrsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
        SwipeMenuItem deleteItem = new SwipeMenuItem(activity);
        deleteItem.setText(R.string.delete);
        deleteItem.setWidth(activity.getResources().getDimensionPixelSize(R.dimen.dp70));
        deleteItem.setTextSize(20);
        deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        deleteItem.setBackgroundColor(activity.getResources().getColor(R.color.red));
        deleteItem.setTextColor(activity.getResources().getColor(R.color.white));
        // Nothing is added to leftMenu, so only the right side gets a menu.
        rightMenu.addMenuItem(deleteItem);
    }
}
