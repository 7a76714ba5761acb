/*
 * Provides a second set of face-user operations: delete a person, read and update their face
 * function status, update their images, fetch person details, add a person and list people. The
 * backend method names largely mirror those used by FaceService, but the calls go through
 * FaceDetectInterface and use different request, response and result types. Each method builds a
 * request, creates a new proxy, gets an Observable of the raw response, and wraps it in
 * PlatformObservableWrapper to produce the returned result. The only shared state is the lazily
 * created singleton.
 */
package com.velravik.sdk.platform.service.v5;

import com.velravik.sdk.http.retrofit.ApiServiceCreator;
import com.velravik.sdk.platform.api.v5.FaceDetectInterface;
import com.velravik.sdk.platform.base.ModuleService;
import com.velravik.sdk.platform.observable.PlatformObservableWrapper;
import com.velravik.sdk.platform.request.v5.message.AddFaceUserRequestV5;
import com.velravik.sdk.platform.request.v5.message.DeleteFaceUserRequestV5;
import com.velravik.sdk.platform.request.v5.message.FaceUserInfoRequestV5;
import com.velravik.sdk.platform.request.v5.message.GetFaceListRequestV5;
import com.velravik.sdk.platform.request.v5.message.GetFaceUserRequestStatusV5;
import com.velravik.sdk.platform.request.v5.message.UpdateFaceRequestStatusV5;
import com.velravik.sdk.platform.request.v5.message.UpdateFaceUserRequestV5;
import com.velravik.sdk.platform.response.v5.message.DeleteFaceUserResponse;
import com.velravik.sdk.platform.response.v5.message.FaceRStatusResponse;
import com.velravik.sdk.platform.response.v5.message.FaceUserInfoResponse;
import com.velravik.sdk.platform.response.v5.message.FaceUserListResponse;
import com.velravik.sdk.platform.response.v5.message.GetHQfrsAddUserResponse;
import com.velravik.sdk.platform.response.v5.message.UpdateFaceUserResponse;
import com.velravik.sdk.platform.response.v5.message.UpdateFaceUserRsStatusResponse;
import com.velravik.sdk.platform.result.v5.message.GetDeleteFaceUserResult;
import com.velravik.sdk.platform.result.v5.message.GetFaceUserInfoResult;
import com.velravik.sdk.platform.result.v5.message.GetFaceUserListResult;
import com.velravik.sdk.platform.result.v5.message.GetFaceUserRStatusResult;
import com.velravik.sdk.platform.result.v5.message.GetHQfrsAddUserResult;
import com.velravik.sdk.platform.result.v5.message.GetUpdateFaceUserResult;
import com.velravik.sdk.platform.result.v5.message.GetUpdateFaceUserRstatusResult;

import rx.Observable;

import java.util.List;

public class HQfrsService extends ModuleService {
    /**
     * Holds the single instance; the field name messageService does not match the class type it
     * stores.
     */
    private static HQfrsService messageService = null;

    private HQfrsService() {
    }

    /**
     * Creates the instance on first call without locking and then returns that same reference on
     * every later call.
     */
    public static HQfrsService getService() {
        if (messageService == null) {
            messageService = new HQfrsService();
        }

        return messageService;
    }

    /**
     * Deletes a person and the listed image names in one request; the list is not checked for null
     * or emptiness before sending.
     */
    public Observable<GetDeleteFaceUserResult> HQfrsDelFaceUser(int service_id, String people_id, List<String> image_names) {

        FaceDetectInterface messageServiceInterface = new ApiServiceCreator<>(FaceDetectInterface.class).createRxService();
        DeleteFaceUserRequestV5 req = new DeleteFaceUserRequestV5(service_id,people_id,image_names);
        Observable<DeleteFaceUserResponse> call = messageServiceInterface.HQfrsDelFaceUser(req);

        return new PlatformObservableWrapper<DeleteFaceUserResponse, GetDeleteFaceUserResult>(call, req, true) {
        }.get();
    }

