/*
 * Bound Android service that lets a remote client drive device video playback over the
 * IMediaControl binder. Each call carries a Surface, a JSON command string and a callback; the
 * binder picks a handler by searching the JSON for a command word, the handler turns the JSON into
 * a param object with Gson, forwards it to the PlayManager created in onCreate and released in
 * onDestroy, and replies on the callback. Success codes are in the 100s and failure codes in the
 * 200s, in pairs per command, such as 100 and 200 for prepare. getDeviceStatus instead checks for
 * an accepted version on an io thread and replies through TosStatusSubscriber on the main thread.
 */
package com.zendanor.video.remote;

import media.remote.control.service.ipc.aidl.IMediaControl;
import media.remote.control.service.ipc.aidl.IMediaControlCallback;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.Surface;

import com.garviza.foundation.logger.Log;
import com.garviza.huawei.remote.mediacontrol.CallbackResponse;
import com.garviza.huawei.remote.mediacontrol.MediaCallSurfaceAvailableParam;
import com.garviza.huawei.remote.mediacontrol.MediaCallSurfaceChangedParam;
import com.garviza.huawei.remote.mediacontrol.MediaCallSurfaceDestroyedParam;
import com.garviza.huawei.remote.mediacontrol.MediaControlParam;
import com.garviza.huawei.remote.mediacontrol.PlayManager;
import com.zendanor.video.agreement.TosPresenterImpl;
import com.google.gson.Gson;

import rx.Single;
import rx.SingleSubscriber;

public class MediaControlService extends Service {
    private static final String LOG_TAG = "MediaControlService";
    public static final String SUCCESS = "success";
    /**
     * Shared by every binder this service hands out; assigned in onCreate and released in
     * onDestroy.
     */
    private PlayManager playManager;

    @Override
    public IBinder onBind(Intent intent) {
        Log.d(LOG_TAG, "onBind");
        // A new binder is returned per bind, but each one calls back into this service's single
        // playManager.
        return new MediaControlBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(LOG_TAG,"onCreate() called");
        playManager = new PlayManager(this);
    }

    @Override
    public void onDestroy() {
        // Guards destroy in case playManager was never assigned.
        if (playManager!=null){
            playManager.destroy();
        }
        super.onDestroy();
    }

    private class MediaControlBinder extends IMediaControl.Stub {

        @Override
        public void mediaControlCall(Surface surface, String paramJsonString, IMediaControlCallback callback) {
            Log.d(LOG_TAG, "mediaControlCall() called with: surface = [" + surface + "], paramJsonString = [" + paramJsonString + "]");
            // Dispatch is by substring and in this order, so the first word found anywhere in the
            // JSON wins; for example, JSON containing both "prepare" and "startPlay" goes to
            // handlePrepare. A null string throws NullPointerException here.
            if (paramJsonString.contains("getDeviceStatus")) {
                handleGetDeviceStatus(paramJsonString, callback);
            } else if (paramJsonString.contains("prepare")) {
                handlePrepare(paramJsonString, callback);
            } else if (paramJsonString.contains("surfaceAvailable")) {
                handleSurfaceAvailable(surface, paramJsonString, callback);
            } else if (paramJsonString.contains("startPlay")) {
                handleStartPlay(paramJsonString, callback);
            } else if (paramJsonString.contains("subscribeDeviceStatus")) {
                handleSubscribeStatus(paramJsonString, callback);
            } else if (paramJsonString.contains("pausePlay")) {
                handlePausePlay(paramJsonString, callback);
            } else if (paramJsonString.contains("stopPlay")) {
                handleStopPlay(paramJsonString, callback);
            } else if (paramJsonString.contains("surfaceDestroyed")) {
                handleSurfaceDestroyed(surface, paramJsonString, callback);
            } else if (paramJsonString.contains("surfaceChanged")) {
                handleSurfaceChanged(surface, paramJsonString, callback);
            } else {
                // Unmatched commands are only logged; the callback gets neither onSuccess nor
                // onFailure.
                Log.w(LOG_TAG, "mediaControlCall unknown params " + paramJsonString);
            }
        }
    }

    /**
     * 停止Play器
     */
    private void stopDevicePlay(MediaControlParam mediaControlParam) {
        Log.d(LOG_TAG, "stopPlay deviceId=" + mediaControlParam.getThirdPartyDeviceId());
        playManager.stopPlay(mediaControlParam);
    }

