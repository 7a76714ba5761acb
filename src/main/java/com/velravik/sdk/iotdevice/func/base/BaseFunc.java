/*
 * Base for device feature classes. A subclass fixes the product type, and install binds a Device
 * whose product types include it; each call then sends a command or reads reported data through
 * the SDK's IoT device service. Control methods call iotRunCmd with the device's hub and
 * sub-device ids plus a list of long parameters. Obtain methods call getDeviceReportData with the
 * device id and a command code. Every method wraps the raw result in a typed result object and
 * calls its handle() before emitting it. Any call made before a successful install returns an
 * Observable that errors with NotInstalledDeviceException.
 */
package com.velravik.sdk.iotdevice.func.base;

import com.velravik.sdk.Velravik;
import com.velravik.sdk.iotdevice.func.base.constants.NightModeSwitch;
import com.velravik.sdk.iotdevice.func.base.constants.TimeSeason;
import com.velravik.sdk.iotdevice.func.base.result.ControlNightModeFrequencyResult;
import com.velravik.sdk.iotdevice.func.base.result.ControlNightModeSwitchResult;
import com.velravik.sdk.iotdevice.func.base.result.ControlNightModeTimeResult;
import com.velravik.sdk.iotdevice.func.base.result.ControlTimeSeasonResult;
import com.velravik.sdk.iotdevice.func.base.result.ObtainIotTimeResult;
import com.velravik.sdk.iotdevice.func.base.result.ObtainIotTimeZoneResult;
import com.velravik.sdk.iotdevice.func.base.result.ObtainNightModeFrequencyResult;
import com.velravik.sdk.iotdevice.func.base.result.ObtainNightModeSwitchResult;
import com.velravik.sdk.iotdevice.func.base.result.ObtainNightModeTimeResult;
import com.velravik.sdk.iotdevice.func.base.result.ObtainSnResult;
import com.velravik.sdk.iotdevice.func.base.result.ObtainTimeSeasonResult;
import com.velravik.sdk.iotdevice.func.base.result.SetIotTimeResult;
import com.velravik.sdk.iotdevice.func.base.result.SetIotTimeZoneResult;
import com.velravik.sdk.platform.constant.device.ProductType;
import com.velravik.sdk.platform.constant.iotdevice.SupportControlCmd;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.result.iotdevice.GetDeviceReportDataResult;
import com.velravik.sdk.platform.result.iotdevice.IotRunCmdResult;

import rx.Observable;
import rx.functions.Func1;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备功能抽象类
 */
public abstract class BaseFunc {
    /**
     * Product type that the device must list for install to accept it; fixed at construction.
     */
    protected ProductType mProductType;
    /**
     * Bound device, null until install succeeds; every request method reads its ids from here.
     */
    protected Device mDevice;

    /**
     * Only the product type is set here; the device stays null until install succeeds.
     */
    public BaseFunc(ProductType productType) {
        mProductType = productType;
    }

    /**
     * 检查设备是否支持当前功能，支持则保存Device。
     */
    public void install(Device instance) throws NotSupportFuncException {
        // A null device, a null product type list, or a list without mProductType all throw before
        // the assignment. A failed install therefore leaves any device bound earlier in place.
        if (instance == null
                || instance.getProductTypes() == null
                || !instance.getProductTypes().contains(mProductType)) {
            throw new NotSupportFuncException();
        }
        // A later successful install replaces the device bound earlier.
        this.mDevice = instance;
    }

    /**
     * Checked when a request method is called, not when its Observable is subscribed.
     */
    protected boolean isInstalled() {
        return mDevice != null;
    }

    ////////////////////////// 控制接口 ////////////////////////////
    public Observable<SetIotTimeResult> setIotTime(int id, int time) {
        // The time is widened to long and sent as the only parameter; for example, time 3600
        // becomes params [3600L].
        if (isInstalled()) {
            List<Long> params = new ArrayList<>();
            params.add((long) time);

            // The three trailing nulls leave the other parameter slots empty;
            // TimeTaskUtil.controlTimeTask fills the last slot with binary parameters instead.
            return Velravik.get().getIotDeviceService()
                    .iotRunCmd(id, mDevice.getHubDeviceId(), SupportControlCmd.SET_DEVICE_TIME.getCmd(), mDevice.getSubDeviceId(), params, null, null, null)
                    .map(new Func1<IotRunCmdResult, SetIotTimeResult>() {
                        // handle() runs on the wrapped result before it is emitted, and any
                        // exception it throws reaches the subscriber as onError.
                        @Override public SetIotTimeResult call(IotRunCmdResult iotRunCmdResult) {
                            SetIotTimeResult setTimeResult = new SetIotTimeResult(iotRunCmdResult);
                            setTimeResult.handle();
                            return setTimeResult;
                        }
                    });
        } else {
            // A missing install is reported through the Observable, not thrown, so callers see it
            // only after subscribing.
            return Observable.error(new NotInstalledDeviceException());
        }
    }

