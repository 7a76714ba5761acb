/*
 * Feeds a PanoramaDecoder on channel 1, with the large queue on, first a damaged piece and then a
 * valid encoded frame. It checks that the decoded-data callback still fires, so a piece that
 * decodes to nothing does not block the next one.
 */
package app.decode;

import static org.junit.Assert.assertTrue;

import com.velravik.sdk.device.bean.AvData;
import com.velravik.sdk.device.constant.DataCode;
import com.velravik.sdk.device.constant.DataType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import standin.camera.TestPattern;

/** Panorama drawing: each picture piece the camera sends (a type 1 frame) is decoded in turn. */
@RunWith(RobolectricTestRunner.class)
@Config(manifest = Config.NONE, sdk = 35)
public class PanoramaDecoderTest {
    @Test
    public void aPieceThatYieldsNoPictureDoesNotHoldUpTheNextOne() throws Exception {
        PanoramaDecoder decoder = new PanoramaDecoder(RuntimeEnvironment.getApplication(), 1);
        CountDownLatch decoded = new CountDownLatch(1);
        // The latch counts down on the first decoded picture from any piece.
        decoder.setDecodedDataCallback((channel, timeStamp, dataId, type, data, width, height) -> decoded.countDown());
        decoder.setLargeQueue(true);
        decoder.start();
        // a damaged piece, then a good one
        decoder.onDistributeAvData("cam-1", piece(new byte[TestPattern.PACKET_LEN]));
        decoder.onDistributeAvData("cam-1", piece(TestPattern.encodeFrame(64, 32, 1, 40)));
        // The 10 s timeout turns a decoder stuck on the damaged piece into a test failure instead
        // of a hang.
        assertTrue("the good piece is decoded", decoded.await(10, TimeUnit.SECONDS));
        decoder.stop();
    }

    /**
     * Builds a key video frame on channel 1 with data code H265 and type 1, the piece type this
     * decoder handles, and sets its size from the array length.
     */
    private static AvData piece(byte[] data) {
        AvData piece = new AvData();
        piece.setCh_no(1);
        piece.setData(data);
        piece.setSize(data.length);
        piece.setData_type(DataType.VIDEO_DATA);
        piece.setKey_frame(1);
        piece.setData_code(DataCode.H265);
        piece.setType(1);
        return piece;
    }
}
