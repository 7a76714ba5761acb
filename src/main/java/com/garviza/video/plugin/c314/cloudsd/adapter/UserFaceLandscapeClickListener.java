/*
 * Click handler for one landscape face item. It keeps the item's position and UserFaceInfo, and on
 * click passes the view, position and that info to the adapter's listener through onFaceClick.
 */
package com.garviza.video.plugin.c314.cloudsd.adapter;

import android.view.View;

import com.velravik.sdk.platform.entity.v5.UserFaceInfo;

class UserFaceLandscapeClickListener implements View.OnClickListener {

    final int position;
    final UserFaceInfo info;
    final UserFaceLandscapeAdapter adapter;

    UserFaceLandscapeClickListener(UserFaceLandscapeAdapter adapter, int position, UserFaceInfo info) {
        this.adapter = adapter;
        this.position = position;
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onFaceClick(view, position, info);
    }
}