    private void handleStopPlay(String paramJsonString, IMediaControlCallback callback) {
        Gson gson = new Gson();
        // Gson parses before the try block, so a JsonSyntaxException from malformed JSON is not
        // turned into an onFailure reply.
        MediaControlParam mediaControlParam = gson.fromJson(paramJsonString, MediaControlParam.class);
        try {
            //开始停止Play流程：
            stopDevicePlay(mediaControlParam);
            // RemoteException is caught first because only the callback throws it; a client that
            // cannot be reached is logged, not sent onFailure.
            callback.onSuccess(107, SUCCESS, buildCallbackJson(gson, mediaControlParam));
        } catch (RemoteException e) {
            Log.e(LOG_TAG, "onMediaCallStopPlay callback error", e);
        } catch (Exception e) {
            Log.e(LOG_TAG, "onMediaCallStopPlay: ", e);
            try {
                // Failure code 207 carries the exception message, e.g. "stop error:" followed by
                // the message text.
                callback.onFailure(207, "stop error:" + e.getMessage(), buildCallbackJson(gson, mediaControlParam));
            } catch (RemoteException e1) {
                Log.e(LOG_TAG, "onFailure onMediaCallStopPlay ", e1);
            }
        }
    }

    private void handleSubscribeStatus(String paramJsonString, IMediaControlCallback callback) {
        Gson gson = new Gson();
        MediaControlParam mediaControlParam = gson.fromJson(paramJsonString, MediaControlParam.class);
        try {
            // The callback is handed to PlayManager for later status pushes before the 103
            // acknowledgement is sent.
            playManager.registerStatusCallback(mediaControlParam, callback);
            callback.onSuccess(103, SUCCESS, buildCallbackJson(gson, mediaControlParam));
        } catch (RemoteException e) {
            Log.e(LOG_TAG, "onMediaCallSubscribeStatus callback error ", e);
        } catch (Exception e) {
            Log.e(LOG_TAG, "onMediaCallSubscribeStatus: ", e);
            try {
                callback.onFailure(203, "subscribe error " + e.getMessage(), buildCallbackJson(gson, mediaControlParam));
            } catch (RemoteException e1) {
                Log.e(LOG_TAG, "onMediaCallSubscribeStatus onFailure remoteException ", e1);
            }
        }
    }

