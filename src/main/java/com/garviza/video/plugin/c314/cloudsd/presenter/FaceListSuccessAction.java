/*
 * Success callback for the face list: gives a fixed placeholder name to every entry whose user
 * name is empty, changing the result's list in place, then passes that same list to
 * onFaceListLoaded.
 */
package com.garviza.video.plugin.c314.cloudsd.presenter;

import android.text.TextUtils;

import com.velravik.sdk.platform.entity.v5.DevMsgAbxIdsModel;
import com.velravik.sdk.platform.result.v5.message.GetDevMsgAbxIdsResult;

import java.util.List;

class FaceListSuccessAction implements rx.functions.Action1<GetDevMsgAbxIdsResult> {
    final FaceListPresenter presenter;
    FaceListSuccessAction(FaceListPresenter presenter){
        this.presenter = presenter;
    }
    @Override
    public void call(GetDevMsgAbxIdsResult result) {
        // The list must be non-null, since its size is read; an empty list passes through
        // unchanged.
        List<DevMsgAbxIdsModel> faceInfoList = result.devMsgAbxIdsUserList;
        for (int i = 0; i < faceInfoList.size(); i++) {
            if (TextUtils.isEmpty(faceInfoList.get(i).getFace_user_name())) {
                faceInfoList.get(i).setFace_user_name("陌生人");
            }
        }
        presenter.view.onFaceListLoaded(faceInfoList);
    }
}
