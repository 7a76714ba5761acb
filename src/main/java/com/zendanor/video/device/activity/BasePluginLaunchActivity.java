/*
 * Turns the launch intent from a host app into global session state on VelravikApplication and
 * then opens SpecialVideoActivity. onCreate resets the load timer, applies the subclass's plugin
 * style and picks one of two paths by build flavor: obtainHostData, which reads the account and
 * device extras, or obtainHuaweiHostData, which reads the device, room and locale extras. Each
 * path parses the extras into a PluginAuthInfo, copies its fields into the application object and,
 * only when the uuid is non-empty, starts the video screen and finishes itself. Subclasses supply
 * the plugin style id and the product alias.
 */
package com.zendanor.video.device.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import app.VelravikApplication;
import app.DeviceLogReportCache;

import com.garviza.foundation.logger.Log;
import com.garviza.plugin.domain.model.PluginAuthInfo;
import com.garviza.video.plugin.specialvideo.SpecialVideoActivity;
import com.garviza.video.plugin.util.NotchUtil;
import com.velravik.player.PlayerTiming;
import com.velravik.sdk.Velravik;
import com.velravik.sdk.device.constant.AuthType;
import com.velravik.sdk.platform.cache.UserCache;
import com.velravik.sdk.platform.entity.device.Device;
import com.zendanor.video.base.context.BaseActivity;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.config2.ConfigStore;
import com.zendanor.video.player.ProductModel;
import com.zendanor.video.util.ToastUtil;

import java.util.Locale;

public abstract class BasePluginLaunchActivity extends BaseActivity {
    /**
     * Uuid of the device this launch is for, taken from the parsed extras by either path and
     * passed on as the video screen's "uuid" extra.
     */
    protected String deviceUuid;

    /**
     * Still read on every launch, since onCreate stores it with setPluginStyle before any host
     * data is read.
     */
    @Deprecated
    protected abstract int getPluginStyleId();

    /**
     * Read only on the obtainHuaweiHostData path, where it is stamped onto the parsed
     * PluginAuthInfo.
     */
    protected abstract String getProductAlias();

    /**
     * Account-based path: parses the extras, fills the application's user and device fields,
     * registers the account with the SDK and launches the video screen.
     */
    public void obtainHostData() {

        Bundle bundle = getIntent().getExtras();

        // Cleared at the start of each parse, before any field below is written.
        VelravikApplication.get().setHostDataLoaded(false);

        if (bundle != null) {
            PluginAuthInfo pluginAuthInfo = parseAuthInfo(bundle);
            VelravikApplication.get().setUuid(pluginAuthInfo.getUuid());
            // On this path the device id is the uuid itself; the other path uses the separate
            // device id from the extras.
            VelravikApplication.get().setDeviceId(pluginAuthInfo.getUuid());
            VelravikApplication.get().setDeviceName(pluginAuthInfo.getDeviceName());
            VelravikApplication.get().setExtras(pluginAuthInfo.getExtras());
            VelravikApplication.get().setHostForm(pluginAuthInfo.getHostForm());
            VelravikApplication.get().setToken(pluginAuthInfo.getToken());
            VelravikApplication.get().setUserId(pluginAuthInfo.getUserId());
            VelravikApplication.get().setAccountName(pluginAuthInfo.getAccountName());
            VelravikApplication.get().setOwnershipType(pluginAuthInfo.getOwnershipType());
            // Role comes from the ownership type: 1 gives "owner" and any other value gives
            // "family", including 0 when the host sent no getType key, since getInt then returns
            // 0.
            VelravikApplication.get().setRole(pluginAuthInfo.getOwnershipType() == 1 ? "owner" : "family");
            VelravikApplication.get().setAk(pluginAuthInfo.getAk());
            VelravikApplication.get().setSk(pluginAuthInfo.getSk());
            VelravikApplication.get().setDdp(pluginAuthInfo.getDdp());
            VelravikApplication.get().setPluginAuthInfo(pluginAuthInfo);
            // Optional serialized Device; if the key is absent it is null and is passed through to
            // the video screen unchanged.
            Device device = (Device) bundle.getSerializable(DEVICE_KEY);

            deviceUuid=pluginAuthInfo.getUuid();

            Log.d(TAG, "getType  " + pluginAuthInfo.getOwnershipType());
            Log.d(TAG, "UUID :" + pluginAuthInfo.getUuid() +
                    ",userName" + pluginAuthInfo.getAccountName() + ",VelravikApplication.get().getUserName()=" + VelravikApplication.get().getUserName());

            // 存储用户登录信息
            saveAccount(pluginAuthInfo.getToken(), pluginAuthInfo.getAccountName(), "", pluginAuthInfo.getUserId(),
                    true, true, pluginAuthInfo.getAk(), pluginAuthInfo.getSk(), pluginAuthInfo.getDdp());

            // Only a non-empty uuid leads to a launch and finish(); otherwise a toast is shown and
            // this activity stays open.
            if (!TextUtils.isEmpty(pluginAuthInfo.getUuid())) {
                //如果uuid不为空
                String debugActivity = bundle.getString(EXTRA_DEBUG_LAUNCH_ACTIVITY);
                // A class name under EXTRA_DEBUG_LAUNCH_ACTIVITY replaces the normal video launch,
                // and it is resolved inside this app's package via setClassName.
                if (debugActivity != null) {
                    startActivity(new Intent().setClassName(this, debugActivity));
                } else {
                    launchSpecialVideo(this, deviceUuid,
                            VelravikApplication.get().getDeviceName(), VelravikApplication.get().getDeviceRoomName(), VelravikApplication.get().getExtras(), device);
                }
                // The launcher closes once the next screen is started, so back from the video
                // screen does not return here.
                finish();
            } else {
                ToastUtil.showShortMessage(this, "未获取到设备ID");
            }
        } else {
            ToastUtil.showShortMessage(this, "未获取到设备ID");
            // No extras means no uuid was parsed, so the application uuid is set to whatever this
            // field already holds.
            VelravikApplication.get().setUuid(deviceUuid);
        }
    }

