/*
 * Converts the nested face list response into UserFaceInfo objects three levels deep. Each name
 * holds the face user ids under it, and each face user holds its images with their face id, face
 * url and original image url. createBy runs from the constructor and starts a fresh list on each
 * call. It keeps response order at every level and gives an empty list when the response or body
 * is missing.
 */
package com.velravik.sdk.platform.result.v5.message;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.entity.v5.UserFaceInfo;
import com.velravik.sdk.platform.response.v5.message.GetUserFaceListResponse;
import java.util.ArrayList;
import java.util.List;

/**
 * The user's known faces: one UserFaceInfo per name, with the face users and images under it.
 */
public class GetUserFaceListResult extends PlatformApiResult<GetUserFaceListResponse> {
    public List<UserFaceInfo> faceUserInfoList = new ArrayList<>();

    public GetUserFaceListResult(GetUserFaceListResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(GetUserFaceListResponse response) {
        faceUserInfoList = new ArrayList<>();
        if (response == null || response.body == null) {
            return;
        }
        for (GetUserFaceListResponse.Body body : response.body) {
            UserFaceInfo info = new UserFaceInfo();
            info.setUserFaceName(body.face_user_name);
            List<UserFaceInfo.UserFaceRelation> relations = new ArrayList<>();
            // A null face_users or faces array yields an empty list at that level instead of null,
            // so the setters always receive a list.
            if (body.face_users != null) {
                for (GetUserFaceListResponse.FaceUser faceUser : body.face_users) {
                    UserFaceInfo.UserFaceRelation relation = new UserFaceInfo.UserFaceRelation();
                    relation.setUserFaceId(faceUser.face_user_id);
                    List<UserFaceInfo.FaceDetail> details = new ArrayList<>();
                    if (faceUser.faces != null) {
                        for (GetUserFaceListResponse.Face face : faceUser.faces) {
                            UserFaceInfo.FaceDetail detail = new UserFaceInfo.FaceDetail();
                            // face_image_id becomes the detail's face id and image_url its
                            // original image url, while face_url carries over as the face url.
                            detail.setFaceId(face.face_image_id);
                            detail.setFaceUrl(face.face_url);
                            detail.setFaceOriImageUrl(face.image_url);
                            details.add(detail);
                        }
                    }
                    relation.setFaceDetailList(details);
                    relations.add(relation);
                }
            }
            info.setUserFaceRelationList(relations);
            faceUserInfoList.add(info);
        }
    }
}
