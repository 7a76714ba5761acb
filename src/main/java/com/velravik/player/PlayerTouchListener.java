/*
 * Adapts touch and PTZ gesture callbacks to SPlayer. The touch point is taken as the controller's
 * computed mid point. A finished PTZ gesture sends its direction to the player, and a reset is
 * forwarded to the outer screen touch listener. Move events drive scaling only when the window is
 * merged and scaling is allowed. Start and position callbacks are left empty.
 */
package com.velravik.player;

import android.graphics.PointF;
import android.view.MotionEvent;

import com.velravik.player.listener.PtzListener;
import com.velravik.player.window.TouchController;
import com.velravik.sdk.device.constant.PTZ;
import com.velravik.sdk.device.service.response.PtzPositionResponse;
import com.velravik.sdk.utils.LogUtil;

class PlayerTouchListener implements PtzListener {
	final SPlayer player;
	PlayerTouchListener(final SPlayer player){
		this.player=player;
	}
	@Override
	public PointF convertTouchPoint(MotionEvent event, TouchController touchController) {
		return touchController.computeMidPoint(event);
	}

	@Override
	public void onPtzStart(PTZ ptz) {

	}

	@Override
	public void onPtzStop(PTZ ptz) {
		LogUtil.e("OnTouch", "onPTZCtrl");
		// The command is sent only when the gesture stops, not when it starts.
		player.sendPtz(ptz);
	}

	@Override
	public void onPtzPosition(PtzPositionResponse t) {
	}

	@Override
	public void onPtzReset() {
		if (player.screenTouchListener != null) player.screenTouchListener.onPtzReset();
	}

	@Override
	public void onTouchMove(MotionEvent event, TouchController touchController) {
		// Scaling runs only in the merged view with canScale set; otherwise the outer listener
		// also gets no move event.
		if (!player.windowController.isIntegrate() || !player.canScale) {
			return;
		}
		LogUtil.e("OnTouch", "onScale");
		final var mid = touchController.getMidPoint();
		final var drag = touchController.getDragPoint();
		// One pointer is treated as a drag and more as a pinch; onScale receives the drag point,
		// mid point and current scale together.
		boolean singleTouch = event.getPointerCount() == 1;
		player.onScale(singleTouch, drag, mid, touchController.getScale());
		if (null != player.screenTouchListener) {
			player.screenTouchListener.onTouchMove(event, touchController);
		}
	}

}