    /**
     * Flavor path: reads device, room, locale and account-role extras, stores them globally, sets
     * the plugin language and notch handling, then opens the video screen as ProductModel.C314.
     */
    public void obtainHuaweiHostData() {
        Bundle intentBundle = getIntent().getExtras();
        Log.d(TAG, "obtainHostDataHuawei: bundle=" + intentBundle);

        VelravikApplication.get().setHostDataLoaded(false);
        if (intentBundle != null) {
            Log.i(TAG, "bundle " + intentBundle.toString());
            PluginAuthInfo pluginAuthInfo = parseHuaweiAuthInfo(intentBundle);
            // The product alias is not sent by the host; the subclass supplies it here before the
            // object is stored globally.
            pluginAuthInfo.setProductAlias(getProductAlias());

            Log.i(TAG, "authInfo" + pluginAuthInfo);
            VelravikApplication.get().setPluginAuthInfo(pluginAuthInfo);
            //uuid
            VelravikApplication.get().setUuid(pluginAuthInfo.getUuid());
            //设备ID
            VelravikApplication.get().setHuaweiDeviceId(pluginAuthInfo.getHuaweiDeviceId());
            // Here the application's device id is the host's separate device id, not the uuid.
            VelravikApplication.get().setDeviceId(pluginAuthInfo.getHuaweiDeviceId());
            //设备名称
            VelravikApplication.get().setDeviceName(pluginAuthInfo.getDeviceName());
            //房间名称
            VelravikApplication.get().setDeviceRoomName(pluginAuthInfo.getDeviceRoomName());
            //房间数组
            VelravikApplication.get().setRoomList(pluginAuthInfo.getRoomList());
            //mac地址
            VelravikApplication.get().setMac(pluginAuthInfo.getMac());
            //accessId
            VelravikApplication.get().setAccessId(pluginAuthInfo.getAccessId());
            //调用意图
            VelravikApplication.get().setInvokeIntent(pluginAuthInfo.getInvokeIntent());
            //拓展字段
            VelravikApplication.get().setExtras(pluginAuthInfo.getExtras());
            //角色
            VelravikApplication.get().setRole(pluginAuthInfo.getRole());
            //sdkVersion字段 SDK版本信息
            VelravikApplication.get().setSdkVersion(pluginAuthInfo.getSdkVersion());
            //hasNewRom字段 是否有固件升级
            VelravikApplication.get().setHasNewRom(pluginAuthInfo.getHasNewRom());
            //local字段 本地语言
            VelravikApplication.get().setLocale(pluginAuthInfo.getLocale());
            //openid
            VelravikApplication.get().setHuaweiOpenId(pluginAuthInfo.getHuaweiOpenId());
            // Set after all globals are stored, so the launch below reads the device and room
            // names back from VelravikApplication rather than from the parsed object.
            deviceUuid=pluginAuthInfo.getUuid();
            Log.i(TAG, "GarvizaPluginLaunch on host data, garviza device = " + pluginAuthInfo);
            Log.i(TAG, "HuaweiAppid  :" + VelravikApplication.get().getPluginConfigInfo().getHiLinkPluginAppID());

            //设置插件语言
            BaseActivity.changeLanguage(BaseApplication.appContext, VelravikApplication.get().getLocale());
            //异形屏适配
            NotchUtil.init(this, getWindow());
            //如果uuid不为空
            if (!TextUtils.isEmpty(pluginAuthInfo.getUuid())) {
                //启动视频
                startVideoActivity(this, deviceUuid,
                        pluginAuthInfo.getHuaweiDeviceId(),VelravikApplication.get().getDeviceName(), VelravikApplication.get().getDeviceRoomName(),
                        VelravikApplication.get().getRoomNameList(), pluginAuthInfo.getMac(), ProductModel.C314,
                        pluginAuthInfo.getInvokeIntent(), VelravikApplication.get().getExtras());
                // Reached only after startVideoActivity returns; that call starts a screen only
                // for C314, which is the type passed here.
                finish();
            } else {
                ToastUtil.showShortMessage(this, "未获取到设备ID");
            }
        } else {
            ToastUtil.showShortMessage(this, "未获取到设备ID");
            VelravikApplication.get().setUuid(deviceUuid);
        }
    }

