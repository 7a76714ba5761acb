/*
 * Shared capture settings: microphone source, mono 16-bit PCM at 8000 Hz, and timing values in
 * milliseconds.
 */
package app.audio;

import android.media.AudioFormat;
import android.media.MediaRecorder;

public class AudioConfig {
    public static final int CHANNEL_SOURCE_MIC = MediaRecorder.AudioSource.MIC;
    public static final int CHANNEL_IN_MONO = AudioFormat.CHANNEL_IN_MONO;
    public static final int ENCODING_PCM_16BIT = AudioFormat.ENCODING_PCM_16BIT;

    public static final int SAMPLE_RATE = 8000; // Hz

    /**
     * 80 samples at 8000 Hz is 10 ms, or 160 bytes at 2 bytes per sample.
     */
    public static final int FRAME_SAMPLES = 80; // 每帧采样数

    public static final int BYTES_PER_SAMPLE = 2; // 每次采样16位

    public static final int POLL_TIMEOUT_MS = 100; // ms

    public static final int RETRY_TIMEOUT = 10; // ms
}
