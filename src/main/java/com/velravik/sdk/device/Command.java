/*
 * Declares the command set a client uses to query and configure devices, built on RxJava 1: most
 * methods take a CmdDeviceInfo that picks the target device plus a typed request object, and
 * return an rx.Observable of a typed response. BaseCmdResponse is the result type where no
 * dedicated response class exists. Feature-specific commands are split into six nested interfaces,
 * each reached through an accessor method on Command, so callers go through that accessor before
 * issuing those calls. A few members break the pattern: local device search and direct media
 * sending return an int synchronously, one template lookup reports through a handler instead of an
 * Observable, and upgrades are handed to a separate manager object.
 */
package com.velravik.sdk.device;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.callback.OnPanoramaDataCallback;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.request.CallPSPRequest;
import com.velravik.sdk.device.service.request.CreateConnRequest;
import com.velravik.sdk.device.service.request.DelEventLinkRequest;
import com.velravik.sdk.device.service.request.DelPairRequest;
import com.velravik.sdk.device.service.request.DeviceRebootRequest;
import com.velravik.sdk.device.service.request.DeviceResetRequest;
import com.velravik.sdk.device.service.request.DrawPanoramicRequest;
import com.velravik.sdk.device.service.request.FlightCMDRequest;
import com.velravik.sdk.device.service.request.FlightControlRequest;
import com.velravik.sdk.device.service.request.FlightStatusRequest;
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
import com.velravik.sdk.device.service.request.GetEventLinkRequest;
import com.velravik.sdk.device.service.request.GetFlipRequest;
import com.velravik.sdk.device.service.request.GetFloodLightConfigureRequest;
import com.velravik.sdk.device.service.request.GetFloodLightPlanRequest;
import com.velravik.sdk.device.service.request.GetFloodLightRequest;
import com.velravik.sdk.device.service.request.GetFuncListRequest;
import com.velravik.sdk.device.service.request.GetGestureCallStatusRequest;
import com.velravik.sdk.device.service.request.GetIcrRequest;
import com.velravik.sdk.device.service.request.GetLayoutRequest;
import com.velravik.sdk.device.service.request.GetLedStatusRequest;
import com.velravik.sdk.device.service.request.GetModetRequest;
import com.velravik.sdk.device.service.request.GetMotimePlanRequest;
import com.velravik.sdk.device.service.request.GetMotionTrackStatusRequest;
import com.velravik.sdk.device.service.request.GetNetInfoRequest;
import com.velravik.sdk.device.service.request.GetNetWorkDiagnosisStatusRequest;
import com.velravik.sdk.device.service.request.GetOsdRequest;
import com.velravik.sdk.device.service.request.GetPSPRequest;
import com.velravik.sdk.device.service.request.GetPowerFreqRequest;
import com.velravik.sdk.device.service.request.GetPspImageRequest;
import com.velravik.sdk.device.service.request.GetPtzCalibStatusRequest;
import com.velravik.sdk.device.service.request.GetRecordPeriodRequest;
import com.velravik.sdk.device.service.request.GetRecordPlanRequest;
import com.velravik.sdk.device.service.request.GetSafeGuardPlanRequest;
import com.velravik.sdk.device.service.request.GetScreenShotRequest;
import com.velravik.sdk.device.service.request.GetSdcStatusRequest;
import com.velravik.sdk.device.service.request.GetSecKeyRequest;
import com.velravik.sdk.device.service.request.GetSensorStatusRequest;
import com.velravik.sdk.device.service.request.GetShutdownConfRequest;
import com.velravik.sdk.device.service.request.GetTimeRequest;
import com.velravik.sdk.device.service.request.GetVideoQualityRequest;
import com.velravik.sdk.device.service.request.GetWarningToneStatusRequest;
import com.velravik.sdk.device.service.request.GetWayPointRequest;
import com.velravik.sdk.device.service.request.GetWifiApRequest;
import com.velravik.sdk.device.service.request.GetWifiRequest;
import com.velravik.sdk.device.service.request.ListEventLinkRequest;
import com.velravik.sdk.device.service.request.ListSensorRequest;
import com.velravik.sdk.device.service.request.MakePairRequest;
import com.velravik.sdk.device.service.request.NetworkDiagnosisRequest;
import com.velravik.sdk.device.service.request.NvrAddChannelRequest;
import com.velravik.sdk.device.service.request.NvrDelChannelRequest;
import com.velravik.sdk.device.service.request.NvrGetChannelInfoRequest;
import com.velravik.sdk.device.service.request.NvrGetChannelsRequest;
import com.velravik.sdk.device.service.request.NvrSetChannelInfoRequest;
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
import com.velravik.sdk.device.service.request.SetEventLinkRequest;
import com.velravik.sdk.device.service.request.SetEventRequest;
import com.velravik.sdk.device.service.request.SetFlipRequest;
import com.velravik.sdk.device.service.request.SetFloodLightConfigureRequest;
import com.velravik.sdk.device.service.request.SetFloodLightPlanRequest;
import com.velravik.sdk.device.service.request.SetFloodLightRequest;
import com.velravik.sdk.device.service.request.SetGestureCallStatusRequest;
import com.velravik.sdk.device.service.request.SetIcrRequest;
import com.velravik.sdk.device.service.request.SetLedStatusRequest;
import com.velravik.sdk.device.service.request.SetModetRequest;
import com.velravik.sdk.device.service.request.SetMotimePlanRequest;
import com.velravik.sdk.device.service.request.SetMotionTrackStatusRequest;
import com.velravik.sdk.device.service.request.SetNetInfoRequest;
import com.velravik.sdk.device.service.request.SetOsdRequest;
import com.velravik.sdk.device.service.request.SetPSPDefRequest;
import com.velravik.sdk.device.service.request.SetPSPRequest;
import com.velravik.sdk.device.service.request.SetPlayRecordSpeedRequest;
import com.velravik.sdk.device.service.request.SetPowerFreqRequest;
import com.velravik.sdk.device.service.request.SetRecordPlanRequest;
import com.velravik.sdk.device.service.request.SetSafeGuardPlanRequest;
import com.velravik.sdk.device.service.request.SetSecKeyRequest;
import com.velravik.sdk.device.service.request.SetSensorNameRequest;
import com.velravik.sdk.device.service.request.SetShutdownConfRequest;
import com.velravik.sdk.device.service.request.SetTimeRequest;
import com.velravik.sdk.device.service.request.SetVideoRequest;
import com.velravik.sdk.device.service.request.SetWarningToneStatusRequest;
import com.velravik.sdk.device.service.request.SetWayPointRequest;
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
import com.velravik.sdk.device.service.response.FlightStatusResponse;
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
import com.velravik.sdk.device.service.response.GetEventLinkResponse;
import com.velravik.sdk.device.service.response.GetFlipResponse;
import com.velravik.sdk.device.service.response.GetFloodLightConfigureResponse;
import com.velravik.sdk.device.service.response.GetFloodLightPlanResponse;
import com.velravik.sdk.device.service.response.GetFloodLightResponse;
import com.velravik.sdk.device.service.response.GetFuncListResponse;
import com.velravik.sdk.device.service.response.GetGestureCallStatusResponse;
import com.velravik.sdk.device.service.response.GetIcrResponse;
import com.velravik.sdk.device.service.response.GetLayoutResponse;
import com.velravik.sdk.device.service.response.GetLedStatusResponse;
import com.velravik.sdk.device.service.response.GetModetResponse;
import com.velravik.sdk.device.service.response.GetMotimePlanResponse;
import com.velravik.sdk.device.service.response.GetMotionTrackStatusResponse;
import com.velravik.sdk.device.service.response.GetNetInfoResponse;
import com.velravik.sdk.device.service.response.GetNetWorkDiagnosisStatusResponse;
import com.velravik.sdk.device.service.response.GetOsdResponse;
import com.velravik.sdk.device.service.response.GetPSPResponse;
import com.velravik.sdk.device.service.response.GetPowerFreqResponse;
import com.velravik.sdk.device.service.response.GetPspImageResponse;
import com.velravik.sdk.device.service.response.GetPtzCalibStatusResponse;
import com.velravik.sdk.device.service.response.GetRecordPeriodResponse;
import com.velravik.sdk.device.service.response.GetRecordPlanResponse;
import com.velravik.sdk.device.service.response.GetSafeGuardPlanResponse;
import com.velravik.sdk.device.service.response.GetSdcStatusResponse;
import com.velravik.sdk.device.service.response.GetSecKeyResponse;
import com.velravik.sdk.device.service.response.GetSensorStatusResponse;
import com.velravik.sdk.device.service.response.GetShutdownConfResponse;
import com.velravik.sdk.device.service.response.GetTimeResponse;
import com.velravik.sdk.device.service.response.GetVideoQualityResponse;
import com.velravik.sdk.device.service.response.GetWarningToneStatusResponse;
import com.velravik.sdk.device.service.response.GetWayPointResponse;
import com.velravik.sdk.device.service.response.GetWifiApResponse;
import com.velravik.sdk.device.service.response.GetWifiResponse;
import com.velravik.sdk.device.service.response.ListEventLinkResponse;
import com.velravik.sdk.device.service.response.ListSensorResponse;
import com.velravik.sdk.device.service.response.NvrAddChannelResponse;
import com.velravik.sdk.device.service.response.NvrDelChannelResponse;
import com.velravik.sdk.device.service.response.NvrGetChannelInfoResponse;
import com.velravik.sdk.device.service.response.NvrGetChannelsResponse;
import com.velravik.sdk.device.service.response.PtzPositionResponse;
import com.velravik.sdk.device.service.response.RecordListResponse;
import com.velravik.sdk.device.service.response.SetEventLinkResponse;
import com.velravik.sdk.device.service.response.SetLedStatusResponse;
import com.velravik.sdk.device.service.response.SetVideoResponse;
import com.velravik.sdk.device.service.response.StartAudioResponse;
import com.velravik.sdk.device.service.response.StartTalkBackResponse;
import com.velravik.sdk.device.service.response.StartVideoResponse;
import com.velravik.sdk.device.upgrade.UpgradeManger;

