package com.garviza.video.plugin.tagpick.control.view;

import android.os.Handler;

import com.garviza.video.plugin.R;
import com.velravik.sdk.platform.constant.device.OnlineType;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.utils.LogUtil;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.util.ToastUtil;
import com.zendanor.video.widget.RockerView;

/**
 * Turns rocker stick movement into direction events for one device. A move is refused with a toast
 * while the device is offline or while the redraw flag is set. Each accepted move stamps
 * container.lastEventTime, which onFinish reads before it sends DIRECTION_CENTER, either at once
 * or later through CenterDirectionRunnable.
 */
class RockerTouchListener implements RockerView.RockerListener {
    final PaneContainerView container;
    final Device device;
    /**
     * Captured at construction, so later changes to the container's state are not seen.
     */
    final boolean isRedrawing;

    RockerTouchListener(PaneContainerView container, Device device, boolean isRedrawing) {
        this.container = container;
        this.device = device;
        this.isRedrawing = isRedrawing;
    }

    @Override
    public void onDirection(RockerView.RockerDirection direction) {
        // Offline is checked first, so an offline device always gets the offline toast. Refused
        // moves leave lastEventTime unchanged.
        if (device.getOnlineType() != OnlineType.ONLINE) {
            ToastUtil.showShortResource(BaseApplication.appContext, R.string.dev_offline_tip);
            return;
        }
        if (isRedrawing) {
            ToastUtil.showShortResource(BaseApplication.appContext, R.string.setting_pan_tilt_calibrating_calibrating);
            return;
        } else {
            container.lastEventTime = System.currentTimeMillis();
            LogUtil.d(PaneContainerView.TAG, "direction: " + direction.toString());
            PaneEventCallback callback = container.pspCallback;
            if (callback != null) {
                callback.onDirectionChanged(device, direction);
            }
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFinish() {
        LogUtil.d(PaneContainerView.TAG, "onFinish ");
        // keep the last direction for at least 200 ms before re-centering
        if (System.currentTimeMillis() - container.lastEventTime < 200) {
            // Waits out the rest of the 200 ms: a release 50 ms after the last move waits 150 ms
            // more. The no-argument Handler posts to the calling thread's looper.
            new Handler().postDelayed(new CenterDirectionRunnable(this),
                    200 - (System.currentTimeMillis() - container.lastEventTime));
        } else {
            PaneEventCallback callback = container.pspCallback;
            if (callback != null) {
                callback.onDirectionChanged(device, RockerView.RockerDirection.DIRECTION_CENTER);
            }
        }
    }
}