    public Observable<SetIotTimeZoneResult> setIotTimeZone(int id, int timeZone) {
        if (isInstalled()) {
            List<Long> params = new ArrayList<>();
            // Same flow as setIotTime, but with the time-zone command code; widening keeps the
            // sign, so -5 becomes -5L.
            params.add((long) timeZone);

            return Velravik.get().getIotDeviceService()
                    .iotRunCmd(id, mDevice.getHubDeviceId(), SupportControlCmd.SET_DEVICE_TIME_ZONE.getCmd(), mDevice.getSubDeviceId(), params, null, null, null)
                    .map(new Func1<IotRunCmdResult, SetIotTimeZoneResult>() {
                        @Override public SetIotTimeZoneResult call(IotRunCmdResult iotRunCmdResult) {
                            SetIotTimeZoneResult setTimeZoneResult = new SetIotTimeZoneResult(iotRunCmdResult);
                            setTimeZoneResult.handle();
                            return setTimeZoneResult;
                        }
                    });
        } else {
            return Observable.error(new NotInstalledDeviceException());
        }
    }

    public Observable<ControlNightModeSwitchResult> controlNightModeSwitch(int id, NightModeSwitch nightModeSwitch) {
        if (isInstalled()) {
            List<Long> params = new ArrayList<>();
            // A null nightModeSwitch throws NullPointerException here at call time, outside the
            // Observable; otherwise its numeric value is the single parameter.
            params.add((long) nightModeSwitch.getValue());

            return Velravik.get().getIotDeviceService()
                    .iotRunCmd(id, mDevice.getHubDeviceId(), SupportControlCmd.CONTROL_NIGHT_MODE.getCmd(), mDevice.getSubDeviceId(), params, null, null, null)
                    .map(new Func1<IotRunCmdResult, ControlNightModeSwitchResult>() {
                        @Override public ControlNightModeSwitchResult call(IotRunCmdResult iotRunCmdResult) {
                            ControlNightModeSwitchResult controlNightModeResult = new ControlNightModeSwitchResult(iotRunCmdResult);
                            controlNightModeResult.handle();
                            return controlNightModeResult;
                        }
                    });
        } else {
            return Observable.error(new NotInstalledDeviceException());
        }
    }

    public Observable<ControlNightModeTimeResult> controlNightModeTime(int id, int startTime, int endTime) {
        if (isInstalled()) {
            // Order matters: start goes first and end second. For example, startTime 1320 and
            // endTime 360 produce [1320L, 360L]; no check relates the two values.
            List<Long> params = new ArrayList<>();
            params.add((long) startTime);
            params.add((long) endTime);

            // Both values go out in a single iotRunCmd call under the night-mode time command
            // code.
            return Velravik.get().getIotDeviceService()
                    .iotRunCmd(id, mDevice.getHubDeviceId(), SupportControlCmd.CONTROL_NIGHT_MODE_TIME.getCmd(), mDevice.getSubDeviceId(), params, null, null, null)
                    .map(new Func1<IotRunCmdResult, ControlNightModeTimeResult>() {
                        @Override public ControlNightModeTimeResult call(IotRunCmdResult iotRunCmdResult) {
                            ControlNightModeTimeResult controlNightModeTimeResult = new ControlNightModeTimeResult(iotRunCmdResult);
                            controlNightModeTimeResult.handle();
                            return controlNightModeTimeResult;
                        }
                    });
        } else {
            return Observable.error(new NotInstalledDeviceException());
        }
    }

