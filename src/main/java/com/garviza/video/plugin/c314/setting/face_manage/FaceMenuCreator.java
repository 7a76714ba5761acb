/*
 * Builds the swipe menu for each face list row: a single right-side item showing a red delete icon
 * on the activity background colour. The menu is the same whatever the position.
 */
package com.garviza.video.plugin.c314.setting.face_manage;

import android.view.ViewGroup;

import com.garviza.video.plugin.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;

class FaceMenuCreator implements SwipeMenuCreator {
    final FaceManangeActivity activity;

    FaceMenuCreator(final FaceManangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int position) {
        SwipeMenuItem deleteItem = new SwipeMenuItem(activity);
        // Width is taken from the dp72 dimension resource, converted to whole pixels for the
        // current screen density.
        deleteItem.setWidth(activity.getResources().getDimensionPixelSize(R.dimen.dp72));
        // MATCH_PARENT makes the item as tall as the row it slides out from.
        deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        deleteItem.setBackgroundColorResource(R.color.hm_activity_bg_color);
        deleteItem.setImage(R.drawable.btn_red_delete);
        swipeRightMenu.addMenuItem(deleteItem);
    }
}