import rx.Observable;

/**
 * Implementations supply one method per device command. Interface members are implicitly public,
 * so the explicit public modifiers below change nothing, and the nested interfaces are implicitly
 * public static members of Command.
 */
public interface Command {

    /**
     * Group reached through ring(). Its four methods form two get/set pairs, where each getter
     * returns a dedicated response type and each setter returns only BaseCmdResponse.
     */
    public interface Ring {

        /**
         * The matching write is setMotimePlan, which takes its own SetMotimePlanRequest rather
         * than the response object, so a read-modify-write cycle has to copy values from
         * GetMotimePlanResponse into a new request.
         */
        Observable<GetMotimePlanResponse> getMotimePlan(CmdDeviceInfo cmdDeviceInfo, GetMotimePlanRequest request);

        Observable<BaseCmdResponse> setMotimePlan(CmdDeviceInfo cmdDeviceInfo, SetMotimePlanRequest request);

        Observable<GetModetResponse> getModet(CmdDeviceInfo cmdDeviceInfo, GetModetRequest request);

        Observable<BaseCmdResponse> setModet(CmdDeviceInfo cmdDeviceInfo, SetModetRequest request);
    }

    /**
     * Group reached through smartHome(), covering pairing, sensors and event links. Of its ten
     * methods, setEventLink is the only write with its own response type; makePair, delPair,
     * setSensorName, delEventLink and setEvent all return BaseCmdResponse.
     */
    public interface SmartHome {

