/*
 * Exposes face-related backend calls: adding, updating and deleting people and their face images,
 * reading and changing a per-person face function status, listing and querying people, uploading a
 * face image, and fetching device message index data over a time range. Each method builds a V5
 * request object from its arguments and creates a new FaceServiceInterface proxy. The proxy
 * returns an Observable of the raw response, which PlatformObservableWrapper turns into the typed
 * result. Nothing is shared between calls except the singleton, so they have no required order,
 * although a delete or update presumably targets ids or image names the caller already holds.
 */
package com.velravik.sdk.platform.service.v5;

import com.velravik.sdk.http.retrofit.ApiServiceCreator;
import com.velravik.sdk.platform.api.v5.FaceServiceInterface;
import com.velravik.sdk.platform.base.ModuleService;
import com.velravik.sdk.platform.constant.message.FaceFuncStatus;
import com.velravik.sdk.platform.observable.PlatformObservableWrapper;
import com.velravik.sdk.platform.request.v5.message.AddUserFaceRequestV5;
import com.velravik.sdk.platform.request.v5.message.DeleteUserFaceImageRequestV5;
import com.velravik.sdk.platform.request.v5.message.DeleteUserFaceInfoRequestV5;
import com.velravik.sdk.platform.request.v5.message.GetDevMsgAbxIdsRequest;
import com.velravik.sdk.platform.request.v5.message.GetUserFaceFuncStatusRequestV5;
import com.velravik.sdk.platform.request.v5.message.GetUserFaceListRequestV5;
import com.velravik.sdk.platform.request.v5.message.QueryDevMsgIdsInfosRequest;
import com.velravik.sdk.platform.request.v5.message.QueryUserFaceInfosRequestV5;
import com.velravik.sdk.platform.request.v5.message.UpdateUserFaceFuncStatusRequestV5;
import com.velravik.sdk.platform.request.v5.message.UpdateUserFaceInfoRequestV5;
import com.velravik.sdk.platform.request.v5.message.UploadUserFaceImgRequest;
import com.velravik.sdk.platform.response.v5.message.AddUserFaceResponse;
import com.velravik.sdk.platform.response.v5.message.DeleteFaceUserImageResponse;
import com.velravik.sdk.platform.response.v5.message.DeleteFaceUserResponse;
import com.velravik.sdk.platform.response.v5.message.GetDevMsgAbxIdsResponse;
import com.velravik.sdk.platform.response.v5.message.GetUserFaceFuncStatusResponse;
import com.velravik.sdk.platform.response.v5.message.GetUserFaceListResponse;
import com.velravik.sdk.platform.response.v5.message.QueryDevMsgIdsInfosResponse;
import com.velravik.sdk.platform.response.v5.message.QueryUserFaceInfosResponse;
import com.velravik.sdk.platform.response.v5.message.UpdateUserFaceFuncStatusResponse;
import com.velravik.sdk.platform.response.v5.message.UpdateUserFaceInfoResponse;
import com.velravik.sdk.platform.response.v5.message.UploadUserFaceImgResponse;
import com.velravik.sdk.platform.result.v5.message.AddUserFaceResult;
import com.velravik.sdk.platform.result.v5.message.DeleteUserFaceImageResult;
import com.velravik.sdk.platform.result.v5.message.DeleteUserFaceInfoResult;
import com.velravik.sdk.platform.result.v5.message.GetDevMsgAbxIdsResult;
import com.velravik.sdk.platform.result.v5.message.GetUserFaceFuncStatusResult;
import com.velravik.sdk.platform.result.v5.message.GetUserFaceListResult;
import com.velravik.sdk.platform.result.v5.message.QueryDevMsgIdsInfosResult;
import com.velravik.sdk.platform.result.v5.message.QueryUserFaceInfosResult;
import com.velravik.sdk.platform.result.v5.message.UpdateUserFaceFuncStatusResult;
import com.velravik.sdk.platform.result.v5.message.UpdateUserFaceInfoResult;
import com.velravik.sdk.platform.result.v5.message.UploadUserFaceImgResult;

import rx.Observable;

import java.util.List;

public class FaceService extends ModuleService {
    /**
     * Holds the single instance that getService creates on first use.
     */
    private static FaceService faceService = null;

    /**
     * A private constructor forces callers to go through getService.
     */
    private FaceService() {
    }

    /**
     * Lazily creates the instance on first call and returns that same object afterwards; unlike
     * AirlinkService and ClientService, there is no volatile field or lock here.
     */
    public static FaceService getService() {
        if (faceService == null) {
            faceService = new FaceService();
        }

        return faceService;
    }

