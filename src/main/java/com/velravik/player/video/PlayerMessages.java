/*
 * Message codes that the pause and resume result actions post to MainThreadHandler.
 */
package com.velravik.player.video;

public class PlayerMessages {
    public static final int MSG_PAUSE_SUCCESS = 72901;
    public static final int MSG_PAUSE_FAILURE = 72902;
    public static final int MSG_RESUME_SUCCESS = 72903;
    public static final int MSG_RESUME_FAILURE = 72904;
}
