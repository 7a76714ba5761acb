/*
 * Wraps push-message endpoints that fetch message lists and mark single messages, or a device's
 * messages up to a time, as read. getPushMsgList returns a plain retrofit2 Call from
 * createService, which the caller must execute or enqueue. The other methods build an Rx service,
 * wrap its Observable with the request in a PlatformObservableWrapper and return get(). Only
 * setDevMsgReadTime goes through the v5 MessageInterface; the rest use MsgServiceInterfaceV4.
 */
package com.velravik.sdk.platform.service;

import com.velravik.sdk.http.retrofit.ApiServiceCreator;
import com.velravik.sdk.platform.api.MsgServiceInterfaceV4;
import com.velravik.sdk.platform.api.v5.MessageInterface;
import com.velravik.sdk.platform.base.ModuleService;
import com.velravik.sdk.platform.observable.PlatformObservableWrapper;
import com.velravik.sdk.platform.request.message.v4.GetPushMsgListRequest;
import com.velravik.sdk.platform.request.message.v4.SetPushMsgReadRequestV4;
import com.velravik.sdk.platform.request.v5.message.SetDevMsgReadTimeRequest;
import com.velravik.sdk.platform.response.message.v4.GetPushMsgListResponse;
import com.velravik.sdk.platform.response.message.v4.SetPushMsgReadResponseV4;
import com.velravik.sdk.platform.response.v5.message.SetDevMsgReadTimeResponse;
import com.velravik.sdk.platform.result.message.v3.SetDevMsgReadTimeResult;
import com.velravik.sdk.platform.result.message.v4.GetPushMsgListResult;
import com.velravik.sdk.platform.result.message.v4.SetPushMsgReadResultV4;
import java.util.List;
import retrofit2.Call;
import rx.Observable;

public class MessageService extends ModuleService {
    private static MessageService mService;

    /**
     * Skips PlatformObservableWrapper, so the raw GetPushMsgListResponse comes back through the
     * Call; this request takes a start and end time rather than a page number and type.
     */
    public Call<GetPushMsgListResponse> getPushMsgList(String deviceId, int count, long startTime, long endTime) {
        MsgServiceInterfaceV4 service = new ApiServiceCreator<>(MsgServiceInterfaceV4.class).createService();
        GetPushMsgListRequest request = new GetPushMsgListRequest(deviceId, count, startTime, endTime);
        return service.getPushMsgListCall(request);
    }

    /**
     * A page of the device's messages of msgType (0: all) from startTime back, at most count, as the message
     * lists ask for it (a request number, the device, the type, 0, the time, the page size).
     */
    public Observable<GetPushMsgListResult> getPushMsgListV4(int pageNum, String deviceId, int msgType, int direction, long startTime, int count) {
        MsgServiceInterfaceV4 service = new ApiServiceCreator<>(MsgServiceInterfaceV4.class).createRxService();
        // The constructor's order differs from this method's: count moves to third place and
        // direction to last, so swapping two of these int arguments would still compile.
        GetPushMsgListRequest request = new GetPushMsgListRequest(pageNum, deviceId, count, msgType, startTime, direction);
        return new PlatformObservableWrapper<GetPushMsgListResponse, GetPushMsgListResult>(service.getPushMsgList(request), request, true) {
        }.get();
    }

    /**
     * Lazily creates the shared instance under the class lock.
     */
    public static synchronized MessageService getService() {
        if (mService == null) {
            mService = new MessageService();
        }
        return mService;
    }

    /**
     * Sends one read time for a whole device rather than a message id; the v5 response is turned
     * into a result class from the message.v3 package.
     */
    public Observable<SetDevMsgReadTimeResult> setDevMsgReadTime(int requestId, String deviceId, long readTime) {
        MessageInterface service = new ApiServiceCreator<>(MessageInterface.class).createRxService();
        SetDevMsgReadTimeRequest request = new SetDevMsgReadTimeRequest(requestId, deviceId, readTime);
        return new PlatformObservableWrapper<SetDevMsgReadTimeResponse, SetDevMsgReadTimeResult>(service.setDevMsgReadTime(request), request, true) {
        }.get();
    }

    /**
     * Marks a single message, named by msgId, for the given device and request id.
     */
    public Observable<SetPushMsgReadResultV4> setPushMsgReadV4(int requestId, String deviceId, String msgId) {
        MsgServiceInterfaceV4 service = new ApiServiceCreator<>(MsgServiceInterfaceV4.class).createRxService();
        SetPushMsgReadRequestV4 request = new SetPushMsgReadRequestV4(requestId, deviceId, msgId);
        return new PlatformObservableWrapper<SetPushMsgReadResponseV4, SetPushMsgReadResultV4>(service.setPushMsgRead(request), request, true) {
        }.get();
    }
}
