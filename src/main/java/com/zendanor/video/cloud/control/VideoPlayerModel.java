/*
 * Holds the player channels for one source type: setDevices feeds each device to a DeviceObserver,
 * which builds slot groups and adds them to both the ordered list and the id map returned by the
 * getters. The getters return the live collections, so callers see later additions. The selected
 * channel index is only stored here.
 */
package com.zendanor.video.cloud.control;

import com.velravik.sdk.platform.entity.device.Device;
import com.zendanor.video.data.bean.BasePlayerSlots;
import com.zendanor.video.constants.DeviceType2;
import com.zendanor.video.player.ChannelProvider;

import rx.Observable;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

public class VideoPlayerModel implements ChannelProvider {
    private static final String TAG = "VideoPlayerModel";
    LinkedList<BasePlayerSlots> playList;
    LinkedHashMap<String, BasePlayerSlots> deviceMap;
    int index;
    DeviceType2 sourceType;

    VideoPlayerModel(DeviceType2 sourceType) {
        this.sourceType = sourceType;
        playList = new LinkedList<>();
        deviceMap = new LinkedHashMap<>();
    }

    @Override
    public LinkedList<BasePlayerSlots> getChannels() {
        return playList;
    }

    @Override
    public LinkedHashMap<String, BasePlayerSlots> getChannelMap() {
        return deviceMap;
    }

    @Override
    public DeviceType2 getPlayerConfig() {
        return sourceType;
    }

    @Override
    public void setDevices(List<Device> devices) {
        // Each call appends; entries from earlier calls stay.
        Observable.from(devices).subscribe(new DeviceObserver(this));
    }

    @Override
    public void setChannelIndex(int index) {
        this.index = index;
    }
}