        Observable<BaseCmdResponse> makePair(CmdDeviceInfo cmdDeviceInfo, MakePairRequest request);

        Observable<BaseCmdResponse> delPair(CmdDeviceInfo cmdDeviceInfo, DelPairRequest request);

        Observable<ListSensorResponse> listSensor(CmdDeviceInfo cmdDeviceInfo, ListSensorRequest request);

        Observable<BaseCmdResponse> setSensorName(CmdDeviceInfo cmdDeviceInfo, SetSensorNameRequest request);

        /**
         * listEventLink and getEventLink have separate request and response types, so the list
         * form and the get form are distinct commands with distinct payloads.
         */
        Observable<ListEventLinkResponse> listEventLink(CmdDeviceInfo cmdDeviceInfo, ListEventLinkRequest request);

        Observable<BaseCmdResponse> delEventLink(CmdDeviceInfo cmdDeviceInfo, DelEventLinkRequest request);

        /**
         * Unlike the other writes in this group, setting an event link yields a typed
         * SetEventLinkResponse, so its result is mapped as that class rather than as
         * BaseCmdResponse.
         */
        Observable<SetEventLinkResponse> setEventLink(CmdDeviceInfo cmdDeviceInfo, SetEventLinkRequest request);

        Observable<GetEventLinkResponse> getEventLink(CmdDeviceInfo cmdDeviceInfo, GetEventLinkRequest request);

        Observable<BaseCmdResponse> setEvent(CmdDeviceInfo cmdDeviceInfo, SetEventRequest request);

        Observable<GetSensorStatusResponse> getSensorStatus(CmdDeviceInfo cmdDeviceInfo, GetSensorStatusRequest request);

    }

    /**
     * Group reached through liyun(). It is a single get/set pair for SecKey: the read returns
     * GetSecKeyResponse and the write returns BaseCmdResponse.
     */
    public interface Liyun {

        Observable<GetSecKeyResponse> getSecKey(CmdDeviceInfo cmdDeviceInfo, GetSecKeyRequest request);

        Observable<BaseCmdResponse> setSecKey(CmdDeviceInfo cmdDeviceInfo, SetSecKeyRequest request);
    }

    /**
     * Group reached through flight(). flightStatus and getWayPoint return typed responses, while
     * flightCMD, flightControl and setWayPoint return only BaseCmdResponse.
     */
    public interface Flight {

        Observable<FlightStatusResponse> flightStatus(CmdDeviceInfo cmdDeviceInfo, FlightStatusRequest request);

        Observable<BaseCmdResponse> flightCMD(CmdDeviceInfo cmdDeviceInfo, FlightCMDRequest request);

        Observable<BaseCmdResponse> flightControl(CmdDeviceInfo cmdDeviceInfo, FlightControlRequest request);

