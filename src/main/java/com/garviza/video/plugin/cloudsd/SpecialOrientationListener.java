package com.garviza.video.plugin.cloudsd;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.OrientationEventListener;

import com.velravik.sdk.utils.AppUtil;

/**
 * Orientation sensor callback tied to one activity. Its rules read the activity's
 * currentOrientation on every event.
 */
class SpecialOrientationListener extends OrientationEventListener {
   final SpecialCloudAndSDActivity activity;

   SpecialOrientationListener(SpecialCloudAndSDActivity activity, Context context) {
      super(context);
      this.activity = activity;
   }

   // With auto-rotate off the current orientation is locked; otherwise rotation is
   // released once the device is held near the opposite orientation.
   @Override
   public void onOrientationChanged(int degrees) {
      boolean rotationSwitchOpen = AppUtil.isRotationSwitchOpen(this.activity, "onOrientationChanged");
      if (rotationSwitchOpen) {
         // In landscape, sensor mode returns only near 90 or 270 degrees, within ten degrees.
         if (this.activity.currentOrientation == Configuration.ORIENTATION_LANDSCAPE && (this.isWithinTolerance(degrees, 90, 10) || this.isWithinTolerance(degrees, 270, 10))) {
            if (rotationSwitchOpen) {
               this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            }
         } else if (this.activity.currentOrientation == Configuration.ORIENTATION_PORTRAIT && (this.isWithinTolerance(degrees, 0, 10) || this.isWithinTolerance(degrees, 180, 10)) && rotationSwitchOpen) {
            this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
         }
      } else {
         // Auto-rotate off: landscape pins sensor landscape, portrait pins portrait; other values
         // change nothing.
         int orientation = this.activity.currentOrientation;
         if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
         } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
         }
      }

   }

   /**
    * Bounds are exclusive. With target 90 and tolerance 10, 81 to 99 match, while 80 and 100 do
    * not.
    */
   private boolean isWithinTolerance(int degrees, int target, int tolerance) {
      if (degrees > target - tolerance && degrees < target + tolerance) {
         tolerance = 1;
      } else {
         tolerance = 0;
      }

      return tolerance != 0;
   }
}
