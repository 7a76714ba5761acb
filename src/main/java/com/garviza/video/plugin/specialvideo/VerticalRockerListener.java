/*
 * Drives the pan-tilt head from the vertical rocker, with the same rules as the main rocker.
 * Directions move an online, non-calibrating device. A finish sends a centre move at least 200 ms
 * after the last direction. A start logs the share control permission and warns when it is
 * missing.
 */
package com.garviza.video.plugin.specialvideo;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.R;
import com.velravik.sdk.platform.constant.device.OnlineType;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.util.ToastUtil;
import com.zendanor.video.widget.RockerView;

class VerticalRockerListener implements RockerView.OnDirectionListener {
    final SpecialVideoFragment fragment;
    /**
     * This is set once at construction, so calibration state changes need a new listener.
     */
    final boolean calibrating;

    VerticalRockerListener(SpecialVideoFragment fragment, boolean calibrating) {
        this.fragment = fragment;
        this.calibrating = calibrating;
    }

    @Override
    public void onDirection(RockerView.RockerDirection direction) {
        if (fragment.device.getOnlineType() == OnlineType.ONLINE) {
            if (calibrating) {
                ToastUtil.showShortResource(BaseApplication.context, R.string.setting_pan_tilt_calibrating_calibrating);
            } else {
                // This start time is shared with the other rocker through the fragment, so
                // whichever moved last sets the finish delay.
                fragment.rockerStartTime = System.currentTimeMillis();
                fragment.ptzController.move(fragment.device, direction);
                Log.i("SpecialVideoFragment", "verticalRockerView direction: " + direction.name() + "   rockerStartTime: " + fragment.rockerStartTime);
            }
        } else {//需要展示不同的设备在线状态
            // Offline or other non-ONLINE states show the fragment's status display and send no
            // move.
            SpecialVideoFragment.showOnlineStatus(fragment, fragment.device.getOnlineType());
        }
    }

    @Override
    public void onFinish() {
        Log.i("SpecialVideoFragment", "verticalRockerView onFinish:  rockerStartTime: " + fragment.rockerStartTime);
        if (System.currentTimeMillis() - fragment.rockerStartTime < 200L) {//延迟收手
            // The delayed centre move goes through VerticalRockerCenterRunnable on the fragment's
            // handler. Example: a finish 50 ms after the last direction waits 150 ms.
            fragment.handler.postDelayed(new VerticalRockerCenterRunnable(this), (long) 200 - (System.currentTimeMillis() - fragment.rockerStartTime));
        } else {
            fragment.ptzController.move(fragment.device, RockerView.RockerDirection.DIRECTION_CENTER);
            Log.i("SpecialVideoFragment", "verticalRockerView onFinish: DIRECTION_CENTER");
        }
    }

    @Override
    public void onStart() {
        // The permission flag is logged on every start, before the toast check.
        Log.i("SpecialVideoFragment", "onStart,hasShareVideoCtrlPermission:" + fragment.hasShareVideoCtrlPermission);
        if (!fragment.hasShareVideoCtrlPermission) {
            ToastUtil.showShortResource(fragment.getActivity(), R.string.no_share_video_ctrl_permission);
        }
    }
}
