/*
 * Replaces AudioTrack with the Speaker shadow, which copies every block the player writes into a
 * shared list. The test clears that list, opens the live screen and waits for 8000 samples. It
 * then checks that the zero crossings in those samples match the camera's tone.
 */
package com.garviza.video.plugin.specialvideo;

import static org.junit.Assert.assertTrue;

import android.media.AudioTrack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioTrack;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The special live-video screen plays the camera's sound. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SpecialVideoSoundTest.Speaker.class)
public class SpecialVideoSoundTest extends LiveJobsSupport {
    @Test
    public void liveSoundPlays() {
        Speaker.played.clear();
        SpecialVideoJobsSupport.launchAndAgree();
        // 8000 samples are one second at 8 kHz.
        SpecialVideoJobsSupport.waitFor(() -> Speaker.count() >= 8000);

        short[] sound = Speaker.samples(8000);
        // the camera's 440 Hz tone at 8 kHz crosses zero 880 times a second
        int crossings = crossings(sound);
        // The bounds allow 880 expected crossings plus or minus 80.
        assertTrue("the camera's tone plays: " + crossings + " zero crossings", crossings > 800 && crossings < 960);
    }

    /** The phone's speaker: keeps the samples the app writes to its AudioTrack. */
    @Implements(AudioTrack.class)
    public static class Speaker extends ShadowAudioTrack {
        /**
         * A CopyOnWriteArrayList lets the audio thread add blocks while the test thread counts and
         * reads them.
         */
        static final List<short[]> played = new CopyOnWriteArrayList<>();

        @Implementation
        protected int native_write_short(short[] audioData, int offsetInShorts, int sizeInShorts, int format,
                                         boolean isBlocking) {
            // Only the written slice is copied, so later changes to the caller's buffer do not
            // alter what was kept.
            short[] copy = new short[sizeInShorts];
            System.arraycopy(audioData, offsetInShorts, copy, 0, sizeInShorts);
            played.add(copy);
            // Returning the full size reports every sample as written.
            return sizeInShorts;
        }

        static int count() {
            int n = 0;
            for (short[] block : played) {
                n += block.length;
            }
            return n;
        }

        /**
         * Joins the blocks in write order up to count samples. If fewer were played, the tail
         * stays zero.
         */
        static short[] samples(int count) {
            short[] out = new short[count];
            int n = 0;
            for (short[] block : played) {
                for (int i = 0; i < block.length && n < count; i++) {
                    out[n++] = block[i];
                }
            }
            return out;
        }
    }
}
