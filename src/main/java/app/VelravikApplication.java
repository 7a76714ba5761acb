/*
 * Serves as the plug-in's Application and as the holder of its shared session state. In a process
 * whose name matches, onCreate stores the singleton, reads the host locale and builds the fixed
 * plugin config, then sets up dependency providers, crash analytics, the WebView directory, file
 * logging, the SDK and three broadcast receivers. SDK init reports back through SdkInitCallback to
 * dispatchResult, which settles each subscriber queued by addCallback. On an SDK auth failure,
 * AuthFailureHandler calls reLogin, which binds to the host service and blocks on a latch until an
 * answer arrives or 10 seconds pass. The static flavor checks compare the package name through
 * getInstance(), so they need onCreate to have set it.
 */
package app;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.StrictMode;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;

import com.garviza.config.PluginConfig;
import com.garviza.config.PluginConfigInfo;
import com.garviza.config.PluginConfigManager;
import com.garviza.config.di.ObjectDirector;
import com.garviza.config.di.components.GarvizaFileLogger;
import com.garviza.config.di.components.AppErrorHandler;
import com.garviza.config.di.modules.PresentersProvider;
import com.garviza.config.di.modules.RepositoriesProvider;
import com.garviza.config.di.modules.UsecasesProvider;
import com.garviza.foundation.logger.Log;
import com.garviza.foundation.logger.LogExecutor;
import com.garviza.foundation.logger.LoggerManager;
import com.garviza.plugin.domain.model.PluginAuthInfo;
import com.garviza.video.plugin.R;
import com.velravik.libanalytics.http.AppConfig;
import com.velravik.libanalytics.http.EventManager;
import com.velravik.player.PlayerTiming;
import com.velravik.sdk.Velravik;
import com.velravik.sdk.SdkBuilder;
import com.velravik.sdk.netstate.receiver.NetCheckReceiver;
import com.velravik.sdk.platform.cache.HuaweiIdEntity;
import com.velravik.sdk.platform.cache.UserDao;
import com.velravik.sdk.platform.constant.base.ApiType;
import com.velravik.sdk.platform.constant.base.AppType;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.entity.deviceinfo.PlugDevInfo;
import com.velravik.sdk.utils.AppUtil;
import com.velravik.sdk.utils.LogUtil;
import com.velravik.sdk.utils.device.DeviceHelper;
import com.velravik.ui.Media;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.common.info.PresenterRegistry;
import com.zendanor.video.localfile.DeviceGalleryId;
import com.zendanor.video.message.model.MessageItem;
import com.zendanor.video.platform.PlatformApi;
import com.zendanor.video.platform.PlatformApiImpl;
import com.zendanor.video.player.ProductModel;
import com.zendanor.video.remote.RemoteActionCallback;
import com.huawei.smarthome.external.devicecontrol.SmarthomeManager2;

import app.component.AppComponents;
import app.component.Director;
import app.crash.CrashAnalytics;
import app.error.ErrorHandler;
import app.error.Logger;

