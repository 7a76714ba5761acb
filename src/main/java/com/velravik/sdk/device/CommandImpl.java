/*
 * Turns each device operation of the Command interface into a run of a matching command class
 * through a fresh CmdRunner, and hands back an Observable of that command's response type. In most
 * methods the caller's CmdDeviceInfo and request pass through unchanged. Some methods use execute
 * with a response object built here, and others use executeAutoResponse, which receives no
 * response object. sendMediaData uses executeInBackground, while sendMediaDataDirect calls its
 * command synchronously. Sub-command groups are built once per instance and returned by accessors,
 * and the upgrade manager is built anew on each call. The panorama and template paths register
 * callbacks with the SDK's extend-data dispatcher under the device id.
 */
package com.velravik.sdk.device;

import android.os.Handler;
import android.os.Looper;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.callback.OnPanoramaDataCallback;
import com.velravik.sdk.device.callback.data.OnExtendDataCallback;
import com.velravik.sdk.device.constant.ConnectWay;
import com.velravik.sdk.device.constant.MsgType;
import com.velravik.sdk.device.service.BaseCmdRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.cmd.CloseAllConn;
import com.velravik.sdk.device.service.cmd.CloseConn;
import com.velravik.sdk.device.service.cmd.CreateConn;
import com.velravik.sdk.device.service.cmd.DeviceReboot;
import com.velravik.sdk.device.service.cmd.DeviceReset;
import com.velravik.sdk.device.service.cmd.DrawPanoramic;
import com.velravik.sdk.device.service.cmd.GetAlarm;
import com.velravik.sdk.device.service.cmd.GetBaseInfo;
import com.velravik.sdk.device.service.cmd.GetBatteryStatus;
import com.velravik.sdk.device.service.cmd.GetBc;
import com.velravik.sdk.device.service.cmd.GetChannelName;
import com.velravik.sdk.device.service.cmd.GetColor;
import com.velravik.sdk.device.service.cmd.GetConnectionInfo;
import com.velravik.sdk.device.service.cmd.GetCruiseConf;
import com.velravik.sdk.device.service.cmd.GetCruisePlan;
import com.velravik.sdk.device.service.cmd.GetDVKitStatus;
import com.velravik.sdk.device.service.cmd.GetDevDirection;
import com.velravik.sdk.device.service.cmd.GetDevStatus;
import com.velravik.sdk.device.service.cmd.GetDeviceVolume;
import com.velravik.sdk.device.service.cmd.GetFlip;
import com.velravik.sdk.device.service.cmd.GetFloodLightConfigure;
import com.velravik.sdk.device.service.cmd.GetFloodLightPlan;
import com.velravik.sdk.device.service.cmd.GetFloodLightStatus;
import com.velravik.sdk.device.service.cmd.GetFuncList;
import com.velravik.sdk.device.service.cmd.GetGestureCallStatus;
import com.velravik.sdk.device.service.cmd.GetIcr;
import com.velravik.sdk.device.service.cmd.GetLedStatus;
import com.velravik.sdk.device.service.cmd.GetMotionTrackStatus;
import com.velravik.sdk.device.service.cmd.GetNetInfo;
import com.velravik.sdk.device.service.cmd.GetNetWorkDiagnosisStatus;
import com.velravik.sdk.device.service.cmd.GetOsd;
import com.velravik.sdk.device.service.cmd.GetPowerFreq;
import com.velravik.sdk.device.service.cmd.GetPtzCalibStatus;
import com.velravik.sdk.device.service.cmd.GetRecordPeriod;
import com.velravik.sdk.device.service.cmd.GetRecordPlan;
import com.velravik.sdk.device.service.cmd.GetSafeGuardPlan;
import com.velravik.sdk.device.service.cmd.GetScreenShot;
import com.velravik.sdk.device.service.cmd.GetSdcStatus;
import com.velravik.sdk.device.service.cmd.GetShutdownConf;
import com.velravik.sdk.device.service.cmd.GetTime;
import com.velravik.sdk.device.service.cmd.GetVideoQuality;
import com.velravik.sdk.device.service.cmd.GetWarningToneStatus;
import com.velravik.sdk.device.service.cmd.GetWifi;
import com.velravik.sdk.device.service.cmd.GetWifiAp;
import com.velravik.sdk.device.service.cmd.NetworkDiagnosis;
import com.velravik.sdk.device.service.cmd.PlayRecord;
import com.velravik.sdk.device.service.cmd.PlayRecordCtrl;
import com.velravik.sdk.device.service.cmd.PtzCtrl;
import com.velravik.sdk.device.service.cmd.PtzPosition;
import com.velravik.sdk.device.service.cmd.RecordList;
import com.velravik.sdk.device.service.cmd.SdFormat;
import com.velravik.sdk.device.service.cmd.SendDanaData;
import com.velravik.sdk.device.service.cmd.SendExtendData;
import com.velravik.sdk.device.service.cmd.SendMediaData;
import com.velravik.sdk.device.service.cmd.SetAlarm;
import com.velravik.sdk.device.service.cmd.SetBc;
import com.velravik.sdk.device.service.cmd.SetChan;
import com.velravik.sdk.device.service.cmd.SetChannelName;
import com.velravik.sdk.device.service.cmd.SetColor;
import com.velravik.sdk.device.service.cmd.SetCruiseConf;
import com.velravik.sdk.device.service.cmd.SetCruisePlan;
import com.velravik.sdk.device.service.cmd.SetDVKitStatus;
import com.velravik.sdk.device.service.cmd.SetDevDirection;
import com.velravik.sdk.device.service.cmd.SetDevStatus;
import com.velravik.sdk.device.service.cmd.SetDeviceVolume;
import com.velravik.sdk.device.service.cmd.SetFlip;
import com.velravik.sdk.device.service.cmd.SetFloodLightConfigure;
import com.velravik.sdk.device.service.cmd.SetFloodLightPlan;
import com.velravik.sdk.device.service.cmd.SetFloodLightStatus;
import com.velravik.sdk.device.service.cmd.SetGestureCallStatus;
import com.velravik.sdk.device.service.cmd.SetIcr;
import com.velravik.sdk.device.service.cmd.SetLedStatus;
import com.velravik.sdk.device.service.cmd.SetMotionTrackStatus;
import com.velravik.sdk.device.service.cmd.SetNetInfo;
import com.velravik.sdk.device.service.cmd.SetOsd;
import com.velravik.sdk.device.service.cmd.SetPlayRecordSpeed;
import com.velravik.sdk.device.service.cmd.SetPowerFreq;
import com.velravik.sdk.device.service.cmd.SetRecordPlan;
import com.velravik.sdk.device.service.cmd.SetSafeGuardPlan;
import com.velravik.sdk.device.service.cmd.SetShutdownConf;
import com.velravik.sdk.device.service.cmd.SetTime;
import com.velravik.sdk.device.service.cmd.SetVideo;
import com.velravik.sdk.device.service.cmd.SetWarningToneStatus;
import com.velravik.sdk.device.service.cmd.SetWifi;
import com.velravik.sdk.device.service.cmd.SetWifiAp;
import com.velravik.sdk.device.service.cmd.StartAudio;
import com.velravik.sdk.device.service.cmd.StartTalkBack;
import com.velravik.sdk.device.service.cmd.StartVideo;
import com.velravik.sdk.device.service.cmd.StopAudio;
import com.velravik.sdk.device.service.cmd.StopPlayRecord;
import com.velravik.sdk.device.service.cmd.StopTalkBack;
import com.velravik.sdk.device.service.cmd.StopVideo;
import com.velravik.sdk.device.service.cmd.TriggerPtzCalib;
import com.velravik.sdk.device.service.cmd.psp.GetLayout;
import com.velravik.sdk.device.service.cmd.psp.SetChanADV;
import com.velravik.sdk.device.service.request.CreateConnRequest;
import com.velravik.sdk.device.service.request.DeviceRebootRequest;
import com.velravik.sdk.device.service.request.DeviceResetRequest;
import com.velravik.sdk.device.service.request.DrawPanoramicRequest;
import com.velravik.sdk.device.service.request.EapilGetTemplateRequest;
import com.velravik.sdk.device.service.request.GetAlarmRequest;
import com.velravik.sdk.device.service.request.GetBaseInfoRequest;
import com.velravik.sdk.device.service.request.GetBatteryStatusRequest;
import com.velravik.sdk.device.service.request.GetBcRequest;
import com.velravik.sdk.device.service.request.GetChannelNameRequest;
import com.velravik.sdk.device.service.request.GetColorRequest;
import com.velravik.sdk.device.service.request.GetCruiseConfRequest;
import com.velravik.sdk.device.service.request.GetCruisePlanRequest;
import com.velravik.sdk.device.service.request.GetDVKitStatusRequest;
import com.velravik.sdk.device.service.request.GetDevDirectionRequest;
import com.velravik.sdk.device.service.request.GetDevStatusRequest;
import com.velravik.sdk.device.service.request.GetDeviceVolumeRequest;
import com.velravik.sdk.device.service.request.GetFlipRequest;
import com.velravik.sdk.device.service.request.GetFloodLightConfigureRequest;
import com.velravik.sdk.device.service.request.GetFloodLightPlanRequest;
import com.velravik.sdk.device.service.request.GetFloodLightRequest;
import com.velravik.sdk.device.service.request.GetFuncListRequest;
import com.velravik.sdk.device.service.request.GetGestureCallStatusRequest;
import com.velravik.sdk.device.service.request.GetIcrRequest;
import com.velravik.sdk.device.service.request.GetLayoutRequest;
import com.velravik.sdk.device.service.request.GetLedStatusRequest;
import com.velravik.sdk.device.service.request.GetMotionTrackStatusRequest;
import com.velravik.sdk.device.service.request.GetNetInfoRequest;
import com.velravik.sdk.device.service.request.GetNetWorkDiagnosisStatusRequest;
import com.velravik.sdk.device.service.request.GetOsdRequest;
import com.velravik.sdk.device.service.request.GetPowerFreqRequest;
import com.velravik.sdk.device.service.request.GetPtzCalibStatusRequest;
import com.velravik.sdk.device.service.request.GetRecordPeriodRequest;
import com.velravik.sdk.device.service.request.GetRecordPlanRequest;
import com.velravik.sdk.device.service.request.GetSafeGuardPlanRequest;
import com.velravik.sdk.device.service.request.GetScreenShotRequest;
import com.velravik.sdk.device.service.request.GetSdcStatusRequest;
import com.velravik.sdk.device.service.request.GetShutdownConfRequest;
import com.velravik.sdk.device.service.request.GetTimeRequest;
import com.velravik.sdk.device.service.request.GetVideoQualityRequest;
import com.velravik.sdk.device.service.request.GetWarningToneStatusRequest;
import com.velravik.sdk.device.service.request.GetWifiApRequest;
import com.velravik.sdk.device.service.request.GetWifiRequest;
import com.velravik.sdk.device.service.request.NetworkDiagnosisRequest;
import com.velravik.sdk.device.service.request.PlayRecordCtrlRequest;
import com.velravik.sdk.device.service.request.PlayRecordRequest;
import com.velravik.sdk.device.service.request.PtzCtrlRequest;
import com.velravik.sdk.device.service.request.PtzPositionRequest;
import com.velravik.sdk.device.service.request.RecordListRequest;
import com.velravik.sdk.device.service.request.SdFormatRequest;
import com.velravik.sdk.device.service.request.SendDanaDataRequest;
import com.velravik.sdk.device.service.request.SendExtendDataRequest;
import com.velravik.sdk.device.service.request.SendMediaDataRequest;
import com.velravik.sdk.device.service.request.SetAlarmRequest;
import com.velravik.sdk.device.service.request.SetBcRequest;
import com.velravik.sdk.device.service.request.SetChanADVRequest;
import com.velravik.sdk.device.service.request.SetChanRequest;
import com.velravik.sdk.device.service.request.SetChannelNameRequest;
import com.velravik.sdk.device.service.request.SetColorRequest;
import com.velravik.sdk.device.service.request.SetCruiseConfRequest;
import com.velravik.sdk.device.service.request.SetCruisePlanRequest;
import com.velravik.sdk.device.service.request.SetDVKitStatusRequest;
import com.velravik.sdk.device.service.request.SetDevDirectionRequest;
import com.velravik.sdk.device.service.request.SetDevStatusRequest;
import com.velravik.sdk.device.service.request.SetDeviceVolumeRequest;
import com.velravik.sdk.device.service.request.SetFlipRequest;
import com.velravik.sdk.device.service.request.SetFloodLightConfigureRequest;
import com.velravik.sdk.device.service.request.SetFloodLightPlanRequest;
import com.velravik.sdk.device.service.request.SetFloodLightRequest;
import com.velravik.sdk.device.service.request.SetGestureCallStatusRequest;
import com.velravik.sdk.device.service.request.SetIcrRequest;
import com.velravik.sdk.device.service.request.SetLedStatusRequest;
import com.velravik.sdk.device.service.request.SetMotionTrackStatusRequest;
import com.velravik.sdk.device.service.request.SetNetInfoRequest;
import com.velravik.sdk.device.service.request.SetOsdRequest;
import com.velravik.sdk.device.service.request.SetPlayRecordSpeedRequest;
import com.velravik.sdk.device.service.request.SetPowerFreqRequest;
import com.velravik.sdk.device.service.request.SetRecordPlanRequest;
import com.velravik.sdk.device.service.request.SetSafeGuardPlanRequest;
import com.velravik.sdk.device.service.request.SetShutdownConfRequest;
import com.velravik.sdk.device.service.request.SetTimeRequest;
import com.velravik.sdk.device.service.request.SetVideoRequest;
import com.velravik.sdk.device.service.request.SetWarningToneStatusRequest;
import com.velravik.sdk.device.service.request.SetWifiApRequest;
import com.velravik.sdk.device.service.request.SetWifiRequest;
import com.velravik.sdk.device.service.request.StartAudioRequest;
import com.velravik.sdk.device.service.request.StartTalkBackRequest;
import com.velravik.sdk.device.service.request.StartVideoRequest;
import com.velravik.sdk.device.service.request.StopAudioRequest;
import com.velravik.sdk.device.service.request.StopPlayRecordRequest;
import com.velravik.sdk.device.service.request.StopTalkBackRequest;
import com.velravik.sdk.device.service.request.StopVideoRequest;
import com.velravik.sdk.device.service.request.TriggerPtzCalibRequest;
import com.velravik.sdk.device.service.response.EapilGetTemplateHandler;
import com.velravik.sdk.device.service.response.GetAlarmResponse;
import com.velravik.sdk.device.service.response.GetBaseInfoResponse;
import com.velravik.sdk.device.service.response.GetBatteryStatusResponse;
import com.velravik.sdk.device.service.response.GetBcResponse;
import com.velravik.sdk.device.service.response.GetChannelNameResponse;
import com.velravik.sdk.device.service.response.GetColorResponse;
import com.velravik.sdk.device.service.response.GetConnecitonInfoResponse;
import com.velravik.sdk.device.service.response.GetCruiseConfResponse;
import com.velravik.sdk.device.service.response.GetCruisePlanResponse;
import com.velravik.sdk.device.service.response.GetDVKitStatusResponse;
import com.velravik.sdk.device.service.response.GetDevDirectionResponse;
import com.velravik.sdk.device.service.response.GetDevStatusResponse;
import com.velravik.sdk.device.service.response.GetDeviceVolumeResponse;
import com.velravik.sdk.device.service.response.GetFlipResponse;
import com.velravik.sdk.device.service.response.GetFloodLightConfigureResponse;
import com.velravik.sdk.device.service.response.GetFloodLightPlanResponse;
import com.velravik.sdk.device.service.response.GetFloodLightResponse;
import com.velravik.sdk.device.service.response.GetFuncListResponse;
import com.velravik.sdk.device.service.response.GetGestureCallStatusResponse;
import com.velravik.sdk.device.service.response.GetIcrResponse;
import com.velravik.sdk.device.service.response.GetLayoutResponse;
import com.velravik.sdk.device.service.response.GetLedStatusResponse;
import com.velravik.sdk.device.service.response.GetMotionTrackStatusResponse;
import com.velravik.sdk.device.service.response.GetNetInfoResponse;
import com.velravik.sdk.device.service.response.GetNetWorkDiagnosisStatusResponse;
import com.velravik.sdk.device.service.response.GetOsdResponse;
import com.velravik.sdk.device.service.response.GetPowerFreqResponse;
import com.velravik.sdk.device.service.response.GetPtzCalibStatusResponse;
import com.velravik.sdk.device.service.response.GetRecordPeriodResponse;
import com.velravik.sdk.device.service.response.GetRecordPlanResponse;
import com.velravik.sdk.device.service.response.GetSafeGuardPlanResponse;
import com.velravik.sdk.device.service.response.GetSdcStatusResponse;
import com.velravik.sdk.device.service.response.GetShutdownConfResponse;
import com.velravik.sdk.device.service.response.GetTimeResponse;
import com.velravik.sdk.device.service.response.GetVideoQualityResponse;
import com.velravik.sdk.device.service.response.GetWarningToneStatusResponse;
import com.velravik.sdk.device.service.response.GetWifiApResponse;
import com.velravik.sdk.device.service.response.GetWifiResponse;
import com.velravik.sdk.device.service.response.PtzPositionResponse;
import com.velravik.sdk.device.service.response.RecordListResponse;
import com.velravik.sdk.device.service.response.SetLedStatusResponse;
import com.velravik.sdk.device.service.response.SetVideoResponse;
import com.velravik.sdk.device.service.response.StartAudioResponse;
import com.velravik.sdk.device.service.response.StartTalkBackResponse;
import com.velravik.sdk.device.service.response.StartVideoResponse;
import com.velravik.sdk.device.upgrade.UpgradeManger;
import com.velravik.sdk.device.util.CmdRunner;

