/*
 * Sends JSON commands to one device over the SDK's data channel and matches replies to callers by
 * trans_id. getInstance keeps one manager per device id. sendRequest frames the request into a
 * binary packet, stores the caller's callback under its transId and sends it. Incoming packets
 * reach parseResponse through DataReceiveCallback and complete that callback; SendErrorAction,
 * TimeoutTask and release end it otherwise. The callbacks map and Timer are shared across these
 * paths. release unregisters the listener and stops the Timer thread, and finalize also calls it.
 */
package com.zendanor.video.json;

import androidx.annotation.NonNull;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.Velravik;
import com.velravik.sdk.device.callback.data.OnExtendDataCallback;
import com.velravik.sdk.device.constant.ConnectWay;
import com.velravik.sdk.device.service.request.SendDanaDataRequest;
import com.velravik.sdk.device.util.HexUtils;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.utils.LogUtil;
import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

public class JsonCmdManager {

  private static final String TAG = "JsonCmdManager";
  private static final int TIMEOUT_MS = 15 * 1000;
  /**
   * Offset of the JSON body in both sent and received packets; parseResponse copies from index 15
   * as a literal.
   */
  private static final int HEADER_SIZE = 15;
  /**
   * Written at index 5 of every sent packet, and required at index 5 of incoming packets before
   * they are parsed.
   */
  private static final byte DATA_FLAG = 0x01;
  /**
   * One manager per device id. Reads and creation go through synchronized(TAG) in getInstance and
   * release.
   */
  private static Map<String, JsonCmdManager> instances = new ConcurrentHashMap<>();
  private static Gson gson = new Gson();
  /**
   * Pending requests keyed by transId. The map is concurrent because the Timer thread and the
   * main-thread Rx actions read and remove entries alongside the data callback.
   */
  Map<Integer, ResultCallback> callbacks;
  /**
   * Single background thread running every timeout of this manager; cancelled by release.
   */
  Timer timer;
  private Device device;
  private String deviceId;
  private OnExtendDataCallback dataCallback;

  private JsonCmdManager(String deviceId) {
    this.callbacks = new ConcurrentHashMap<>();
    Device device = DeviceCache.getInstance().getDevice(deviceId);
    // Fails fast when the device is not cached, because the send target and the listener
    // registration both come from it.
    if (device == null) {
      throw new NullPointerException(
          "Attempt to create JsonCmdManager instance with null device");
    }
    this.device = device;
    this.deviceId = deviceId;
    this.timer = new Timer();
    registerCallback();
  }

  private void registerCallback() {
    // The instance is kept so release can unregister this exact listener.
    dataCallback = new DataReceiveCallback(this);
    Velravik.get().getDeviceSdk().cbDispatcher().extendDispatcher()
        .register(device.getDeviceId(), dataCallback);
  }

  @Override protected void finalize() throws Throwable {
    super.finalize();
    release();
  }

  private void cancelAllRequests() {
    // Every pending caller gets a CancellationException before the map is cleared, so each request
    // pending at this point hears back.
    for (int id : callbacks.keySet()) {
      ResultCallback callback = callbacks.get(id);
      if (callback != null) {
        callback.onError(id, new CancellationException(
            "JsonCmdManager been unregistered, all requested been dropped"));
      }
    }
    callbacks.clear();
  }

  public static JsonCmdManager getInstance(@NonNull String deviceId) {
    // Check and insert run under one lock, so two threads asking for the same device cannot create
    // two managers and register two listeners.
    synchronized (TAG) {
      JsonCmdManager manager = instances.get(deviceId);
      if (manager == null) {
        manager = new JsonCmdManager(deviceId);
        instances.put(deviceId, manager);
      }
      return manager;
    }
  }

  /**
   * 将int转为长度为4的byte数组
   *
   * @param length 长度
   * @return 长度为4的byte数组
   */
  private static byte[] intToBytes(int length) {
    // Big-endian, most significant byte first. For example, 36 gives 00 00 00 24 and 300 gives 00
    // 00 01 2C.
    byte[] result = new byte[4];
    result[3] = (byte) (length & 0xFF);
    result[2] = (byte) (length >> 8 & 0xFF);
    result[1] = (byte) (length >> 16 & 0xFF);
    result[0] = (byte) (length >> 24 & 0xFF);
    return result;
  }

  /**
   * Returns the removed callback, or null when none is pending, as after a timeout or send error.
   */
  public ResultCallback removeCallback(int transId) {
    return callbacks.remove(transId);
  }

  public static void sendRequest(@NonNull String deviceId, @NonNull JsonRequest request,
      @NonNull ResultCallback callback) {
    // Static shortcut that creates the device's manager on first use.
    getInstance(deviceId).sendRequest(request, callback);
  }

