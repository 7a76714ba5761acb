/*
 * Returns the command constraints for one device and function class, taken from the local device
 * cache when present and otherwise after a server query. The server path sends a device-command
 * query for that single device, ignores the query's result and reads the same cache again, so its
 * answer depends on the query having filled the cache.
 */
package com.velravik.sdk.iotdevice.func.constraint;

import com.velravik.sdk.Velravik;
import com.velravik.sdk.iotdevice.func.base.BaseFunc;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.constant.iotdevice.SupportControlCmd;
import com.velravik.sdk.platform.result.iotdevice.GetDeviceCmdResult;

import rx.Observable;
import rx.functions.Func1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class IotDeviceConstraintUtil {

    public static Observable<HashMap<SupportControlCmd, IotDeviceConstraint>> getIotDeviceConstranintByFunc(final String deviceId, final Class<? extends BaseFunc> clz) {
        // concat subscribes to the server observable only after the cached value has been emitted
        // and rejected, and takeFirst stops at the first non-null map, so a cache hit never
        // subscribes to the server path; if both maps are null the stream completes without
        // emitting anything.
        return Observable.concat(
                Observable.just(DeviceCache.getInstance().getIotDeviceConstraint(deviceId, clz)),
                getIotDeviceConstranintFromServer(deviceId, clz)
        ).takeFirst(new Func1<HashMap<SupportControlCmd, IotDeviceConstraint>, Boolean>() {
            @Override
            public Boolean call(HashMap<SupportControlCmd, IotDeviceConstraint> iotDeviceConstraintHashMap) {
                return iotDeviceConstraintHashMap != null;
            }
        });
    }

    private static Observable<HashMap<SupportControlCmd, IotDeviceConstraint>> getIotDeviceConstranintFromServer(final String deviceId, final Class<? extends BaseFunc> clz) {
        List<String> deviceIdList = new ArrayList<>();
        deviceIdList.add(deviceId);
        return Velravik.get().getIotDeviceService().getDeviceCmd(1, deviceIdList).map(new Func1<GetDeviceCmdResult, HashMap<SupportControlCmd, IotDeviceConstraint>>() {
            @Override
            public HashMap<SupportControlCmd, IotDeviceConstraint> call(GetDeviceCmdResult deviceCmdResult) {
                return DeviceCache.getInstance().getIotDeviceConstraint(deviceId, clz);
            }
        });
    }
}
