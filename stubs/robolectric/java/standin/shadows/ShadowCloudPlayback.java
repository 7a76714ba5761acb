/*
 * Replaces CloudPlayback's native methods under Robolectric. nativeInit gives the real object a
 * new session number. nativeWriteBytes queues copies of written chunks, up to 64, and answers 1
 * once that many are held. nativePlayByVideoRaw schedules tick on the FakeCamera scheduler every
 * 1000/FPS ms; unless paused, each tick sends the next test-pattern frame found in the queued
 * chunks (or one encoded for a chunk holding none) with 160 A-law tone samples, then reports the
 * played time through the private nativeOnTimeChange. Once a frame has played, a queue left empty
 * for over 2 s stops the timer and calls nativePlaybackEnd.
 */
package standin.shadows;

import com.velravik.sdk.device.constant.DataCode;
import com.velravik.video.jni.CloudPlayback;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import standin.camera.FakeCamera;
import standin.camera.TestPattern;

/**
 * Stand-in for the native cloud-recording player (library danalecloudplay) behind CloudPlayback:
 * it takes the downloaded recording bytes, and while playback runs hands out one video frame per
 * 40 ms (the test-pattern frames found in the bytes, or one made for each chunk that holds none),
 * a 20 ms slice of tone audio per frame, the played time, and the end of playback once the data
 * has run out.
 */
@Implements(CloudPlayback.class)
public class ShadowCloudPlayback {
    private static final AtomicLong SESSIONS = new AtomicLong();
    /** Chunks held before a write is refused as "buffer full". */
    private static final int CAPACITY = 64;

    @RealObject
    CloudPlayback realObject;

    private final LinkedBlockingQueue<byte[]> chunks = new LinkedBlockingQueue<>();
    private final List<byte[]> pendingFrames = new ArrayList<>();
    private volatile boolean paused;
    private ScheduledFuture<?> player;
    private int index;
    private long playedMs;
    private long idleSince = -1;
    private long audioSample;

    @Implementation
    protected boolean nativeInit(int maxDataLen) {
        realObject.session = SESSIONS.incrementAndGet();
        chunks.clear();
        pendingFrames.clear();
        index = 0;
        playedMs = 0;
        return true;
    }

    @Implementation
    protected synchronized int nativeWriteBytes(String recordId, int dataType, int channel, byte[] data,
                                                int length, boolean isKeyFrame, boolean needPrivateData) {
        if (realObject.session == 0 || data == null) {
            return -1;
        }
        if (chunks.size() >= CAPACITY) {
            return 1;
        }
        int n = length > 0 && length <= data.length ? length : data.length;
        chunks.add(java.util.Arrays.copyOf(data, n));
        return 0;
    }

    @Implementation
    protected int nativePlayByVideoRaw(boolean needStartPlayback, final CloudPlayback.VideoRawReceiver videoRawReceiver,
                                       final CloudPlayback.AudioReceiver audioReceiver) {
        if (realObject.session == 0) {
            return -1;
        }
        stopPlayer();
        paused = false;
        idleSince = -1;
        player = FakeCamera.get().scheduler().scheduleAtFixedRate(
                () -> tick(videoRawReceiver, audioReceiver), 0, 1000 / FakeCamera.FPS, TimeUnit.MILLISECONDS);
        return 0;
    }

    private void tick(CloudPlayback.VideoRawReceiver video, CloudPlayback.AudioReceiver audio) {
        if (paused) {
            return;
        }
        if (pendingFrames.isEmpty()) {
            byte[] chunk = chunks.poll();
            if (chunk == null) {
                if (index > 0) {
                    if (idleSince < 0) {
                        idleSince = System.currentTimeMillis();
                    } else if (System.currentTimeMillis() - idleSince > 2000) {
                        stopPlayer();
                        callPrivate("nativePlaybackEnd", null);
                    }
                }
                return;
            }
            idleSince = -1;
            for (int i = 0; i + TestPattern.PACKET_LEN <= chunk.length; i++) {
                TestPattern.Frame f = TestPattern.decodeFrame(java.nio.ByteBuffer.wrap(chunk, i, chunk.length - i).slice(), chunk.length - i);
                if (f != null) {
                    pendingFrames.add(java.util.Arrays.copyOfRange(chunk, i, i + TestPattern.PACKET_LEN));
                    i += TestPattern.PACKET_LEN - 1;
                }
            }
            if (pendingFrames.isEmpty()) {
                pendingFrames.add(TestPattern.encodeFrame(320, 180, index, playedMs));
            }
        }
        byte[] frame = pendingFrames.remove(0);
        video.onReceive(1, DataCode.H264.intVal(), playedMs, index % FakeCamera.GOP == 0, frame);
        audio.onReceiveAudio(TestPattern.toneAlaw(audioSample, 160));
        audioSample += 160;
        index++;
        playedMs += 1000 / FakeCamera.FPS;
        callPrivate("nativeOnTimeChange", playedMs);
    }

    private void callPrivate(String name, Long arg) {
        try {
            if (arg == null) {
                Method m = CloudPlayback.class.getDeclaredMethod(name);
                m.setAccessible(true);
                m.invoke(realObject);
            } else {
                Method m = CloudPlayback.class.getDeclaredMethod(name, long.class);
                m.setAccessible(true);
                m.invoke(realObject, arg);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private synchronized void stopPlayer() {
        if (player != null) {
            player.cancel(false);
            player = null;
        }
    }

    @Implementation
    protected void nativePause() {
        paused = true;
    }

    @Implementation
    protected void nativeResume() {
        paused = false;
    }

    @Implementation
    protected void nativeStop() {
        stopPlayer();
        chunks.clear();
        pendingFrames.clear();
    }

    @Implementation
    protected int nativeUninit() {
        nativeStop();
        return 0;
    }

    public boolean isPlaying() {
        return player != null;
    }

    public int framesPlayed() {
        return index;
    }
}
