package com.garviza.video.plugin.specialvideo;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.velravik.sdk.platform.entity.device.Device;

/**
 * Two-way audio of the live screen: opens and closes the device's talk-back channel and tells the
 * fragment when talking starts.
 */
class TalkBackPresenter {
    /** The request of the microphone permission that the talk asks for; its answer comes to the fragment. */
    static final int MICROPHONE_REQUEST = 321;

    final SpecialVideoFragment fragment;

    TalkBackPresenter(SpecialVideoFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The user confirmed the talk: the player opens the device's talk-back and sends the
     * microphone's sound to it (the player's talk, as the other live screens start it). Without
     * the microphone permission it is asked for first; the fragment confirms again once granted.
     */
    void confirmTalk(Device device) {
        if (device == null) {
            return;
        }
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            fragment.requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, MICROPHONE_REQUEST);
            return;
        }
        fragment.presenter.enableGesture();
        fragment.startTalk();
    }

    /** The player stops sending the microphone and closes the device's talk-back. */
    void stopTalk(Device device) {
        if (device == null) {
            return;
        }
        fragment.presenter.onComplete();
    }
}
