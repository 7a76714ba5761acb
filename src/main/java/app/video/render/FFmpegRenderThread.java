/*
 * Decodes queued SamplePackets with the native Decoder onto a player's Surface. The constructor
 * looks up the player by id, fills a scaling texture matrix for a 1920x1080 image against the view
 * size and creates the decoder with it. run waits up to timeoutMs for a first sample; if none
 * arrives it destroys the decoder and asks PlayManager to retry. After that it loops: send the
 * current sample, take the next without blocking, receive a frame and render it. Other threads
 * feed it through enqueue and stop it through quit. More than ten render errors in a row report a
 * decode error and end the thread.
 */
package app.video.render;

import android.opengl.Matrix;
import android.util.Log;
import android.view.Surface;

import com.garviza.huawei.remote.mediacontrol.PlayManager;
import com.velravik.video.jni.Decoder;

import java.nio.ByteBuffer;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;

public class FFmpegRenderThread extends Thread implements
        RenderController {

    /**
     * Default wait for the first sample. setFirstSampleTimeout can replace it, but only before run
     * starts polling.
     */
    private final static int FIRST_SAMPLE_TIMEOUT_MS = 10000;//10s
    private static final boolean LOG_ENABLED = true;
    private final PlayManager playManager;
    private final LinkedBlockingDeque<SamplePacket> sampleQueue = new LinkedBlockingDeque<>();
    private final float[] textureMatrix;
    private final Decoder decoder;
    private final String playerId;
    private boolean firstFrame = true;
    private boolean running;
    private int timeoutMs;
    private ByteBuffer decodeBuffer;
    private final String tag;
    private final static int MAX_RENDER_ERRORS = 10;

    public FFmpegRenderThread(PlayManager playManager, String playerId, int videoFormat) {
        this.playerId = playerId;
        // tag must be set before computeTextureMatrix, which logs with it. playerId needs at least
        // four characters, or substring throws.
        this.tag = "FFmpegRender#" + playerId.substring(playerId.length() - 4);
        this.playManager = playManager;
        PlayerInfo playInfo = playManager.getPlayerById(playerId);
        if (playInfo == null) {
            throw new IllegalStateException("player not found,id=" + playerId);
        }
        textureMatrix = new float[16];
        // The matrix is filled before the Decoder is built, because the decoder receives the same
        // array.
        computeTextureMatrix(1920, 1080, playInfo.view.getViewWidth(),
                playInfo.view.getViewHeight());
        decoder = new Decoder(playManager.getContext(), playInfo.surface,
                playInfo.view.getViewWidth(), playInfo.view.getViewHeight(), textureMatrix);
        running = true;
        timeoutMs = FIRST_SAMPLE_TIMEOUT_MS;
        if (LOG_ENABLED) {
            Log.d(tag, "FFmpegVideoRender: player.surface.isValid=" + playInfo.surface.isValid());
        }

    }

    /**
     * Resets the matrix to identity and scales it from the aspect ratios. Example: a 1920x1080
     * image (ratio 1.778) on a 1080x1920 view (0.5625) takes the first branch: sy = (1 - 1.2153/2)
     * * 1.64 ≈ 0.643, so the scale is (1.64, 0.643, 1). With equal ratios the else branch gives sx
     * = 1.16, so the scale is (1.16, 1.16, 1).
     */
    private void computeTextureMatrix(int imgWidth, int imgHeight, int surfaceWidth, int surfaceHeight) {
        float videoRatio = imgWidth * 1.0F / imgHeight;
        float surfaceRatio = surfaceWidth * 1.0F / surfaceHeight;

        Log.d(tag, "computeTextureMatrix() called with: videoWidth = [" + imgWidth + "], " +
                "videoHeight = [" + imgHeight + "], surfaceWidth = [" + surfaceWidth + "], surfaceHeight = [" + surfaceHeight + "]");

        Log.d(tag, "computeTextureMatrix() called with: videoRatio = [" + videoRatio + "], surfaceRatio = [" + surfaceRatio + "]");

        Matrix.setIdentityM(textureMatrix, 0);

        if (videoRatio > surfaceRatio) {
            float sy = (1 - ((videoRatio - surfaceRatio) / 2));
            sy *= 1.64F;
            Log.d(tag, "computeTextureMatrix sy=" + sy);
            Matrix.scaleM(textureMatrix, 0, 1.64F, sy, 1);

        } else {
            float sx = (1 - ((surfaceRatio - videoRatio) / 2));
            sx *= 1.16f;
            Matrix.scaleM(textureMatrix, 0, sx, 1.16f, 1);
            Log.d(tag, "computeTextureMatrix sx=" + sx);
        }
        return;
    }


    /**
     * Keeps one native buffer across samples and replaces it only when a sample needs more
     * capacity. Otherwise rewind sets the position to 0, so the next put writes from the start.
     */
    private ByteBuffer obtainDecodeBuffer(int size) {
        if (decodeBuffer == null) {
            decodeBuffer = Decoder.allocDecodeBuffer(size);
        } else if (decodeBuffer.capacity() < size) {
            Decoder.freeDecodeBuffer(decodeBuffer);
            decodeBuffer = Decoder.allocDecodeBuffer(size);
        } else {
            decodeBuffer.rewind();
        }
        return decodeBuffer;
    }

    /**
     * The error is reported to PlayManager first. Then the decoder and buffer are released and the
     * loop flag is cleared.
     */
    private void onPlayError(int error) {
        playManager.onPlayerDecodeError(playerId, error);
        decoder.destroy();
        if (decodeBuffer != null) {
            Decoder.freeDecodeBuffer(decodeBuffer);
            decodeBuffer = null;
        }
        Log.i(tag, "onPlayError decoder destroyed");
        quit();

    }

    /**
     * Reached only before the loop, when no decode buffer has been allocated yet. Retry is
     * requested only after the decoder is destroyed.
     */
    private void onPlayErrorAndRetry(int error) {
        decoder.destroy();
        Log.i(tag, "onPlayErrorAndRetry decoder destroyed");
        quit();
        playManager.onPlayErrorAndRetry(playerId, error);

    }

    @Override
    public void run() {
        super.run();

        Log.d(tag, "run start");
        SamplePacket sample = null;
        try {
            // -500 is the code reported for both the interrupted case and the timed-out case.
            sample = sampleQueue.poll(timeoutMs, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Log.w(tag, "take first sample InterruptedException ", e);
            onPlayErrorAndRetry(-500);
            return;
        }
        if (sample == null) {
            Log.w(tag, "take first sample timeout ms:" + timeoutMs);
            onPlayErrorAndRetry(-500);
            return;
        }

        int decoderRet = 0;
        int renderErrorCount = 0;
        while (running) {
            // send or poll
            if (sample != null && !sample.eos) {
                ByteBuffer byteBuffer = obtainDecodeBuffer(sample.size);
                byteBuffer.put(sample.data);
                decoderRet = decoder.sendPacketToDecoderForSurface(byteBuffer, sample.size, sample.time);
                if (decoderRet < 0) {
                    Log.e(tag, "sendPacketToDecoderForSurface error=" + decoderRet);
                }
            }
            // Non-blocking, so the loop keeps calling receive even while no new sample is queued.
            sample = sampleQueue.poll();
             decoderRet = decoder.receiveFrameForSurface();
            // 1 means no frame is ready yet. Negative receive results are only logged and do not
            // count toward the render error limit.
            if (decoderRet == 1) {
                continue;
            } else if (decoderRet < 0) {
                Log.e(tag, "receiveFrameForSurface error:" + decoderRet);
                continue;
            }

            decoderRet = decoder.renderFrameToSurface();

            if(firstFrame){
                firstFrame=false;
                Log.i(tag, "run: first frame rendered.");
            }

            if (decoderRet < 0) {
                Log.e(tag, "run: renderFrameToSurface error=" + decoderRet);
                renderErrorCount++;
                if (renderErrorCount > MAX_RENDER_ERRORS) {
                    // Example: a render error of -3 after the eleventh consecutive failure is
                    // reported as -803.
                    onPlayError(decoderRet - 800); // renderError offset
                    return;
                }
            } else {
                // only consecutive render errors are counted
                renderErrorCount = 0;
            }
        }
        // Normal exit after quit releases the decoder and the native buffer. The error paths do
        // this themselves before returning.
        decoder.destroy();
        if (decodeBuffer != null) {
            Decoder.freeDecodeBuffer(decodeBuffer);
            decodeBuffer = null;
        }
        Log.i(tag, "run() end. decoder destroyed");

    }

    public void setFirstSampleTimeout(int timeoutMs) {
        this.timeoutMs = timeoutMs;
    }

    public void releaseSurface(){
        int ret=decoder.releaseSurface();
        if(ret<0){
            Log.e(tag, "releaseSurface: ret="+ret);
        }
    }

    /**
     * Clearing the queue drops samples not yet decoded. The loop stops at its next check of
     * running.
     */
    @Override
    public void quit() {
        Log.i(tag, "quit");
        running = false;
        sampleQueue.clear();
    }

    @Override
    public void enqueue(SamplePacket sample) {
        sampleQueue.add(sample);
    }

    public int reinitSurface(Surface surface, int width, int height) {
        int ret=decoder.reinitSurface(surface, width, height);
        if(ret<0){
            Log.e(tag, "reinitSurface: ret="+ret);
        }
        return ret;
    }
}
