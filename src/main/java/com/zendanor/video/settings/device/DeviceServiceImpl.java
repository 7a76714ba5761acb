/*
 * Answers device lookups from the SDK device cache, the platform base-info query, or the locally
 * stored device id string, wrapping each answer in an Observable.
 */
package com.zendanor.video.settings.device;

import com.velravik.sdk.Velravik;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.entity.deviceinfo.DeviceBaseInfo;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.config2.ConfigStore;

import rx.Observable;

import java.util.ArrayList;
import java.util.List;

public class DeviceServiceImpl implements DeviceService {


    @Override
    public Observable<Device> getDevice(String deviceId) {
        // Observable.just takes a ready value, so the cache is read when this method is called,
        // not on subscription.
        return Observable.just(DeviceCache.getInstance().getDevice(deviceId));
    }

    @Override
    public Observable<DeviceBaseInfo> getDeviceBaseInfo(String deviceId) {
        List<String> deviceIds = new ArrayList<>();
        deviceIds.add(deviceId);
        return Velravik.get()
                .getPlatformDeviceInfoService()
                .getDeviceBaseInfo(729, deviceIds)
                .flatMap(new DeviceBaseInfoMapper(this));
    }

    @Override
    public Observable<Boolean> isStored(String deviceId) {
        String list = ConfigStore.getInstance(BaseApplication.context).getDeviceId();
        // False when nothing is stored or the id is empty; otherwise the id must appear as a whole
        // token.
        return Observable.just(list != null && !deviceId.isEmpty() && containsWholeId(list, deviceId));
    }

    private static boolean containsWholeId(String list, String id) {
        int i = list.indexOf(id);
        while (i >= 0) {
            int end = i + id.length();
            // A match counts only if bounded by the string's ends or non-alphanumeric chars: in
            // "ab12,cd34", "b12" fails (preceded by 'a') but "cd34" passes.
            boolean startOk = i == 0 || !Character.isLetterOrDigit(list.charAt(i - 1));
            boolean endOk = end == list.length() || !Character.isLetterOrDigit(list.charAt(end));
            if (startOk && endOk) {
                return true;
            }
            i = list.indexOf(id, i + 1);
        }
        return false;
    }
}
