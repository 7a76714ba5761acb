/*
 * Sends control commands to a thermostat and reads its reports through the IoT device service,
 * turning each raw reply into a typed result after calling its handle(). Control commands go
 * through iotRunCmd, addressed by the hub and sub-device ids of the BaseFunc device, with the
 * argument placed in either a Long list or a Double list. Reads go through getDeviceReportData by
 * device id. Time tasks go through TimeTaskUtil, and the returned task list is stored in the
 * device's TemperatureExtendData. addTemperatureTimeTask reads that stored list first (or fetches
 * it), so a new task is appended to the existing tasks and the combined list is sent.
 */
package com.velravik.sdk.iotdevice.func.temperaturecontroller;

import com.velravik.sdk.Velravik;
import com.velravik.sdk.iotdevice.func.base.BaseFunc;
import com.velravik.sdk.iotdevice.func.base.NotInstalledDeviceException;
import com.velravik.sdk.iotdevice.func.base.TimeTaskUtil;
import com.velravik.sdk.iotdevice.func.entity.TemperatureTimeTask;
import com.velravik.sdk.iotdevice.func.temperaturecontroller.constant.Mode;
import com.velravik.sdk.iotdevice.func.temperaturecontroller.constant.SceneMode;
import com.velravik.sdk.iotdevice.func.temperaturecontroller.constant.Switch;
import com.velravik.sdk.iotdevice.func.temperaturecontroller.constant.TemperatureUnit;
import com.velravik.sdk.iotdevice.func.temperaturecontroller.constant.WindSpeed;
import com.velravik.sdk.iotdevice.func.temperaturecontroller.result.ControlAutoModeTemperatureResult;
import com.velravik.sdk.iotdevice.func.temperaturecontroller.result.ControlModeResult;
import com.velravik.sdk.iotdevice.func.temperaturecontroller.result.ControlSceneModeResult;
import com.velravik.sdk.iotdevice.func.temperaturecontroller.result.ControlSwitchResult;
import com.velravik.sdk.iotdevice.func.temperaturecontroller.result.ControlTemperatureResult;
import com.velravik.sdk.iotdevice.func.temperaturecontroller.result.ControlTemperatureTimeTaskResult;
import com.velravik.sdk.iotdevice.func.temperaturecontroller.result.ControlTemperatureUnitResult;
import com.velravik.sdk.iotdevice.func.temperaturecontroller.result.ControlWindSpeedResult;
import com.velravik.sdk.iotdevice.func.temperaturecontroller.result.ObtainAutoModeTemperatureResult;
import com.velravik.sdk.iotdevice.func.temperaturecontroller.result.ObtainIndoorTemperatureResult;
import com.velravik.sdk.iotdevice.func.temperaturecontroller.result.ObtainModeResult;
import com.velravik.sdk.iotdevice.func.temperaturecontroller.result.ObtainSceneModeResult;
import com.velravik.sdk.iotdevice.func.temperaturecontroller.result.ObtainSwitchResult;
import com.velravik.sdk.iotdevice.func.temperaturecontroller.result.ObtainTemperatureResult;
import com.velravik.sdk.iotdevice.func.temperaturecontroller.result.ObtainTemperatureTimeTaskResult;
import com.velravik.sdk.iotdevice.func.temperaturecontroller.result.ObtainTemperatureUnitResult;
import com.velravik.sdk.iotdevice.func.temperaturecontroller.result.ObtainWindSpeedResult;
import com.velravik.sdk.platform.constant.device.ProductType;
import com.velravik.sdk.platform.constant.iotdevice.SupportControlCmd;
import com.velravik.sdk.platform.entity.device.DeviceExtendData;
import com.velravik.sdk.platform.entity.device.extend.TemperatureExtendData;
import com.velravik.sdk.platform.result.iotdevice.GetDeviceReportDataResult;
import com.velravik.sdk.platform.result.iotdevice.IotRunCmdResult;

import rx.functions.Func1;
import rx.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * DESC: 恒温器功能
 */

public class TemperatureControllerFunc extends BaseFunc {

    /**
     * Binds this helper to ProductType.TEMPERATURE_CONTROL through the BaseFunc constructor.
     */
    public TemperatureControllerFunc() {
        super(ProductType.TEMPERATURE_CONTROL);
    }

