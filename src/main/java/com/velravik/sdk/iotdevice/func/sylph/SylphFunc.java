/*
 * Reads air quality, humidity and temperature reports from a Sylph sensor through the IoT device
 * service, wrapping each raw report in a typed result whose handle() is called before it is
 * emitted. Each read first checks isInstalled() on the BaseFunc state; if that is false it emits
 * NotInstalledDeviceException instead of sending a request. Only the air-quality read also copies
 * its parsed readings into the cached Device's SylphExtentData through updateExtendData.
 */
package com.velravik.sdk.iotdevice.func.sylph;

import com.velravik.sdk.Velravik;
import com.velravik.sdk.iotdevice.func.base.BaseFunc;
import com.velravik.sdk.iotdevice.func.base.NotInstalledDeviceException;
import com.velravik.sdk.iotdevice.func.sylph.result.ObtainAirQualityResult;
import com.velravik.sdk.iotdevice.func.sylph.result.ObtainHumidityResult;
import com.velravik.sdk.iotdevice.func.sylph.result.ObtainTemperatureResult;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.constant.device.ProductType;
import com.velravik.sdk.platform.constant.iotdevice.SupportControlCmd;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.entity.device.DeviceExtendData;
import com.velravik.sdk.platform.entity.device.extend.SylphExtentData;
import com.velravik.sdk.platform.result.iotdevice.GetDeviceReportDataResult;

import rx.functions.Func1;
import rx.Observable;

/**
 * DESC: Sylph空气质量传感器功能
 */

public class SylphFunc extends BaseFunc {

    /**
     * Binds this helper to ProductType.SYLPH through the BaseFunc constructor.
     */
    public SylphFunc() {
        super(ProductType.SYLPH);
    }

    /**
     * 获取空气质量
     */
    public Observable<ObtainAirQualityResult> obtainAirQuality(int cmdId) {
        // When the device is not installed the method does not throw: it returns Observable.error,
        // so the NotInstalledDeviceException reaches the subscriber's onError and the service is
        // never called.
        if (isInstalled()) {
            return Velravik.get()
                    .getIotDeviceService()
                    .getDeviceReportData(cmdId, mDevice.getDeviceId(), SupportControlCmd.OBTAIN_SENSER_AIR_QUALITY.getCmd())
                    .map(new Func1<GetDeviceReportDataResult, ObtainAirQualityResult>() {
                        @Override
                        public ObtainAirQualityResult call(GetDeviceReportDataResult data) {
                            ObtainAirQualityResult result = new ObtainAirQualityResult(data);
                            // handle() runs before updateExtendData reads the getters, so the
                            // cache receives whatever values handle() has set on the result.
                            result.handle();
                            // The air-quality report is the only read here that writes to the
                            // device cache; the report carries temperature and humidity too, so
                            // all eleven readings are refreshed together.
                            updateExtendData(mDevice.getDeviceId(), result);
                            return result;
                        }
                    });
        } else {
            return Observable.error(new NotInstalledDeviceException());
        }
    }

    /**
     * 获取湿度
     */
    public Observable<ObtainHumidityResult> obtainHumidity(int cmdId) {
        if (isInstalled()) {
            return Velravik.get()
                    .getIotDeviceService()
                    .getDeviceReportData(cmdId, mDevice.getDeviceId(), SupportControlCmd.OBTAIN_SENSER_HUMIDITY.getCmd())
                    .map(new Func1<GetDeviceReportDataResult, ObtainHumidityResult>() {
                        @Override
                        public ObtainHumidityResult call(GetDeviceReportDataResult data) {
                            // Unlike obtainAirQuality, this result is not written to the cache, so
                            // SylphExtentData keeps the humidity from the last air-quality read.
                            ObtainHumidityResult result = new ObtainHumidityResult(data);
                            result.handle();
                            return result;
                        }
                    });
        } else {
            return Observable.error(new NotInstalledDeviceException());
        }
    }

    /**
     * 获取温度
     */
    public Observable<ObtainTemperatureResult> obtainTemperature(int cmdId) {
        if (isInstalled()) {
            return Velravik.get()
                    .getIotDeviceService()
                    .getDeviceReportData(cmdId, mDevice.getDeviceId(), SupportControlCmd.OBTAIN_SENSER_TEMPERATURE.getCmd())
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
     * Looks the device up in DeviceCache by id rather than using mDevice, so the object that gets
     * updated is the one the cache holds for that id.
     */
    private void updateExtendData(String deviceId, ObtainAirQualityResult result) {
        Device device = DeviceCache.getInstance().getDevice(deviceId);
        // A device id missing from the cache is skipped silently and the result is still emitted
        // to the caller.
        if (device != null) {
            DeviceExtendData extendData = device.getExtendData();
            // Extend data that is absent or of any other type is replaced by a fresh
            // SylphExtentData, which drops any previous extend data of a different type.
            if (extendData == null || (extendData instanceof SylphExtentData) != true) {
                extendData = new SylphExtentData();
                device.setExtendData(extendData);
            }
            SylphExtentData sylphExtentData = (SylphExtentData) extendData;
            sylphExtentData.setTemperature(result.getTemperature());
            sylphExtentData.setHumidity(result.getHumidity());
            sylphExtentData.setAirQuality(result.getAirQuality());
            sylphExtentData.setCO(result.getCO());
            sylphExtentData.setCO2(result.getCO2());
            sylphExtentData.setHCHO(result.getHCHO());
            sylphExtentData.setNO2(result.getNO2());
            sylphExtentData.setO3(result.getO3());
            sylphExtentData.setPM10(result.getPM10());
            sylphExtentData.setPM25(result.getPM25());
            sylphExtentData.setSO2(result.getSO2());
        }
    }
}
