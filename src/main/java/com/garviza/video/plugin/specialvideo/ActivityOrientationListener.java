/*
 * Orientation listener that sets the requested orientation of SpecialVideoActivity from the sensor
 * angle. It acts only when fromThirdPartyAccount is set. With the system rotation switch off, it
 * pins the orientation from orientationMode. With the switch on, it releases the orientation back
 * to the sensor once the device turns away from the layout recorded in autoRotateState.
 */
package com.garviza.video.plugin.specialvideo;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.velravik.sdk.utils.AppUtil;

class ActivityOrientationListener extends OrientationEventListener {
    final SpecialVideoActivity activity;

    ActivityOrientationListener(SpecialVideoActivity target, Context context) {
        super(context);
        this.activity = target;
    }

    @Override
    public void onOrientationChanged(int i) {
        // Accounts not flagged as third party never change the requested orientation here.
        if (!activity.fromThirdPartyAccount) {
            return;
        }
        boolean screenSwitchOn = AppUtil.isRotationSwitchOpen(activity, "onOrientationChanged");
        if (!screenSwitchOn) {
            // Mode 2 locks to sensor landscape and mode 1 to portrait; any other orientationMode
            // leaves the current request in place.
            if (activity.orientationMode == 2) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            } else if (activity.orientationMode == 1) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } else {
            // State 0 with the device near 90 or 270, for example i = 95 since 80 < 95 < 100,
            // hands control to the sensor. State 1 does the same near 0 or 180.
            if (activity.autoRotateState == 0 && (isWithinAngle(i, 90, 10) || isWithinAngle(i, 270, 10))) {
                if (screenSwitchOn) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                }
            } else if (activity.autoRotateState == 1 && (isWithinAngle(i, 0, 10) || isWithinAngle(i, 180, 10))) {
                if (screenSwitchOn) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                }
            }
        }
    }

    // True when the angle lies strictly between targetAngle - range and targetAngle + range
    private boolean isWithinAngle(int scrollAngle, int targetAngle, int range) {
        // Neither bound is included and there is no wrap at 360. With range 10, 355 is not near 0,
        // while the listener's unknown value of -1 is, because -10 < -1 < 10.
        if ((scrollAngle > (targetAngle - range)) && (scrollAngle < (targetAngle + range))) {
            return true;
        } else {
            return false;
        }
    }
}
