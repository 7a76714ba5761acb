/*
 * Sends device-name, room-name and delete requests for one plugin to an external control service
 * over AIDL, and routes the service's later answers back to the caller's callbacks. bindService
 * has to run first. It finds the one service that matches the action in the target package and
 * binds to it. Once connected, the remote interface is kept in a static field and this manager's
 * result stub is registered under the plugin name. Each request method reads that field: it either
 * sends its request with an opCode or answers at once through answerFailed. The result stub and
 * answerFailed both take the entry out of the shared callbacks map before calling onResult.
 */
package com.huawei.smarthome.external.devicecontrol;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.IBinder;
import android.os.RemoteException;

import com.velravik.sdk.utils.LogUtil;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Singleton client for the smart-home control service. Each request gets a random opCode, and its
 * callback is kept under that opCode until the service reports a result for it. A request that
 * cannot reach the service (not connected, or the call fails) is answered at once with code -1.
 */
public class SmarthomeManager {
    private static final String TAG = "SmarthomeManager";

    /**
     * Package that the service lookup is limited to; intent filters of apps outside it are not
     * matched.
     */
    private static final String AIDL_PACKAGE_NAME = "com.huawei.smarthome";

    /**
     * Intent action the service must declare; queryIntentServices matches on it inside
     * AIDL_PACKAGE_NAME.
     */
    private static final String AIDL_SERVICE_ACTION = "com.huawei.smarthome.external.control";

    private static SmarthomeManager smarthomeManager;

    private static final Object lockObject = new Object();

    /**
     * Pending callbacks keyed by opCode. Requests put into it on the caller's thread and result()
     * removes from it on a binder thread, so it is a ConcurrentHashMap; that type rejects null
     * values, so a null callback makes every request method throw NullPointerException before
     * anything is sent.
     */
    private Map<String, ICallback> callbacks = new ConcurrentHashMap<>();

    /**
     * Set by bindService and sent with registration and with every request; it stays null if no
     * request is preceded by bindService.
     */
    private String pluginName;

    /**
     * Static, so it is shared by every instance and outlives a single bind; null until
     * onServiceConnected, and request methods treat null as "service not connected".
     */
    private static IExternal external;

    private Context context;

