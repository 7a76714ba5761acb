/*
 * Drives a hub device: sets and reads its guard mode and pairing state, deletes sub-devices, and
 * sets and reads its defence schedule. Guard mode, pairing and deletion are sent with iotRunCmd
 * addressed through the hub's id, while the guard mode and pairing reads use getDeviceReportData
 * with the device's own id; each of these five checks isInstalled and otherwise returns an error
 * observable holding NotInstalledDeviceException. The two schedule methods delegate to
 * TimeTaskUtil and then store the returned task list in a HubExtendData. The constructor takes no
 * device, so install must be called before any request.
 */
package com.velravik.sdk.iotdevice.func.hub;

import com.velravik.sdk.Velravik;
import com.velravik.sdk.iotdevice.func.base.BaseFunc;
import com.velravik.sdk.iotdevice.func.base.NotInstalledDeviceException;
import com.velravik.sdk.iotdevice.func.base.TimeTaskUtil;
import com.velravik.sdk.iotdevice.func.entity.HubDefenceTimeTask;
import com.velravik.sdk.iotdevice.func.hub.result.ControlDenfenceTimeResult;
import com.velravik.sdk.iotdevice.func.hub.result.ControlGuardModelResult;
import com.velravik.sdk.iotdevice.func.hub.result.ControlMakePairStateResult;
import com.velravik.sdk.iotdevice.func.hub.result.DeleteSubDeviceResult;
import com.velravik.sdk.iotdevice.func.hub.result.ObtainDefenceTimeResult;
import com.velravik.sdk.iotdevice.func.hub.result.ObtainGuardModelResult;
import com.velravik.sdk.iotdevice.func.hub.result.ObtainMaikPairStateResult;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.constant.device.ProductType;
import com.velravik.sdk.platform.constant.iotdevice.SupportControlCmd;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.entity.device.DeviceExtendData;
import com.velravik.sdk.platform.entity.device.extend.HubExtendData;
import com.velravik.sdk.platform.result.iotdevice.GetDeviceReportDataResult;
import com.velravik.sdk.platform.result.iotdevice.IotRunCmdResult;

import rx.Observable;
import rx.functions.Func1;

import java.util.ArrayList;
import java.util.List;

public class HubFunc extends BaseFunc {

    /**
     * Only the product type is fixed here; mDevice stays unset until install is called.
     */
    public HubFunc() {
        super(ProductType.HUB);
    }

    /**
     * 设置设备布防计划任务
     *
     * @param requestId  请求序列号
     * @param timeTasks  计划任务列表
     * @return Observable<ControlDenfenceTimeResult>
     */
    public Observable<ControlDenfenceTimeResult> controlDenfenceTime(int requestId, List<HubDefenceTimeTask> timeTasks) {
        // No installed check is made here, so mDevice must already be set. The schedule is sent
        // with both the hub id and the device id under the CONTROL_DENFENCE_TIME command.
        return TimeTaskUtil.controlTimeTask(requestId, mDevice.getHubDeviceId(), mDevice.getDeviceId(), SupportControlCmd.CONTROL_DENFENCE_TIME.getCmd(), ControlDenfenceTimeResult.class, timeTasks)
                .flatMap(new Func1<ControlDenfenceTimeResult, Observable<ControlDenfenceTimeResult>>() {
                    @Override
                    public Observable<ControlDenfenceTimeResult> call(ControlDenfenceTimeResult controlDenfenceTimeResult) {
                        // The confirmed task list is written into the device object held by
                        // DeviceCache, which may be a different object from mDevice; if the cache
                        // has no entry for this id, nothing is stored but the result is still
                        // emitted.
                        Device d = DeviceCache.getInstance().getDevice(mDevice.getDeviceId());
                        if (d != null) {
                            DeviceExtendData extendData = d.getExtendData();
                            HubExtendData hubExtendData;
                            // An existing HubExtendData is updated in place so its other fields
                            // survive; a null or differently typed extend data is replaced by a
                            // fresh HubExtendData that holds only the tasks.
                            if (extendData != null && extendData instanceof HubExtendData) {
                                hubExtendData = (HubExtendData) extendData;
                            } else {
                                hubExtendData = new HubExtendData();
                            }
                            hubExtendData.setTimeTasks(controlDenfenceTimeResult.getTaskList());
                            d.setExtendData(hubExtendData);
                        }
                        return Observable.just(controlDenfenceTimeResult);
                    }
                });
    }

