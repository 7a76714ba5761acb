/*
 * Concrete singleton behind Velravik.get. install either finishes startup on the spot, when the
 * DNS resolver already holds results, or leaves that to a DnsInstallCallback that runs when
 * results arrive. Either way initingSdk stays true until openSdk returns, and then the
 * init-completed callback receives the result. checkInstalled gates destroy and a few accessors,
 * while most service getters return their singletons with no install check.
 */
package com.velravik.sdk;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.config.DanaConfigException;
import com.velravik.sdk.config.DanaConfigManager;
import com.velravik.sdk.device.SdkManager;
import com.velravik.sdk.device.bean.EucAppConf;
import com.velravik.sdk.device.util.AuthDevFailureInterceptor;
import com.velravik.sdk.device.util.CookieEncryptor;
import com.velravik.sdk.dns.resolver.DnsResolver;
import com.velravik.sdk.exception.UnInstalledException;
import com.velravik.sdk.http.okhttp.intercept.http.AuthFailureInterceptor;
import com.velravik.sdk.netstate.util.NetChangeManager;
import com.velravik.sdk.netstate.util.NetStateDetailUtil;
import com.velravik.sdk.platform.service.AppService;
import com.velravik.sdk.platform.service.CloudService;
import com.velravik.sdk.platform.service.FamilyService;
import com.velravik.sdk.platform.service.IotBlobDeviceService;
import com.velravik.sdk.platform.service.IotDeviceService;
import com.velravik.sdk.location.LocationService;
import com.velravik.sdk.platform.service.MessageService;
import com.velravik.sdk.platform.service.PlatformDeviceInfoService;
import com.velravik.sdk.platform.service.PlatformDeviceService;
import com.velravik.sdk.platform.service.PushStatusService;
import com.velravik.sdk.platform.service.RomUpdateService;
import com.velravik.sdk.platform.service.SuspendService;
import com.velravik.sdk.platform.service.v5.AccountService;
import com.velravik.sdk.platform.service.v5.AirlinkService;
import com.velravik.sdk.platform.service.v5.DeviceInfoService;
import com.velravik.sdk.platform.service.v5.FaceService;
import com.velravik.sdk.romcheck.RomUpgradeCheckService;
import com.velravik.sdk.romupgrade.iot.IoTRomUpgradeService;
import com.velravik.sdk.romupgrade.ipc.IpcRomUpgradeService;
import com.velravik.sdk.utils.ContextUtil;

/**
 * Singleton implementation. Install wires the device SDK, cookies, DNS results, a network observer
 * and a Wi-Fi multicast lock. Destroy closes the SDK, releases the lock and cancels the observer.
 */
class VelravikImpl extends Velravik {

    private static final String TAG = "VelravikImpl";

    //this variable should be volatile,
    //since we will check this value among different threads.
    //alse be aware of the sequence
    private volatile boolean installed = false;
    /**
     * Package-visible so DnsInstallCallback can clear it; volatile because that callback may run
     * on another thread than the one that called install.
     */
    volatile boolean initingSdk = false;

    private SdkBuilder sdkBuilder;

    private WifiManager.MulticastLock multicastLock;

    private NetChangeHandler netChangeHandler;

    /**
     * Must be set through setSdkInitCompletedCallback before install, since both startup paths
     * call it without a null check.
     */
    Velravik.SdkInitCompletedCallback sdkInitCompletedCallback;

    private AuthFailureInterceptor mAuthFailureInterceptor;
    private AuthDevFailureInterceptor mAuthDevFailureInterceptor;

    /**
     * Holder idiom: the instance is created on first access to this class, and class
     * initialization makes that happen once, even under concurrent calls to getInstance.
     */
    private static class InstanceHolder {
        static final VelravikImpl instance = new VelravikImpl();
    }

    static VelravikImpl getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Throws UnInstalledException between construction and install, and again after destroy.
     */
    private void checkInstalled(){
        if (!installed) throw new UnInstalledException();
    }

