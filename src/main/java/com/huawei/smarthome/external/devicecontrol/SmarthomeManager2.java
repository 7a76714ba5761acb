/*
 * Builds JSON command strings and sends them through one shared remote-control manager to the host
 * app, which answers asynchronously through ICallback. getInstance returns a single lazily created
 * instance and records the access id that each request embeds under "accessId". A bindService
 * overload then binds the remote service and stores the context, plugin name and (in the callback
 * overload) device id that later calls read. Most request methods put a "functionName" and their
 * arguments into a JSONObject and send it only when the manager exists. Event reporting first runs
 * initPluginBIData until it succeeds, tracked by a shared static flag, and then replays the
 * pending event; two methods wrap their results in RxJava Completable and Single.
 */
package com.huawei.smarthome.external.devicecontrol;

import app.VelravikApplication;
import app.exception.UnauthorizedException;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.garviza.config.PluginConfigInfo;
import com.garviza.foundation.format.DeviceIdLogFormatter;
import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.c314.compat.DeviceFeatureCompat;
import com.velravik.sdk.utils.LogUtil;
import com.huawei.smarthome.plugin.communicate.HostRemoteControlManager;
import com.huawei.smarthome.plugin.communicate.ICallback;

import rx.Single;
import rx.Completable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * FOR SMarthome app call
 */
public class SmarthomeManager2 {

    private static final String TAG = "SmarthomeManager2";
    /************ 给SmartHome调用的插件公共方法名,参数名 可按需扩充 *************/
    private static final String AIDL_SERVICE_ACTION = "com.huawei.smarthome.external.control";
    private static final String AIDL_PACKAGE_NAME = "com.huawei.smarthome";
    /**
     * Each request puts its AIDL_FUNC_* or AIDL_*_EVENT name under this key, so those values must
     * match the host's command names character for character.
     */
    private static final String AIDL_KEY_FUNC_NAME = "functionName";
    private static final String AIDL_KEY_DEV_ID = "deviceId";
    private static final String AIDL_KEY_DEV_NAME = "deviceName";
    private static final String AIDL_KEY_ROOM_NAME = "roomName";
    private static final String AIDL_KEY_CONTEXT = "context";
    /**
     * Every request puts mAidlToken under this key, which is the id passed to the most recent
     * getInstance call, not the accessId argument some methods take.
     */
    private static final String AIDL_KEY_ACCESS_ID = "accessId";
    private static final String AIDL_KEY_URL = "url";
    private static final String AIDL_KEY_NAME = "name";
    private static final String AIDL_KEY_ID = "id";
    /**
     * openHostView places its data argument here; the three public open* methods pass mDeviceId.
     */
    private static final String AIDL_KEY_DATA = "data"; // 接口命令所携带的数据

    // 打开商城页
    private static final String AIDL_FUNC_OPEN_VMALL = "openVMall";
    // 打开指定页 TARGET_VIEW
    private static final String AIDL_FUNC_OPEN_HOST_VIEW = "openHostView";
    /**
     * openHostView sends one of the following integers under this key; in this class only the
     * firmware update, offline help and online service values are passed, by
     * openHostFirmwareUpdate, openHostOfflineHelp and openHostOnLineService.
     */
    private static final String AIDL_KEY_TARGET_VIEW = "targetView"; // 目标页面VIEW
    private static final int AIDL_CONSTANT_TARGET_VIEW_MALL = 10000; //商城界面
    private static final int AIDL_CONSTANT_TARGET_VIEW_FIRMWARE_UPDATE = 10002; //固件升级界面
    private static final int AIDL_CONSTANT_TARGET_VIEW_DEV_INFO = 10003; //设备信息界面
    private static final int AIDL_CONSTANT_TARGET_VIEW_DEV_NET_INFO = 10004; //进入设备联网知识
    private static final int AIDL_CONSTANT_TARGET_VIEW_OFFLINE_HELP = 10005; //设备离线帮助
    private static final int AIDL_CONSTANT_TARGET_VIEW_ONLINE_SERVICE = 10008; //联系客服界面

    private static final String AIDL_FUNC_GET_CAMERA_LIST = "getCameraList";

    private static final String AIDL_FUNC_GET_DEVICE_FIRMWARE_UPDATE_INFO = "getDeviceFirmwareUpdateInfo";

    // 删除设备
    private static final String AIDL_FUNC_DEL_DEVICE = "deleteDevice";

    // 设置设备名称
    private static final String AIDL_FUNC_SET_DEV_NAME = "setDeviceName";

    // 查询设备名称
    private static final String AIDL_FUNC_GET_DEVICE_NAME = "getDeviceName";

    // 查询设备房间名称
    private static final String AIDL_FUNC_GET_DEVICE_ROOM_NAME = "getDeviceRoomName";

    // 设置设备房间名称
    private static final String AIDL_FUNC_SET_DEVICE_ROOM_NAME = "setDeviceRoomName";

    // 初始化插件BI数据
    private static final String AIDL_INIT_PLUGIN_BI_DATA = "initPluginBIData";
    // 插件事件
    private static final String AIDL_PLUGIN_EVENT = "pluginEvent";

    // 设置消息推送
    private static final String AIDL_SET_NOTIFICATION = "setNotification";

    // 插件事件
    private static final String AIDL_PLUGIN_VOIP_EVENT = "pluginVoipEvent";

    // 获取华为帐号信息
    private static final String AIDL_FUNC_GET_HMS_CODE = "getHmsCode";
    /**
     * Used as the function name by voiceConrol.
     */
    private static final String AIDL_FUNC_VOICE_CONTROL="voiceControl";
    /**
     * Although named like a function, voiceConrol uses this string as the JSON key that carries
     * the start/stop boolean.
     */
    private static final String AIDL_FUNC_VOICE_isStartVoiceControl="isStartVoiceControl";

    // 摄像头管理,添加智能家电，修改备注信息，删除备注信息
    private static final String AIDL_FUNC_ADD_IR_CONTROLLER = "addIRController";
    /**
     * These function names pair with the AIDL_KEY_IR_* keys below for appliance requests, and with
     * DEV_ID, AIDL_KEY_ID and AIDL_KEY_NAME for face and visit point requests.
     */
    private static final String AIDL_FUNC_MODIFY_IR_CONTROLLER_INFO = "modifyIRControllerInfo";
    private static final String AIDL_FUNC_DEL_IR_CONTROLLER = "delIRController";
    private static final String AIDL_FUNC_SYNC_IR_CONTROLLER = "syncIRController";
    private static final String AIDL_FUNC_MODIFY_FACE_NAME = "modifyFaceName";
    private static final String AIDL_FUNC_DEL_FACE = "delFace";
    private static final String AIDL_FUNC_MODIFY_VISIT_POINT_NAME = "modifyVisitPointName";
    private static final String AIDL_FUNC_DEL_VISIT_POINT = "delVisitPoint";

    /**
     * NPS function names; the three NPS methods also send fixed channelCode and cVer values beside
     * their arguments.
     */
    private static final String AIDL_FUNC_GET_NPS_INTERVAL_QUESTIONS = "getNpsIntervalQuestions";
    private static final String AIDL_FUNC_GET_NPS_QUESTIONNAIRE_QUESTIONS = "getNpsQuestionnaireQuestions";
    private static final String AIDL_FUNC_SUBMIT_NPS_QUESTIONNAIRE_QUESTIONS = "submitNpsQuestionnaireQuestions";


    /**
     * Same literal as DEV_ID; the IR appliance requests send devSn rather than this key.
     */
    private static final String AIDL_KEY_IR_DEV_ID = "devId"; //添加智能家电成功返回的设备id
    private static final String AIDL_KEY_IR_DEV_PROD_ID = "devProdId";
    private static final String AIDL_KEY_IR_DEV_NAME = "devName";
    private static final String AIDL_KEY_IR_DEV_LOCATION = "devLocation";
    private static final String AIDL_KEY_IR_DEV_SN = "devSn";
    private static final String AIDL_KEY_IR_DEV_PARENT = "devParent";