    public Observable<ControlAutoModeTemperatureResult> controlAutoModeTemperature(int cmdId,
                                                                           Double max,
                                                                           Double min) {
        // When the device is not installed the method returns Observable.error instead of
        // throwing, so the NotInstalledDeviceException arrives through onError and no command is
        // sent; the other methods with an isInstalled() check behave the same way.
        if (isInstalled()) {
            ArrayList<Double> edparas = new ArrayList<>();
            // The range travels as one positional Double list, min first and max second. For
            // example, max 26.0 and min 18.0 produce [18.0, 26.0]. Swapping the two adds sends the
            // bounds in the opposite order, and a null bound becomes a null element in the list.
            edparas.add(min);
            edparas.add(max);

            // The Double list fills the sixth argument and the Long slot before it stays null; the
            // integer-valued commands below do the reverse, filling the Long slot and leaving the
            // Double slot null.
            return Velravik.get()
                    .getIotDeviceService()
                    .iotRunCmd(
                            cmdId,
                            this.mDevice.getHubDeviceId(),
                            SupportControlCmd.CONTROL_AUTOMODE_TEMPERATURE.getCmd(),
                            this.mDevice.getSubDeviceId(),
                            null,
                            edparas,
                            null,
                            null
                    )
                    .map(new Func1<IotRunCmdResult, ControlAutoModeTemperatureResult>() {
                        @Override
                        public ControlAutoModeTemperatureResult call(IotRunCmdResult iotRunCmdResult) {
                            ControlAutoModeTemperatureResult result = new ControlAutoModeTemperatureResult(iotRunCmdResult);
                            result.handle();
                            return result;
                        }
                    });

        } else {
            return Observable.error(new NotInstalledDeviceException());
        }
    }

    /**
     * The mode is sent as a single-element Long list built from mode.getValue(), in the Long slot.
     */
    public Observable<ControlModeResult> controlMode(int cmdId, Mode mode) {
        if (this.isInstalled()) {
            ArrayList<Long> edparas = new ArrayList<>();
            edparas.add(Long.valueOf(mode.getValue()));

            return Velravik.get().getIotDeviceService().iotRunCmd(
                    cmdId,
                    this.mDevice.getHubDeviceId(),
                    SupportControlCmd.CONTROL_MODE_SELECTION.getCmd(),
                    this.mDevice.getSubDeviceId(),
                    edparas,
                    null,
                    null,
                    null
            ).map(new Func1<IotRunCmdResult, ControlModeResult>() {
                @Override
                public ControlModeResult call(IotRunCmdResult iotRunCmdResult) {
                    ControlModeResult result = new ControlModeResult(iotRunCmdResult);
                    result.handle();
                    return result;
                }
            });
        } else {
            return Observable.error(new NotInstalledDeviceException());
        }
    }

    /**
     * The scene is sent as a single-element Long list built from sceneMode.getMode(), in the Long
     * slot.
     */
    public Observable<ControlSceneModeResult> controlSceneMode(int cmdId, SceneMode sceneMode) {
        if (this.isInstalled()) {
            ArrayList<Long> longArray = new ArrayList<>();
            longArray.add(Long.valueOf(sceneMode.getMode()));
            return Velravik.get().getIotDeviceService().iotRunCmd(
                    cmdId,
                    this.mDevice.getHubDeviceId(),
                    SupportControlCmd.CONTROL_SCENE_MODE.getCmd(),
                    this.mDevice.getSubDeviceId(),
                    longArray,
                    null,
                    null,
                    null
            ).map(new Func1<IotRunCmdResult, ControlSceneModeResult>() {
                @Override
                public ControlSceneModeResult call(IotRunCmdResult iotRunCmdResult) {
                    ControlSceneModeResult result = new ControlSceneModeResult(iotRunCmdResult);
                    result.handle();
                    return result;
                }
            });
        } else {
            return Observable.error(new NotInstalledDeviceException());
        }
    }

    /**
     * The on/off state is sent as a single-element Long list built from temperSwitch.getState().
     */
    public Observable<ControlSwitchResult> controlSwitch(int cmdId,
                                                 Switch temperSwitch) {
        if (this.isInstalled()) {
            ArrayList<Long> longArray = new ArrayList<>();
            longArray.add(Long.valueOf(temperSwitch.getState()));

            return Velravik.get().getIotDeviceService().iotRunCmd(
                    cmdId,
                    this.mDevice.getHubDeviceId(),
                    SupportControlCmd.CONTROL_TEMPERATURE_CONTROLLER_SWITCH.getCmd(),
                    this.mDevice.getSubDeviceId(),
                    longArray,
                    null,
                    null,
                    null
            ).map(new Func1<IotRunCmdResult, ControlSwitchResult>() {
                @Override
                public ControlSwitchResult call(IotRunCmdResult iotRunCmdResult) {
                    ControlSwitchResult controlSwitchResult = new ControlSwitchResult(iotRunCmdResult);
                    controlSwitchResult.handle();
                    return controlSwitchResult;
                }
            });

        } else {
            return Observable.error(new NotInstalledDeviceException());
        }
    }