  /**
   * 发送json请求
   */
  public void sendRequest(@NonNull JsonRequest request, @NonNull ResultCallback callback) {
    SendDanaDataRequest sendDanaDataRequest = new SendDanaDataRequest();
    byte[] bytes;
    // A framing failure is reported to the callback at once; nothing is stored or sent.
    try {
      bytes = buildPacket(request);
    } catch (JSONException e) {
      callback.onError(request.transId, new IllegalArgumentException(
          "sendRequest failed building byte array data: " + e.getMessage(),
          e));
      return;
    }
    sendDanaDataRequest.setData(bytes);
    // Stored before the send starts, so a fast reply or error already finds the callback.
    callbacks.put(request.transId, callback);
    Log.d(TAG, "sendRequest, added callback=" + callback.hashCode()
        + ", current size=" + callbacks.size());

    // 发送请求
    Velravik.get().getDeviceSdk().command().sendDanaData(
            device.getCmdDeviceInfo(ConnectWay.CMD), sendDanaDataRequest)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new SendSuccessAction(this, request),
            new SendErrorAction(this, callback, request));
  }

  public void release() {
    // Unregisters first so no reply arrives while pending callbacks are cancelled. Timer.cancel
    // then discards any timeouts still scheduled.
    Velravik.get().getDeviceSdk().cbDispatcher().extendDispatcher()
        .unregister(device.getDeviceId(), dataCallback);
    cancelAllRequests();
    timer.cancel();
    synchronized (TAG) {
      // Removes the map entry only if it still points at this instance, so releasing a stale
      // manager leaves a newer one for the same device in place.
      if (instances.get(deviceId) == this) {
        instances.remove(deviceId);
      }
    }
  }

  boolean isResponseForDevice(String deviceId, byte[] data) {
    // Requires at least six bytes, since index 5 holds the flag written by buildPacket.
    return deviceId != null && deviceId.equals(device.getDeviceId())
        && data[5] == DATA_FLAG;
  }

  void parseResponse(byte[] data) {
    try {
      // Skips the 15-byte header and the final terminator byte. For example, a 36-byte packet
      // yields bytes 15 to 34, which is 20 bytes of JSON.
      byte[] buffer = Arrays.copyOfRange(data, 15, data.length - 1);
      Log.d(TAG, "parseResponse byteArray length = " + data.length);
      String jsonResponse =
          new String(buffer, StandardCharsets.US_ASCII);
      Log.dd(TAG, "parseResponse jsonResp = " + jsonResponse);
      JSONObject jsonObject = new JSONObject(jsonResponse);
      // The trans_id inside the JSON body, not the header field, selects the callback. A missing
      // key throws JSONException, and the reply is only logged.
      int transId = jsonObject.getInt("trans_id");
      ResultCallback callback = callbacks.get(transId);
      if (callback != null) {
        callback.onSuccess(transId, jsonResponse);
      }
      // The callback is removed after onSuccess, so a timeout firing later finds no entry and
      // reports nothing.
      Log.d(TAG,
          "parseResponse, success for request=" + transId + ", removed cb="
              + removeCallback(transId).hashCode()
              + ", current size="
              + callbacks.size());
    } catch (Exception e) {
      // On any parse failure the pending callback stays until its timeout fires.
      Log.e(TAG, "parseResponse, dev=" + LogUtil.fuzzy(deviceId), e);
    }
  }

  /**
   * 生成发送的数据包
   */
  private byte[] buildPacket(JsonRequest request) throws JSONException {
    String jsonString = gson.toJson(request);
    Log.d(TAG, "formatByteArrayData jsonString = " + jsonString);
    // US_ASCII encoding replaces characters outside that range with '?' bytes.
    byte[] contentBytes = jsonString.getBytes(StandardCharsets.US_ASCII);
    // 末尾多一个字节，置0作为结束符
    byte[] byteArray = new byte[HEADER_SIZE + contentBytes.length + 1];
    /*
         * length 四个字节
         * [0]- 1个字节
         * flag 1个字节
         * cmd 4个字节
         * [0]- 1个字节
         * trans_id 4个字节
         */
    byte[] length = intToBytes(byteArray.length);
    // The length counts the whole packet, header and terminator included: 20 JSON bytes give 15 +
    // 20 + 1 = 36.
    System.arraycopy(length, 0, byteArray, 0, 4);
    byteArray[4] = 0;
    byteArray[5] = DATA_FLAG;
    byte[] cmd = intToBytes(request.requestType);
    System.arraycopy(cmd, 0, byteArray, 6, 4);
    byteArray[10] = 0;
    // The header's trans id slot is always zero; the real id travels inside the JSON as trans_id.
    byte[] transId = intToBytes(0);
    System.arraycopy(transId, 0, byteArray, 11, 4);
    System.arraycopy(contentBytes, 0, byteArray, HEADER_SIZE, contentBytes.length);
    byteArray[byteArray.length - 1] = 0;
    Log.d(TAG, "formatByteArrayData data = " + HexUtils.toHexString(byteArray));
    return byteArray;
  }

  /**
   * onSuccess is called from parseResponse. onError is called from sendRequest, SendErrorAction,
   * TimeoutTask or cancelAllRequests, and timeout errors arrive on the Timer thread, not the main
   * thread.
   */
  public interface ResultCallback {

    void onSuccess(int transId, String data);

    void onError(int transId, Throwable e);
  }
}