    public Observable<ControlNightModeFrequencyResult> controlNightModeFrequency(int id, int frequency) {
        if (isInstalled()) {
            List<Long> params = new ArrayList<>();
            // The frequency is sent unchecked as the single parameter.
            params.add((long) frequency);

            return Velravik.get().getIotDeviceService()
                    .iotRunCmd(id, mDevice.getHubDeviceId(), SupportControlCmd.CONTROL_NIGHT_MODE_FREQUENCY.getCmd(), mDevice.getSubDeviceId(), params, null, null, null)
                    .map(new Func1<IotRunCmdResult, ControlNightModeFrequencyResult>() {
                        @Override public ControlNightModeFrequencyResult call(IotRunCmdResult iotRunCmdResult) {
                            ControlNightModeFrequencyResult controlNightModeFrequencyResult = new ControlNightModeFrequencyResult(iotRunCmdResult);
                            controlNightModeFrequencyResult.handle();
                            return controlNightModeFrequencyResult;
                        }
                    });
        } else {
            return Observable.error(new NotInstalledDeviceException());
        }
    }

    public Observable<ControlTimeSeasonResult> controlTimeSeason(int id, TimeSeason season) {
        if (isInstalled()) {
            List<Long> params = new ArrayList<>();
            // As with the switch, the season's value becomes the single parameter, and a null
            // season fails at call time.
            params.add((long) season.getValue());

            return Velravik.get().getIotDeviceService()
                    .iotRunCmd(id, mDevice.getHubDeviceId(), SupportControlCmd.SET_TIME_SEASON.getCmd(), mDevice.getSubDeviceId(), params, null, null, null)
                    .map(new Func1<IotRunCmdResult, ControlTimeSeasonResult>() {
                        @Override public ControlTimeSeasonResult call(IotRunCmdResult iotRunCmdResult) {
                            ControlTimeSeasonResult controlTimeSeasonResult = new ControlTimeSeasonResult(iotRunCmdResult);
                            controlTimeSeasonResult.handle();
                            return controlTimeSeasonResult;
                        }
                    });
        } else {
            return Observable.error(new NotInstalledDeviceException());
        }
    }

    ////////////////////////// 获取接口 ////////////////////////////

    public Observable<ObtainIotTimeResult> obtainIotTime(int id) {
        if (isInstalled()) {
            // Reads the device's reported value rather than running a command. It addresses the
            // device by its device id and passes the set-time command code.
            return Velravik.get().getIotDeviceService()
                    .getDeviceReportData(id, mDevice.getDeviceId(), SupportControlCmd.SET_DEVICE_TIME.getCmd())
                    .map(new Func1<GetDeviceReportDataResult, ObtainIotTimeResult>() {
                        @Override public ObtainIotTimeResult call(GetDeviceReportDataResult getDeviceReportDataResult) {
                            ObtainIotTimeResult obtainIotTimeResult = new ObtainIotTimeResult(getDeviceReportDataResult);
                            obtainIotTimeResult.handle();
                            return obtainIotTimeResult;
                        }
                    });
        } else {
            return Observable.error(new NotInstalledDeviceException());
        }
    }

    public Observable<ObtainIotTimeZoneResult> obtainIotTimeZone(int id) {
        if (isInstalled()) {
            // Also uses the setter's command code, as do obtainIotTime and obtainTimeSeason; the
            // night-mode getters use separate OBTAIN_ command codes.
            return Velravik.get().getIotDeviceService()
                    .getDeviceReportData(id, mDevice.getDeviceId(), SupportControlCmd.SET_DEVICE_TIME_ZONE.getCmd())
                    .map(new Func1<GetDeviceReportDataResult, ObtainIotTimeZoneResult>() {
                        @Override public ObtainIotTimeZoneResult call(GetDeviceReportDataResult getDeviceReportDataResult) {
                            ObtainIotTimeZoneResult obtainIotTimeZoneResult = new ObtainIotTimeZoneResult(getDeviceReportDataResult);
                            obtainIotTimeZoneResult.handle();
                            return obtainIotTimeZoneResult;
                        }
                    });
        } else {
            return Observable.error(new NotInstalledDeviceException());
        }
    }