    private ServiceConnection connection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            LogUtil.e(TAG, "绑定成功");
            // Returns the local object when the binder is in this process, otherwise a proxy that
            // transacts with the remote side.
            external = IExternal.Stub.asInterface(binder);
            try {
                // Hands the service the result stub below, which is the only path in this class by
                // which a request that was sent gets answered.
                external.registerCallback(pluginName, callback);
            } catch (RemoteException e) {
                LogUtil.e(TAG, "RemoteException" + e.getMessage());
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only logs; external keeps its last value, so later requests still go to that
            // reference.
            LogUtil.e(TAG, "onServiceDisconnected");
        }
    };

    private IExternalControlCallback callback = new IExternalControlCallback.Stub() {

        @Override
        public void result(String opCode, int errorCode, String errorMsg, String result) {
            // An opCode that is unknown or has already been answered finds nothing and is ignored.
            ICallback callbackTemp = callbacks.get(opCode);
            if (callbackTemp == null) {
                return;
            }
            // Removed before the callback runs, so an answered request no longer holds a map
            // entry; a repeated result for the same opCode then hits the null check above.
            callbacks.remove(opCode);
            callbackTemp.onResult(errorCode, errorMsg, result);
        }
    };

    public static SmarthomeManager getInstance() {
        // The whole check-and-create runs under the lock, so two threads calling first at the same
        // time still share one instance.
        synchronized (lockObject) {
            if (smarthomeManager == null) {
                smarthomeManager = new SmarthomeManager();
            }
        }
        return smarthomeManager;
    }

    /**
     * 初始化查找第三方设备服务
     */
    public void bindService(Context context, String pluginName) {
        this.context = context;
        // Stored before binding so that onServiceConnected, which runs later, registers under this
        // plugin name.
        this.pluginName = pluginName;
        Intent intent = new Intent();
        intent.setAction(AIDL_SERVICE_ACTION);
        intent.setPackage(AIDL_PACKAGE_NAME);
        LogUtil.e(TAG, "开始绑定服务");
        // The service is looked up by action within the expected package;
        // createExplicitFromImplicitIntent applies the single-match rule.
        Intent explicitIntent = createExplicitFromImplicitIntent(context, intent);
        if (explicitIntent == null) {
            LogUtil.e(TAG, "service not found");
            return;
        }
        // Binding is asynchronous: a request made before onServiceConnected finds external null
        // and is answered with -1 "service not connected".
        context.bindService(explicitIntent, connection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Returns null unless exactly one service matches; for example two matching services give a
     * list of size 2 and bindService then logs "service not found" and does not bind.
     */
    private static Intent createExplicitFromImplicitIntent(Context context, Intent implicitIntent) {
        // 检索匹配Intent的所有服务
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> resolveInfo = pm.queryIntentServices(implicitIntent, 0);
        // 确保只找到一个服务
        if (resolveInfo == null || resolveInfo.size() != 1) {
            return null;
        }
        // 获取组件信息并创建组件名
        ResolveInfo serviceInfo = resolveInfo.get(0);
        String packageName = serviceInfo.serviceInfo.packageName;
        String className = serviceInfo.serviceInfo.name;
        ComponentName component = new ComponentName(packageName, className);
        // 创建一个新的Intent,然后设置组件名称
        Intent explicitIntent = new Intent(implicitIntent);
        explicitIntent.setComponent(component);
        return explicitIntent;
    }

    /**
     * 获取第三方设备名称
     */
    public void getDeviceName(String deviceId, ICallback callback) {
        // Stored before the remote call, so an answer that arrives while the call is still running
        // already finds its callback.
        String opCode = UUID.randomUUID().toString();
        this.callbacks.put(opCode, callback);
        try {
            // Reads the static field at the time of the call; null means onServiceConnected has
            // not run yet.
            if (external != null) {
                external.getDeviceName(pluginName, deviceId, opCode);
            } else {
                answerFailed(opCode, callback, "service not connected", null);
            }
        } catch (RemoteException e) {
            LogUtil.e(TAG, "setDeviceRoomName failed; remoteExcp :" + e.getMessage());
            answerFailed(opCode, callback, "remote exception", e.getMessage());
        }
    }

    /**
     * 获取第三方设备房间名称
     */
    public void getDeviceRoomName(String deviceId, ICallback callback) {
        // Same flow as getDeviceName: register under a new UUID, send, or answer -1 at once.
        String opCode = UUID.randomUUID().toString();
        this.callbacks.put(opCode, callback);
        try {
            if (external != null) {
                external.getDeviceRoomName(pluginName, deviceId, opCode);
            } else {
                answerFailed(opCode, callback, "service not connected", null);
            }
        } catch (RemoteException e) {
            LogUtil.e(TAG, "getDeviceRoomName failed; remoteExcp :" + e.getMessage());
            answerFailed(opCode, callback, "remote exception", e.getMessage());
        }
    }

    /**
     * 设置第三方设备名称
     */
    public void setDeviceName(String deviceId, String roomName, ICallback callback) {
        // The roomName argument is passed last, after opCode, in the remote setDeviceName call.
        String opCode = UUID.randomUUID().toString();
        this.callbacks.put(opCode, callback);
        try {
            if (external != null) {
                external.setDeviceName(pluginName, deviceId, opCode, roomName);
            } else {
                answerFailed(opCode, callback, "service not connected", null);
            }
        } catch (RemoteException e) {
            LogUtil.e(TAG, "setDeviceName failed; remoteExcp :", e);
            answerFailed(opCode, callback, "remote exception", e.getMessage());
        }
    }

    /**
     * 设置第三方设备所处房间名称
     */
    public void setDeviceRoomName(String deviceId, String roomName, ICallback callback) {
        // Same flow as setDeviceName, with the roomName argument again sent after opCode.
        String opCode = UUID.randomUUID().toString();
        this.callbacks.put(opCode, callback);
        try {
            if (external != null) {
                external.setDeviceRoomName(pluginName, deviceId, opCode, roomName);
            } else {
                answerFailed(opCode, callback, "service not connected", null);
            }
        } catch (RemoteException e) {
            LogUtil.e(TAG, "setDeviceRoomName failed; remoteExcp :" + e.getMessage());
            answerFailed(opCode, callback, "remote exception", e.getMessage());
        }
    }

    /**
     * 删除指定第三方设备
     */
    public void deleteDevice(String deviceId, ICallback callback) {
        String opCode = UUID.randomUUID().toString();
        this.callbacks.put(opCode, callback);
        // A local copy reads the static field once, so the null check and the call use the same
        // reference.
        IExternal external = SmarthomeManager.external;
        if (external != null) {
            try {
                external.deleteDevice(pluginName, deviceId, opCode);
            } catch (RemoteException e) {
                e.printStackTrace();
                LogUtil.e(TAG, "deleteDevice failed; remoteExcp :" + e.getMessage());
                answerFailed(opCode, callback, "remote exception", e.getMessage());
            }
        } else {
            answerFailed(opCode, callback, "service not connected", null);
        }
    }

    /**
     * Answers a request that could not reach the service with code -1 and forgets its callback.
     */
    private void answerFailed(String opCode, ICallback callback, String msg, String detail) {
        // The entry is dropped first so that the map keeps no callback for a request that is
        // already answered; detail is the exception message, or null when not connected.
        this.callbacks.remove(opCode);
        callback.onResult(-1, msg, detail);
    }

}
