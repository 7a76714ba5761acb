package standin.shadows;

import com.velravik.video.mp4.Mp4Recorder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;

import java.io.IOException;
import java.nio.ByteBuffer;

import standin.AvcEncoderStandIn;
import standin.camera.FrameMemory;
import standin.camera.RecordingFile;

/**
 * Stand-in for the native muxer (library mp4recorder) behind Mp4Recorder: it writes the file that the
 * recording asks for (an MP4 file, see RecordingFile) from the frames and audio handed to it. The
 * phone's H.264 encoder that Mp4Recorder asks MediaCodec for is AvcEncoderStandIn.
 */
@Implements(Mp4Recorder.class)
public class ShadowMp4Recorder {
    @RealObject
    private Mp4Recorder realRecorder;
    private RecordingFile recording;
    /** The recording in progress, whose frames a test counts to record a given length of video. */
    private static volatile RecordingFile current;

    /** How many video frames the recording in progress holds so far (0 when none is). */
    public static int recordedFrames() {
        RecordingFile r = current;
        return r == null ? 0 : r.getVideoFrames();
    }

    /** A recorder is made on a phone that has an H.264 encoder. */
    @Implementation
    protected void __constructor__() {
        AvcEncoderStandIn.install();
        Shadow.invokeConstructor(Mp4Recorder.class, realRecorder);
    }

    @Implementation
    protected int startRecord(String outputFile, int frameRate, int sampleRate, int channels,
                              int audioBitrate, int width, int height) {
        try {
            recording = new RecordingFile(outputFile, frameRate, sampleRate, channels, width, height);
            current = recording;
            return 0;
        } catch (IOException e) {
            return -1;
        }
    }

    @Implementation
    protected void stopRecord() {
        if (recording != null) {
            if (current == recording) {
                current = null;
            }
            recording.close();
            recording = null;
        }
    }

    @Implementation
    protected int writeVideoData(int dataType, boolean isKeyFrame, ByteBuffer byteBuffer, int dataSize) {
        if (recording == null || byteBuffer == null) {
            return -1;
        }
        byte[] data = new byte[dataSize];
        ByteBuffer b = byteBuffer.duplicate();
        b.position(0);
        b.get(data, 0, Math.min(dataSize, b.remaining()));
        return recording.writeVideo(isKeyFrame, data, dataSize);
    }

    @Implementation
    protected int writeVideoDataAddr(int dataType, boolean isKeyFrame, long videoAddr) {
        byte[] frame = FrameMemory.get(videoAddr);
        return recording == null || frame == null ? -1 : recording.writeVideo(isKeyFrame, frame, frame.length);
    }

    @Implementation
    protected int freeVideoDataAddr(long videoAddr) {
        return FrameMemory.free(videoAddr);
    }

    @Implementation
    protected int writePreVideoData() {
        return recording == null ? -1 : recording.repeatVideo();
    }

    @Implementation
    protected int writeAudioData(byte[] audioData) {
        return recording == null ? -1 : recording.writeAudio(audioData);
    }
}