    /**
     * Both arguments go straight into the status request, so one call can cover many people ids.
     */
    public Observable<GetFaceUserRStatusResult> HQfrsGetFaceRStatus(int service_id, List<String> people_ids){
        FaceDetectInterface messageServiceInterface = new ApiServiceCreator<>(FaceDetectInterface.class).createRxService();
        GetFaceUserRequestStatusV5 req = new GetFaceUserRequestStatusV5(service_id, people_ids);
        Observable<FaceRStatusResponse> call = messageServiceInterface.HQfrsGetFaceRStatus(req);

        return new PlatformObservableWrapper<FaceRStatusResponse, GetFaceUserRStatusResult>(call, req, true) {
        }.get();
    }


    /**
     * The status is a plain int, unlike FaceService's enum parameter, so any value compiles and no
     * range check happens here.
     */
    public Observable<GetUpdateFaceUserRstatusResult> HQfrsUpdateFaceRStatus(int server_id, String people_id, int face_func_status){
        FaceDetectInterface messageServiceInterface = new ApiServiceCreator<>(FaceDetectInterface.class).createRxService();
        UpdateFaceRequestStatusV5 req = new UpdateFaceRequestStatusV5(server_id, people_id, face_func_status);
        Observable<UpdateFaceUserRsStatusResponse> call = messageServiceInterface.HQfrsUpdateFaceRStatus(req);

        return new PlatformObservableWrapper<UpdateFaceUserRsStatusResponse, GetUpdateFaceUserRstatusResult>(call, req, true) {
        }.get();
    }

    /**
     * Argument order is service id, image list, then person id, and it matches the request
     * constructor directly.
     */
    public Observable<GetUpdateFaceUserResult> HQfrsUpdateFaceUser(int serviceId, List<String> headImgs, String peopleId){

        FaceDetectInterface messageServiceInterface = new ApiServiceCreator<>(FaceDetectInterface.class).createRxService();
        UpdateFaceUserRequestV5 req = new UpdateFaceUserRequestV5(serviceId,headImgs,peopleId);
        Observable<UpdateFaceUserResponse> call = messageServiceInterface.HQfrsUpdateFaceUserV5(req);

        // The anonymous subclass keeps the response and result types available at runtime through
        // its generic superclass.
        return new PlatformObservableWrapper<UpdateFaceUserResponse, GetUpdateFaceUserResult>(call, req, true) {
        }.get();
    }

    /**
     * Looks up details for the listed people ids within one service through HQfrsFaceUserInfo.
     */
    public Observable<GetFaceUserInfoResult> getHQFrsFaceUserInfo(int service_id, List<String> people_ids) {

        FaceDetectInterface messageServiceInterface = new ApiServiceCreator<>(FaceDetectInterface.class).createRxService();
        FaceUserInfoRequestV5 req = new FaceUserInfoRequestV5(service_id,people_ids);
        Observable<FaceUserInfoResponse> call = messageServiceInterface.HQfrsFaceUserInfo(req);

        return new PlatformObservableWrapper<FaceUserInfoResponse, GetFaceUserInfoResult>(call, req, true) {
        }.get();
    }


    /**
     * The three Strings are positional and share a type, so swapping name and image would compile
     * but send the wrong fields.
     */
    public Observable<GetHQfrsAddUserResult> getHQfrsAddFaceUsers(int serviceId,String people_id,String people_name,String head_img) {

        FaceDetectInterface messageServiceInterface = new ApiServiceCreator<>(FaceDetectInterface.class).createRxService();
        AddFaceUserRequestV5 req = new AddFaceUserRequestV5(serviceId,people_id,people_name,head_img);
        Observable<GetHQfrsAddUserResponse> call = messageServiceInterface.HQfrsAddFaceUserV5(req);

        return new PlatformObservableWrapper<GetHQfrsAddUserResponse, GetHQfrsAddUserResult>(call, req, true) {
        }.get();
    }

    /**
     * Only the service id is needed to list people, and it is passed as given.
     */
    public Observable<GetFaceUserListResult> getHQfrsListFaceUsers(int service_id) {

        FaceDetectInterface messageServiceInterface = new ApiServiceCreator<>(FaceDetectInterface.class).createRxService();
        GetFaceListRequestV5 req = new GetFaceListRequestV5(service_id);
        Observable<FaceUserListResponse> call = messageServiceInterface.getHQfrsListV5(req);

        // Same wrapping step, producing the list result type.
        return new PlatformObservableWrapper<FaceUserListResponse, GetFaceUserListResult>(call, req, true) {
        }.get();
    }




}