    /**
     * Face, visit point, IR sync and initPluginBIData send the device under "devId", whereas the
     * device name, room and delete requests use AIDL_KEY_DEV_ID ("deviceId"); the key depends on
     * the command, so keep each method's choice.
     */
    private static final String DEV_ID = "devId";
    private static final String PROD_ID = "prodId";
    private static final String PLUGIN_NAME = "pluginName";
    /**
     * Keys of the pluginEvent and pluginVoipEvent payloads; errorcode and timecost go in as JSON
     * numbers, not strings.
     */
    private static final String SUB_EVENT_ID = "subeventid";
    private static final String ERROR_CODE = "errorcode";
    private static final String TIME_COST = "timecost";
    private static final String EVENT_STRING = "eventString";
    /**
     * setNotification sends the push switch as the string "1" or "0" under this key, not as a JSON
     * boolean.
     */
    private static final String ENABLE_PUSH = "enable";
    private static final String PUSH_ON = "1";
    private static final String PUSH_OFF = "0";

    /**
     * Static and overwritten on every getInstance call, so each request carries whatever id the
     * last caller supplied at the moment the JSON is built.
     */
    private static String mAidlToken;
    /**
     * Fetched on the first getInstance call and re-fetched by the bindService overloads if still
     * null; while null, most request methods build their JSON and then send nothing, and their
     * callback is not called.
     */
    private static HostRemoteControlManager mRemoteManager = null;
    /**
     * Singleton guarded by lockObject; creation and the token write in getInstance both happen
     * inside that lock.
     */
    private static SmarthomeManager2 smarthomeManager = null;
    private static final Object lockObject = new Object();
    /**
     * pluginName and context are written only by the bindService overloads; initPluginBIData, the
     * event methods, openVmall and isMultipleProcessOpened read context.
     */
    private String pluginName;
    private Context context;
    private Map<String, ICallback> callbacks = new ConcurrentHashMap<>();
    /**
     * Starts empty; bindService(Context, String, ICallback) fills it from the application's device
     * group and initPluginBIData replaces it. The open* methods send it as data and event replay
     * passes it back into initPluginBIData.
     */
    private String mDeviceId = "";
    /**
     * Reused with mDeviceId when an event method has to run initPluginBIData before sending.
     */
    private String mPluginName = "";
    private String mProdId = "";
    /**
     * Shared by all instances; set true only inside the success callbacks created by the event
     * methods, and reset to false by their failure callbacks.
     */
    public static boolean mIsInitPluginBIData = false;

    /**
     * openVmall first tries one of the VMALL_* pair and, if that activity is missing, one of the
     * MALL_* pair, all in the AIDL_PACKAGE_NAME package.
     */
    private static final String VMALL_DETAIL_MULTIP_PROCESS =
            "com.huawei.smarthome.vmall.activity.VmallDetailActivityMultipleProcess";
    private static final String VMALL_DETAIL_SINGLE_PROCESS =
            "com.huawei.smarthome.vmall.activity.VmallDetailActivitySingleProcess";
    private static final String MALL_DETAIL_MULTIP_PROCESS =
            "com.huawei.smarthome.activity.VmallDetailActivityMultipleProcess";
    private static final String MALL_DETAIL_SINGLE_PROCESS =
            "com.huawei.smarthome.activity.VmallDetailActivitySingleProcess";

    private static final String key_device_prodid="key_device_prodid";

    /**
     * Runs once, from getInstance. The static PLUGIN_HMS_CODE_SCOPE default is assigned during
     * class initialization before this code runs; a non-empty configured scope replaces it, and
     * since the field is static the replacement applies to every later getHmsCode request.
     */
    public SmarthomeManager2() {
        final PluginConfigInfo config = VelravikApplication.getInstance().getPluginConfigInfo();
        if(config != null && !TextUtils.isEmpty(config.getPluginHmsScope())) {
            PLUGIN_HMS_CODE_SCOPE = config.getPluginHmsScope();
            Log.d(TAG,"SmarthomeManager2, pluginHmsScope is configured, var=" + DeviceIdLogFormatter.format(PLUGIN_HMS_CODE_SCOPE));
        }
    }

    /**
     * Every call, including repeat ones, overwrites the shared token before returning. For example
     * getInstance("A") followed by getInstance("B") returns the same object, and all requests
     * built afterwards carry "B". The remote manager is fetched only when the instance is first
     * created.
     */
    public static SmarthomeManager2 getInstance(String accessId) {
        synchronized (lockObject) {
            mAidlToken = accessId;
            if (smarthomeManager == null) {
                smarthomeManager = new SmarthomeManager2();
                // 获取aidl对象
                mRemoteManager = HostRemoteControlManager.getInstance();
            }
            return smarthomeManager;
        }
    }
    /**
     * Uses the application's client key as the access id, so this overload also resets the token
     * for all requests.
     */
    public static SmarthomeManager2 getInstance() {
        return getInstance(VelravikApplication.getInstance().getClientKey());
    }