        /**
         * Way points are written with SetWayPointRequest and read back through getWayPoint with a
         * separate GetWayPointRequest, so the stored values come back only through the read.
         */
        Observable<BaseCmdResponse> setWayPoint(CmdDeviceInfo cmdDeviceInfo, SetWayPointRequest request);

        Observable<GetWayPointResponse> getWayPoint(CmdDeviceInfo cmdDeviceInfo, GetWayPointRequest request);
    }


    /**
     * Group reached through nvr(). Adding and deleting a channel each return a dedicated response
     * type, and only nvrSetChannelInfo returns BaseCmdResponse.
     */
    public interface Nvr {
        /**
         * Uses the plural NvrGetChannelsRequest and NvrGetChannelsResponse, while
         * nvrGetChannelInfo has its own ChannelInfo types; keep the two result types apart when
         * mapping responses.
         */
        Observable<NvrGetChannelsResponse> nvrGetChannel(CmdDeviceInfo cmdDevInfo, NvrGetChannelsRequest request);

        Observable<NvrGetChannelInfoResponse> nvrGetChannelInfo(CmdDeviceInfo cmdDevInfo, NvrGetChannelInfoRequest request);

        Observable<NvrAddChannelResponse> nvrAddChannel(CmdDeviceInfo cmdDevInfo, NvrAddChannelRequest request);

        Observable<NvrDelChannelResponse> nvrDelChannel(CmdDeviceInfo cmdDevInfo, NvrDelChannelRequest request);

        /**
         * Pairs with nvrGetChannelInfo, but returns only BaseCmdResponse, so a caller wanting the
         * stored channel values after the write has to issue nvrGetChannelInfo again.
         */
        Observable<BaseCmdResponse> nvrSetChannelInfo(CmdDeviceInfo cmdDevInfo, NvrSetChannelInfoRequest request);

    }


    /**
     * Group reached through presetPoint() rather than through an accessor named after the type.
     * getPspImage and getPSP return typed responses, while setPSP, setPSPDef and callPSP return
     * BaseCmdResponse.
     */
    public interface Psp {
        /**
         * getPspImage has request and response types separate from getPSP, so the image and the
         * PSP settings are fetched by two distinct commands.
         */
        Observable<GetPspImageResponse> getPspImage(CmdDeviceInfo cmdDeviceInfo, GetPspImageRequest getPspImageRequest);

        Observable<GetPSPResponse> getPSP(CmdDeviceInfo cmdDeviceInfo, GetPSPRequest request);

        Observable<BaseCmdResponse> setPSP(CmdDeviceInfo cmdDeviceInfo, SetPSPRequest request);

        Observable<BaseCmdResponse> setPSPDef(CmdDeviceInfo cmdDeviceInfo, SetPSPDefRequest request);

        /**
         * callPSP shares BaseCmdResponse with setPSP and setPSPDef, so the result type alone
         * cannot tell which of the three commands a response came from; keep each Observable tied
         * to the call that produced it.
         */
        Observable<BaseCmdResponse> callPSP(CmdDeviceInfo cmdDeviceInfo, CallPSPRequest request);
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////
    public Nvr nvr();

    /**
     * Each accessor hands out the object that carries one nested group. nvr() above, liyun(),
     * smartHome(), ring(), flight() and presetPoint() are the six entry points.
     */
    public Liyun liyun();

    public SmartHome smartHome();

    public Ring ring();


    public Flight flight();

    /**
     * The Psp group's accessor is named presetPoint, so code that looks for a psp() accessor will
     * not find one.
     */
    public Psp presetPoint();

    //获取电池信息
    Observable<GetBatteryStatusResponse> getBatteryStatus(CmdDeviceInfo cmdDevInfo, GetBatteryStatusRequest request);

    /**
     * Despite the get prefix, the declared result is BaseCmdResponse rather than a
     * screenshot-specific response, so the signature gives subscribers only the base response
     * type.
     */
    public Observable<BaseCmdResponse> getScreenShot(CmdDeviceInfo cmdDevInfo, GetScreenShotRequest request);

    /**
     * Record plans follow the split used throughout: the write returns BaseCmdResponse and the
     * read returns GetRecordPlanResponse.
     */
    public Observable<BaseCmdResponse> setRecordPlan(CmdDeviceInfo cmdDevInfo, SetRecordPlanRequest request);
    /**
     * Reading the plan after a setRecordPlan write is the way this interface offers to see what
     * the device holds, since the write's result carries no plan type.
     */
    public Observable<GetRecordPlanResponse> getRecordPlan(CmdDeviceInfo cmdDevInfo, GetRecordPlanRequest request);


    /**
     * Takes no CmdDeviceInfo and returns a plain int synchronously instead of an Observable, so it
     * is not bound to one device, and found devices are not returned by this call.
     */
    public int startSearchLocalDevice();

