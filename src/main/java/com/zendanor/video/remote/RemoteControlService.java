/*
 * Bound service through which the host app sends JSON requests. RemoteControlBinder.call reads
 * functionName and dispatches to share-device deletion, home-device deletion, alarm notification,
 * cloud environment switching, unbind cleanup or a VoIP call, posting most of the work to the main
 * thread as task objects. Alarm requests store their device fields on the service, then broadcast
 * to AlarmMessageReceiver, which hands the stored uuid to Rx or task helpers; openMessageScreen
 * copies the same fields into the application. The binder, receivers and helpers share these
 * mutable fields, so each alarm request overwrites the previous one. Receivers are registered by
 * the first binder and unregistered in onDestroy.
 */
package com.zendanor.video.remote;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import app.VelravikApplication;
import app.DeviceLogReportCache;

import com.garviza.config.PluginConfig;
import com.garviza.foundation.device.DeviceIdSanitizer;
import com.garviza.foundation.logger.Log;
import com.garviza.foundation.format.DeviceIdLogFormatter;
import com.garviza.video.plugin.R;
import com.garviza.video.plugin.specialvideo.SpecialVideoActivity;
import com.garviza.video.plugin.c314.cache.DciCache;
import com.velravik.sdk.Velravik;
import com.velravik.sdk.platform.cache.UserCache;
import com.velravik.sdk.platform.constant.cloud.CloudState;
import com.velravik.sdk.platform.constant.push.MsgStatus;
import com.velravik.sdk.platform.entity.cloud.DeviceChannel;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.entity.device.LanDevice;
import com.velravik.sdk.platform.entity.deviceinfo.PlugDevInfo;
import com.velravik.sdk.platform.entity.v3.PushMsg;
import com.velravik.sdk.platform.result.v5.message.GetDevMsgByMsgIdResult;
import com.velravik.sdk.platform.service.PlatformDeviceService;
import com.velravik.sdk.utils.LogUtil;
import com.zendanor.video.agreement.TermsStore;
import com.zendanor.video.agreement.TosPresenterImpl;
import com.zendanor.video.agreement.TosStateUpdater;
import com.zendanor.video.auth.PreAuthStorageHelper;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.config2.ConfigStore;
import com.zendanor.video.message.model.MessageItem;
import com.zendanor.video.remote.task.PluginExitCheckTask;
import com.zendanor.video.remote.task.RemoteDeleteDeviceTask;
import com.zendanor.video.remote.task.StartVoipCallTask;
import com.zendanor.video.util.ActivityMap;
import com.zendanor.video.util.PreferenceUtil;
import com.huawei.smarthome.plugin.communicate.IRemoteControlCallback;
import com.huawei.smarthome.plugin.communicate.PluginRemoteControlBinder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RemoteControlService extends Service implements TosStateUpdater {
    static final String TAG = "RemoteControlService";
    public IRemoteControlCallback remoteCallback;
    /**
     * Kept in step with the application's message model by setCurrentMessage.
     */
    public MessageItem currentMessage;
    /**
     * Latest alarm id, written by handleAlarmMessage; a final one-element array lets other code
     * read and replace the value without reassigning the field.
     */
    public final String[] alarmIdHolder = new String[1];
    public boolean pending = false;
    private String alarmId = "";
    /**
     * This class only reads it, so while it is false the choice in openMessageScreen depends
     * solely on whether the activity is alive.
     */
    boolean otherDevice = false;
    /**
     * Rebuilt by each deleteHomeDevice request; the same list object is handed to
     * RemoteDeleteDeviceTask, and the next such request clears it.
     */
    List<PlugDevInfo> devInfos = new ArrayList<>();

    /**
     * Alarm fields, overwritten by each notifyPluginAlarmMessage request; handleAlarmMessage reads
     * uuid, and openMessageScreen reads most of the others.
     */
    String messageType = "";
    String deviceId = "";
    String uuid = "";
    /**
     * Also replaced by the accessId of each deleteHomeDevice request.
     */
    String accessId = "abcdefghijklmnopqrstuvwxyzabcdefghijklm";
    String sdkVersion = "";
    String mac = "";
    String deviceName = "";
    String deviceRoomName = "";
    String role = "";
    String[] roomList;
    String invokeIntent = "";

    /**
     * Terms store that takes this service as its update listener; call() asks it for the accepted
     * version before a VoIP call, and sendSignal writes versions through it.
     */
    TermsStore voipController = new TosPresenterImpl(this);
    /**
     * Time of the most recent VoIP call started by startVoipCall, in epoch milliseconds.
     */
    long lastCallTime;

    private long timestamp;
    /**
     * Both receivers stay null until the first RemoteControlBinder is built, and onDestroy relies
     * on that to decide whether to unregister.
     */
    private AlarmMessageReceiver alarmMessageReceiver;
    private PreAuthReceiver preAuthReceiver;

    /**
     * Bundle keys; openMessageScreen uses six of them, and its uuid extra uses the literal that
     * equals keyUuid.
     */
    public static final String keyUuid = "uuid";
    public static final String keyDeviceId = "deviceId";
    public static final String keyDeviceName = "deviceName";
    public static final String keyDeviceRoomName = "deviceRoomName";
    public static final String keyRoomList = "roomList";
    public static final String keyMac = "mac";
    public static final String keyMsgId = "msgId";
    public static final String keyToken = "token";
    public static final String keyAccountType = "accountType";
    public static final String keyAccessId = "access_id";
    public static final String keyInvokeIntent = "invoke_intent";
    public static final String keyIsForceJump = "isForceJump";

    @Override
    public IBinder onBind(Intent intent) {
        LogUtil.s(TAG,"Remote:  onBind ");
        Log.i(TAG,"Remote:  onBind ");
        LogUtil.e("plugin-push", "Remote:  onBind");
        // This is the same call-log cache that the JSON error path in call() reports from.
        DeviceLogReportCache.getInstance().addCallLog(TAG + "VOIP  IBinder onBind");
        // Every bind creates a new binder; the service registers its pair of receivers only once.
        return new RemoteControlBinder(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(TAG,"RemoteControlService onCreate");
    }

    @Override
    public void onDestroy() {
        // The two receivers are registered together, so one null check covers both; if no bind
        // ever happened, neither is registered and nothing is unregistered.
        if (alarmMessageReceiver != null) {
            unregisterReceiver(alarmMessageReceiver);
            unregisterReceiver(preAuthReceiver);
        }
        super.onDestroy();
    }





    /**
     * Binder returned to clients, with call() as its single request entry point; context is the
     * service itself, as passed by onBind.
     */
    class RemoteControlBinder extends PluginRemoteControlBinder {
        final RemoteControlService service = RemoteControlService.this;
        private Context context;
        /**
         * Construction time, used as the start time of the call-log report sent when a request
         * fails to parse.
         */
        private long createdAt;

        public RemoteControlBinder(Context context) {
            this.context = context;
            // Only the first binder registers, and later binders share the receivers. The action
            // names carry the product series suffix to match the alarm broadcast sent in call().
            // RECEIVER_NOT_EXPORTED keeps out broadcasts from other apps.
            if (alarmMessageReceiver == null) {
                IntentFilter filter = new IntentFilter();
                filter.addAction("to_alarm_message" + "-" + PluginConfig.productSeries);
                alarmMessageReceiver = new AlarmMessageReceiver();
                RemoteControlService.this.registerReceiver(alarmMessageReceiver, filter,
                        Context.RECEIVER_NOT_EXPORTED);
                IntentFilter preAuthFilter = new IntentFilter();
                preAuthFilter.addAction("to_pre_auth" + "-" + PluginConfig.productSeries);
                preAuthReceiver = new PreAuthReceiver();
                RemoteControlService.this.registerReceiver(preAuthReceiver, preAuthFilter,
                        Context.RECEIVER_NOT_EXPORTED);
            }
            createdAt = System.currentTimeMillis();
        }

        @Override
        public void call(final String paramJsonString, IRemoteControlCallback callback) throws RemoteException {

            LogUtil.d(TAG, "call, paramJsonString = " + paramJsonString);

            // Runs before parsing, so the plugin style is set from PluginConfig.productSeries even
            // when the JSON is invalid.
            initPluginStyle();

            try {
                JSONObject json = new JSONObject(paramJsonString);
                // getString throws JSONException when a key is missing, so a missing required
                // field in any branch ends in the catch block below.
                final String functionName = json.getString("functionName");
                LogUtil.s(TAG, "call, functionName = " + functionName);

                // deviceIds is a string holding a JSON array whose elements are themselves JSON
                // object strings, e.g. ["{\"vendorDevId\":\"d1\"}"]. For each device this clears
                // pre-auth storage, marks its terms through sendSignal and clears its preferences
                // under the sanitized id. If one element lacks vendorDevId, the loop stops with a
                // JSONException: earlier devices stay cleared and no exit check is posted.
                if (!TextUtils.isEmpty(functionName) && functionName.equals("deleteShareDevice")) {
                    LogUtil.d( "plugin-push","DELETE_SHARE_DEVICE");
                    String deviceJson = json.getString("deviceIds");
                    JSONArray jsonArray = new JSONArray(deviceJson);
                    List<String> deviceIdList = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        String device = jsonArray.getString(i);
                        JSONObject deviceJson1 = new JSONObject(device);
                        String deviceId = deviceJson1.getString("vendorDevId");
                        PreAuthStorageHelper.getInstance().clearData();
                        sendSignal(context,deviceId);
                        LogUtil.s(TAG,"deleteDevice,  removeDeviceConfig deviceId: " + deviceId);
                        PreferenceUtil.clearUserData(DeviceIdSanitizer.sanitize(deviceId));
                        deviceIdList.add(deviceId);
                    }

                    Handler handler = new Handler(Looper.getMainLooper());
                    // One exit check covers all ids and is posted to the main thread after the
                    // loop.
                    handler.post(new PluginExitCheckTask(deviceIdList));

                }else if (!TextUtils.isEmpty(functionName) && functionName.equals("deleteHomeDevice")) {
                    // The request's accessId replaces the service field before any device is
                    // parsed, so it changes even if the request is then rejected.
                    accessId = json.getString("accessId");

                    devInfos.clear();
                    String deviceJson = json.getString("deviceIds");
                    JSONArray jsonArray = new JSONArray(deviceJson);
                    // An empty array replies -1001; elements with an empty vendorDeviceId are
                    // skipped, and if none remain the reply is -1002.
                    if(jsonArray.length()>0){
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String device = jsonArray.getString(i);
                            JSONObject deviceJsons = new JSONObject(device);
                            String vendorDeviceId = deviceJsons.getString("vendorDeviceId");
                            String deviceId = deviceJsons.getString("deviceId");
                            if(!vendorDeviceId.isEmpty()){
                                PlugDevInfo plugDevInfo= new PlugDevInfo();
                                plugDevInfo.setDevice_id(vendorDeviceId);
                                plugDevInfo.setLike_name("");
                                plugDevInfo.setTrd_cloud_devid(deviceId);
                                plugDevInfo.setTrd_cloud_role("owner");
                                // The main flag follows the array index, not the count of kept
                                // entries: with elements [empty, "v2", "v3"], both kept entries
                                // get 2 and none gets 1.
                                if (i == 0){
                                    plugDevInfo.setMain_device(1);
                                }else {
                                    plugDevInfo.setMain_device(2);
                                }
                                devInfos.add(plugDevInfo);
                                LogUtil.d("plugin-push", "devInfos add deviceId :" + vendorDeviceId);
                            }
                        }

                        if(devInfos.size()>0){
                            // Deletion runs on the main thread, and its outcome reaches the client
                            // through DeleteDeviceCallback, which wraps this binder and the
                            // callback.
                            RemoteDeleteDeviceTask remoteDeleteDeviceTask= new RemoteDeleteDeviceTask(accessId,devInfos,new DeleteDeviceCallback(this,callback));
                            Handler handler = new Handler(Looper.getMainLooper());
                            handler.post(remoteDeleteDeviceTask);
                        }else {
                            callback.onFailure(-1002,"vendorDeviceId error","vendorDeviceId is null ");
                        }
                    }else {
                        callback.onFailure(-1001,"deviceIds error","deviceIds is null");
                    }

                }else if (!TextUtils.isEmpty(functionName) && functionName.equals("notifyPluginAlarmMessage")) {
                   uuid = json.getString("uuid");
                    if (uuid != null) {

                        messageType = json.getString("messageType");
                        alarmId = json.getString("alarmId");
                        LogUtil.d("plugin-push", "messageType :" + messageType + "alarmId :" + alarmId);
                        deviceId = json.getString("deviceId");

                        accessId = json.getString("accessId");
                        sdkVersion = json.getString("sdkVersion");
                        mac = json.getString("mac");
                        deviceName = json.getString("deviceName");
                        // deviceRoomName is the one optional field here; without it, the default
                        // room-name string resource is used.
                        if (json.has("deviceRoomName")) {
                            deviceRoomName = json.getString("deviceRoomName");
                        } else {
                            deviceRoomName = getResources().getString(R.string.deviceRoomName_defult);
                        }
                        role = json.getString("role");

                        invokeIntent = json.getString("invoke_intent");


                        //从手机中获取房间列表
                        List<String> itemList = new ArrayList<>();
                        // roomList arrives as a string holding a JSON array, and each element is
                        // converted with toString, e.g. "[\"Hall\",\"Bed\"]" gives {"Hall","Bed"}.
                        JSONArray array = new JSONArray(json.getString("roomList"));
                        for (int index = 0; index < array.length(); index++) {
                            itemList.add(array.get(index).toString());
                        }
                        roomList = itemList.toArray(new String[itemList.size()]);

                        LogUtil.d("plugin-push", "isOtherDevice = " + otherDevice + " alarmId = " + alarmId + " messageType = " + messageType);

                        // The fields are stored before this broadcast because AlarmMessageReceiver
                        // gets only the alarm id and type, while handleAlarmMessage reads uuid
                        // from the service.
                        Intent intent = new Intent();
                        intent.putExtra("alarmId",alarmId);
                        intent.putExtra("messageType",messageType);
                        intent.setAction("to_alarm_message" + "-" + PluginConfig.productSeries);
                        context.sendBroadcast(intent);
                    }
                } else if (!TextUtils.isEmpty(functionName) && functionName.equals("initCameraDevice")) {

                    LogUtil.s(TAG, "initCameraDevice");
                    // Without a "cloud" key the request does nothing; otherwise the host is handed
                    // to EnvironmentSwitchTask on the main thread.
                    if (json.has("cloud")) {
                        String cloudHost = json.getString("cloud");
                        com.garviza.foundation.logger.Log.i(TAG, "cloud: " + cloudHost);
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(new EnvironmentSwitchTask(this, cloudHost));
                    }

                } else if (!TextUtils.isEmpty(functionName) && functionName.equals("deviceDataChanged")) {

                    String deviceDataType = json.getString("deviceDataType");
                    LogUtil.s(TAG, "deviceDataChanged, deviceDataType=" + deviceDataType);
                    // Only the two unbind types act, and any other type is only logged. Caches are
                    // cleared before vendorDeviceId is read, so a request without it still clears
                    // them and then ends in the catch block.
                    if ("deviceDeleted".equals(deviceDataType) || "huaweiAccountLogout".equals(deviceDataType)) {//解绑
                        PreAuthStorageHelper.getInstance().clearData();//清除缓存
                        DciCache.getInstance().clear();
                        LogUtil.s(TAG, "deviceDataChanged, local cache cleared");
                        String deviceId = json.getString("vendorDeviceId");
                        if (deviceId != null) {
                            LogUtil.s(TAG, "deviceDataChanged, dev=" + DeviceIdLogFormatter.format(deviceId));
                            List<String> deviceIdList = new ArrayList<>();
                            deviceIdList.add(deviceId);
                            Handler handler = new Handler(Looper.getMainLooper());
                            handler.post(new PluginExitCheckTask(deviceIdList));
                        } else {
                            LogUtil.s(TAG, "deviceDataChanged, dev= " + null);
                        }
                    }
                } else if (!TextUtils.isEmpty(functionName) && functionName.equals("voipCall")) {
                    LogUtil.d("plugin-push", "voipCall json:  " + json);
                    // These locals shadow the service fields, so a VoIP call leaves the stored
                    // alarm fields untouched.
                    String accessId = json.getString("accessId");
                    // devSn is lowercased before use, e.g. "AB12" becomes "ab12", for both the
                    // terms lookup and the call.
                    String uuid = json.getString("devSn").toLowerCase();
                    String deviceName = json.getString("devName");

                    String callLog = "RemoteControlService received VOIP call for device = " + LogUtil.fuzzy(uuid);
                    LogUtil.s(TAG, callLog);
                    DeviceLogReportCache.getInstance().addCallLog(callLog);

                    //判断云服务条款是否同意
                    String agreedVersion = voipController.getAcceptedVersion(uuid, true);
                    // A null version means the terms were not agreed; a toast is posted and call()
                    // returns without starting the call or replying to the client.
                    if (agreedVersion == null) {
                        LogUtil.s(TAG, "voip, ToS not agreed, show toast and break");
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(new TosNotAgreedToast(this, deviceName));
                        return;
                    }

                    startVoipCall(accessId, uuid, deviceName);
                } else {
                    // Unknown function names are only logged, and the client callback is not
                    // invoked.
                    LogUtil.s(TAG, "RemoteControlService unhandled call target = " + functionName);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                LogUtil.s(TAG, "parse params JSONException = " + e.getMessage());

                DeviceLogReportCache logCache = DeviceLogReportCache.getInstance();
                logCache.addCallLog(TAG + "VOIP JSONException :" + e.toString());
                // The report always names voipCall with code -6001 and the service's current uuid,
                // whichever function failed to parse; that uuid may come from an earlier alarm or
                // be empty.
                logCache.reportCallLog(
                        createdAt,
                        uuid,
                        UserCache.getCache().getUser().getUserDecryptId(),
                        System.currentTimeMillis(),
                        2,
                        "voipCall",
                        -6001
                );
            }
        }

    }



    private void startVoipCall(String accessId, String uuid, String deviceName) {
        // When isHaiQueFlavor() is true, the call is dropped without any reply.
        if (VelravikApplication.isHaiQueFlavor()) {
            return;
        }

        // The time is recorded and the relogin flag set before the task is posted, so both are in
        // place when StartVoipCallTask runs.
        lastCallTime = System.currentTimeMillis();

        LogUtil.s(TAG, " voipCall()... ");
        VelravikApplication.getInstance().setReLoginFlag(true);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new StartVoipCallTask(accessId, uuid, deviceName));
    }


    /**
     * Sent with the series suffix so a screen that is already running can react, instead of a new
     * one being started.
     */
    private void sendToOtherActivity() {
        Intent intent = new Intent();
        intent.setAction("to_other_activity" + "-" + PluginConfig.productSeries);
        sendBroadcast(intent);
    }

    private void initPluginStyle() {
        LogUtil.s(TAG, "initPluginStyle, series=" + PluginConfig.productSeries);

        VelravikApplication.getInstance().setPluginStyle(PluginConfig.getPluginConfigForSeries());
    }


    /**
     * The callback argument is not used. new Handler() binds to the calling thread's looper; from
     * PreAuthReceiver that is the main thread, because receivers registered without a handler run
     * there.
     */
    private void preAuth(final Context context, final IRemoteControlCallback callback) {
        if (VelravikApplication.isHaiQueFlavor()) {
            return;
        }
        LogUtil.e("plugin-push", "invoke perauth and set aidl");
        new Handler().post(new PreAuthBindTask(this, context));
    }

    /**
     * Stored both here and in the application.
     */
    void setCurrentMessage(MessageItem messageModel) {
        currentMessage = messageModel;
        VelravikApplication.getInstance().setMessageModel(currentMessage);
    }


    private void handleAlarmMessage(Context context, final String messageType, final String alarmId) {
        LogUtil.e("plugin-push", "messageType :" + messageType);
        LogUtil.e("plugin-push", "alarmId :" + alarmId);

        // messageType is only logged in this method; the alarm id is kept for the helpers below.
        alarmIdHolder[0] = alarmId;


        boolean isExist = ActivityMap.isActivityAlive(SpecialVideoActivity.class);

        LogUtil.e("plugin-push", "isOtherDevice:" + otherDevice);

        // The lookup uses the uuid stored by the last notifyPluginAlarmMessage request, not
        // anything carried by the broadcast.
        final List<String> uuids = new ArrayList<String>();
        uuids.add(uuid);

        // If SpecialVideoActivity is alive, the corrected device id is fetched and chained through
        // CorrectDeviceIdFunc to MessageResultAction, with errors going to ErrorIgnoreAction.
        // Otherwise HmsBindTask is posted on the current thread's looper.
        if (isExist){
            PlatformDeviceService.getInstance().getHilinkCorrectDeviceId(1035,uuids)
                    .flatMap(new CorrectDeviceIdFunc(this))
                    .subscribe(new MessageResultAction(this,context), new ErrorIgnoreAction(this));
        }else {
            Handler handler = new Handler();
            handler.post(new HmsBindTask(this,context,uuids));
        }
    }

    /**
     * Queries the cloud state of the push message's device on the io scheduler; CloudStateAction
     * receives the state together with the message and context, and errors go to
     * CloudStateErrorAction.
     */
    void handleDeviceMessage(Context context,GetDevMsgByMsgIdResult result) {
        PushMsg message = result.getPushMsg();
        LogUtil.e("plugin-push", "pushMsg deviceid :" + message.getDeviceId());

        Device device = new Device();
        device.setDeviceId(message.getDeviceId());

        Velravik.get().getCloudService()
                .getCloudState(1, toDeviceChannels(Arrays.asList(device)))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new CloudStateAction(this,message,context), new CloudStateErrorAction(this));
    }

    void updateCloudState(CloudState cloudState) {
        // Only OPENED counts as alive; every other state, including null, sets the push state to
        // false.
        boolean alived = cloudState == CloudState.OPENED;
        VelravikApplication.getInstance().setPushState(alived);
    }

    /**
     * A null list gives an empty result and null entries are skipped; each device becomes a
     * channel with the fixed value 1, e.g. [d1, null] gives one channel for d1.
     */
    private static List<DeviceChannel> toDeviceChannels(List<Device> devices) {
        List<DeviceChannel> deviceChannels = new ArrayList<>();
        if (devices != null) {
            for (LanDevice device : devices) {
                if (device != null) {
                    DeviceChannel deviceChannel = new DeviceChannel(device.getDeviceId(), 1);
                    deviceChannels.add(deviceChannel);
                }
            }
        }
        return deviceChannels;
    }


    /**
     * Copies the stored alarm-message fields into the application first, because the bundle below
     * reads its values back from there; the invoke intent, which the application gives no getter
     * for, comes from this service.
     */
    void openMessageScreen(Context context) {
        VelravikApplication.getInstance().setSdkVersion(uuid);
        VelravikApplication.getInstance().setHiLinkDeviceId(deviceId);
        VelravikApplication.getInstance().setProductName(deviceName);
        VelravikApplication.getInstance().setDeviceRoomName(deviceRoomName);
        VelravikApplication.getInstance().setRoomNameList(roomList);
        VelravikApplication.getInstance().setMac(mac);
        VelravikApplication.getInstance().setAccessId(accessId);
        VelravikApplication.getInstance().setInvokeIntent(invokeIntent);
        VelravikApplication.getInstance().setRole(role);
        VelravikApplication.getInstance().setHostSdkVersion(sdkVersion);
        boolean isExist = ActivityMap.isActivityAlive(SpecialVideoActivity.class);
        LogUtil.e("plugin-push", "isOtherDevice :" + otherDevice);
        // The running screen is reused only when it is alive and otherDevice is false; the stored
        // flag, 0 or 1, records which path was taken.
        if (isExist && !otherDevice) {
            LogUtil.e("plugin-push", "isexist");

            ConfigStore.getInstance(context).saveIntForPackage("need_to_messageActivity", 0);
            sendToOtherActivity();
        } else {
            LogUtil.e("plugin-push", "no exist");
            ConfigStore.getInstance(context).saveIntForPackage("need_to_messageActivity", 1);

            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            intent.setClass(context, SpecialVideoActivity.class);
            bundle.putString("uuid", uuid);
            bundle.putString(keyDeviceName, VelravikApplication.getInstance().getProductName());
            bundle.putString(keyDeviceRoomName, VelravikApplication.getInstance().getDeviceRoomName());
            bundle.putStringArray(keyRoomList, VelravikApplication.getInstance().getRoomNameList());
            bundle.putString(keyDeviceId, VelravikApplication.getInstance().getDeviceGroup());
            bundle.putString(keyMac, VelravikApplication.getInstance().getPreAuthToken());
            bundle.putString(keyInvokeIntent, invokeIntent);
            // NEW_TASK is required because context need not be an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtras(bundle);
            context.startActivity(intent);
            LogUtil.e("plugin-push", "startActivity");
        }

    }

    /**
     * Called for each device during share-device deletion; the context argument is not used.
     */
    private void sendSignal(Context context,String deviceId) {
        voipController.saveTermsVersion(deviceId, false, "current");
    }


    /**
     * Builds an auto-cancelling notification with sound and vibration, saying accepted for ACCEPT
     * and ignored for any other status. The fixed id 10 makes each new notification replace the
     * last one. Request code 1000 with FLAG_UPDATE_CURRENT makes the tap intent carry the latest
     * uuid.
     */
    private void showCallStatusNotification(Context context, MsgStatus status) {
        NotificationManager automaticMessageManage = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        int notifId = 10;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        int sdkInt = Build.VERSION.SDK_INT;

        builder.setContentTitle(context.getString(R.string.huawei_smarthome)).setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.app_logo)).setSmallIcon(R.drawable.huawei_app_logo).setWhen(System.currentTimeMillis()).setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE).setAutoCancel(true);

        if (status == MsgStatus.ACCEPT) {
            builder.setContentText(context.getString(R.string.notify_talk_already_accept));
        } else {
            builder.setContentText(context.getString(R.string.notify_talk_already_ignore));
        }

        Intent intent = new Intent();
        // Tapping starts the host's remote-control service with a voipNotification request as
        // paramsJsonString, the same JSON shape that call() parses.
        intent.setClassName(this, "com.huawei.smarthome.plugin.communicate.HostRemoteControlService");

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("functionName", "voipNotification");
            jsonObject.put("uuid", uuid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        intent.putExtra("paramsJsonString", jsonObject.toString());

        PendingIntent pendingIntent = PendingIntent.getService(this, 1000, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);
        Notification notification = builder.build();

        automaticMessageManage.notify(notifId, notification);

    }

    /**
     * Terms changes reported by voipController cause no action here.
     */
    @Override
    public void onTermsUpdated(String oldVersion, String currentVersion, String deviceId) {

    }


    class AlarmMessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("lll","to_alarm_message");
            String messageType = intent.getStringExtra("messageType");
            String alarmId = intent.getStringExtra("alarmId");
            LogUtil.e("plugin-push", "Receive_messageType :" + messageType);
            LogUtil.e("plugin-push", "Receive_alarmId :" + alarmId);
            // The application instance is passed as context instead of the receiver's context.
            handleAlarmMessage(BaseApplication.instance, messageType, alarmId);

        }
    }

    class PreAuthReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("plugin-push", "PreAuthCastReceiver :onReceive");

            // Any broadcast on the pre-auth action starts the flow, and its extras are ignored.
            preAuth(BaseApplication.instance, null);

        }
    }


}
