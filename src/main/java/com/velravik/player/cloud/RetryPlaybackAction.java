package com.velravik.player.cloud;

import com.velravik.video.constant.Category;
import com.velravik.video.controller.DevicePlayHelper;

import g.a.b.a_2;
import g.d.b_2;
import g.na;

/**
 * Runs when the timer set on the first frame fires after durationSec. It tears the session down
 * and then reports the file.
 */
class RetryPlaybackAction implements b_2<Long> {

    final FirstFrameListener owner;

    RetryPlaybackAction(FirstFrameListener owner) {
        this.owner = owner;
    }


    @Override
    public void call(Long ignored) {
        // Playing is cleared first so that FirstFrameListener ignores any frames that arrive
        // during teardown.
        owner.playback.setPlaying(false);
        // Recording stops before the video and audio streams. PlaybackErrorListener and
        // RetryPlaybackErrorAction use the same order.
        DevicePlayHelper.getInstance().stopRecord(owner.playback.deviceId, Category.MP4_TRANS);
        DevicePlayHelper.getInstance().stopVideo(Category.MP4_TRANS, owner.playback.deviceId);
        DevicePlayHelper.getInstance().stopAudio(Category.MP4_TRANS, owner.playback.deviceId);

        owner.playback.player.stop();
        // The listener is not called inline here. NotifyStartedAction runs it, and
        // IgnoreErrorAction drops any error.
        na.just(null)
                .observeOn(a_2.a())
                .subscribe(
                new NotifyStartedAction(RetryPlaybackAction.this),
                new IgnoreErrorAction(RetryPlaybackAction.this)
        );
    }
}
