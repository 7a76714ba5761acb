/*
 * Maps each AlarmLevel constant's ordinal to a fixed case number (Low 1, Medium 2, High 3, Close
 * 4), so switch code can branch on the table entry.
 */
package com.garviza.video.plugin.device.setting;

import com.velravik.sdk.device.constant.AlarmLevel;

// Ordinal lookup table for switches on AlarmLevel.
class AlarmLevelSwitchMap {

  /**
   * Indexed by AlarmLevel.ordinal() and sized to values().length, so every constant has a slot; a
   * slot that is never set reads 0.
   */
  static final int[] $SwitchMap$com$velravik$sdk$device$constant$AlarmLevel;

  static {
    $SwitchMap$com$velravik$sdk$device$constant$AlarmLevel = new int[AlarmLevel.values().length];
    // Each store has its own try, so a NoSuchFieldError for one constant leaves only that slot at
    // 0.
    try {
      $SwitchMap$com$velravik$sdk$device$constant$AlarmLevel[AlarmLevel.Low.ordinal()] = 1;
    } catch (NoSuchFieldError noSuchFieldError) {
    }
    try {
      $SwitchMap$com$velravik$sdk$device$constant$AlarmLevel[AlarmLevel.Medium.ordinal()] = 2;
    } catch (NoSuchFieldError noSuchFieldError) {
    }
    try {
      $SwitchMap$com$velravik$sdk$device$constant$AlarmLevel[AlarmLevel.High.ordinal()] = 3;
    } catch (NoSuchFieldError noSuchFieldError) {
    }
    try {
      $SwitchMap$com$velravik$sdk$device$constant$AlarmLevel[AlarmLevel.Close.ordinal()] = 4;
    } catch (NoSuchFieldError noSuchFieldError) {
    }
  }

  AlarmLevelSwitchMap() {
  }
}
