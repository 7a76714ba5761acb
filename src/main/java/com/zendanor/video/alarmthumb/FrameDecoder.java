/*
 * Decodes one compressed frame into PNG bytes, with no caching or broadcasting. The constructor
 * builds the decoder with the application context. decodeToPng feeds the same data repeatedly
 * until a picture comes out, and its finally block releases the decoder and buffers. Nothing
 * builds the decoder again afterwards, so each instance serves one decodeToPng call. cancel() sets
 * a flag that is checked before every attempt.
 */
package com.zendanor.video.alarmthumb;

import android.content.Context;
import android.graphics.Bitmap;

import com.garviza.foundation.logger.Log;
import com.velravik.video.jni.Decoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

public class FrameDecoder {
    private static final String TAG = "a";

    private static final int MAX_FRAME_COUNT = 200;
    private static final long TIMEOUT_MS = 10 * 1000L;
    private static final int MAX_BUFFER_BYTES = 100 * 1000;
    private static final int THUMB_WIDTH = 240;
    private static final int THUMB_HEIGHT = 130;

    private final Context context;

    private Decoder decoder;
    private ByteBuffer inputBuffer;
    private ByteBuffer outputBuffer;

    /**
     * Read at the top of each loop pass; an attempt already under way runs to its end.
     */
    private boolean cancelled;

    public FrameDecoder(Context context, int frameType) {
        this.context = context.getApplicationContext();
        initDecoder(frameType);
    }

    private void initDecoder(int frameType) {
        if (decoder == null) {
            decoder = new Decoder(context, frameType);
            decoder.setFormat(2);
        }
    }

    private void releaseDecoder() {
        if (inputBuffer != null) {
            Decoder.freeDecodeBuffer(inputBuffer);
            inputBuffer = null;
        }
        if (outputBuffer != null) {
            Decoder.freeDecodeBuffer(outputBuffer);
            outputBuffer = null;
        }
        if (decoder != null) {
            decoder.destroy();
            decoder = null;
        }
    }

    /**
     * 反复送入同一帧数据直到解码出图像，并压缩为PNG流；失败、超时或取消时返回null
     */
    public ByteArrayInputStream decodeToPng(long timeoutMs, boolean isKey, byte[] data) {
        long start = System.currentTimeMillis();

        // n starts at 1 and the loop needs n < 200, so at most 199 attempts are made; every pass
        // that ends without a picture adds one.
        int n = 1;
        Bitmap bitmap = null;
        try {
            // The time limit is the fixed TIMEOUT_MS measured from entry; the timeoutMs argument
            // is only handed to the decoder with each input.
            while (!cancelled && n < MAX_FRAME_COUNT && System.currentTimeMillis() - start < TIMEOUT_MS) {

                int sz = data.length;
                inputBuffer = ensureBuffer(inputBuffer, sz);
                inputBuffer.put(data);
                decoder.consumeNalUnitsFromDirectBuffer(inputBuffer, sz, timeoutMs, isKey);

                if (!decoder.isFrameReady()) {
                    Log.d(TAG, "decode frame not ready n=" + n);
                    n++;
                    continue;
                }

                int outSize = decoder.getOutputByteSize();
                int width = decoder.getWidth();
                int height = decoder.getHeight();

                // Unlike AlarmThumbTask, zero or negative sizes are rejected here, not just -1.
                if (outSize == -1 || height <= 0 || width <= 0) {
                    Log.v(TAG, "decoded frame buffer or size is invalid n=" + n);
                    n++;
                    continue;
                }

                outputBuffer = ensureBuffer(outputBuffer, outSize);

                long rst = decoder.decodeFrameToDirectBuffer(outputBuffer, 0, null, 0);
                if (rst == -1) {
                    Log.d(TAG, "decodeFrameToDirectBuffer failed n=" + n);
                    n++;
                    continue;
                } else {
                    Log.d(TAG, "decodeFrameToDirectBuffer ok n=" + n);
                }

                // copyPixelsFromBuffer reads from the buffer's current position, so it is moved
                // back to the start.
                outputBuffer.position(0);
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmap.copyPixelsFromBuffer(outputBuffer);
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                // PNG is lossless, so the compressor ignores the quality argument of 0.
                bitmap.compress(Bitmap.CompressFormat.PNG, 0, bos);
                byte[] result = bos.toByteArray();
                Log.d(TAG, "decodeFrameToDirectBuffer finished." + n);
                return new ByteArrayInputStream(result);
            }
            Log.e(TAG, "decode failed, timeout or no frame");
            return null;
        } catch (Throwable e) {
            Log.e(TAG, "decode error", e);
            return null;
        } finally {
            // Runs after the byte array is built, so recycling the bitmap cannot affect the
            // returned stream.
            if (bitmap != null) {
                bitmap.recycle();
            }
            releaseDecoder();
            System.gc();
        }
    }

    /**
     * Same reuse rule as in AlarmThumbTask: rewind when the capacity suffices, else free the old
     * buffer and allocate exactly size bytes.
     */
    private ByteBuffer ensureBuffer(ByteBuffer buffer, int size) {
        if (buffer == null) {
            return Decoder.allocDecodeBuffer(size);
        } else {
            final int capacity = buffer.capacity();
            if (capacity < size) {
                Decoder.freeDecodeBuffer(buffer);
                return Decoder.allocDecodeBuffer(size);
            }
            buffer.rewind();
            return buffer;
        }
    }

    public void cancel() {
        cancelled = true;
    }
}
