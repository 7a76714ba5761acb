/*
 * Runs garage door control and state requests, each answered through its own GarageDoorHandler
 * rather than a shared listener. Both public calls go through garageDoorMethod with a tag that is
 * written into the request as its name and later chooses the result type in handleReceive. The
 * caller's request id is sent unchanged and replies are matched on that id alone, not on the tag,
 * so calls in flight at the same time need distinct ids.
 */
package com.velravik.sdk.iotdevice.func.garagedoor;

import android.text.TextUtils;

import com.velravik.sdk.Velravik;
import com.velravik.sdk.device.callback.data.OnExtendDataCallback;
import com.velravik.sdk.device.constant.MsgType;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.request.SendExtendDataRequest;
import com.velravik.sdk.iotdevice.func.base.BaseFunc;
import com.velravik.sdk.iotdevice.func.base.NotSupportFuncException;
import com.velravik.sdk.iotdevice.func.garagedoor.request.GarageDoorRequest;
import com.velravik.sdk.iotdevice.func.garagedoor.result.BaseGarageDoorResult;
import com.velravik.sdk.iotdevice.func.garagedoor.result.ControlGarageDoorResult;
import com.velravik.sdk.iotdevice.func.garagedoor.result.GetGarageDoorStateResult;
import com.velravik.sdk.platform.constant.device.ProductType;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.utils.Json;
import com.velravik.sdk.utils.LogUtil;

import rx.Subscriber;

/**
 * Sends garage door requests as extend data on channel 1. Each call gets its own callback that
 * hears the device's reply carrying its request id.
 */
public class GarageDoorFunc extends BaseFunc {

    /**
     * onSuccess receives a ControlGarageDoorResult or a GetGarageDoorStateResult according to the
     * call made; onFailed receives -1 when the object is not installed or when the send error
     * carries no plain number.
     */
    public interface GarageDoorHandler {
        void onSuccess(BaseGarageDoorResult result);
        void onFailed(int errorNo);
    }

    /**
     * If install fails, the error is only printed. The object then stays uninstalled and every
     * request fails at once through the handler.
     */
    public GarageDoorFunc(Device device) {
        super(ProductType.VISUAL_GARAGE_DOOR);
        try {
            install(device);
        } catch (NotSupportFuncException e) {
            e.printStackTrace();
        }
    }

    /**
     * If not installed, nothing is sent and the handler gets onFailed(-1). The callback is
     * registered before sending so that a fast reply is not missed.
     */
    private void garageDoorMethod(final int requestId, final GarageDoorHandler handler, final String tag) {
        if (isInstalled()) {
            // one-shot callback: handles the reply with this request id, then unregisters itself
            final OnExtendDataCallback callback = new OnExtendDataCallback() {
                @Override
                public void onRecieve(String deviceId, MsgType type, byte[] extendData) {
                    // Every incoming extend message for the device is parsed once just for its id;
                    // replies meant for other ids return here and leave this callback registered.
                    if (Json.get().toObject(extendData, BaseGarageDoorResult.class).getRequestId() != requestId) {
                        return;
                    }
                    // handleReceive picks the result type from the tag of this call, not from the
                    // content of the reply.
                    handleReceive(deviceId, type, extendData, requestId, handler, tag);
                    // Removing itself after the first match means later replies with the same id
                    // are ignored; if the send succeeds but no matching reply ever comes, the
                    // callback stays registered.
                    unregisterCallback(deviceId, this);
                }
            };
            registerCallback(mDevice.getDeviceId(), callback);
            getModifiedRequestId(requestId, tag);
            // The tag doubles as the request name the device sees.
            GarageDoorRequest body = new GarageDoorRequest(tag, requestId, new GarageDoorRequest.Body(mDevice.getDeviceId()));
            String json = Json.get().toJson(body);
            // Logs the whole request body at debug level.
            LogUtil.d("Garage","json = " +json );
            SendExtendDataRequest request = new SendExtendDataRequest();
            request.setCh_no(1);
            request.setData(json.getBytes());
            // Only a failed send is acted on here; success is signalled by the device's reply
            // through the callback, so onNext and onCompleted do nothing.
            Velravik.get().getDeviceSdk().command().sendExtendData(mDevice.getCmdDeviceInfo(), request).subscribe(new Subscriber<BaseCmdResponse>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    if (handler != null) {
                        int errorNo;
                        String message = e.getMessage();
                        // An error message made only of digits becomes the error number, e.g.
                        // "1003" gives 1003; a null or empty message, or one such as "-5" or
                        // "timeout", gives -1.
                        if (!TextUtils.isEmpty(message) && TextUtils.isDigitsOnly(message)) {
                            errorNo = Integer.parseInt(message);
                        } else {
                            errorNo = -1;
                        }
                        handler.onFailed(errorNo);
                    }
                    // Unregistering on failure keeps a callback for a request that never left from
                    // staying registered.
                    unregisterCallback(mDevice.getDeviceId(), callback);
                }

                @Override
                public void onNext(BaseCmdResponse response) {

                }
            });
        } else if (handler != null) {
            handler.onFailed(-1);
        }
    }

    private void handleReceive(String deviceId, MsgType type, byte[] extendData, int requestId, GarageDoorHandler handler, String tag) {
        String json = new String(extendData);
        // Only the two tag constants are recognised; any other tag produces no handler call.
        if (TAG_CONTROLGARAGEDOOR.equals(tag)) {
            ControlGarageDoorResult result = Json.get().toObject(json, ControlGarageDoorResult.class);
            if (handler != null) {
                handler.onSuccess(result);
            }
        } else if (TAG_GETGARAGEDOORSTATE.equals(tag)) {
            GetGarageDoorStateResult result = Json.get().toObject(json, GetGarageDoorStateResult.class);
            if (handler != null) {
                handler.onSuccess(result);
            }
        }
    }

    private int getModifiedRequestId(int requestId, String tag) {
        return requestId;
    }

    /**
     * Each tag is both the request name sent to the device and the key handleReceive uses to
     * choose the result class.
     */
    private static final String TAG_CONTROLGARAGEDOOR = "GarageDoorControl";
    private static final String TAG_GETGARAGEDOORSTATE = "GetGarageDoorState";

    private void registerCallback(String deviceId, OnExtendDataCallback callback) {
        // Registration is per device id, not per request, which is why each callback filters
        // replies by request id.
        Velravik.get().getDeviceSdk().cbDispatcher().extendDispatcher().register(deviceId, callback);
    }

    private void unregisterCallback(String deviceId, OnExtendDataCallback callback) {
        Velravik.get().getDeviceSdk().cbDispatcher().extendDispatcher().unregister(deviceId, callback);
    }

    public void controlGarageDoor(int requestId, final GarageDoorHandler handler) {
        garageDoorMethod(requestId, handler, TAG_CONTROLGARAGEDOOR);
    }

    public void getGarageDoorState(int requestId, final GarageDoorHandler handler) {
        garageDoorMethod(requestId, handler, TAG_GETGARAGEDOORSTATE);
    }
}