    /**
     * The setpoint is the only single value here that goes in the Double slot, so fractions
     * survive. For example, 22.5 is sent as [22.5], while the Long-slot commands send whole
     * numbers only.
     */
    public Observable<ControlTemperatureResult> controlTemperature(int cmdId,
                                                           double temper) {
        if (this.isInstalled()) {
            ArrayList<Double> doubles = new ArrayList<>();
            doubles.add(Double.valueOf(temper));
            return Velravik.get().getIotDeviceService().iotRunCmd(
                    cmdId,
                    this.mDevice.getHubDeviceId(),
                    SupportControlCmd.CONTROL_TEMPERATURE.getCmd(),
                    this.mDevice.getSubDeviceId(),
                    null,
                    doubles,
                    null,
                    null
            ).map(new Func1<IotRunCmdResult, ControlTemperatureResult>() {
                @Override
                public ControlTemperatureResult call(IotRunCmdResult iotRunCmdResult) {
                    ControlTemperatureResult controlTemperatureResult = new ControlTemperatureResult(iotRunCmdResult);
                    controlTemperatureResult.handle();
                    return controlTemperatureResult;
                }
            });
        } else {
            return Observable.error(new NotInstalledDeviceException());
        }
    }

    /**
     * 设置定时任务，本地更新任务列表
     */
    public Observable<ControlTemperatureTimeTaskResult> addTemperatureTimeTask(final int cmdId, final TemperatureTimeTask timeTask) {
        // Appending needs the current task list, so the list is obtained first (from the cache or
        // from the device) and the command is only built inside flatMap once that list arrives. An
        // error from the fetch skips the send and reaches the subscriber.
        return getLocalOrRemoteTimeTasks().flatMap(new Func1<List<TemperatureTimeTask>, Observable<ControlTemperatureTimeTaskResult>>() {
            @Override
            public Observable<ControlTemperatureTimeTaskResult> call(List<TemperatureTimeTask> timeTasks) {
                // With no stored tasks the list starts empty, so the first task added produces a
                // list of one.
                if (timeTasks == null) {
                    timeTasks = new ArrayList<>();
                }
                // The task is appended at the end without any check for duplicates. For example,
                // two stored tasks plus this one give three tasks, and all three are passed on.
                timeTasks.add(timeTask);

                // The whole list is handed over, not just the new task, and the stored list is
                // replaced only after the command succeeds.
                return controlTemperatureTimeTask(cmdId, timeTasks);
            }
        });
    }

    /**
     * 设置恒温器定时任务
     */
    public Observable<ControlTemperatureTimeTaskResult> controlTemperatureTimeTask(int cmdId, List<TemperatureTimeTask> timeTasks) {

        // The schedule is addressed by the hub id and the full device id rather than the
        // sub-device id used by the iotRunCmd calls. The result class is passed so that
        // TimeTaskUtil can build a ControlTemperatureTimeTaskResult.
        return TimeTaskUtil.controlTimeTask(cmdId,
                mDevice.getHubDeviceId(),
                mDevice.getDeviceId(),
                SupportControlCmd.CONTROL_TEMPERATURE_DEFINITE_TIME.getCmd(),
                ControlTemperatureTimeTaskResult.class,
                timeTasks
        ).flatMap(new Func1<ControlTemperatureTimeTaskResult, Observable<ControlTemperatureTimeTaskResult>>() {
            @Override
            public Observable<ControlTemperatureTimeTaskResult> call(ControlTemperatureTimeTaskResult result) {
                // 更新本地存放的时间任务
                DeviceExtendData extendData = mDevice.getExtendData();
                // After success the tasks reported in the result are stored as the local list,
                // which is the list getLocalOrRemoteTimeTasks returns next time. Extend data of
                // any other type is replaced by a new TemperatureExtendData.
                if (extendData != null && (extendData instanceof TemperatureExtendData)) {
                    ((TemperatureExtendData) extendData).setTimeTasks(result.getTimeTasks());
                } else {
                    TemperatureExtendData temperatureExtendData = new TemperatureExtendData();
                    temperatureExtendData.setTimeTasks(result.getTimeTasks());
                    mDevice.setExtendData(temperatureExtendData);
                }
                // Wrapping in Observable.just inside flatMap emits the result unchanged; the only
                // effect of this step is the cache update above.
                return Observable.just(result);
            }
        });
    }

