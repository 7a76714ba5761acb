package com.velravik.sdk.iotdevice.func.sylph.result;

import com.velravik.sdk.iotdevice.func.base.IotReportCmdResult;
import com.velravik.sdk.platform.result.iotdevice.GetDeviceReportDataResult;

/**
 * The air readings an air sensor last reported.
 */
public class ObtainAirQualityResult extends IotReportCmdResult {

    public ObtainAirQualityResult(GetDeviceReportDataResult reportDataResult) {
        super(reportDataResult);
    }

    /**
     * Temperature in degrees Celsius.
     */
    public double getTemperature() {
        return params().doubleAt(0);
    }

    /**
     * Relative humidity in percent.
     */
    public double getHumidity() {
        return params().doubleAt(1);
    }

    /**
     * Air quality index.
     */
    public int getAirQuality() {
        return (int) params().longAt(0);
    }

    /**
     * Carbon monoxide.
     */
    public double getCO() {
        return params().doubleAt(2);
    }

    /**
     * Carbon dioxide.
     */
    public double getCO2() {
        return params().doubleAt(3);
    }

    /**
     * Formaldehyde.
     */
    public double getHCHO() {
        return params().doubleAt(4);
    }

    /**
     * Nitrogen dioxide.
     */
    public double getNO2() {
        return params().doubleAt(5);
    }

    /**
     * Ozone.
     */
    public double getO3() {
        return params().doubleAt(6);
    }

    /**
     * PM10.
     */
    public double getPM10() {
        return params().doubleAt(7);
    }

    /**
     * PM2.5.
     */
    public double getPM25() {
        return params().doubleAt(8);
    }

    /**
     * Sulphur dioxide.
     */
    public double getSO2() {
        return params().doubleAt(9);
    }
}
