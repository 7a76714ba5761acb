/*
 * Runs one MediaCodec decoder on its own thread, rendering decoded frames onto the given surface.
 * Other threads call enqueue, which adds to the shared sampleQueue, and quit, which clears it and
 * stops the thread. run creates and starts the codec, then loops. Each pass feeds at most one
 * queued sample into an input buffer and takes at most one output result. A format change is
 * posted to the main thread, and the loop ends on an end-of-stream output, quit, interrupt or a
 * runtime error. The codec is released on every exit from run.
 */
package app.video.render;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;

/**
 * Decodes queued samples with the platform's MediaCodec straight onto a player's surface. The
 * codec's output format is reported on the main thread to the format listener.
 */
public class MediaCodecThread extends Thread implements RenderController {

    public interface OnFormatChangedListener {
        void onFormatChanged(MediaCodecThread decoder, MediaFormat format);
    }

    private static final String TAG = "MediaCodecThread";
    /**
     * In microseconds: waits up to 10 ms for a free input buffer.
     */
    private static final long DEQUEUE_TIMEOUT_US = 10000;
    /**
     * A deque so that a sample with no free input buffer can go back to the head and keep its
     * order.
     */
    private final LinkedBlockingDeque<SamplePacket> sampleQueue = new LinkedBlockingDeque<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String mime;
    private final Surface surface;
    private final int width;
    private final int height;
    MediaCodec codec;
    OnFormatChangedListener formatListener;
    /**
     * Volatile because quit writes it from another thread and the loop reads it on each pass.
     */
    private volatile boolean running;

    public MediaCodecThread(String mime, Surface surface, int width, int height) {
        super(TAG);
        this.mime = mime;
        this.surface = surface;
        this.width = width;
        this.height = height;
        running = true;
    }

    public void setFormatListener(OnFormatChangedListener formatListener) {
        this.formatListener = formatListener;
    }

    @Override
    public void enqueue(SamplePacket sample) {
        sampleQueue.add(sample);
    }

    @Override
    public void quit() {
        running = false;
        // Clearing drops pending samples. The interrupt wakes the blocking poll, which throws
        // InterruptedException and ends the loop.
        sampleQueue.clear();
        interrupt();
    }

    @Override
    public void run() {
        try {
            codec = MediaCodec.createDecoderByType(mime);
            codec.configure(MediaFormat.createVideoFormat(mime, width, height), surface, null, 0);
            codec.start();
        } catch (IOException | RuntimeException e) {
            // On failure codec may still be null; releaseCodec checks for that.
            Log.e(TAG, "create decoder failed, mime=" + mime, e);
            releaseCodec();
            return;
        }
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        try {
            while (running) {
                // Waits at most 20 ms, so output keeps being drained while no samples arrive.
                SamplePacket sample = sampleQueue.poll(20, TimeUnit.MILLISECONDS);
                if (sample != null) {
                    int inIndex = codec.dequeueInputBuffer(DEQUEUE_TIMEOUT_US);
                    if (inIndex >= 0) {
                        if (sample.eos) {
                            // End of stream is an empty buffer with the flag; the loop ends once
                            // that flag comes out as output.
                            codec.queueInputBuffer(inIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        } else {
                            ByteBuffer input = codec.getInputBuffer(inIndex);
                            input.clear();
                            // A duplicate so the packet's own position and limit are untouched.
                            // With size 1500, bytes 0 to 1499 are copied.
                            ByteBuffer data = sample.data.duplicate();
                            data.position(0);
                            data.limit(sample.size);
                            input.put(data);
                            codec.queueInputBuffer(inIndex, 0, sample.size, sample.time, sample.flags);
                        }
                    } else {
                        // No input buffer freed within 10 ms: the sample is retried first on the
                        // next pass.
                        sampleQueue.addFirst(sample);
                    }
                }
                // A timeout of 0 never waits; at most one output result is handled per pass.
                int outIndex = codec.dequeueOutputBuffer(info, 0);
                if (outIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    if (formatListener != null) {
                        mainHandler.post(new FormatNotifyRunnable(this));
                    }
                } else if (outIndex >= 0) {
                    // rendering the buffer draws it onto the surface
                    codec.releaseOutputBuffer(outIndex, true);
                    // The end-of-stream buffer is rendered before the loop stops.
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        break;
                    }
                }
            }
        } catch (InterruptedException e) {
            Log.i(TAG, "interrupted");
        } catch (RuntimeException e) {
            Log.e(TAG, "decode failed", e);
        } finally {
            releaseCodec();
        }
    }

    private void releaseCodec() {
        if (codec != null) {
            try {
                // stop can throw, for example when the codec never started; it is ignored so
                // release still runs.
                codec.stop();
            } catch (RuntimeException ignored) {
            }
            codec.release();
        }
    }
}
