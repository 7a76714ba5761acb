/*
 * Is the SDK entry point and a lazily created singleton. It loads the native library, owns one
 * DeviceManager, and builds the callback dispatcher and command object on top of it. An
 * AtomicBoolean records whether native_init succeeded. openSdk sets it, closeSdk clears it, and
 * cbDispatcher refuses to work without it. command() opens the SDK itself through the Context set
 * by setContext. Setters for mode, server, relay, cookie, user and Wi-Fi BSSID pass values on to
 * the DeviceManager natives and return their status codes.
 */
package com.velravik.sdk.device;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.device.bean.EucAppConf;
import com.velravik.sdk.device.constant.AuthType;
import com.velravik.sdk.device.util.AuthDevFailureInterceptor;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Description : SdkManager
 * <p>SDK入口</p>
 * <ul>
 * <li>此类只做一些SDK的全局状态控制,比如开启关闭，切换到localmode等，其他绝大多数操作请使用
 * {@link com.velravik.sdk.device.CallbackDispatcher}和{@link com.velravik.sdk.device.Command}</li>
 * <li>
 * 注册SDK回调通过: {@link #cbDispatcher()}
 * </li>
 * <li>
 * 其他操作同样通过: {@link com.velravik.sdk.device.Command}
 * </li>
 * </ul>
 * <p/>
 */
public class SdkManager {

    public static final String MOBILE_DEAULT_BSSID = "00:00:00:00:00:00";

    static {
        // Runs when the class is first loaded, before any DeviceManager native call made through
        // this class.
        System.loadLibrary("velravik_sdk_device");
    }

    private static final String TAG = "SdkManager";
    private static final String CACHE_DIR_NAME = "SDK_CACHE";

    private final DeviceManager deviceManager = new DeviceManager();
    /**
     * Field initializers run in textual order, so deviceManager already exists when the dispatcher
     * is built from it.
     */
    private final CallbackDispatcher callbackDispatcher = new CallbackDispatcher(deviceManager);

    private Credentials credentials;
    private Command command = new CommandImpl(deviceManager);
    private Context context;
    /**
     * Set only from native_init and native_deinit results. It guards cbDispatcher and drives the
     * lazy open in command().
     */
    private AtomicBoolean initialized = new AtomicBoolean(false);
    private AuthDevFailureInterceptor authDevFailureInterceptor;

    private SdkManager() {
    }

    /**
     * The holder class is initialized on the first get() call, and JVM class initialization makes
     * that creation happen exactly once.
     */
    private static class SingletonHolder {
        static SdkManager instance = new SdkManager();
    }

    /**
     * Uses external storage when it is mounted or is not removable, otherwise the app's files
     * directory. It appends the package name and SDK_CACHE, creates missing directories, and
     * returns null for a null context.
     */
    private static File getSdkCacheDir(Context context) {
        File cacheDir = null;
        if (context != null) {
            String sdkCachePath;
            String bestDir;
            if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)
                || !Environment.isExternalStorageRemovable()) {
                bestDir = Environment.getExternalStorageDirectory().getAbsoluteFile()
                    .toString();
                sdkCachePath =
                    bestDir + File.separator + context.getPackageName() + File.separator
                        + CACHE_DIR_NAME;
            } else {
                bestDir = context.getFilesDir().getAbsolutePath();
                sdkCachePath =
                    bestDir + File.separator + context.getPackageName() + File.separator
                        + CACHE_DIR_NAME;

            }
            cacheDir = new File(sdkCachePath);
            if (!cacheDir.exists() || !cacheDir.isDirectory()) {
                cacheDir.mkdirs();
            }
        }
        return cacheDir;
    }

    public static void debug(boolean saveIntoFileOrNot, boolean verbose) {
        DeviceManager.nativeDebug(saveIntoFileOrNot);
        Log.i(TAG, "velravik_euc_log = " + saveIntoFileOrNot);
    }

    public static SdkManager get() {
        return SingletonHolder.instance;
    }

    public static void registerDebugCallback(OnDebugListener onDebugListener) {
        DeviceManager.nativeRegisterDebugListener(onDebugListener);
    }

    public CallbackDispatcher cbDispatcher() {
        // Throws unless openSdk has succeeded, so callbacks cannot be registered before
        // native_init returns 0.
        if (!initialized.get()) {
            throw new UnsupportedOperationException("sdk wasn't opened or opened failed!"
                + " be sure to open it before you call command");
        }
        return callbackDispatcher;
    }

    /**
     * 关闭SDK
     *
     * @return 0 表示成功
     */
    public int closeSdk() {
        int ret = deviceManager.native_deinit();
        // A failed deinit leaves the flag set, so the SDK still counts as open.
        if (ret == 0) {
            initialized.set(false);
        }
        return ret;
    }

    public Command command() {
        // Opens the SDK with the stored context. If setContext was never called, ctx is null and
        // openSdk throws a NullPointerException. The command object is returned even if the open
        // fails.
        if (!initialized.get()) {
            Context ctx = getContext();
            openSdk(ctx);
        }
        return command;
    }

    public AuthDevFailureInterceptor getAuthDevFailureInterceptor() {
        return authDevFailureInterceptor;
    }

    public Context getContext() {
        return context;
    }

    public boolean isInitialized() {
        return initialized.get();
    }

    /**
     * 开启SDK
     *
     * @return 0 表示成功
     */
    public int openSdk(Context ctx) {
        // Repeated calls after a successful open return 0 without initializing again.
        if (initialized.get()) {
            return 0;
        }

        Log.d(TAG, "openSdk...");
        // Uses app-private cache storage. mkdir creates only SDK_CACHE, since getCacheDir already
        // exists.
        File cacheDir = ctx.getCacheDir();
        cacheDir = new File(cacheDir, CACHE_DIR_NAME);
        if (!cacheDir.exists()) {
            cacheDir.mkdir();
        }
        int ret = deviceManager.native_init(cacheDir.getPath());
        // The flag becomes true only when native_init returns 0. Any other code leaves the SDK
        // closed.
        initialized.set(ret == 0);
        return ret;
    }

    public String sdkVersion() {
        return deviceManager.native_libVersion();
    }

    public void setAuthDevFailureInterceptor(AuthDevFailureInterceptor authDevFailureInterceptor) {
        this.authDevFailureInterceptor = authDevFailureInterceptor;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * 设置Cookie
     *
     * @param cookie cookie
     */
    public int setCookie(String cookie) {
        return deviceManager.native_setCookie(cookie);
    }

    public int setMode(Mode mode) {
        // Sends the enum's code: 0 for ONLINE, 1 for LOCAL.
        return deviceManager.native_setMode(mode.val);
    }

    /**
     * @param address 中转服务地址
     * @param port 中转服务端口
     */
    public boolean setRelayInfo(String address, int port) {
        return deviceManager.native_setRelayInfo(address, port);
    }

    /**
     * 设置服务器地址
     *
     * @param addr    服务器IP地址
     * @param netType 网络类型
     *
     * @return 参数为空时返回-1
     */
    public int setServerIP(String addr, String netType) {
        // Returns -1 for a null or empty argument, without a native call.
        if (TextUtils.isEmpty(addr) || TextUtils.isEmpty(netType)) {
            return -1;
        }
        return deviceManager.native_setServerIp(addr, netType);
    }

    /**
     * 设置用户信息
     * @param user     用户名
     * @param password 密码
     * @param clientId clientId
     * @param authType 认证类型
     * @param sak sak
     * @param ssk ssk
     * @param ddpsuite ddpsuite
     */
    public int setUser(String user, String password, String clientId, AuthType authType,
                       String sak, String ssk, int ddpsuite) {
        // Keeps the credentials locally. The sak/ssk pair and the suite are set first, and only
        // native_setUserInfo's result is returned.
        this.credentials = new Credentials(user, password);
        deviceManager.native_setSakSsk(sak, ssk);
        deviceManager.native_setDdpSuite(ddpsuite);
        return deviceManager.native_setUserInfo(user, password, clientId, authType.getValue());
    }

    /**
     * 设置WIFI路由器的MAC地址
     */
    public int setWifiBSSID(String bssid) {
        return deviceManager.native_setWifiBssid(macToBytes(bssid));
    }

    /**
     * 更新服务器连接信息
     */
    public void tryToUpdateConnInfo() {
        deviceManager.native_trigupDateConn(0);
    }

    /**
     * MAC地址转换字节
     */
    private byte[] macToBytes(String mac) {
        // Example: "0A:1B:2C:3D:4E:5F" splits into six parts, and Integer.decode("0x0A") gives 10.
        // A null or empty string yields six zero bytes. Fewer than six parts throw
        // ArrayIndexOutOfBoundsException.
        byte[] bts = new byte[6];
        if (!TextUtils.isEmpty(mac)) {
            String[] mPort = mac.split(":");
            for (int i = 0; i < bts.length; i++) {
                bts[i] = (byte)
                    (Integer.decode("0x" + mPort[i])
                        .intValue() & 0xFF);
            }
        }
        return bts;
    }

    static class Credentials {
        String user;
        String password;

        public Credentials(String user, String password) {
            this.user = user;
            this.password = password;
        }
    }

    /**
     * The val field holds the integer that setMode sends to the native layer.
     */
    public enum Mode {
        ONLINE(0),
        LOCAL(1);

        private final int val;

        Mode(int val) {
            this.val = val;
        }
    }

    // region APP 应用配置管理接口

    public int initAppConfDetail(EucAppConf eucAppConf) {
        return 0;
    }

    public int unInitAppConfDetail() {
        return 0;
    }

    public int setAppAccessToken(String appAccessToken){
        return -1;
    }

    public void initAppConfCallbacks() {
    }
    //endregion
}
