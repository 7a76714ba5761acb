package standin.camera;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Stand-in for a video codec's bit stream: the camera stand-in sends each frame as a tiny
 * self-describing packet instead of H.264/H.265, and the decoder stand-in turns that packet into a
 * picture of moving colour bars with a shading ramp and a fine grain. Audio is a 440 Hz tone coded
 * as G.711 A-law, 8 kHz mono.
 *
 * Frame packet (big-endian): 00 00 00 01 'T' 'P' width(short) height(short) index(int) ts(long).
 */
public final class TestPattern {

    public static final int PACKET_LEN = 4 + 2 + 2 + 2 + 4 + 8;
    private static final int[] BARS = {
            0xFFFFFFFF, 0xFFFFFF00, 0xFF00FFFF, 0xFF00FF00, 0xFFFF00FF, 0xFFFF0000, 0xFF0000FF, 0xFF000000};

    private TestPattern() {
    }

    public static byte[] encodeFrame(int width, int height, int index, long timestamp) {
        ByteBuffer b = ByteBuffer.allocate(PACKET_LEN).order(ByteOrder.BIG_ENDIAN);
        b.putInt(1).put((byte) 'T').put((byte) 'P').putShort((short) width).putShort((short) height)
                .putInt(index).putLong(timestamp);
        return b.array();
    }

    /**
     * The frame described by the first len bytes of data (read from absolute index 0), or null
     * when they are not a test-pattern packet.
     */
    public static Frame decodeFrame(ByteBuffer data, int len) {
        if (data == null || len < PACKET_LEN || data.capacity() < PACKET_LEN) {
            return null;
        }
        ByteBuffer b = data.duplicate().order(ByteOrder.BIG_ENDIAN);
        if (b.getInt(0) != 1 || b.get(4) != 'T' || b.get(5) != 'P') {
            return null;
        }
        return new Frame(b.getShort(6) & 0xffff, b.getShort(8) & 0xffff, b.getInt(10), b.getLong(14));
    }

    public static Frame decodeFrame(byte[] data, int len) {
        return data == null ? null : decodeFrame(ByteBuffer.wrap(data), Math.min(len, data.length));
    }

    /**
     * Colour of pixel (x, y) in frame index: eight vertical bars that scroll one step a frame,
     * shaded by a ramp that runs down the picture and overlaid with a fine grain; ramp and grain
     * move with each frame, so the picture carries detail as a camera's does.
     */
    public static int argbAt(int x, int y, int width, int index) {
        int bar = ((x * BARS.length) / Math.max(width, 1) + index) % BARS.length;
        int c = BARS[bar];
        int ramp = ((y + index * 2) & 63) / 2;
        int grain = grain(x + index * 3, y + index);
        int r = level((c >> 16) & 0xff, ramp, grain);
        int g = level((c >> 8) & 0xff, ramp, grain >> 8);
        int b = level(c & 0xff, ramp, grain >> 16);
        return 0xFF000000 | r << 16 | g << 8 | b;
    }

    /** Three bytes of noise for the point (x, y): the same point always gives the same grain. */
    private static int grain(int x, int y) {
        int h = x * 0x27d4eb2d ^ y * 0x165667b1;
        h ^= h >>> 15;
        h *= 0x85ebca6b;
        h ^= h >>> 13;
        h *= 0xc2b2ae35;
        return h ^ h >>> 16;
    }

    /** A bar's channel value (0..255) shaded by ramp (0..31) and the low byte of grain (+-16). */
    private static int level(int value, int ramp, int grain) {
        int v = value * 3 / 4 + 16 + ramp + ((grain & 0xff) >> 3) - 16;
        return Math.max(0, Math.min(255, v));
    }

    /** Writes the picture as RGBA bytes (4 per pixel) from absolute index 0 of out. */
    public static int fillRgba(Frame f, ByteBuffer out) {
        int n = f.width * f.height * 4;
        if (out == null || out.capacity() < n) {
            return -1;
        }
        int p = 0;
        for (int y = 0; y < f.height; y++) {
            for (int x = 0; x < f.width; x++) {
                int c = argbAt(x, y, f.width, f.index);
                out.put(p++, (byte) (c >> 16));
                out.put(p++, (byte) (c >> 8));
                out.put(p++, (byte) c);
                out.put(p++, (byte) (c >>> 24));
            }
        }
        return n;
    }

    /** Writes the picture as I420 (Y plane, then U and V at quarter size) from index 0 of out. */
    public static int fillI420(Frame f, ByteBuffer out) {
        int ySize = f.width * f.height;
        int cSize = (f.width / 2) * (f.height / 2);
        if (out == null || out.capacity() < ySize + 2 * cSize) {
            return -1;
        }
        for (int y = 0; y < f.height; y++) {
            for (int x = 0; x < f.width; x++) {
                int c = argbAt(x, y, f.width, f.index);
                int r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, bl = c & 0xff;
                out.put(y * f.width + x, (byte) ((66 * r + 129 * g + 25 * bl + 128 >> 8) + 16));
            }
        }
        for (int y = 0; y < f.height / 2; y++) {
            for (int x = 0; x < f.width / 2; x++) {
                int c = argbAt(x * 2, y * 2, f.width, f.index);
                int r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, bl = c & 0xff;
                out.put(ySize + y * (f.width / 2) + x, (byte) ((-38 * r - 74 * g + 112 * bl + 128 >> 8) + 128));
                out.put(ySize + cSize + y * (f.width / 2) + x, (byte) ((112 * r - 94 * g - 18 * bl + 128 >> 8) + 128));
            }
        }
        return ySize + 2 * cSize;
    }

    /** samples of the 440 Hz tone starting at sample position start, coded as A-law. */
    public static byte[] toneAlaw(long start, int samples) {
        byte[] out = new byte[samples];
        for (int i = 0; i < samples; i++) {
            double t = (start + i) / 8000.0;
            out[i] = linearToAlaw((short) (Math.sin(2 * Math.PI * 440 * t) * 8000));
        }
        return out;
    }

    /** ITU-T G.711 A-law compression of one 16-bit sample. */
    public static byte linearToAlaw(short pcm) {
        int sample = pcm >> 3;
        int mask;
        if (sample >= 0) {
            mask = 0xd5;
        } else {
            mask = 0x55;
            sample = -sample - 1;
        }
        int[] segEnd = {0x1f, 0x3f, 0x7f, 0xff, 0x1ff, 0x3ff, 0x7ff, 0xfff};
        int seg = 0;
        while (seg < 8 && sample > segEnd[seg]) {
            seg++;
        }
        if (seg >= 8) {
            return (byte) (0x7f ^ mask);
        }
        int aval = seg << 4;
        aval |= seg < 2 ? (sample >> 1) & 0x0f : (sample >> seg) & 0x0f;
        return (byte) (aval ^ mask);
    }

    /** One decoded test-pattern frame. */
    public static final class Frame {
        public final int width;
        public final int height;
        public final int index;
        public final long timestamp;

        Frame(int width, int height, int index, long timestamp) {
            this.width = width;
            this.height = height;
            this.index = index;
            this.timestamp = timestamp;
        }

        public boolean isKey() {
            return index % FakeCamera.GOP == 0;
        }
    }
}