    /**
     * Sends the service id, person id, display name and image name through HQfrsAddFaceUserV5; the
     * three Strings are positional, so their order must match the request constructor.
     */
    public Observable<AddUserFaceResult> addUserFace(int serviceId, String peopleId, String peopleName, String imageName) {

        FaceServiceInterface clientServiceInterface = new ApiServiceCreator<>(FaceServiceInterface.class).createRxService();
        AddUserFaceRequestV5 req = new AddUserFaceRequestV5(serviceId, peopleId, peopleName, imageName);
        Observable<AddUserFaceResponse> call = clientServiceInterface.HQfrsAddFaceUserV5(req);

        // The empty-bodied anonymous subclass keeps both generic arguments in its superclass
        // signature, so they are still readable at runtime despite erasure.
        return new PlatformObservableWrapper<AddUserFaceResponse, AddUserFaceResult>(call, req, true) {
        }.get();
    }


    /**
     * Removes the listed image names for the given service through HQfrsDelUserFacer; the list is
     * passed through without a null or empty check here.
     */
    public Observable<DeleteUserFaceImageResult> deleteUserFaceImage(int serviceId, List<String> imageNames) {

        FaceServiceInterface clientServiceInterface = new ApiServiceCreator<>(FaceServiceInterface.class).createRxService();
        DeleteUserFaceImageRequestV5 req = new DeleteUserFaceImageRequestV5(serviceId, imageNames);
        Observable<DeleteFaceUserImageResponse> call = clientServiceInterface.HQfrsDelUserFacer(req);

        return new PlatformObservableWrapper<DeleteFaceUserImageResponse, DeleteUserFaceImageResult>(call, req, true) {
        }.get();
    }



    /**
     * Differs from deleteUserFaceImage by also carrying a person id, and it calls HQfrsDelFaceUser
     * with a different response type.
     */
    public Observable<DeleteUserFaceInfoResult> deleteUserFaceInfo(int serviceId, String peopleId, List<String> imageNames) {

        FaceServiceInterface clientServiceInterface = new ApiServiceCreator<>(FaceServiceInterface.class).createRxService();
        DeleteUserFaceInfoRequestV5 req = new DeleteUserFaceInfoRequestV5(serviceId, peopleId, imageNames);
        Observable<DeleteFaceUserResponse> call = clientServiceInterface.HQfrsDelFaceUser(req);

        return new PlatformObservableWrapper<DeleteFaceUserResponse, DeleteUserFaceInfoResult>(call, req, true) {
        }.get();
    }




    /**
     * Takes no arguments, so the request is built by the no-argument constructor with whatever
     * defaults it sets.
     */
    public Observable<GetDevMsgAbxIdsResult> getDevMsgAbxIdsList() {

        FaceServiceInterface clientServiceInterface = new ApiServiceCreator<>(FaceServiceInterface.class).createRxService();
        GetDevMsgAbxIdsRequest req = new GetDevMsgAbxIdsRequest();
        Observable<GetDevMsgAbxIdsResponse> call = clientServiceInterface.HQfrsGetDevMsgIdxAbs(req);

        return new PlatformObservableWrapper<GetDevMsgAbxIdsResponse, GetDevMsgAbxIdsResult>(call, req, true) {
        }.get();
    }



    /**
     * Reads the face function status for several people in one service; a list of people ids lets
     * one request cover many people.
     */
    public Observable<GetUserFaceFuncStatusResult> getUserFaceFuncStatus(int serviceId, List<String> peopleIds) {

        FaceServiceInterface clientServiceInterface = new ApiServiceCreator<>(FaceServiceInterface.class).createRxService();
        GetUserFaceFuncStatusRequestV5 req = new GetUserFaceFuncStatusRequestV5(serviceId, peopleIds);
        Observable<GetUserFaceFuncStatusResponse> call = clientServiceInterface.HQfrsGetFaceRStatus(req);

        return new PlatformObservableWrapper<GetUserFaceFuncStatusResponse, GetUserFaceFuncStatusResult>(call, req, true) {
        }.get();
    }


    /**
     * The single int is passed as the request's only constructor argument, and the call goes to
     * getHQfrsListV5.
     */
    public Observable<GetUserFaceListResult> getUserFaceList(int reqId) {

        FaceServiceInterface clientServiceInterface = new ApiServiceCreator<>(FaceServiceInterface.class).createRxService();
        GetUserFaceListRequestV5 req = new GetUserFaceListRequestV5(reqId);
        Observable<GetUserFaceListResponse> call = clientServiceInterface.getHQfrsListV5(req);

        return new PlatformObservableWrapper<GetUserFaceListResponse, GetUserFaceListResult>(call, req, true) {
        }.get();
    }


