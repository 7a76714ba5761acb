/*
 * Lookup tables that turn enum constants into small case numbers. Each array is sized by its
 * enum's values() and indexed by ordinal, so a switch can work on an int. Four enums are covered:
 * cloud status, the SDK device type, player state and DeviceType2. A slot left at 0 matches no
 * case number, so a switch reading it takes its default branch.
 */
package com.zendanor.video.device.videotype;

import com.velravik.player.listener.PlayerState;
import com.velravik.sdk.device.constant.DeviceType;
import com.zendanor.video.cloud.model.CloudStatus;
import com.zendanor.video.constants.DeviceType2;

class EnumSwitchMaps {

    /**
     * Created where it is declared, unlike the other three arrays, which are created in the static
     * block. Five cloud statuses map to 1 through 5.
     */
    static final int[] $SwitchMap$com$zendanor$video$cloud$model$CloudState = new int[CloudStatus.values().length];

    /**
     * Only IPC gets a number (1). Every other device type stays 0.
     */
    static final int[] $SwitchMap$com$velravik$sdk$device$constant$DeviceType;

    /**
     * Seven player states map to 1 through 7, from STARTED as 1 to STARTING as 7.
     */
    static final int[] $SwitchMap$com$velravik$player$control$PlayerState;

    static final int[] $SwitchMap$com$zendanor$video$common$constants$DeviceType2;

    static {
        // Each assignment sits in its own try. A constant missing from the enum at run time throws
        // NoSuchFieldError, which leaves only that slot at 0 while the others are still filled.
        try {
            $SwitchMap$com$zendanor$video$cloud$model$CloudState[CloudStatus.NOT_OPEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$zendanor$video$cloud$model$CloudState[CloudStatus.HAS_EXPIRED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$zendanor$video$cloud$model$CloudState[CloudStatus.NEAR_EXPIRE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$zendanor$video$cloud$model$CloudState[CloudStatus.OPENED_NORMAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$zendanor$video$cloud$model$CloudState[CloudStatus.NOT_SUPPORT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        // Each of the remaining arrays is created just before its own entries are filled.
        $SwitchMap$com$velravik$sdk$device$constant$DeviceType = new int[DeviceType.values().length];
        try {
            $SwitchMap$com$velravik$sdk$device$constant$DeviceType[DeviceType.IPC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$velravik$player$control$PlayerState = new int[PlayerState.values().length];
        try {
            $SwitchMap$com$velravik$player$control$PlayerState[PlayerState.STARTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$velravik$player$control$PlayerState[PlayerState.RUNNING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$velravik$player$control$PlayerState[PlayerState.IDLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$velravik$player$control$PlayerState[PlayerState.END.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$velravik$player$control$PlayerState[PlayerState.START_FAIL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$velravik$player$control$PlayerState[PlayerState.TIME_OUT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$velravik$player$control$PlayerState[PlayerState.STARTING.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        // CLOUD, DISK, RECORD and CLOUD_SINGLE map to 1 through 4, in that order.
        $SwitchMap$com$zendanor$video$common$constants$DeviceType2 = new int[DeviceType2.values().length];
        try {
            $SwitchMap$com$zendanor$video$common$constants$DeviceType2[DeviceType2.CLOUD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$zendanor$video$common$constants$DeviceType2[DeviceType2.DISK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$zendanor$video$common$constants$DeviceType2[DeviceType2.RECORD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$zendanor$video$common$constants$DeviceType2[DeviceType2.CLOUD_SINGLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
