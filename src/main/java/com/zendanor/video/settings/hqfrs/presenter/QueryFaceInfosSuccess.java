/*
 * Merges the queried face info entries into the static extras map of VelravikApplication and then
 * notifies the view, logging that no list comes with the call.
 */
package com.zendanor.video.settings.hqfrs.presenter;

import app.VelravikApplication;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.platform.result.v5.message.QueryUserFaceInfosResult;

import java.util.Map;
import java.util.Set;

import rx.functions.Action1;

/**
 * Copies every returned entry into VelravikApplication.extras, overwriting existing keys, then calls
 * showFaceUserList with null, not a list.
 */
class QueryFaceInfosSuccess implements Action1<QueryUserFaceInfosResult> {
    final FaceUserPresenterImpl presenter;

    QueryFaceInfosSuccess(FaceUserPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void call(QueryUserFaceInfosResult queryUserFaceInfosResult) {
        Map faceInfoMap = queryUserFaceInfosResult.mFaceInfoMap;
        // The unchecked cast is not checked at runtime, so a key of another type fails with
        // ClassCastException when the loop reads it as a String.
        Set<String> keys = (Set<String>) faceInfoMap.keySet();
        for (String k : keys) {
            ((Map) VelravikApplication.extras).put(k, faceInfoMap.get(k));
        }
        Log.i("HQFRSPresenterImpl", "showFaceUserList NULL");
        presenter.view.showFaceUserList(null);
    }
}
