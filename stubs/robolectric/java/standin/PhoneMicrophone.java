package standin;

import android.media.AudioFormat;
import android.media.AudioRecord;

import org.robolectric.shadows.ShadowAudioRecord;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the phone's microphone behind AudioRecord (Robolectric's gives whatever is read at once, however fast it
 * is read): a read returns once the recording has lasted as long as the sound given, by the clock, at the record's
 * sample rate, channels and sample size, as a microphone gives its sound (silence here). The host launcher installs it.
 */
public final class PhoneMicrophone implements ShadowAudioRecord.AudioRecordSource {
    private static final Map<AudioRecord, PhoneMicrophone> RECORDS = Collections.synchronizedMap(new WeakHashMap<>());

    private final long bytesPerSecond;
    /** When the first read began (System.nanoTime), -1 before it. */
    private long started = -1;
    private long given;

    private PhoneMicrophone(AudioRecord record) {
        int format = record.getAudioFormat();
        int sampleBytes = format == AudioFormat.ENCODING_PCM_8BIT ? 1 : format == AudioFormat.ENCODING_PCM_FLOAT ? 4 : 2;
        bytesPerSecond = (long) record.getSampleRate() * record.getChannelCount() * sampleBytes;
    }

    public static void install() {
        ShadowAudioRecord.setSourceProvider(record -> RECORDS.computeIfAbsent(record, PhoneMicrophone::new));
    }

    @Override
    public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
        return paced(sizeInBytes, sizeInBytes);
    }

    @Override
    public int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
        return paced(sizeInShorts, 2L * sizeInShorts);
    }

    @Override
    public int readInFloatArray(float[] audioData, int offsetInFloats, int sizeInFloats, boolean isBlocking) {
        return paced(sizeInFloats, 4L * sizeInFloats);
    }

    @Override
    public int readInDirectBuffer(ByteBuffer buffer, int sizeInBytes, boolean isBlocking) {
        int read = ShadowAudioRecord.AudioRecordSource.super.readInDirectBuffer(buffer, sizeInBytes, isBlocking);
        return paced(read, read);
    }

    /** Waits until the sound given so far, with these bytes, has had its time since the first read; gives count. */
    private synchronized int paced(int count, long bytes) {
        if (started < 0) {
            started = System.nanoTime();
        }
        given += bytes;
        long wait = started + given * 1_000_000_000L / bytesPerSecond - System.nanoTime();
        if (wait > 0) {
            try {
                TimeUnit.NANOSECONDS.sleep(wait);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return count;
    }
}
