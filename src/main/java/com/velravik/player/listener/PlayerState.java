/*
 * Playback states, each paired with an int code. Normal steps run from 0 to 7 (IDLE to END), and
 * failures run from -1 to -9.
 */
package com.velravik.player.listener;

public enum PlayerState {
    IDLE(0),
    STARTING(1),
    STARTED(2),
    RUNNING(3),
    PAUSE(4),
    STOPPING(5),
    STOPPED(6),
    END(7),

    START_FAIL(-1),
    STOP_FAIL(-2),
    TIME_OUT(-3),
    DIS_CONNECTED(-4),
    //用于在接受到不确定的错误或event时
    OTHER_ERROR(-5),
    OFFLINE(-6),
    AUDIO_DIS_CONNECTED(-7),
    TALK_DIS_CONNECTED(-8),
    TALK_ALREADY(-9) ;
    int mValue;

    PlayerState(int val) {
        mValue = val;
    }
}
