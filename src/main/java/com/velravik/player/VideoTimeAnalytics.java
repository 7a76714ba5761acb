/*
 * Reports video playback timing milestones as broadcasts. dispatch maps a player state and a
 * UniqueId subtype to one of nine type codes and sends an Intent with action VIDEO_TIME_ACTION.
 * The Intent carries the code under "type" and the id's string form under "tag". Each send method
 * builds and broadcasts one such Intent with a fixed code. States other than STARTED, RUNNING and
 * STOPPED, and id types outside the listed five, produce no broadcast.
 */
package com.velravik.player;

import android.content.Context;
import android.content.Intent;

import com.velravik.player.listener.PlayerState;
import com.velravik.player.video.UniqueId;

public class VideoTimeAnalytics {

    private static final String TYPE_KEY = "type";
    private static final String TAG_KEY = "tag";
    private static final String CATEGORY_KEY = "category";
    /**
     * Codes follow source * 3 + phase. The sources are group 0, cloud 1 and Sd 2; the phases are
     * start 0, running 1 and stop 2. For example, Sd running is 2 * 3 + 1 = 7. Receivers rely on
     * these exact values.
     */
    private static final int START_GROUP = 0;
    private static final int RUNNING_GROUP = 1;
    private static final int STOP_GROUP = 2;
    private static final int START_CLOUD = 3;
    private static final int RUNNING_CLOUD = 4;
    private static final int STOP_CLOUD = 5;
    private static final int START_SD = 6;
    private static final int RUNNING_SD = 7;
    private static final int STOP_SD = 8;

    public static final String VIDEO_TIME_ACTION = "Video_Time_Analytics";
    public static final String OTHER_TIME_ACTION = "Other_Time_Analytics";

    /**
     * A null uniqueId fails every instanceof test, so nothing is sent and toString is never called
     * on null.
     */
    public static void dispatch(Context context, UniqueId uniqueId, PlayerState playerState) {
        if (playerState == PlayerState.STARTED) {
            // Stream, matrix and array ids all count as group playback. User ids count as cloud
            // and channel ids as Sd, matching the ids that ConnectListener builds for the Cloud
            // and Sd sources.
            if (uniqueId instanceof UniqueId.StreamUniqueId
                    || uniqueId instanceof UniqueId.IntMatrixUniqueId
                    || uniqueId instanceof UniqueId.IntArrayUniqueId) {
                VideoTimeAnalytics.sendGroupStarted(context, uniqueId.toString());
            } else if (uniqueId instanceof UniqueId.UserUniqueId) {
                VideoTimeAnalytics.sendCloudStarted(context, uniqueId.toString());
            } else if (uniqueId instanceof UniqueId.ChannelUniqueId) {
                VideoTimeAnalytics.sendSdStarted(context, uniqueId.toString());
            }
        } else if (playerState == PlayerState.STOPPED) {
            if (uniqueId instanceof UniqueId.StreamUniqueId
                    || uniqueId instanceof UniqueId.IntMatrixUniqueId
                    || uniqueId instanceof UniqueId.IntArrayUniqueId) {
                VideoTimeAnalytics.sendGroupStopped(context, uniqueId.toString());
            } else if (uniqueId instanceof UniqueId.UserUniqueId) {
                VideoTimeAnalytics.sendCloudStopped(context, uniqueId.toString());
            } else if (uniqueId instanceof UniqueId.ChannelUniqueId) {
                VideoTimeAnalytics.sendSdStopped(context, uniqueId.toString());
            }
        } else if (playerState == PlayerState.RUNNING) {
            // Example: a ChannelUniqueId in RUNNING calls sendSdRunning and broadcasts type 7.
            if (uniqueId instanceof UniqueId.StreamUniqueId
                    || uniqueId instanceof UniqueId.IntMatrixUniqueId
                    || uniqueId instanceof UniqueId.IntArrayUniqueId) {
                VideoTimeAnalytics.sendGroupRunning(context, uniqueId.toString());
            } else if (uniqueId instanceof UniqueId.UserUniqueId) {
                VideoTimeAnalytics.sendCloudRunning(context, uniqueId.toString());
            } else if (uniqueId instanceof UniqueId.ChannelUniqueId) {
                VideoTimeAnalytics.sendSdRunning(context, uniqueId.toString());
            }
        }
    }

    public static void sendCloudStopped(Context context, String tag) {
        // The context is used only to broadcast, so any Context that can send broadcasts works.
        Intent intent = new Intent(VIDEO_TIME_ACTION);
        intent.putExtra(TYPE_KEY, STOP_CLOUD);
        // The tag is the id's toString value, which lets a receiver pair start, running and stop
        // events for the same playback.
        intent.putExtra(TAG_KEY, tag);
        context.sendBroadcast(intent);
    }

    public static void sendGroupStopped(Context context, String tag) {
        Intent intent = new Intent(VIDEO_TIME_ACTION);
        intent.putExtra(TYPE_KEY, STOP_GROUP);
        intent.putExtra(TAG_KEY, tag);
        context.sendBroadcast(intent);
    }

    public static void sendGroupRunning(Context context, String tag) {
        Intent intent = new Intent(VIDEO_TIME_ACTION);
        intent.putExtra(TYPE_KEY, RUNNING_GROUP);
        intent.putExtra(TAG_KEY, tag);
        context.sendBroadcast(intent);
    }

    public static void sendSdRunning(Context context, String tag) {
        Intent intent = new Intent(VIDEO_TIME_ACTION);
        intent.putExtra(TYPE_KEY, RUNNING_SD);
        intent.putExtra(TAG_KEY, tag);
        context.sendBroadcast(intent);
    }

    public static void sendSdStopped(Context context, String tag) {
        Intent intent = new Intent(VIDEO_TIME_ACTION);
        intent.putExtra(TYPE_KEY, STOP_SD);
        intent.putExtra(TAG_KEY, tag);
        context.sendBroadcast(intent);
    }

    public static void sendCloudStarted(Context context, String tag) {
        Intent intent = new Intent(VIDEO_TIME_ACTION);
        intent.putExtra(TYPE_KEY, START_CLOUD);
        intent.putExtra(TAG_KEY, tag);
        context.sendBroadcast(intent);
    }

    public static void sendGroupStarted(Context context, String tag) {
        Intent intent = new Intent(VIDEO_TIME_ACTION);
        intent.putExtra(TYPE_KEY, START_GROUP);
        intent.putExtra(TAG_KEY, tag);
        context.sendBroadcast(intent);
    }

    public static void sendSdStarted(Context context, String tag) {
        Intent intent = new Intent(VIDEO_TIME_ACTION);
        intent.putExtra(TYPE_KEY, START_SD);
        intent.putExtra(TAG_KEY, tag);
        context.sendBroadcast(intent);
    }

    public static void sendCloudRunning(Context context, String tag) {
        Intent intent = new Intent(VIDEO_TIME_ACTION);
        intent.putExtra(TYPE_KEY, RUNNING_CLOUD);
        intent.putExtra(TAG_KEY, tag);
        context.sendBroadcast(intent);
    }
}
