/*
 * Copies each face id and name pair from a QueryUserFaceInfosResult into the static
 * VelravikApplication.extras map, then redraws the fragment's list so rows can show the new names.
 */
package com.zendanor.video.message;

import app.VelravikApplication;

import com.velravik.sdk.platform.result.v5.message.QueryUserFaceInfosResult;

import java.util.Map;
import java.util.Set;

class FaceInfosCallback implements rx.functions.Action1<QueryUserFaceInfosResult> {
  final WarningMessageFragment fragment;

  FaceInfosCallback(WarningMessageFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void call( QueryUserFaceInfosResult queryUserFaceInfosResult) {
    Map<String, String> mFaceInfoMap = queryUserFaceInfosResult.mFaceInfoMap;
    Set<String> keySet = mFaceInfoMap.keySet();
    for (String faceId : keySet) {
        String name = mFaceInfoMap.get(faceId);
        VelravikApplication.extras.put(faceId, name);
    }
    // If the adapter does not exist yet, the names still stay in extras, and bindFaceUser reads
    // them when rows are bound.
    if (fragment.adapter != null) {
      fragment.adapter.notifyDataSetChanged();
    }

  }
}