    /**
     * Maps the account-path extras onto a new PluginAuthInfo; missing string keys give null, while
     * missing getType and ddp give 0.
     */
    protected PluginAuthInfo parseAuthInfo(Bundle bundle) {
        PluginAuthInfo pluginAuthInfo = new PluginAuthInfo();
        String uuid = bundle.getString(UUID);
        String deviceName = bundle.getString(DEVICE_NAME);
        String extra = bundle.getString(EXTRAS);

        //表示宿主来源
        String hostForm = bundle.getString(HOST_FROM);
        // The login token travels under the USER_CONTROL key, "userControl".
        String token = bundle.getString(USER_CONTROL);
        String userId = bundle.getString(USER_ID);
        String userName = bundle.getString(USER_NAME);
        int getType = bundle.getInt(GET_TYPE);

        String ak = bundle.getString(AK);
        String sk = bundle.getString(SK);
        int ddp = bundle.getInt(DDP);

        pluginAuthInfo.setUuid(uuid);
        pluginAuthInfo.setDeviceName(deviceName);
        pluginAuthInfo.setHostForm(hostForm);
        pluginAuthInfo.setToken(token);
        pluginAuthInfo.setUserId(userId);
        pluginAuthInfo.setAccountName(userName);
        pluginAuthInfo.setOwnershipType(getType);
        pluginAuthInfo.setAk(ak);
        pluginAuthInfo.setSk(sk);
        pluginAuthInfo.setDdp(ddp);
        pluginAuthInfo.setExtras(extra);

        return pluginAuthInfo;
    }

