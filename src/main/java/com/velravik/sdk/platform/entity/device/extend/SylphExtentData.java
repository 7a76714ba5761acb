/*
 * Device extend data that holds an air quality reading: an int air quality value plus double
 * readings of gases, particles, humidity and temperature, filled through setters.
 */
package com.velravik.sdk.platform.entity.device.extend;

import com.velravik.sdk.platform.entity.device.DeviceExtendData;

public class SylphExtentData extends DeviceExtendData {
    /**
     * The only int among the readings; all the others are doubles.
     */
    private int airQuality;
    private double cO;
    private double cO2;
    private double hCHO;
    private double humidity;
    private double nO2;
    private double o3;
    private double pM10;
    private double pM25;
    private double sO2;
    private double temperature;

    public void setAirQuality(int airQuality) {
        this.airQuality = airQuality;
    }

    /**
     * The setter names capitalise the first letter, so setCO writes to field cO, setHCHO writes to
     * hCHO, setPM25 writes to pM25, and so on.
     */
    public void setCO(double cO) {
        this.cO = cO;
    }

    public void setCO2(double cO2) {
        this.cO2 = cO2;
    }

    public void setHCHO(double hCHO) {
        this.hCHO = hCHO;
    }

    public void setHumidity(double humidity) {
        this.humidity = humidity;
    }

    public void setNO2(double nO2) {
        this.nO2 = nO2;
    }

    public void setO3(double o3) {
        this.o3 = o3;
    }

    public void setPM10(double pM10) {
        this.pM10 = pM10;
    }

    public void setPM25(double pM25) {
        this.pM25 = pM25;
    }

    public void setSO2(double sO2) {
        this.sO2 = sO2;
    }

    public void setTemperature(double temperature) {
        this.temperature = temperature;
    }
}
