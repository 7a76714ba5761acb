/*
 * Pairs a platform device with a list of channel entries, one per number in an int array. The
 * constructor makes a fresh list and fills it through buildChannels, which appends to whatever
 * list it is given and returns that same list.
 */
package com.velravik.player.bean;

import com.velravik.sdk.platform.entity.device.Device;

import java.util.ArrayList;
import java.util.List;

public class ChannelDevice {
    Device device;
    List<ChannelInfo> channels;

    public ChannelDevice(Device device, int[] ints) {
        this.device = device;
        channels = new ArrayList<>();
        buildChannels(channels ,ints);
    }

    /**
     * Adds entries in array order and keeps duplicates. For example, {1, 1, 3} gives three
     * entries, and an empty array leaves the list unchanged.
     */
    public static List<ChannelInfo> buildChannels(List<ChannelInfo> channels, int[] ints) {
        for (int anInt : ints) {
            channels.add(new ChannelInfo(anInt));
        }
        return channels;
    }

    public Device getDevice() {
        return device;
    }

    @Override
    public String toString() {
        return "ChannelDevice{" +
                "device=" + device +
                ", channels=" + channels +
                '}';
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public List<ChannelInfo> getChannels() {
        return channels;
    }

    public void setChannels(List<ChannelInfo> channels) {
        this.channels = channels;
    }
}
