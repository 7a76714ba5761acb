package com.velravik.player.cloud;

import com.velravik.video.constant.Category;
import com.velravik.video.controller.DevicePlayHelper;

import g.a.b.a_2;
import g.d.b_2;
import g.na;

/**
 * Error path of the timer. It does the same teardown as RetryPlaybackAction, so the file is still
 * reported as saved when the timer fails.
 */
class RetryPlaybackErrorAction implements b_2<Throwable> {

    final FirstFrameListener owner;;

    RetryPlaybackErrorAction(FirstFrameListener owner) {
        this.owner = owner;
    }

    @Override
    public void call(Throwable ignored) {
        owner.playback.setPlaying(false);
        DevicePlayHelper.getInstance().stopRecord(owner.playback.deviceId, Category.MP4_TRANS);
        DevicePlayHelper.getInstance().stopVideo(Category.MP4_TRANS, owner.playback.deviceId);
        DevicePlayHelper.getInstance().stopAudio(Category.MP4_TRANS, owner.playback.deviceId);

        owner.playback.player.stop();
        na.just(null)
                .observeOn(a_2.a())
                .subscribe(
                new NotifyRetryAction(RetryPlaybackErrorAction.this),
                new IgnoreRetryErrorAction(RetryPlaybackErrorAction.this)
        );

    }
}
