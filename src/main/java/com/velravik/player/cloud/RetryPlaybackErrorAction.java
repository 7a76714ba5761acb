/*
 * Runs when the first-frame timer fails, and performs the same teardown as a normal timer fire. It
 * clears the flag, stops recording, releases the player, clears the audio callback and stops the
 * cloud player, then posts NotifyRetryAction to the main thread.
 */
package com.velravik.player.cloud;

import com.velravik.video.constant.Category;
import com.velravik.video.controller.DevicePlayHelper;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.Observable;

class RetryPlaybackErrorAction implements Action1<Throwable> {

    final FirstFrameListener owner;;

    RetryPlaybackErrorAction(FirstFrameListener owner) {
        this.owner = owner;
    }

    @Override
    public void call(Throwable ignored) {
        // Because this teardown matches the success path, a timer error still ends with
        // onFileSaved whenever a listener is set.
        owner.playback.setPlaying(false);
        DevicePlayHelper.getInstance().stopRecording(owner.playback.deviceId, Category.MP4_TRANS);
        DevicePlayHelper.getInstance().release(Category.MP4_TRANS, owner.playback.deviceId);
        DevicePlayHelper.getInstance().setAudioCallback(Category.MP4_TRANS, owner.playback.deviceId, 0, null);

        owner.playback.player.stop();
        Observable.just(null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                new NotifyRetryAction(RetryPlaybackErrorAction.this),
                new IgnoreRetryErrorAction(RetryPlaybackErrorAction.this)
        );

    }
}
