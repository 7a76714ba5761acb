/*
 * Hands out a shared access token that is cached for 59 minutes and fetched at most once at a
 * time. The fetch binds the device service, gets an HmsCode and trades it for a token. That token
 * is cached, stored, passed to the application, and then delivered to every caller that queued
 * while the fetch was running. A boolean flag chooses the single caller that fetches. Every other
 * caller waits on a queue until the new token arrives or its timeout fires.
 */
package app.repository;

import app.VelravikApplication;
import app.device.api.DeviceService;
import app.device.id.RequestIdGenerator;

import android.text.TextUtils;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.platform.cache.UserCache;
import com.velravik.sdk.platform.result.v5.thirdlogin.ProduceAccessTokenResult;
import com.zendanor.video.auth.PreAuthStorageHelper;
import com.zendanor.video.platform.PlatformApiImpl;

import rx.Single;
import rx.SingleSubscriber;
import rx.schedulers.Schedulers;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class SessionRepository extends RequestIdGenerator {
    private static final String TAG = "SessionRepository";
    /** One worker for all notifications: a worker made per call kept its thread for good. */
    private static final rx.Scheduler.Worker NOTIFY_WORKER = Schedulers.newThread().createWorker();

    /**
     * 59 × 60 × 1000 = 3,540,000 ms. A token stored at time T counts as valid until T + 3,539,999.
     */
    private static final long TOKEN_TTL_MS = 59 * 60 * 1000;

    private final DeviceService hmsCodeProvider;

    /**
     * Both fields are written together under synchronized setThirdCloudToken but read without a
     * lock. tokenUpdatedAt starts at 0, which always makes the first check fail.
     */
    private volatile String accessToken;
    private volatile long tokenUpdatedAt;
    /**
     * True while one caller owns the fetch. It is raised in getToken and dropped on success, error
     * or unsubscribe of that fetch, or through the two reset methods.
     */
    private final AtomicBoolean requesting = new AtomicBoolean(false);
    private final ConcurrentLinkedQueue<SingleSubscriber<? super String>> pendingCallbacks = new ConcurrentLinkedQueue<>();

    /**
     * The device whose call started the current fetch. Only that device can clear the flag through
     * resetRequestState.
     */
    private String requestDeviceId;

    public SessionRepository(DeviceService deviceService) {
        this.hmsCodeProvider = deviceService;
    }

    /**
     * Stores the cloud token first, then saves seven fields joined with a fixed separator in the
     * order shown. The third field is the literal 6. Returns the same result.
     */
    private ProduceAccessTokenResult saveTokenResult(ProduceAccessTokenResult result) {
        setThirdCloudToken(result.getTrd_cloud_token());

        StringBuilder sb = new StringBuilder();
        sb.append(result.getAccess_key()).append("@#,#@")
                .append(result.getAccessToken()).append("@#,#@")
                .append(6).append("@#,#@")
                .append(result.getSecret_key()).append("@#,#@")
                .append(result.getTrd_cloud_token()).append("@#,#@")
                .append(result.getUserId()).append("@#,#@")
                .append(result.getUser_name());

        PreAuthStorageHelper.getInstance().savePreAuthInfo(sb.toString());
        return result;
    }

    /**
     * 获取Video Token。
     * 内部状态分三种情况：
     * 1.无token-》执行获取动作
     * 2.已获取token，但已过期-》执行获取动作
     * 3.本地保存token有效-》返回
     * <p>
     * 执行获取动作时，请求状态分两种情况：
     * 1.没有请求，则执行唯一的更新token动作；
     * 2.已经有一个请求在进行，则返回一个等待队列。
     *
     * @param accessId 用于获取HmsCode
     * @param deviceId 当前请求token的设备id
     * @return token的Observable
     */
    public Single<String> getToken(String accessId, String deviceId) {
        // The cache is used only if the user is logged in, has a non-empty user token and the
        // stored token is younger than the TTL. Failing any one of these starts a fetch.
        if (isTokenValid()) {
            Log.d(TAG, "getToken: direct accessToken");
            return Single.just(accessToken);
        } else {
            Log.i(TAG, "getToken: isTokenExpired tokenUpdatedAt=" + tokenUpdatedAt);
            // getAndSet makes the check and the claim one atomic step, so of two callers racing
            // here only one fetches. The flag is raised when getToken is called, before anyone
            // subscribes to the returned Single.
            if (!requesting.getAndSet(true)) {
                Log.i(TAG, "getToken: <SetRequestTokenFlag> TRUE by accessId=" + accessId);
                this.requestDeviceId = deviceId;
                return requestToken(accessId);
            } else {
                Log.d(TAG, "getToken: another request is executing....");
                // A waiter joins the queue only when subscribed. If it gets no token within 15
                // seconds, timeout ends it with a TimeoutException.
                return Single.<String>create(point -> SessionRepository.this.addPendingCallback(point))
                        .timeout(15, TimeUnit.SECONDS);
            }
        }

    }

    private void addPendingCallback(SingleSubscriber<? super String> callback) {
        pendingCallbacks.add(callback);
    }

    private boolean isTokenValid() {
        return UserCache.getCache().getUser().isLogin()
                && !TextUtils.isEmpty(UserCache.getCache().getUser().getUserToken())
                && (System.currentTimeMillis() - tokenUpdatedAt < TOKEN_TTL_MS);
    }

    /**
     * TextUtils.equals treats two nulls as equal, so a null playerId matches while requestDeviceId
     * is still null.
     */
    public void resetRequestState(String playerId) {
        if (TextUtils.equals(playerId, requestDeviceId)) {
            Log.i(TAG, "resetRequestStateByDevice <SetRequestTokenFlag> FALSE playerId=" + playerId);
            requesting.set(false);
        }
    }

    /**
     * Drops the flag no matter which device started the fetch.
     */
    public void clearRequestingFlag() {
        requesting.set(false);
    }

    // 获取token三部曲
    private Single<String> requestToken(String accessId) {
        // connect must finish before getToken runs, because andThen subscribes to the HmsCode
        // Single only after the Completable completes.
        return hmsCodeProvider.connect(accessId)
                .andThen(hmsCodeProvider.getToken(accessId))
                .flatMap(hmsCode -> getVelravikTokenByHmsCode(hmsCode))
                .map(token -> {
                    scheduleNotify(token);
                    return token;
                })
                .timeout(10, TimeUnit.SECONDS)
                .doOnUnsubscribe(() -> {
                    Log.i(TAG, "requestToken doOnUnsubscribe <SetRequestTokenFlag> FALSE");
                    requesting.set(false);
                })
                .doOnError(throwable -> {
                    Log.i(TAG, "requestToken doOnError <SetRequestTokenFlag> FALSE", throwable);
                    requesting.set(false);
                })
                .doOnSuccess(token -> {
                    Log.i(TAG, "requestToken doOnSuccess <SetRequestTokenFlag> FALSE");
                    requesting.set(false);
                });
    }

    public Single<String> getVelravikTokenByHmsCode(String hmsCode) {
        Log.d(TAG, "getVelravikTokenByHmsCode() called");
        int requestId = nextRequestId();
        // Each call takes a fresh request ID from RequestIdGenerator. The result is saved before
        // it is reduced to its cloud token.
        return new PlatformApiImpl().produceAccessTokenSingle(requestId, hmsCode)
                .map(result -> {
                    saveTokenResult(result);
                    return result;
                })
                .map(ProduceAccessTokenResult::getTrd_cloud_token);
    }

    /**
     * An empty or null token leaves the cached token, its timestamp and the application's auth key
     * unchanged.
     */
    public synchronized void setThirdCloudToken(String thirdCloudToken) {
        if (!TextUtils.isEmpty(thirdCloudToken)) {
            this.accessToken = thirdCloudToken;
            tokenUpdatedAt = System.currentTimeMillis();
            VelravikApplication.getInstance().setDeviceAuthKey(accessToken);
        } else {
            Log.d(TAG, "setThirdCloudToken: ");
        }
    }

    // 通知所有正在等待token的请求
    private String scheduleNotify(String token) {
        // Waiters are told on the shared worker thread, not on the thread that finished the fetch.
        // The token is returned right away so the chain can continue.
        NOTIFY_WORKER.schedule(() -> notifyPending(token));
        return token;
    }

    private void notifyPending(String token) {
        Log.i(TAG, "notifyOtherDevices");
        // Every waiter queued so far gets the same token, each taken off the queue as it is told.
        SingleSubscriber<? super String> callback;
        while ((callback = pendingCallbacks.poll()) != null) {
            callback.onSuccess(token);
        }
    }
}
