/*
 * Sends garage door control and state requests to one device as extend data on channel 1 and
 * passes the device's replies to a single registered listener. The kind of request is folded into
 * the wire request id: the caller's id times ten, plus 0 for control or 1 for state. onRecieve
 * reads request_id from each reply and picks the result type from its last digit, and sendToMethod
 * restores the caller's id before calling the listener. Replies reach this object only after
 * registerGarageDoorCallback has registered it with the device's extend-data dispatcher.
 */
package com.velravik.sdk.iotdevice.func.garagedoor;

import com.velravik.sdk.Velravik;
import com.velravik.sdk.device.callback.data.OnExtendDataCallback;
import com.velravik.sdk.device.constant.MsgType;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.request.SendExtendDataRequest;
import com.velravik.sdk.iotdevice.func.base.BaseFunc;
import com.velravik.sdk.iotdevice.func.base.NotInstalledDeviceException;
import com.velravik.sdk.iotdevice.func.base.NotSupportFuncException;
import com.velravik.sdk.iotdevice.func.garagedoor.request.GarageDoorRequest;
import com.velravik.sdk.iotdevice.func.garagedoor.result.ControlGarageDoorResult;
import com.velravik.sdk.iotdevice.func.garagedoor.result.GetGarageDoorStateResult;
import com.velravik.sdk.platform.constant.device.ProductType;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.utils.Json;

import rx.Observable;

import org.json.JSONException;
import org.json.JSONObject;

public class GarageDoorCallbackFunc extends BaseFunc implements OnExtendDataCallback {

    public interface OnGarageDoorCallback {
        void onControlGarageDoor(ControlGarageDoorResult result);

        void onGetGarageDoorState(GetGarageDoorStateResult result);
    }

    /**
     * Set and cleared together with the dispatcher registration; while it is null, replies are
     * still parsed for their id and then dropped.
     */
    private OnGarageDoorCallback onGarageDoorCallback;

    /**
     * If install throws, the exception is only printed, and the request methods rely on
     * isInstalled to refuse work.
     */
    public GarageDoorCallbackFunc(Device device) {
        super(ProductType.VISUAL_GARAGE_DOOR);
        try {
            install(device);
        } catch (NotSupportFuncException e) {
            e.printStackTrace();
        }
    }

    private void sendToMethod(String method, String deviceId, int requestId, MsgType msgType, String json) {
        if ("controlGarageDoor".equals(method)) {
            if (onGarageDoorCallback != null) {
                ControlGarageDoorResult result = Json.get().toObject(json, ControlGarageDoorResult.class);
                // Undoes the encoding done by controlGarageDoor, e.g. caller id 57 goes out as 570
                // and comes back as 570 / 10 = 57.
                requestId = requestId / 10;
                result.setRequestId(requestId);
                onGarageDoorCallback.onControlGarageDoor(result);
            }
        } else if ("getGarageDoorState".equals(method)) {
            if (onGarageDoorCallback != null) {
                GetGarageDoorStateResult result = Json.get().toObject(json, GetGarageDoorStateResult.class);
                // Removes the state tag before dividing, e.g. 571 becomes (571 - 1) / 10 = 57.
                requestId = (requestId - 1) / 10;
                result.setRequestId(requestId);
                onGarageDoorCallback.onGetGarageDoorState(result);
            }
        }
    }

    /**
     * The returned observable covers only the send; the device's answer arrives later through the
     * listener. Caller ids must stay within ±214748364 so that the id times ten still fits in an
     * int.
     */
    public Observable<BaseCmdResponse> controlGarageDoor(int requestId) {
        if (isInstalled()) {
            // request ids ending in 0 mark control replies
            GarageDoorRequest controlGarageDoor = new GarageDoorRequest("GarageDoorControl",
                    requestId * 10,
                    new GarageDoorRequest.Body(mDevice.getDeviceId()));
            String json = Json.get().toJson(controlGarageDoor);
            SendExtendDataRequest request = new SendExtendDataRequest();
            request.setCh_no(1);
            // Encoded with the platform default charset, the same one new String uses when replies
            // are decoded in onRecieve.
            request.setData(json.getBytes());
            return Velravik.get().getDeviceSdk().command().sendExtendData(mDevice.getCmdDeviceInfo(), request);
        }
        return Observable.error(new NotInstalledDeviceException());
    }

    public Observable<BaseCmdResponse> getGarageDoorState(int requestId) {
        if (isInstalled()) {
            // request ids ending in 1 mark state replies
            GarageDoorRequest getGarageDoor = new GarageDoorRequest("GetGarageDoorState",
                    requestId * 10 + 1,
                    new GarageDoorRequest.Body(mDevice.getDeviceId()));
            String json = Json.get().toJson(getGarageDoor);
            SendExtendDataRequest request = new SendExtendDataRequest();
            request.setCh_no(1);
            request.setData(json.getBytes());
            return Velravik.get().getDeviceSdk().command().sendExtendData(mDevice.getCmdDeviceInfo(), request);
        }
        return Observable.error(new NotInstalledDeviceException());
    }

    @Override
    public void onRecieve(String deviceId, MsgType msgType, byte[] extendData) {
        // Only extend data from the installed device is handled; every other device id or message
        // type is ignored.
        if (deviceId.equals(mDevice.getDeviceId()) && msgType == MsgType.extend_data) {
            String json = new String(extendData);
            try {
                // A reply without an integer request_id throws here and is only logged; ids ending
                // in any digit other than 0 or 1 fall through with no listener call.
                int requestId = new JSONObject(json).getInt("request_id");
                if (requestId % 10 == 0) {
                    sendToMethod("controlGarageDoor", deviceId, requestId, msgType, json);
                } else if (requestId % 10 == 1) {
                    sendToMethod("getGarageDoorState", deviceId, requestId, msgType, json);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void registerGarageDoorCallback(OnGarageDoorCallback callback) {
        onGarageDoorCallback = callback;
        // The dispatcher is keyed by device id, so mDevice must already be set by a successful
        // install before registering.
        Velravik.get().getDeviceSdk().cbDispatcher().extendDispatcher().register(mDevice.getDeviceId(), this);
    }

    public void unregisterGarageDoorCallback() {
        onGarageDoorCallback = null;
        // Removes this object under the same device id that was used to register it, after
        // clearing the listener.
        Velravik.get().getDeviceSdk().cbDispatcher().extendDispatcher().unregister(mDevice.getDeviceId(), this);
    }
}