    /**
     * The unit is sent as a single-element Long list built from temperUnit.getType().
     */
    public Observable<ControlTemperatureUnitResult> controlTemperatureUnit(int cmdId, TemperatureUnit temperUnit) {
        if (this.isInstalled()) {
            ArrayList<Long> longArray = new ArrayList<>();
            longArray.add(Long.valueOf(temperUnit.getType()));

            return Velravik.get().getIotDeviceService().iotRunCmd(
                    cmdId,
                    this.mDevice.getHubDeviceId(),
                    SupportControlCmd.CONTROL_TEMPERATURE_UNIT.getCmd(),
                    this.mDevice.getSubDeviceId(),
                    longArray,
                    null,
                    null,
                    null
            ).map(new Func1<IotRunCmdResult, ControlTemperatureUnitResult>() {
                @Override
                public ControlTemperatureUnitResult call(IotRunCmdResult iotRunCmdResult) {
                    ControlTemperatureUnitResult result = new ControlTemperatureUnitResult(iotRunCmdResult);
                    result.handle();
                    return result;
                }
            });
        } else {
            return Observable.error(new NotInstalledDeviceException());
        }
    }

    /**
     * The wind speed is sent as a single-element Long list built from windSpeed.getValue().
     */
    public Observable<ControlWindSpeedResult> controlWindSpeed(int cmdId,
                                                       WindSpeed windSpeed) {
        if (this.isInstalled()) {
            ArrayList<Long> longArray = new ArrayList<>();
            longArray.add(Long.valueOf(windSpeed.getValue()));

            return Velravik.get().getIotDeviceService().iotRunCmd(
                    cmdId,
                    this.mDevice.getHubDeviceId(),
                    SupportControlCmd.CONTROL_WIND_SPEED.getCmd(),
                    this.mDevice.getSubDeviceId(),
                    longArray,
                    null,
                    null,
                    null
            ).map(new Func1<IotRunCmdResult, ControlWindSpeedResult>() {
                @Override
                public ControlWindSpeedResult call(IotRunCmdResult iotRunCmdResult) {
                    ControlWindSpeedResult controlWindSpeedResult = new ControlWindSpeedResult(iotRunCmdResult);
                    controlWindSpeedResult.handle();
                    return controlWindSpeedResult;

                }
            });
        } else {
            return Observable.error(new NotInstalledDeviceException());
        }
    }

    /**
     * Each obtain method follows the same pattern: it requests one report type by device id and an
     * OBTAIN_ command, calls handle() on the wrapped result, and emits it. Apart from the
     * time-task read, nothing is stored locally.
     */
    public Observable<ObtainAutoModeTemperatureResult> obtainAutoModeTemperature(int cmdId) {
        if (isInstalled()) {
            return Velravik.get()
                    .getIotDeviceService()
                    .getDeviceReportData(
                            cmdId,
                            this.mDevice.getDeviceId(),
                            SupportControlCmd.OBTAIN_AUTOMODE_TEMPERATURE.getCmd()
                    )
                    .map(new Func1<GetDeviceReportDataResult, ObtainAutoModeTemperatureResult>() {
                        @Override
                        public ObtainAutoModeTemperatureResult call(GetDeviceReportDataResult data) {
                            ObtainAutoModeTemperatureResult result = new ObtainAutoModeTemperatureResult(data);
                            result.handle();
                            return result;
                        }
                    });
        } else {
            return Observable.error(new NotInstalledDeviceException());
        }
    }

