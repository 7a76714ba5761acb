package standin;

import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Registers the stand-ins for the native libraries (the camera link and its commands, the video
 * decoders, the recorders, the cloud player and the push client) with Robolectric, which then
 * instruments the packages below and runs the shadows in place of their native methods (and
 * skips the System.loadLibrary calls). Found through
 * META-INF/services/org.robolectric.internal.ShadowProvider.
 */
public class CameraShadowProvider implements ShadowProvider {

    private static void shadow(List<Map.Entry<String, String>> list, String real, String shadow) {
        list.add(new AbstractMap.SimpleImmutableEntry<>(real, shadow));
    }

    @Override
    public Collection<Map.Entry<String, String>> getShadows() {
        List<Map.Entry<String, String>> list = new ArrayList<>();
        shadow(list, "com.velravik.sdk.device.service.cmd.CloseAllConn", "standin.shadows.cmd.ShadowCloseAllConn");
        shadow(list, "com.velravik.sdk.device.service.cmd.CloseConn", "standin.shadows.cmd.ShadowCloseConn");
        shadow(list, "com.velravik.sdk.device.service.cmd.CreateConn", "standin.shadows.cmd.ShadowCreateConn");
        shadow(list, "com.velravik.sdk.device.service.cmd.DeviceReboot", "standin.shadows.cmd.ShadowDeviceReboot");
        shadow(list, "com.velravik.sdk.device.service.cmd.DeviceReset", "standin.shadows.cmd.ShadowDeviceReset");
        shadow(list, "com.velravik.sdk.device.service.cmd.DrawPanoramic", "standin.shadows.cmd.ShadowDrawPanoramic");
        shadow(list, "com.velravik.sdk.device.service.cmd.GetAlarm", "standin.shadows.cmd.ShadowGetAlarm");
        shadow(list, "com.velravik.sdk.device.service.cmd.GetBaseInfo", "standin.shadows.cmd.ShadowGetBaseInfo");
        shadow(list, "com.velravik.sdk.device.service.cmd.GetBatteryStatus", "standin.shadows.cmd.ShadowGetBatteryStatus");
        shadow(list, "com.velravik.sdk.device.service.cmd.GetBc", "standin.shadows.cmd.ShadowGetBc");
        shadow(list, "com.velravik.sdk.device.service.cmd.GetChannelName", "standin.shadows.cmd.ShadowGetChannelName");
        shadow(list, "com.velravik.sdk.device.service.cmd.GetColor", "standin.shadows.cmd.ShadowGetColor");
        shadow(list, "com.velravik.sdk.device.service.cmd.GetConnectionInfo", "standin.shadows.cmd.ShadowGetConnectionInfo");
        shadow(list, "com.velravik.sdk.device.service.cmd.GetCruiseConf", "standin.shadows.cmd.ShadowGetCruiseConf");
        shadow(list, "com.velravik.sdk.device.service.cmd.GetCruisePlan", "standin.shadows.cmd.ShadowGetCruisePlan");
        shadow(list, "com.velravik.sdk.device.service.cmd.GetDVKitStatus", "standin.shadows.cmd.ShadowGetDVKitStatus");
        shadow(list, "com.velravik.sdk.device.service.cmd.GetDevDirection", "standin.shadows.cmd.ShadowGetDevDirection");
        shadow(list, "com.velravik.sdk.device.service.cmd.GetDevStatus", "standin.shadows.cmd.ShadowGetDevStatus");
        shadow(list, "com.velravik.sdk.device.service.cmd.GetDeviceVolume", "standin.shadows.cmd.ShadowGetDeviceVolume");
        shadow(list, "com.velravik.sdk.device.service.cmd.GetFlip", "standin.shadows.cmd.ShadowGetFlip");
        shadow(list, "com.velravik.sdk.device.service.cmd.GetFloodLightConfigure", "standin.shadows.cmd.ShadowGetFloodLightConfigure");
        shadow(list, "com.velravik.sdk.device.service.cmd.GetFloodLightPlan", "standin.shadows.cmd.ShadowGetFloodLightPlan");
        shadow(list, "com.velravik.sdk.device.service.cmd.GetFloodLightStatus", "standin.shadows.cmd.ShadowGetFloodLightStatus");
        shadow(list, "com.velravik.sdk.device.service.cmd.GetFuncList", "standin.shadows.cmd.ShadowGetFuncList");
        shadow(list, "com.velravik.sdk.device.service.cmd.GetGestureCallStatus", "standin.shadows.cmd.ShadowGetGestureCallStatus");
        shadow(list, "com.velravik.sdk.device.service.cmd.GetIcr", "standin.shadows.cmd.ShadowGetIcr");
        shadow(list, "com.velravik.sdk.device.service.cmd.GetLedStatus", "standin.shadows.cmd.ShadowGetLedStatus");
        shadow(list, "com.velravik.sdk.device.service.cmd.GetMotionTrackStatus", "standin.shadows.cmd.ShadowGetMotionTrackStatus");
        shadow(list, "com.velravik.sdk.device.service.cmd.GetNetInfo", "standin.shadows.cmd.ShadowGetNetInfo");
        shadow(list, "com.velravik.sdk.device.service.cmd.GetNetWorkDiagnosisStatus", "standin.shadows.cmd.ShadowGetNetWorkDiagnosisStatus");
        shadow(list, "com.velravik.sdk.device.service.cmd.GetOsd", "standin.shadows.cmd.ShadowGetOsd");
        shadow(list, "com.velravik.sdk.device.service.cmd.GetPowerFreq", "standin.shadows.cmd.ShadowGetPowerFreq");
        shadow(list, "com.velravik.sdk.device.service.cmd.GetPtzCalibStatus", "standin.shadows.cmd.ShadowGetPtzCalibStatus");
        shadow(list, "com.velravik.sdk.device.service.cmd.GetRecordPeriod", "standin.shadows.cmd.ShadowGetRecordPeriod");
        shadow(list, "com.velravik.sdk.device.service.cmd.GetRecordPlan", "standin.shadows.cmd.ShadowGetRecordPlan");
        shadow(list, "com.velravik.sdk.device.service.cmd.GetSafeGuardPlan", "standin.shadows.cmd.ShadowGetSafeGuardPlan");
        shadow(list, "com.velravik.sdk.device.service.cmd.GetScreenShot", "standin.shadows.cmd.ShadowGetScreenShot");
        shadow(list, "com.velravik.sdk.device.service.cmd.GetSdcStatus", "standin.shadows.cmd.ShadowGetSdcStatus");
        shadow(list, "com.velravik.sdk.device.service.cmd.GetShutdownConf", "standin.shadows.cmd.ShadowGetShutdownConf");
        shadow(list, "com.velravik.sdk.device.service.cmd.GetTime", "standin.shadows.cmd.ShadowGetTime");
        shadow(list, "com.velravik.sdk.device.service.cmd.GetVideoQuality", "standin.shadows.cmd.ShadowGetVideoQuality");
        shadow(list, "com.velravik.sdk.device.service.cmd.GetWarningToneStatus", "standin.shadows.cmd.ShadowGetWarningToneStatus");
        shadow(list, "com.velravik.sdk.device.service.cmd.GetWifi", "standin.shadows.cmd.ShadowGetWifi");
        shadow(list, "com.velravik.sdk.device.service.cmd.GetWifiAp", "standin.shadows.cmd.ShadowGetWifiAp");
        shadow(list, "com.velravik.sdk.device.service.cmd.NetworkDiagnosis", "standin.shadows.cmd.ShadowNetworkDiagnosis");
        shadow(list, "com.velravik.sdk.device.service.cmd.PlayRecord", "standin.shadows.cmd.ShadowPlayRecord");
        shadow(list, "com.velravik.sdk.device.service.cmd.PlayRecordCtrl", "standin.shadows.cmd.ShadowPlayRecordCtrl");
        shadow(list, "com.velravik.sdk.device.service.cmd.PtzCtrl", "standin.shadows.cmd.ShadowPtzCtrl");
        shadow(list, "com.velravik.sdk.device.service.cmd.PtzPosition", "standin.shadows.cmd.ShadowPtzPosition");
        shadow(list, "com.velravik.sdk.device.service.cmd.RecordList", "standin.shadows.cmd.ShadowRecordList");
        shadow(list, "com.velravik.sdk.device.service.cmd.SdFormat", "standin.shadows.cmd.ShadowSdFormat");
        shadow(list, "com.velravik.sdk.device.service.cmd.SendDanaData", "standin.shadows.cmd.ShadowSendDanaData");
        shadow(list, "com.velravik.sdk.device.service.cmd.SendExtendData", "standin.shadows.cmd.ShadowSendExtendData");
        shadow(list, "com.velravik.sdk.device.service.cmd.SendMediaData", "standin.shadows.cmd.ShadowSendMediaData");
        shadow(list, "com.velravik.sdk.device.service.cmd.SetAlarm", "standin.shadows.cmd.ShadowSetAlarm");
        shadow(list, "com.velravik.sdk.device.service.cmd.SetBc", "standin.shadows.cmd.ShadowSetBc");
        shadow(list, "com.velravik.sdk.device.service.cmd.SetChan", "standin.shadows.cmd.ShadowSetChan");
        shadow(list, "com.velravik.sdk.device.service.cmd.SetChannelName", "standin.shadows.cmd.ShadowSetChannelName");
        shadow(list, "com.velravik.sdk.device.service.cmd.SetColor", "standin.shadows.cmd.ShadowSetColor");
        shadow(list, "com.velravik.sdk.device.service.cmd.SetCruiseConf", "standin.shadows.cmd.ShadowSetCruiseConf");
        shadow(list, "com.velravik.sdk.device.service.cmd.SetCruisePlan", "standin.shadows.cmd.ShadowSetCruisePlan");
        shadow(list, "com.velravik.sdk.device.service.cmd.SetDVKitStatus", "standin.shadows.cmd.ShadowSetDVKitStatus");
        shadow(list, "com.velravik.sdk.device.service.cmd.SetDevDirection", "standin.shadows.cmd.ShadowSetDevDirection");
        shadow(list, "com.velravik.sdk.device.service.cmd.SetDevStatus", "standin.shadows.cmd.ShadowSetDevStatus");
        shadow(list, "com.velravik.sdk.device.service.cmd.SetDeviceVolume", "standin.shadows.cmd.ShadowSetDeviceVolume");
        shadow(list, "com.velravik.sdk.device.service.cmd.SetFlip", "standin.shadows.cmd.ShadowSetFlip");
        shadow(list, "com.velravik.sdk.device.service.cmd.SetFloodLightConfigure", "standin.shadows.cmd.ShadowSetFloodLightConfigure");
        shadow(list, "com.velravik.sdk.device.service.cmd.SetFloodLightPlan", "standin.shadows.cmd.ShadowSetFloodLightPlan");
        shadow(list, "com.velravik.sdk.device.service.cmd.SetFloodLightStatus", "standin.shadows.cmd.ShadowSetFloodLightStatus");
        shadow(list, "com.velravik.sdk.device.service.cmd.SetGestureCallStatus", "standin.shadows.cmd.ShadowSetGestureCallStatus");
        shadow(list, "com.velravik.sdk.device.service.cmd.SetIcr", "standin.shadows.cmd.ShadowSetIcr");
        shadow(list, "com.velravik.sdk.device.service.cmd.SetLedStatus", "standin.shadows.cmd.ShadowSetLedStatus");
        shadow(list, "com.velravik.sdk.device.service.cmd.SetMotionTrackStatus", "standin.shadows.cmd.ShadowSetMotionTrackStatus");
        shadow(list, "com.velravik.sdk.device.service.cmd.SetNetInfo", "standin.shadows.cmd.ShadowSetNetInfo");
        shadow(list, "com.velravik.sdk.device.service.cmd.SetOsd", "standin.shadows.cmd.ShadowSetOsd");
        shadow(list, "com.velravik.sdk.device.service.cmd.SetPlayRecordSpeed", "standin.shadows.cmd.ShadowSetPlayRecordSpeed");
        shadow(list, "com.velravik.sdk.device.service.cmd.SetPowerFreq", "standin.shadows.cmd.ShadowSetPowerFreq");
        shadow(list, "com.velravik.sdk.device.service.cmd.SetRecordPlan", "standin.shadows.cmd.ShadowSetRecordPlan");
        shadow(list, "com.velravik.sdk.device.service.cmd.SetSafeGuardPlan", "standin.shadows.cmd.ShadowSetSafeGuardPlan");
        shadow(list, "com.velravik.sdk.device.service.cmd.SetShutdownConf", "standin.shadows.cmd.ShadowSetShutdownConf");
        shadow(list, "com.velravik.sdk.device.service.cmd.SetTime", "standin.shadows.cmd.ShadowSetTime");
        shadow(list, "com.velravik.sdk.device.service.cmd.SetVideo", "standin.shadows.cmd.ShadowSetVideo");
        shadow(list, "com.velravik.sdk.device.service.cmd.SetWarningToneStatus", "standin.shadows.cmd.ShadowSetWarningToneStatus");
        shadow(list, "com.velravik.sdk.device.service.cmd.SetWifi", "standin.shadows.cmd.ShadowSetWifi");
        shadow(list, "com.velravik.sdk.device.service.cmd.SetWifiAp", "standin.shadows.cmd.ShadowSetWifiAp");
        shadow(list, "com.velravik.sdk.device.service.cmd.StartAudio", "standin.shadows.cmd.ShadowStartAudio");
        shadow(list, "com.velravik.sdk.device.service.cmd.StartTalkBack", "standin.shadows.cmd.ShadowStartTalkBack");
        shadow(list, "com.velravik.sdk.device.service.cmd.StartVideo", "standin.shadows.cmd.ShadowStartVideo");
        shadow(list, "com.velravik.sdk.device.service.cmd.StopAudio", "standin.shadows.cmd.ShadowStopAudio");
        shadow(list, "com.velravik.sdk.device.service.cmd.StopPlayRecord", "standin.shadows.cmd.ShadowStopPlayRecord");
        shadow(list, "com.velravik.sdk.device.service.cmd.StopTalkBack", "standin.shadows.cmd.ShadowStopTalkBack");
        shadow(list, "com.velravik.sdk.device.service.cmd.StopVideo", "standin.shadows.cmd.ShadowStopVideo");
        shadow(list, "com.velravik.sdk.device.service.cmd.TriggerPtzCalib", "standin.shadows.cmd.ShadowTriggerPtzCalib");
        shadow(list, "com.velravik.sdk.device.service.cmd.flight.FlightCMD", "standin.shadows.cmd.ShadowFlightCMD");
        shadow(list, "com.velravik.sdk.device.service.cmd.flight.FlightControl", "standin.shadows.cmd.ShadowFlightControl");
        shadow(list, "com.velravik.sdk.device.service.cmd.flight.FlightStatus", "standin.shadows.cmd.ShadowFlightStatus");
        shadow(list, "com.velravik.sdk.device.service.cmd.flight.GetWayPoint", "standin.shadows.cmd.ShadowGetWayPoint");
        shadow(list, "com.velravik.sdk.device.service.cmd.flight.SetWayPoint", "standin.shadows.cmd.ShadowSetWayPoint");
        shadow(list, "com.velravik.sdk.device.service.cmd.liyun.GetSecKey", "standin.shadows.cmd.ShadowGetSecKey");
        shadow(list, "com.velravik.sdk.device.service.cmd.liyun.SetSecKey", "standin.shadows.cmd.ShadowSetSecKey");
        shadow(list, "com.velravik.sdk.device.service.cmd.nvr.NvrAddChannel", "standin.shadows.cmd.ShadowNvrAddChannel");
        shadow(list, "com.velravik.sdk.device.service.cmd.nvr.NvrDelChannel", "standin.shadows.cmd.ShadowNvrDelChannel");
        shadow(list, "com.velravik.sdk.device.service.cmd.nvr.NvrGetChannel", "standin.shadows.cmd.ShadowNvrGetChannel");
        shadow(list, "com.velravik.sdk.device.service.cmd.nvr.NvrGetChannelInfo", "standin.shadows.cmd.ShadowNvrGetChannelInfo");
        shadow(list, "com.velravik.sdk.device.service.cmd.nvr.NvrSetChannelInfo", "standin.shadows.cmd.ShadowNvrSetChannelInfo");
        shadow(list, "com.velravik.sdk.device.service.cmd.psp.CallPSP", "standin.shadows.cmd.ShadowCallPSP");
        shadow(list, "com.velravik.sdk.device.service.cmd.psp.GetLayout", "standin.shadows.cmd.ShadowGetLayout");
        shadow(list, "com.velravik.sdk.device.service.cmd.psp.GetPSP", "standin.shadows.cmd.ShadowGetPSP");
        shadow(list, "com.velravik.sdk.device.service.cmd.psp.GetPspImage", "standin.shadows.cmd.ShadowGetPspImage");
        shadow(list, "com.velravik.sdk.device.service.cmd.psp.SetChanADV", "standin.shadows.cmd.ShadowSetChanADV");
        shadow(list, "com.velravik.sdk.device.service.cmd.psp.SetPSP", "standin.shadows.cmd.ShadowSetPSP");
        shadow(list, "com.velravik.sdk.device.service.cmd.psp.SetPSPDef", "standin.shadows.cmd.ShadowSetPSPDef");
        shadow(list, "com.velravik.sdk.device.service.cmd.ring.GetModet", "standin.shadows.cmd.ShadowGetModet");
        shadow(list, "com.velravik.sdk.device.service.cmd.ring.GetMotimePlan", "standin.shadows.cmd.ShadowGetMotimePlan");
        shadow(list, "com.velravik.sdk.device.service.cmd.ring.SetModet", "standin.shadows.cmd.ShadowSetModet");
        shadow(list, "com.velravik.sdk.device.service.cmd.ring.SetMotimePlan", "standin.shadows.cmd.ShadowSetMotimePlan");
        shadow(list, "com.velravik.sdk.device.service.cmd.smarthome.DelEventLink", "standin.shadows.cmd.ShadowDelEventLink");
        shadow(list, "com.velravik.sdk.device.service.cmd.smarthome.DelPair", "standin.shadows.cmd.ShadowDelPair");
        shadow(list, "com.velravik.sdk.device.service.cmd.smarthome.GetEventLink", "standin.shadows.cmd.ShadowGetEventLink");
        shadow(list, "com.velravik.sdk.device.service.cmd.smarthome.GetSensorStatus", "standin.shadows.cmd.ShadowGetSensorStatus");
        shadow(list, "com.velravik.sdk.device.service.cmd.smarthome.ListEventLink", "standin.shadows.cmd.ShadowListEventLink");
        shadow(list, "com.velravik.sdk.device.service.cmd.smarthome.ListSensor", "standin.shadows.cmd.ShadowListSensor");
        shadow(list, "com.velravik.sdk.device.service.cmd.smarthome.MakePair", "standin.shadows.cmd.ShadowMakePair");
        shadow(list, "com.velravik.sdk.device.service.cmd.smarthome.SetEvent", "standin.shadows.cmd.ShadowSetEvent");
        shadow(list, "com.velravik.sdk.device.service.cmd.smarthome.SetEventLink", "standin.shadows.cmd.ShadowSetEventLink");
        shadow(list, "com.velravik.sdk.device.service.cmd.smarthome.SetSensorName", "standin.shadows.cmd.ShadowSetSensorName");
        shadow(list, "com.velravik.sdk.device.DeviceManager", "standin.shadows.ShadowDeviceManager");
        shadow(list, "com.velravik.video.jni.Decoder", "standin.shadows.ShadowDecoder");
        shadow(list, "com.velravik.video.jni.H265Decoder", "standin.shadows.ShadowH265Decoder");
        shadow(list, "com.velravik.video.jni.CloudPlayback", "standin.shadows.ShadowCloudPlayback");
        shadow(list, "com.velravik.video.jni.DanaPush", "standin.shadows.ShadowDanaPush");
        shadow(list, "com.velravik.video.mp4.Mp4Recorder", "standin.shadows.ShadowMp4Recorder");
        shadow(list, "com.velravik.sdk.device.service.cmd.snap.DecodeSnap", "standin.shadows.ShadowDecodeSnap");
        return list;
    }

    @Override
    public String[] getProvidedPackageNames() {
        return new String[]{
                "com.velravik.sdk.device",
                "com.velravik.video.jni",
                "com.velravik.video.mp4",
        };
    }

    /** After each test: the cameras stop their streams and forget their state. */
    @Override
    public void reset(ClassTracker classTracker) {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        try {
            // Passing false for initialize means this lookup runs none of the class's static
            // initializers; they run only if get is invoked below.
            Class<?> camera = Class.forName("standin.camera.FakeCamera", false, loader);
            // A null tracker lets the reset go ahead unconditionally; otherwise get and reset are
            // called only when the tracker reports the camera class as loaded.
            if (classTracker == null || classTracker.isClassLoaded(camera.getName())) {
                Object instance = camera.getMethod("get").invoke(null);
                camera.getMethod("reset").invoke(instance);
            }
        } catch (ReflectiveOperationException e) {
            // A missing class or method, or an exception thrown inside get or reset (which arrives
            // wrapped as InvocationTargetException), becomes an unchecked error, so the reset
            // fails rather than being silently skipped.
            throw new IllegalStateException(e);
        }
    }
}
