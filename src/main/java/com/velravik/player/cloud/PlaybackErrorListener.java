/*
 * Handles playback errors from the cloud player. On error it clears the playing flag, stops
 * recording, releases the MP4_TRANS player, clears the audio callback and stops the cloud player.
 * It then posts onFileSaved to the Android main thread.
 */
package com.velravik.player.cloud;

import com.velravik.sdk.cloud.callback.OnCloudRecordPlaybackStateListener;
import com.velravik.video.constant.Category;
import com.velravik.video.controller.DevicePlayHelper;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;

class PlaybackErrorListener implements OnCloudRecordPlaybackStateListener {

    final CloudPlaybackSession playback;

    PlaybackErrorListener(CloudPlaybackSession playback) {
        this.playback = playback;
    }

    @Override
    public void onPlaybackError() {
        // Cleared first, so a first frame that arrives afterwards cannot start recording or the
        // timer.
        playback.setPlaying(false);
        DevicePlayHelper.getInstance().stopRecording(playback.deviceId, Category.MP4_TRANS);
        DevicePlayHelper.getInstance().release(Category.MP4_TRANS, playback.deviceId);
        // With the audio callback set to null, AudioForwarder drops any frames still arriving.
        DevicePlayHelper.getInstance().setAudioCallback(Category.MP4_TRANS, playback.deviceId, 0, null);

        playback.player.stop();
        // Emitting null through observeOn moves the listener call onto the main thread; the error
        // branch ignores failures.
        Observable.just(null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                new NotifyPlaybackErrorAction(PlaybackErrorListener.this),
                new IgnorePlaybackErrorAction(PlaybackErrorListener.this)
        );

    }

    @Override
    public void onPlaybackEnd() {

    }
}
