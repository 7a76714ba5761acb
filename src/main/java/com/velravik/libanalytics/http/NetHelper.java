/*
 * Sends analytics traffic over one shared request queue: signed JSON POSTs that either report a
 * single event or ask the server for an upload URL and key, plus multipart uploads of zipped crash
 * data. The task classes reach it through create, which builds one process-wide instance on the
 * first call and returns that instance afterwards. Each JSON request builds its own header map
 * with the app id, a fresh random nonce and an HMAC-SHA256 signature of that nonce keyed by the
 * app key from EventManager's config. Results come back on the caller's OnNetResponseListener,
 * which may be null and is checked before each callback.
 */
package com.velravik.libanalytics.http;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.garviza.foundation.logger.Log;
import com.velravik.libanalytics.http.bean.PeckerGetPushUrlBean;
import com.velravik.libanalytics.http.bean.PushEventBean;
import com.velravik.libanalytics.http.bean.ResultBean;
import com.velravik.libanalytics.http.bean.base.AppEventBean;
import com.velravik.libanalytics.http.net.core.NetworkResponse;
import com.velravik.libanalytics.http.net.core.RequestQueue;
import com.velravik.libanalytics.http.net.core.Response;
import com.velravik.libanalytics.http.net.core.Tools.EVolley;
import com.velravik.libanalytics.http.net.core.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.velravik.libanalytics.http.net.upload.CompressUtils;

import java.io.File;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

class NetHelper {

    private static final String TAG = "NetHelper";

    /**
     * Single shared instance; volatile so the double-checked locking in create publishes a fully
     * built object to other threads.
     */
    private static volatile NetHelper ENetHelper = null;

    private static OnNetResponseListener responseListener;

    /**
     * Created once in the constructor; every request from this class is added to this queue.
     */
    private RequestQueue queue;

    /**
     * One generator reused by getNonce across all calls.
     */
    private final SecureRandom secureRandom = new SecureRandom();

    private NetHelper(Context context, OnNetResponseListener onNetResponseListener) {
        responseListener = onNetResponseListener;
        queue = EVolley.newRequestQueue(context);
    }

    /**
     * Double-checked singleton: only the first call's context and listener are used, and later
     * calls return the existing instance and ignore their arguments.
     */
    public static NetHelper create(Context context, OnNetResponseListener onNetResponseListener) {
        if (ENetHelper == null) {
            synchronized (NetHelper.class) {
                if (ENetHelper == null) {
                    ENetHelper = new NetHelper(context, onNetResponseListener);
                }
            }
        }
        return ENetHelper;
    }

