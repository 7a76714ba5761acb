/*
 * Plays a video asset as if it were a live device stream. run opens the asset, points a
 * MediaExtractor at it and selects the first video track. It then reads one sample at a time,
 * wraps each in a SamplePacket and dispatches it to the target device id through the PlayManager's
 * StreamDispatcher, sleeping 33 ms between samples. The loop ends on an end-of-stream flag (after
 * sending an end-of-stream packet), on a read failure, or when stopStreaming clears the streaming
 * flag from outside. stopStreaming also releases the extractor and closes the asset descriptor.
 */
package app.video.render;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.Build;
import android.util.Log;

import com.garviza.huawei.remote.mediacontrol.PlayManager;

import java.io.IOException;
import java.nio.ByteBuffer;

public class AssetStreamThread extends Thread {
    private static final String TAG = "DemoStreamThread";
    private static final boolean DEBUG = true;
    private static final int BUFFER_SIZE = 1024 * 1024;
    private final Context context;
    private final StreamDispatcher dispatcher;
    private final MediaExtractor extractor = new MediaExtractor();
    private final String assetName;
    private final String target;
    private boolean streaming;
    AssetFileDescriptor assetFd;

    public AssetStreamThread(Context context, PlayManager manager, String deviceId, String name) {
        super(TAG + ":" + name);
        this.context = context;
        this.assetName = name;
        streaming = true;
        this.dispatcher = manager.getStreamDispatcher();
        this.target = deviceId;
    }


    /**
     * Also called from run on every exit path, so it must tolerate an unopened descriptor. An
     * IOException from close is swallowed.
     */
    public void stopStreaming() {
        Log.d(TAG, "stopStreaming() called");
        streaming = false;
        extractor.release();
        if (assetFd != null) {
            try {
                assetFd.close();
            } catch (IOException e) {
            }
        }

    }

    @Override
    public void run() {
        super.run();
        Log.d(TAG, "start stream " + assetName + ",to=" + target);
        try {
            assetFd = context.getAssets().openFd(assetName);
            // Below API 24 only an error is logged, and run goes on with an extractor that has no
            // data source.
            if (Build.VERSION.SDK_INT >= 24) {
                extractor.setDataSource(assetFd);
            } else {
                Log.e(TAG, "run: demo require android api >24");// ignore
            }
        } catch (IOException e) {
            Log.e(TAG, "open asset error", e);
            stopStreaming();
            return;
        }
        // Deselects every track so that only the video track chosen below is read.
        int trackCount = extractor.getTrackCount();
        int i = 0;
        while (true) {
            if (i >= trackCount) {
                break;
            } else {
                extractor.unselectTrack(i);
                i++;
            }
        }
        MediaFormat trackFormat = null;
        // Picks the first track whose MIME type contains "video/". trackFormat is null only when
        // there are no tracks at all. If no track is video, it holds the last track's format and
        // no track is selected.
        for (int j = 0; j < trackCount; j++) {
            trackFormat = extractor.getTrackFormat(j);
            String mime = trackFormat.getString(MediaFormat.KEY_MIME);

            Log.d(TAG, "track format: mime=" + mime + ",j=" + j + ",format=" + trackFormat);


            if (mime.contains("video/")) {
                extractor.selectTrack(j);
                break;
            }
        }
        if (trackFormat == null) {
            Log.e(TAG, "run: trackFormat == null");
            stopStreaming();
            return;
        }
        while (streaming) {
            int flags = extractor.getSampleFlags();
            // True only when every bit of BUFFER_FLAG_END_OF_STREAM is set in the sample flags.
            boolean isEos = (flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) == MediaCodec.BUFFER_FLAG_END_OF_STREAM;
            if (isEos) {
                Log.i(TAG, "=====isEos done=====" + flags);
                stopStreaming();
                // stopStreaming runs first, then receivers get an explicit end-of-stream packet so
                // they can finish.
                dispatcher.dispatch(target, SamplePacket.endOfStream());
                break;
            }

            // A new 1 MiB buffer for each sample means each dispatched packet owns its bytes. A
            // sample larger than this makes readSampleData throw, and the catch below ends the
            // thread.
            ByteBuffer buf = ByteBuffer.allocate(BUFFER_SIZE);
            try {
                int size = extractor.readSampleData(buf, 0);
                long time = extractor.getSampleTime();
                if (DEBUG) {
                    Log.v(TAG, "read sample size=" + size + ",buf remaining=" + buf.remaining()
                            + ",buf pos=" + buf.position() + ",t=" + time + ",flags=" + flags
                    );
                }
                dispatcher.dispatch(target, new SamplePacket(buf, time, flags, size));
                extractor.advance();

            } catch (Exception e) {
                Log.e(TAG, "readSampleData failure", e);
                stopStreaming();
                return;
            }
            try {
                // 33 ms is about 1000/30. Pacing is fixed and ignores sample timestamps. An
                // interrupt is only logged, and the loop goes on.
                Thread.sleep(33);// 按30p休眠
            } catch (InterruptedException e) {
                Log.e(TAG, "InterruptedException", e);
            }

        }
        Log.d(TAG, "run() streaming finished.");
    }
}
