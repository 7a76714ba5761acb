/*
 * Moves the cover marker along the panorama strip and turns touches into sendPtzAngle calls, but
 * only while isRedrawing is set. Inside panoStart..panoEnd the marker follows the finger and an
 * angle is sent on release. Outside that range, the nearest edge is sent once per excursion:
 * panoOffset counts left excursions, panoCurrent counts right ones, and both reset to zero on the
 * next touch inside.
 */
package com.garviza.video.plugin.tagpick.control.view;

import android.view.MotionEvent;
import android.view.View;

import com.velravik.sdk.utils.LogUtil;
import com.velravik.video.player.common.util.ScreenUtil;
import com.zendanor.video.base.context.BaseApplication;

class OverallTouchListener implements View.OnTouchListener {
    final PaneContainerView container;

    OverallTouchListener(PaneContainerView container) {
        this.container = container;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        LogUtil.d(PaneContainerView.TAG, "onTouch, hasOverAllPic = " + container.isRedrawing);
        if (!container.isRedrawing) {
            // Returning true still claims the event, so the rest of the gesture keeps arriving.
            return true;
        }
        int eventOverAllX = (int) event.getRawX();
        LogUtil.d(PaneContainerView.TAG, "setOnTouch ------eventOverAllX = " + eventOverAllX + ",left = " + container.panoStart + ",right =" + container.panoEnd);

        if (eventOverAllX >= container.panoStart && eventOverAllX <= container.panoEnd) {
            LogUtil.d(PaneContainerView.TAG, "setOnTouch ------A");
            container.panoOffset = 0;
            container.panoCurrent = 0;
            // Centers the marker on the finger and clamps it to the strip. With start 100, end 500
            // and marker width 40, x 110 gives 90, which is clamped to 100; x 490 gives 470, which
            // is clamped to 460.
            int overAllX = eventOverAllX - container.coverOverall.getWidth() / 2;

            if (overAllX <= container.panoStart) {
                overAllX = container.panoStart;
            } else if (overAllX > container.panoEnd - container.coverOverall.getWidth()) {
                overAllX = container.panoEnd - container.coverOverall.getWidth();
            }
            // TODO: magic number
            container.coverOverall.setX(overAllX - ScreenUtil.dpToPx(BaseApplication.appContext, 15.0F)
                    - ScreenUtil.dpToPx(BaseApplication.appContext, 16.0F));

            LogUtil.d(PaneContainerView.TAG, "setOnTouch event.getAction() : " + event.getAction());
            // The device only receives an angle when the gesture ends, so dragging moves the
            // marker without sending commands.
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                LogUtil.d(PaneContainerView.TAG, "setOnTouch -------pano------------overAllX=" + overAllX);
                int offset = eventOverAllX - ScreenUtil.dpToPx(BaseApplication.appContext, 30.0F);

                container.sendPtzAngle(offset, 114);
            }
        } else {
            LogUtil.d(PaneContainerView.TAG, "setOnTouch ------B");
            if (eventOverAllX < container.panoStart) {
                // Only the first event left of the strip sends panoStart; later ones just
                // increment the counter.
                if (container.panoOffset <= 0) {
                    container.sendPtzAngle(container.panoStart, 114);
                }
                container.panoOffset++;
            } else if (eventOverAllX > container.panoEnd) {
                if (container.panoCurrent <= 0) {
                    container.sendPtzAngle(container.panoEnd, 114);
                }
                container.panoCurrent++;
            }
        }
        return true;
    }
}