import rx.Observable;
import rx.functions.Action1;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备指令方法实现类
 */
class CommandImpl implements Command {

    /**
     * Log tag. In this class it is used only by the debug line in createConn.
     */
    private static final String TAG = "CommandImpl";
    /**
     * Set once by the constructor. Only startSearchLocalDevice, stopSearchLocalDevice and
     * upgradeManager read it, and each uses it without a null check.
     */
    private DeviceManager deviceManager;
    /**
     * The sub-command groups are created eagerly along with this object, one of each per
     * CommandImpl. The accessors return these same instances on every call, so any state they keep
     * is shared by every caller of this Command.
     */
    private Ring ring = new CommandRingImpl();
    private SmartHome smartHome = new CommandSmartHomeImpl();
    private Liyun liyun = new CommandLiyunImpl();
    private Nvr nvr = new CommandNvrImpl();
    /**
     * Returned by flight(). Like the other groups, it is never replaced after construction.
     */
    private Flight flight = new CommandFlightImpl();
    /**
     * Exposed through presetPoint(), not through an accessor named after the field.
     */
    private Psp psp = new CommandPspImpl();

    /**
     * Package-private, so only code in this package can build the implementation. A null
     * DeviceManager is accepted here but makes the local search methods and upgradeManager throw
     * NullPointerException later.
     */
    CommandImpl(DeviceManager deviceManager) {
        this.deviceManager = deviceManager;
    }


