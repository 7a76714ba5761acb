/*
 * Keeps the last test-pattern frame decoded while alive. decodeFrameToDirectBuffer hands it out
 * once as I420, copyFrameDataToRGB can repeat it, and sizes stay -1 until a frame arrives.
 */
package standin.shadows;

import com.velravik.video.jni.H265Decoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.ByteBuffer;

import standin.camera.TestPattern;

/**
 * Stand-in for the native H.265 decoder behind H265Decoder: it turns the camera stand-in's
 * test-pattern packets into I420 / RGBA pictures of moving colour bars.
 */
@Implements(H265Decoder.class)
public class ShadowH265Decoder {
    private TestPattern.Frame frame;
    private boolean ready;
    private boolean alive;

    @Implementation
    protected void decoderInit() {
        alive = true;
    }

    @Implementation
    protected void decoderDestory() {
        alive = false;
        frame = null;
        ready = false;
    }

    @Implementation
    protected void consumeNalUnitsFromDirectBuffer(byte[] byteBuffer, long length) {
        TestPattern.Frame f = alive ? TestPattern.decodeFrame(byteBuffer, (int) length) : null;
        if (f != null) {
            frame = f;
            ready = true;
        }
    }

    @Implementation
    protected boolean isFrameReady() {
        return ready;
    }

    @Implementation
    protected int getWidth() {
        return frame == null ? -1 : frame.width;
    }

    @Implementation
    protected int getHeight() {
        return frame == null ? -1 : frame.height;
    }

    @Implementation
    protected int getOutputByteSize() {
        return frame == null ? -1 : frame.width * frame.height * 3 / 2;
    }

    @Implementation
    protected int getRGBOutputByteSize() {
        return frame == null ? -1 : frame.width * frame.height * 4;
    }

    @Implementation
    protected long decodeFrameToDirectBuffer(ByteBuffer yuvDirectByteBuffer) {
        if (!ready || TestPattern.fillI420(frame, yuvDirectByteBuffer) < 0) {
            return -1;
        }
        ready = false;
        return frame.timestamp;
    }

    @Implementation
    protected long copyFrameDataToRGB(ByteBuffer rgbDirectByteBuffer) {
        if (frame == null || TestPattern.fillRgba(frame, rgbDirectByteBuffer) < 0) {
            return -1;
        }
        return frame.timestamp;
    }
}