    private void handleGetDeviceStatus(String paramJsonString, IMediaControlCallback callback) {
        MediaControlParam mediaControlParam = new Gson().fromJson(paramJsonString, MediaControlParam.class);
        // The check result is delivered on the main thread, while the Single's body runs on the io
        // scheduler.
        checkTosAgreeStatus2(mediaControlParam.getThirdPartyDeviceId(), mediaControlParam.getRole())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(callback));
    }

    private void handleSurfaceChanged(Surface surface, String paramJsonString, IMediaControlCallback callback) {
        Gson gson = new Gson();
        MediaCallSurfaceChangedParam mediaCallSurfaceChangedParam = gson.fromJson(paramJsonString,
                MediaCallSurfaceChangedParam.class);
        try {
            // The change is only acknowledged with 104; PlayManager is not told.
            // MediaCallSurfaceChangedParam must be assignable to MediaControlParam for
            // buildCallbackJson to accept it.
            callback.onSuccess(104, SUCCESS, buildCallbackJson(gson, mediaCallSurfaceChangedParam));
        } catch (RemoteException e) {
            Log.e(LOG_TAG, "onMediaCallSurfaceChanged: ", e);
        }
    }

    /**
     * Prepare onMediaCall
     */
    private void handlePrepare(String paramJsonString, IMediaControlCallback callback) {
        Gson gson = new Gson();
        MediaControlParam mediaControlParam = gson.fromJson(paramJsonString, MediaControlParam.class);
        try {
            //开始Prepare流程：
            playManager.prepare(mediaControlParam);
            callback.onSuccess(100, SUCCESS, buildCallbackJson(gson, mediaControlParam));
        } catch (RemoteException e) {
            Log.e(LOG_TAG, "onMediaCallPrepare callback error", e);
        } catch (Exception e) {
            Log.e(LOG_TAG, "onMediaCallPrepare: ", e);
            try {
                // Prepare failures send code 200 with a fixed message, without the exception text.
                callback.onFailure(200, "prepare error", buildCallbackJson(gson, mediaControlParam));
            } catch (RemoteException e1) {
                Log.e(LOG_TAG, "onFailure onMediaCallPrepare ", e1);
            }
        }
    }
    

    private void handleStartPlay(String paramJsonString, IMediaControlCallback callback) {
        Log.d(LOG_TAG, "onMediaCallStartPlay ");
        //开始Play流程：
        MediaControlParam mediaControlParam = new Gson()
                .fromJson(paramJsonString, MediaControlParam.class);
        // The callback goes to PlayManager, which sends the reply itself; exceptions from
        // startPlay are not caught here.
        playManager.startPlay(mediaControlParam,callback);
    }

    /**
     * 暂停Play器
     */
    private void handlePausePlay(String paramJsonString, IMediaControlCallback callback) {
        Log.d(LOG_TAG, "onRemoteCmdPausePlay() called ");
        Gson gson = new Gson();
        MediaControlParam mediaControlParam = gson.fromJson(paramJsonString, MediaControlParam.class);
        try {
            Log.d(LOG_TAG, "onRemoteCmdPausePlay pausePlayer id=" + mediaControlParam.getThirdPartyDeviceId());
            playManager.pausePlayer(mediaControlParam);
            // Pause replies 106 on success and 206 on failure.
            callback.onSuccess(106, SUCCESS, buildCallbackJson(gson, mediaControlParam));
        } catch (RemoteException e) {
            Log.e(LOG_TAG, "onMediaCallPausePlay callback error", e);
        } catch (Exception e) {
            Log.e(LOG_TAG, "onMediaCallPausePlay: ", e);
            try {
                callback.onFailure(206, "pause error", buildCallbackJson(gson, mediaControlParam));
            } catch (RemoteException e1) {
                Log.e(LOG_TAG, "onFailure onMediaCallPausePlay ", e1);
            }
        }
    }

    private SingleSubscriber<? super Boolean> createSubscriber(IMediaControlCallback callback) {
        return new TosStatusSubscriber(this, callback);
    }

    private Single<Boolean> checkTosAgreeStatus2(String deviceId, String role) {
        Log.d(LOG_TAG, "checkTosAgreeStatus() called with: deviceId = [" + deviceId + "], role = [" + role + "]");
        // "owner".equals(role) is false for a null role, so a missing role counts as non-owner.
        final boolean isOwner = "owner".equals(role);
        // The presenter is created on subscription; its view callback is not needed here
        return Single.create(subscriber ->
                subscriber.onSuccess(new TosPresenterImpl((deviceId1, tosVersion, owner) -> {
                }).getAcceptedVersion(deviceId, isOwner) != null));
    }

    private void handleSurfaceDestroyed(Surface surface, String paramJsonString, IMediaControlCallback callback) {
        Gson gson = new Gson();
        MediaCallSurfaceDestroyedParam mediaCallSurfaceDestroyedParam = gson.fromJson(paramJsonString,
                MediaCallSurfaceDestroyedParam.class);
        // PlayManager is notified before the 105 acknowledgement; an exception here skips the
        // reply.
        playManager.onSurfaceDestroyed(mediaCallSurfaceDestroyedParam);
        try {
            callback.onSuccess(105, SUCCESS, buildCallbackJson(gson, mediaCallSurfaceDestroyedParam));
        } catch (RemoteException e) {
            Log.e(LOG_TAG, "onMediaCallSurfaceDestroyed: ", e);
        }
    }

    private void handleSurfaceAvailable(Surface surface, String paramJsonString, IMediaControlCallback callback) {
        Log.d(LOG_TAG, "onRemoteCmdSurfaceAvailable() called with: surface =" + surface);
        Gson gson = new Gson();
        MediaCallSurfaceAvailableParam mediaControlParam = gson.fromJson(paramJsonString, MediaCallSurfaceAvailableParam.class);

        // An invalid surface is rejected with 201 and never reaches PlayManager; a null surface
        // throws NullPointerException on isValid.
        if (!surface.isValid()) {
            Log.e(LOG_TAG, "onRemoteCmdSurfaceAvailable: surface is not valid!!!" + surface);
            try {
                callback.onFailure(201, "surface is not valid.", buildCallbackJson(gson, mediaControlParam));
            } catch (RemoteException e) {
                Log.e(LOG_TAG, "onMediaCallSurfaceAvailable onFailure ERR_SURFACE_AVAILABLE", e);
            }
            return;
        }

        // A return of 0 means success; any other value, e.g. -1, is sent as onFailure 201 with the
        // text "surface reinit ret=-1".
        int ret = playManager.onSurfaceAvailable(surface, mediaControlParam);

        try {
            if (ret == 0) {
                callback.onSuccess(101, SUCCESS, buildCallbackJson(gson, mediaControlParam));
            } else {
                callback.onFailure(201, "surface reinit ret=" + ret,
                        buildCallbackJson(gson, mediaControlParam));
            }
        } catch (RemoteException e) {
            Log.e(LOG_TAG, "onMediaCallSurfaceAvailable onSuccess SUCCESS_SURFACE_AVAILABLE", e);
        }
    }

    /**
     * Serializes a CallbackResponse for the param's device id as JSON.
     */
    public static String buildCallbackJson(Gson gson, MediaControlParam mediaControlParam) {
        // Only the device id is carried in the reply; the Gson instance is the caller's, so no new
        // one is created per reply.
        return gson.toJson(new CallbackResponse(mediaControlParam.getDeviceId()));
    }
}