    /**
     * Maps the flavor-path extras onto a new PluginAuthInfo; missing keys give null, and
     * hasDeviceNewVersion gives false.
     */
    protected PluginAuthInfo parseHuaweiAuthInfo(Bundle bundle) {

        PluginAuthInfo pluginAuthInfo = new PluginAuthInfo();
        String uuid = bundle.getString(UUID);
        String deviceId = bundle.getString(DEVICE_ID);
        String deviceName = bundle.getString(DEVICE_NAME);
        String deviceRoomName = bundle.getString(DEVICE_ROOM_NAME);
        // May be null; it is stored as is and later passed on as the "roomList" extra.
        String[] roomList = bundle.getStringArray(ROOM_LIST);
        String mac = bundle.getString(MAC);
        String accessId = bundle.getString(ACCESS_ID);
        String invokeIntent = bundle.getString(INVOKE_INTENT);
        String extras = bundle.getString(EXTRAS);

        //账号角色
        String role = bundle.getString(ROLE);
        //SDK版本
        String sdkVersion = bundle.getString(SDK_VERSION);
        //本地语言
        Locale locale = (Locale) bundle.getSerializable(LOCALE);
        //是否有新固件
        boolean hasNewRom = bundle.getBoolean(HAS_DEVICE_NEW_VERSION);
        //华为账号openId
        String huaweiOpenId = bundle.getString(OPEN_ID);
        pluginAuthInfo.setUuid(uuid);
        pluginAuthInfo.setHuaweiDeviceId(deviceId);
        pluginAuthInfo.setDeviceName(deviceName);
        pluginAuthInfo.setDeviceRoomName(deviceRoomName);
        pluginAuthInfo.setRoomList(roomList);
        pluginAuthInfo.setMac(mac);
        pluginAuthInfo.setAccessId(accessId);
        pluginAuthInfo.setInvokeIntent(invokeIntent);
        pluginAuthInfo.setExtras(extras);
        pluginAuthInfo.setRole(role);
        pluginAuthInfo.setSdkVersion(sdkVersion);
        pluginAuthInfo.setLocale(locale);
        pluginAuthInfo.setHasNewRom(hasNewRom);
        pluginAuthInfo.setHuaweiOpenId(huaweiOpenId);

        return pluginAuthInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logs the time since loadTimeMillis was last set, then restarts that clock and the
        // player's start time from now, so later LoadTimeTag logs measure from this point.
        android.util.Log.i(TAG, "onCreate LoadTimeTag:       " + (System.currentTimeMillis() - VelravikApplication.loadTimeMillis));
        VelravikApplication.loadTimeMillis = System.currentTimeMillis();
        PlayerTiming.startTime = VelravikApplication.loadTimeMillis;
        Log.i(TAG, "GarvizaPluginLaunch Plugin entry activity created! BUILD_PLUGIN_NAME: hq8c25k,type=release Build time = 2022-52-23 14:52:44 GMT+8");
        VelravikApplication application = VelravikApplication.get();
        // Without the application object no global state can be written, so the activity closes
        // before any host data is read.
        if (null == application) {
            Log.e(TAG, "app not initialized.");
            finish();
            return;
        }

        // set plugin style
        application.setPluginStyle(getPluginStyleId());
        Log.d(TAG, "setPluginStyle " + application.getPluginStyle());
        // Resets this stored per-package flag to 0 on every launch, before the host data is read.
        ConfigStore.getInstance(this).saveIntForPackage("need_to_messageActivity", 0);
        // obtain host data
        if (VelravikApplication.isHuaWeiFlavor()) {
            // Which parser runs depends only on the build flavor, not on the keys the intent
            // actually carries.
            obtainHuaweiHostData();
        } else {
            obtainHostData();
        }
    }

    /**
     * Records the device type first, then builds the SpecialVideoActivity intent; the extras keys
     * are literal strings that match the constants below.
     */
    public void startVideoActivity(Context context, String deviceUuid, String deviceId, String deviceName,
                                    String deviceRoomName, String[] roomList, String mac,
                                    ProductModel dlvideoType, String invokeIntent, String extras) {

        Intent intent = new Intent();
        Bundle bundle = new Bundle();

        VelravikApplication.get().setDeviceType(dlvideoType);
        // Together these checks admit only C314; for any other type the device type is still
        // stored, but nothing is started and only the timing line is logged.
        if (dlvideoType != ProductModel.Q1
                && dlvideoType != ProductModel.Q1Lite
                && dlvideoType == ProductModel.C314) {
                intent.setClass(context, SpecialVideoActivity.class);
                bundle.putString("uuid", deviceUuid);
                bundle.putString("deviceName", deviceName);
                bundle.putString("deviceRoomName", deviceRoomName);
                bundle.putStringArray("roomList", roomList);
                bundle.putString("deviceId", deviceId);
                bundle.putString("mac", mac);
                bundle.putString("invoke_intent", invokeIntent);
                bundle.putString("extras", extras);
                intent.putExtras(bundle);
                DeviceLogReportCache logCache = DeviceLogReportCache.getInstance();
                logCache.addAppStartLog("MainLiveVideoActivity.startActivity");
                logCache.addAppStartLog("to SpecialVideoActivity");
                context.startActivity(intent);
        }
        // Logs the time elapsed since onCreate reset loadTimeMillis.
        Log.i(TAG, " startActivity LoadTimeTag:       " + (System.currentTimeMillis() - VelravikApplication.loadTimeMillis));
    }

