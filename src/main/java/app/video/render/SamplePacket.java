package app.video.render;

import java.nio.ByteBuffer;

/**
 * One encoded video sample on its way to a render thread: its bytes, time stamp, flags and size.
 * An end-of-stream packet carries no data.
 */
public class SamplePacket {
    public final ByteBuffer data;
    public final long time;
    public final int flags;
    public final int size;
    public final boolean eos;

    public SamplePacket(ByteBuffer data, long time, int flags, int size) {
        this(data, time, flags, size, false);
    }

    private SamplePacket(ByteBuffer data, long time, int flags, int size, boolean eos) {
        this.data = data;
        this.time = time;
        this.flags = flags;
        this.size = size;
        this.eos = eos;
    }

    public static SamplePacket endOfStream() {
        return new SamplePacket(null, 0, 0, 0, true);
    }
}
