/*
 * Drives the pan-tilt head from the on-screen rocker. Direction events move the device while it is
 * online and not calibrating. The finish event sends a centre move no sooner than 200 ms after the
 * last direction. The start event warns when the user lacks share control permission.
 */
package com.garviza.video.plugin.specialvideo;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.R;
import com.velravik.sdk.platform.constant.device.OnlineType;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.util.ToastUtil;
import com.zendanor.video.widget.RockerView;

class RockerListener implements RockerView.OnDirectionListener {
    final SpecialVideoFragment fragment;
    /**
     * The value is fixed at construction, so a listener built while calibrating keeps refusing
     * moves until it is replaced.
     */
    final boolean calibrating;

    RockerListener(SpecialVideoFragment fragment, boolean calibrating) {
        this.fragment = fragment;
        this.calibrating = calibrating;
    }

    @Override
    public void onDirection(RockerView.RockerDirection direction) {
        if (fragment.device.getOnlineType() == OnlineType.ONLINE) {
            if (calibrating) {
                ToastUtil.showShortResource(BaseApplication.context, R.string.setting_pan_tilt_calibrating_calibrating);
            } else {
                // The time is recorded so onFinish can tell how long ago the last move was sent.
                fragment.rockerStartTime = System.currentTimeMillis();
                fragment.ptzController.move(fragment.device, direction);
                Log.i("SpecialVideoFragment", "rockerView direction: " + direction.name() + "   rockerStartTime: " + fragment.rockerStartTime);
            }
        } else {//需要展示不同的设备在线状态
            // Any state other than ONLINE goes to the fragment's status display instead of a move.
            SpecialVideoFragment.showOnlineStatus(fragment, fragment.device.getOnlineType());
        }
    }

    @Override
    public void onFinish() {
        Log.i("SpecialVideoFragment", "rockerView onFinish:  rockerStartTime: " + fragment.rockerStartTime);
        // Example: a finish 80 ms after the last direction posts the centre move with a 120 ms
        // delay, while at 200 ms or later it is sent at once.
        if (System.currentTimeMillis() - fragment.rockerStartTime < 200L) {//延迟收手
            // The delayed stop runs through RockerCenterRunnable on the fragment's handler.
            fragment.handler.postDelayed(new RockerCenterRunnable(this), (long) 200 - (System.currentTimeMillis() - fragment.rockerStartTime));
        } else {
            fragment.ptzController.move(fragment.device, RockerView.RockerDirection.DIRECTION_CENTER);
            Log.i("SpecialVideoFragment", "rockerView onFinish: DIRECTION_CENTER");
        }
    }

    @Override
    public void onStart() {
        // The start event only shows the toast and does not itself stop the gesture.
        if (!fragment.hasShareVideoCtrlPermission) {
            ToastUtil.showShortResource(fragment.getActivity(), R.string.no_share_video_ctrl_permission);
        }
    }
}