    /**
     * Targets no particular device, so it hands CmdRunner a blank CmdDeviceInfo and an empty base
     * request. The only result object is a BaseCmdResponse created here, so no per-connection
     * detail is typed into the result.
     */
    @Override
    public Observable<BaseCmdResponse> closeAllConn() {
        return new CmdRunner<BaseCmdResponse>()
                .execute(CloseAllConn.class, new CmdDeviceInfo(), new BaseCmdRequest(), new BaseCmdResponse());
    }

    /**
     * Closes the connection described by cmdDeviceInfo. Unlike createConn, the caller supplies no
     * request object, so an empty BaseCmdRequest is sent instead.
     */
    @Override
    public Observable<BaseCmdResponse> closeConn(CmdDeviceInfo cmdDeviceInfo) {
        return new CmdRunner<BaseCmdResponse>()
                .execute(CloseConn.class, cmdDeviceInfo, new BaseCmdRequest(), new BaseCmdResponse());
    }

    /**
     * Opens a connection using the caller's request settings. execute receives a BaseCmdResponse
     * made here, so the Observable is typed only with the base result fields.
     */
    @Override
    public Observable<BaseCmdResponse> createConn(CmdDeviceInfo cmdDeviceInfo, CreateConnRequest request) {
        // The only log call in this class. It runs before CmdRunner is created, so it appears once
        // per call whether or not the returned Observable is ever subscribed.
        Log.d(TAG, "invoke createConn command");
        return new CmdRunner<BaseCmdResponse>()
                .execute(CreateConn.class, cmdDeviceInfo, request, new BaseCmdResponse());
    }

    /**
     * Reboot runs through execute with a base response made here, so callers get only the base
     * result. Nothing in this class follows the device after the command.
     */
    @Override
    public Observable<BaseCmdResponse> deviceReboot(CmdDeviceInfo cmdDeviceInfo, DeviceRebootRequest request) {
        return new CmdRunner<BaseCmdResponse>()
                .execute(DeviceReboot.class, cmdDeviceInfo, request, new BaseCmdResponse());
    }

    /**
     * Same shape as deviceReboot, with the reset request passed to CmdRunner unchanged.
     */
    @Override
    public Observable<BaseCmdResponse> deviceReset(CmdDeviceInfo cmdDeviceInfo, DeviceResetRequest request) {
        return new CmdRunner<BaseCmdResponse>()
                .execute(DeviceReset.class, cmdDeviceInfo, request, new BaseCmdResponse());
    }

    /**
     * Works in two steps in a fixed order. First the panorama callback is handed to the
     * extend-data dispatcher under the device id, then DrawPanoramic runs through
     * executeAutoResponse. The returned Observable is typed only as BaseCmdResponse; the callback
     * is the separate path the dispatcher is given.
     */
    @Override
    public Observable<BaseCmdResponse> drawPanormic(CmdDeviceInfo cmdDeviceInfo, DrawPanoramicRequest request, OnPanoramaDataCallback callback) {
        // Registering before the command runs means the callback is already in place when the
        // command starts. No method of this class unregisters it, so each call registers it again
        // for the same device id.
        registerPanormic(cmdDeviceInfo, callback);
        // Typed as BaseCmdResponse. As with the other executeAutoResponse calls, no response
        // object is passed from here.
        return new CmdRunner<BaseCmdResponse>().executeAutoResponse(DrawPanoramic.class, cmdDeviceInfo, request);
    }

    /**
     * Returns the flight group created at construction, never a new one.
     */
    @Override
    public Flight flight() {
        return flight;
    }

    /**
     * Alarm settings query. executeAutoResponse is given only the command class, device info and
     * request, so the GetAlarmResponse object is not built here but left to CmdRunner.
     */
    @Override
    public Observable<GetAlarmResponse> getAlarm(CmdDeviceInfo cmdDeviceInfo, GetAlarmRequest request) {
        return new CmdRunner<GetAlarmResponse>()
                .executeAutoResponse(GetAlarm.class, cmdDeviceInfo, request);
    }

    /**
     * Base info query in the same executeAutoResponse form. Arguments are not checked here and
     * reach CmdRunner exactly as given, null included.
     */
    @Override
    public Observable<GetBaseInfoResponse> getBaseInfo(CmdDeviceInfo cmdDeviceInfo, GetBaseInfoRequest request) {
        return new CmdRunner<GetBaseInfoResponse>()
                .executeAutoResponse(GetBaseInfo.class, cmdDeviceInfo, request);
    }

    /**
     * Battery status query. The result type is GetBatteryStatusResponse, and the object is not
     * built in this class.
     */
    @Override
    public Observable<GetBatteryStatusResponse> getBatteryStatus(CmdDeviceInfo cmdDeviceInfo, GetBatteryStatusRequest request) {
        return new CmdRunner<GetBatteryStatusResponse>()
                .executeAutoResponse(GetBatteryStatus.class, cmdDeviceInfo, request);
    }

    /**
     * Query for the command named GetBc. The request passes through unchanged; setBc is its
     * writing counterpart.
     */
    @Override
    public Observable<GetBcResponse> getBc(CmdDeviceInfo cmdDeviceInfo, GetBcRequest request) {
        return new CmdRunner<GetBcResponse>()
                .executeAutoResponse(GetBc.class, cmdDeviceInfo, request);
    }

    /**
     * Channel name query via executeAutoResponse. setChannelName writes the same setting through
     * execute instead.
     */
    @Override
    public Observable<GetChannelNameResponse> getChannelName(CmdDeviceInfo cmdDeviceInfo, GetChannelNameRequest request) {
        return new CmdRunner<GetChannelNameResponse>()
                .executeAutoResponse(GetChannelName.class, cmdDeviceInfo, request);
    }

