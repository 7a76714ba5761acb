/*
 * Builds a table from each AlarmLevel ordinal to a case number 1 to 4 (Close, Low, Medium, High),
 * filled once when the class loads.
 */
package com.garviza.video.plugin.camera.setting.ai;

import com.velravik.sdk.device.constant.AlarmLevel;

class AlarmLevelSwitchMap {

        static final int[] $SwitchMap$com$velravik$sdk$device$constant$AlarmLevel;

  static {
    // Sized from the enum as it exists at run time, so any level not listed below keeps 0 and
    // matches no case number.
    int[] levels =  new int[AlarmLevel.values().length];
    $SwitchMap$com$velravik$sdk$device$constant$AlarmLevel = levels;
    try {
      // Each store is guarded on its own, so a constant missing at run time skips only its own
      // entry.
      levels[AlarmLevel.Close.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      $SwitchMap$com$velravik$sdk$device$constant$AlarmLevel[
          AlarmLevel.Low.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      $SwitchMap$com$velravik$sdk$device$constant$AlarmLevel[
          AlarmLevel.Medium.ordinal()] = 3;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      $SwitchMap$com$velravik$sdk$device$constant$AlarmLevel[
          AlarmLevel.High.ordinal()] = 4;
    } catch (NoSuchFieldError ignored) {
    }
  }
}
