package standin.shadows;

import com.velravik.sdk.device.service.cmd.snap.DecodeSnap;
import com.velravik.sdk.device.service.cmd.snap.DecodedSnapInfo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import standin.camera.TestPattern;

/**
 * Stand-in for the native snapshot-file reader of the device SDK library: a stand-in snapshot
 * file holds the frame itself (no encryption), so the frame is the file's bytes; its clock time is
 * the file's modification time and it is a key frame when it is a test-pattern key frame.
 */
@Implements(DecodeSnap.class)
public class ShadowDecodeSnap {

    @Implementation
    protected static int danaclouddecodesnap(String filePath, DecodedSnapInfo info) {
        if (filePath == null || info == null) {
            return -1;
        }
        File file = new File(filePath);
        try {
            byte[] data = Files.readAllBytes(file.toPath());
            if (data.length == 0) {
                return -1;
            }
            info.snap_data = data;
            info.clock_realtime = file.lastModified();
            TestPattern.Frame f = TestPattern.decodeFrame(data, data.length);
            info.is_key_frame = f == null || f.isKey();
            return 0;
        } catch (IOException e) {
            return -1;
        }
    }
}