    /**
     * The start and end times are passed as given; this method does not check that start precedes
     * end or that the face id array is non-null.
     */
    public Observable<QueryDevMsgIdsInfosResult> queryDevMsgIdsInfos(String device_id, String[] user_face_ids, long start_time, long end_time) {

        FaceServiceInterface clientServiceInterface = new ApiServiceCreator<>(FaceServiceInterface.class).createRxService();
        QueryDevMsgIdsInfosRequest req = new QueryDevMsgIdsInfosRequest(device_id, user_face_ids, start_time, end_time);
        Observable<QueryDevMsgIdsInfosResponse> call = clientServiceInterface.HQfrsQueryDevMsgIdxInfos(req);

        return new PlatformObservableWrapper<QueryDevMsgIdsInfosResponse, QueryDevMsgIdsInfosResult>(call, req, true) {
        }.get();
    }


    /**
     * Same id inputs as getUserFaceFuncStatus, but it calls HQfrsFaceUserInfo to get person
     * details instead of status.
     */
    public Observable<QueryUserFaceInfosResult> queryUserFaceInfos(int serviceId, List<String> peopleIds) {

        FaceServiceInterface clientServiceInterface = new ApiServiceCreator<>(FaceServiceInterface.class).createRxService();
        QueryUserFaceInfosRequestV5 req = new QueryUserFaceInfosRequestV5(serviceId, peopleIds);
        Observable<QueryUserFaceInfosResponse> call = clientServiceInterface.HQfrsFaceUserInfo(req);

        return new PlatformObservableWrapper<QueryUserFaceInfosResponse, QueryUserFaceInfosResult>(call, req, true) {
        }.get();
    }


    /**
     * The status is typed as the FaceFuncStatus enum here, which limits callers to its defined
     * values; HQfrsService's matching method takes a raw int.
     */
    public Observable<UpdateUserFaceFuncStatusResult> updateUserFaceFuncStatus(int serviceId, String peopleId, FaceFuncStatus faceFuncStatus) {

        FaceServiceInterface clientServiceInterface = new ApiServiceCreator<>(FaceServiceInterface.class).createRxService();
        UpdateUserFaceFuncStatusRequestV5 req = new UpdateUserFaceFuncStatusRequestV5(serviceId, peopleId, faceFuncStatus);
        Observable<UpdateUserFaceFuncStatusResponse> call = clientServiceInterface.HQfrsUpdateFaceRStatus(req);

        return new PlatformObservableWrapper<UpdateUserFaceFuncStatusResponse, UpdateUserFaceFuncStatusResult>(call, req, true) {
        }.get();
    }



     /**
      * The image list comes before the person id, the reverse of addUserFace's ordering, so check
      * argument order when switching between these calls.
      */
     public Observable<UpdateUserFaceInfoResult> updateUserFaceInfo(int serviceId, List<String> headImgs,
                                                       String peopleId) {

        FaceServiceInterface clientServiceInterface = new ApiServiceCreator<>(FaceServiceInterface.class).createRxService();
        UpdateUserFaceInfoRequestV5 req = new UpdateUserFaceInfoRequestV5(serviceId, headImgs, peopleId);
        Observable<UpdateUserFaceInfoResponse> call = clientServiceInterface.HQfrsUpdateFaceUserV5(req);

        return new PlatformObservableWrapper<UpdateUserFaceInfoResponse, UpdateUserFaceInfoResult>(call, req, true) {
        }.get();
    }



    /**
     * The image is passed as a String together with an int resolution; neither is validated or
     * converted in this method.
     */
    public Observable<UploadUserFaceImgResult> uploadUserFaceImage(String image, int resolution) {

        FaceServiceInterface clientServiceInterface = new ApiServiceCreator<>(FaceServiceInterface.class).createRxService();
        UploadUserFaceImgRequest req = new UploadUserFaceImgRequest(image, resolution);
        Observable<UploadUserFaceImgResponse> call = clientServiceInterface.HQfrsUploadFaceImg(req);

        // Same wrapping pattern, yielding the upload result type.
        return new PlatformObservableWrapper<UploadUserFaceImgResponse, UploadUserFaceImgResult>(call, req, true) {
        }.get();
    }





}