    /**
     * Counterpart of startSearchLocalDevice, with the same argument-free, int-returning shape.
     */
    public int stopSearchLocalDevice();

    /**
     * Sdcard指令系列---------------------------------------------------------------------------------------------------------------------------------------------------
     */
    public Observable<BaseCmdResponse> sdFormat(CmdDeviceInfo cmdDevInfo, SdFormatRequest request);

    /**
     * sdFormat above returns only BaseCmdResponse, so the card state after a format is read
     * through this call and its typed GetSdcStatusResponse.
     */
    public Observable<GetSdcStatusResponse> getSdcStatus(CmdDeviceInfo cmdDevInfo, GetSdcStatusRequest request);

    //Ptz Calib
    public Observable<GetPtzCalibStatusResponse> getPtzCalibStatus(CmdDeviceInfo cmdDevInfo, GetPtzCalibStatusRequest request);

    /**
     * Returns only BaseCmdResponse; the calibration state is read separately through
     * getPtzCalibStatus, which has its own response type.
     */
    public Observable<BaseCmdResponse> triggerPtzCalib(CmdDeviceInfo cmdDevInfo, TriggerPtzCalibRequest request);

    //Cruise
    public Observable<GetCruiseConfResponse> getCruiseConf(CmdDeviceInfo cmdDevInfo, GetCruiseConfRequest request);

    /**
     * Cruise settings come in two get/set pairs, conf and plan. Each write returns BaseCmdResponse
     * and each read returns its own response type.
     */
    public Observable<BaseCmdResponse> setCruiseConf(CmdDeviceInfo cmdDevInfo, SetCruiseConfRequest request);

    public Observable<GetCruisePlanResponse> getCruisePlan(CmdDeviceInfo cmdDevInfo, GetCruisePlanRequest request);

    public Observable<BaseCmdResponse> setCruisePlan(CmdDeviceInfo cmdDevInfo, SetCruisePlanRequest request);

    //Net diagnosis
    public Observable<BaseCmdResponse> networkDiagnosis(CmdDeviceInfo cmdDevInfo, NetworkDiagnosisRequest request);

    /**
     * networkDiagnosis returns only BaseCmdResponse, so the diagnosis outcome is read through this
     * status call and its GetNetWorkDiagnosisStatusResponse.
     */
    public Observable<GetNetWorkDiagnosisStatusResponse> getNetworkDiagnosisStatus(CmdDeviceInfo cmdDevInfo, GetNetWorkDiagnosisStatusRequest request);

    // 获取云台当前位置
    public Observable<PtzPositionResponse> ptzPosition(final CmdDeviceInfo cmdDevInfo, PtzPositionRequest request);

    //视频相关的指令系列----------------------------------------------------------------------------------------------------------------------
    public Observable<BaseCmdResponse> sendMediaData(CmdDeviceInfo cmdDevInfo, SendMediaDataRequest request);

    /**
     * Takes the same SendMediaDataRequest as sendMediaData, but hands back an int at once instead
     * of an Observable of BaseCmdResponse, so the caller checks the int rather than subscribing.
     */
    public int sendMediaDataDirect(CmdDeviceInfo cmdDevInfo, SendMediaDataRequest request);

    /**
     * startVideo returns a dedicated StartVideoResponse while stopVideo returns BaseCmdResponse.
     * The same start/stop split appears for audio and talk-back below.
     */
    public Observable<StartVideoResponse> startVideo(CmdDeviceInfo cmdDevInfo, StartVideoRequest request);

    public Observable<BaseCmdResponse> stopVideo(CmdDeviceInfo cmdDevInfo, StopVideoRequest request);

    public Observable<GetVideoQualityResponse> getVideoQuality(CmdDeviceInfo cmdDevInfo, GetVideoQualityRequest request);

    /**
     * One of the few writes with a dedicated response, SetVideoResponse. The quality read is
     * getVideoQuality above, with its own request type.
     */
    public Observable<SetVideoResponse> setVideo(CmdDeviceInfo cmdDevInfo, SetVideoRequest request);

    /**
     * setChan and setChanAdv both return BaseCmdResponse but take separate request types,
     * SetChanRequest and SetChanADVRequest, so a request built for one cannot be passed to the
     * other.
     */
    public Observable<BaseCmdResponse> setChan(CmdDeviceInfo cmdDevInfo, SetChanRequest request);

    public Observable<BaseCmdResponse> setChanAdv(CmdDeviceInfo cmdDevInfo, SetChanADVRequest request);

    /**
     * Color, Icr and Bc each come as a get/set pair: the read returns its own response type and
     * the write returns BaseCmdResponse.
     */
    public Observable<GetColorResponse> getColor(CmdDeviceInfo cmdDevInfo, GetColorRequest request);

