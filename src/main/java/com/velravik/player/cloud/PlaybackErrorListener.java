package com.velravik.player.cloud;

import com.velravik.sdk.cloud.callback.OnCloudRecordPlaybackStateListener;
import com.velravik.video.constant.Category;
import com.velravik.video.controller.DevicePlayHelper;

import g.a.b.a_2;
import g.na;

/**
 * Handles a cloud playback failure with the same teardown as the timer path, and still reports the
 * file as saved.
 */
class PlaybackErrorListener implements OnCloudRecordPlaybackStateListener {

    final CloudPlaybackSession playback;

    PlaybackErrorListener(CloudPlaybackSession playback) {
        this.playback = playback;
    }

    @Override
    public void onPlaybackError() {
        playback.setPlaying(false);
        DevicePlayHelper.getInstance().stopRecord(playback.deviceId, Category.MP4_TRANS);
        DevicePlayHelper.getInstance().stopVideo(Category.MP4_TRANS, playback.deviceId);
        DevicePlayHelper.getInstance().stopAudio(Category.MP4_TRANS, playback.deviceId);

        playback.player.stop();
        na.just(null)
                .observeOn(a_2.a())
                .subscribe(
                new NotifyPlaybackErrorAction(PlaybackErrorListener.this),
                new IgnorePlaybackErrorAction(PlaybackErrorListener.this)
        );

    }

    /**
     * A normal end is ignored; the durationSec timer stops the session instead.
     */
    @Override
    public void onPlaybackEnd() {

    }
}
