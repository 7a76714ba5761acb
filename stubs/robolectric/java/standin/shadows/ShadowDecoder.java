/*
 * Imitates Decoder's native codec with test-pattern packets. consumeNalUnitsFromDirectBuffer, and
 * sendPacketToDecoderForSurface through it, keeps the decoded TestPattern frame and marks it
 * ready; a decode into a buffer or a draw on the surface then clears ready.
 * decodeFrameToDirectBuffer fills RGBA, and I420 when it is given an output buffer. It then hands
 * any registered record callback a FrameMemory handle to a fresh RGBA copy and returns the frame's
 * timestamp. renderFrameToSurface draws the pattern scaled to the surface size given at init, or
 * to the frame's own size when that size is not positive. startRecord opens a RecordingFile sized
 * from the last frame, or 0×0 before any frame.
 */
package standin.shadows;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.Surface;

import com.velravik.video.jni.Decoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.nio.ByteBuffer;

import standin.camera.FrameMemory;
import standin.camera.RecordingFile;
import standin.camera.TestPattern;

/**
 * Stand-in for the native video decoder (library "decoder") behind Decoder: it "decodes" the
 * camera stand-in's test-pattern packets into RGBA / I420 pictures (see TestPattern), draws
 * them on a surface, hands decoded frames to a registered recorder and writes recordings.
 */
@Implements(Decoder.class)
public class ShadowDecoder {
    private TestPattern.Frame frame;
    private boolean ready;
    private int format = -1;
    private int type;
    private boolean destroyed;
    private Surface surface;
    private int surfaceWidth;
    private int surfaceHeight;
    private Decoder.OnRecordFrameCallback recordCallback;
    private RecordingFile recording;
    /** Frames drawn on the surface (for tests). */
    public int renderedFrames;
    /** Frames decoded into a buffer (for tests). */
    public int decodedFrames;

    @Implementation
    protected void nativeInit(Context context, String authKey, int type) {
        this.type = type;
    }

    @Implementation
    protected int nativeInitWithSurface(Context context, Surface surface, int width, int height, float[] vMatrix) {
        if (surface == null) {
            return -1;
        }
        this.surface = surface;
        this.surfaceWidth = width;
        this.surfaceHeight = height;
        return 0;
    }

    /** The licence check of the codec: the stand-in has no licence server and always refuses. */
    @Implementation
    protected static boolean nativeCheckAuth(Context context, String authKey) {
        return false;
    }

    @Implementation
    protected void nativeSetFormat(int format) {
        this.format = format;
    }

    @Implementation
    protected void nativeDestroy() {
        destroyed = true;
        ready = false;
        frame = null;
    }

    @Implementation
    protected int consumeNalUnitsFromDirectBuffer(ByteBuffer nalBuffer, int length, long frameType, boolean decode) {
        TestPattern.Frame f = TestPattern.decodeFrame(nalBuffer, length);
        if (f == null || destroyed) {
            return -1;
        }
        frame = f;
        ready = true;
        return 0;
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
        return frame == null ? -1 : frame.width * frame.height * 4;
    }

    @Implementation
    protected void changeResolution() {
        ready = frame != null;
    }

    @Implementation
    protected long decodeFrameToDirectBuffer(ByteBuffer tagBuffer, int offset, ByteBuffer outputBuffer, int flag) {
        if (!ready || frame == null || TestPattern.fillRgba(frame, tagBuffer) < 0) {
            return -1;
        }
        if (outputBuffer != null) {
            TestPattern.fillI420(frame, outputBuffer);
        }
        ready = false;
        decodedFrames++;
        Decoder.OnRecordFrameCallback cb = recordCallback;
        if (cb != null) {
            ByteBuffer rgba = ByteBuffer.allocate(frame.width * frame.height * 4);
            TestPattern.fillRgba(frame, rgba);
            cb.onRecordFrameCallback(FrameMemory.put(rgba.array()));
        }
        return frame.timestamp;
    }

    @Implementation
    protected long copyFrameDataToRGB(ByteBuffer outputBuffer) {
        if (frame == null || TestPattern.fillRgba(frame, outputBuffer) < 0) {
            return -1;
        }
        return frame.timestamp;
    }

    @Implementation
    protected static ByteBuffer allocDecodeBuffer(int size) {
        return ByteBuffer.allocateDirect(size);
    }

    @Implementation
    protected static int freeDecodeBuffer(ByteBuffer tagBuffer) {
        return tagBuffer == null ? -1 : 0;
    }

    @Implementation
    protected void registerOnRecordFrameCallback(Decoder.OnRecordFrameCallback callback) {
        recordCallback = callback;
    }

    @Implementation
    protected void unregisterOnRecordFrameCallback(Decoder.OnRecordFrameCallback callback) {
        if (recordCallback == callback) {
            recordCallback = null;
        }
    }

    @Implementation
    protected int startRecord(String outputFile, int frameRate, int sampleRate, int channels, int maxInputSize) {
        try {
            recording = new RecordingFile(outputFile, frameRate, sampleRate, channels,
                    frame == null ? 0 : frame.width, frame == null ? 0 : frame.height);
            return 0;
        } catch (IOException e) {
            return -1;
        }
    }

    @Implementation
    protected int writeAudioData(byte[] audioData) {
        return recording == null ? -1 : recording.writeAudio(audioData);
    }

    @Implementation
    protected void stopRecord() {
        if (recording != null) {
            recording.close();
            recording = null;
        }
    }

    @Implementation
    protected int sendPacketToDecoderForSurface(ByteBuffer tagBuffer, int len, long frameType) {
        return consumeNalUnitsFromDirectBuffer(tagBuffer, len, frameType, true);
    }

    /** 0 when a decoded picture waits to be drawn, else 1: no frame is ready yet (the decoder wants more data). */
    @Implementation
    protected int receiveFrameForSurface() {
        return ready ? 0 : 1;
    }

    /** Draws the current picture (see TestPattern) on the surface, scaled to its size. */
    @Implementation
    protected int renderFrameToSurface() {
        if (surface == null || frame == null) {
            return -1;
        }
        try {
            Canvas canvas = surface.lockCanvas(null);
            if (canvas != null) {
                int w = surfaceWidth > 0 ? surfaceWidth : frame.width;
                int h = surfaceHeight > 0 ? surfaceHeight : frame.height;
                int[] pixels = new int[frame.width * frame.height];
                for (int y = 0; y < frame.height; y++) {
                    for (int x = 0; x < frame.width; x++) {
                        pixels[y * frame.width + x] = TestPattern.argbAt(x, y, frame.width, frame.index);
                    }
                }
                Bitmap picture = Bitmap.createBitmap(pixels, frame.width, frame.height, Bitmap.Config.ARGB_8888);
                canvas.drawBitmap(picture, null, new Rect(0, 0, w, h), new Paint());
                picture.recycle();
                surface.unlockCanvasAndPost(canvas);
            }
        } catch (RuntimeException e) {
            return -1;
        }
        ready = false;
        renderedFrames++;
        return 0;
    }

    @Implementation
    protected int reinitSurface(Surface surface, int width, int height) {
        return nativeInitWithSurface(null, surface, width, height, null);
    }

    @Implementation
    protected int releaseSurface() {
        surface = null;
        return 0;
    }

    public TestPattern.Frame getLastFrame() {
        return frame;
    }

    public int getDecoderType() {
        return type;
    }

    public int getDecoderFormat() {
        return format;
    }
}