    public Observable<BaseCmdResponse> setColor(CmdDeviceInfo cmdDevInfo, SetColorRequest request);

    public Observable<GetIcrResponse> getIcr(CmdDeviceInfo cmdDevInfo, GetIcrRequest request);

    public Observable<BaseCmdResponse> setIcr(CmdDeviceInfo cmdDevInfo, SetIcrRequest request);

    public Observable<GetBcResponse> getBc(CmdDeviceInfo cmdDevInfo, GetBcRequest request);

    public Observable<BaseCmdResponse> setBc(CmdDeviceInfo cmdDevInfo, SetBcRequest request);

    /**
     * Takes the same PlayRecordRequest as playRecord, and stopPlayRecordForSnap takes the same
     * StopPlayRecordRequest as stopPlayRecord, so a request built for one pair fits the other.
     */
    public Observable<BaseCmdResponse> playRecordForSnap(CmdDeviceInfo cmdDevInfo, PlayRecordRequest request);

    public Observable<BaseCmdResponse> stopPlayRecordForSnap(CmdDeviceInfo cmdDevInfo, StopPlayRecordRequest request);


    //音频相关的指令系列----------------------------------------------------------------------------------------------------------------

    public Observable<StartAudioResponse> startAudio(CmdDeviceInfo cmdDevInfo, StartAudioRequest request);

    public Observable<BaseCmdResponse> stopAudio(CmdDeviceInfo cmdDevInfo, StopAudioRequest request);

    public Observable<StartTalkBackResponse> startTalkBack(CmdDeviceInfo cmdDevInfo, StartTalkBackRequest request);

    public Observable<BaseCmdResponse> stopTalkBack(CmdDeviceInfo cmdDevInfo, StopTalkBackRequest request);

    /**
     * playRecord, playRecordCtrl, setPlayRecordSpeed and stopPlayRecord each return
     * BaseCmdResponse, so none of their result types carries playback position or speed.
     */
    public Observable<BaseCmdResponse> playRecord(CmdDeviceInfo cmdDevInfo, PlayRecordRequest request);

    public Observable<BaseCmdResponse> playRecordCtrl(CmdDeviceInfo cmdDevInfo, PlayRecordCtrlRequest request);

    public Observable<BaseCmdResponse> setPlayRecordSpeed(CmdDeviceInfo cmdDevInfo, SetPlayRecordSpeedRequest request);

    public Observable<BaseCmdResponse> stopPlayRecord(CmdDeviceInfo cmdDevInfo, StopPlayRecordRequest request);

    //控制相关的指令系列----------------------------------------------------------------------------------------------------------------

    public Observable<BaseCmdResponse> ptzCtrl(CmdDeviceInfo cmdDevInfo, PtzCtrlRequest request);

    //设备系统相关的指令系列-----------------------------------------------------------------------------------------------------------

    public Observable<GetDevStatusResponse> getDevStatus(CmdDeviceInfo cmdDevInfo, GetDevStatusRequest request);

    /**
     * Pairs with getDevStatus above and returns only BaseCmdResponse, so the status is read back
     * through getDevStatus.
     */
    public Observable<BaseCmdResponse> setDevStatus(CmdDeviceInfo cmdDevInfo, SetDevStatusRequest request);

    /**
     * The final modifiers on these parameters, as on ptzPosition above, have no effect in an
     * interface declaration: they are not part of the signature and do not bind implementing
     * classes.
     */
    public Observable<GetDeviceVolumeResponse> getDeviceVolume(final CmdDeviceInfo cmdDevInfo, final GetDeviceVolumeRequest request);

    public Observable<BaseCmdResponse> setDeviceVolume(final CmdDeviceInfo cmdDevInfo, final SetDeviceVolumeRequest request);

    /**
     * Safe guard plan, warning tone status and flip below follow the same pattern, a typed read
     * and a BaseCmdResponse write.
     */
    public Observable<GetSafeGuardPlanResponse> getSafeGuardPlan(CmdDeviceInfo cmdDevInfo, GetSafeGuardPlanRequest request);

    public Observable<BaseCmdResponse> setSafeGuardPlan(CmdDeviceInfo cmdDevInfo, SetSafeGuardPlanRequest request);

    public Observable<GetWarningToneStatusResponse> getWarningToneStatus(CmdDeviceInfo cmdDevInfo, GetWarningToneStatusRequest request);

    public Observable<BaseCmdResponse> setWarningToneStatus(CmdDeviceInfo cmdDevInfo, SetWarningToneStatusRequest request);

    public Observable<GetFlipResponse> getFlip(CmdDeviceInfo cmdDevInfo, GetFlipRequest request);

    public Observable<BaseCmdResponse> setFlip(CmdDeviceInfo cmdDevInfo, SetFlipRequest request);


