/*
 * Turns the face user entries of a device message response into DevMsgAbxIdsModel objects, keeping
 * response order. The constructor calls createBy after the superclass holds the response, and
 * createBy rebuilds the public list on each call.
 */
package com.velravik.sdk.platform.result.v5.message;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.entity.v5.DevMsgAbxIdsModel;
import com.velravik.sdk.platform.response.v5.message.GetDevMsgAbxIdsResponse;
import java.util.ArrayList;
import java.util.List;

/**
 * The faces seen in a device's messages, one model per face user name.
 */
public class GetDevMsgAbxIdsResult extends PlatformApiResult<GetDevMsgAbxIdsResponse> {
    public List<DevMsgAbxIdsModel> devMsgAbxIdsUserList = new ArrayList<>();

    public GetDevMsgAbxIdsResult(GetDevMsgAbxIdsResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(GetDevMsgAbxIdsResponse response) {
        // Starting with a fresh list means a second createBy call replaces the earlier models
        // instead of appending to them. A missing body leaves the list empty, not null.
        devMsgAbxIdsUserList = new ArrayList<>();
        if (response == null || response.body == null || response.body.face_users == null) {
            return;
        }
        for (GetDevMsgAbxIdsResponse.FaceUser faceUser : response.body.face_users) {
            DevMsgAbxIdsModel model = new DevMsgAbxIdsModel();
            model.setFace_user_name(faceUser.face_user_name);
            List<DevMsgAbxIdsModel.FaceUserAbs> absList = new ArrayList<>();
            // A null face_user_abs still yields the model, with an empty abs list, so callers can
            // iterate without a null check.
            if (faceUser.face_user_abs != null) {
                for (GetDevMsgAbxIdsResponse.FaceAbs faceAbs : faceUser.face_user_abs) {
                    DevMsgAbxIdsModel.FaceUserAbs abs = new DevMsgAbxIdsModel.FaceUserAbs();
                    abs.setFace_user_id(faceAbs.face_user_id);
                    abs.setFace_image_id(faceAbs.face_image_id);
                    abs.setFace_url(faceAbs.face_url);
                    absList.add(abs);
                }
            }
            model.setFaceUserAbs(absList);
            devMsgAbxIdsUserList.add(model);
        }
    }
}