    /**
     * Sends the voiceControl command with a fixed product id under key_device_prodid and the flag
     * under the isStartVoiceControl key. When the manager is null nothing is sent and iCallback is
     * not called.
     */
    public void voiceConrol(final ICallback iCallback,final boolean isStartVoiceControl){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(AIDL_KEY_FUNC_NAME, AIDL_FUNC_VOICE_CONTROL);
            jsonObject.put("key_device_prodid","113J");
            jsonObject.put(AIDL_KEY_ACCESS_ID, mAidlToken);
            jsonObject.put(AIDL_FUNC_VOICE_isStartVoiceControl,isStartVoiceControl);
            // 向插件执行函数发送aidl请求
            if (mRemoteManager != null) {
                mRemoteManager.call(jsonObject.toString(), iCallback);
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * Binds using the application object as context and a fixed plugin name.
     */
    public void bindService(ICallback iCallback) {
        bindService(VelravikApplication.getInstance(), "com.garviza.video.plugin", iCallback);
    }

    /**
     * Stores the plugin name and context immediately, but the bind itself happens only when the
     * Completable is subscribed. Unlike the callback overload it leaves mDeviceId unchanged, so
     * event replay and the open* methods keep whatever device id was already stored.
     */
    public Completable bindService(Context context) {
        this.pluginName = "com.garviza.video.plugin";
        this.context = context;
        this.mPluginName = pluginName;
        Log.d(TAG, "bindService() called with: context = [" + context + "], pluginName = [" + pluginName + "]");
        // The body runs once per subscription, so each subscriber rechecks isBind and may trigger
        // its own bindRemoteService call.
        return Completable.create((Completable.OnSubscribe) emitter -> {
            if (mRemoteManager == null) {
                mRemoteManager = HostRemoteControlManager.getInstance();
            }

            ICallback iCallback = new ICallback() {
                @Override
                public void onFailure(int errcode, String errMsg, String response) {
                    Log.d(TAG, "bindService onFailure() called with: errcode = [" + errcode + "], errMsg = [" + errMsg + "], response = [" + response + "]");
                    // A bind failure is turned into an UnauthorizedException holding the host's
                    // code, message and response, which terminates the Completable with an error.
                    emitter.onError(new UnauthorizedException(errcode, errMsg, response));
                }

                @Override
                public void onSuccess(int code, String msg, String response) {
                    Log.d(TAG, "bindService onSuccess() called with: code = [" + code + "], msg = [" + msg + "], response = [" + response + "]");
                    emitter.onCompleted();
                }
            };

            // An already bound manager completes at once; the callback above is then never handed
            // to the manager.
            if (mRemoteManager.isBind()) {
                Log.d(TAG, "bindService isBind");
                emitter.onCompleted();
            } else {
                Log.d(TAG, "bindService call bindRemoteService");
                mRemoteManager.bindRemoteService(context, iCallback);
            }
        });
    }

    /**
     * Records the context, the application's device group as mDeviceId, and the plugin name before
     * binding, so later event replay and open* requests have them even if binding later fails.
     */
    public void bindService(Context context, String pluginName, ICallback iCallback) {

        this.context = context;

        mDeviceId = VelravikApplication.getInstance().getDeviceGroup();
        this.mPluginName = pluginName;

        this.pluginName = pluginName;

        Log.d(TAG, "login bindService");

        if (mRemoteManager == null) {
            mRemoteManager = HostRemoteControlManager.getInstance();
        }

        if (mRemoteManager.isBind()) {
            Log.d(TAG, "login isBind");
            // Reports success directly on the caller's thread with fixed arguments, so callers see
            // the same onSuccess whether or not a new bind was needed.
            iCallback.onSuccess(0, "2", "");
        } else {
            Log.d(TAG, "login bindRemoteService");
            // Otherwise the caller's callback goes straight to the manager, which decides when and
            // on which thread to answer.
            mRemoteManager.bindRemoteService(context, iCallback);
        }
    }


    /**
     * 添加智能家电
     *
     * @param devSn       参数，见产品需求、接口排期表或自己规划
     * @param devProdId 参数，见产品需求、接口排期表或自己规划
     * @param devName     参数，见产品需求、接口排期表或自己规划
     * @param devLocation 参数，见产品需求、接口排期表或自己规划
     * @param devParent   参数，见产品需求、接口排期表或自己规划
     * @param iCallback   异步请求结果回调接口
     */
    public void addIRController(String devSn,
                                String devProdId,
                                String devName,
                                String devLocation,
                                String devParent,
                                final ICallback iCallback) {
        // Puts the serial, product id, name, location and parent under the AIDL_KEY_IR_* keys; a
        // null manager means no request and no callback.
        JSONObject jsonObject = new JSONObject();
        try {
            //接口名称，必须准确
            jsonObject.put(AIDL_KEY_FUNC_NAME, AIDL_FUNC_ADD_IR_CONTROLLER);
            //接口对应请求参数
            jsonObject.put(AIDL_KEY_IR_DEV_SN, devSn);
            //接口对应请求参数
            jsonObject.put(AIDL_KEY_IR_DEV_PROD_ID, devProdId);
            //接口对应请求参数
            jsonObject.put(AIDL_KEY_IR_DEV_NAME, devName);
            //接口对应请求参数
            jsonObject.put(AIDL_KEY_IR_DEV_LOCATION, devLocation);
            //接口对应请求参数
            jsonObject.put(AIDL_KEY_IR_DEV_PARENT, devParent);
            //接口对应请求参数
            jsonObject.put(AIDL_KEY_ACCESS_ID, mAidlToken);
            //向插件执行函数发送aidl请求
            if (mRemoteManager != null) {
                mRemoteManager.call(jsonObject.toString(), iCallback);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取剩余的摄像头列表
     *
     * @param iCallback   异步请求结果回调接口
     * @param iSmarthomeDeviceId
     */
    public void getCameraList(ICallback iCallback, String iSmarthomeDeviceId) {
        // Sends getCameraList for the given device id; unlike most methods here it logs an error
        // when the manager is missing, though the callback still is not called.
        Log.i(TAG, "getCameraList deviceId: " + iSmarthomeDeviceId);

        JSONObject jsonObject = new JSONObject();
        try {
            // 接口名称，必须准确
            jsonObject.put(AIDL_KEY_FUNC_NAME, AIDL_FUNC_GET_CAMERA_LIST);
            // 接口对应请求参数
            jsonObject.put(AIDL_KEY_ACCESS_ID, mAidlToken);
            // 接口对应请求参数
            jsonObject.put(AIDL_KEY_DEV_ID, iSmarthomeDeviceId);

            Log.i(TAG, "getCameraList jsonObject: " + jsonObject);
            // 向插件执行函数发送aidl请求
            if (mRemoteManager != null) {
                Log.i(TAG, "getCameraList   mRemoteManager != null    mRemoteManager.call  jsonObject: " + jsonObject);
                mRemoteManager.call(jsonObject.toString(), iCallback);
            } else {
                Log.e(TAG, "getCameraList   mRemoteManager = null    !!!!!");
            }
        } catch (JSONException e) {
            Log.i(TAG, "getCameraList error ", e);
        }
    }

    /**
     * 请求固件更新信息 -- 配合openHostFirmwareUpdate()一起使用，详见AIDL接口说明
     *
     * @param iCallback   异步请求结果回调接口
     */
    public void getDeviceFirmwareUpdateInfo(ICallback iCallback, String iHiLinkDeviceId) {
        // Requests firmware update info for the passed device id, while openHostFirmwareUpdate
        // later sends mDeviceId as its data, so the two ids come from different sources.
        LogUtil.d(TAG, "getDeviceFirmwareUpdateInfo hiLinkDeviceId = " + iHiLinkDeviceId);

        JSONObject jsonObject = new JSONObject();
        try {
            // 接口名称，必须准确
            jsonObject.put(AIDL_KEY_FUNC_NAME, AIDL_FUNC_GET_DEVICE_FIRMWARE_UPDATE_INFO);
            // 接口对应请求参数
            jsonObject.put(AIDL_KEY_ACCESS_ID, mAidlToken);
            // 接口对应请求参数
            jsonObject.put(AIDL_KEY_DEV_ID, iHiLinkDeviceId);

            LogUtil.d(TAG, "getDeviceFirmwareUpdateInfo jsonObject = " + jsonObject);
            // 向插件执行函数发送aidl请求
            if (mRemoteManager != null) {
                mRemoteManager.call(jsonObject.toString(), iCallback);
            } else {
                // Without a manager the request is dropped after logging and the callback is not
                // called.
                LogUtil.s(TAG, "getDeviceFirmwareUpdateInfo (mRemoteManager == null)");
            }
        } catch (JSONException e) {
            LogUtil.s(TAG, "getDeviceFirmwareUpdateInfo JSONException");
        }

    }

    /**
     * 删除人脸/删除异常点
     *
     * @param devId
     * @param id
     * @param iCallback   异步请求结果回调接口
     */
    public void delFace(String devId, String id, final ICallback iCallback) {
        // Deletes the entry id under the given device; the device goes under "devId" and the entry
        // under "id".
        JSONObject jsonObject = new JSONObject();
        try {
            //接口名称，必须准确
            jsonObject.put(AIDL_KEY_FUNC_NAME, AIDL_FUNC_DEL_FACE);
            //接口对应请求参数
            jsonObject.put(DEV_ID, devId);
            //接口对应请求参数
            jsonObject.put(AIDL_KEY_ID, id);
            //接口对应请求参数
            jsonObject.put(AIDL_KEY_ACCESS_ID, mAidlToken);
            //向插件执行函数发送aidl请求
            if (mRemoteManager != null) {
                mRemoteManager.call(jsonObject.toString(), iCallback);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除智能家电
     *
     * @param devSn     参数，见产品需求、接口排期表或自己规划
     * @param iCallback 异步请求结果回调接口
     */
    public void delIRController(String devSn, final ICallback iCallback) {
        // Identifies the appliance only by its serial, sent under devSn.
        JSONObject jsonObject = new JSONObject();
        try {
            //接口名称，必须准确
            jsonObject.put(AIDL_KEY_FUNC_NAME, AIDL_FUNC_DEL_IR_CONTROLLER);
            //接口对应请求参数
            jsonObject.put(AIDL_KEY_IR_DEV_SN, devSn);
            //接口对应请求参数
            jsonObject.put(AIDL_KEY_ACCESS_ID, mAidlToken);
            //向插件执行函数发送aidl请求
            if (mRemoteManager != null) {
                mRemoteManager.call(jsonObject.toString(), iCallback);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 删除来访点
     *
     * @param devId
     * @param id
     * @param iCallback   异步请求结果回调接口
     */
    public void delVisitPoint(String devId, String id, final ICallback iCallback) {
        // Same payload shape as delFace, differing only in the function name.
        JSONObject jsonObject = new JSONObject();
        try {
            //接口名称，必须准确
            jsonObject.put(AIDL_KEY_FUNC_NAME, AIDL_FUNC_DEL_VISIT_POINT);
            //接口对应请求参数
            jsonObject.put(DEV_ID, devId);
            //接口对应请求参数
            jsonObject.put(AIDL_KEY_ID, id);
            //接口对应请求参数
            jsonObject.put(AIDL_KEY_ACCESS_ID, mAidlToken);
            //向插件执行函数发送aidl请求
            if (mRemoteManager != null) {
                mRemoteManager.call(jsonObject.toString(), iCallback);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除设备
     *
     * @param deviceId  设备ID
     * @param iCallback 异步请求结果回调接口
     */
    public void deleteDevice(String deviceId, final ICallback iCallback) {
        // The device id goes under "deviceId", not "devId".
        JSONObject jsonObject = new JSONObject();
        try {
            //接口名称，必须准确
            jsonObject.put(AIDL_KEY_FUNC_NAME, AIDL_FUNC_DEL_DEVICE);
            //接口对应请求参数
            jsonObject.put(AIDL_KEY_ACCESS_ID, mAidlToken);
            //接口对应请求参数
            jsonObject.put(AIDL_KEY_DEV_ID, deviceId);
            //向插件执行函数发送aidl请求
            if (mRemoteManager != null) {
                mRemoteManager.call(jsonObject.toString(), iCallback);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置设备名称
     *
     * @param deviceId   设备ID
     * @param deviceName 设备名称
     * @param iCallback  异步请求结果回调接口
     */
    public void setDeviceName(String deviceId, String deviceName, ICallback iCallback) {
        // Sends device id and new name; a JSON error is only printed and the callback is not
        // called.
        JSONObject jsonObject = new JSONObject();
        try {
            //接口名称，必须准确
            jsonObject.put(AIDL_KEY_FUNC_NAME, AIDL_FUNC_SET_DEV_NAME);
            //接口对应请求参数
            jsonObject.put(AIDL_KEY_ACCESS_ID, mAidlToken);
            //接口对应请求参数
            jsonObject.put(AIDL_KEY_DEV_ID, deviceId);
            //接口对应请求参数
            jsonObject.put(AIDL_KEY_DEV_NAME, deviceName);
            //向插件执行函数发送aidl请求
            if (mRemoteManager != null) {
                mRemoteManager.call(jsonObject.toString(), iCallback);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取设备的房间名称
     *
     * @param deviceId
     * @param iCallback
     */
    public void getDeviceRoomName(String deviceId, final ICallback iCallback) {
        // Read request with device id only; the room name is expected in the callback response.
        JSONObject jsonObject = new JSONObject();
        try {
            //接口名称，必须准确
            jsonObject.put(AIDL_KEY_FUNC_NAME, AIDL_FUNC_GET_DEVICE_ROOM_NAME);
            //接口对应请求参数
            jsonObject.put(AIDL_KEY_ACCESS_ID, mAidlToken);
            //接口对应请求参数
            jsonObject.put(AIDL_KEY_DEV_ID, deviceId);
            //向插件执行函数发送aidl请求
            if (mRemoteManager != null) {
                mRemoteManager.call(jsonObject.toString(), iCallback);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置设备的房间名称
     *
     * @param deviceId
     * @param roomName
     * @param iCallback
     */
    public void setDeviceRoomName(String deviceId, String roomName, final ICallback iCallback) {
        // Sends device id and room name under "deviceId" and "roomName".
        JSONObject jsonObject = new JSONObject();
        try {
            //接口名称，必须准确
            jsonObject.put(AIDL_KEY_FUNC_NAME, AIDL_FUNC_SET_DEVICE_ROOM_NAME);
            //接口对应请求参数
            jsonObject.put(AIDL_KEY_DEV_ID, deviceId);
            //接口对应请求参数
            jsonObject.put(AIDL_KEY_ACCESS_ID, mAidlToken);
            jsonObject.put(AIDL_KEY_ROOM_NAME, roomName);
            //向插件执行函数发送aidl请求
            if (mRemoteManager != null) {
                mRemoteManager.call(jsonObject.toString(), iCallback);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取设备名称
     *
     * @param iDeviceId
     * @param iCallback
     */
    public void getDeviceName(String iDeviceId, final ICallback iCallback) {
        // Read request with device id only; the name is expected in the callback response.
        JSONObject jsonObject = new JSONObject();
        try {
            //接口名称，必须准确
            jsonObject.put(AIDL_KEY_FUNC_NAME, AIDL_FUNC_GET_DEVICE_NAME);
            //接口对应请求参数
            jsonObject.put(AIDL_KEY_DEV_ID, iDeviceId);
            //接口对应请求参数
            jsonObject.put(AIDL_KEY_ACCESS_ID, mAidlToken);
            //向插件执行函数发送aidl请求
            if (mRemoteManager != null) {
                mRemoteManager.call(jsonObject.toString(), iCallback);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取华为提供的HMS CODE
     *
     * @param iCallback
     */
    public void getHmsCode(final ICallback iCallback, String iHuaweiId) {
        // Sends the sub-app id and the current PLUGIN_HMS_CODE_SCOPE. The catch covers any
        // Exception, including one thrown by call, and reports it through onFailure with code -1.
        JSONObject jsonObject = new JSONObject();
        try {
            //接口名称，必须准确
            jsonObject.put(AIDL_KEY_FUNC_NAME, AIDL_FUNC_GET_HMS_CODE);
            //接口对应请求参数
            jsonObject.put(AIDL_KEY_ACCESS_ID, mAidlToken);
            jsonObject.put("subAppId", iHuaweiId);
            jsonObject.put("pluginHmsScope", PLUGIN_HMS_CODE_SCOPE);
            Log.d(TAG, "getHmsCode, pluginHmsScope=" + DeviceIdLogFormatter.format(PLUGIN_HMS_CODE_SCOPE));
            //向插件执行函数发送aidl请求
            if (mRemoteManager != null) {
                mRemoteManager.call(jsonObject.toString(), iCallback);
            } else {
                // With no manager only a log line is written; iCallback is not called on this
                // path.
                Log.e(TAG, "getHmsCode, remote manager == null");
            }
        } catch (Exception e) {
            iCallback.onFailure(-1, "remote exception", e.getMessage());
            Log.e(TAG, "getHmsCode, remote exception ex=", e);
        }
    }

    // 默认值，可由插件配置覆盖
    @NonNull
    private static String PLUGIN_HMS_CODE_SCOPE = "https://smarthome.com/auth/smarthome/devices";

    /**
     * Nothing is sent until the Single is subscribed, and each subscription sends a new request.
     * The result is the msg argument of onSuccess, not the response argument.
     */
    public Single<String> getHmsCode(String appid) {
        Log.d(TAG, "getHmsCode() called with: appid = [" + appid + "]");
        return Single.create(emitter -> {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(AIDL_KEY_FUNC_NAME, AIDL_FUNC_GET_HMS_CODE);
                jsonObject.put(AIDL_KEY_ACCESS_ID, mAidlToken);
                jsonObject.put("subAppId", appid);
                jsonObject.put("pluginHmsScope", PLUGIN_HMS_CODE_SCOPE);

                Log.d(TAG, "getHmsCode() called with: json=" + jsonObject.toString());
                ICallback iCallback = new ICallback() {
                    @Override
                    public void onFailure(int errcode, String errMsg, String response) {
                        Log.e(TAG, "getHmsCode onFailure() called with: errcode = [" + errcode + "], errMsg = [" + errMsg + "], response = [" + response + "]");
                        emitter.onError(new UnauthorizedException(errcode, errMsg, response));
                    }

                    @Override
                    public void onSuccess(int code, String msg, String response) {
                        Log.d(TAG, "getHmsCode onSuccess() called with: code = [" + code + "], msg = [" + msg + "], response = [" + response + "]");
                        // A success callback with a non-zero code still fails the Single:
                        // onSuccess(0, "abc", r) emits "abc", while onSuccess(5, "x", r) errors
                        // with UnauthorizedException(5, "x", r).
                        if(code==0){
                            emitter.onSuccess(msg);
                        }else {
                            emitter.onError(new UnauthorizedException(code, msg, response));
                        }
                    }
                };

                if (mRemoteManager != null) {
                    mRemoteManager.call(jsonObject.toString(), iCallback);
                } else {
                    // A missing manager fails the Single at once with code -1 instead of leaving
                    // it pending.
                    emitter.onError(new UnauthorizedException(-1, "remote manager == null"));
                }
            } catch (Exception e) {
                emitter.onError(new UnauthorizedException(-1, "remote exception", e.getMessage()));
                Log.e(TAG, "getHmsCode, remote exception ex=", e);
            }
        });
    }


    /***Voip获取华为提供的HMS CODE
     *
     * @param iCallback
     * @param appid
     */
    public void getHmsCode_Voip(final ICallback iCallback, String appid) {
        // Same request as getHmsCode plus a fixed targetValue of 2; exceptions, including ones
        // from call, reach iCallback.onFailure with code -1.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(AIDL_KEY_FUNC_NAME, AIDL_FUNC_GET_HMS_CODE);
            jsonObject.put(AIDL_KEY_ACCESS_ID, mAidlToken);
            jsonObject.put("subAppId", appid);
            jsonObject.put("targetValue",2);//Voip目标Vaule
            jsonObject.put("pluginHmsScope", PLUGIN_HMS_CODE_SCOPE);
            Log.d(TAG, "getHmsCode, pluginHmsScope=" + DeviceIdLogFormatter.format(PLUGIN_HMS_CODE_SCOPE));
            if (mRemoteManager != null) {
                mRemoteManager.call(jsonObject.toString(), iCallback);
            } else {
                Log.e(TAG, "getHmsCode, remote manager == null");
            }
        } catch (Exception e) {
            iCallback.onFailure(-1, "remote exception", e.getMessage());
            Log.e(TAG, "getHmsCode, remote exception", e);
        }
    }

    /**
     * 打开固件更新界面
     *
     * @param iCallback 异步请求结果回调接口
     */
    public void openHostFirmwareUpdate(ICallback iCallback) {
        // With a null callback nothing is sent; otherwise the request carries mDeviceId, which
        // stays empty until a bindService overload or initPluginBIData sets it.
        if (iCallback != null) {
            openHostView(AIDL_CONSTANT_TARGET_VIEW_FIRMWARE_UPDATE, mDeviceId, iCallback);
        }
    }

    /**
     * 打开设备离线帮助界面
     *
     * @param iCallback 异步请求结果回调接口
     */
    public void openHostOfflineHelp(ICallback iCallback) {
        // Same shape as openHostFirmwareUpdate with the offline help view constant.
        if (iCallback != null) {
            openHostView(AIDL_CONSTANT_TARGET_VIEW_OFFLINE_HELP, mDeviceId, iCallback);
        }
    }

    /**
     * 打开在线客服界面
     *
     * @param iCallback 异步请求结果回调接口
     */
    public void openHostOnLineService(ICallback iCallback) {
        // Same shape as openHostFirmwareUpdate with the online service view constant.
        if (iCallback != null) {
            openHostView(AIDL_CONSTANT_TARGET_VIEW_ONLINE_SERVICE, mDeviceId, iCallback);
        }
    }

    /**
     * 各个插件都需要调用此方法，方便SmartHome平台上报插件运行数据。
     *
     * @param accessId accessid
     * @param pluginName PluginName
     * @param callback Callback
     */
    public void initPluginBIData(final String accessId,String deviceId,String pluginName,final ICallback callback) {
        // Requires non-empty accessId, deviceId and pluginName and a context set by a bindService
        // overload; otherwise it returns without calling the callback, so an event waiting on this
        // init is dropped. It stores deviceId and pluginName for later replays, and it does not
        // set mIsInitPluginBIData; the event methods' callbacks do.
        Log.d(TAG, "plugin-event initPluginBIData() deviceId :" + deviceId + "pluginName : " + pluginName);


        if (TextUtils.isEmpty(accessId) || TextUtils.isEmpty(deviceId)||TextUtils.isEmpty(pluginName) || context == null) {
            Log.d(TAG, "plugin-event initPluginBIData() accessId or deviceId or pluginName or prodId or context isEmpty");
            return;
        }
        JSONObject jsonObject = new JSONObject();

        this.mDeviceId=deviceId;
        this.mPluginName=pluginName;

        try {
            // 接口名称，必须准确
            jsonObject.put(AIDL_KEY_FUNC_NAME, AIDL_INIT_PLUGIN_BI_DATA);
            // 接口对应请求参数
            jsonObject.put(AIDL_KEY_ACCESS_ID, mAidlToken);
            // 接口对应请求参数
            jsonObject.put(DEV_ID, deviceId);
            // 接口对应请求参数
            jsonObject.put(PLUGIN_NAME, pluginName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 向插件执行函数发送aidl请求
        if (mRemoteManager != null) {
            mRemoteManager.call(jsonObject.toString(), callback);
        }
    }

    /**
     * 插件提供此参数，SmartHome平台上报插件运行数据。
     *
     * @param accessId accessid
     * @param subeventid 埋点常量id
     * @param errorcode errorcode
     * @param timecost timecost
     * @param eventString eventString
     */
    public void pluginEvent(final String accessId, final String subeventid, final int errorcode, final long timecost , final String eventString) { Log.i(TAG, "plugin-event pluginEvent() timeCost");
        // When the shared flag is set, validates, sends the event and only logs the outcome.
        // Otherwise it runs initPluginBIData with the stored device id and plugin name and resends
        // this same event from the success callback. For example, the first event after start
        // triggers init, and after success that event is sent; later events go straight to the
        // send branch.
        Log.i(TAG, "plugin-event accessId : " + accessId + "subeventid : " + subeventid + "errorcode : " + errorcode+"timecost : "+timecost+"eventString : "+eventString);
        if(isInitPluginBIData()){
            JSONObject jsonObject = new JSONObject();

            // Context is null until a bindService overload runs, so events reported before binding
            // are discarded here.
            if (TextUtils.isEmpty(accessId) || TextUtils.isEmpty(subeventid)|| TextUtils.isEmpty(""+errorcode)|| TextUtils.isEmpty(""+timecost) || context == null) {
                LogUtil.d("plugin-event", "pluginEvent() accessId or subeventid or errorcode or timecost or context isEmpty");
                return;
            }

            try {
                // 接口名称，必须准确
                jsonObject.put(AIDL_KEY_FUNC_NAME, AIDL_PLUGIN_EVENT);
                // 接口对应请求参数
                jsonObject.put(AIDL_KEY_ACCESS_ID, mAidlToken);
                // 事件id
                jsonObject.put(SUB_EVENT_ID, subeventid);
                //errorcode
                jsonObject.put(ERROR_CODE,errorcode);
                //timecost
                jsonObject.put(TIME_COST,timecost);
                //eventString
                jsonObject.put(EVENT_STRING,eventString);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // 向插件执行函数发送aidl请求
            if (mRemoteManager != null) {
                mRemoteManager.call(jsonObject.toString(), new ICallback() {
                    @Override
                    public void onFailure(int i, String s, String s1) {
                        Log.i(TAG, "plugin-event onFailure");
                    }

                    @Override
                    public void onSuccess(int i, String s, String s1) {
                        Log.i(TAG, "plugin-event onSuccess");
                    }
                });
            }
        }else{
            Log.i(TAG, "plugin-event isInitPluginBIData = false");
            // Replay uses mDeviceId and mPluginName, not arguments; if either is still empty,
            // initPluginBIData returns early and this event is lost without any callback.
            initPluginBIData(accessId,mDeviceId,mPluginName,new ICallback() {
                @Override
                public void onFailure(int i, String s, String s1) {
                    // A failed init leaves the flag false, so the next event tries
                    // initPluginBIData again; this event is not retried.
                    mIsInitPluginBIData = false;
                }

                @Override
                public void onSuccess(int i, String s, String s1) {
                    // The flag is set before the recursive call, so the replay takes the send
                    // branch and does not start another init.
                    mIsInitPluginBIData = true;
                    pluginEvent(accessId, subeventid, errorcode, timecost , eventString);
                }
            });
        }
    }

    /**
     * 插件提供此参数，SmartHome平台上报插件VOIP运行数据。
     *
     * @param accessId accessid
     * @param subeventid 埋点常量id
     * @param errorcode errorcode
     * @param timecost timecost
     * @param eventString eventString
     */
    public void pluginVoipEvent(final String accessId, final String subeventid, final int errorcode, final long timecost , final String eventString) {
        // Same init-then-replay flow as the timecost pluginEvent overload, but sent under the
        // pluginVoipEvent function name with failures logged at error level.
        Log.e(TAG, "plugin-voip-event pluginVoipEvent() timeCost accessId : " + accessId + "subeventid : " + subeventid + "errorcode : " + errorcode+"timecost : "+timecost+"eventString : "+eventString);
        if(isInitPluginBIData()){
            JSONObject jsonObject = new JSONObject();

            if (TextUtils.isEmpty(accessId) || TextUtils.isEmpty(subeventid)|| TextUtils.isEmpty(""+errorcode)|| TextUtils.isEmpty(""+timecost) || context == null) {
                Log.d(TAG, "plugin-voip-event pluginVoipEvent() accessId or subeventid or errorcode or timecost or context isEmpty");
                return;
            }

            try {
                // 接口名称，必须准确
                jsonObject.put(AIDL_KEY_FUNC_NAME, AIDL_PLUGIN_VOIP_EVENT);
                // 接口对应请求参数
                jsonObject.put(AIDL_KEY_ACCESS_ID, mAidlToken);
                // 事件id
                jsonObject.put(SUB_EVENT_ID, subeventid);
                //errorcode
                jsonObject.put(ERROR_CODE,errorcode);
                //timecost
                jsonObject.put(TIME_COST,timecost);
                //eventString
                jsonObject.put(EVENT_STRING,eventString);
            } catch (JSONException e) {
                Log.d(TAG, "plugin-voip-event JSONException", e);
            }
            // 向插件执行函数发送aidl请求
            if (mRemoteManager != null) {
                mRemoteManager.call(jsonObject.toString(), new ICallback() {
                    @Override
                    public void onFailure(int i, String s, String s1) {
                        Log.e(TAG, "plugin-voip-event onFailure " + i + ",s=" + s + ",s1=" + s1);
                    }

                    @Override
                    public void onSuccess(int i, String s, String s1) {
                        Log.i(TAG, "plugin-voip-event onSuccess");
                    }
                });
            }
        }else{
            Log.e(TAG, "plugin-voip-event isInitPluginBIData = false");
            initPluginBIData(accessId,mDeviceId,mPluginName,new ICallback() {
                @Override
                public void onFailure(int i, String s, String s1) {
                    mIsInitPluginBIData = false;
                }

                @Override
                public void onSuccess(int i, String s, String s1) {
                    // The flag is shared with pluginEvent, so a successful init from either path
                    // lets both send directly afterwards.
                    mIsInitPluginBIData = true;
                    pluginVoipEvent(accessId, subeventid, errorcode, timecost , eventString);
                }
            });
        }
    }

    /**
     * 插件提供此参数，SmartHome平台上报插件运行数据。
     *
     * @param accessId accessid
     * @param subeventid 埋点常量id
     * @param errorcode errorcode
     * @param eventString eventString
     */
    public void pluginEvent(final String accessId, final String subeventid, final int errorcode, final String eventString) { Log.i(TAG, "plugin-event pluginEvent() eventString");
        // Same flow as the other pluginEvent overloads, with no timecost key in the payload.
        Log.i(TAG, "plugin-event accessId : " + accessId + "subeventid : " + subeventid + "errorcode : " + errorcode+"eventString : "+eventString);
        if(isInitPluginBIData()){
            JSONObject jsonObject = new JSONObject();

            // Unlike the other event overloads, this check does not look at context.
            if (TextUtils.isEmpty(accessId) || TextUtils.isEmpty(subeventid)|| TextUtils.isEmpty(""+errorcode)) {
                LogUtil.d("plugin-event", "pluginEvent() accessId or subeventid or errorcode or context isEmpty");
                return;
            }

            try {
                // 接口名称，必须准确
                jsonObject.put(AIDL_KEY_FUNC_NAME, AIDL_PLUGIN_EVENT);
                // 接口对应请求参数
                jsonObject.put(AIDL_KEY_ACCESS_ID, mAidlToken);
                // 事件id
                jsonObject.put(SUB_EVENT_ID, subeventid);
                //errorcode
                jsonObject.put(ERROR_CODE,errorcode);
                //eventString
                jsonObject.put(EVENT_STRING,eventString);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // 向插件执行函数发送aidl请求
            if (mRemoteManager != null) {
                mRemoteManager.call(jsonObject.toString(), new ICallback() {
                    @Override
                    public void onFailure(int i, String s, String s1) {
                        Log.i(TAG, "plugin-event onFailure");
                    }

                    @Override
                    public void onSuccess(int i, String s, String s1) {
                        Log.i(TAG, "plugin-event onSuccess");
                    }
                });
            }
        }else{
            LogUtil.d("plugin-event", "isInitPluginBIData = false");
            initPluginBIData(accessId,mDeviceId,mPluginName,new ICallback() {
                @Override
                public void onFailure(int i, String s, String s1) {
                    mIsInitPluginBIData = false;
                }

                @Override
                public void onSuccess(int i, String s, String s1) {
                    // Setting the flag first keeps the recursive call below out of the init
                    // branch.
                    mIsInitPluginBIData = true;
                    pluginEvent(accessId, subeventid, errorcode, eventString);
                }
            });
        }
    }

    /**
     * 插件提供此参数，SmartHome平台上报插件运行数据。
     *
     * @param accessId accessid
     * @param subeventid 埋点常量id
     * @param errorcode errorcode
     */
    public void pluginEvent(final String accessId,  final String subeventid, final int errorcode) { Log.i(TAG, "plugin-event pluginEvent()");
        // Smallest event overload: only subeventid and errorcode beside the token, with the same
        // init-then-replay handling.
        Log.i(TAG, "plugin-event accessId : " + accessId + "subeventid : " + subeventid + "errorcode : " + errorcode);
        if(isInitPluginBIData()){
            if (TextUtils.isEmpty(accessId) || TextUtils.isEmpty(subeventid)|| TextUtils.isEmpty(""+errorcode) || context == null) {
                LogUtil.d("plugin-event", "pluginEvent() accessId or subeventid or errorcode or context isEmpty");
                return;
            }


            JSONObject jsonObject = new JSONObject();
            try {
                // 接口名称，必须准确
                jsonObject.put(AIDL_KEY_FUNC_NAME, AIDL_PLUGIN_EVENT);
                // 接口对应请求参数
                jsonObject.put(AIDL_KEY_ACCESS_ID, mAidlToken);
                // 事件id
                jsonObject.put(SUB_EVENT_ID, subeventid);
                //errorcode
                jsonObject.put(ERROR_CODE,errorcode);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // 向插件执行函数发送aidl请求
            if (mRemoteManager != null) {
                mRemoteManager.call(jsonObject.toString(), new ICallback() {
                    @Override
                    public void onFailure(int i, String s, String s1) {
                        Log.i(TAG, "plugin-event onFailure");
                    }

                    @Override
                    public void onSuccess(int i, String s, String s1) {
                        Log.i(TAG, "plugin-event onSuccess");
                    }
                });
            }
        }else{
            LogUtil.d("plugin-event", "isInitPluginBIData = false");
            initPluginBIData(accessId,mDeviceId,mPluginName, new ICallback() {
                @Override
                public void onFailure(int i, String s, String s1) {
                    mIsInitPluginBIData = false;
                }

                @Override
                public void onSuccess(int i, String s, String s1) {
                    mIsInitPluginBIData = true;
                    pluginEvent(accessId, subeventid, errorcode);
                }
            });
        }
    }

    /**
     * Reads the shared static flag, so the answer is the same for every instance.
     */
    private boolean isInitPluginBIData() {
        return mIsInitPluginBIData;
    }

    /**
     * 该消息推送接口用于管理某台IPC的报警消息下发到手机APP或其他移动端用户
     *  参数描述
     * accessId String Y App向wearable插件获取accessId
     * deviceId String N 需要配置的设备Id
     * enable String Y 是否启用推送
     *
     * @param deviceId     参数，见产品需求、接口排期表或自己规划
     * @param enablePush   true为开启 false为关闭
     * @param iCallback    异步请求结果回调接口
     */
    public void setNotification(String deviceId, boolean enablePush, final ICallback iCallback) {
        // Sends the device id and the push switch for that device; JSON errors are logged and the
        // partly built object is still sent if the manager exists.
        Log.d(TAG, "plugin-push setNotification");
        JSONObject jsonObject = new JSONObject();
        try {
            //接口名称，必须准确
            jsonObject.put(AIDL_KEY_FUNC_NAME, AIDL_SET_NOTIFICATION);
            //接口对应请求参数
            jsonObject.put(AIDL_KEY_ACCESS_ID, mAidlToken);
            jsonObject.put(AIDL_KEY_DEV_ID, deviceId);
            // The boolean becomes a string: true sends "1", false sends "0".
            if (enablePush) {
                jsonObject.put(ENABLE_PUSH, PUSH_ON);
            } else {
                jsonObject.put(ENABLE_PUSH, PUSH_OFF);
            }
        } catch (JSONException e) {
            Log.d(TAG, "plugin-push setPushState()", e);
        }
        //向插件执行函数发送aidl请求
        if (mRemoteManager != null) {
            mRemoteManager.call(jsonObject.toString(), iCallback);
        }
    }

    /**
     * NPS查询间隔询问
     *
     * @param sn       序列号，非必填，传则取该SN的绑定信息
     * @param langCode 语言编码
     * @param npsId    问卷id
     * @param iCallback   异步请求结果回调接口
     */
    public void getNpsIntervalQuestions(String sn,
                                        String langCode,
                                        String npsId,
                                        final ICallback iCallback) {
        // Sends the given serial, language and questionnaire id together with fixed channel and
        // client version values and the model name supplied by DeviceFeatureCompat.
        JSONObject jsonObject = new JSONObject();
        try {
            // 接口名称，必须准确
            jsonObject.put(AIDL_KEY_FUNC_NAME, AIDL_FUNC_GET_NPS_INTERVAL_QUESTIONS);
            // 接口对应请求参数
            jsonObject.put(AIDL_KEY_ACCESS_ID, mAidlToken);
            jsonObject.put("sn", sn);
            jsonObject.put("channelCode", "APP");
            jsonObject.put("langCode", langCode);
            // The language code is sent a second time as siteCode; there is no separate site
            // parameter.
            jsonObject.put("siteCode", langCode);
            jsonObject.put("npsId", npsId);
            jsonObject.put("model", DeviceFeatureCompat.getDeviceNpsSpCacheName());
            jsonObject.put("cVer", "100010");

            LogUtil.d(TAG, "getNpsIntervalQuestions jsonObject = " + jsonObject);

            // 向插件执行函数发送aidl请求
            if (mRemoteManager != null) {
                mRemoteManager.call(jsonObject.toString(), iCallback);
            } else {
                LogUtil.s(TAG, "getNpsIntervalQuestions (mRemoteManager == null)");
            }
        } catch (JSONException e) {
            LogUtil.s(TAG, "getNpsIntervalQuestions JSONException");
        }
    }

    /**
     * NPS查询问卷问题
     *
     * @param sn          序列号，非必填，传则取该SN的绑定信息
     * @param langCode    语言编码
     * @param npsId       问卷id
     * @param countryCode 国家码
     * @param times       询问次数
     * @param iCallback   异步请求结果回调接口
     */
    public void getNpsQuestionnaireQuestions(String sn,
                                             String langCode,
                                             String npsId,
                                             String countryCode,
                                             String times,
                                             final ICallback iCallback) {
        // Adds countryCode and times (both strings) to the fields sent by getNpsIntervalQuestions.
        JSONObject jsonObject = new JSONObject();
        try {
            // 接口名称，必须准确
            jsonObject.put(AIDL_KEY_FUNC_NAME, AIDL_FUNC_GET_NPS_QUESTIONNAIRE_QUESTIONS);
            // 接口对应请求参数
            jsonObject.put(AIDL_KEY_ACCESS_ID, mAidlToken);
            jsonObject.put("sn", sn);
            jsonObject.put("channelCode", "APP");
            jsonObject.put("langCode", langCode);
            jsonObject.put("siteCode", langCode);
            jsonObject.put("npsId", npsId);
            jsonObject.put("cVer", "100010");
            jsonObject.put("countryCode", countryCode);
            jsonObject.put("model", DeviceFeatureCompat.getDeviceNpsSpCacheName());
            jsonObject.put("times", times);

            LogUtil.d(TAG, "getNpsQuestionnaireQuestions jsonObject = " + jsonObject);

            // 向插件执行函数发送aidl请求
            if (mRemoteManager != null) {
                mRemoteManager.call(jsonObject.toString(), iCallback);
            } else {
                LogUtil.s(TAG, "getNpsQuestionnaireQuestions (mRemoteManager == null)");
            }
        } catch (JSONException e) {
            LogUtil.s(TAG, "getNpsQuestionnaireQuestions JSONException");
            // Unlike getNpsIntervalQuestions, a JSON error here is reported to the caller with
            // code 0 and empty strings.
            iCallback.onFailure(0, "", "");
        }
    }

    /**
     * NPS提交问卷问题
     *
     * @param sn          序列号，非必填，传则取该SN的绑定信息
     * @param langCode    语言编码
     * @param npsId       问卷id
     * @param times       询问次数
     * @param countryCode 国家码
     * @param id          NPS-ID
     * @param answers     回答问题结果 QuestionnaireAnswers 问卷回答对象的集合例: [{"answer": "1","questionId": "ADEWREQWQSDS"},{"answer": "2","questionId": "DADSASAWQDDA"}]
     * @param iCallback   异步请求结果回调接口
     */
    public void submitNpsQuestionnaireQuestions(String sn,
                                                String langCode,
                                                String npsId,
                                                String times,
                                                String countryCode,
                                                String id,
                                                String answers,
                                                final ICallback iCallback) {
        // Carries all questionnaire fields plus the record id and answers; like the other NPS
        // calls it sends langCode as siteCode.
        JSONObject jsonObject = new JSONObject();
        try {
            // 接口名称，必须准确
            jsonObject.put(AIDL_KEY_FUNC_NAME, AIDL_FUNC_SUBMIT_NPS_QUESTIONNAIRE_QUESTIONS);
            // 接口对应请求参数
            jsonObject.put(AIDL_KEY_ACCESS_ID, mAidlToken);
            jsonObject.put("sn", sn);
            jsonObject.put("channelCode", "APP");
            jsonObject.put("langCode", langCode);
            jsonObject.put("siteCode", langCode);
            jsonObject.put("npsId", npsId);
            jsonObject.put("cVer", "100010");
            jsonObject.put("countryCode", countryCode);
            jsonObject.put("times", times);
            jsonObject.put("id", id);
            jsonObject.put("model", DeviceFeatureCompat.getDeviceNpsSpCacheName());
            // answers is put as a String, so the host receives the serialized list as one quoted
            // JSON string rather than a nested array.
            jsonObject.put("answers", answers);

            LogUtil.d(TAG, "submitNpsQuestionnaireQuestions jsonObject = " + jsonObject);

            // 向插件执行函数发送aidl请求
            if (mRemoteManager != null) {
                mRemoteManager.call(jsonObject.toString(), iCallback);
            } else {
                LogUtil.s(TAG, "submitNpsQuestionnaireQuestions (mRemoteManager == null)");
            }
        } catch (JSONException e) {
            LogUtil.s(TAG, "submitNpsQuestionnaireQuestions JSONException");
            // JSON errors reach the caller as onFailure with code 0 and empty strings.
            iCallback.onFailure(0, "", "");
        }

    }

    /**
     * 打开商城页
     */
    public void openVmall(String vmallUrl, ICallback iCallback) {
        // Starts a host activity directly instead of sending a command, so the callback is unused.
        // context must have been set by a bindService overload before this runs.
        Intent intent = new Intent();
        try {
            // A non-zero webview_multiprocess setting selects the single-process class; zero or an
            // absent setting selects the multiple-process class.
            if (isMultipleProcessOpened()) {
                intent.setComponent(new ComponentName(
                        AIDL_PACKAGE_NAME,
                        VMALL_DETAIL_SINGLE_PROCESS));
            } else {
                intent.setComponent(new ComponentName(
                        AIDL_PACKAGE_NAME,
                        VMALL_DETAIL_MULTIP_PROCESS));
            }

            // Required because context may be the application rather than an Activity, and Android
            // only lets a non-Activity context start an activity in a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("extra_vmall_url", vmallUrl);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // If the first class name is not found, the same setting picks between the MALL_*
            // names; this second startActivity is outside any try, so a further
            // ActivityNotFoundException reaches the caller.
            if (isMultipleProcessOpened()) {
                intent.setComponent(new ComponentName(
                        AIDL_PACKAGE_NAME,
                        MALL_DETAIL_SINGLE_PROCESS));
            } else {
                intent.setComponent(new ComponentName(
                        AIDL_PACKAGE_NAME,
                        MALL_DETAIL_MULTIP_PROCESS));
            }

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("extra_vmall_url", vmallUrl);
            context.startActivity(intent);
        }
    }

    public boolean isMultipleProcessOpened() {
        // getInt returns the default 0 when the global setting is absent, which yields false.
        return Settings.Global.getInt(context.getContentResolver(), "webview_multiprocess", 0) != 0;
    }

    /**
     * 打开指定页
     *
     * @param view      目标页面View
     * @param data      接口所携带的数据
     * @param iCallback 异步请求结果回调接口
     */
    private void openHostView(int view, String data, ICallback iCallback) {
        // Shared by the three open* methods: it sends the view constant and the data string under
        // targetView and data. Any Exception, including one from call, is only logged, so the
        // callback gets no failure.
        LogUtil.d(TAG, "jdx||openHostView targetView = " + view);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(AIDL_KEY_FUNC_NAME, AIDL_FUNC_OPEN_HOST_VIEW);
            jsonObject.put(AIDL_KEY_ACCESS_ID, mAidlToken);
            jsonObject.put(AIDL_KEY_TARGET_VIEW, view);
            jsonObject.put(AIDL_KEY_DATA, data);
            LogUtil.d("SmarthomeManager", "jdx||openHostView jsonObject = " + jsonObject);
            if (mRemoteManager != null) {
                mRemoteManager.call(jsonObject.toString(), iCallback);
            } else {
                Log.i("SmarthomeManager", "jdx||openHostView (mRemoteManager == null)");
            }
        } catch (Exception e) {
            LogUtil.s("SmarthomeManager", "jdx||openHostView JSONException");
        }
    }

    /**
     * 修改智能家电备注信息
     *
     * @param devSn       参数，见产品需求、接口排期表或自己规划
     * @param devLocation 参数，见产品需求、接口排期表或自己规划
     * @param iCallback   异步请求结果回调接口
     */
    public void modifyIRControllerInfo(String devSn,
                                       String devName,
                                       String devLocation,
                                       final ICallback iCallback) {
        // Sends the serial with the new name and location; devName is included even though the doc
        // block above lists only devSn and devLocation.
        JSONObject jsonObject = new JSONObject();
        try {
            //接口名称，必须准确
            jsonObject.put(AIDL_KEY_FUNC_NAME, AIDL_FUNC_MODIFY_IR_CONTROLLER_INFO);
            //接口对应请求参数
            jsonObject.put(AIDL_KEY_IR_DEV_SN, devSn);
            //接口对应请求参数
            jsonObject.put(AIDL_KEY_IR_DEV_NAME, devName);
            //接口对应请求参数
            jsonObject.put(AIDL_KEY_IR_DEV_LOCATION, devLocation);
            //接口对应请求参数
            jsonObject.put(AIDL_KEY_ACCESS_ID, mAidlToken);
            //向插件执行函数发送aidl请求
            if (mRemoteManager != null) {
                mRemoteManager.call(jsonObject.toString(), iCallback);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 修改见名修改异常点备注信息
     *
     * @param devId
     * @param id
     * @param name
     * @param iCallback   异步请求结果回调接口
     */
    public void modifyFaceName(String devId, String id, String name, final ICallback iCallback) {
        // Renames the entry id under the device, using the "devId", "id" and "name" keys shared
        // with modifyVisitPointName.
        JSONObject jsonObject = new JSONObject();
        try {
            //接口名称，必须准确
            jsonObject.put(AIDL_KEY_FUNC_NAME, AIDL_FUNC_MODIFY_FACE_NAME);
            //接口对应请求参数
            jsonObject.put(DEV_ID, devId);
            //接口对应请求参数
            jsonObject.put(AIDL_KEY_ID, id);
            //接口对应请求参数
            jsonObject.put(AIDL_KEY_NAME, name);
            //接口对应请求参数
            jsonObject.put(AIDL_KEY_ACCESS_ID, mAidlToken);
            //向插件执行函数发送aidl请求
            if (mRemoteManager != null) {
                mRemoteManager.call(jsonObject.toString(), iCallback);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 修改来访目备注信息
     *
     * @param devId
     * @param id
     * @param name
     * @param iCallback   异步请求结果回调接口
     */
    public void modifyVisitPointName(String devId, String id, String name, final ICallback iCallback) {
        // Same payload as modifyFaceName, differing only in the function name.
        JSONObject jsonObject = new JSONObject();
        try {
            //接口名称，必须准确
            jsonObject.put(AIDL_KEY_FUNC_NAME, AIDL_FUNC_MODIFY_VISIT_POINT_NAME);
            //接口对应请求参数
            jsonObject.put(DEV_ID, devId);
            //接口对应请求参数
            jsonObject.put(AIDL_KEY_ID, id);
            //接口对应请求参数
            jsonObject.put(AIDL_KEY_NAME, name);
            //接口对应请求参数
            jsonObject.put(AIDL_KEY_ACCESS_ID, mAidlToken);
            //向插件执行函数发送aidl请求
            if (mRemoteManager != null) {
                mRemoteManager.call(jsonObject.toString(), iCallback);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 同步智能家电
     *
     * @param devId
     * @param iCallback
     */
    public void syncIRController(String devId, final ICallback iCallback) {
        // Sends only the device under "devId"; the appliance list is expected in the callback
        // response.
        JSONObject jsonObject = new JSONObject();
        try {
            //接口名称，必须准确
            jsonObject.put(AIDL_KEY_FUNC_NAME, AIDL_FUNC_SYNC_IR_CONTROLLER);
            //接口对应请求参数
            jsonObject.put(DEV_ID, devId);
            //接口对应请求参数
            jsonObject.put(AIDL_KEY_ACCESS_ID, mAidlToken);
            //向插件执行函数发送aidl请求
            if (mRemoteManager != null) {
                mRemoteManager.call(jsonObject.toString(), iCallback);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