    public Observable<GetLedStatusResponse> getLedStatus(CmdDeviceInfo cmdDevInfo, GetLedStatusRequest request);

    /**
     * Unlike its neighbours, the LED write returns a typed SetLedStatusResponse instead of
     * BaseCmdResponse, so it is mapped as its own class.
     */
    public Observable<SetLedStatusResponse> setLedStatus(CmdDeviceInfo cmdDevInfo, SetLedStatusRequest request);

    /**
     * Motion track, gesture call, DVKit and direction below again follow the get/set pattern, with
     * typed reads and BaseCmdResponse writes.
     */
    public Observable<GetMotionTrackStatusResponse> getMotionTrackStatus(CmdDeviceInfo cmdDevInfo, GetMotionTrackStatusRequest request);

    public Observable<BaseCmdResponse> setMotionTrackStatus(CmdDeviceInfo cmdDevInfo, SetMotionTrackStatusRequest request);

    public Observable<GetGestureCallStatusResponse> getGestureCallStatus(CmdDeviceInfo cmdDevInfo, GetGestureCallStatusRequest request);

    public Observable<BaseCmdResponse> setGestureCallStatus(CmdDeviceInfo cmdDevInfo, SetGestureCallStatusRequest request);

    public Observable<GetDVKitStatusResponse> getDVKitStatus(CmdDeviceInfo cmdDevInfo, GetDVKitStatusRequest request);

    public Observable<BaseCmdResponse> setDVKitStatus(CmdDeviceInfo cmdDevInfo, SetDVKitStatusRequest request);

    public Observable<GetDevDirectionResponse> getDevDirection(CmdDeviceInfo cmdDevInfo, GetDevDirectionRequest request);

    public Observable<BaseCmdResponse> setDevDirection(CmdDeviceInfo cmdDevInfo, SetDevDirectionRequest request);

    public Observable<GetLayoutResponse> getLayout(CmdDeviceInfo cmdDevInfo, GetLayoutRequest request);

    /**
     * sendDanaData and sendExtendData take their own request types and return only
     * BaseCmdResponse, so any reply content beyond the base result is not typed by these
     * signatures.
     */
    public Observable<BaseCmdResponse> sendDanaData(CmdDeviceInfo cmdDevInfo, SendDanaDataRequest request);

    public Observable<BaseCmdResponse> sendExtendData(CmdDeviceInfo cmdDevInfo, SendExtendDataRequest request);

    public Observable<GetFuncListResponse> getFuncList(CmdDeviceInfo cmdDevInfo, GetFuncListRequest request);

    /**
     * 设备基本信息相关的指令系列-----------------------------------------------------------------------------------------------------------
     */
    public Observable<GetOsdResponse> getOsd(CmdDeviceInfo cmdDevInfo, GetOsdRequest request);

    /**
     * Osd, power frequency, channel name, Wi-Fi and net info below each come as a typed read and a
     * BaseCmdResponse write.
     */
    public Observable<BaseCmdResponse> setOsd(CmdDeviceInfo cmdDevInfo, SetOsdRequest request);

    public Observable<GetPowerFreqResponse> getPowerFreq(CmdDeviceInfo cmdDevInfo, GetPowerFreqRequest request);

    public Observable<BaseCmdResponse> setPowerFreq(CmdDeviceInfo cmdDevInfo, SetPowerFreqRequest request);


    public Observable<GetChannelNameResponse> getChannelName(CmdDeviceInfo cmdDevInfo, GetChannelNameRequest request);

    public Observable<BaseCmdResponse> setChannelName(CmdDeviceInfo cmdDevInfo, SetChannelNameRequest request);

    public Observable<GetWifiResponse> getWifi(CmdDeviceInfo cmdDevInfo, GetWifiRequest request);

    public Observable<BaseCmdResponse> setWifi(CmdDeviceInfo cmdDevInfo, SetWifiRequest request);

    public Observable<GetNetInfoResponse> getNetInfo(CmdDeviceInfo cmdDevInfo, GetNetInfoRequest request);

    public Observable<BaseCmdResponse> setNetInfo(CmdDeviceInfo cmdDevInfo, SetNetInfoRequest request);

    /**
     * In the alarm pair the write is declared before the read. The result types still follow the
     * pattern: BaseCmdResponse for setAlarm and GetAlarmResponse for getAlarm.
     */
    public Observable<BaseCmdResponse> setAlarm(CmdDeviceInfo cmdDevInfo, SetAlarmRequest request);

    public Observable<GetAlarmResponse> getAlarm(CmdDeviceInfo cmdDevInfo, GetAlarmRequest request);

    public Observable<GetBaseInfoResponse> getBaseInfo(CmdDeviceInfo cmdDevInfo, GetBaseInfoRequest request);