    /**
     * Colour settings query with a GetColorResponse result. setColor is the writer and uses
     * execute.
     */
    @Override
    public Observable<GetColorResponse> getColor(CmdDeviceInfo cmdDeviceInfo, GetColorRequest request) {
        return new CmdRunner<GetColorResponse>()
                .executeAutoResponse(GetColor.class, cmdDeviceInfo, request);
    }

    /**
     * Takes no request from the caller: an empty BaseCmdRequest is sent, and execute is given a
     * GetConnecitonInfoResponse created here as the result object.
     */
    @Override
    public Observable<GetConnecitonInfoResponse> getConnectionInfo(CmdDeviceInfo cmdDeviceInfo) {
        return new CmdRunner<GetConnecitonInfoResponse>()
                .execute(GetConnectionInfo.class, cmdDeviceInfo, new BaseCmdRequest(), new GetConnecitonInfoResponse());
    }

    /**
     * Cruise configuration query. Its writer, setCruiseConf, also uses executeAutoResponse.
     */
    @Override
    public Observable<GetCruiseConfResponse> getCruiseConf(CmdDeviceInfo cmdDeviceInfo, GetCruiseConfRequest request) {
        return new CmdRunner<GetCruiseConfResponse>()
                .executeAutoResponse(GetCruiseConf.class, cmdDeviceInfo, request);
    }

    /**
     * Cruise plan query, paired with setCruisePlan, which uses the same runner variant.
     */
    @Override
    public Observable<GetCruisePlanResponse> getCruisePlan(CmdDeviceInfo cmdDeviceInfo, GetCruisePlanRequest request) {
        return new CmdRunner<GetCruisePlanResponse>()
                .executeAutoResponse(GetCruisePlan.class, cmdDeviceInfo, request);
    }

    /**
     * DV kit status query whose result type is GetDVKitStatusResponse.
     */
    @Override
    public Observable<GetDVKitStatusResponse> getDVKitStatus(CmdDeviceInfo cmdDeviceInfo, GetDVKitStatusRequest request) {
        return new CmdRunner<GetDVKitStatusResponse>()
                .executeAutoResponse(GetDVKitStatus.class, cmdDeviceInfo, request);
    }

    /**
     * Device direction query. setDevDirection writes the matching setting.
     */
    @Override
    public Observable<GetDevDirectionResponse> getDevDirection(CmdDeviceInfo cmdDeviceInfo, GetDevDirectionRequest request) {
        return new CmdRunner<GetDevDirectionResponse>()
                .executeAutoResponse(GetDevDirection.class, cmdDeviceInfo, request);
    }

    /**
     * Device status query typed by GetDevStatusResponse.
     */
    @Override
    public Observable<GetDevStatusResponse> getDevStatus(CmdDeviceInfo cmdDeviceInfo, GetDevStatusRequest request) {
        return new CmdRunner<GetDevStatusResponse>()
                .executeAutoResponse(GetDevStatus.class, cmdDeviceInfo, request);
    }


    /**
     * Volume query. The response object comes from the runner, not from this class.
     */
    @Override
    public Observable<GetDeviceVolumeResponse> getDeviceVolume(CmdDeviceInfo cmdDeviceInfo, GetDeviceVolumeRequest request) {
        return new CmdRunner<GetDeviceVolumeResponse>()
                .executeAutoResponse(GetDeviceVolume.class, cmdDeviceInfo, request);
    }

