/*
 * Reacts to the player's pan-tilt and touch events for SpecialVideoFragment. It handles the start
 * of calibration, clears the preset selection when movement stops, persists the zoom scale on
 * reset, and keeps the zoom label tvScale in step with pinch zoom. Position updates are ignored,
 * and convertTouchPoint returns null instead of converting.
 */
package com.garviza.video.plugin.specialvideo;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.garviza.foundation.device.DeviceIdSanitizer;
import com.garviza.video.plugin.R;
import com.velravik.player.listener.PlayerState;
import com.velravik.player.listener.PtzListener;
import com.velravik.player.window.TouchController;
import com.velravik.sdk.device.constant.PTZ;
import com.velravik.sdk.device.service.response.PtzPositionResponse;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.util.PreferenceUtil;
import com.zendanor.video.util.ToastUtil;

import java.util.Locale;

class PlayerGestureListener implements PtzListener {
    final SpecialVideoFragment fragment;

    PlayerGestureListener(SpecialVideoFragment specialVideoFragment) {
        fragment = specialVideoFragment;
    }

    @Override
    public void onPtzStart(PTZ ptz) {
        // A null ptz is taken as the end of calibration; any other value shows the calibrating
        // toast.
        if (ptz == null) {
            fragment.onCalibrationFinished();
        } else {
            ToastUtil.showShortResource(BaseApplication.context, R.string.setting_pan_tilt_calibrating_calibrating);

        }
    }

    @Override
    public void onPtzStop(PTZ ptz) {
        if (fragment.pspAdapter != null) {
            fragment.pspAdapter.cancelSelect();
        }
    }

    @Override
    public void onPtzReset() {
        // The key is SCALE_ followed by the sanitized device id, so each device keeps its own last
        // scale.
        PreferenceUtil.putDefault(new StringBuilder().append("SCALE_").append(DeviceIdSanitizer.sanitize(fragment.did)).toString(), fragment.scale);
        fragment.tvScale.setVisibility(View.GONE);
    }

    @Override
    public void onTouchMove(MotionEvent motionEvent, TouchController touchController) {
        // Only an exact 1.0 counts as unzoomed; it hides the label and resets fragment.scale.
        if (touchController.getScale() == 1.0F) {
            fragment.tvScale.setVisibility(View.GONE);
            fragment.scale = 1.0F;
        } else if (fragment.playState != null && fragment.playState == PlayerState.RUNNING) {
            fragment.tvScale.setVisibility(View.VISIBLE);
            fragment.scale = touchController.getScale();
            fragment.tvScale.setText(String.format(Locale.getDefault(), "%.1fX", new Object[]{Float.valueOf(fragment.scale)}));
        }
    }

    @Override
    public void onPtzPosition(PtzPositionResponse ptzPositionResponse) {

    }

    @Override
    public PointF convertTouchPoint(MotionEvent motionEvent, TouchController touchController) {
        return null;
    }
}
