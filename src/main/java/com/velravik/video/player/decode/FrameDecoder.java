/*
 * Decodes AvData into bitmaps for a caller-supplied FrameCallback. putAvData feeds the
 * PanoramaDecoder, onDecodedData receives each decoded frame, and renderFrame wraps it in a
 * temporary ARGB_8888 bitmap passed to onFrameDecoded. Unlike DecodeFactory, nothing is saved, and
 * each instance owns its decoder, which release() drops and start() rebuilds.
 */
package com.velravik.video.player.decode;

import app.VelravikApplication;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.device.bean.AvData;
import com.velravik.video.callback.OnDecodedDataCallback;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import app.decode.PanoramaDecoder;

public class FrameDecoder implements OnDecodedDataCallback {

    private static final String LOG_TAG = "FrameDecoder";

    private static volatile FrameDecoder instance;

    private static final int DEFAULT_LIMIT = 10;

    private AtomicInteger frameCount = new AtomicInteger(0);

    /**
     * The decoder is always built with the application singleton's context, never the caller's.
     */
    private static Context getAppContext() {
        return VelravikApplication.getInstance().getApplicationContext();
    }

    private AtomicBoolean running = new AtomicBoolean(true);

    private PanoramaDecoder decoder;

    private Bitmap bitmap;

    private FrameCallback renderer;

    /**
     * Builds and binds the decoder but does not start it; call start() before feeding data.
     */
    public FrameDecoder(@NonNull FrameCallback renderer) {
        this.decoder = new PanoramaDecoder(getAppContext(), 1);
        decoder.setLargeQueue(true);
        decoder.setDecodedDataCallback(this);
        this.renderer = renderer;
    }

    public void start() {
        if (decoder == null) {
            decoder = new PanoramaDecoder(getAppContext(), 1);
            decoder.setLargeQueue(true);
            // 绑定解码数据回调
            decoder.setDecodedDataCallback(this);
        }
        // 线程启动
        decoder.start();
    }

    /**
     * Call only while a decoder exists. Afterwards putAvData drops data until start() builds a new
     * decoder.
     */
    public void release() {
        decoder.release();
        decoder.setDecodedDataCallback(null);
        decoder = null;
    }


    @Override
    public void onDecodedData(int channel, long timeStamp, int dataID, int type, ByteBuffer data, int width, int height) {
        renderFrame(timeStamp, width, height, data);
    }

    /**
     * 发送缓冲数据并去解码
     */
    public void putAvData(String tag, AvData avData) {
        if (decoder != null) {
            decoder.onDistributeAvData(tag, avData);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private synchronized void renderFrame(long timeStamp, int width, int height, ByteBuffer data) {
        try {
            if (data != null) {
                data.rewind();
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                if (bitmap != null) {
                    bitmap.copyPixelsFromBuffer(data);
                    renderer.onFrameDecoded(bitmap);
                }
            }
        } catch (Exception e) {
            // Exceptions thrown by the renderer are caught here too, logged and followed by a 5 ms
            // pause.
            Log.e(LOG_TAG, "render error", e);
            SystemClock.sleep(5L);
        } finally {
            if (bitmap != null) {
                bitmap.recycle();
            }
            bitmap = null;
            System.gc();
        }
    }


    public interface FrameCallback {

        void onFrameDecoded(Bitmap bitmap);
        void onFailure(Throwable throwable);
    }
}