    /**
     * Reads the measured room temperature through the OBTAIN_INDOOR_TEMPERATURE command.
     */
    public Observable<ObtainIndoorTemperatureResult> obtainIndoorTemperature(int cmdId) {
        if (isInstalled()) {
            return Velravik.get()
                    .getIotDeviceService()
                    .getDeviceReportData(
                            cmdId,
                            this.mDevice.getDeviceId(),
                            SupportControlCmd.OBTAIN_INDOOR_TEMPERATURE.getCmd()
                    )
                    .map(new Func1<GetDeviceReportDataResult, ObtainIndoorTemperatureResult>() {
                        @Override
                        public ObtainIndoorTemperatureResult call(GetDeviceReportDataResult data) {
                            ObtainIndoorTemperatureResult result = new ObtainIndoorTemperatureResult(data);
                            result.handle();
                            return result;
                        }
                    });
        } else {
            return Observable.error(new NotInstalledDeviceException());
        }
    }

    public Observable<ObtainModeResult> obtainMode(int cmdId) {
        if (isInstalled()) {
            return Velravik.get()
                    .getIotDeviceService()
                    .getDeviceReportData(
                            cmdId,
                            this.mDevice.getDeviceId(),
                            SupportControlCmd.OBTAIN_MODE_SELECTION.getCmd()
                    )
                    .map(new Func1<GetDeviceReportDataResult, ObtainModeResult>() {
                        @Override
                        public ObtainModeResult call(GetDeviceReportDataResult data) {
                            ObtainModeResult result = new ObtainModeResult(data);
                            result.handle();
                            return result;
                        }
                    });
        } else {
            return Observable.error(new NotInstalledDeviceException());
        }
    }

    public Observable<ObtainSceneModeResult> obtainSceneMode(int cmdId) {
        if (isInstalled()) {
            return Velravik.get()
                    .getIotDeviceService()
                    .getDeviceReportData(
                            cmdId,
                            this.mDevice.getDeviceId(),
                            SupportControlCmd.OBTAIN_SCENE_MODE.getCmd()
                    )
                    .map(new Func1<GetDeviceReportDataResult, ObtainSceneModeResult>() {
                        @Override
                        public ObtainSceneModeResult call(GetDeviceReportDataResult data) {
                            ObtainSceneModeResult result = new ObtainSceneModeResult(data);
                            result.handle();
                            return result;
                        }
                    });
        } else {
            return Observable.error(new NotInstalledDeviceException());
        }
    }


    public Observable<ObtainSwitchResult> obtainSwitch(int cmdId) {
        if (isInstalled()) {
            return Velravik.get()
                    .getIotDeviceService()
                    .getDeviceReportData(
                            cmdId,
                            this.mDevice.getDeviceId(),
                            SupportControlCmd.OBTAIN_TEMPERATURE_CONTROLLER_SWITCH.getCmd()
                    )
                    .map(new Func1<GetDeviceReportDataResult, ObtainSwitchResult>() {
                        @Override
                        public ObtainSwitchResult call(GetDeviceReportDataResult data) {
                            ObtainSwitchResult result = new ObtainSwitchResult(data);
                            result.handle();
                            return result;
                        }
                    });
        } else {
            return Observable.error(new NotInstalledDeviceException());
        }
    }

    /**
     * Reads the temperature through OBTAIN_TEMPERATURE, a different command from
     * OBTAIN_INDOOR_TEMPERATURE used above.
     */
    public Observable<ObtainTemperatureResult> obtainTemperature(int cmdId) {
        if (isInstalled()) {
            return Velravik.get()
                    .getIotDeviceService()
                    .getDeviceReportData(
                            cmdId,
                            this.mDevice.getDeviceId(),
                            SupportControlCmd.OBTAIN_TEMPERATURE.getCmd()
                    )
                    .map(new Func1<GetDeviceReportDataResult, ObtainTemperatureResult>() {
                        @Override
                        public ObtainTemperatureResult call(GetDeviceReportDataResult data) {
                            ObtainTemperatureResult result = new ObtainTemperatureResult(data);
                            result.handle();
                            return result;
                        }
                    });
        } else {
            return Observable.error(new NotInstalledDeviceException());
        }
    }

