/*
 * Drives the video decoder end to end under Robolectric. One encoded test-pattern frame is fed in,
 * decoded and rendered to a Surface, and the ShadowDecoder counter then shows a single render.
 */
package com.velravik.sdk.device;
import static org.junit.Assert.*;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import com.velravik.video.jni.Decoder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import java.nio.ByteBuffer;
import standin.camera.TestPattern;
import standin.shadows.ShadowDecoder;
@RunWith(RobolectricTestRunner.class)
@Config(manifest = Config.NONE, sdk = 35)
public class SurfaceTest {
    @Test public void renders() {
        Surface s = new Surface(new SurfaceTexture(0));
        Decoder d = new Decoder(RuntimeEnvironment.getApplication(), s, 320, 180, null);
        assertTrue(d.isRunning());
        byte[] pkt = TestPattern.encodeFrame(320, 180, 1, 40);
        // A direct buffer sized exactly to the packet is filled with it, and the byte count goes
        // to the decoder as a separate argument.
        ByteBuffer in = ByteBuffer.allocateDirect(pkt.length); in.put(pkt);
        // The calls go in pipeline order (send, then receive, then render), and each is expected
        // to return 0.
        assertEquals(0, d.sendPacketToDecoderForSurface(in, pkt.length, 0));
        assertEquals(0, d.receiveFrameForSurface());
        assertEquals(0, d.renderFrameToSurface());
        ShadowDecoder sd = Shadow.extract(d);
        assertEquals(1, sd.renderedFrames);
    }
}
