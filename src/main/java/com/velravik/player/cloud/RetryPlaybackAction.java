/*
 * Runs when the first-frame timer fires. It clears the playing flag, stops recording, releases the
 * MP4_TRANS player, clears the audio callback and stops the cloud player. It then posts
 * NotifyStartedAction to the main thread.
 */
package com.velravik.player.cloud;

import com.velravik.video.constant.Category;
import com.velravik.video.controller.DevicePlayHelper;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.Observable;

class RetryPlaybackAction implements Action1<Long> {

    final FirstFrameListener owner;

    RetryPlaybackAction(FirstFrameListener owner) {
        this.owner = owner;
    }


    @Override
    public void call(Long ignored) {
        // The same five steps in the same order as in PlaybackErrorListener and
        // RetryPlaybackErrorAction; if one path changes, keep the others in step.
        owner.playback.setPlaying(false);
        DevicePlayHelper.getInstance().stopRecording(owner.playback.deviceId, Category.MP4_TRANS);
        DevicePlayHelper.getInstance().release(Category.MP4_TRANS, owner.playback.deviceId);
        DevicePlayHelper.getInstance().setAudioCallback(Category.MP4_TRANS, owner.playback.deviceId, 0, null);

        owner.playback.player.stop();
        // Emitting null through observeOn runs the notification on the Android main thread.
        Observable.just(null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                new NotifyStartedAction(RetryPlaybackAction.this),
                new IgnoreErrorAction(RetryPlaybackAction.this)
        );
    }
}