    /**
     * The read uses the same CONTROL_TEMPERATURE_DEFINITE_TIME command that the setter uses,
     * passed to TimeTaskUtil.obtainTimeTask together with the result class it should build.
     */
    public Observable<ObtainTemperatureTimeTaskResult> obtainTemperatureTimeTask(int cmdId) {
        if (isInstalled()) {
            return TimeTaskUtil.obtainTimeTask(cmdId,
                    this.mDevice.getDeviceId(),
                    SupportControlCmd.CONTROL_TEMPERATURE_DEFINITE_TIME.getCmd(),
                    ObtainTemperatureTimeTaskResult.class
            ).flatMap(new Func1<ObtainTemperatureTimeTaskResult, Observable<ObtainTemperatureTimeTaskResult>>() {
                @Override
                public Observable<ObtainTemperatureTimeTaskResult> call(ObtainTemperatureTimeTaskResult result) {
                    // 更新本地存放的时间任务
                    DeviceExtendData extendData = mDevice.getExtendData();
                    // Storing the fetched tasks here gives getLocalOrRemoteTimeTasks a cached list
                    // afterwards, so later additions skip the remote read.
                    if (extendData != null && (extendData instanceof TemperatureExtendData)) {
                        ((TemperatureExtendData) extendData).setTimeTasks(result.getTimeTasks());
                    } else {
                        TemperatureExtendData temperatureExtendData = new TemperatureExtendData();
                        temperatureExtendData.setTimeTasks(result.getTimeTasks());
                        mDevice.setExtendData(temperatureExtendData);
                    }
                    return Observable.just(result);
                }
            });

        } else {
            return Observable.error(new NotInstalledDeviceException());
        }
    }

    /**
     * Reads the temperature unit through the OBTAIN_TEMPERATURE_UNIT command.
     */
    public Observable<ObtainTemperatureUnitResult> obtainTemperatureUnit(int cmdId) {
        if (isInstalled()) {
            return Velravik.get()
                    .getIotDeviceService()
                    .getDeviceReportData(
                            cmdId,
                            this.mDevice.getDeviceId(),
                            SupportControlCmd.OBTAIN_TEMPERATURE_UNIT.getCmd()
                    )
                    .map(new Func1<GetDeviceReportDataResult, ObtainTemperatureUnitResult>() {
                        @Override
                        public ObtainTemperatureUnitResult call(GetDeviceReportDataResult data) {
                            ObtainTemperatureUnitResult result = new ObtainTemperatureUnitResult(data);
                            result.handle();
                            return result;
                        }
                    });
        } else {
            return Observable.error(new NotInstalledDeviceException());
        }
    }

    /**
     * Reads the wind speed through the OBTAIN_WIND_SPEED command.
     */
    public Observable<ObtainWindSpeedResult> obtainWindSpeed(int cmdId) {
        if (isInstalled()) {
            return Velravik.get()
                    .getIotDeviceService()
                    .getDeviceReportData(
                            cmdId,
                            this.mDevice.getDeviceId(),
                            SupportControlCmd.OBTAIN_WIND_SPEED.getCmd()
                    )
                    .map(new Func1<GetDeviceReportDataResult, ObtainWindSpeedResult>() {
                        @Override
                        public ObtainWindSpeedResult call(GetDeviceReportDataResult data) {
                            ObtainWindSpeedResult result = new ObtainWindSpeedResult(data);
                            result.handle();
                            return result;
                        }
                    });
        } else {
            return Observable.error(new NotInstalledDeviceException());
        }
    }

    /**
     * 获取恒温器定时任务
     * 1. 判断本地有无设置
     * 2. 无，拉取任务列表
     * 3. 返回定时任务
     */
    private Observable<List<TemperatureTimeTask>> getLocalOrRemoteTimeTasks() {
        // The cached list is used only when the extend data is a TemperatureExtendData; any other
        // type, or no extend data at all, leads to a remote fetch.
        if (mDevice.getExtendData() != null && mDevice.getExtendData() instanceof TemperatureExtendData) {
            TemperatureExtendData data = (TemperatureExtendData) mDevice.getExtendData();
            // A null task list counts as "not cached" and falls through to the fetch, but an empty
            // list is returned as is, so an empty cached list never triggers a fetch.
            if (data != null && data.getTimeTasks() != null) {
                return Observable.just(data.getTimeTasks());
            }
        }
        // The fetch goes through obtainTemperatureTimeTask, so that method's installed check and
        // its update of TemperatureExtendData both apply. A not-installed error travels through
        // flatMap to the caller of addTemperatureTimeTask.
        return obtainTemperatureTimeTask(898).flatMap(new Func1<ObtainTemperatureTimeTaskResult, Observable<List<TemperatureTimeTask>>>() {
            @Override
            public Observable<List<TemperatureTimeTask>> call(ObtainTemperatureTimeTaskResult result) {
                // A null task list from the result is passed on as is; addTemperatureTimeTask
                // turns it into an empty list before appending.
                return Observable.just(result.getTimeTasks());
            }
        });
    }
}