    /**
     * 设置布防模式
     *
     * @param requestId   请求序列号
     * @param guardModel  布防模式
     * @return Observable<ControlGuardModelResult>
     */
    public Observable<ControlGuardModelResult> controlGuardMode(int requestId, final GuardModel guardModel) {
        if (isInstalled()) {
            ArrayList<Long> ctl_params = new ArrayList<>();
            // The chosen guard model travels as the single numeric parameter, e.g. if getValue
            // returns 2, ctl_params is [2].
            ctl_params.add(Long.valueOf(guardModel.getValue()));
            // The command goes to the hub with the sub-device id as its target; the numeric list
            // fills the first parameter slot and the other three slots are null.
            return Velravik.get().getIotDeviceService()
                    .iotRunCmd(requestId, mDevice.getHubDeviceId(), SupportControlCmd.CONTROL_ALERT_MODE.getCmd(), mDevice.getSubDeviceId(), ctl_params, null, null, null).map(new Func1<IotRunCmdResult, ControlGuardModelResult>() {
                        @Override
                        public ControlGuardModelResult call(IotRunCmdResult iotRunCmdResult) {
                            ControlGuardModelResult result = new ControlGuardModelResult(iotRunCmdResult);
                            // The guard model result gets an extra handle() step after
                            // construction, which the pairing result does not get.
                            result.handle();
                            return result;
                        }
                    });
        }
        return Observable.error(new NotInstalledDeviceException());
    }

    /**
     * 开启/关闭设备对码
     *
     * @param requestId   请求序列号
     * @param makePairState 对码状态
     * @return Observable<ControlMakePairStateResult>
     */
    public Observable<ControlMakePairStateResult> controlMakePairState(int requestId, final MakePairState makePairState) {
        if (isInstalled()) {
            ArrayList<Long> ctl_params = new ArrayList<>();
            // Same shape as controlGuardMode, with the pairing state's number as the only
            // parameter.
            ctl_params.add(Long.valueOf(makePairState.getState()));
            return Velravik.get().getIotDeviceService()
                    .iotRunCmd(requestId, mDevice.getHubDeviceId(), SupportControlCmd.CONTROL_MAKE_PAIR.getCmd(), mDevice.getSubDeviceId(), ctl_params, null, null, null).map(new Func1<IotRunCmdResult, ControlMakePairStateResult>() {
                        @Override
                        public ControlMakePairStateResult call(IotRunCmdResult iotRunCmdResult) {
                            return new ControlMakePairStateResult(iotRunCmdResult);
                        }
                    });
        }
        return Observable.error(new NotInstalledDeviceException());
    }

    /**
     * 删除子设备
     *
     * @param requestId  请求序列号
     * @param subDeviceId  子设备Id
     * @return Observable<DeleteSubDeviceResult>
     */
    public Observable<DeleteSubDeviceResult> deleteSubDevice(int requestId, String subDeviceId) {
        if (isInstalled()) {
            ArrayList<String> ctl_params = new ArrayList<>();
            ctl_params.add(subDeviceId);
            // Here the target is the hub itself, and the sub-device id goes as a string in the
            // third parameter slot instead of as a numeric parameter.
            return Velravik.get().getIotDeviceService()
                    .iotRunCmd(requestId, mDevice.getHubDeviceId(), SupportControlCmd.DELETE_SUB_DEVICE.getCmd(), mDevice.getHubDeviceId(), null, null, ctl_params, null).map(new Func1<IotRunCmdResult, DeleteSubDeviceResult>() {
                        @Override
                        public DeleteSubDeviceResult call(IotRunCmdResult iotRunCmdResult) {
                            return new DeleteSubDeviceResult(iotRunCmdResult);
                        }
                    });

        }
        return Observable.error(new NotInstalledDeviceException());
    }

