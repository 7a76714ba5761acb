package com.garviza.video.plugin.specialvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.audio.AudioControlManager;

import com.garviza.video.plugin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

/** The voice button of the special live-video screen mutes the live sound and turns it on again. */
@RunWith(RobolectricTestRunner.class)
public class SpecialVideoVoiceTest extends LiveJobsSupport {
    @Test
    public void voiceButtonTogglesMute() throws Exception {
        SpecialVideoFragment fragment = SpecialVideoJobsSupport.launchAndAgree();

        fragment.ivVoice.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(fragment.isMuting());
        assertTrue("the player's sound is muted", soundMuted());
        assertEquals(R.drawable.icon_sound_off, shadowOf(fragment.ivVoice.getDrawable()).getCreatedFromResId());

        fragment.ivVoice.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(fragment.isMuting());
        assertFalse(soundMuted());
        assertEquals(R.drawable.icon_sound_on, shadowOf(fragment.ivVoice.getDrawable()).getCreatedFromResId());
    }

    /** The mute state of the app's audio output, which its playback thread applies to the live sound. */
    private static boolean soundMuted() throws Exception {
        Field muted = AudioControlManager.class.getDeclaredField("muted");
        muted.setAccessible(true);
        return muted.getBoolean(AudioControlManager.getInstance());
    }
}
