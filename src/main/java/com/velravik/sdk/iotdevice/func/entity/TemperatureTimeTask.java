/*
 * Holds one schedule entry and converts it to and from the 6-byte device record: bytes 0–1 hold
 * the start minute high byte first, byte 2 the weekday bits, bytes 3–4 the temperature in tenths
 * as a signed 16-bit value, and byte 5 the enabled flag. listFromBytes cuts a block into
 * consecutive records. The temperature is kept in tenths and converted to degrees only in the
 * constructor, getter and setter.
 */
package com.velravik.sdk.iotdevice.func.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A thermostat schedule entry: from which minute of the day, on which weekdays (bit 0 Monday ..
 * bit 6 Sunday), which target temperature in tenths of a degree, and whether it is enabled.
 * Record: 6 bytes.
 */
public class TemperatureTimeTask extends AbstractTimeTask {

    public static final int RECORD_SIZE = 6;

    private int startMinute;
    private int weekdays;
    private int temperatureTenths;
    private boolean enabled;

    public TemperatureTimeTask() {
    }

    public TemperatureTimeTask(int startMinute, int weekdays, double temperature, boolean enabled) {
        this.startMinute = startMinute;
        this.weekdays = weekdays;
        // Rounded to the nearest tenth: 21.46 becomes 214.6, then 215, and is read back as 21.5.
        this.temperatureTenths = (int) Math.round(temperature * 10);
        this.enabled = enabled;
    }

    @Override
    public byte[] convertThisToBytes() {
        byte[] bytes = new byte[RECORD_SIZE];
        putShort(bytes, 0, startMinute);
        // Only the low 8 bits are written, and listFromBytes masks them with 0x7f, so bit 7 does
        // not survive a round trip.
        bytes[2] = (byte) weekdays;
        putShort(bytes, 3, temperatureTenths);
        bytes[5] = (byte) (enabled ? 1 : 0);
        return bytes;
    }

    /**
     * The entries in a block of records, as convertThisToBytes wrote them.
     */
    public static List<TemperatureTimeTask> listFromBytes(byte[] bytes) {
        List<TemperatureTimeTask> list = new ArrayList<>();
        // A trailing partial record is ignored: 14 bytes give two entries.
        for (int i = 0; i + RECORD_SIZE <= bytes.length; i += RECORD_SIZE) {
            // Fields are set directly so that the tenths read from the record are not rounded a
            // second time.
            TemperatureTimeTask task = new TemperatureTimeTask();
            task.startMinute = getShort(bytes, i);
            task.weekdays = bytes[i + 2] & 0x7f;
            // The short cast restores the sign: -5.5 degrees is written as 0xFFC9 and read back as
            // -55 tenths.
            task.temperatureTenths = (short) getShort(bytes, i + 3);
            task.enabled = bytes[i + 5] != 0;
            list.add(task);
        }
        return list;
    }

    public int getStartMinute() {
        return startMinute;
    }

    public void setStartMinute(int startMinute) {
        this.startMinute = startMinute;
    }

    public int getWeekdays() {
        return weekdays;
    }

    public void setWeekdays(int weekdays) {
        this.weekdays = weekdays;
    }

    public double getTemperature() {
        return temperatureTenths / 10.0;
    }

    public void setTemperature(double temperature) {
        this.temperatureTenths = (int) Math.round(temperature * 10);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