import rx.Subscription;
import rx.CompletableSubscriber;
import rx.Scheduler;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class VelravikApplication extends BaseApplication implements PluginConfigManager, AppComponents {
    /**
     * These two package names are compared with getPackageName() by isHuaWeiFlavor and
     * isHaiQueFlavor; a build loaded under any other package is neither flavor, which is the case
     * isCarFlavor reports.
     */
    public static final String HUAWEI_PACKAGE_NAME = "com.huawei.smarthome";
    public static final String HAIQUE_PACKAGE_NAME = "com.garviza.smarthome";
    public static String huaWeiFlavor = "HuaWei";
    public static String haiQueFlavor = "HaiQue";

    private static final String LOG_TAG = "PluginVelravikApp";
    private static final String CONNECTIVITY_ACTION = "android.net.conn.CONNECTIVITY_CHANGE";

    /**
     * Assigned only in onCreate of a matching process and null everywhere else, so getInstance(),
     * get(), getContext() and every static helper that calls getInstance() need that onCreate to
     * have run first.
     */
    private static VelravikApplication instance;

    public static int retryLimit = 6;
    public static int launchCount = 0;

    /**
     * Captured when the class is initialized, before onCreate, which copies it into
     * PlayerTiming.appLoadTime as the load timestamp.
     */
    public static long loadTimeMillis = System.currentTimeMillis();
    /**
     * Subscribers waiting for the SDK init result. addCallback appends to it and dispatchResult
     * notifies and then empties it, both under this list's own lock.
     */
    private final LinkedList<CompletableSubscriber> callbacks = new LinkedList<>();
    public Locale locale = Locale.CHINESE;
    public boolean hasSdkEvents = false;
    public static Map<String, String> extras = new HashMap<>();
    public static LinkedList<Media> mediaList = new LinkedList<>();
    public long startTimeA;
    public long startTimeB;
    public long startTimeC;
    public long startTimeD;
    public long startTimeE;
    /**
     * Outcome flag for reLogin: reset to false at its start, set to true only by
     * ReLoginSuccessCallback, and read once the latch wait ends.
     */
    boolean reLoginSucceeded = false;
    private String deviceOwner;
    private boolean autoLogin = false;
    private String roleAuth;
    private String accountName;
    private boolean firstRun = true;
    private String homeId;
    private String appToken;
    private String sessionKey = "";
    private String pushStateFlag = "";
    private boolean sharedFlag = false;
    private boolean shareEnabled = false;
    private String userId;
    private boolean cloudEnabled = false;
    private boolean alarmEnabled = false;
    private boolean loginEnabled = false;
    private boolean sdkReady = false;
    private String productSeries;
    private String productName;
    /**
     * A value of 1 means owner for isPrivatePermission, canRename and the non-HuaWei branch of
     * hasOwnerPermission; the default 0 counts as not owner. setOwnershipType also writes it.
     */
    private int permissionLevel;
    private String userToken;
    private String clientKey;
    private String ownerName;
    private Logger fileLogger;
    private String roomName;
    private String preAuthToken;
    private String regionCode;
    /**
     * Starts as family, and getRole also maps an empty value to family, so isOwner is only true
     * after setRole("owner").
     */
    private String role = "family";
    private int retryCount;
    private String accessToken;
    private String[] roomNameList;
    private String deviceGroup;
    private String deviceId;
    private boolean reLoginPending = false;
    private ErrorHandler errorHandler;
    private PluginConfigInfo pluginConfigInfo;
    private int pluginStyle;

    private PresenterRegistry presenterRegistry;
    /**
     * The three receivers are created with the application but registered only in onCreate's
     * matching-process branch.
     */
    private AlarmMessageReceiver alarmReceiver = new AlarmMessageReceiver();
    private PreAuthReceiver preAuthReceiver = new PreAuthReceiver();
    private NetCheckReceiver netCheckReceiver = new NetCheckReceiver();


    volatile Subscription remoteService = null;
    private RemoteActionCallback remoteCallback;
    List<PlugDevInfo> deviceInfoList;
    /**
     * Package-private because ReLoginSuccessCallback reads it to pick the device status and owner
     * name out of the device-info result.
     */
    String sdkVersion;
    String localFlag;

    private MessageItem messageModel;
    private boolean pushState = false;
    private DeviceGalleryId localFileModel;

    private PluginAuthInfo authInfo;

    private ObjectDirector objectDirector;

    /**
     * Created lazily on the first reLogin if nothing has set it before.
     */
    PlatformApi loginService;

    private String deviceAuthKey;

    /**
     * 判断当前是海雀app
     *
     * @return 返回true，就是
     */
    public static boolean isHaiQueFlavor() {
        // Decided at run time from the package the code is loaded under, through the static
        // instance.
        return TextUtils.equals(HAIQUE_PACKAGE_NAME, getInstance().getPackageName());
    }

    /**
     * 判断当前是华为app
     *
     * @return 返回true，就是
     */
    public static boolean isHuaWeiFlavor() {
        return TextUtils.equals(HUAWEI_PACKAGE_NAME, getInstance().getPackageName());
    }

    public static VelravikApplication getInstance() {
        return instance;
    }

    /**
     * 华为版：非分享设备即有主人权限；其他版本：按当前权限级别判断。
     */
    public static boolean hasOwnerPermission(Device device) {
        // With isHuaWeiFlavor a null device gives false. Otherwise the device is ignored and only
        // permissionLevel counts: level 0 gives false, so hasLimitedPermission returns true.
        return isHuaWeiFlavor() ? device != null && !DeviceHelper.isShareDevice(device) : getInstance().isPrivatePermission();
    }

    public static boolean hasLimitedPermission(Device device) {
        return !hasOwnerPermission(device);
    }

    // 先以空策略覆盖 VM 检查，之后对 builder 的修改不再生效
    private void setStrictMode() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    /**
     * Blocking re-login used by AuthFailureHandler. It binds to the SmarthomeManager2 service
     * keyed by getClientKey(), handing BindServiceCallback a one-count latch, then waits on it for
     * up to 10 seconds on the calling thread. The result is the reLoginSucceeded flag, which
     * ReLoginSuccessCallback sets.
     */
    final boolean reLogin() {
        // 海雀版本跳过重新登录
        if (VelravikApplication.isHaiQueFlavor()) {
            Log.d(LOG_TAG, "reLogin, skip for flavor HaiQue");
            return false;
        }
        final CountDownLatch keeper = new CountDownLatch(1);
        String clientId = VelravikApplication.getInstance().getClientKey();
        // Reset before binding so that a true result from an earlier call cannot carry over into
        // this one.
        reLoginSucceeded = false;
        if (loginService == null) {
            loginService = new PlatformApiImpl();
        }
        // bindService receives this application, the plug-in package name and a callback holding
        // the client id and the latch that ends the wait below.
        SmarthomeManager2.getInstance(clientId).bindService(this, "com.garviza.video.plugin", new BindServiceCallback(this, clientId, keeper));
        try {
            // The boolean returned by await is ignored. On timeout the method still returns
            // reLoginSucceeded, which is false unless success arrived; for example, no callback
            // within 10 s gives false.
            keeper.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException ex) {
            Log.save(LOG_TAG, "reLogin, interrupted");
            return false;
        }
        Log.save(LOG_TAG, "reLogin, result=" + reLoginSucceeded);
        return reLoginSucceeded;
    }

    public String getHomeId() {
        return this.homeId;
    }

    public void clearRemote() {
        if (remoteCallback != null) {
            remoteCallback = null;
        }
    }

    /**
     * Queues a subscriber for the next dispatchResult. One added after a dispatch has already run
     * waits for another dispatch, because the list was cleared.
     */
    public void addCallback(CompletableSubscriber callback) {
        synchronized (callbacks) {
            callbacks.add(callback);
        }
    }

    public boolean isAlarmEnabled() {
        return alarmEnabled;
    }

    public void setAlarmEnabled(boolean alarmEnabled) {
        this.alarmEnabled = alarmEnabled;
    }

    /**
     * Builds the fixed config for this product series. Its client id and report key feed initSdk
     * and EventManager, and its crash id feeds initBugly.
     */
    private PluginConfigInfo buildPluginConfigInfo() {
        PluginConfigInfo pluginConfigInfo = new PluginConfigInfo();
        pluginConfigInfo.setProductSeries("hq8c25k");
        pluginConfigInfo.setVersionCode(String.valueOf(100010));
        pluginConfigInfo.setVersionName("1.0.00.10");
        pluginConfigInfo.setApplicationId("com.garviza.video.plugin.hq8c25k");
        pluginConfigInfo.setClientId("YOUR_CLIENT_ID");
        pluginConfigInfo.setPeckerReportAppKey("YOUR_PECKER_REPORT_APP_KEY");
        pluginConfigInfo.setDnsConfigFile("client_id_type_hq8c25k.conf");
        pluginConfigInfo.setBuglyId("YOUR_BUGLY_APP_ID"); // Bugly 里配置的App ID
        pluginConfigInfo.setHiLinkPluginAppID("YOUR_HILINK_PLUGIN_APP_ID");
        return pluginConfigInfo;
    }

    /**
     * Creates the logger, error handler and ObjectDirector and registers the presenter, repository
     * and use-case providers; getLogger, getErrorHandler and getDirector return null until
     * onCreate has run this.
     */
    private void initDependencies() {
        fileLogger = new GarvizaFileLogger();
        objectDirector = new ObjectDirector(this);
        errorHandler = new AppErrorHandler(this);
        objectDirector.registerProvider(new PresentersProvider());
        objectDirector.registerProvider(new RepositoriesProvider());
        objectDirector.registerProvider(new UsecasesProvider());
    }

    private void initBugly() {
        //Bugly 上的 AppId
        CrashAnalytics.initAnalytics(this, getPluginConfigInfo().getBuglyId(), false);
    }

    /**
     * Builds the config and publishes its product series to the static PluginConfig.productSeries.
     * It is called from onCreate and, lazily, from getPluginConfigInfo.
     */
    private boolean loadPluginConfig() {
        pluginConfigInfo = buildPluginConfigInfo();
        PluginConfig.productSeries = pluginConfigInfo.getProductSeries();
        return true;
    }

    /**
     * Log writes run through VelravikLogExecutor, which schedules each one on its own Rx io worker
     * and releases that worker after the write.
     */
    private LogExecutor createLogExecutor() {
        return new VelravikLogExecutor(this);
    }

    /**
     * Writes DEBUG-level logs to the Log folder without logcat, encrypted with the given public
     * key, and passes 7 to deleteOldLogs. File names are prefixed garviza_<series>_log_ (with
     * series hq8c25k: garviza_hq8c25k_log_). It reads pluginConfigInfo directly, so
     * loadPluginConfig must run first.
     */
    private void initFileLogger() {
        new LoggerManager.Builder(this).enableLogcat(false)
                .level(LoggerManager.Level.DEBUG)
                .folder("Log")
                .logFilePrefix("garviza_" + pluginConfigInfo.getProductSeries() + "_log_")
                .logTaskExecutor(createLogExecutor())
                .encryptWithPublicKey("30820122300d06092a864886f70d01010105000382010f003082010a0282010100cf9d8c3a47e7e6268e12d87f4eb09ff503fbb41dfa78e1e473e636967e3998dbb6e74e363f7a241d5b994359c3c134b2f1e4f9e6af197137e921b3870f9c0d798790d00f0b7e1eab6aa0965b971dca362de9b0d38d53cf78b6203a28210e00521c143fe230c387edb5a9868e58b60a871906793bc5cc288dbeb740963d844121e571622080ba6c40df1f9e22a8ccd76837e3e74d8f4c6a693b8200db29227268503071bc976f979bbec2c8666ef535d4b4a5eb479fc139e24c7046c75bff1a73eacf8d0c9136ad0afff73911f7049c1aa4b8af1867c1a2a45707e6f2c35e36ff955ee50d500e415854432e4960ca88a70111de72eb96848e7e452a07c45f17f50203010001")
                .build().deleteOldLogs(7);

    }

    // 非主进程时为 WebView 设置独立的数据目录后缀
    public void setWebViewDataDirectory(Context context) {
        // WebView.setDataDirectorySuffix exists only from API 28, so below that nothing is done.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getCurrentProcessName(context);
            String packageName = getPackageName();
            android.util.Log.i(LOG_TAG, "webviewSetPath processName： " + processName + "  getPackageName: " + packageName);

            // The main process keeps the default directory; any other process uses its own name as
            // a suffix, because from API 28 processes may not share one WebView data directory.
            if (!packageName.equals(processName)) {
                try {
                    // The suffix can only be set before the first WebView in the process is
                    // created; if one already exists, the exception is logged and the default
                    // directory stays.
                    WebView.setDataDirectorySuffix(processName);
                } catch (IllegalStateException ex) {
                    LogUtil.s(LOG_TAG, "webViewSetPath, webView already initialized on app create, pName=" + processName + ", main=" + packageName + ", ex=" + ex.getMessage());
                }
            }
        }
    }

    /**
     * Installs the SDK and initializes the event reporter. It reads pluginConfigInfo directly for
     * the client id, report key and versions, and takes the client id and enterprise code for the
     * reporter back from the installed builder.
     */
    public void initSdk() {
        Log.d(LOG_TAG, "initSdk() called");

        // The auth interceptor and the init callback are both set on Velravik.get() before
        // install(builder), so they are registered when install starts.
        Velravik.get().setAuthFailureInterceptor(new AuthFailureHandler(this));
        SdkBuilder builder = SdkBuilder.build(this, this);
        builder.enterpriseCode("YOUR_ENTERPRISE_CODE");
        builder.clientId(pluginConfigInfo.getClientId());
        builder.apiType(ApiType.VIDEO);
        builder.reportLog(false);

        Velravik.get().setSdkInitCompletedCallback(new SdkInitCallback(this));
        Velravik.get().install(builder);

        // Only isHuaWeiFlavor builds drop the cached user and id tables, and they do it at each
        // SDK init.
        if (isHuaWeiFlavor()) {
            clearUserCache();
        }

        // Initialization PECKER Report
        EventManager.init(this, false, new AppConfig.AppConfigBuilder(VelravikApplication.this.getApplicationContext())
                .ver("1.0.0")
                .app_key(pluginConfigInfo.getPeckerReportAppKey())
                .client_id(Velravik.get().getBuilder().getClientId())
                .app_id(Velravik.get().getBuilder().getClientId())
                .app_ver(pluginConfigInfo.getVersionName())
                .app_ver_id(pluginConfigInfo.getVersionCode())
                .company_code(Velravik.get().getBuilder().getEnterpriseCode())
                .app_type(AppType.ANDROID.getNum())
                .package_name(pluginConfigInfo.getApplicationId())
                .build());
    }

    /**
     * 清除user缓存用户cache
     */
    private void clearUserCache() {
        UserDao.getInstance().dropTable();
        HuaweiIdEntity idEntity = new HuaweiIdEntity();
        idEntity.dropTable(BaseApplication.appContext);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        // Runs in every process of the plug-in. The full set-up happens only in a process whose
        // name matches one of two patterns, while setStrictMode runs in all of them.
        super.onCreate();
        android.util.Log.i(LOG_TAG, "onCreate app=" + this + " appName: " + AppUtil.getAppName(com.qihoo360.replugin.RePlugin.getHostContext()));
        Log.i(LOG_TAG, "=APP START= onCreate app=" + this);
        android.util.Log.d(LOG_TAG, "onCreate LoadTimeTag:       " + loadTimeMillis);
        PlayerTiming.appLoadTime = loadTimeMillis;

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);

        // Finds this process's name by matching its pid in the running process list. If nothing
        // matches, the name stays empty and the set-up branch is skipped.
        int pid = android.os.Process.myPid();
        String processName = "";
        ActivityManager mActivityManager = (ActivityManager) getApplicationContext()
                .getSystemService(ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager
                .getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                processName = appProcess.processName;
            }
        }
        Log.d(LOG_TAG, "onCreate, process name: " + processName);
        // With package com.garviza.video.plugin.hq8c25k, a process named
        // com.garviza.video.plugin.hq8c25k:p1 passes the first test and ...:garviza the second,
        // while the main process passes neither. The first test uses contains, so a name such as
        // ...:p12 also passes.
        if (processName.contains(getPackageName() + ":p1") || processName.equals("com.garviza.video.plugin.hq8c25k:garviza")) {
            // The instance is assigned first so the static helpers called by the later steps, such
            // as isHuaWeiFlavor in initSdk, can reach this object.
            instance = this;
            // The locale comes from the plug-in host's context when RePlugin supplies one, and
            // from this application otherwise.
            Context hostContext = com.qihoo360.replugin.RePlugin.getHostContext();
            if (hostContext == null) {
                hostContext = this;
            }
            // Before API 24 there is only the single deprecated locale; from 24 on, the first
            // entry of the locale list is used.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                locale = hostContext.getResources().getConfiguration().locale;
            } else {
                locale = hostContext.getResources().getConfiguration().getLocales().get(0);
            }
            android.util.Log.i(LOG_TAG, "onCreate mLocal.getLanguage:  " + locale.getLanguage());

            // initDependencies runs first so the logger and director exist before config, logging
            // and SDK set-up.
            initDependencies();
            if (!loadPluginConfig()) return;

            android.util.Log.i(LOG_TAG, "onCreate initFileLogger done ");
            // Order matters here: the WebView suffix must be set before any WebView exists, and
            // initFileLogger and initSdk both read the pluginConfigInfo loaded just above.
            initBugly();
            setWebViewDataDirectory(this);
            initFileLogger();
            Log.i(LOG_TAG, "onCreate pluginConfigInfo " + pluginConfigInfo);
            initSdk();

            Log.i(LOG_TAG, "onCreate initSdk done ");

            DeviceLogReportCache.getInstance().addLoginLog("VelravikApplication onCreate ");

            // Receivers listen for actions suffixed with the config's product series; with
            // hq8c25k, the alarm receiver gets alarm_message-hq8c25k and the pre-auth one
            // intent_pre_auth-hq8c25k.
            IntentFilter filter = new IntentFilter();
            filter.addAction("alarm_message-" + pluginConfigInfo.getProductSeries());
            // 注册broadcast receiver
            registerReceiver(alarmReceiver, filter);

            IntentFilter preAuthFilter = new IntentFilter();
            preAuthFilter.addAction("intent_pre_auth-" + pluginConfigInfo.getProductSeries());
            registerReceiver(preAuthReceiver, preAuthFilter);

            IntentFilter netCheckFilter = new IntentFilter();
            netCheckFilter.addAction(CONNECTIVITY_ACTION);
            registerReceiver(netCheckReceiver, netCheckFilter);
        }

        // Runs in every process, including those that skipped the set-up branch.
        setStrictMode();
    }

    /**
     * This is not the config's series: it holds what setProductSeries stores, for example the
     * owner name from ReLoginSuccessCallback, and is null until then.
     */
    public String getProductSeries() {
        return productSeries;
    }

    public void setProductSeries(String productSeries) {
        this.productSeries = productSeries;
    }

    /**
     * Works even before onCreate's set-up, because getPluginConfigInfo builds the config on
     * demand.
     */
    public String getVersionCode() {
        return getPluginConfigInfo().getVersionCode();
    }

    public String getVersionName() {
        return getPluginConfigInfo().getVersionName();
    }

    public MessageItem getMessageModel() {
        return messageModel;
    }

    public boolean isFirstRun() {
        return firstRun;
    }

    public void setFirstRun(boolean firstRun) {
        this.firstRun = firstRun;
    }

    public boolean isCloudEnabled() {
        return cloudEnabled;
    }

    public String getUserId2() {
        return this.userId;
    }

    public String getAccessToken() {
        return this.accessToken;
    }

    public boolean getPushState() {
        LogUtil.e("plugin-push", "get state: " + pushState);
        return pushState;
    }

    public boolean isSharedFlag() {
        return sharedFlag;
    }

    public boolean isSdkReady() {
        return sdkReady;
    }

    /**
     * True only when permissionLevel is exactly 1; for example 0 or 2 give false.
     */
    public boolean isPrivatePermission() {
        return permissionLevel == 1;
    }

    public boolean hasSdkEvents() {
        return hasSdkEvents;
    }

    public PluginAuthInfo getAuthInfo() {
        return authInfo;
    }

    /**
     * Checks the raw field, so it is true for null or empty even though getRole then reports
     * family.
     */
    public boolean isRoleEmpty() {
        return TextUtils.isEmpty(role);
    }

    public long getStartTimeD() {
        return startTimeD;
    }

    public String getRole() {
        // 角色为空时按 family（受限权限）处理
        if (TextUtils.isEmpty(role)) {
            Log.save(LOG_TAG, "getRole, role is empty, return family for restricted permissions");
            return "family";
        }
        return role;
    }

    public long getStartTimeB() {
        return startTimeB;
    }

    public long getStartTimeA() {
        return startTimeA;
    }

    public long getStartTimeE() {
        return startTimeE;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public long getStartTimeC() {
        return startTimeC;
    }

    @Nullable
    public String[] getRoomNameList() {
        return roomNameList;
    }

    /**
     * A null list is logged and ignored, keeping the previous one, so getRoomNameList returns null
     * only until the first non-null set.
     */
    public void setRoomNameList(String[] roomNameList) {
        if (roomNameList != null) {
            this.roomNameList = roomNameList;
        } else {
            Log.save(LOG_TAG, "setRoomNameList, roomNameList == null!");
        }
    }

    public String getRoleAuth() {
        return roleAuth;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public boolean getReLoginFlag() {
        return reLoginPending;
    }

    public void setReLoginFlag(boolean reLoginPending) {
        this.reLoginPending = reLoginPending;
    }

    public String getDeviceAuthKey() {
        return deviceAuthKey;
    }

    public String getAppToken() {
        return this.appToken;
    }

    public boolean isAutoLogin() {
        return autoLogin;
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    public RemoteActionCallback getRemoteCallback() {
        return remoteCallback;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    /**
     * Reads the product_name string resource on the first call and caches it; after
     * setProductName(null), the next call reads the resource again.
     */
    public String getProductName() {
        if (productName == null) {
            productName = getString(R.string.product_name);
        }
        return productName;
    }

    public void setAppToken(String appToken) {
        this.appToken = appToken;
    }

    public void setSdkReady(boolean sdkReady) {
        this.sdkReady = sdkReady;
    }

    /**
     * Returns null for a build that is neither flavor.
     */
    public String getAppName() {
        if (isHaiQueFlavor()) {
            return getString(R.string.app_haique);
        }
        if (isHuaWeiFlavor()) {
            return getString(R.string.app_huawei);
        }
        return null;
    }

    public void setAuthInfo(PluginAuthInfo authInfo) {
        this.authInfo = authInfo;
    }

    public boolean isShareEnabled() {
        return shareEnabled;
    }

    public List<PlugDevInfo> getDeviceInfoList() {
        return deviceInfoList;
    }

    public Locale getLocale() {
        return locale;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public int getPermissionLevel() {
        return permissionLevel;
    }

    public void setPermissionLevel(int permissionLevel) {
        this.permissionLevel = permissionLevel;
    }

    public String getDeviceOwner() {
        return deviceOwner;
    }

    public void setDeviceOwner(String deviceOwner) {
        this.deviceOwner = deviceOwner;
    }

    public DeviceGalleryId getLocalFileModel() {
        return localFileModel;
    }

    public void setLocalFileModel(DeviceGalleryId localFileModel) {
        this.localFileModel = localFileModel;
    }

    /**
     * 获取当前进程名。
     *
     * @param context 上下文。
     * @return 进程名，找不到时返回null。
     */
    public String getCurrentProcessName(Context context) {
        if (context == null) {
            return null;
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Matches the running processes by pid, the same way onCreate does.
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
            if (appProcess.pid == android.os.Process.myPid()) {
                return appProcess.processName;
            }
        }
        return null;
    }

    public void setStartTimeD(long startTimeD) {
        this.startTimeD = startTimeD;
    }

    public void setRoleAuth(String roleAuth) {
        this.roleAuth = roleAuth;
    }

    public void setDeviceAuthKey(String deviceAuthKey) {
        this.deviceAuthKey = deviceAuthKey;
    }

    public void setRole(String newRole) {
        role = newRole;
    }

    public void setHomeId(String homeId) {
        this.homeId = homeId;
    }

    @Override
    public ErrorHandler getErrorHandler() {
        return errorHandler;
    }


    public void setStartTimeA(long startTimeA) {
        this.startTimeA = startTimeA;
    }

    public void setStartTimeB(long startTimeB) {
        this.startTimeB = startTimeB;
    }

    public void setShareEnabled(boolean shareEnabled) {
        this.shareEnabled = shareEnabled;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setCloudEnabled(boolean cloudEnabled) {
        this.cloudEnabled = cloudEnabled;
    }

    public void setStartTimeC(long startTimeC) {
        this.startTimeC = startTimeC;
    }

    @Override
    public Context getContext() {
        return getInstance();
    }

    public void setSharedFlag(boolean sharedFlag) {
        this.sharedFlag = sharedFlag;
    }

    @Override
    @Deprecated
    public int getPluginStyle() {
        return pluginStyle;
    }

    public PresenterRegistry getPresenterRegistry() {
        return presenterRegistry;
    }

    public void setPresenterRegistry(PresenterRegistry presenterRegistry) {
        this.presenterRegistry = presenterRegistry;
    }

    @Override
    public PluginConfigInfo getPluginConfigInfo() {
        if (pluginConfigInfo == null) {
            loadPluginConfig();
        }
        return pluginConfigInfo;
    }

    public String getApplicationId() {
        return getPluginConfigInfo().getApplicationId();
    }

    public String getDeviceId2() {
        return deviceId;
    }

    public boolean isLoginEnabled() {
        return loginEnabled;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setSdkEvents(boolean hasSdkEvents) {
        this.hasSdkEvents = hasSdkEvents;
    }

    public void setDeviceGroup(String deviceGroup) {
        this.deviceGroup = deviceGroup;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceGroup() {
        return deviceGroup;
    }

    public String getPushStateFlag() {
        return pushStateFlag;
    }

    public void setPushStateFlag(String pushStateFlag) {
        this.pushStateFlag = pushStateFlag;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setDeviceInfoList(List<PlugDevInfo> deviceInfoList) {
        this.deviceInfoList = deviceInfoList;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setLoginEnabled(boolean loginEnabled) {
        this.loginEnabled = loginEnabled;
    }

    public void setStartTimeE(long startTimeE) {
        this.startTimeE = startTimeE;
    }

    public void setRemoteCallback(RemoteActionCallback callback) {
        this.remoteCallback = callback;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    /**
     * Called by SdkInitCallback with the SDK's init state. Under the callbacks lock, each queued
     * subscriber is completed for 0 and failed with SdkInitException(result) otherwise; the list
     * is then emptied so each one is told once. For example, result 2 with two queued subscribers
     * gives both onError with code 2 and leaves the list empty.
     */
    void dispatchResult(int result) {
        synchronized (callbacks) {
            for (CompletableSubscriber callback : callbacks) {
                if (result == 0) {
                    callback.onCompleted();
                } else {
                    callback.onError(new Velravik.SdkInitException(result));
                }
            }
            callbacks.clear();
        }
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    @Override
    public Scheduler getMainScheduler() {
        return rx.android.schedulers.AndroidSchedulers.mainThread();
    }

    @Override
    public Scheduler getIoScheduler() {
        return rx.schedulers.Schedulers.io();
    }

    @Override
    public Logger getLogger() {
        return fileLogger;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    @Override
    public void setPluginConfig(PluginConfigInfo pluginConfigInfo) {
        this.pluginConfigInfo = pluginConfigInfo;
    }

    @Deprecated
    @Override
    public void setPluginStyle(int pluginStyle) {
        this.pluginStyle = pluginStyle;
    }

    public void setClientId(String clientKey) {
        this.clientKey = clientKey;
    }

    /**
     * Falls back to a fixed default when the key is null or empty, so it never returns null;
     * reLogin, getHostContext, getSmarthomeContext and getAppContext all go through it.
     */
    public String getClientKey() {
        return TextUtils.isEmpty(clientKey) ? "abcdefghijklmnopqrstuvwxyzabcdefghijklm" : clientKey;
    }

    @Override
    public Director getDirector() {
        return objectDirector;
    }

    public void setMessageModel(MessageItem messageModel) {
        this.messageModel = messageModel;
    }

    /**
     * Re-broadcasts an alarm with the action to_alarm_message-<config series>, passing the alarmId
     * and messageType extras on as received, nulls included.
     */
    private void sendAlarmMessage(String messageType, String alarmId) {
        Intent intent = new Intent();
        intent.setAction("to_alarm_message-" + pluginConfigInfo.getProductSeries());
        intent.putExtra("alarmId", alarmId);
        intent.putExtra("messageType", messageType);
        BaseApplication.appContext.sendBroadcast(intent);
    }

    /**
     * Sends a broadcast with no extras and the action to_pre_auth-<config series>.
     */
    private void sendPreAuthBroadcast() {
        Intent intent = new Intent();
        intent.setAction("to_pre_auth-" + pluginConfigInfo.getProductSeries());
        BaseApplication.appContext.sendBroadcast(intent);
    }

    public void setPushState(boolean pushState) {
        LogUtil.e("plugin-push", "set state: " + pushState);
        this.pushState = pushState;
    }

    // The host's launch data and the state the screens read back (BasePluginLaunchActivity sets them).
    public static int sThirdCloudType;
    public static Map<String, String> faceUserNames = new HashMap<>();
    private boolean hostDataLoaded;
    private String uuid;
    private String deviceName;
    private String authExtras;
    private String hostForm;
    private String ak;
    private String sk;
    private int ddp;
    private String hostSdkVersion;
    private String mac;
    private String invokeIntent;
    private boolean hasNewRom;
    private String huaweiOpenId;
    private ProductModel deviceType;
    private boolean cameraEnabled;
    private boolean mobileDataAllowed;
    private int deviceCount;
    private long startTimeG;
    private String trdCloudDeviceId;
    private String cloudToken;

    public static VelravikApplication get() {
        return getInstance();
    }

    // Flavor checks under the names the screens call them by: the Huawei host (HiLink smart home, the plug-in
    // opened for one device) or the HaiQue app (integrated, own device list and sharing).
    public static boolean isSmartHomeFlavor() {
        return isHuaWeiFlavor();
    }

    public static boolean isPluginMode() {
        return isHuaWeiFlavor();
    }

    public static boolean isHuaweiPlatform() {
        return isHuaWeiFlavor();
    }

    public static boolean isHuaweiHost() {
        return isHuaWeiFlavor();
    }

    public static boolean isSmartHomePlugin() {
        return isHuaWeiFlavor();
    }

    public static boolean isSmarthomeEnabled() {
        return isHuaWeiFlavor();
    }

    public static boolean isInSmarthome() {
        return isHuaWeiFlavor();
    }

    public static boolean isHostMode() {
        return isHuaWeiFlavor();
    }

    public static boolean isBindMode() {
        return isHuaWeiFlavor();
    }

    public static boolean isSingleMode() {
        return isHuaWeiFlavor();
    }

    public static boolean isPartnerBuild() {
        return isHuaWeiFlavor();
    }

    public static boolean isPartnerFlavor() {
        return isHuaWeiFlavor();
    }

    public static boolean isReducedInfoFlavor() {
        return isHuaWeiFlavor();
    }

    public static boolean isOwnerMode() {
        return isHuaWeiFlavor();
    }

    public static boolean isSecondaryDevice() {
        return isHuaWeiFlavor();
    }

    public static boolean isMultiScreenEnabled() {
        return isHuaWeiFlavor();
    }

    /**
     * The negation of isMultiScreenEnabled, so it is true for every non-HuaWei build.
     */
    public static boolean isMultiScreenHidden() {
        return !isMultiScreenEnabled();
    }

    public static boolean usesDeviceId() {
        return isHuaWeiFlavor();
    }

    /**
     * Both DvKit checks give the same value, true for any build that is not isHuaWeiFlavor.
     */
    public static boolean isDvKitHidden() {
        return !isHuaWeiFlavor();
    }

    public static boolean isDvKitUnsupportedFlavor() {
        return !isHuaWeiFlavor();
    }

    /**
     * The aliases from here on return isHaiQueFlavor(), so a build that is neither flavor gets
     * false from them just as from the HuaWei aliases above.
     */
    public static boolean isIntegratedMode() {
        return isHaiQueFlavor();
    }

    public static boolean isStandalone() {
        return isHaiQueFlavor();
    }

    public static boolean isStandaloneFlavor() {
        return isHaiQueFlavor();
    }

    public static boolean isStandaloneApp() {
        return isHaiQueFlavor();
    }

    public static boolean isNonHiLinkBuild() {
        return isHaiQueFlavor();
    }

    public static boolean isShareVersion() {
        return isHaiQueFlavor();
    }

    /**
     * The Haique host's user opened a device that another account shares with them (not its owner): records then
     * show only with the share's permission.
     */
    public static boolean isShareMode() {
        // Because getRole maps an empty role to family, an isHaiQueFlavor build with no role set
        // is in share mode; only the role owner leaves it.
        return isHaiQueFlavor() && !"owner".equals(getInstance().getRole());
    }

    public static boolean isOemFlavor() {
        return isHaiQueFlavor();
    }

    public static boolean supportsNoGapOption() {
        return isHaiQueFlavor();
    }

    public static boolean usesRealDeviceId() {
        return isHaiQueFlavor();
    }

    /**
     * A host that is neither the Huawei nor the HaiQue app.
     */
    public static boolean isCarFlavor() {
        return !isHuaWeiFlavor() && !isHaiQueFlavor();
    }

    public static boolean isSharedDevice(Device device) {
        // A null device counts as not shared.
        return device != null && DeviceHelper.isShareDevice(device);
    }

    public void setHostDataLoaded(boolean hostDataLoaded) {
        this.hostDataLoaded = hostDataLoaded;
    }


    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setThirdPartyDeviceId(String thirdPartyDeviceId) {
        // Stores into uuid, the same field that getRealDeviceId returns.
        setUuid(thirdPartyDeviceId);
    }

    /**
     * The device's own (cloud) id, the uuid the host passes.
     */
    public String getRealDeviceId() {
        return uuid;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getExtras() {
        return authExtras;
    }

    /**
     * Writes the instance field authExtras, which is separate from the static extras map with the
     * similar name.
     */
    public void setExtras(String extras) {
        this.authExtras = extras;
    }

    public void setHostForm(String hostForm) {
        this.hostForm = hostForm;
    }


    public void setToken(String token) {
        // Stores into userToken, which getUserToken returns.
        setUserToken(token);
    }

    public String getUserName() {
        // Returns accountName, the field that setAccountName writes.
        return accountName;
    }

    /**
     * The host's ownership type: 1 is the owner, as isPrivatePermission reads it.
     */
    public void setOwnershipType(int ownershipType) {
        setPermissionLevel(ownershipType);
    }

    public boolean isOwner() {
        // Compares against getRole, so an empty role, reported as family, is not owner.
        return TextUtils.equals("owner", getRole());
    }

    public boolean canRename() {
        return isPrivatePermission();
    }

    public boolean shouldShowRoleError() {
        return isRoleEmpty();
    }

    public boolean hasSharePermission() {
        return shareEnabled;
    }

    public void setAk(String ak) {
        this.ak = ak;
    }


    public void setSk(String sk) {
        this.sk = sk;
    }


    public void setDdp(int ddp) {
        this.ddp = ddp;
    }


    public String getDeviceRoomName() {
        return roomName;
    }

    /**
     * getDeviceRoomName and getRoomName both read roomName, which only setDeviceRoomName writes.
     */
    public String getRoomName() {
        return roomName;
    }

    public void setDeviceRoomName(String deviceRoomName) {
        this.roomName = deviceRoomName;
    }

    public void setPluginAuthInfo(PluginAuthInfo pluginAuthInfo) {
        setAuthInfo(pluginAuthInfo);
    }

    /**
     * The host's id of the device, kept as the device group that the host calls read.
     */
    public void setHuaweiDeviceId(String huaweiDeviceId) {
        setDeviceGroup(huaweiDeviceId);
    }

    public void setHiLinkDeviceId(String hiLinkDeviceId) {
        // Goes through setHuaweiDeviceId, so the value ends up in deviceGroup, where
        // getSmarthomeDeviceId and getDeviceGroup read it.
        setHuaweiDeviceId(hiLinkDeviceId);
    }

    public String getSmarthomeDeviceId() {
        return getDeviceGroup();
    }

    public void setDeviceIdentifier(String deviceIdentifier) {
        // Writes deviceId, which getDeviceId2 and getSecondaryDeviceId both return.
        setDeviceId(deviceIdentifier);
    }

    public String getSecondaryDeviceId() {
        return deviceId;
    }

    public void setRoomList(String[] roomList) {
        setRoomNameList(roomList);
    }

    public String[] getRoomList() {
        // getRoomList and getRoomNames return the same array reference as getRoomNameList.
        return roomNameList;
    }

    public String[] getRoomNames() {
        return roomNameList;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    /**
     * The device's MAC address from the host (the screens show it and pass it on under this name).
     */
    public String getPreAuthToken() {
        return mac;
    }

    public void setPreAuthToken(String preAuthToken) {
        this.preAuthToken = preAuthToken;
    }

    public String getPreAuthTokenAlt() {
        // The token passed to setPreAuthToken is read back here, since getPreAuthToken returns the
        // MAC.
        return preAuthToken;
    }

    /**
     * The host's access id, which the host link (SmarthomeManager2) is keyed by.
     */
    public void setAccessId(String accessId) {
        setClientId(accessId);
    }

    public String getHostContext() {
        // These three return getClientKey(), so the fixed default applies when no access id has
        // been set.
        return getClientKey();
    }

    public String getSmarthomeContext() {
        return getClientKey();
    }

    public String getAppContext() {
        return getClientKey();
    }

    public void setInvokeIntent(String invokeIntent) {
        this.invokeIntent = invokeIntent;
    }


    public void setHasNewRom(boolean hasNewRom) {
        this.hasNewRom = hasNewRom;
    }


    public void setHuaweiOpenId(String huaweiOpenId) {
        this.huaweiOpenId = huaweiOpenId;
    }


    public void setHostSdkVersion(String hostSdkVersion) {
        this.hostSdkVersion = hostSdkVersion;
    }

    public String getHostSdkVersion() {
        return hostSdkVersion;
    }

    public ProductModel getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(ProductModel deviceType) {
        this.deviceType = deviceType;
    }

    public void setOpenCloud(boolean openCloud) {
        // Stores into cloudEnabled, which isCloudEnabled reads.
        setCloudEnabled(openCloud);
    }

    public void setCameraEnabled(boolean cameraEnabled) {
        this.cameraEnabled = cameraEnabled;
    }


    public boolean isMobileDataAllowed() {
        return mobileDataAllowed;
    }

    public void setMobileDataAllowed(boolean mobileDataAllowed) {
        this.mobileDataAllowed = mobileDataAllowed;
    }

    public void setDeviceCount(int deviceCount) {
        this.deviceCount = deviceCount;
    }


    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public long getLoadingStartTime() {
        // getLoadingStartTime, getCloudStartTime and getSdStartTime read startTimeA, startTimeC
        // and startTimeD, the same fields as the lettered getters.
        return startTimeA;
    }

    public long getCloudStartTime() {
        return startTimeC;
    }

    public long getSdStartTime() {
        return startTimeD;
    }

    public void setStartTimeG(long startTimeG) {
        this.startTimeG = startTimeG;
    }


    public void setTrdCloudDeviceId(String trdCloudDeviceId) {
        this.trdCloudDeviceId = trdCloudDeviceId;
    }


    public void setCloudToken(String cloudToken) {
        this.cloudToken = cloudToken;
    }


    public DeviceGalleryId getDeviceGalleryId() {
        // Reads localFileModel, the same field as getLocalFileModel.
        return localFileModel;
    }

    public void setDeviceGalleryId(DeviceGalleryId deviceGalleryId) {
        setLocalFileModel(deviceGalleryId);
    }

    public String getApplicationId2() {
        return getApplicationId();
    }

    class AlarmMessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("lll", "alarm message receiver : " + this);
            String type = intent.getStringExtra("messageType");
            String alarmId = intent.getStringExtra("alarmId");
            sendAlarmMessage(type, alarmId);
        }
    }

    class PreAuthReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i("plugin-push", "Application PreAuthCastReceiver :onReceive");
            sendPreAuthBroadcast();
        }
    }
}