    public Observable<ObtainNightModeSwitchResult> obtainNightModeSwitch(int id) {
        if (isInstalled()) {
            // Uses the OBTAIN_NIGHT_MODE code, which differs from the CONTROL_NIGHT_MODE code used
            // by controlNightModeSwitch.
            return Velravik.get().getIotDeviceService()
                    .getDeviceReportData(id, mDevice.getDeviceId(), SupportControlCmd.OBTAIN_NIGHT_MODE.getCmd())
                    .map(new Func1<GetDeviceReportDataResult, ObtainNightModeSwitchResult>() {
                        @Override public ObtainNightModeSwitchResult call(GetDeviceReportDataResult getDeviceReportDataResult) {
                            ObtainNightModeSwitchResult obtainNightModeResult = new ObtainNightModeSwitchResult(getDeviceReportDataResult);
                            obtainNightModeResult.handle();
                            return obtainNightModeResult;
                        }
                    });
        } else {
            return Observable.error(new NotInstalledDeviceException());
        }
    }

    public Observable<ObtainNightModeTimeResult> obtainNightModeTime(int id) {
        if (isInstalled()) {
            // Reads the night-mode times reported under OBTAIN_NIGHT_MODE_TIME, not under the code
            // that controlNightModeTime sends.
            return Velravik.get().getIotDeviceService()
                    .getDeviceReportData(id, mDevice.getDeviceId(), SupportControlCmd.OBTAIN_NIGHT_MODE_TIME.getCmd())
                    .map(new Func1<GetDeviceReportDataResult, ObtainNightModeTimeResult>() {
                        @Override public ObtainNightModeTimeResult call(GetDeviceReportDataResult getDeviceReportDataResult) {
                            ObtainNightModeTimeResult obtainNightModeTimeResult = new ObtainNightModeTimeResult(getDeviceReportDataResult);
                            obtainNightModeTimeResult.handle();
                            return obtainNightModeTimeResult;
                        }
                    });
        } else {
            return Observable.error(new NotInstalledDeviceException());
        }
    }

    public Observable<ObtainNightModeFrequencyResult> obtainNightModeFrequency(int id) {
        if (isInstalled()) {
            // Reads the reported frequency under its own OBTAIN_ code, which differs from the
            // control code.
            return Velravik.get().getIotDeviceService()
                    .getDeviceReportData(id, mDevice.getDeviceId(), SupportControlCmd.OBTAIN_NIGHT_MODE_FREQUENCY.getCmd())
                    .map(new Func1<GetDeviceReportDataResult, ObtainNightModeFrequencyResult>() {
                        @Override public ObtainNightModeFrequencyResult call(GetDeviceReportDataResult getDeviceReportDataResult) {
                            ObtainNightModeFrequencyResult obtainNightModeFrequencyResult = new ObtainNightModeFrequencyResult(getDeviceReportDataResult);
                            obtainNightModeFrequencyResult.handle();
                            return obtainNightModeFrequencyResult;
                        }
                    });
        } else {
            return Observable.error(new NotInstalledDeviceException());
        }
    }

    public Observable<ObtainTimeSeasonResult> obtainTimeSeason(int id) {
        if (isInstalled()) {
            return Velravik.get().getIotDeviceService()
                    .getDeviceReportData(id, mDevice.getDeviceId(), SupportControlCmd.SET_TIME_SEASON.getCmd())
                    .map(new Func1<GetDeviceReportDataResult, ObtainTimeSeasonResult>() {
                        @Override public ObtainTimeSeasonResult call(GetDeviceReportDataResult getDeviceReportDataResult) {
                            ObtainTimeSeasonResult obtainTimeSeasonResult = new ObtainTimeSeasonResult(getDeviceReportDataResult);
                            obtainTimeSeasonResult.handle();
                            return obtainTimeSeasonResult;
                        }
                    });
        } else {
            return Observable.error(new NotInstalledDeviceException());
        }
    }

    public Observable<ObtainSnResult> obtainSn(int id) {
        if (isInstalled()) {
            // Unlike the other getters, this runs a command on the device through iotRunCmd with
            // no parameters and wraps the IotRunCmdResult.
            return Velravik.get().getIotDeviceService()
                    .iotRunCmd(id, mDevice.getHubDeviceId(), SupportControlCmd.OBTAIN_SN.getCmd(), mDevice.getSubDeviceId(), null, null, null, null)
                    .map(new Func1<IotRunCmdResult, ObtainSnResult>() {
                        @Override public ObtainSnResult call(IotRunCmdResult iotRunCmdResult) {
                            ObtainSnResult obtainSnResult = new ObtainSnResult(iotRunCmdResult);
                            obtainSnResult.handle();
                            return obtainSnResult;
                        }
                    });
        } else {
            return Observable.error(new NotInstalledDeviceException());
        }
    }
}
