/*
 * Drives device jobs through SdkManager against FakeCamera, FakePushServer and MediaCodec shadows,
 * without the cloud sign-in used elsewhere. Each test opens the SDK and targets device "cam-2",
 * whose FakeCamera entry records what reached it. The tests cover talk-back audio, SD formatting
 * polled to completion, panorama pictures and a push message through DanaPush. They also cover
 * CloudPlayback decoding written data and Mp4Recorder under two encoder shadows: one that throws
 * once stopped and one where no codec can be created. Waits are bounded loops or latches of at
 * most 60 seconds.
 */
package com.velravik.sdk.device;

import static org.junit.Assert.*;

import com.velravik.sdk.device.SdkManager;
import com.velravik.sdk.device.bean.AvData;
import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.callback.OnPanoramaDataCallback;
import com.velravik.sdk.device.constant.DataCode;
import com.velravik.sdk.device.constant.DataType;
import com.velravik.sdk.device.constant.DrawPanoControlType;
import com.velravik.sdk.device.constant.MsgType;
import com.velravik.sdk.device.service.request.*;
import com.velravik.sdk.device.service.response.*;
import com.velravik.sdk.push.listener.PushListener;
import com.velravik.sdk.utils.ContextUtil;
import com.velravik.video.jni.CloudPlayback;
import com.velravik.video.jni.DanaPush;
import com.velravik.video.mp4.Mp4Recorder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaCodec;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import standin.camera.FakeCamera;
import standin.camera.FakePushServer;
import standin.camera.FrameMemory;
import standin.shadows.ShadowMp4Recorder;
import standin.camera.TestPattern;

@RunWith(RobolectricTestRunner.class)
@Config(manifest = Config.NONE, sdk = 35)
public class DeviceJobs2Test {
    CmdDeviceInfo dev;

    @Before
    public void setUp() {
        // The SDK is opened before every test.
        SdkManager.get().openSdk(RuntimeEnvironment.getApplication());
        dev = new CmdDeviceInfo();
        dev.setDevice_id("cam-2");
    }

    @Test
    public void talkBackReachesCamera() {
        StartTalkBackRequest start = new StartTalkBackRequest();
        start.setCh_no(1);
        // Talk-back is started, and its reply awaited, before any audio is sent.
        SdkManager.get().command().startTalkBack(dev, start).toBlocking().first();
        AvData av = new AvData();
        // The array length and the declared size are both 160, which is exactly the byte count the
        // camera must report.
        av.setData(new byte[160]);
        av.setSize(160);
        av.setData_code(DataCode.G711A);
        av.setData_type(DataType.AUDIO_DATA);
        SendMediaDataRequest send = new SendMediaDataRequest();
        send.setData(av);
        // This send returns a plain int instead of an observable, and 0 is expected.
        assertEquals(0, SdkManager.get().command().sendMediaDataDirect(dev, send));
        assertEquals(160, FakeCamera.get().device("cam-2").talkBytes);
    }

    @Test
    public void sdFormatRunsToNormal() throws Exception {
        SdFormatRequest f = new SdFormatRequest();
        f.setCh_no(1);
        SdkManager.get().command().sdFormat(dev, f).toBlocking().first();
        GetSdcStatusRequest s = new GetSdcStatusRequest();
        // Right after the format command the card reports status 3.
        assertEquals(3, SdkManager.get().command().getSdcStatus(dev, s).toBlocking().first().getStatus());
        // the card reads as formatting until the format is done
        int status = 3;
        // Polls every 50 ms for at most 60 s, stopping as soon as the status leaves 3. If it is
        // still 3 at the deadline, the assertion below fails.
        for (long end = System.currentTimeMillis() + 60_000; status == 3 && System.currentTimeMillis() < end; Thread.sleep(50)) {
            status = SdkManager.get().command().getSdcStatus(dev, s).toBlocking().first().getStatus();
        }
        assertEquals(2, status);
    }

