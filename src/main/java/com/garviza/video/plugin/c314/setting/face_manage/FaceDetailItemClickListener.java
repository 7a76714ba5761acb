/*
 * Opens FaceShowActivity for a tapped list item, taking the URL from the first relation's face
 * detail list in the activity's face info.
 */
package com.garviza.video.plugin.c314.setting.face_manage;

import android.view.View;
import android.widget.AdapterView;

import com.velravik.sdk.platform.entity.v5.UserFaceInfo;

import java.util.List;

class FaceDetailItemClickListener implements AdapterView.OnItemClickListener {
    final EditFaceNameActivity activity;

    FaceDetailItemClickListener(EditFaceNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        List<UserFaceInfo.FaceDetail> detailList = activity.userFaceInfo.getUserFaceRelationList().get(0).getFaceDetailList();
        String originUrl = "";
        // Item i maps to detail i + 1, matching the adapter that hides the first entry; an empty
        // list passes an empty URL to launch.
        if (!detailList.isEmpty()) {
            UserFaceInfo.FaceDetail detail = detailList.get(i + 1);
            originUrl = detail.getFaceUrl();
        }
        FaceShowActivity.launch(activity, originUrl);
    }
}
