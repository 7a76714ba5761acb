/*
 * When the window controller reports an update, rebuilds the layout for the current source. A
 * Channel source rebuilds the channel list from the source data, and a MultiChannel source
 * re-applies the cached channel matrix. Both calls pass false, and other source types are ignored.
 */
package com.velravik.player;

import com.velravik.player.video.SourceType;
import com.velravik.player.window.WindowController;

class WindowRefreshListener implements WindowController.WindowUpdateListener {
	final SPlayer player;
	WindowRefreshListener(final SPlayer player){
		this.player=player;
	}
	@Override
	public void onUpdate() {
		if (player.playSource.getSourceType() == SourceType.Channel) {
			player.setupChannelList(player.playSource.getSource(),false);
		} else if (player.playSource.getSourceType() == SourceType.MultiChannel) {
			// Here cachedChannels must hold an int[][], or the cast throws.
			player.updateMultiLayout((int[][]) player.cachedChannels,false);
		}
	}
}
