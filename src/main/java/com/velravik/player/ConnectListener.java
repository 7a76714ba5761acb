/*
 * Bridges connection status events back into the player. A status change clears the player's
 * timedOut flag and closes the target for the source item at the given index. An error code sets
 * timedOut and forwards the code to the outer connect listener. Because SingleClickListener reads
 * the same flag, these two callbacks decide whether user clicks reach the outer click listener.
 */
package com.velravik.player;

import com.velravik.player.bean.SdRecord;
import com.velravik.player.listener.PlayerStatusListener;
import com.velravik.player.video.UniqueId;
import com.velravik.player.video.SourceType;
import com.velravik.sdk.platform.entity.cloud.CloudRecordPlayInfo;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.utils.LogUtil;

class ConnectListener implements PlayerStatusListener {
	final SPlayer player;
	ConnectListener(final SPlayer player){
		this.player=player;
	}
	@Override
	public void onStatusChanged(final int index) {
		LogUtil.d(player.tag,  "mInnerOnConnectListener onRetry = " + player.timedOut + "  mDataSource.getDataType() ：" + player.playSource.getSourceType());
		// Cleared before closing the target, so clicks are forwarded again (SingleClickListener
		// checks this flag).
		player.timedOut = false;
		// The UniqueId subtype depends on the source type: a device id becomes a StreamUniqueId, a
		// cloud record id a UserUniqueId, and an Sd record id a ChannelUniqueId. Any other source
		// type closes nothing.
		if (player.playSource.getSourceType() == SourceType.Device) {
			var mDevice = (Device) player.playSource.getItem(index);
			var uniqueId = new UniqueId.StreamUniqueId(mDevice.getDeviceId());
			player.closeTarget(uniqueId);
		} else if (player.playSource.getSourceType() == SourceType.Cloud) {
			var recordPlayInfo = (CloudRecordPlayInfo) player.playSource.getItem(index);
			// A missing cloud or Sd item at this index skips the close.
			if (recordPlayInfo != null) {
				var uniqueId = new UniqueId.UserUniqueId(recordPlayInfo.getId());
				player.closeTarget(uniqueId);
			}
		} else if (player.playSource.getSourceType() == SourceType.Sd) {
			var record = (SdRecord) player.playSource.getItem(index);
			if (record != null) {
				var uniqueId = new UniqueId.ChannelUniqueId(record.getId());
				player.closeTarget(uniqueId);
			}
		}
	}

	@Override
	public void onErrorCode(int errorCode) {
		// Set before forwarding, so single clicks are suppressed from this point until the next
		// onStatusChanged.
		player.timedOut = true;
		LogUtil.d(player.tag,  "mInnerOnConnectListener timeOutState = " + player.timedOut);
		if (player.connectListener != null) {
			player.connectListener.onErrorCode(errorCode);
		}
	}
}
