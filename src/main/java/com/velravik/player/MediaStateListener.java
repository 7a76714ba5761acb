/*
 * Turns player events into player actions and passes them on to the outer media-state listener.
 * Pause, resume, stop and start are logged and forwarded when a listener is set. Errors are
 * handled locally instead: they are reported to analytics, update the talk state, and go through
 * the disconnect and retry logic, which keeps a retry counter across calls.
 */
package com.velravik.player;

import com.garviza.foundation.logger.Log;
import com.velravik.player.listener.PlayerEventListener;
import com.velravik.player.listener.PlayerState;
import com.velravik.player.video.UniqueId;
import com.velravik.player.video.SourceType;
import com.velravik.sdk.netstate.constant.NetDetailType;
import com.velravik.sdk.netstate.util.NetStateBaseUtil;
import com.velravik.sdk.utils.LogUtil;

class MediaStateListener implements PlayerEventListener {
	final SPlayer player;
	MediaStateListener(final SPlayer player){
		this.player=player;
	}

	public void handleSourceUpdate(UniqueId uniqueId) {
		// Hides the screen mask for this id before marking the player as playing.
		player.hideScreenMask(uniqueId);
		player.onPlaying();
	}


	@Override
	public void onPlayPaused(UniqueId uniqueId, PlayerState playerState) {
		LogUtil.d(player.tag, "mediaState: " + playerState);
		if (player.mediaStateListener != null) {
			player.mediaStateListener.onPlayPaused(uniqueId, playerState);
		}
	}

	@Override
	public void onPlayResumed(UniqueId uniqueId, PlayerState playerState) {
		LogUtil.d(player.tag, "mediaState: " + playerState);
		if (player.mediaStateListener != null) {
			player.mediaStateListener.onPlayResumed(uniqueId, playerState);
		}
	}

	@Override
	public void onPlayStopped(UniqueId uniqueId, PlayerState playerState) {
		LogUtil.d(player.tag, "mediaState: " + playerState);
		if (player.mediaStateListener != null) {
			player.mediaStateListener.onPlayStopped(uniqueId, playerState);
		}
	}

	@Override
	public void onPlayError(UniqueId uniqueId, PlayerState mediaState) {
		LogUtil.e(player.tag, "onVideoStateChanged mediaState: " + mediaState);
		// Analytics only broadcasts for STARTED, STOPPED and RUNNING, so most error states send
		// nothing there.
		VideoTimeAnalytics.dispatch(player.getContext(), uniqueId, mediaState);
		LogUtil.d(player.tag, "notifyVideoStateChanged currentTime = " + System.currentTimeMillis());
		player.onTalkStateChanged(uniqueId, mediaState);
		LogUtil.e(player.tag, "handleVideoStateChanged currentTime = " + System.currentTimeMillis());
		handleDisconnect(uniqueId, mediaState);
		// Even a RUNNING state arriving on the error path hides the mask, in addition to resetting
		// the retry counter in handleDisconnect.
		if (mediaState == PlayerState.RUNNING) {
			Log.d(player.tag, "onVideoStateChanged, running, try force hidePb");
			player.hideScreenMask(uniqueId);
		}
	}

	/**
	 * Counts tolerated Sd disconnects; it is reset only by a RUNNING state.
	 */
	private int retryCount = 0;

	public void handleDisconnect(UniqueId uniqueId, PlayerState mediaState) {
		// RUNNING resets the allowance, so the next Sd disconnect is tolerated again.
		if (mediaState == PlayerState.RUNNING) {
			retryCount = 0;
		} else if (mediaState == PlayerState.DIS_CONNECTED && player.playSource.getSourceType() == SourceType.Sd) {
			// For an Sd source, the first disconnect while some network is present is tolerated
			// once. Example: two DIS_CONNECTED events with the network up move retryCount from 0
			// to 1 with no action, then the second calls handleOnTimeout. With no network, timeout
			// is called at once.
			if (retryCount == 0 && NetStateBaseUtil.getNetDetailType() != NetDetailType.NONE) {
				retryCount++;
			} else {
				player.handleOnTimeout(uniqueId);
			}
		} else if (mediaState == PlayerState.TIME_OUT || mediaState == PlayerState.START_FAIL || mediaState == PlayerState.DIS_CONNECTED ||
				mediaState == PlayerState.OTHER_ERROR) {
			// Reached by DIS_CONNECTED for non-Sd sources and by the other failure states, all of
			// which go straight to timeout.
			player.handleOnTimeout(uniqueId);
		}
	}

	@Override
	public void onPlayStarted(UniqueId uniqueId, PlayerState playerState) {
		LogUtil.d(player.tag, "mediaState: " + playerState);
		if (player.mediaStateListener != null) {
			player.mediaStateListener.onPlayStarted(uniqueId, playerState);
		}
	}
}
