/*
 * Closes the history orders screen when either the left image or the right text element of its
 * title bar is tapped; taps on any other element are ignored.
 */
package com.velravik.cloud.activity;

import com.velravik.cloud.ui.widget.VelravikCloudTitleBar;

class HistoryTitleClickListener implements VelravikCloudTitleBar.OnTitleViewClickListener {
	final HistoryOrdersActivity activity;
	
	HistoryTitleClickListener(HistoryOrdersActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onTitleViewClick(VelravikCloudTitleBar.TitleBarElement titleBarElement) {
		if (VelravikCloudTitleBar.TitleBarElement.LEFT_IMAGE_VIEW == titleBarElement
				|| VelravikCloudTitleBar.TitleBarElement.RIGHT_TEXT_VIEW == titleBarElement) {
			activity.finish();
		}
	}
}
