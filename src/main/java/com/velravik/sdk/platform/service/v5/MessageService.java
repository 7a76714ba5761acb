/*
 * Gives the app one entry point for the v5 message calls: deleting device messages, listing clips,
 * fetching message abstracts, messages by id and message time lists, and reading or setting the
 * VoIP state. Each call follows the same path: it builds a fresh MessageInterface through
 * ApiServiceCreator and packs its arguments into a request object. It then hands the interface's
 * observable and that request to a PlatformObservableWrapper and returns the wrapper's Observable
 * of the result type. Nothing is kept between calls except the shared instance that getService
 * hands out.
 */
package com.velravik.sdk.platform.service.v5;

import com.velravik.sdk.http.retrofit.ApiServiceCreator;
import com.velravik.sdk.platform.api.v5.MessageInterface;
import com.velravik.sdk.platform.base.ModuleService;
import com.velravik.sdk.platform.constant.v3.message.PushMsgType;
import com.velravik.sdk.platform.observable.PlatformObservableWrapper;
import com.velravik.sdk.platform.request.cloud.UserDeviceClipsListRequest;
import com.velravik.sdk.platform.request.v5.message.DeleteDeviceMsgRequest;
import com.velravik.sdk.platform.request.v5.message.GetDevMsgAbstractRequest;
import com.velravik.sdk.platform.request.v5.message.GetDevMsgByMsgIdRequest;
import com.velravik.sdk.platform.request.v5.message.GetDevMsgTimeListRequest;
import com.velravik.sdk.platform.request.v5.message.GetVoipStateRequest;
import com.velravik.sdk.platform.request.v5.message.SetVoipStateRequest;
import com.velravik.sdk.platform.response.cloud.UserDeviceClipsResponse;
import com.velravik.sdk.platform.response.v5.message.DeleteDeviceMsgResponse;
import com.velravik.sdk.platform.response.v5.message.GetDevMsgAbstractResponse;
import com.velravik.sdk.platform.response.v5.message.GetDevMsgByMsgIdResponse;
import com.velravik.sdk.platform.response.v5.message.GetDevMsgTimeListResponse;
import com.velravik.sdk.platform.response.v5.message.GetVoipStateResponse;
import com.velravik.sdk.platform.response.v5.message.SetVoipStateResponse;
import com.velravik.sdk.platform.result.v5.message.DeleteDeviceMsgResult;
import com.velravik.sdk.platform.result.v5.message.GetDevMsgAbstractResult;
import com.velravik.sdk.platform.result.v5.message.GetDevMsgByMsgIdResult;
import com.velravik.sdk.platform.result.v5.message.GetDevMsgTimeListResult;
import com.velravik.sdk.platform.result.v5.message.GetVoipStateResult;
import com.velravik.sdk.platform.result.v5.message.SetVoipStateResult;
import com.velravik.sdk.platform.result.v5.message.UserDeviceClipsListResult;
import java.util.ArrayList;
import java.util.List;
import rx.Observable;

public class MessageService extends ModuleService {
    /**
     * Set on the first getService call and reused after it; the class declares no other fields.
     */
    private static MessageService mService;

    public Observable<DeleteDeviceMsgResult> deleteDeviceMsg(int requestId, String deviceId, List<Long> msgIds) {
        // A new retrofit service is built on every call, since no MessageInterface is cached in
        // this class.
        MessageInterface service = new ApiServiceCreator<>(MessageInterface.class).createRxService();
        DeleteDeviceMsgRequest request = new DeleteDeviceMsgRequest(requestId, deviceId, msgIds);
        // The empty braces make an anonymous subclass, which keeps the response and result type
        // arguments in its class signature where reflection can read them at run time; the request
        // object goes along with the call's observable.
        return new PlatformObservableWrapper<DeleteDeviceMsgResponse, DeleteDeviceMsgResult>(service.deleteDeviceMsg(request), request, true) {
        }.get();
    }