    /**
     * Reports the answer through handler instead of an Observable, and returns at once. It
     * registers a reply listener for the device id and sends a JSON request as extended data on
     * channel 1. It then reports success with euid and eptemplate, or failure with a code. handler
     * may be null: the exchange still runs, but nothing is reported.
     */
    @Override
    public void getEapilTemplate(final CmdDeviceInfo device, final EapilGetTemplateHandler handler) {
        // The JSON text is built before anything is registered or sent. The device id and the
        // value 1 go into the request object as given.
        final String str = new EapilGetTemplateRequest(device.getDevice_id(), 1).getRequestJsonStr();
        // Receives the extended-data messages the dispatcher delivers under this device id, which
        // is why it checks request_id before acting on one.
        final OnExtendDataCallback callback = new OnExtendDataCallback() {
            @Override
            public void onRecieve(String devId, MsgType msgType, byte[] data) {
                // The bytes are decoded with the platform default charset, the same charset
                // getBytes uses when the request is encoded below.
                String body = new String(data);
                try {
                    // A body that is not a JSON object throws JSONException, which the catch below
                    // takes.
                    JSONObject result = new JSONObject(body);
                    // Only a reply whose request_id equals this constant is handled. Any other
                    // message is ignored and leaves the listener registered, and a message without
                    // request_id throws JSONException.
                    if (result.getInt("request_id") == 600213) {
                        // Final so the posted Runnable can capture it.
                        final int code = result.getInt("code");
                        // Any non-zero code counts as failure and reaches the handler unchanged,
                        // for example a code of 3 arrives as onGetTemplateFailed(3).
                        if (code != 0) {
                            if (handler != null) {
                                // Posting to the main looper makes the handler run on the UI
                                // thread, whatever thread the dispatcher calls from, and only
                                // after onRecieve has returned.
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        handler.onGetTemplateFailed(code);
                                    }
                                });
                            }
                        } else {
                            // On success the payload sits under "body". A missing body throws
                            // JSONException, which skips both the handler call and the unregister
                            // below.
                            JSONObject replyBody = result.getJSONObject("body");
                            // get throws JSONException if either key is absent, and the casts need
                            // both values to be JSON strings.
                            final String euid = (String) replyBody.get("euid");
                            final String eptemplate = (String) replyBody.get("eptemplate");
                            if (handler != null) {
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Both extracted values reach the handler together on the
                                        // main thread.
                                        handler.onGetTemplateSucceed(euid, eptemplate);
                                    }
                                });
                            }

                        }
                        // Runs after a matching reply on both the success and the failure branch,
                        // so one answer ends the exchange. Here, this is the anonymous callback
                        // itself, the same object registered further down.
                        SdkManager.get().cbDispatcher().extendDispatcher().unregister(device.getDevice_id(), this);
                    }

                } catch (JSONException e) {
                    // Parse failures are only printed. The handler hears nothing and the listener
                    // stays registered.
                    e.printStackTrace();
                }
            }
        };
        // Registered before the request goes out, so a reply that arrives immediately after
        // sending already finds its listener.
        SdkManager.get().cbDispatcher().extendDispatcher().register(device.getDevice_id(), callback);
        //给C端发送命令
        SendExtendDataRequest request = new SendExtendDataRequest();
        // Channel number 1 carries the extended data.
        request.setCh_no(1);
        // Encoded with the platform default charset, matching the decoding in the callback.
        request.setData(str.getBytes());
        // retry(2) resubscribes up to two more times after an error, so there are at most three
        // send attempts. The success action is empty because the template arrives through the
        // callback, not through the send result.
        SdkManager.get().command().sendExtendData(device, request).retry(2L).subscribe(new Action1<BaseCmdResponse>() {
            @Override
            public void call(BaseCmdResponse baseCmdResponse) {

            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Reached only after every attempt has failed. -1 is reported directly on the
                // thread that delivers the error, not posted to the main looper like the reply
                // outcomes.
                if (handler != null) {
                    handler.onGetTemplateFailed(-1);
                }
                // Removes the listener, so a request that could not be sent leaves no callback
                // behind.
                SdkManager.get().cbDispatcher().extendDispatcher().unregister(device.getDevice_id(), callback);
            }
        });
    }

    /**
     * Flip setting query. setFlip writes it, but through execute rather than executeAutoResponse.
     */
    @Override
    public Observable<GetFlipResponse> getFlip(CmdDeviceInfo cmdDeviceInfo, GetFlipRequest request) {
        return new CmdRunner<GetFlipResponse>()
                .executeAutoResponse(GetFlip.class, cmdDeviceInfo, request);
    }

    /**
     * Flood light configuration query, read through executeAutoResponse.
     */
    @Override
    public Observable<GetFloodLightConfigureResponse> getFloodLightConfigure(CmdDeviceInfo cmdDeviceInfo, GetFloodLightConfigureRequest request) {
        return new CmdRunner<GetFloodLightConfigureResponse>()
                .executeAutoResponse(GetFloodLightConfigure.class, cmdDeviceInfo, request);
    }

    /**
     * Flood light plan query. setFloodLightPlan is its counterpart.
     */
    @Override
    public Observable<GetFloodLightPlanResponse> getFloodLightPlan(CmdDeviceInfo cmdDeviceInfo, GetFloodLightPlanRequest request) {
        return new CmdRunner<GetFloodLightPlanResponse>()
                .executeAutoResponse(GetFloodLightPlan.class, cmdDeviceInfo, request);
    }

    /**
     * Flood light status query. The request and response types are GetFloodLightRequest and
     * GetFloodLightResponse, while the command class is GetFloodLightStatus.
     */
    @Override
    public Observable<GetFloodLightResponse> getFloodLightStatus(CmdDeviceInfo cmdDeviceInfo, GetFloodLightRequest request) {
        return new CmdRunner<GetFloodLightResponse>()
                .executeAutoResponse(GetFloodLightStatus.class, cmdDeviceInfo, request);
    }

    /**
     * Function list query typed GetFuncListResponse.
     */
    @Override
    public Observable<GetFuncListResponse> getFuncList(CmdDeviceInfo cmdDeviceInfo, GetFuncListRequest request) {
        return new CmdRunner<GetFuncListResponse>()
                .executeAutoResponse(GetFuncList.class, cmdDeviceInfo, request);
    }

    /**
     * Gesture call status query. setGestureCallStatus is the writer.
     */
    @Override
    public Observable<GetGestureCallStatusResponse> getGestureCallStatus(CmdDeviceInfo cmdDeviceInfo, GetGestureCallStatusRequest request) {
        return new CmdRunner<GetGestureCallStatusResponse>()
                .executeAutoResponse(GetGestureCallStatus.class, cmdDeviceInfo, request);
    }

    /**
     * ICR setting query. setIcr writes it via execute.
     */
    @Override
    public Observable<GetIcrResponse> getIcr(CmdDeviceInfo cmdDeviceInfo, GetIcrRequest request) {
        return new CmdRunner<GetIcrResponse>()
                .executeAutoResponse(GetIcr.class, cmdDeviceInfo, request);
    }

    /**
     * Layout query using the GetLayout command from the psp package, run here rather than through
     * the preset-point group.
     */
    @Override
    public Observable<GetLayoutResponse> getLayout(CmdDeviceInfo cmdDeviceInfo, GetLayoutRequest request) {
        return new CmdRunner<GetLayoutResponse>()
                .executeAutoResponse(GetLayout.class, cmdDeviceInfo, request);
    }

    /**
     * LED status query. Its writer, setLedStatus, is one of the few setters here with a typed
     * response.
     */
    @Override
    public Observable<GetLedStatusResponse> getLedStatus(CmdDeviceInfo cmdDeviceInfo, GetLedStatusRequest request) {
        return new CmdRunner<GetLedStatusResponse>()
                .executeAutoResponse(GetLedStatus.class, cmdDeviceInfo, request);
    }

    /**
     * Motion track status query, paired with setMotionTrackStatus.
     */
    @Override
    public Observable<GetMotionTrackStatusResponse> getMotionTrackStatus(CmdDeviceInfo cmdDeviceInfo, GetMotionTrackStatusRequest request) {
        return new CmdRunner<GetMotionTrackStatusResponse>()
                .executeAutoResponse(GetMotionTrackStatus.class, cmdDeviceInfo, request);
    }

    /**
     * Network info query. setNetInfo writes through execute.
     */
    @Override
    public Observable<GetNetInfoResponse> getNetInfo(CmdDeviceInfo cmdDeviceInfo, GetNetInfoRequest request) {
        return new CmdRunner<GetNetInfoResponse>()
                .executeAutoResponse(GetNetInfo.class, cmdDeviceInfo, request);
    }

    /**
     * Status query for the diagnosis started by networkDiagnosis.
     */
    @Override
    public Observable<GetNetWorkDiagnosisStatusResponse> getNetworkDiagnosisStatus(CmdDeviceInfo cmdDeviceInfo, GetNetWorkDiagnosisStatusRequest request) {
        return new CmdRunner<GetNetWorkDiagnosisStatusResponse>()
                .executeAutoResponse(GetNetWorkDiagnosisStatus.class, cmdDeviceInfo, request);
    }

    /**
     * OSD settings query. setOsd writes via execute.
     */
    @Override
    public Observable<GetOsdResponse> getOsd(CmdDeviceInfo cmdDeviceInfo, GetOsdRequest request) {
        return new CmdRunner<GetOsdResponse>()
                .executeAutoResponse(GetOsd.class, cmdDeviceInfo, request);
    }

    /**
     * Power frequency query, paired with setPowerFreq.
     */
    @Override
    public Observable<GetPowerFreqResponse> getPowerFreq(CmdDeviceInfo cmdDeviceInfo, GetPowerFreqRequest request) {
        return new CmdRunner<GetPowerFreqResponse>()
                .executeAutoResponse(GetPowerFreq.class, cmdDeviceInfo, request);
    }

    /**
     * PTZ calibration status query, the read side of triggerPtzCalib.
     */
    @Override
    public Observable<GetPtzCalibStatusResponse> getPtzCalibStatus(CmdDeviceInfo cmdDeviceInfo, GetPtzCalibStatusRequest request) {
        return new CmdRunner<GetPtzCalibStatusResponse>()
                .executeAutoResponse(GetPtzCalibStatus.class, cmdDeviceInfo, request);
    }

    /**
     * Record period query typed GetRecordPeriodResponse.
     */
    @Override
    public Observable<GetRecordPeriodResponse> getRecordPeriod(CmdDeviceInfo cmdDeviceInfo, GetRecordPeriodRequest request) {
        return new CmdRunner<GetRecordPeriodResponse>()
                .executeAutoResponse(GetRecordPeriod.class, cmdDeviceInfo, request);
    }

    /**
     * Record plan query. setRecordPlan writes via execute.
     */
    @Override
    public Observable<GetRecordPlanResponse> getRecordPlan(CmdDeviceInfo cmdDeviceInfo, GetRecordPlanRequest request) {
        return new CmdRunner<GetRecordPlanResponse>()
                .executeAutoResponse(GetRecordPlan.class, cmdDeviceInfo, request);
    }

    /**
     * Safeguard plan query, paired with setSafeGuardPlan.
     */
    @Override
    public Observable<GetSafeGuardPlanResponse> getSafeGuardPlan(CmdDeviceInfo cmdDeviceInfo, GetSafeGuardPlanRequest request) {
        return new CmdRunner<GetSafeGuardPlanResponse>()
                .executeAutoResponse(GetSafeGuardPlan.class, cmdDeviceInfo, request);
    }

    /**
     * Uses execute with a plain BaseCmdResponse made here, so the Observable has no
     * screenshot-specific response type.
     */
    @Override
    public Observable<BaseCmdResponse> getScreenShot(CmdDeviceInfo cmdDeviceInfo, GetScreenShotRequest request) {
        return new CmdRunner<BaseCmdResponse>()
                .execute(GetScreenShot.class, cmdDeviceInfo, request, new BaseCmdResponse());
    }

    /**
     * Status query for the command named GetSdcStatus. sdFormat is a separate command.
     */
    @Override
    public Observable<GetSdcStatusResponse> getSdcStatus(CmdDeviceInfo cmdDeviceInfo, GetSdcStatusRequest request) {
        return new CmdRunner<GetSdcStatusResponse>()
                .executeAutoResponse(GetSdcStatus.class, cmdDeviceInfo, request);
    }

    /**
     * Shutdown configuration query, paired with setShutdownConf.
     */
    @Override
    public Observable<GetShutdownConfResponse> getShutdownConf(CmdDeviceInfo cmdDeviceInfo, GetShutdownConfRequest request) {
        return new CmdRunner<GetShutdownConfResponse>()
                .executeAutoResponse(GetShutdownConf.class, cmdDeviceInfo, request);
    }

    /**
     * Device time query. setTime writes via execute.
     */
    @Override
    public Observable<GetTimeResponse> getTime(CmdDeviceInfo cmdDeviceInfo, GetTimeRequest request) {
        return new CmdRunner<GetTimeResponse>()
                .executeAutoResponse(GetTime.class, cmdDeviceInfo, request);
    }

    /**
     * Video quality query typed GetVideoQualityResponse.
     */
    @Override
    public Observable<GetVideoQualityResponse> getVideoQuality(CmdDeviceInfo cmdDeviceInfo, GetVideoQualityRequest request) {
        return new CmdRunner<GetVideoQualityResponse>()
                .executeAutoResponse(GetVideoQuality.class, cmdDeviceInfo, request);
    }

    /**
     * Warning tone status query, paired with setWarningToneStatus.
     */
    @Override
    public Observable<GetWarningToneStatusResponse> getWarningToneStatus(CmdDeviceInfo cmdDeviceInfo, GetWarningToneStatusRequest request) {
        return new CmdRunner<GetWarningToneStatusResponse>()
                .executeAutoResponse(GetWarningToneStatus.class, cmdDeviceInfo, request);
    }

    /**
     * Wi-Fi settings query. setWifi writes via execute.
     */
    @Override
    public Observable<GetWifiResponse> getWifi(CmdDeviceInfo cmdDeviceInfo, GetWifiRequest request) {
        return new CmdRunner<GetWifiResponse>()
                .executeAutoResponse(GetWifi.class, cmdDeviceInfo, request);
    }

    /**
     * Query for the command named GetWifiAp, paired with setWifiAp.
     */
    @Override
    public Observable<GetWifiApResponse> getWifiAp(CmdDeviceInfo cmdDeviceInfo, GetWifiApRequest request) {
        return new CmdRunner<GetWifiApResponse>()
                .executeAutoResponse(GetWifiAp.class, cmdDeviceInfo, request);
    }

    /**
     * Returns the shared liyun group built at construction.
     */
    @Override
    public Liyun liyun() {
        return liyun;
    }

    /**
     * Starts a diagnosis. It declares only a BaseCmdResponse but still goes through
     * executeAutoResponse, so the response object is not made here.
     */
    @Override
    public Observable<BaseCmdResponse> networkDiagnosis(CmdDeviceInfo cmdDeviceInfo, NetworkDiagnosisRequest request) {
        return new CmdRunner<BaseCmdResponse>()
                .executeAutoResponse(NetworkDiagnosis.class, cmdDeviceInfo, request);
    }

    /**
     * Returns the shared nvr group built at construction.
     */
    @Override
    public Nvr nvr() {
        return nvr;
    }

    /**
     * Starts playback using whatever connect way the device info already holds; compare
     * playRecordForSnap.
     */
    @Override
    public Observable<BaseCmdResponse> playRecord(CmdDeviceInfo cmdDeviceInfo, PlayRecordRequest request) {
        return new CmdRunner<BaseCmdResponse>()
                .execute(PlayRecord.class, cmdDeviceInfo, request, new BaseCmdResponse());
    }

    /**
     * Playback control, using execute with a base response made here.
     */
    @Override
    public Observable<BaseCmdResponse> playRecordCtrl(CmdDeviceInfo cmdDeviceInfo, PlayRecordCtrlRequest request) {
        return new CmdRunner<BaseCmdResponse>()
                .execute(PlayRecordCtrl.class, cmdDeviceInfo, request, new BaseCmdResponse());
    }

    /**
     * Runs the same PlayRecord command as playRecord, but switches to the snapshot connect way
     * first.
     */
    @Override
    public Observable<BaseCmdResponse> playRecordForSnap(CmdDeviceInfo cmdDeviceInfo, PlayRecordRequest request) {
        // Changes the caller's own CmdDeviceInfo before CmdRunner is built. The object keeps
        // LOCAL_SNAP after the call, so later commands that reuse it also see LOCAL_SNAP unless
        // the caller sets the connect way again.
        cmdDeviceInfo.setConnectWay(ConnectWay.LOCAL_SNAP);
        return new CmdRunner<BaseCmdResponse>()
                .execute(PlayRecord.class, cmdDeviceInfo, request, new BaseCmdResponse());
    }

    /**
     * Returns the shared psp group under the name presetPoint.
     */
    @Override
    public Psp presetPoint() {
        return psp;
    }

    /**
     * PTZ control command in the execute form with a base response.
     */
    @Override
    public Observable<BaseCmdResponse> ptzCtrl(CmdDeviceInfo cmdDeviceInfo, PtzCtrlRequest request) {
        return new CmdRunner<BaseCmdResponse>()
                .execute(PtzCtrl.class, cmdDeviceInfo, request, new BaseCmdResponse());
    }

    /**
     * PTZ position query with a typed PtzPositionResponse from executeAutoResponse.
     */
    @Override
    public Observable<PtzPositionResponse> ptzPosition(CmdDeviceInfo cmdDeviceInfo, PtzPositionRequest request) {
        return new CmdRunner<PtzPositionResponse>()
                .executeAutoResponse(PtzPosition.class, cmdDeviceInfo, request);
    }

    /**
     * Record list query typed RecordListResponse.
     */
    @Override
    public Observable<RecordListResponse> recordList(CmdDeviceInfo cmdDeviceInfo, RecordListRequest request) {
        return new CmdRunner<RecordListResponse>()
                .executeAutoResponse(RecordList.class, cmdDeviceInfo, request);
    }

    /**
     * Public but not an interface override. It registers the panorama callback with the
     * extend-data dispatcher under the device id, and drawPanormic calls it first. cmdDeviceInfo
     * must be non-null, since its id is read directly.
     */
    public void registerPanormic(CmdDeviceInfo cmdDeviceInfo, OnPanoramaDataCallback callback) {
        SdkManager.get().cbDispatcher().extendDispatcher().register(cmdDeviceInfo.getDevice_id(), callback);
    }

    /**
     * Returns the shared ring group built at construction.
     */
    @Override
    public Ring ring() {
        return ring;
    }

    /**
     * Format command through execute with a base response made here.
     */
    @Override
    public Observable<BaseCmdResponse> sdFormat(CmdDeviceInfo cmdDeviceInfo, SdFormatRequest request) {
        return new CmdRunner<BaseCmdResponse>()
                .execute(SdFormat.class, cmdDeviceInfo, request, new BaseCmdResponse());
    }

    /**
     * Sends the caller's data through SendDanaData and returns only a base response.
     */
    @Override
    public Observable<BaseCmdResponse> sendDanaData(CmdDeviceInfo cmdDeviceInfo, SendDanaDataRequest request) {
        return new CmdRunner<BaseCmdResponse>()
                .execute(SendDanaData.class, cmdDeviceInfo, request, new BaseCmdResponse());
    }

    /**
     * getEapilTemplate sends its request through this method. The method itself is a plain execute
     * with no retries; that caller adds the retries.
     */
    @Override
    public Observable<BaseCmdResponse> sendExtendData(CmdDeviceInfo cmdDeviceInfo, SendExtendDataRequest request) {
        return new CmdRunner<BaseCmdResponse>()
                .execute(SendExtendData.class, cmdDeviceInfo, request, new BaseCmdResponse());
    }

    /**
     * The only method here that uses executeInBackground. No response object is passed, and the
     * result is typed BaseCmdResponse.
     */
    @Override
    public Observable<BaseCmdResponse> sendMediaData(CmdDeviceInfo cmdDeviceInfo, SendMediaDataRequest request) {
        return new CmdRunner<BaseCmdResponse>()
                .executeInBackground(SendMediaData.class, cmdDeviceInfo, request);
    }

    /**
     * Cached command used only by sendMediaDataDirect. It stays null until that method is first
     * called.
     */
    private SendMediaData sendMediaDataUtil;

    /**
     * Skips CmdRunner and Observable entirely: the command is called directly on the caller's
     * thread, and its int result is returned.
     */
    @Override
    public int sendMediaDataDirect(CmdDeviceInfo cmdDeviceInfo, SendMediaDataRequest request) {
        // Created on first use; from then on every call reuses the same command object.
        if (sendMediaDataUtil == null) {
            sendMediaDataUtil = new SendMediaData();
        }
        // The third argument is null, and the return value is exactly what the command's call
        // returns.
        return sendMediaDataUtil.call(cmdDeviceInfo, request, null);
    }

    /**
     * Alarm settings write through execute with a base response.
     */
    @Override
    public Observable<BaseCmdResponse> setAlarm(CmdDeviceInfo cmdDeviceInfo, SetAlarmRequest request) {
        return new CmdRunner<BaseCmdResponse>()
                .execute(SetAlarm.class, cmdDeviceInfo, request, new BaseCmdResponse());
    }

    /**
     * Write for the command named SetBc, the mirror of getBc.
     */
    @Override
    public Observable<BaseCmdResponse> setBc(CmdDeviceInfo cmdDeviceInfo, SetBcRequest request) {
        return new CmdRunner<BaseCmdResponse>()
                .execute(SetBc.class, cmdDeviceInfo, request, new BaseCmdResponse());
    }

    /**
     * Write for the command named SetChan, through execute.
     */
    @Override
    public Observable<BaseCmdResponse> setChan(CmdDeviceInfo cmdDeviceInfo, SetChanRequest request) {
        return new CmdRunner<BaseCmdResponse>()
                .execute(SetChan.class, cmdDeviceInfo, request, new BaseCmdResponse());
    }

    /**
     * Runs the SetChanADV command from the psp package here, with a base response made here.
     */
    @Override
    public Observable<BaseCmdResponse> setChanAdv(CmdDeviceInfo cmdDeviceInfo, SetChanADVRequest request) {
        return new CmdRunner<BaseCmdResponse>()
                .execute(SetChanADV.class, cmdDeviceInfo, request, new BaseCmdResponse());
    }

    /**
     * Channel name write through execute.
     */
    @Override
    public Observable<BaseCmdResponse> setChannelName(CmdDeviceInfo cmdDeviceInfo, SetChannelNameRequest request) {
        return new CmdRunner<BaseCmdResponse>()
                .execute(SetChannelName.class, cmdDeviceInfo, request, new BaseCmdResponse());
    }

    /**
     * Colour settings write through execute.
     */
    @Override
    public Observable<BaseCmdResponse> setColor(CmdDeviceInfo cmdDeviceInfo, SetColorRequest request) {
        return new CmdRunner<BaseCmdResponse>()
                .execute(SetColor.class, cmdDeviceInfo, request, new BaseCmdResponse());
    }

    /**
     * Uses executeAutoResponse even though the declared result is only BaseCmdResponse. Switching
     * a method between execute and executeAutoResponse changes where its response object comes
     * from.
     */
    @Override
    public Observable<BaseCmdResponse> setCruiseConf(CmdDeviceInfo cmdDeviceInfo, SetCruiseConfRequest request) {
        return new CmdRunner<BaseCmdResponse>()
                .executeAutoResponse(SetCruiseConf.class, cmdDeviceInfo, request);
    }

    /**
     * Cruise plan write via executeAutoResponse.
     */
    @Override
    public Observable<BaseCmdResponse> setCruisePlan(CmdDeviceInfo cmdDeviceInfo, SetCruisePlanRequest request) {
        return new CmdRunner<BaseCmdResponse>()
                .executeAutoResponse(SetCruisePlan.class, cmdDeviceInfo, request);
    }

    /**
     * DV kit status write via executeAutoResponse.
     */
    @Override
    public Observable<BaseCmdResponse> setDVKitStatus(CmdDeviceInfo cmdDeviceInfo, SetDVKitStatusRequest request) {
        return new CmdRunner<BaseCmdResponse>()
                .executeAutoResponse(SetDVKitStatus.class, cmdDeviceInfo, request);
    }

    /**
     * Device direction write via executeAutoResponse.
     */
    @Override
    public Observable<BaseCmdResponse> setDevDirection(CmdDeviceInfo cmdDeviceInfo, SetDevDirectionRequest request) {
        return new CmdRunner<BaseCmdResponse>()
                .executeAutoResponse(SetDevDirection.class, cmdDeviceInfo, request);
    }

    /**
     * Device status write via executeAutoResponse.
     */
    @Override
    public Observable<BaseCmdResponse> setDevStatus(CmdDeviceInfo cmdDeviceInfo, SetDevStatusRequest request) {
        return new CmdRunner<BaseCmdResponse>()
                .executeAutoResponse(SetDevStatus.class, cmdDeviceInfo, request);
    }

    /**
     * Volume write via executeAutoResponse.
     */
    @Override
    public Observable<BaseCmdResponse> setDeviceVolume(CmdDeviceInfo cmdDeviceInfo, SetDeviceVolumeRequest request) {
        return new CmdRunner<BaseCmdResponse>()
                .executeAutoResponse(SetDeviceVolume.class, cmdDeviceInfo, request);
    }

    /**
     * Flip write through execute, unlike the executeAutoResponse setters around it.
     */
    @Override
    public Observable<BaseCmdResponse> setFlip(CmdDeviceInfo cmdDeviceInfo, SetFlipRequest request) {
        return new CmdRunner<BaseCmdResponse>()
                .execute(SetFlip.class, cmdDeviceInfo, request, new BaseCmdResponse());
    }

    /**
     * Flood light configuration write via executeAutoResponse.
     */
    @Override
    public Observable<BaseCmdResponse> setFloodLightConfigure(CmdDeviceInfo cmdDeviceInfo, SetFloodLightConfigureRequest request) {
        return new CmdRunner<BaseCmdResponse>()
                .executeAutoResponse(SetFloodLightConfigure.class, cmdDeviceInfo, request);
    }

    /**
     * Flood light plan write via executeAutoResponse.
     */
    @Override
    public Observable<BaseCmdResponse> setFloodLightPlan(CmdDeviceInfo cmdDeviceInfo, SetFloodLightPlanRequest request) {
        return new CmdRunner<BaseCmdResponse>()
                .executeAutoResponse(SetFloodLightPlan.class, cmdDeviceInfo, request);
    }

    /**
     * Flood light status write. The request type is SetFloodLightRequest, while the command class
     * is SetFloodLightStatus.
     */
    @Override
    public Observable<BaseCmdResponse> setFloodLightStatus(CmdDeviceInfo cmdDeviceInfo, SetFloodLightRequest request) {
        return new CmdRunner<BaseCmdResponse>()
                .executeAutoResponse(SetFloodLightStatus.class, cmdDeviceInfo, request);
    }

    /**
     * Gesture call status write via executeAutoResponse.
     */
    @Override
    public Observable<BaseCmdResponse> setGestureCallStatus(CmdDeviceInfo cmdDeviceInfo, SetGestureCallStatusRequest request) {
        return new CmdRunner<BaseCmdResponse>()
                .executeAutoResponse(SetGestureCallStatus.class, cmdDeviceInfo, request);
    }

    /**
     * ICR write through execute.
     */
    @Override
    public Observable<BaseCmdResponse> setIcr(CmdDeviceInfo cmdDeviceInfo, SetIcrRequest request) {
        return new CmdRunner<BaseCmdResponse>()
                .execute(SetIcr.class, cmdDeviceInfo, request, new BaseCmdResponse());
    }

    /**
     * LED status write whose result is typed SetLedStatusResponse rather than the base type.
     */
    @Override
    public Observable<SetLedStatusResponse> setLedStatus(CmdDeviceInfo cmdDeviceInfo, SetLedStatusRequest request) {
        return new CmdRunner<SetLedStatusResponse>()
                .executeAutoResponse(SetLedStatus.class, cmdDeviceInfo, request);
    }

    /**
     * Motion track status write via executeAutoResponse.
     */
    @Override
    public Observable<BaseCmdResponse> setMotionTrackStatus(CmdDeviceInfo cmdDeviceInfo, SetMotionTrackStatusRequest request) {
        return new CmdRunner<BaseCmdResponse>()
                .executeAutoResponse(SetMotionTrackStatus.class, cmdDeviceInfo, request);
    }

    /**
     * Network info write through execute.
     */
    @Override
    public Observable<BaseCmdResponse> setNetInfo(CmdDeviceInfo cmdDeviceInfo, SetNetInfoRequest request) {
        return new CmdRunner<BaseCmdResponse>()
                .execute(SetNetInfo.class, cmdDeviceInfo, request, new BaseCmdResponse());
    }

    /**
     * OSD write through execute.
     */
    @Override
    public Observable<BaseCmdResponse> setOsd(CmdDeviceInfo cmdDeviceInfo, SetOsdRequest request) {
        return new CmdRunner<BaseCmdResponse>()
                .execute(SetOsd.class, cmdDeviceInfo, request, new BaseCmdResponse());
    }

    /**
     * Playback speed write through execute, alongside the other playback controls.
     */
    @Override
    public Observable<BaseCmdResponse> setPlayRecordSpeed(CmdDeviceInfo cmdDeviceInfo, SetPlayRecordSpeedRequest request) {
        return new CmdRunner<BaseCmdResponse>()
                .execute(SetPlayRecordSpeed.class, cmdDeviceInfo, request, new BaseCmdResponse());
    }

    /**
     * Power frequency write through execute.
     */
    @Override
    public Observable<BaseCmdResponse> setPowerFreq(CmdDeviceInfo cmdDeviceInfo, SetPowerFreqRequest request) {
        return new CmdRunner<BaseCmdResponse>()
                .execute(SetPowerFreq.class, cmdDeviceInfo, request, new BaseCmdResponse());
    }

    /**
     * Record plan write through execute.
     */
    @Override
    public Observable<BaseCmdResponse> setRecordPlan(CmdDeviceInfo cmdDeviceInfo, SetRecordPlanRequest request) {
        return new CmdRunner<BaseCmdResponse>()
                .execute(SetRecordPlan.class, cmdDeviceInfo, request, new BaseCmdResponse());
    }

    /**
     * Safeguard plan write via executeAutoResponse.
     */
    @Override
    public Observable<BaseCmdResponse> setSafeGuardPlan(CmdDeviceInfo cmdDeviceInfo, SetSafeGuardPlanRequest request) {
        return new CmdRunner<BaseCmdResponse>()
                .executeAutoResponse(SetSafeGuardPlan.class, cmdDeviceInfo, request);
    }

    /**
     * Shutdown configuration write via executeAutoResponse.
     */
    @Override
    public Observable<BaseCmdResponse> setShutdownConf(CmdDeviceInfo cmdDeviceInfo, SetShutdownConfRequest request) {
        return new CmdRunner<BaseCmdResponse>()
                .executeAutoResponse(SetShutdownConf.class, cmdDeviceInfo, request);
    }

    /**
     * Device time write through execute.
     */
    @Override
    public Observable<BaseCmdResponse> setTime(CmdDeviceInfo cmdDeviceInfo, SetTimeRequest request) {
        return new CmdRunner<BaseCmdResponse>()
                .execute(SetTime.class, cmdDeviceInfo, request, new BaseCmdResponse());
    }

    /**
     * Video settings write with a typed SetVideoResponse.
     */
    @Override
    public Observable<SetVideoResponse> setVideo(CmdDeviceInfo cmdDeviceInfo, SetVideoRequest request) {
        return new CmdRunner<SetVideoResponse>()
                .executeAutoResponse(SetVideo.class, cmdDeviceInfo, request);
    }

    /**
     * Warning tone status write via executeAutoResponse.
     */
    @Override
    public Observable<BaseCmdResponse> setWarningToneStatus(CmdDeviceInfo cmdDeviceInfo, SetWarningToneStatusRequest request) {
        return new CmdRunner<BaseCmdResponse>()
                .executeAutoResponse(SetWarningToneStatus.class, cmdDeviceInfo, request);
    }

    /**
     * Wi-Fi settings write through execute.
     */
    @Override
    public Observable<BaseCmdResponse> setWifi(CmdDeviceInfo cmdDeviceInfo, SetWifiRequest request) {
        return new CmdRunner<BaseCmdResponse>()
                .execute(SetWifi.class, cmdDeviceInfo, request, new BaseCmdResponse());
    }

    /**
     * Write for the command named SetWifiAp, through execute.
     */
    @Override
    public Observable<BaseCmdResponse> setWifiAp(CmdDeviceInfo cmdDeviceInfo, SetWifiApRequest request) {
        return new CmdRunner<BaseCmdResponse>()
                .execute(SetWifiAp.class, cmdDeviceInfo, request, new BaseCmdResponse());
    }

    /**
     * Returns the shared smartHome group built at construction.
     */
    @Override
    public SmartHome smartHome() {
        return smartHome;
    }

    /**
     * Audio start with a typed StartAudioResponse. stopAudio uses execute with a base response
     * instead.
     */
    @Override
    public Observable<StartAudioResponse> startAudio(CmdDeviceInfo cmdDeviceInfo, StartAudioRequest request) {
        return new CmdRunner<StartAudioResponse>()
                .executeAutoResponse(StartAudio.class, cmdDeviceInfo, request);
    }

    /**
     * Delegates to the native local search start on DeviceManager and returns its int result as
     * is, with no Observable.
     */
    @Override
    public int startSearchLocalDevice() {
        return deviceManager.native_startLocalSearch();
    }

    /**
     * Talkback start with a typed StartTalkBackResponse. stopTalkBack is its counterpart.
     */
    @Override
    public Observable<StartTalkBackResponse> startTalkBack(CmdDeviceInfo cmdDeviceInfo, StartTalkBackRequest request) {
        return new CmdRunner<StartTalkBackResponse>()
                .executeAutoResponse(StartTalkBack.class, cmdDeviceInfo, request);
    }

    /**
     * Video start with a typed StartVideoResponse. stopVideo is its counterpart.
     */
    @Override
    public Observable<StartVideoResponse> startVideo(CmdDeviceInfo cmdDeviceInfo, StartVideoRequest request) {
        return new CmdRunner<StartVideoResponse>()
                .executeAutoResponse(StartVideo.class, cmdDeviceInfo, request);
    }

    /**
     * Audio stop through execute with a base response made here.
     */
    @Override
    public Observable<BaseCmdResponse> stopAudio(CmdDeviceInfo cmdDeviceInfo, StopAudioRequest request) {
        return new CmdRunner<BaseCmdResponse>()
                .execute(StopAudio.class, cmdDeviceInfo, request, new BaseCmdResponse());
    }

    /**
     * Playback stop on whatever connect way the device info holds.
     */
    @Override
    public Observable<BaseCmdResponse> stopPlayRecord(CmdDeviceInfo cmdDeviceInfo, StopPlayRecordRequest request) {
        return new CmdRunner<BaseCmdResponse>()
                .execute(StopPlayRecord.class, cmdDeviceInfo, request, new BaseCmdResponse());
    }

    /**
     * Same StopPlayRecord command as stopPlayRecord, but on the snapshot connect way.
     */
    @Override
    public Observable<BaseCmdResponse> stopPlayRecordForSnap(CmdDeviceInfo cmdDeviceInfo, StopPlayRecordRequest request) {
        // Overwrites the caller's connect way just as playRecordForSnap does, and the change
        // outlives the call.
        cmdDeviceInfo.setConnectWay(ConnectWay.LOCAL_SNAP);
        return new CmdRunner<BaseCmdResponse>()
                .execute(StopPlayRecord.class, cmdDeviceInfo, request, new BaseCmdResponse());
    }

    /**
     * Delegates to the native local search stop and returns its int result.
     */
    @Override
    public int stopSearchLocalDevice() {
        return deviceManager.native_stopLocalSearch();
    }

    /**
     * Talkback stop through execute with a base response.
     */
    @Override
    public Observable<BaseCmdResponse> stopTalkBack(CmdDeviceInfo cmdDeviceInfo, StopTalkBackRequest request) {
        return new CmdRunner<BaseCmdResponse>()
                .execute(StopTalkBack.class, cmdDeviceInfo, request, new BaseCmdResponse());
    }

    /**
     * Video stop through execute with a base response.
     */
    @Override
    public Observable<BaseCmdResponse> stopVideo(CmdDeviceInfo cmdDeviceInfo, StopVideoRequest request) {
        return new CmdRunner<BaseCmdResponse>()
                .execute(StopVideo.class, cmdDeviceInfo, request, new BaseCmdResponse());
    }

    /**
     * Starts PTZ calibration. Progress is read back through getPtzCalibStatus.
     */
    @Override
    public Observable<BaseCmdResponse> triggerPtzCalib(CmdDeviceInfo cmdDeviceInfo, TriggerPtzCalibRequest request) {
        return new CmdRunner<BaseCmdResponse>()
                .executeAutoResponse(TriggerPtzCalib.class, cmdDeviceInfo, request);
    }

    /**
     * Builds a new UpgradeManagerImpl on every call, passing it this object's DeviceManager.
     * Unlike the sub-command accessors, repeated calls return distinct objects.
     */
    @Override
    public UpgradeManger upgradeManager() {
        return new UpgradeManagerImpl(deviceManager);
    }


}
