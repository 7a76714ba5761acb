/*
 * Contract a player uses to reach its channels. It offers the channel slots as an ordered list and
 * as an insertion-ordered map keyed by string, plus the player config and setters for the devices
 * and the current channel index.
 */
package com.zendanor.video.player;

import com.velravik.sdk.platform.entity.device.Device;
import com.zendanor.video.base.contract.BaseContract;
import com.zendanor.video.data.bean.BasePlayerSlots;
import com.zendanor.video.constants.DeviceType2;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

public interface ChannelProvider extends BaseContract {
    LinkedList<BasePlayerSlots> getChannels();
    LinkedHashMap<String, BasePlayerSlots> getChannelMap();
    DeviceType2 getPlayerConfig();
    void setDevices(List<Device> devices);
    void setChannelIndex(int index);
}