    /**
     * 16 random bytes Base64-encoded without line breaks give a 24-character string (22 data
     * characters plus two padding signs), sent as X-Nonce.
     */
    private String getNonce() {
        byte[] data = new byte[16];
        secureRandom.nextBytes(data);
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /**
     * Writes the low 16 bits of x into 16 bytes, most significant bit first, each byte 0 or 1;
     * higher bits are dropped. For x = 5 the result is thirteen zeros followed by 1, 0, 1.
     */
    public static byte[] intToByte16(int x) {
        byte[] byte16 = new byte[16];
        for (int i = byte16.length - 1; i >= 0; i--) {
            int b = x & 0x01;
            byte16[i] = (byte) b;
            x >>= 1;
        }
        return byte16;
    }

    /**
     * Computes HMAC-SHA256 over the nonce's bytes with the key's bytes, both in the platform
     * default charset, and returns the 32-byte digest as 44 Base64 characters. Any exception, such
     * as a null or empty key, is caught and yields an empty string, and the caller still sends the
     * request with that value.
     */
    public String getSignature(String nonce, String key) {
        try {
            byte[] key_B = key.getBytes();
            Mac mac;
            SecretKey secretKey = new SecretKeySpec(key_B, "HmacSHA256");
            mac = Mac.getInstance("HmacSHA256");
            mac.init(secretKey);
            byte[] text = nonce.getBytes();
            byte[] bytes = mac.doFinal(text);
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Asks the server for an upload URL and AES key. onPushSuccess(push_url, aes_key) fires only
     * when the JSON code is 0 and a body is present; code 0 with no body gives no callback, a
     * non-zero code goes to onPushEorr, and transport errors go to onPushFailed.
     */
    private void getPushUrlData(final PeckerGetPushUrlBean peckerGetPushUrlBean, final OnNetResponseListener onNetResponseListener) {

        // HTML escaping is off, so characters such as '<' or '=' in string values are written as
        // they are rather than as unicode escapes.
        final Gson EGson = new GsonBuilder().disableHtmlEscaping().create();
        AppConfig appConfig = EventManager.getAppConfig();
        final Map<String, String> headerMap = new HashMap<>();
        headerMap.put("X-Ak", appConfig.getApp_id());
        headerMap.put("X-Type", "2");

        String nonce = getNonce();
        headerMap.put("X-Nonce", nonce);//生成随机数.base64Encoder(16个字节)
        headerMap.put("X-Signature", getSignature(nonce, appConfig.getApp_key()));//数字签名.base64Encoder(hmac-sha256(nonce,AppKey))

        // client_id and token are appended to the query string as they are, without URL encoding.
        String app_api = appConfig.getApp_api();
        String client_id = appConfig.getClient_id();
        String token = appConfig.getToken();

        // method 1 = POST
        JsonObjectRequest request = new JsonObjectRequest(1, app_api + "/v5/user?client_id=" + client_id + "&token=" + token,
                EGson.toJson(peckerGetPushUrlBean), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                String result = response.toString();
                ResultBean resultBean = EGson.fromJson(result, ResultBean.class);
                if (resultBean.getCode() == 0) {
                    if (resultBean.getBody() != null) {
                        String push_url = resultBean.getBody().getPush_url();
                        String aes_key = resultBean.getBody().getAes_key();
                        if (onNetResponseListener != null)
                            onNetResponseListener.onPushSuccess(push_url, aes_key);
                    }
                } else {
                    if (onNetResponseListener != null)
                        onNetResponseListener.onPushEorr(resultBean.getCode());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (onNetResponseListener != null)
                    onNetResponseListener.onPushFailed();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                // Adds Accept to the same map on each call, so repeated calls only overwrite that
                // one entry.
                headerMap.put("Accept", "application/json");
                return headerMap == null ? super.getHeaders() : headerMap;
            }
        };

        // Returns right after queuing; the outcome is reported only through the listener.
        queue.add(request);
    }

    /**
     * Posts the file at filePath as a multipart entity to url, with secretKey handed to
     * MultipartRequest.
     */
    private void uploadFile(final String url, final String secretKey, final String filePath, final OnNetResponseListener onNetResponseListener) {
        final MultipartRequest.FileEntity fileEntity = new MultipartRequest.FileEntity();
        fileEntity.mFile = new File(filePath);

        MultipartRequest request = new MultipartRequest(url, secretKey, null, fileEntity, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The local archive is deleted only after a successful response; on error it stays
                // on disk.
                fileEntity.mFile.delete();
                if (onNetResponseListener != null)
                    onNetResponseListener.onPushSuccess();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (onNetResponseListener != null)
                    onNetResponseListener.onPushFailed();
            }
        });

        queue.add(request);
    }

    /**
     * Zips crash data and uploads it to the push URL. Non-empty crashEventData is zipped with
     * zipEvent; otherwise the crash log directory is zipped for the pecker start/end range. If the
     * push URL is empty neither branch runs and no callback fires.
     */
    public void sendCrashFile(PushEventBean pushEvent, String crashEventData, final OnNetResponseListener onNetResponseListener) {
        String pushUrl = pushEvent.getPushUrl();
        String secretKey = pushEvent.getSecretKey();

        // With both URL and key present, the key is passed to every upload in this branch.
        if (!TextUtils.isEmpty(pushUrl) && !TextUtils.isEmpty(secretKey)) {
            try {
                if (!TextUtils.isEmpty(crashEventData)) {
                    String path = CompressUtils.zipEvent(Log.getCrashLogDir(), crashEventData);
                    if (!TextUtils.isEmpty(path)) {
                        uploadFile(pushUrl, secretKey, path, onNetResponseListener);
                    } else {
                        if (onNetResponseListener != null)
                            onNetResponseListener.onPushFailed();
                    }
                    // Returning here keeps the log-range zip below from also running when event
                    // data was given.
                    return;
                }

                String path = CompressUtils.zipLog(Log.getCrashLogDir(), pushEvent.getPecker_start(), pushEvent.getPecker_end());
                if (!TextUtils.isEmpty(path)) {
                    uploadFile(pushUrl, secretKey, path, onNetResponseListener);
                } else {
                    if (onNetResponseListener != null)
                        onNetResponseListener.onPushFailed();
                }
            } catch (RuntimeException e) {
                // A failure of zipping is only logged, and the listener gets no callback.
                Log.e(TAG, "加密 sendCrashFile", e);
            }
        } else if (!TextUtils.isEmpty(pushUrl)) {
            // Only the URL is present here; the event archive is sent with secretKey as read,
            // while the log archive is sent with an empty string.
            try {
                String path;
                if (!TextUtils.isEmpty(crashEventData)) {
                    path = CompressUtils.zipEvent(Log.getCrashLogDir(), crashEventData);
                    if (!TextUtils.isEmpty(path)) {
                        uploadFile(pushUrl, secretKey, path, onNetResponseListener);
                    } else {
                        if (onNetResponseListener != null)
                            onNetResponseListener.onPushFailed();
                    }
                    return;
                }

                path = CompressUtils.zipLog(Log.getCrashLogDir(), pushEvent.getPecker_start(), pushEvent.getPecker_end());
                if (!TextUtils.isEmpty(path)) {
                    uploadFile(pushUrl, "", path, onNetResponseListener);
                } else {
                    if (onNetResponseListener != null)
                        onNetResponseListener.onPushFailed();
                }

            } catch (RuntimeException e) {
                Log.e(TAG, "不加密 sendCrashFile", e);
            }
        }
    }

    /**
     * Public entry for the push-URL request; delegates unchanged.
     */
    public void sendGetPushUrlEvent(PeckerGetPushUrlBean peckerGetPushUrlBean, final OnNetResponseListener onNetResponseListener) {
        getPushUrlData(peckerGetPushUrlBean, onNetResponseListener);
    }

    public void sendEvent(AppEventBean event, final OnNetResponseListener onNetResponseListener) {
        sendEventData(event, onNetResponseListener);
    }

    /**
     * Wraps the single event in a list so the body is a one-element JSON array, e.g. [{...}], and
     * posts it to COLLECT_URL with the same signed headers as getPushUrlData.
     */
    public void sendEventData(AppEventBean event, final OnNetResponseListener onNetResponseListener) {

        final Gson EGson = new GsonBuilder().disableHtmlEscaping().create();
        List<AppEventBean> appEventList = new ArrayList<>();
        appEventList.add(event);

        AppConfig appConfig = EventManager.getAppConfig();
        final Map<String, String> headerMap = new HashMap<>();
        headerMap.put("X-Ak", appConfig.getApp_id());
        headerMap.put("X-Type", "2");

        String nonce = getNonce();
        headerMap.put("X-Nonce", nonce);//生成随机数.base64Encoder(16个字节)
        headerMap.put("X-Signature", getSignature(nonce, appConfig.getApp_key()));//数字签名.base64Encoder(hmac-sha256(nonce,AppKey))

        // method 1 = POST
        JsonObjectRequest request = new JsonObjectRequest(1, Constant.COLLECT_URL,
                EGson.toJson(appEventList), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                String result = response.toString();
                ResultBean resultBean = EGson.fromJson(result, ResultBean.class);
                // Code 0 reports plain success; any other code is forwarded to onPushEorr.
                if (resultBean.getCode() == 0) {
                    if (onNetResponseListener != null) {
                        onNetResponseListener.onPushSuccess();
                    }
                } else {
                    if (onNetResponseListener != null) {
                        onNetResponseListener.onPushEorr(resultBean.getCode());
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only errors carrying an HTTP response are reported, as onPushEorr with the
                // status code; an error without a response gives no callback, and onPushFailed is
                // not used here.
                if (onNetResponseListener != null && error != null) {
                    NetworkResponse networkResponse = error.networkResponse;
                    if (networkResponse != null) {
                        onNetResponseListener.onPushEorr(networkResponse.statusCode);
                    }
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                headerMap.put("Accept", "application/json");
                return headerMap == null ? super.getHeaders() : headerMap;
            }
        };

        queue.add(request);
    }
}
