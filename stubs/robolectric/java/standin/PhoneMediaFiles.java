package standin;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the phone's media framework behind MediaPlayer (Robolectric's player knows a file only when told): the
 * player is given an MP4 file of the phone's storage by its path and learns its length from the file's movie header
 * (moov/mvhd), as the phone's player reads it. Other sources stay unknown to it.
 */
public final class PhoneMediaFiles {

    private PhoneMediaFiles() {
    }

    public static void install() {
        ShadowMediaPlayer.setMediaInfoProvider(PhoneMediaFiles::info);
    }

    private static ShadowMediaPlayer.MediaInfo info(DataSource source) {
        try {
            Field path = DataSource.class.getDeclaredField("dataSource");
            path.setAccessible(true);
            String file = String.valueOf(path.get(source));
            long ms = durationMs(file.startsWith("file://") ? file.substring("file://".length()) : file);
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
}
