/*
 * Implements each face operation as one FaceService request: the Observable is moved onto the
 * Android main thread with observeOn and subscribed with a success and an error Action1. Each
 * callback object gets a reference to this presenter and reaches the screen through its view
 * field, so results arrive on the thread where views may be touched. The presenter holds no state
 * beside the view, and the calls do not depend on each other's order.
 */
package com.zendanor.video.settings.hqfrs.presenter;

import com.velravik.sdk.platform.constant.message.FaceFuncStatus;
import com.velravik.sdk.platform.entity.v5.UserFaceInfo;
import com.velravik.sdk.platform.service.v5.FaceService;
import com.zendanor.video.settings.hqfrs.FaceUserView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class FaceUserPresenterImpl implements FaceUserPresenter {

    private static final String TAG = "HQFRSPresenterImpl";
    /**
     * Package-private so the callback classes in this package can reach the view; set once by the
     * constructor.
     */
    FaceUserView view;

    public FaceUserPresenterImpl(FaceUserView view) {
        this.view = view;
    }

    /**
     * Not declared on FaceUserPresenter, so callers need the concrete type; the same id list goes
     * to the success callback.
     */
    public void deleteFaceImages(List<String> faceIds) {
        FaceService.getService()
                   .deleteUserFaceImage(123, faceIds)
                   .observeOn(AndroidSchedulers.mainThread())
                   .subscribe(new DeleteFaceImageSuccess(this, faceIds), new DeleteFaceImageError(this));
    }

    @Override
    public void getFRSState(String faceId) {
        List<String> faceIdList = new ArrayList<>();//查询或设置中是每次都一个人脸id
        faceIdList.add(faceId);
        // GetFuncStatusSuccess looks up the status under this same faceId in the result map.
        FaceService.getService()
                .getUserFaceFuncStatus(123, faceIdList)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GetFuncStatusSuccess(this, faceId), new GetFuncStatusError(this));

    }

    @Override
    public void setFRSState(String faceId, int state) {
        // Any state other than 0 maps to ON, e.g. 0 gives OFF while 1 or 2 give ON.
        FaceService.getService()
                   .updateUserFaceFuncStatus(
                           123, faceId,
                           state == 0 ? FaceFuncStatus.OFF : FaceFuncStatus.ON)
                   .observeOn(AndroidSchedulers.mainThread())
                   .subscribe(new SetFuncStatusSuccess(this, state), new SetFuncStatusError(this));
    }

    @Override
    public void getFaceUserList() {
        FaceService.getService()
                   .getUserFaceList(123)
                   .observeOn(AndroidSchedulers.mainThread())
                   .subscribe(new GetFaceListSuccess(this), new GetFaceListError(this));
    }

    @Override
    public void deleteFaceUser(UserFaceInfo faceInfo, final int position) {
        List<String> userFaceIdList = new ArrayList<>();
        // Only the first relation's face id is sent, so the relation list must hold at least one
        // entry or get(0) throws.
        userFaceIdList.add(faceInfo.getUserFaceRelationList().get(0).getUserFaceId());
        // position is not sent to the service; it only rides along to DeleteFaceInfoSuccess for
        // the view.
        FaceService.getService().deleteUserFaceInfo(123, faceInfo.getUserFaceName(),
                userFaceIdList)
                   .observeOn(AndroidSchedulers.mainThread())
                   .subscribe(new DeleteFaceInfoSuccess(this, position), new DeleteFaceInfoError(this));
    }

    @Override
    public void updateFaceUser(final String faceId, final String faceName) {
        List<String> deviceFaceId = new ArrayList<>();
        deviceFaceId.add(faceId);
        FaceService.getService()
                   .updateUserFaceInfo(
                           123, deviceFaceId, faceName)
                   .observeOn(AndroidSchedulers.mainThread())
                   .subscribe(new UpdateFaceInfoSuccess(this, faceId, faceName), new UpdateFaceInfoError(this));
    }

    @Override
    public void queryFaceUserInfos(List<String> faceUserIds) {
        FaceService.getService()
                   .queryUserFaceInfos(123, faceUserIds)
                   .observeOn(AndroidSchedulers.mainThread())
                   .subscribe(new QueryFaceInfosSuccess(this), new QueryFaceInfosError(this));
    }

    @Override
    public void addFaceUser(String shortDeviceId, String filePath, final String faceName) {
        // shortDeviceId is also passed to the success callback as its faceId, which becomes the
        // key in the extras map.
        FaceService.getService()
                .addUserFace(0, shortDeviceId, filePath, faceName)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AddFaceUserSuccess(this, shortDeviceId, faceName), new AddFaceUserError(this));
    }
}
