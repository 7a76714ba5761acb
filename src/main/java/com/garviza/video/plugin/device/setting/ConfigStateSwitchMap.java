/*
 * Maps CalibrationStatus ordinals to case numbers (COMPLETED 1, DOING 2, ERROR 3) in a table that
 * switch code reads by ordinal.
 */
package com.garviza.video.plugin.device.setting;

import com.zendanor.video.settings.configure.calibration.CalibrationStatus;

// Ordinal lookup table for switches on ConfigureTask.State.
class ConfigStateSwitchMap {

  static final int[] $SwitchMap$com$zendanor$video$settings$configure$ConfigureTask$State;

  static {
    // Sized and indexed by CalibrationStatus, whatever the field name says; any status without an
    // assignment keeps 0.
    $SwitchMap$com$zendanor$video$settings$configure$ConfigureTask$State = new int[CalibrationStatus.values().length];
    // A NoSuchFieldError inside one try leaves only that slot at 0, and the following assignments
    // still run.
    try {
      $SwitchMap$com$zendanor$video$settings$configure$ConfigureTask$State[CalibrationStatus.COMPLETED.ordinal()] = 1;
    } catch (NoSuchFieldError noSuchFieldError) {
    }
    try {
      $SwitchMap$com$zendanor$video$settings$configure$ConfigureTask$State[CalibrationStatus.DOING.ordinal()] = 2;
    } catch (NoSuchFieldError noSuchFieldError) {
    }
    try {
      $SwitchMap$com$zendanor$video$settings$configure$ConfigureTask$State[CalibrationStatus.ERROR.ordinal()] = 3;
    } catch (NoSuchFieldError noSuchFieldError) {
    }
  }

  ConfigStateSwitchMap() {
  }
}
