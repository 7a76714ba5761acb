/*
 * Holds one AudioManager and a flag recording whether this object currently holds transient
 * music-stream focus. Requests and abandons are guarded by the flag, so repeated calls don't
 * stack. The paired AudioFocusListener updates the same flag when the system changes focus.
 */
package com.garviza.video.plugin.util;

import android.content.Context;
import android.media.AudioManager;

import com.garviza.foundation.logger.Log;

public class AudioFocusManager {

    private static final String TAG = "AudioUtil";
    /**
     * Created lazily by getInstance; the first Context passed wins and later ones are ignored.
     */
    public static AudioFocusManager instance = null;
    private Context context;
    private final AudioManager audioManager;
    /**
     * The same listener object is used to request and to abandon, since AudioManager matches an
     * abandon to the listener that requested.
     */
    AudioManager.OnAudioFocusChangeListener focusListener = new AudioFocusListener(this);
    boolean hasAudioFocus;

    public void play() {
        requestAudioFocus();
    }

    public void pause() {
        abandonAudioFocus();
    }

    public void setPlaying(boolean isStart) {
        Log.d(TAG, "setMusicStatus, isStart：" + isStart);
        // true abandons focus and false requests it.
        if (isStart) {
            pause();
        } else {
            play();
        }
    }

    public static AudioFocusManager getInstance(Context context) {
        if (instance == null) {
            instance = new AudioFocusManager(context);
        }
        return instance;
    }

    public AudioFocusManager(Context context) {
        this.context = context;
        audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
    }

    //abandon audio focus
    final void abandonAudioFocus() {
        Log.v(TAG, "abandonAudioFocus mAudioFocus = " + hasAudioFocus);
        if (hasAudioFocus) {
            audioManager.abandonAudioFocus(this.focusListener);
            // Cleared so a second abandon does nothing.
            hasAudioFocus = false;
        }
    }

    //request audio focus
    final void requestAudioFocus() {
        Log.v(TAG, "requestAudioFocus mAudioFocus = " + hasAudioFocus);
        if (!hasAudioFocus) {
            // Asks for transient gain on STREAM_MUSIC. If the request is denied the flag stays
            // false, so the next call tries again.
            int result = audioManager.requestAudioFocus(this.focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                hasAudioFocus = true;
            } else {
                Log.e(TAG, "AudioManager request Audio Focus result = " + result);
            }
        }
    }
}
