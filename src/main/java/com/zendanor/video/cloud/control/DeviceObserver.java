/*
 * Turns each emitted device into a player-slot group and registers it in the owning
 * VideoPlayerModel. The model's source type, not the device, picks the group type: online NVR
 * sources get a PlayerSlotPool sized by the device's channel count, the other listed sources get
 * SingleSlotPlayers, and any unlisted type adds nothing. Each group goes both to the end of the
 * play list and into the map keyed by device id.
 */
package com.zendanor.video.cloud.control;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.platform.entity.device.Device;
import com.zendanor.video.data.bean.BasePlayerSlots;
import com.zendanor.video.data.bean.PlayerSlotPool;
import com.zendanor.video.data.bean.SingleSlotPlayers;

import rx.Observer;

class DeviceObserver implements Observer<Device> {

	final VideoPlayerModel model;

	DeviceObserver(VideoPlayerModel model) {
		this.model = model;
	}

	@Override
	public void onCompleted() {
	}

	@Override
	public void onError(Throwable error) {
	}

	@Override
	public void onNext(Device device) {
		BasePlayerSlots slots;
		switch(this.model.sourceType) {
			case ONLINE_NVR:
				slots = (new PlayerSlotPool.PlayerSlotPoolBuilder()).setName(device.getDeviceId()).setProductTypes(device.getProductTypes()).setSlotCount(device.getChannelNum()).setOnlineType(device.getOnlineType()).build();
				this.model.playList.addLast(slots);
				// A repeated device id replaces the map entry but leaves both groups in the play
				// list.
				this.model.deviceMap.put(slots.getName(), slots);
				break;
			case DOORBELL:
			case GARAGE:
			case IPC_HUB:
			case ONLINE_IPC:
				slots = (new SingleSlotPlayers.SingleSlotPlayersBuilder()).setName(device.getDeviceId()).setProductTypes(device.getProductTypes()).setOnlineType(device.getOnlineType()).setSlotCount(device.getChannelNum()).build();
				Log.i("VideoPlayerModel", "singleDevice.deviceid: " + slots.getName());
				this.model.playList.addLast(slots);
				this.model.deviceMap.put(slots.getName(), slots);
				break;
			case RECORD:
			case CLOUD_SINGLE:
			case DISK:
			case CLOUD:
				slots = (new SingleSlotPlayers.SingleSlotPlayersBuilder()).setName(device.getDeviceId()).setProductTypes(device.getProductTypes()).setOnlineType(device.getOnlineType()).setSlotCount(device.getChannelNum()).build();
				this.model.playList.addLast(slots);
				this.model.deviceMap.put(slots.getName(), slots);
				break;
			default:
				break;
		}

	}
}
