/*
 * Turns system audio focus callbacks into updates of the owning AudioFocusManager's hasAudioFocus
 * flag, followed by a request or abandon call on that manager. The three gain codes map to true
 * plus a request. The three loss codes map to false plus an abandon. Any other code is only
 * logged.
 */
package com.garviza.video.plugin.util;

import android.media.AudioManager;

import com.garviza.foundation.logger.Log;

class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    /**
     * Manager whose package-private flag and focus methods this listener drives, so changes land
     * on that shared state directly.
     */
    final AudioFocusManager manager;

    AudioFocusListener(AudioFocusManager instance) {
        this.manager = instance;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                Log.i("AudioUtil", "AudioFocusChange AUDIOFOCUS_GAIN_TRANSIENT");
                // The flag is written before the call, and the manager's request and abandon
                // methods test it first, so they see the new state.
                manager.hasAudioFocus = true;
                manager.requestAudioFocus();
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                Log.i("AudioUtil", "AudioFocusChange AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
                manager.hasAudioFocus = false;
                manager.abandonAudioFocus();
                break;
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:
                Log.i("AudioUtil", "AudioFocusChange AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK");
                manager.hasAudioFocus = true;
                manager.requestAudioFocus();
                break;
            case AudioManager.AUDIOFOCUS_GAIN:
                Log.i("AudioUtil", "AudioFocusChange AUDIOFOCUS_GAIN");
                manager.hasAudioFocus = true;
                manager.requestAudioFocus();
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                Log.i("AudioUtil", "AudioFocusChange AUDIOFOCUS_LOSS_TRANSIENT");
                manager.hasAudioFocus = false;
                manager.abandonAudioFocus();
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                Log.i("AudioUtil", "AudioFocusChange AUDIOFOCUS_LOSS");
                manager.hasAudioFocus = false;
                manager.abandonAudioFocus();
                break;
            // Codes outside the six handled ones change no state.
            default:
                Log.i("AudioUtil", "AudioFocusChange focus = " + focusChange);
        }
    }
}
