/*
 * When the player's change-source callback fires, it rebuilds the channel selection for the
 * current screen type and passes it to SPlayer.changeChannel. Single-channel screens use a
 * one-dimensional IntArrayUniqueId and multi-channel screens a two-dimensional IntMatrixUniqueId.
 * Screen types other than Channel and MultiChannel are ignored.
 */
package com.velravik.player;

import com.velravik.player.video.UniqueId;
import com.velravik.player.window.ScreenType;
import com.velravik.sdk.utils.LogUtil;

class ChannelChangeListener implements SPlayer.OnChangeSourceListener {
	final SPlayer player;
	ChannelChangeListener(final SPlayer player){
		this.player=player;
	}
	@Override
	public void onChangeSource(boolean isIntegrate) {
		if (player.screenType == ScreenType.Channel) {
			LogUtil.d("changeChannel", "isIntegrate: " + isIntegrate);
			// When merged, only the channel selected on the divider cover is kept, wrapped as a
			// one-element array; with no cover nothing is changed.
			if (isIntegrate) {
				if (player.windowController.getMultiDividerCover() != null) {
					player.changeChannel(new UniqueId.IntArrayUniqueId(
							new int[] { player.windowController
									.getMultiDividerCover()
									.getSelectedChannel() }));
				}
			} else {
				// When split, the full set in player.cachedChannels is restored, and it must hold
				// an int[] here or the cast throws.
				player.changeChannel(new UniqueId.IntArrayUniqueId((int[]) player.cachedChannels));
			}
		} else if (player.screenType == ScreenType.MultiChannel) {
			if (player.windowController.isIntegrate()) {
				if (player.windowController.getMultiDividerCover() != null) {
					// Same idea as the Channel case, but the selected channel becomes a 1x1
					// matrix, for example {{3}}, and the unmerged case expects cachedChannels to
					// be an int[][].
					player.changeChannel(new UniqueId.IntMatrixUniqueId(new int[][]{{player.windowController
							.getMultiDividerCover()
							.getSelectedChannel()}}));
				}
			} else {
				player.changeChannel(new UniqueId.IntMatrixUniqueId((int[][]) player.cachedChannels));
			}
		}
	}
}
