/*
 * Player-facing contract implemented by PlayerPresenter. It covers lifecycle (onResume, onPause,
 * destroy), preview start, device and device-id setters, and the talking flag. setDeviceId should
 * come before calls that use the id.
 */
package com.garviza.video.plugin.playback;

import com.velravik.sdk.platform.entity.device.Device;
import com.zendanor.video.device.constants.PlayDeviceCapType;

public interface PlayerView {
	
	void startPreview();

	void setTalkingFlag(boolean talking);

	void Set(Device device);

	void setStreamUrl(String streamUrl);
	
	void setMicEnabled(boolean micEnabled);

	void destroy();

	boolean isStreaming();

	void DB(PlayDeviceCapType playDeviceCapType);

	void Start();

	void stop();

	void initPsp();

	void onResume();

	void onPause();

	/**
	 * 设置设备编号
	 * @param deviceId
	 */
	void setDeviceId(String deviceId);
}