    @Override
    public Velravik install(SdkBuilder builder) {

        Log.d("VelravikImpl", "install sdk");

        // Checked before any state changes, so a rejected call leaves the singleton untouched.
        if (builder == null) {
            throw new NullPointerException("builder is null ");
        }


        // installed turns true only on the last step of install, and destroy resets it, so a
        // destroyed SDK can be installed again.
        if (installed) {
            throw new RuntimeException("Velravik has been installed!");
        }
        this.sdkBuilder = builder;
        // Raised before any work starts so isInitializingSdk reports true for the whole startup,
        // including the wait for DNS.
        initingSdk = true;
        Log.d("VelravikImpl", "set sdkbuilder");

        //3. install context util
        ContextUtil.get().setContext(builder.getContext());
        //如果当前网络是wifi，获取BSSID
        if (NetStateDetailUtil.getCurrentWifiInfo() != null && NetStateDetailUtil.getCurrentWifiInfo().getBssid()!= null){
            // The BSSID is set here before the SDK opens and again after the network observer is
            // subscribed.
            SdkManager.get().setWifiBSSID(NetStateDetailUtil.getCurrentWifiInfo().getBssid());
        }

        //5. SecurityHelper
        // a. 获取token
        String token = "";
        // If reading the stored cookies throws, the store is cleared and read once more. If that
        // also throws, the token is an empty string, so install continues either way.
        try {
            token = CookieEncryptor.getInstance(builder.getContext()).getCookies();
        }catch (Exception e){
            Log.i(TAG, "SecurityHelper obtain cookie exception, try rebuilding");
            try{
                CookieEncryptor.getInstance(builder.getContext()).clearCookies();
                token = CookieEncryptor.getInstance(builder.getContext()).getCookies();
            }
            catch (Exception retryException){
                Log.i(TAG, "SecurityHelper obtain cookie, retry failed exception = " + retryException);
                token = "";
            }
        }
        // b. sdkmanager初始化，设置token
        SdkManager.get().setCookie(token);
        SdkManager.get().setContext(builder.getContext());

        // Forwards the interceptor held on this singleton now, so setAuthDevFailureInterceptor
        // must be called before install for SdkManager to receive one here.
        SdkManager.get().setAuthDevFailureInterceptor(Velravik.get().getAuthDevFailureInterceptor());


        // c. 设置设备sdk的debug模式
        debugSdk(false, false);


        // 7. dns config
        try {
            // A config load failure is only logged; install goes on to start DNS resolution and
            // the later steps.
            DanaConfigManager.getInstance().ensureLoaded(builder.getContext());
        }
        catch (DanaConfigException ce){
            Log.e(TAG, "install: ConfigParseHelper init", ce);
        }
        // 8.配置所需域名
        DnsResolver.getInstance().start();
        // a. 设置接口调用的回调
        SdkManager.get().initAppConfCallbacks();
        // b. 域名解析
        if (DnsResolver.getInstance().getResultMap() == null) {
            // No results yet: startup is deferred to DnsInstallCallback, and install returns with
            // initingSdk still true and the callback not yet invoked.
            DnsResolver.getInstance().addCallback(new DnsInstallCallback(this, builder));

        }else {
            // Results already present: the steps of DnsInstallCallback.onResult run here on the
            // caller's thread, so the init-completed callback fires before install returns.
            String appconfipinfo = DnsResolver.getInstance().getResultMap().get("app-conn-policy.ictun.com");
            String videoRlySever = DnsResolver.getInstance().getResultMap().get("video-policy.ictun.com");
            //设置策略服务器域名
            SdkManager.get().setServerIP(appconfipinfo, videoRlySever);

            //解析视频云服务地址
            String domain = "video-cms.ictun.com";
            String eucAppConfDomains = DnsResolver.getInstance().getResultMap().get(domain);
            EucAppConf eucAppConf = DanaConfigManager.getInstance().buildEucAppConf(eucAppConfDomains);
            Log.d("VelravikImpl", "parsed, euc app conf=" + eucAppConf);
            //设置EUC鉴权服务器域名
            SdkManager.get().initAppConfDetail(eucAppConf);

            //18. 初始化设备 Sdk
            int result = SdkManager.get().openSdk(builder.getContext());
            // Cleared only after openSdk returns, matching the deferred path.
            initingSdk = false;
            sdkInitCompletedCallback.onInitCompleted(result);

            Log.i("VelravikImpl", "install dns already ok <SdkManagerOpenSdk>");
        }

        //配置网络切换回调
        if (netChangeHandler == null) {
            netChangeHandler = new NetChangeHandler(this);
            NetChangeManager.getSingleInstance().subscribeObserver(netChangeHandler);
        }

        Context context = sdkBuilder.getContext();
        if (NetStateDetailUtil.getCurrentWifiInfo() != null && NetStateDetailUtil.getCurrentWifiInfo().getBssid()!= null)
        {
            SdkManager.get().setWifiBSSID(NetStateDetailUtil.getCurrentWifiInfo().getBssid());
        }

        // The application context is used for the Wi-Fi service. The multicast lock tells Android
        // to keep delivering multicast packets over Wi-Fi until destroy releases it.
        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        String wifiLockTag = "com.velravik.video.sdk.MULTICAST_LOCK";
        multicastLock = manager.createMulticastLock(wifiLockTag);
        multicastLock.acquire();

        // Set last, so an exception in any earlier step leaves the SDK reported as not installed.
        installed = true;

        Log.d("VelravikImpl", "install: ok");
        return this;
    }

    /**
     * 设置SDK的日志以及debug的回调
     */
    private void debugSdk(boolean debug, boolean isVerbose) {
        // Debug mode and verbosity go to SdkManager on every call, but the listener is registered
        // only when debug is true; install passes false.
        SdkManager.debug(debug, isVerbose);
        if (!debug) {
            return;
        }
        SdkManager.registerDebugCallback(new DebugLogListener(this));
    }

