/*
 * Table from player state ordinals to the case numbers 1 through 6, used to switch over the player
 * state. Slots of states not listed here stay 0, so a switch reading them takes its default
 * branch.
 */
package com.zendanor.video.device.videotype;

import com.velravik.player.listener.PlayerState;

class PlayerStateSwitchMap {

        /**
         * Sized by the enum, so every state has a slot.
         */
        static final int[] $SwitchMap$com$velravik$player$control$PlayerState = new int[PlayerState.values().length];

        static {
            // A constant missing at run time throws NoSuchFieldError. It is caught, so only that
            // slot stays 0 and the rest are still filled.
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
        }
    }