    /**
     * startTime and endTime are passed on unchecked, so a start later than the end is not caught
     * here.
     */
    public Observable<UserDeviceClipsListResult> getClipsList(int requestId, String deviceId, PushMsgType type, long startTime, long endTime) {
        MessageInterface service = new ApiServiceCreator<>(MessageInterface.class).createRxService();
        UserDeviceClipsListRequest request = new UserDeviceClipsListRequest(requestId, deviceId, type, startTime, endTime);
        return new PlatformObservableWrapper<UserDeviceClipsResponse, UserDeviceClipsListResult>(service.getClipsList(request), request, true) {
        }.get();
    }

    /**
     * deviceIds is typed as ArrayList, so a caller holding another List implementation must copy
     * it into one first.
     */
    public Observable<GetDevMsgAbstractResult> getDevMsgAbstract(int requestId, ArrayList<String> deviceIds, PushMsgType type) {
        MessageInterface service = new ApiServiceCreator<>(MessageInterface.class).createRxService();
        GetDevMsgAbstractRequest request = new GetDevMsgAbstractRequest(requestId, deviceIds, type);
        return new PlatformObservableWrapper<GetDevMsgAbstractResponse, GetDevMsgAbstractResult>(service.getDevMsgAbstract(request), request, true) {
        }.get();
    }

    /**
     * msgIds are strings here, while deleteDeviceMsg takes them as a list of longs.
     */
    public Observable<GetDevMsgByMsgIdResult> getDevMsgByMsgId(int requestId, String deviceId, String[] msgIds) {
        MessageInterface service = new ApiServiceCreator<>(MessageInterface.class).createRxService();
        GetDevMsgByMsgIdRequest request = new GetDevMsgByMsgIdRequest(requestId, deviceId, msgIds);
        // The interface method is spelled GetDevMsgByMsgId with a capital G, unlike this method.
        return new PlatformObservableWrapper<GetDevMsgByMsgIdResponse, GetDevMsgByMsgIdResult>(service.GetDevMsgByMsgId(request), request, true) {
        }.get();
    }

    /**
     * Takes the same device, type and time range as getClipsList but builds a
     * GetDevMsgTimeListRequest and yields time list results.
     */
    public Observable<GetDevMsgTimeListResult> getDevMsgTimeList(int requestId, String deviceId, PushMsgType type, long startTime, long endTime) {
        MessageInterface service = new ApiServiceCreator<>(MessageInterface.class).createRxService();
        GetDevMsgTimeListRequest request = new GetDevMsgTimeListRequest(requestId, deviceId, type, startTime, endTime);
        return new PlatformObservableWrapper<GetDevMsgTimeListResponse, GetDevMsgTimeListResult>(service.getDevMsgTimeList(request), request, true) {
        }.get();
    }

    /**
     * synchronized so that two threads making the first call at once cannot each create an
     * instance; every later call returns the stored one.
     */
    public static synchronized MessageService getService() {
        if (mService == null) {
            mService = new MessageService();
        }
        return mService;
    }

    /**
     * Sends only the request id and device id.
     */
    public Observable<GetVoipStateResult> getVoipState(int requestId, String deviceId) {
        MessageInterface service = new ApiServiceCreator<>(MessageInterface.class).createRxService();
        GetVoipStateRequest request = new GetVoipStateRequest(requestId, deviceId);
        return new PlatformObservableWrapper<GetVoipStateResponse, GetVoipStateResult>(service.getVoipState(request), request, true) {
        }.get();
    }

    /**
     * state goes out as a raw int; no range is checked here.
     */
    public Observable<SetVoipStateResult> setVoipState(int requestId, String deviceId, int state) {
        MessageInterface service = new ApiServiceCreator<>(MessageInterface.class).createRxService();
        SetVoipStateRequest request = new SetVoipStateRequest(requestId, deviceId, state);
        return new PlatformObservableWrapper<SetVoipStateResponse, SetVoipStateResult>(service.setVoipState(request), request, true) {
        }.get();
    }
}
