/*
 * Keeps a single binding to a host service class in the caller's own package and forwards JSON
 * requests to it. bindRemoteService queues the optional callback and binds. onServiceConnected
 * stores the remote interface and reports code 2000 to every queued callback through onSuccess.
 * onServiceDisconnected clears the interface and reports 4000 to every queued callback through
 * onFailure, and both empty the queue. call sends the JSON through callV2 once bound and wraps the
 * caller's callback in a binder stub. It answers 4000 at once when unbound and 4002 when the
 * remote call throws. The queue is touched only inside blocks synchronized on the list itself.
 */
package com.huawei.smarthome.plugin.communicate;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import com.garviza.foundation.logger.Log;

import java.util.LinkedList;
import java.util.List;

/**
 * SDK和宿主通信的中间者
 *
 */
public class HostRemoteControlManager {
    /**
     * 绑定信息
     */
    private static final int AIDL_SERVICE_CONNECTED = 2000;
    /**
     * 断开回调
     */
    private static final int AIDL_SERVICE_DISCONNECTED = 4000;
    /**
     * Returned by bindRemoteService when the interface is already set, so no second bind happens.
     */
    private static final int AIDL_SERVICE_ONLINE = 4001;
    /**
     * Reported by call when the remote callV2 throws RemoteException.
     */
    private static final int AIDL_SERVICE_EXCEPTION = 4002;
    /**
     * Reported by bindRemoteService when the context is null; nothing is bound.
     */
    private static final int AIDL_SERVICE_CONTEXT_NULL = 4004;

    private static final String TAG = "RemoteControlManager";
    private static final Object lockObject = new Object();
    private static final String INTENT_SERVICE = "com.huawei.smarthome.plugin.communicate.HostRemoteControlService";
    /**
     * Volatile so the unlocked first check in getInstance sees a fully built instance.
     */
    private static volatile HostRemoteControlManager instance;
    /**
     * Callbacks waiting for the bind outcome; each one is told once, by connect, disconnect or a
     * failed bindService, and then removed.
     */
    private final List<ICallback> iCallbacks = new LinkedList<>();
    /**
     * Null means not bound; only serviceConnection sets or clears it, and call and isBind read it.
     */
    private IHostRemoteControlInterface iHostRemoteControlInterface;
    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            iHostRemoteControlInterface = IHostRemoteControlInterface.Stub.asInterface(iBinder);
            Log.d(TAG, "onServiceConnected() called with: " + "componentName = " + componentName + ","
                    + HostRemoteControlManager.this.hashCode());
            synchronized (iCallbacks) {
                Log.i(TAG, "onServiceConnected: size=" + iCallbacks.size());
                // Every waiting caller gets onSuccess with 2000; clear() afterwards ensures a
                // callback is not told again on a later connect or disconnect.
                if (!iCallbacks.isEmpty()) {
                    for (ICallback iCallback : iCallbacks) {
                        Log.d(TAG, "onServiceConnected: call cb:" + iCallback);
                        iCallback.onSuccess(AIDL_SERVICE_CONNECTED, "service connected", null);
                    }
                    iCallbacks.clear();
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Cleared first, so call and isBind report unbound while the queue is still being
            // failed.
            iHostRemoteControlInterface = null;
            Log.d(TAG, "onServiceDisconnected() called with: " + "componentName = [" + componentName + "]");
            synchronized (iCallbacks) {
                Log.i(TAG, "onServiceDisconnected: " + iCallbacks.size());
                if (!iCallbacks.isEmpty()) {
                    for (ICallback iCallback : iCallbacks) {
                        Log.d(TAG, "onServiceDisconnected: call cb:" + iCallback);
                        iCallback.onFailure(AIDL_SERVICE_DISCONNECTED, "service Disconnected", null);
                    }
                    iCallbacks.clear();
                }
            }
        }
    };

    public static HostRemoteControlManager getInstance() {
        // Double-checked locking: the lock is only taken while no instance exists yet.
        if (instance == null) {
            synchronized (lockObject) {
                if (instance == null) {
                    Log.i(TAG, "getInstance: HostRemoteControlManager");
                    instance = new HostRemoteControlManager();
                }
            }
        }
        return instance;
    }

    public void bindRemoteService(Context context) {
        // Without a callback, every outcome of the bind is silent.
        bindRemoteService(context, null);
    }

    public void bindRemoteService(Context context, ICallback callback) {
        if (context == null) {
            if (callback != null) {
                //上下文为null
                Log.i(TAG, "bindRemoteService: onFailure AIDL_SERVICE_CONTEXT_NULL");
                callback.onFailure(AIDL_SERVICE_CONTEXT_NULL, "context is null",null);
            }
            return;
        }
        // A bound service is never bound again; the caller learns this through onFailure with 4001
        // and not through onSuccess.
        if (iHostRemoteControlInterface != null) {
            if (callback != null) {
                //已经绑定成功
                Log.i(TAG, "bindRemoteService: onFailure AIDL_SERVICE_ONLINE");
                callback.onFailure(AIDL_SERVICE_ONLINE, "service has connected",null);
            }
            return;
        }
        Intent intent = new Intent();
        // Resolves the class inside the context's own package, so the service has to be declared
        // by the same app.
        intent.setClassName(context, INTENT_SERVICE);
        synchronized (iCallbacks) {
            if (callback != null) {
                // Queued before bindService so that the connection callback, which runs later,
                // finds it.
                iCallbacks.add(callback);
            }
            Log.i(TAG, "bindRemoteService: this.iCallbacks=" + this.iCallbacks.size());
        }
        Log.i(TAG, "bindRemoteService:serviceConnection=" + serviceConnection);
        // When bindService returns false the callback is reported only if it is still queued; for
        // example if a connection callback already drained the queue, remove returns false and no
        // second report is made.
        if (!context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE) && callback != null) {
            boolean removed;
            synchronized (iCallbacks) {
                removed = iCallbacks.remove(callback);
            }
            if (removed) {
                callback.onFailure(AIDL_SERVICE_DISCONNECTED, "service bind failed", null);
            }
        }
    }

    public void call(String json, ICallback callback) {
        // Copying the field once keeps the null check and the remote call on the same reference,
        // even if a disconnect clears the field in between.
        IHostRemoteControlInterface remoteInterface = this.iHostRemoteControlInterface;
        if (remoteInterface != null) {
            try {
                // Uses callV2, not call; the stub just passes each remote result on to the
                // caller's callback, and a null caller callback drops it.
                remoteInterface.callV2(json, new IRemoteControlCallback.Stub() {
                    @Override
                    public void onFailure(int errCode, String message, String result) {
                        if (callback != null) {
                            callback.onFailure(errCode, message,result);
                        }
                    }

                    @Override
                    public void onSuccess(int errCode, String message, String result) {
                        if (callback != null) {
                            callback.onSuccess(errCode, message,result);
                        }
                    }
                });
            } catch (RemoteException e) {
                // Logs only when the exception has a non-empty message.
                if (!TextUtils.isEmpty(e.getMessage())) {
                    Log.e(TAG, e.getMessage());
                }
                if (callback != null) {
                    callback.onFailure(AIDL_SERVICE_EXCEPTION, "service api exception",null);
                }
            }
        } else if (callback != null) {
            callback.onFailure(AIDL_SERVICE_DISCONNECTED, "service Disconnected",null);
        }
    }

    /**
     * True from onServiceConnected until onServiceDisconnected.
     */
    public boolean isBind() {
        return iHostRemoteControlInterface != null;
    }

}
