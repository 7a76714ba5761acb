package com.velravik.player.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.velravik.sdk.device.bean.AvData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.audio.AudioControlManager;
import app.audio.BufferPool;

import java.util.Arrays;

/** Live audio: the camera's PCM bytes reach the audio track's pool as 80-sample frames, in order. */
@RunWith(RobolectricTestRunner.class)
@Config(manifest = Config.NONE, sdk = 35)
public class AudioDataReceiverTest {
    @Test
    public void payloadsOfAnySizePlayAsTheSameStream() {
        BufferPool<short[]> pool = AudioControlManager.getInstance().getBufferPool();
        pool.recycleAllFilled();
        // three frames of 160 bytes; sample i has the value i
        byte[] stream = new byte[480];
        for (int i = 0; i < 240; i++) {
            stream[2 * i] = (byte) i;
            stream[2 * i + 1] = (byte) (i >> 8);
        }
        AudioDataReceiver receiver = new AudioDataReceiver(null);
        int from = 0;
        // payloads split across frames, one of them empty
        for (int size : new int[]{100, 0, 100, 100, 100, 80}) {
            AvData payload = new AvData();
            payload.setData(Arrays.copyOfRange(stream, from, from + size));
            receiver.onRecieve("cam-1", null, payload);
            from += size;
        }
        for (int frame = 0; frame < 3; frame++) {
            short[] samples = pool.pollFilled(100);
            assertNotNull("frame " + frame + " is queued", samples);
            for (int k = 0; k < 80; k++) {
                assertEquals("sample " + k + " of frame " + frame, frame * 80 + k, samples[k]);
            }
            pool.recycle(samples);
        }
        assertNull("no other frame is queued", pool.pollFilled(0));
    }
}