    @Override
    public void destroy() {
        // Undoes install in order: it closes the device SDK, releases the multicast lock,
        // unsubscribes the network handler and clears installed. sdkBuilder and initingSdk keep
        // their values.
        checkInstalled();
        SdkManager.get().closeSdk();
        multicastLock.release();
        NetChangeManager.getSingleInstance().cancelObserver(netChangeHandler);
        netChangeHandler = null;
        installed = false;
    }


    /**
     * get device sdk manager.
     *
     * @return the sdk manager
     * @throws UnInstalledException when sdk is not installed.
     * @see #install(SdkBuilder)
     */
    @Override
    public SdkManager getDeviceSdk() {
        // Throws before install and after destroy; on success it returns the same SdkManager
        // singleton that install configured.
        checkInstalled();
        return SdkManager.get();
    }

    /**
     * 获取家庭管理相关的接口
     *
     * @throws UnInstalledException when sdk is not installed.
     * @see #install(SdkBuilder)
     */
    @Override
    public FamilyService getFamilyService() {
        checkInstalled();
        return FamilyService.getInstance();
    }

    /**
     * 获取设备在线状态变更推送token的相关接口
     */
    @Override
    public PushStatusService getPushStatusService() {
        // Like most accessors below, this does no install check and returns the service singleton
        // even before install.
        return PushStatusService.getInstance();
    }

    @Override
    public AppService getAppService(){
        return AppService.getService();
    }

    @Override
    public CloudService getCloudService(){
        return CloudService.getService();
    }
    @Override
    public MessageService getMessageService(){
        return MessageService.getService();
    }

    @Override
    public PlatformDeviceInfoService getPlatformDeviceInfoService() {
        // Like getDeviceSdk and getFamilyService, this requires a completed install.
        checkInstalled();
        return PlatformDeviceInfoService.getInstance();
    }

    @Override
    public PlatformDeviceService getPlatformDeviceService() {
        checkInstalled();
        return PlatformDeviceService.getInstance();
    }

    @Override
    public FaceService getFaceService() {
        return FaceService.getService();
    }

    @Override
    public SuspendService getSuspendService() {
        return SuspendService.getInstance();
    }

    @Override
    public AirlinkService getAirlinkService() {
        return AirlinkService.getService();
    }

    @Override
    public IotDeviceService getIotDeviceService() {
        return IotDeviceService.getService();
    }

    @Override
    public AccountService getAccountServiceV5() {
        return AccountService.getService();
    }

    @Override
    public DeviceInfoService getDeviceInfoService() {
        return DeviceInfoService.getDeviceInfoService();
    }

    @Override
    public RomUpdateService getRomUpdateService() {
        return RomUpdateService.getService();

    }

    @Override
    public IoTRomUpgradeService getIotRomUpgradeService() {
        return IoTRomUpgradeService.getInstance();
    }

    @Override
    public IpcRomUpgradeService getIpcRomUpgradeService() {
        return IpcRomUpgradeService.getInstance();
    }

    @Override
    public RomUpgradeCheckService getRomUpgradeCheckService() {
        return RomUpgradeCheckService.getInstance();
    }

    @Override
    public LocationService getLocaitonService() {
        return LocationService.getService();
    }

    public SdkBuilder getBuilder(){
        // Null until the first install; destroy does not clear it.
        return sdkBuilder;
    }

    public void setSdkInitCompletedCallback(Velravik.SdkInitCompletedCallback sdkInitCompletedCallback) {
        this.sdkInitCompletedCallback = sdkInitCompletedCallback;
    }

    @Override
    public boolean isInitializingSdk() {
        // Read from any thread; the flag is volatile, so a change made on the DNS callback thread
        // is visible here.
        return initingSdk;
    }

    @Override
    public boolean isInstalled() {
        return this.installed;
    }

    @Override
    public void adbLog(){
    }

    @Override
    public AuthFailureInterceptor getAuthFailureInterceptor() {
        // Stored with no install check; set it before the components that fetch it need it.
        return mAuthFailureInterceptor;
    }

    @Override
    public void setAuthFailureInterceptor(AuthFailureInterceptor authFailureInterceptor) {
        this.mAuthFailureInterceptor = authFailureInterceptor;
    }

    @Override
    public AuthDevFailureInterceptor getAuthDevFailureInterceptor() {
        // install reads this value once and hands it to SdkManager.
        return mAuthDevFailureInterceptor;
    }

    @Override
    public void setAuthDevFailureInterceptor(AuthDevFailureInterceptor authDevFailureInterceptor) {
        this.mAuthDevFailureInterceptor = authDevFailureInterceptor;
    }

    @Override
    public IotBlobDeviceService getIotBlobDeviceService() {
        return IotBlobDeviceService.getService();
    }
}