    /**
     * 以C314类型跳转到SpecialVideoActivity
     */
    public static void launchSpecialVideo(Context context, String deviceUuid,
                                           String deviceName, String deviceRoomName, String extras, Device device) {
        // Unlike startVideoActivity, this launches without a type check and sends the serialized
        // Device instead of room list, device id, mac and invoke intent; the intent has no
        // new-task flag, so callers pass an Activity context, as obtainHostData does.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        VelravikApplication.get().setDeviceType(ProductModel.C314);
        intent.setClass(context, SpecialVideoActivity.class);
        bundle.putString("uuid", deviceUuid);
        bundle.putString("deviceName", deviceName);
        bundle.putString("deviceRoomName", deviceRoomName);
        bundle.putString("extras", extras);
        bundle.putSerializable(DEVICE_KEY,device);
        intent.putExtras(bundle);
        DeviceLogReportCache logCache = DeviceLogReportCache.getInstance();
        logCache.addAppStartLog("MainLiveVideoActivity.startActivity");
        logCache.addAppStartLog("to SpecialVideoActivity");
        context.startActivity(intent);
    }

    /**
     * Saves the account in two places: the local UserCache and the device SDK, which gets the
     * token with AuthType.TOKEN plus the ak, sk and ddp values.
     */
    private void saveAccount(String token, String userName, String imageUrl, String userId,
                             boolean isLogin,
                             boolean isPccOld, String userAk, String userSk, int userDdp) {
        Log.d(TAG, "saveAccount");
        UserCache.getCache().saveUser(token, userName, imageUrl, userId, isLogin, isPccOld);
        Velravik.get().getDeviceSdk().setUser(userId, userName, token, AuthType.TOKEN, userAk, userSk, userDdp);
    }

    /**
     * Intent extra keys shared by the host's launch intent and the two parse methods; renaming one
     * breaks the match with what the host sends.
     */
    public static final String ROLE = "role";//角色
    public static final String SDK_VERSION = "sdkVersion";//SDK版本
    public static final String HAS_DEVICE_NEW_VERSION = "hasDeviceNewVersion";//是否有新固件
    public static final String LOCALE = "locale";//本地语言
    public static final String OPEN_ID = "openId";//openId
    public static final String HOST_FROM = "hostFrom";//表示宿主来源
    public static final String USER_CONTROL = "userControl";
    public static final String USER_ID = "userId";
    public static final String USER_NAME = "userName";
    public static final String GET_TYPE = "getType";
    public static final String AK = "ak";
    public static final String SK = "sk";
    public static final String DDP = "ddp";
    public static final String DEVICE_KEY = "device_key";//序列化的设备对象

    private static final String TAG = "BasePluginLaunchAct";

    /**
     * Key for an optional class name that obtainHostData starts instead of the video screen.
     */
    public static final String EXTRA_DEBUG_LAUNCH_ACTIVITY = "EXTRA_DEBUG_LAUNCH_ACTIVITY";

    public static final String DEVICE_ID = "deviceId";//表示设备id
    public static final String DEVICE_NAME = "deviceName";//表示设备名称
    public static final String DEVICE_ROOM_NAME = "deviceRoomName";//房间名称
    public static final String ROOM_LIST = "roomList";//房间数组
    public static final String UUID = "uuid";//UUID
    public static final String MAC = "mac";//设备的MAC地址
    public static final String ACCESS_ID = "accessId";//设备的accessId
    public static final String INVOKE_INTENT = "invoke_intent";//调用意图
    public static final String EXTRAS = "extras";//拓展字段

}
