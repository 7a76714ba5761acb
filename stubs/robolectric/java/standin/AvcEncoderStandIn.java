package standin;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;

import org.robolectric.shadows.ShadowMediaCodec;

import standin.camera.AvcPcmEncoder;

/**
 * Stand-in for the phone's H.264 encoder (MediaCodec "video/avc"), which Robolectric's MediaCodec
 * runs on each queued input buffer, one output buffer for each. Input is an I420 picture of the
 * configured size; the first output is the codec config (SPS and PPS), as an encoder gives it
 * before any picture, and every later output is the picture queued before it, coded by
 * AvcPcmEncoder (so the encoder is one picture behind its input, as hardware encoders are).
 */
public final class AvcEncoderStandIn implements ShadowMediaCodec.CodecConfig.Codec {
    /** Buffer sizes for pictures up to 1920x1088. */
    private static final int INPUT_SIZE = 1920 * 1088 * 3 / 2;
    private static final int OUTPUT_SIZE = new AvcPcmEncoder(1920, 1088).maxPictureSize();

    private AvcPcmEncoder encoder;
    private byte[] pending;

    private AvcEncoderStandIn() {
    }

    /** Makes the encoder known to MediaCodec (Robolectric forgets its codecs after each test). */
    public static void install() {
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_VIDEO_AVC,
                new ShadowMediaCodec.CodecConfig(INPUT_SIZE, OUTPUT_SIZE, new AvcEncoderStandIn()));
    }

    @Override
    public void onConfigured(MediaFormat format, Surface surface, MediaCrypto crypto, int flags) {
        if ((flags & MediaCodec.CONFIGURE_FLAG_ENCODE) != 0) {
            encoder = new AvcPcmEncoder(format.getInteger(MediaFormat.KEY_WIDTH), format.getInteger(MediaFormat.KEY_HEIGHT));
            pending = null;
        }
    }

    @Override
    public void process(java.nio.ByteBuffer in, java.nio.ByteBuffer out) {
        int size = encoder.getWidth() * encoder.getHeight() * 3 / 2;
        if (in.remaining() < size) {
            return;
        }
        byte[] picture = new byte[size];
        in.get(picture);
        out.put(pending == null ? encoder.parameterSets() : encoder.encodeI420(pending));
        pending = picture;
    }
}
