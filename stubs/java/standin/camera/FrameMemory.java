package standin.camera;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the native memory that holds decoded frames: the decoder stand-in parks a frame
 * here and hands its "address" to a recorder, which writes and then frees it.
 */
public final class FrameMemory {
    private static final Map<Long, byte[]> FRAMES = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT = new AtomicLong(0x1000);

    private FrameMemory() {
    }

    public static long put(byte[] frame) {
        long addr = NEXT.getAndAdd(16);
        FRAMES.put(addr, frame);
        return addr;
    }

    public static byte[] get(long addr) {
        return FRAMES.get(addr);
    }

    public static int free(long addr) {
        return FRAMES.remove(addr) == null ? -1 : 0;
    }
}
