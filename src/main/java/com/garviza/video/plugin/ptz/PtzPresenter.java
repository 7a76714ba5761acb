/*
 * Turns joystick directions and raw PTZ codes into pan-tilt commands sent through the Velravik
 * device SDK on channel 1. move maps a RockerView direction to a PTZ code, mirrors it for the
 * player's camera orientation, and sends it with PtzStopAction and PtzErrorHandler as callbacks.
 * sendCtrl sends a code as given, with PtzNoopAction and PtzCalibrationErrorHandler. The stop
 * action and both error handlers read the callback field, which is how command results reach the
 * PtzCallback. Requests run on the io scheduler and results come back on the main thread.
 */
package com.garviza.video.plugin.ptz;

import com.velravik.player.SPlayer;
import com.velravik.sdk.Velravik;
import com.velravik.sdk.device.constant.FlipType;
import com.velravik.sdk.device.constant.PTZ;
import com.velravik.sdk.device.service.request.PtzCtrlRequest;
import com.velravik.sdk.platform.entity.device.Device;
import com.zendanor.video.widget.RockerView;

public class PtzPresenter {

    private SPlayer player;

    private static final String TAG = "PtzPresenter";

    /**
     * Package-private so the helper callbacks can read it. It may be null, and each reader checks
     * before use.
     */
    PtzCallback callback;

    public PtzPresenter(SPlayer player, PtzCallback callback) {
        this.player = player;
        this.callback = callback;
    }

    public void move(Device device, RockerView.RockerDirection direction) {

        // Without a player, the orientation needed by flip is unavailable, so nothing is sent.
        if (player == null || device == null) {
            return;
        }
        PTZ ptz;
        switch (direction) {
            // Center means the stick was released. STOP is sent unflipped, and its success later
            // triggers stopTalk.
            case DIRECTION_CENTER:
                ptz = PTZ.STOP;
                break;
            case DIRECTION_LEFT:
                ptz = PTZ.MOVE_LEFT;
                // For example, a left push with HORIZONTAL orientation becomes MOVE_RIGHT.
                ptz = flip(ptz, player.getmCameraOrientation());
                break;
            case DIRECTION_RIGHT:
                ptz = PTZ.MOVE_RIGHT;
                ptz = flip(ptz, player.getmCameraOrientation());
                break;
            case DIRECTION_UP:
                ptz = PTZ.MOVE_UP;
                ptz = flip(ptz, player.getmCameraOrientation());
                break;
            case DIRECTION_DOWN:
                ptz = PTZ.MOVE_DOWN;
                ptz = flip(ptz, player.getmCameraOrientation());
                break;
            // Any other direction falls back to MOVE_RIGHT without flipping.
            default:
                ptz = PTZ.MOVE_RIGHT;
                break;
        }
        // PtzStopAction receives the code actually sent, so its STOP check matches only the center
        // case.
        Velravik.get().getDeviceSdk().command().ptzCtrl(device.getCmdDeviceInfo(), generateMovingPtzCtrlRequest(ptz))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new PtzStopAction(this, ptz), new PtzErrorHandler(this));
    }

    /**
     * The channel number is fixed at 1. sendCtrl builds the same request inline.
     */
    private static PtzCtrlRequest generateMovingPtzCtrlRequest(PTZ ptz) {
        PtzCtrlRequest request = new PtzCtrlRequest();
        request.setCh_no(1);
        request.setCode(ptz);
        return request;
    }

    // Mirrors the move direction to match how the camera image is flipped
    public static PTZ flip(PTZ ptz, FlipType flip) {
        // Codes not named in a branch, such as STOP, come back unchanged. So does any orientation
        // other than the three handled, including null.
        PTZ resPtz = ptz;
        if (flip == FlipType.VERTICAL) {
            // VERTICAL swaps up and down only. Pure left and right pass through.
            if (ptz == PTZ.MOVE_UP) {
                resPtz = PTZ.MOVE_DOWN;
            } else if (ptz == PTZ.MOVE_DOWN) {
                resPtz = PTZ.MOVE_UP;
            } else if (ptz == PTZ.MOVE_DOWNRIGHT) {
                resPtz = PTZ.MOVE_UPRIGHT;
            } else if (ptz == PTZ.MOVE_DOWNLEFT) {
                resPtz = PTZ.MOVE_UPLEFT;
            } else if (ptz == PTZ.MOVE_UPRIGHT) {
                resPtz = PTZ.MOVE_DOWNRIGHT;
            } else if (ptz == PTZ.MOVE_UPLEFT) {
                resPtz = PTZ.MOVE_DOWNLEFT;
            }
        } else if (flip == FlipType.HORIZONTAL) {
            // HORIZONTAL swaps left and right only. For example, MOVE_UPLEFT becomes MOVE_UPRIGHT.
            if (ptz == PTZ.MOVE_LEFT) {
                resPtz = PTZ.MOVE_RIGHT;
            } else if (ptz == PTZ.MOVE_RIGHT) {
                resPtz = PTZ.MOVE_LEFT;
            } else if (ptz == PTZ.MOVE_DOWNRIGHT) {
                resPtz = PTZ.MOVE_DOWNLEFT;
            } else if (ptz == PTZ.MOVE_DOWNLEFT) {
                resPtz = PTZ.MOVE_DOWNRIGHT;
            } else if (ptz == PTZ.MOVE_UPRIGHT) {
                resPtz = PTZ.MOVE_UPLEFT;
            } else if (ptz == PTZ.MOVE_UPLEFT) {
                resPtz = PTZ.MOVE_UPRIGHT;
            }
        } else if (flip == FlipType.TURN180) {
            // TURN180 swaps both axes, the same as applying VERTICAL and HORIZONTAL together. For
            // example, MOVE_DOWNRIGHT becomes MOVE_UPLEFT.
            if (ptz == PTZ.MOVE_LEFT) {
                resPtz = PTZ.MOVE_RIGHT;
            } else if (ptz == PTZ.MOVE_RIGHT) {
                resPtz = PTZ.MOVE_LEFT;
            } else if (ptz == PTZ.MOVE_UP) {
                resPtz = PTZ.MOVE_DOWN;
            } else if (ptz == PTZ.MOVE_DOWN) {
                resPtz = PTZ.MOVE_UP;
            } else if (ptz == PTZ.MOVE_DOWNRIGHT) {
                resPtz = PTZ.MOVE_UPLEFT;
            } else if (ptz == PTZ.MOVE_DOWNLEFT) {
                resPtz = PTZ.MOVE_UPRIGHT;
            } else if (ptz == PTZ.MOVE_UPRIGHT) {
                resPtz = PTZ.MOVE_DOWNLEFT;
            } else if (ptz == PTZ.MOVE_UPLEFT) {
                resPtz = PTZ.MOVE_DOWNRIGHT;
            }
        }
        return resPtz;
    }

    /**
     * Sends the code without flipping and without null checks. Success is ignored, and only error
     * code 20181 is acted on.
     */
    public void sendCtrl(Device device, PTZ ptz) {
        PtzCtrlRequest request = new PtzCtrlRequest();
        request.setCh_no(1);
        request.setCode(ptz);
        Velravik.get().getDeviceSdk().command().ptzCtrl(device.getCmdDeviceInfo(), request)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new PtzNoopAction(this), new PtzCalibrationErrorHandler(this));
    }

}
