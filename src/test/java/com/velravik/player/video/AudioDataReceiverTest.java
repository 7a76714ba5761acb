package com.velravik.player.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.velravik.sdk.device.bean.AvData;
import com.velravik.sdk.device.constant.DataCode;
import com.velravik.sdk.device.constant.MsgType;
import com.velravik.video.constant.Category;
import com.velravik.video.controller.RawDataProcessor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.audio.AudioControlManager;
import app.audio.BufferPool;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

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

    /** Live audio is paced by each payload's play time: payloads shorter than 3 ms keep the audio going. */
    @Test
    public void shortPayloadsKeepLiveAudioPlaying() throws Exception {
        RawDataProcessor processor = new RawDataProcessor(RuntimeEnvironment.getApplication(), "cam-1",
                Category.LIVE_VIDEO, new int[]{0}, false, false);
        AtomicInteger played = new AtomicInteger();
        processor.setAudioCallback(Category.LIVE_VIDEO, 16000, (id, type, data) -> played.incrementAndGet());
        // four payloads of 80 PCM bytes: 2.5 ms each at 16 kHz
        for (int i = 0; i < 4; i++) {
            AvData payload = new AvData();
            payload.setData(new byte[80]);
            payload.setSize(80);
            payload.setData_code(DataCode.PCM);
            processor.getAudioDataCallback().onRecieve("cam-1", MsgType.audio_stream, payload);
        }
        long end = System.currentTimeMillis() + 2000;
        while (played.get() < 3 && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        processor.setAudioCallback(Category.LIVE_VIDEO, 16000, null);
        // the last payload may wait for another one, as after any gap in the stream
        assertTrue("payloads played: " + played.get(), played.get() >= 3);
    }
}
