/*
 * Manages one video player per remote device, keyed by the third-party device id. It drives each
 * player from surface events and from start, pause and stop commands sent by a media-control
 * client. A start runs an Rx chain: it authenticates and fetches the device, rejects an offline or
 * sleeping device, checks that the player still exists and is not paused, then starts streaming
 * and answers through IMediaControlCallback. Each async subscription is stored per player id in
 * playerBgActions, so pause, stop and retry can cancel it together with that id's AuthDirector
 * work. Render errors either restart streaming until the player's retry timer expires, or push a
 * numeric status to the client and tear the player down. prepare must run before startPlay, and
 * onSurfaceAvailable must already have created the player.
 */
package com.garviza.huawei.remote.mediacontrol;

import media.remote.control.service.ipc.aidl.IMediaControlCallback;
import plugin.player.auth.AuthDirector;
import plugin.player.device.stream.D2dManager;
import plugin.player.device.stream.exception.DeviceOfflineException;
import plugin.player.device.stream.exception.DeviceSleepException;
import plugin.player.error.CancelUtils;
import plugin.player.error.exception.UserCancelledException;
import app.component.Director;
import app.video.render.StreamDispatcher;
import plugin.player.render.SurfaceRender;
import plugin.player.render.task.PlayRequestTask;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.Surface;

import androidx.annotation.Nullable;

import app.VelravikApplication;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.device.service.response.StartVideoResponse;
import com.velravik.sdk.platform.constant.device.OnlineType;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.result.v5.deviceinfo.GetDeviceOnlineInfoResult;
import com.velravik.sdk.platform.service.v5.DeviceInfoService;
import com.zendanor.video.remote.MediaControlService;
import com.google.gson.Gson;

