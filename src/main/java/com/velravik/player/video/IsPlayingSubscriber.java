/*
 * Acts on whether the SD player is already playing. If it is, the display is set to RUNNING. If
 * not, a paused frame is captured and playback starts through the ContentController method that
 * matches the channel's UniqueId type. Errors are only logged, so a failed check starts nothing.
 */
package com.velravik.player.video;

import app.player.VideoPlayer;
import com.garviza.foundation.logger.Log;
import com.velravik.player.listener.PlayerState;
import com.velravik.sdk.utils.LogUtil;

import rx.Subscriber;

class IsPlayingSubscriber extends Subscriber<Boolean> {
    final ContentController sdController;
    final UniqueId channel;
    final VideoPlayer callback;
    final int playFlag;
    final VideoController.VideoQuality controllerCallback;

    IsPlayingSubscriber(ContentController sdController,UniqueId channel,VideoPlayer callback,int playFlag,VideoController.VideoQuality controllerCallback) {
        this.sdController=sdController;
        this.channel=channel;
        this.callback=callback;
        this.playFlag=playFlag;
        this.controllerCallback=controllerCallback;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        Log.save(sdController.tag, "startVideo, error=" + e.getMessage());
    }

    @Override
    public void onNext(Boolean isSdPlaying) {
        LogUtil.d(sdController.tag, "startVideo isPlaying: " + isSdPlaying);
        if (!isSdPlaying) {
            // The frame is captured before dispatch. StreamUniqueId goes to startDeviceVideo, the
            // only branch given the quality callback. UserUniqueId goes to startPlayback,
            // ChannelUniqueId to startSdVideo, and an int array or matrix to startChannelVideo.
            // Any other type gets a captured frame but no start.
            sdController.capturePausedFrame(channel, callback);
            if (channel instanceof UniqueId.StreamUniqueId) {
                sdController.startDeviceVideo(channel, playFlag, callback, controllerCallback);
            } else if (channel instanceof UniqueId.UserUniqueId) {
                sdController.startPlayback(channel, playFlag, callback);
            } else if (channel instanceof UniqueId.ChannelUniqueId) {
                sdController.startSdVideo(channel, playFlag, callback);
            } else if (channel instanceof UniqueId.IntArrayUniqueId || channel instanceof UniqueId.IntMatrixUniqueId) {
                sdController.startChannelVideo(channel, playFlag, callback);
            }
        } else {
            sdController.display.updateVideoState(channel, PlayerState.RUNNING);
        }
    }
}