    /**
     * Flood light commands split into three get/set pairs: configure, plan and status. The status
     * pair is named getFloodLightStatus and setFloodLightStatus but uses GetFloodLightRequest,
     * GetFloodLightResponse and SetFloodLightRequest.
     */
    public Observable<GetFloodLightConfigureResponse> getFloodLightConfigure(CmdDeviceInfo cmdDevInfo, GetFloodLightConfigureRequest request);

    public Observable<BaseCmdResponse> setFloodLightConfigure(CmdDeviceInfo cmdDevInfo, SetFloodLightConfigureRequest request);

    public Observable<GetFloodLightPlanResponse> getFloodLightPlan(CmdDeviceInfo cmdDevInfo, GetFloodLightPlanRequest request);

    public Observable<BaseCmdResponse> setFloodLightPlan(CmdDeviceInfo cmdDevInfo, SetFloodLightPlanRequest request);

    public Observable<GetFloodLightResponse> getFloodLightStatus(CmdDeviceInfo cmdDevInfo, GetFloodLightRequest request);

    public Observable<BaseCmdResponse> setFloodLightStatus(CmdDeviceInfo cmdDevInfo, SetFloodLightRequest request);

    /**
     * Returns BaseCmdResponse; the device time is read back through getTime below. This pair is
     * also declared write-first.
     */
    public Observable<BaseCmdResponse> setTime(CmdDeviceInfo cmdDevInfo, SetTimeRequest request);

    public Observable<GetTimeResponse> getTime(CmdDeviceInfo cmdDevInfo, GetTimeRequest request);

    /**
     * recordList and getRecordPeriod are both reads, each with its own request and response type.
     */
    public Observable<RecordListResponse> recordList(CmdDeviceInfo cmdDevInfo, RecordListRequest request);

    public Observable<GetRecordPeriodResponse> getRecordPeriod(CmdDeviceInfo cmdDevInfo, GetRecordPeriodRequest request);

    /**
     * deviceReboot and deviceReset each return only BaseCmdResponse and take their own request
     * types.
     */
    public Observable<BaseCmdResponse> deviceReboot(CmdDeviceInfo cmdDevInfo, DeviceRebootRequest request);

    public Observable<BaseCmdResponse> deviceReset(CmdDeviceInfo cmdDevInfo, DeviceResetRequest request);

    /**
     * Takes no request object, only the CmdDeviceInfo, and returns a GetConnecitonInfoResponse.
     */
    public Observable<GetConnecitonInfoResponse> getConnectionInfo(CmdDeviceInfo cmdDevInfo);

    /**
     * 连接相关的指令系列-----------------------------------------------------------------------------------------------------------
     */
    public Observable<BaseCmdResponse> createConn(CmdDeviceInfo cmdDevInfo, CreateConnRequest request);

    /**
     * closeConn takes only the CmdDeviceInfo, while createConn needs a CreateConnRequest.
     */
    public Observable<BaseCmdResponse> closeConn(CmdDeviceInfo cmdDevInfo);

    /**
     * Returns an Observable and also takes an OnPanoramaDataCallback, so it has two result
     * channels: the BaseCmdResponse stream and the callback passed in.
     */
    public Observable<BaseCmdResponse> drawPanormic(CmdDeviceInfo cmdDevInfo, DrawPanoramicRequest request, OnPanoramaDataCallback callback);

    /**
     * Takes no CmdDeviceInfo, so unlike closeConn its signature is not tied to one device.
     */
    public Observable<BaseCmdResponse> closeAllConn();

    /**
     * Shutdown configuration is one more pair, with a typed GetShutdownConfResponse read and a
     * BaseCmdResponse write.
     */
    public Observable<GetShutdownConfResponse> getShutdownConf(CmdDeviceInfo cmdDevInfo, GetShutdownConfRequest request);

    public Observable<BaseCmdResponse> setShutdownConf(CmdDeviceInfo cmdDevInfo, SetShutdownConfRequest request);

    /**
     * The one command here that returns void and delivers its result through an
     * EapilGetTemplateHandler argument instead of an Observable, so the outcome reaches the caller
     * only through that handler.
     */
    public void getEapilTemplate(CmdDeviceInfo cmdDevInfo, EapilGetTemplateHandler handler);

    /**
     * The Wi-Fi AP pair uses its own SetWifiApRequest and GetWifiApRequest, separate from setWifi
     * and getWifi above, with a BaseCmdResponse write and a typed GetWifiApResponse read.
     */
    public Observable<BaseCmdResponse> setWifiAp(CmdDeviceInfo cmdDevInfo, SetWifiApRequest request);

    public Observable<GetWifiApResponse> getWifiAp(CmdDeviceInfo cmdDevInfo, GetWifiApRequest request);

    /**
     * Returns an UpgradeManger rather than an Observable, so the upgrade flow is driven through
     * that object instead of through a command method on this interface.
     */
    public UpgradeManger upgradeManager();
}
