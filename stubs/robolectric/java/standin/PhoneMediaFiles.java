package standin;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the phone's media framework behind MediaPlayer (Robolectric's player knows a file only when told): the
 * player is given an MP4 file of the phone's storage by its path and learns its length from the file's movie header
 * (moov/mvhd), as the phone's player reads it. An MP3 given by file descriptor and offset (an asset: the package file
 * from the asset's offset) is known by the length of its MPEG-1 Layer III frames, counted from the offset while they
 * follow one another (Robolectric hands on the descriptor and the offset, not the length; the entry's end is no frame).
 * Other sources stay unknown to it.
 */
public final class PhoneMediaFiles {

    private PhoneMediaFiles() {
    }

    public static void install() {
        ShadowMediaPlayer.setMediaInfoProvider(PhoneMediaFiles::info);
        DataSource.setFileDescriptorTransform((fd, offset) -> "mp3:" + mp3DurationMs(fd, offset) + ":" + fd + "@" + offset);
    }

    private static ShadowMediaPlayer.MediaInfo info(DataSource source) {
        try {
            Field path = DataSource.class.getDeclaredField("dataSource");
            path.setAccessible(true);
            String file = String.valueOf(path.get(source));
            long ms = file.startsWith("mp3:") ? Long.parseLong(file.split(":")[1])
                    : durationMs(file.startsWith("file://") ? file.substring("file://".length()) : file);
            return ms < 0 ? null : new ShadowMediaPlayer.MediaInfo((int) ms, 0);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** The movie's length in milliseconds from its mvhd box (version 0 or 1), or -1. */
    static long durationMs(String file) {
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            long end = in.length();
            long p = 0;
            while (p + 8 <= end) {
                in.seek(p);
                long size = in.readInt() & 0xffffffffL;
                byte[] type = new byte[4];
                in.readFully(type);
                String name = new String(type, StandardCharsets.US_ASCII);
                if (size < 8) {
                    return -1;
                }
                if (name.equals("moov")) {
                    end = p + size;
                    p += 8;
                } else if (name.equals("mvhd")) {
                    int version = in.readByte();
                    in.skipBytes(3 + (version == 1 ? 16 : 8));
                    long timescale = in.readInt() & 0xffffffffL;
                    long duration = version == 1 ? in.readLong() : in.readInt() & 0xffffffffL;
                    return timescale == 0 ? -1 : duration * 1000 / timescale;
                } else {
                    p += size;
                }
            }
        } catch (IOException e) {
            return -1;
        }
        return -1;
    }

    private static final int[] MP3_KBPS = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 0};
    private static final int[] MP3_RATES = {44100, 48000, 32000, 0};

    /** The length in milliseconds of the MPEG-1 Layer III frames that follow one another from the offset, or -1. */
    static long mp3DurationMs(FileDescriptor fd, long offset) {
        FileChannel in = new FileInputStream(fd).getChannel(); // not closed: the descriptor stays its owner's
        ByteBuffer header = ByteBuffer.allocate(4);
        long p = offset;
        long frames = 0;
        int rate = 0;
        try {
            while (in.read(header.clear(), p) == 4) {
                int h = header.getInt(0);
                int kbps = MP3_KBPS[(h >>> 12) & 15];
                if ((h & 0xfffe0000) != 0xfffa0000 || kbps == 0 || MP3_RATES[(h >>> 10) & 3] == 0) {
                    break;
                }
                rate = MP3_RATES[(h >>> 10) & 3];
                p += 144000L * kbps / rate + ((h >>> 9) & 1);
                frames++;
            }
        } catch (IOException e) {
            return -1;
        }
        return frames == 0 ? -1 : frames * 1152 * 1000 / rate;
    }
}