    /**
     * 获得设备布防计划任务
     *
     * @param requestId  请求序列号
     * @return Observable<ObtainDefenceTimeResult>
     */
    public Observable<ObtainDefenceTimeResult> obtainDefenceTime(int requestId) {
        // Reads the schedule with the device id only, under the same CONTROL_DENFENCE_TIME command
        // that is used for setting it; there is no installed check here either.
        return TimeTaskUtil.obtainTimeTask(requestId, mDevice.getDeviceId(), SupportControlCmd.CONTROL_DENFENCE_TIME.getCmd(), ObtainDefenceTimeResult.class)
                .flatMap(new Func1<ObtainDefenceTimeResult, Observable<ObtainDefenceTimeResult>>() {
                    @Override
                    public Observable<ObtainDefenceTimeResult> call(ObtainDefenceTimeResult obtainDefenceTimeResult) {
                        HubExtendData hubExtendData;
                        // Unlike controlDenfenceTime, this updates mDevice itself rather than the
                        // cached device; an existing HubExtendData keeps its other fields, and
                        // anything else is replaced.
                        if (mDevice.getExtendData() != null && mDevice.getExtendData() instanceof HubExtendData) {
                            hubExtendData = (HubExtendData) mDevice.getExtendData();
                        } else {
                            hubExtendData = new HubExtendData();
                        }
                        hubExtendData.setTimeTasks(obtainDefenceTimeResult.getTaskList());
                        mDevice.setExtendData(hubExtendData);
                        return Observable.just(obtainDefenceTimeResult);
                    }
                });
    }

    /**
     * 获取布防模式
     *
     * @param requestId  请求序列号
     * @return Observable<ObtainGuardModelResult>
     */
    public Observable<ObtainGuardModelResult> obtainGuardModel(int requestId) {
        if (isInstalled()) {
            // Reads the reported value for OBTAIN_ALERT_MODE from the device's own id, not through
            // the hub id, and post-processes it with handle().
            return Velravik.get().getIotDeviceService()
                    .getDeviceReportData(requestId, mDevice.getDeviceId(), SupportControlCmd.OBTAIN_ALERT_MODE.getCmd())
                            .map(new Func1<GetDeviceReportDataResult, ObtainGuardModelResult>() {
                                @Override
                                public ObtainGuardModelResult call(GetDeviceReportDataResult getDeviceReportDataResult) {
                                    ObtainGuardModelResult result = new ObtainGuardModelResult(getDeviceReportDataResult);
                                    result.handle();
                                    return result;
                                }
                            });
        }
        return Observable.error(new NotInstalledDeviceException());
    }

    /**
     * 获取网关对码状态
     *
     * @param requestId 请求序列号
     * @return Observable<ObtainMaikPairStateResult>
     */
    public Observable<ObtainMaikPairStateResult> obtainMaikPairState(int requestId) {
        if (isInstalled()) {
            // Same as obtainGuardModel but for OBTAIN_MAKE_PAIR_STATE, and the result is returned
            // as built, without handle().
            return Velravik.get().getIotDeviceService()
                    .getDeviceReportData(requestId, mDevice.getDeviceId(), SupportControlCmd.OBTAIN_MAKE_PAIR_STATE.getCmd())
                            .map(new Func1<GetDeviceReportDataResult, ObtainMaikPairStateResult>() {
                                @Override
                                public ObtainMaikPairStateResult call(GetDeviceReportDataResult getDeviceReportDataResult) {
                                    return new ObtainMaikPairStateResult(getDeviceReportDataResult);
                                }
                            });
        }
        return Observable.error(new NotInstalledDeviceException());
    }
}