    @Test
    public void panoramaPicturesArrive() throws Exception {
        // The latch starts at FakeCamera.PANORAMA_PICTURES, so every picture has to arrive.
        final CountDownLatch latch = new CountDownLatch(FakeCamera.PANORAMA_PICTURES);
        DrawPanoramicRequest r = new DrawPanoramicRequest();
        r.setCh_no(1);
        r.setDraw_cmd(DrawPanoControlType.DANADRAWPANORAMIC_CMD_START);
        r.setDraw_id(3);
        SdkManager.get().command().drawPanormic(dev, r, new OnPanoramaDataCallback() {
            @Override
            public void onRecieve(String devId, MsgType type, byte[] data) {
                // Only dana_data messages with byte 0 at index 5 and byte 1 at index 9 count down.
                if (type == MsgType.dana_data && data[5] == 0 && data[9] == 1) latch.countDown();
            }
        }).toBlocking().first();
        assertTrue(latch.await(60, TimeUnit.SECONDS));
    }

    @Test
    public void pushMessageReachesListener() throws Exception {
        // DanaPush gets its context here, before start.
        ContextUtil.get().setContext(RuntimeEnvironment.getApplication());
        final CountDownLatch got = new CountDownLatch(1);
        DanaPush.setPushListener(new PushListener() {
            public void onStart() { }
            public void onStartFailure() { }
            public void onStop() { }
            public void onOtherLogin() { }
            public void onReceive(DanaPush.PushMsgInfo info) { got.countDown(); }
            public boolean onCheckStatus(boolean status) { return status; }
        });
        // The app info is registered on FakePushServer before start, and 0 is expected.
        assertEquals(0, FakePushServer.get().setAppInfo(1, 1, "app-did"));
        DanaPush.start();
        // Up to 3000 rounds of 20 ms, about 60 s, idling the main looper each round so work posted
        // to it runs.
        for (int i = 0; i < 3000 && !DanaPush.isPushServiceStarted(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(DanaPush.isPushServiceStarted());
        DanaPush.PushMsgInfo msg = new DanaPush.PushMsgInfo();
        msg.topic = "alert";
        // The message is published only once the service reports started, and delivery is seen
        // when onReceive counts the latch down.
        assertTrue(FakePushServer.get().publish(msg));
        assertTrue(got.await(60, TimeUnit.SECONDS));
    }

    @Test
    public void cloudPlaybackPlaysWrittenData() throws Exception {
        CloudPlayback p = new CloudPlayback();
        // The player is initialised with 1024 before it is told to play.
        assertTrue(p.init(1024));
        final AtomicInteger frames = new AtomicInteger();
        // Raw video mode: the video callback counts frames and the audio callback ignores its
        // data.
        assertEquals(0, p.playByVideoRaw(true, (ch, format, ts, key, data) -> frames.incrementAndGet(), audio -> { }));
        // One encoded 320x180 test frame is written with TestPattern.PACKET_LEN as its length.
        assertTrue(p.writeDataBytes("r1", 0, 1, TestPattern.encodeFrame(320, 180, 0, 0), TestPattern.PACKET_LEN, true, false));
        for (long end = System.currentTimeMillis() + 60_000; frames.get() == 0 && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
        }
        // Exactly one frame is expected, matching the single write; a second decoded frame would
        // fail the check.
        assertEquals(1, frames.get());
        p.stop();
        p.uninit();
    }

    /** A phone's encoder, which refuses to give output once it is stopped. */
    @Implements(android.media.MediaCodec.class)
    public static class StoppableEncoder extends ShadowMediaCodec {
        /**
         * volatile makes the flag set in native_stop visible to dequeue calls made on another
         * thread.
         */
        volatile boolean stopped;

        /**
         * Stopping only sets the flag, so later dequeues see a stopped codec.
         */
        @Implementation
        protected void native_stop() {
            stopped = true;
        }

        @Implementation
        @Override
        protected int native_dequeueOutputBuffer(android.media.MediaCodec.BufferInfo info, long timeoutUs) {
            // Once stopped, each dequeue throws, much as a device encoder refuses output after
            // stop.
            if (stopped) {
                throw new IllegalStateException("stopped");
            }
            return super.native_dequeueOutputBuffer(info, timeoutUs);
        }
    }

    @Test
    @Config(shadows = StoppableEncoder.class)
    public void stopWhileAPictureIsEncodedWritesThatPicture() throws Exception {
        // Counts every writeVideoData call while still writing through to the real recorder.
        final AtomicInteger written = new AtomicInteger();
        Mp4Recorder recorder = new Mp4Recorder() {
            @Override
            public int writeVideoData(int dataType, boolean isKeyFrame, ByteBuffer byteBuffer, int dataSize) {
                written.incrementAndGet();
                return super.writeVideoData(dataType, isKeyFrame, byteBuffer, dataSize);
            }
        };
        final CountDownLatch encoding = new CountDownLatch(1);
        final AtomicInteger outputs = new AtomicInteger();
        // the encoder's first output is its config; the second picture takes it a while
        ShadowMediaCodec.addEncoder("video/avc", new ShadowMediaCodec.CodecConfig(64, 64, (in, out) -> {
            // Trace: the first call sees 0 from getAndIncrement, so the counter becomes 1 and the
            // config byte is written. The second call sees 1, signals the latch and sleeps 300 ms
            // before writing, with the counter now at 2.
            if (outputs.getAndIncrement() == 1) {
                encoding.countDown();
                try { Thread.sleep(300); } catch (InterruptedException e) { }
            }
            // The last byte depends on the counter after the increment: 1 gives 0x67 and any later
            // value gives 0x65.
            out.put(new byte[] {0, 0, 0, 1, (byte) (outputs.get() == 1 ? 0x67 : 0x65)});
        }));
        recorder.setOutputPath(new File(RuntimeEnvironment.getApplication().getFilesDir(), "stop.mp4").getPath());
        recorder.setFrameRate(1);
        recorder.setWidth(16);
        recorder.setHeight(16);
        // With a codec available, start returns 1.
        assertEquals(1, recorder.start());
        // Two frames are queued so that a second encoder output, the slow one, is produced.
        recorder.enqueueFrame(0, 0, new byte[8]);
        recorder.enqueueFrame(0, 0, new byte[8]);
        // Waits until the encoder is inside its 300 ms sleep, so stop arrives while that picture
        // is being encoded.
        assertTrue(encoding.await(10, TimeUnit.SECONDS));
        recorder.stop();
        // Two writes are needed: the config output and the picture being encoded when stop was
        // called.
        assertEquals("the config and the picture", 2, written.get());
    }

    /** A phone without an H.264 encoder: MediaCodec has no codec to make. */
    @Implements(android.media.MediaCodec.class)
    public static class NoAvcEncoder extends ShadowMediaCodec {
        /**
         * Every MediaCodec construction throws, so no encoder can be made at all.
         */
        @Implementation
        protected void __constructor__(String name, boolean nameIsType, boolean encoder) {
            throw new IllegalArgumentException("no codec for " + name);
        }
    }

    @Test
    @Config(shadows = NoAvcEncoder.class)
    public void recordingWithoutAnAvcEncoderWritesTheDecodedFrames() throws Exception {
        Mp4Recorder recorder = new Mp4Recorder();
        recorder.setOutputPath(new File(RuntimeEnvironment.getApplication().getFilesDir(), "no-avc.mp4").getPath());
        recorder.setFrameRate(20);
        recorder.setWidth(32);
        recorder.setHeight(16);
        // Without a codec, start returns 2.
        assertEquals(2, recorder.start());
        // One frame of 32 × 16 × 4 = 2048 bytes, four bytes for each pixel of the 32x16 size, is
        // handed over through FrameMemory.
        recorder.onRecordFrameCallback(FrameMemory.put(new byte[32 * 16 * 4]));
        // Polls for up to 10 s until ShadowMp4Recorder has recorded at least one frame.
        for (long end = System.currentTimeMillis() + 10_000; ShadowMp4Recorder.recordedFrames() == 0 && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
        }
        assertTrue(ShadowMp4Recorder.recordedFrames() > 0);
        recorder.stop();
    }
}