import rx.Single;
import rx.Subscriber;
import rx.Subscription;
import rx.Completable;
import rx.CompletableSubscriber;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class PlayManager {
    private static final String TAG = "PlayManager";
    /**
     * 4 * 5 * 1000 evaluates to 20000 milliseconds.
     */
    public static final long RETRY_START_PLAY_TIME_OUT = 4 * 5 * 1000L;
    /**
     * Overall timeout of each restartPlay chain, 10 s, compared with the fixed 15 s that startPlay
     * uses.
     */
    private static final long RETRY_PLAY_REQUEST_TIMEOUT = 10000L;
    /**
     * A compile-time true constant, so every block guarded by it runs; setting it false lets the
     * compiler drop those log calls.
     */
    public static final boolean VERBOSE_LOG = true;

    /**
     * Last numeric status reported per player id. onPlayStatusChanged and setStatus both write it
     * while holding the PlayManager monitor.
     */
    private final HashMap<String, Integer> statusMap = new HashMap<>();
    /**
     * Live players by player id. Whether an id is present here is the "still running" test used by
     * nearly every method; only removePlayerFromList takes entries out.
     */
    private final HashMap<String, SurfaceRender> players
            = new HashMap<>();
    /**
     * Pending subscriptions per player id. Lists are cleared on cancel, but their keys stay, so a
     * later add reuses the empty list.
     */
    private final HashMap<String, LinkedList<Subscription>> playerBgActions
            = new HashMap<>();
    private final StreamDispatcher streamDispatcher;
    /**
     * Parameters of the main device. Its access id authenticates every player, including sub
     * devices. prepare sets it, restartPlay refills it from a player if it is null, and stopPlay
     * clears it for the main device.
     */
    private MediaControlParam mainDeviceParam;
    private final Context context;

    /**
     * The dispatcher receives this instance, so it can call back into the status and error methods
     * below.
     */
    public PlayManager(Context context) {
        this.context = context;
        streamDispatcher = new StreamDispatcher(this);
    }

    /**
     * Creates the list for a new id on first use. Holding the map's monitor keeps two Rx threads
     * from each creating a list and losing one subscription.
     */
    private void addToPlayerBgActions(String deviceId, Subscription playerAction) {
        synchronized (playerBgActions) {
            LinkedList<Subscription> playerActions = playerBgActions.get(deviceId);
            if (playerActions == null) {
                playerActions = new LinkedList<>();
                playerBgActions.put(deviceId, playerActions);
            }
            playerActions.add(playerAction);
        }
    }

    private void addToPlayerList(SurfaceRender player) {
        Log.d(TAG, "addToPlayerList: " + player.getPlayerId());
        synchronized (players) {
            players.put(player.getPlayerId(), player);
        }
    }

    /**
     * Unsubscribes every live subscription for the id and empties its list. If no list was ever
     * created for the id, the method returns early and AuthDirector.cancelByPlayerId is not called
     * either.
     */
    private void cancelBgActionsByPlayerId(String playerId) {
        synchronized (playerBgActions) {
            LinkedList<Subscription> subscriptions = playerBgActions.get(playerId);
            if (subscriptions == null) {
                return;
            }
            for (Subscription subscription : subscriptions) {
                if (!subscription.isUnsubscribed()) {
                    subscription.unsubscribe();
                }
            }
            subscriptions.clear();
        }
        getDirector().getInstance(AuthDirector.class).cancelByPlayerId(playerId);
    }

    /**
     * Asks for the online state of this one device with a 5 s timeout and reports it through
     * notifyPlayStatusByOnlineType. A failed, empty or null result reports status 307. The
     * subscription is registered so that pause or stop can cancel the query.
     */
    private void checkDeviceOnlineStatusAndNotify(final String playerId) {
        final List<String> deviceIds = new ArrayList<>();
        deviceIds.add(playerId);
        Subscription action = DeviceInfoService.getDeviceInfoService()
                .getDeviceOnlineInfo((int) System.currentTimeMillis(), deviceIds)
                .timeout(5, TimeUnit.SECONDS)
                .observeOn(rx.schedulers.Schedulers.io())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new Subscriber<GetDeviceOnlineInfoResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: checkDeviceOnlineStatusAndNotify " + playerId, e);
                        onPlayStatusChanged(playerId, 307);
                    }

                    @Override
                    public void onNext(GetDeviceOnlineInfoResult getDeviceOnlineInfoResult) {
                        if (getDeviceOnlineInfoResult == null
                                || getDeviceOnlineInfoResult.getDeviceOnlineInfos() == null
                                || getDeviceOnlineInfoResult.getDeviceOnlineInfos().isEmpty()) {
                            Log.e(TAG, "checkDeviceOnlineStatusAndNotify invalid result:" + getDeviceOnlineInfoResult);
                            onPlayStatusChanged(playerId, 307);
                            return;
                        }
                        // Only one id was requested, so only the first entry is read.
                        int onlineType = getDeviceOnlineInfoResult.getDeviceOnlineInfos().get(0).getOnlineType();
                        if (VERBOSE_LOG) {
                            Log.d(TAG, "checkDeviceOnlineStatusAndNotify");
                        }
                        notifyPlayStatusByOnlineType(playerId, onlineType);
                    }
                });
        addToPlayerBgActions(playerId, action);
    }

    /**
     * Turns OFFLINE and SLEEP into typed errors, which onStartPlayError maps to 20202 and 20203.
     * Every other online type, SUSPEND included, passes through unchanged.
     */
    private Single<Device> checkDeviceStatus(Device device) {
        Log.d(TAG, "checkDeviceStatus() called with: device getOnlineType= [" + device.getOnlineType() + "]");
        if (device.getOnlineType() == OnlineType.OFFLINE) {
            return Single.error(new DeviceOfflineException());
        }

        if (device.getOnlineType() == OnlineType.SLEEP) {
            return Single.error(new DeviceSleepException());
        }

        return Single.just(device);
    }

    /**
     * Runs after the async auth step, because the user may pause or stop the player while
     * authentication is in flight. A UserCancelledException makes onStartPlayError log at info
     * rather than error level.
     */
    private Single<Device> ensurePlayerStatus(Device device) {
        Log.d(TAG, "ensurePlayerStatus() called with: device = [" + device + "]");
        final String playerId = device.getDeviceId();
        SurfaceRender player = getPlayerById(playerId);
        if (player == null || player.isPaused()) {
            Log.d(TAG, "ensurePlayerStatus() UserCancelledException");
            String message = "ensurePlayerStatus player is paused or stopped." + "playerId=" + playerId;
            return Single.error(new UserCancelledException(message));
        }

        return Single.just(device);
    }

    private Director getDirector() {
        VelravikApplication application = VelravikApplication.getInstance();
        return application.getDirector();
    }

    /**
     * Repeats the paused or removed check right before streaming and also rejects an invalid
     * surface. The player is looked up by the param's third-party id, not by device.getDeviceId().
     */
    private Completable startPlayByDevice(Device device, MediaControlParam surfaceParam) {
        if (VERBOSE_LOG) {
            Log.d(TAG, "startPlayByDevice param = [" + surfaceParam + "], device id=" + device.getDeviceId() + ", onlineType="
                    + device.getOnlineType().name());
        }

        final D2dManager d2dManager = getDirector().getInstance(D2dManager.class);
        SurfaceRender player = getPlayerById(surfaceParam.getThirdPartyDeviceId());
        if (player == null || player.isPaused()) {
            Log.w(TAG, "startPlayByDevice user exit before request execute finished. player id="
                    + surfaceParam.getThirdPartyDeviceId());
            return Completable.error(new UserCancelledException(" player id=" + surfaceParam.getThirdPartyDeviceId()));
        }
        if (player.surfaceIsInvalid()) {
            if (VERBOSE_LOG) {
                Log.e(TAG, "startPlayByDevice: player.surfaceIsInvalid playerId=" + player.getPlayerId() + ",surface=" + player.getSurface());
            }
            return Completable.error(new IllegalStateException("player surface is invalid.playerId=" + player.getPlayerId()));
        }

        // The request task must be attached before startStreaming, so the stream uses this device
        // and D2dManager.
        PlayRequestTask playTask = new PlayRequestTask(this, player, device, d2dManager);
        player.setPlayRequestTask(playTask);

        if (VERBOSE_LOG) {
            Log.d(TAG, "startPlayByDevice");
        }

        // The chain completes or fails with whatever Completable the player's streaming returns.
        return player.startStreaming();
    }

    public Context getContext() {
        return context;
    }

    /**
     * Returns null when no surface has created a player for this id, or after the player was
     * stopped.
     */
    @Nullable
    public SurfaceRender getPlayerById(String playerId) {
        return players.get(playerId);
    }

    public Integer getStatus(String deviceId) {
        return statusMap.get(deviceId);
    }

    public StreamDispatcher getStreamDispatcher() {
        return streamDispatcher;
    }

    /**
     * Restarts streaming after an error; errCode is only logged. Pending work is cancelled and the
     * player marked paused first, so any start chain still in flight fails in ensurePlayerStatus.
     * restartPlay runs whether stopStreaming completes or fails.
     */
    public void onPlayErrorAndRetry(final String playerId, int errCode) {
        if (VERBOSE_LOG) {
            Log.d(TAG, "onPlayErrorAndRetry: playerId=" + playerId + ",errCode=" + errCode);
        }
        SurfaceRender player = getPlayerById(playerId);
        if (player == null) {
            Log.w(TAG, "onPlayErrorAndRetry:  player stopped.");
            return;
        }
        cancelBgActionsByPlayerId(playerId);
        player.setPaused(true);
        player.stopStreaming().subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.schedulers.Schedulers.newThread()).subscribe(new CompletableSubscriber() {
            @Override
            public void onCompleted() {
                Log.i(TAG, "onPlayErrorAndRetry: stopStreaming onCompleted");
                restartPlay(playerId);
            }

            @Override
            public void onError(Throwable e) {
                Log.i(TAG, "onPlayErrorAndRetry: stopStreaming onError ", e);
                restartPlay(playerId);
            }

            @Override
            public void onSubscribe(Subscription subscription) {
                // Registering the stop subscription lets a later pause or stop cancel it before
                // the restart begins.
                addToPlayerBgActions(playerId, subscription);
            }
        });
    }

    /**
     * Checks the device's online state after a play error and reports it. Unlike
     * checkDeviceOnlineStatusAndNotify, a failed or empty query only logs: no status is sent and
     * the player keeps running. After a valid result the player is paused and its stream stopped,
     * but it stays in the players map.
     */
    public void onPlayErrorCheckStatus(String playerId, int errCode) {
        if (VERBOSE_LOG) {
            Log.d(TAG, "onPlayErrorCheckStatus: playerId=" + playerId + ",errCode=" + errCode);
        }
        final SurfaceRender player = getPlayerById(playerId);
        if (player == null) {
            Log.w(TAG, "onPlayErrorCheckStatus:  player stopped.");
            return;
        }

        final List<String> deviceIds = new ArrayList<>();
        deviceIds.add(playerId);
        Subscription action = DeviceInfoService.getDeviceInfoService()
                .getDeviceOnlineInfo((int) System.currentTimeMillis(), deviceIds)
                .timeout(5, TimeUnit.SECONDS)
                .observeOn(rx.schedulers.Schedulers.io())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new Subscriber<GetDeviceOnlineInfoResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: onPlayErrorCheckStatus " + playerId, e);
                    }

                    @Override
                    public void onNext(GetDeviceOnlineInfoResult getDeviceOnlineInfoResult) {
                        if (getDeviceOnlineInfoResult == null
                                || getDeviceOnlineInfoResult.getDeviceOnlineInfos() == null
                                || getDeviceOnlineInfoResult.getDeviceOnlineInfos().isEmpty()) {
                            Log.e(TAG, "onPlayErrorCheckStatus invalid result:" + getDeviceOnlineInfoResult);
                            return;
                        }
                        int onlineType = getDeviceOnlineInfoResult.getDeviceOnlineInfos().get(0).getOnlineType();
                        if (VERBOSE_LOG) {
                            Log.d(TAG, "checkDeviceOnlineStatusAndNotify");
                        }
                        notifyPlayStatusByOnlineType(playerId, onlineType);
                        // Cancelling after the status is sent keeps this subscription alive until
                        // notifyPlayStatusByOnlineType has run.
                        cancelBgActionsByPlayerId(playerId);
                        player.setPaused(true);
                        player.stopStreaming();
                    }
                });
        addToPlayerBgActions(playerId, action);
    }

    /**
     * Stores the status and sends it to the client with a JSON body built from the player's
     * surface-param device id. If the id has no player, nothing is stored or sent. A
     * RemoteException from a dead client is logged, not rethrown.
     */
    public void onPlayStatusChanged(String playerId, int status) {
        if (VERBOSE_LOG) {
            Log.d(TAG, "onPlayStatusChanged() called with: playerId=" + playerId + "], status = [" + status + "]");
        }
        SurfaceRender player = players.get(playerId);
        if (player == null) {
            Log.e(TAG, "onPlayStatusChanged: SurfaceRender not found by device id=" + playerId);
            return;
        }
        // Locks on this to match the synchronized setStatus, so both writers of statusMap share
        // one monitor.
        synchronized (this) {
            statusMap.put(playerId, status);
        }

        try {
            if (player.getStatusCallback() != null) {
                CallbackResponse response = new CallbackResponse(player.surfaceParam.deviceId);
                String responseStr = new Gson().toJson(response);
                player.getStatusCallback().onStatus(status, responseStr);
                Log.i(TAG, "onPlayStatusChanged: done, status=" + status + ",responseStr=" + responseStr);
            } else {
                Log.w(TAG, "onPlayStatusChanged: callback failure. callback is null, playerId=" + playerId);
            }
        } catch (RemoteException e) {
            Log.e(TAG, "onPlayStatusChanged: playerId=" + playerId, e);
        }

    }

    /**
     * Handles a decoder result code. ret == -500, which the log names as a render timeout, only
     * triggers an online check. Any other negative value reports 307 and stops the player. A
     * non-negative ret becomes the status itself: ret 5 reports status 5, then the player stops.
     */
    public void onPlayerDecodeError(String playerId, int ret) {
        Log.w(TAG, "onPlayerDecodeError: playerId=" + playerId + ",ret=" + ret);
        final SurfaceRender player = getPlayerById(playerId);
        if (player == null) {
            Log.d(TAG, "onPlayerDecodeError: player already stopped. playerId=" + playerId);
            return;
        }

        if (ret < 0) {
            if (ret == -500) {
                Log.w(TAG, "onPlayerDecodeError: FFMPEG_VIDEO_RENDER_TIME_OUT playerId=" + playerId);
                checkDeviceOnlineStatusAndNotify(playerId);
            } else {
                onPlayStatusChanged(playerId, 307);
                Log.d(TAG, "onPlayerDecodeError: stopPlayerById playerId=" + playerId);
                stopPlayerById(playerId);
            }
        } else {
            onPlayStatusChanged(playerId, ret);
            Log.d(TAG, "onPlayerDecodeError: stopPlayerById playerId=" + playerId);
            stopPlayerById(playerId);
        }
    }

    /**
     * While the player exists and its retry timer has not expired, any error, whatever its type,
     * triggers another restartPlay. Once retries are exhausted, a manual cancel, a
     * StartVideoResponse with code 3001 or an Rx TimeoutException report 302. A
     * DeviceStateException reports by its online type, and anything else reports 307; then the
     * player is stopped. The SocketTimeoutException from restartPlay is not a
     * java.util.concurrent.TimeoutException, so it reports 307 unless CancelUtils flags it.
     */
    private void onRestartPlayError(final String playerId, Throwable e) {
        if (e instanceof DeviceStateException) {
            Log.w(TAG, "onReStartPlayError() called with: playerId = [" + playerId + "], device not online: " + ((DeviceStateException) e).getDeviceOnlineType().name());
        } else {
            Log.e(TAG, "onReStartPlayError() called with: playerId = [" + playerId + "], error ", e);
        }
        SurfaceRender player = getPlayerById(playerId);
        // A null player falls through to the final report, and stopPlayerById then just logs and
        // returns.
        if (player != null && !player.isRetryTimeout()) {
            Log.d(TAG, "onRestartPlayError: retry play not timeout, continue retry...playerId=" + playerId);
            restartPlay(playerId);
            return;
        }
        boolean isStartVideoNetworkError = isStartVideoNetworkError(e);
        if (CancelUtils.isCanceledManually(e) || isStartVideoNetworkError || e instanceof TimeoutException) {
            onPlayStatusChanged(playerId, 302);
        } else if (e instanceof DeviceStateException) {
            notifyPlayStatusByOnlineType(playerId, ((DeviceStateException) e).getOnlineTypeNum());
        } else {
            onPlayStatusChanged(playerId, 307);
        }
        Log.d(TAG, "onRestartPlayError: stopPlayerById " + playerId);
        stopPlayerById(playerId);
    }

    /**
     * Resets the retry timer so the next failure gets a full retry window. If the app's start
     * request is still unanswered, it gets a 102 reply now. The callback is then cleared so it is
     * answered once only.
     */
    private void onRestartPlaySuccess(String playerId) {
        Log.i(TAG, "onRestartPlaySuccess playerId=" + playerId);
        SurfaceRender player = getPlayerById(playerId);
        if (player != null) {
            player.resetRetryTimer();

            if (player.getStartPlayCallback() != null) {
                Log.d(TAG, "onRestartPlaySuccess: reply to app for start play cmd.");
                // reply to the start play request of the app that is still pending
                IMediaControlCallback callback = player.getStartPlayCallback();
                if (callback != null) {
                    String responseStr = MediaControlService.buildCallbackJson(new Gson(), player.surfaceParam);
                    try {
                        callback.onSuccess(102, "success", responseStr);
                    } catch (RemoteException e) {
                        Log.e(TAG, "onRestartPlaySuccess callback error ", e);
                    }
                }
                player.setStartPlayCallback((IMediaControlCallback) null);
            }
        }
    }

    /**
     * A failed start always tears the player down before replying, so the client must send a new
     * surface and start. Offline and sleep errors get 20202 and 20203; anything else gets 202 with
     * the exception message.
     */
    private void onStartPlayError(Throwable e, MediaControlParam param, IMediaControlCallback callback) {
        Log.d(TAG, "onStartPlayError: stopPlayerById");
        stopPlayerById(param.getThirdPartyDeviceId());

        if (e instanceof UserCancelledException) {
            Log.i(TAG, "onStartPlayError() called, cancelled by user:" + e.getMessage());
        } else {
            Log.e(TAG, "onStartPlayError() called with: dana devId= [" + param.getThirdPartyDeviceId() + "]", e);
        }

        String responseStr = MediaControlService.buildCallbackJson(new Gson(), param);
        try {
            Log.e(TAG, "onStartPlayError: error code=202,playerId = " + param.getThirdPartyDeviceId() + ",response=" + responseStr);
            if (e instanceof DeviceOfflineException) {
                callback.onFailure(20202, "offline", responseStr);
            } else if (e instanceof DeviceSleepException) {
                callback.onFailure(20203, "sleep", responseStr);
            } else {
                callback.onFailure(202, e.getMessage(), responseStr);
            }
        } catch (RemoteException e1) {
            Log.e(TAG, "onStartPlayError callback error ", e1);
        } catch (Exception ex) {
            Log.e(TAG, "onStartPlayError: ", ex);
            try {
                callback.onFailure(202, "play error", responseStr);
            } catch (RemoteException remoteException) {
                Log.e(TAG, "onStartPlayError onFailure remoteException ", remoteException);
            }
        }
    }

    /**
     * Clears the pending start callback so onRestartPlaySuccess will not answer the same request
     * again. It also resets the retry timer so later retries are timed from this success.
     */
    private void onStartPlaySuccess(MediaControlParam param, IMediaControlCallback callback) {
        String responseStr = MediaControlService.buildCallbackJson(new Gson(), param);
        SurfaceRender player = getPlayerById(param.getThirdPartyDeviceId());
        if (player != null) {
            player.setStartPlayCallback((IMediaControlCallback) null);
            player.resetRetryTimer();
        }
        try {
            Log.d(TAG, "onMediaCallStartPlay: success code=102,playerId=" + param.getThirdPartyDeviceId());
            callback.onSuccess(102, "success", responseStr);
        } catch (RemoteException e) {
            Log.e(TAG, "onMediaCallStartPlay callback error ", e);
        } catch (Exception ex) {
            Log.e(TAG, "onMediaCallStartPlay: ", ex);
            try {
                callback.onFailure(202, "play error", responseStr);
            } catch (RemoteException remoteException) {
                Log.e(TAG, "onMediaCallStartPlay onFailure remoteException ", remoteException);
            }
        }
    }




    /**
     * A running player keeps its stream and only takes the new surface; the result of
     * reinitSurface is returned. A paused player has its render stopped and is replaced by a new
     * SurfaceRender for this surface. A new player returns 0.
     */
    public int onSurfaceAvailable(Surface surface, MediaCallSurfaceAvailableParam param) {
        Log.i(TAG, "onSurfaceAvailable() called with: param =" + param + ",surface=" + surface);

        String playerId = param.getThirdPartyDeviceId();
        SurfaceRender player = getPlayerById(playerId);
        if (player != null) {
            if (!player.isPaused()) {
                Log.i(TAG, "onSurfaceAvailable: reinitSurface player id=" + playerId);
                return player.reinitSurface(surface, param.getViewWidth(), param.getViewHeight());
            } else {
                Log.i(TAG, "onSurfaceAvailable: remove paused player id=" + playerId);
                player.stopRender();
                removePlayerFromList(playerId);
            }
        }

        SurfaceRender newRender = new SurfaceRender(this, surface, param);

        addToPlayerList(newRender);
        return 0;
    }

    /**
     * Only a throwable that is a StartVideoResponse can match; for example, code 3001 returns true
     * and any other code returns false.
     */
    private boolean isStartVideoNetworkError(Throwable e) {
        if (!(e instanceof StartVideoResponse)) {
            return false;
        }
        StartVideoResponse response = (StartVideoResponse) e;
        return response.code == 3001;
    }

    /**
     * Maps an online type to a client status: OFFLINE gives 303, SLEEP or SUSPEND gives 304, and
     * any other type, including online, gives 307.
     */
    private void notifyPlayStatusByOnlineType(String playerId, int onlineType) {
        Log.d(TAG, "notifyPlayStatusByOnlineType() called with: playerId = [" + playerId + "], onlineType = [" + onlineType + "]");
        if (onlineType == OnlineType.OFFLINE.getNum()) {
            onPlayStatusChanged(playerId, 303);
        } else if (onlineType == OnlineType.SLEEP.getNum()
                || onlineType == OnlineType.SUSPEND.getNum()) {
            onPlayStatusChanged(playerId, 304);
        } else {
            onPlayStatusChanged(playerId, 307);
        }
    }

    private void removePlayerFromList(String playerId) {
        Log.d(TAG, "removePlayerFromList: " + playerId);
        synchronized (players) {
            players.remove(playerId);
        }
    }

    /**
     * Detaches only the surface. The player stays in the map, so a later onSurfaceAvailable for an
     * unpaused player reattaches through reinitSurface instead of building a new one.
     */
    public void onSurfaceDestroyed(MediaCallSurfaceDestroyedParam param) {
        if (VERBOSE_LOG) {
            Log.d(TAG, "onSurfaceDestroyed() called ");
        }
        String playerId = param.getThirdPartyDeviceId();
        SurfaceRender player = getPlayerById(playerId);
        if (player != null) {
            Log.i(TAG, "onSurfaceDestroyed: removeSurface player id=" + playerId);
            player.removeSurface();
        }
    }

    /**
     * A missing player counts as already paused. Otherwise, pending work is cancelled and any
     * unanswered start is failed with 202 before the player stops streaming and rendering. The
     * player stays in the map, marked paused, so the next available surface replaces it.
     */
    public void pausePlayer(MediaControlParam surfaceParam) {
        String playerId = surfaceParam.getThirdPartyDeviceId();
        Log.d(TAG, "pausePlayer: id=" + playerId);
        SurfaceRender player = getPlayerById(playerId);
        if (player == null) {
            Log.d(TAG, "pausePlayer: player not found, id=" + playerId + ", maybe it's not running. pause success.");
            return;
        }
        cancelBgActionsByPlayerId(playerId);
        replyIfStartingPlay(player, surfaceParam);
        Log.i(TAG, "pausePlayer: player id=" + playerId);
        player.setPaused(true);
        player.stopStreaming();
        player.stopRender();
    }

    /**
     * The first prepare, or a later one for the same device, becomes the main device and writes
     * the cloud type and identity into the application singleton. A prepare for any other id is
     * only logged. Synchronized so concurrent prepares cannot interleave these writes.
     */
    public synchronized void prepare(MediaControlParam surfaceParam) {
        if (mainDeviceParam != null && !TextUtils.equals(surfaceParam.getThirdPartyDeviceId(), mainDeviceParam.getThirdPartyDeviceId())) {
            Log.d(TAG, "prepare sub device param =" + surfaceParam);
        } else {
            mainDeviceParam = surfaceParam;
            VelravikApplication.sThirdCloudType = surfaceParam.parseEnvType();
            Log.i(TAG, "prepare: set mainDeviceParam=" + mainDeviceParam);
            Log.i(TAG, "prepare: VelravikApplication.sThirdCloudType=" + VelravikApplication.sThirdCloudType);
            VelravikApplication.getInstance().setDeviceIdentifier(mainDeviceParam.deviceId);
            VelravikApplication.getInstance().setThirdPartyDeviceId(mainDeviceParam.thirdPartyDeviceId);
            VelravikApplication.getInstance().setAccessId(mainDeviceParam.accessId);
            VelravikApplication.getInstance().setRole(mainDeviceParam.role);
        }
    }

    /**
     * Fails a pending start with 202 "user paused.". The callback is cleared even when none was
     * set.
     */
    private void replyIfStartingPlay(SurfaceRender player, MediaControlParam param) {
        IMediaControlCallback callback = player.getStartPlayCallback();
        if (callback != null) {
            String responseStr = MediaControlService.buildCallbackJson(new Gson(), param);
            try {
                Log.w(TAG, "replyIfStartingPlay: user paused,playerId = " + param.getThirdPartyDeviceId() + ",response=" + responseStr);
                callback.onFailure(202, "user paused.", responseStr);
            } catch (RemoteException e) {
                Log.e(TAG, "replyIfStartingPlay callback error ", e);
            }
        }
        player.setStartPlayCallback((IMediaControlCallback) null);
    }

    /**
     * The player must already exist, because the callback is stored on it. D2dManager is told the
     * id once the callback is in place.
     */
    public void registerStatusCallback(MediaControlParam param, IMediaControlCallback callback) {
        SurfaceRender player = getPlayerById(param.getThirdPartyDeviceId());
        if (player == null) {
            Log.e(TAG, "registerStatusCallback error no player for id=" + param.getThirdPartyDeviceId() + ", not prepared? player stopped?");
            return;
        }
        Log.i(TAG, "registerStatusCallback: deviceId=" + param.getThirdPartyDeviceId());
        player.setStatusCallback(callback);
        getDirector().getInstance(D2dManager.class).notifyCallbackRegistered(player.getPlayerId());
    }

    /**
     * Guards run in order: a missing player ends the retry silently. An expired retry timer is
     * routed into onRestartPlayError, which, since the timer has expired, reports and stops rather
     * than looping. Otherwise the player is unpaused so ensurePlayerStatus passes, and the start
     * chain reruns with the player's own stored surface parameters.
     */
    private void restartPlay(final String playerId) {
        Log.d(TAG, "restartPlay() called with: playerId = [" + playerId + "]");
        SurfaceRender player = getPlayerById(playerId);
        if (player == null) {
            Log.w(TAG, "restartPlay:  player stopped.");
            return;
        }
        if (player.isRetryTimeout()) {
            if (VERBOSE_LOG) {
                Log.i(TAG, "restartPlay: SocketTimeoutException");
            }
            onRestartPlayError(playerId, new SocketTimeoutException("retry start play timeout."));
            return;
        }

        // Covers a retry after stopPlay cleared the main device: this player's own param then
        // supplies the access id.
        if (mainDeviceParam == null) {
            mainDeviceParam = player.surfaceParam;
            Log.i(TAG, "restartPlay:  mainDeviceParam is null, reassign it mainDeviceParam=" + mainDeviceParam);
        }
        player.setPaused(false);
        MediaCallSurfaceAvailableParam surfaceParam = player.surfaceParam;
        Subscription action = getDirector().getInstance(AuthDirector.class)
                .authAndGetDevice(mainDeviceParam.getAccessId(), surfaceParam)
                .flatMap(this::checkDeviceStatus)
                .flatMap(this::ensurePlayerStatus)
                .flatMapCompletable(device -> startPlayByDevice(device, surfaceParam))
                .timeout(RETRY_PLAY_REQUEST_TIMEOUT,
                        TimeUnit.MILLISECONDS)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.schedulers.Schedulers.newThread())
                .subscribe(() -> onRestartPlaySuccess(playerId), (throwable) -> onRestartPlayError(playerId, throwable));
        addToPlayerBgActions(playerId, action);
    }

    /**
     * Synchronized on this, the same monitor onPlayStatusChanged uses for statusMap.
     */
    public synchronized void setStatus(String deviceId, int status) {
        Log.d(TAG, "setStatus() called with: deviceId = [" + deviceId + "], state = [" + status + "]");
        statusMap.put(deviceId, status);
    }

    /**
     * Without a prior prepare it returns without answering the callback. Without a player from
     * onSurfaceAvailable it throws. Earlier work for the id is cancelled first, so only the newest
     * start chain can answer. The whole chain must finish within 15 s, or onStartPlayError
     * receives a TimeoutException and replies 202.
     */
    public void startPlay(MediaControlParam param, IMediaControlCallback callback) {
        Log.d(TAG, "startPlay  dana deviceId=" + param.getThirdPartyDeviceId());

        if (mainDeviceParam == null) {
            Log.e(TAG, "startPlay: not prepared? mainDeviceParam == null");
            return;
        }

        String playerId = param.getThirdPartyDeviceId();
        // Cancel pending device requests of this player.
        cancelBgActionsByPlayerId(playerId);

        SurfaceRender player = getPlayerById(playerId);
        if (player == null) {
            throw new IllegalStateException("startPlay: not prepared? player not found id=" + playerId);
        }
        // Stored on the player so a pause, or a later restart success, can answer this request if
        // the chain here does not.
        player.setStartPlayCallback(callback);
        player.resetRetryTimer();
        AuthDirector director = getDirector().getInstance(AuthDirector.class);
        Log.d(TAG, "startPlay: authAndGetDevice");
        Subscription action = director
                .authAndGetDevice(mainDeviceParam.getAccessId(), param)
                .flatMap(this::checkDeviceStatus)
                .flatMap(this::ensurePlayerStatus)
                .flatMapCompletable(device -> startPlayByDevice(device, param))
                .timeout(15, TimeUnit.SECONDS)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.schedulers.Schedulers.io())
                .subscribe(() -> onStartPlaySuccess(param, callback), e -> onStartPlayError(e, param, callback));
        addToPlayerBgActions(param.getThirdPartyDeviceId(), action);
    }

    /**
     * Clearing the main device means the next startPlay returns early until prepare runs again,
     * while restartPlay falls back to the player's param. When the map becomes empty, AuthDirector
     * is reset.
     */
    public void stopPlay(MediaControlParam param) {
        String playerId = param.getThirdPartyDeviceId();
        if (mainDeviceParam != null && TextUtils.equals(mainDeviceParam.getThirdPartyDeviceId(), playerId)) {
            Log.d(TAG, "stopPlay: reset param.");
            mainDeviceParam = null;
        }
        Log.d(TAG, "stopPlay: stopPlayerById id=" + playerId);
        stopPlayerById(playerId);

        // Cancel pending device requests of this player.
        cancelBgActionsByPlayerId(playerId);

        if (players.isEmpty()) {
            AuthDirector authDirector = getDirector().getInstance(AuthDirector.class);
            authDirector.reset();
        }
    }

    /**
     * Clears the start callback first so no success or failure reply can follow the stop. Pending
     * work is cancelled before the player is removed and released.
     */
    private void stopPlayerById(String playerId) {
        SurfaceRender player = getPlayerById(playerId);
        if (player == null) {
            Log.i(TAG, "stopPlayerById: player of id=" + playerId + " is running.");
            return;
        }
        player.setStartPlayCallback((IMediaControlCallback) null);
        Log.i(TAG, "stopPlayerById: player id=" + playerId);
        cancelBgActionsByPlayerId(playerId);
        removePlayerFromList(player.getPlayerId());
        player.release();
        Log.d(TAG, "stopPlayerById: players=" + players.size());
    }


    public void destroy() {

    }

}
