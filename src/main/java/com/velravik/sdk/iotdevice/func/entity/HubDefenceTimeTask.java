package com.velravik.sdk.iotdevice.func.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A time window in which an alarm hub is armed: start and end minute of the day, the weekdays it
 * repeats on (bit 0 Monday .. bit 6 Sunday) and whether it is enabled. Record: 6 bytes.
 */
public class HubDefenceTimeTask extends AbstractTimeTask {

    public static final int RECORD_SIZE = 6;

    private int startMinute;
    private int endMinute;
    private int weekdays;
    private boolean enabled;

    public HubDefenceTimeTask() {
    }

    public HubDefenceTimeTask(int startMinute, int endMinute, int weekdays, boolean enabled) {
        this.startMinute = startMinute;
        this.endMinute = endMinute;
        this.weekdays = weekdays;
        this.enabled = enabled;
    }

    @Override
    public byte[] convertThisToBytes() {
        byte[] bytes = new byte[RECORD_SIZE];
        putShort(bytes, 0, startMinute);
        putShort(bytes, 2, endMinute);
        bytes[4] = (byte) weekdays;
        bytes[5] = (byte) (enabled ? 1 : 0);
        return bytes;
    }

    /**
     * The tasks in a block of records, as convertThisToBytes wrote them.
     */
    public static List<HubDefenceTimeTask> listFromBytes(byte[] bytes) {
        List<HubDefenceTimeTask> list = new ArrayList<>();
        for (int i = 0; i + RECORD_SIZE <= bytes.length; i += RECORD_SIZE) {
            list.add(new HubDefenceTimeTask(getShort(bytes, i), getShort(bytes, i + 2), bytes[i + 4] & 0x7f, bytes[i + 5] != 0));
        }
        return list;
    }

    public int getStartMinute() {
        return startMinute;
    }

    public void setStartMinute(int startMinute) {
        this.startMinute = startMinute;
    }

    public int getEndMinute() {
        return endMinute;
    }

    public void setEndMinute(int endMinute) {
        this.endMinute = endMinute;
    }

    public int getWeekdays() {
        return weekdays;
    }

    public void setWeekdays(int weekdays) {
        this.weekdays = weekdays;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
