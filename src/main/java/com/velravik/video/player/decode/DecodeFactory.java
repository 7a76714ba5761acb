/*
 * Runs one shared panorama capture at a time. startDecoding resolves a per-gallery output
 * directory, starts a PanoramaDecoder and initialises PlayerActions. AvData passed to putAvData
 * comes back decoded through onDecodedData, and renderFrame writes each frame to a file in that
 * directory and registers it with PlayerActions.addFrame. stopPanorama releases the decoder and
 * has PlayerActions produce pre.jpg. It then re-encodes pre.jpg into a smaller out.jpg, reports
 * that path and deletes the other files. panoramaDir, decoder and callback are shared between the
 * caller and the decoder's callbacks.
 */
package com.velravik.video.player.decode;

import app.VelravikApplication;
import app.DeviceLogReportCache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.SystemClock;

import androidx.annotation.RequiresApi;

import com.garviza.foundation.logger.Log;
import com.garviza.foundation.storage.FilePathUtil;
import com.velravik.sdk.database.xutils.util.IOUtils;
import com.velravik.sdk.device.bean.AvData;
import com.velravik.video.callback.OnDecodedDataCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

import app.decode.PanoramaDecoder;
import app.control.PlayerActions;

public class DecodeFactory implements OnDecodedDataCallback {

    /**
     * Volatile so that the unlocked check in getInstance never sees a partly constructed instance
     * published by another thread.
     */
    private static volatile DecodeFactory instance;

    private Context context;

    /**
     * Holds a frame only while renderFrame runs; the finally block there resets it to null, so it
     * is null between frames.
     */
    private Bitmap bitmap;

    /**
     * Absolute directory set by startDecoding. Every frame, pre.jpg and out.jpg path is built from
     * it, so it must be set before frames arrive or stopPanorama runs.
     */
    private String panoramaDir;
    private static final String LOG_TAG = "Velravik";
    private static final String DECODE_TAG = "DecodeFactory";
    /**
     * Volatile so that putAvData on one thread sees the null that releaseDecoder writes on
     * another.
     */
    private volatile PanoramaDecoder decoder;

    private DecodeFactory(Context context) {
        this.context = context;
        decoder = new PanoramaDecoder(context, 1);
        decoder.setLargeQueue(true);
        // 绑定解码数据回调
        decoder.setDecodedDataCallback(this);
    }

    /**
     * Double-checked locking. The outer check skips the lock once the instance exists, and the
     * inner check stops two racing first calls from building two instances. Only the first
     * caller's context is kept; contexts from later calls are ignored.
     */
    public static DecodeFactory getInstance(Context context) {
        if (instance == null) {
            synchronized (DecodeFactory.class) {
                if (instance == null) {
                    instance = new DecodeFactory(context
                    );
                }
            }
        }
        return instance;
    }


    /**
     * Precondition for saving frames. It throws NullPointerException when the application has no
     * local file model or no panorama directory for its gallery id, and in both cases it throws
     * before touching the decoder. avApiCtx is not read here.
     */
    public void startDecoding(String avApiCtx) {
        DeviceLogReportCache deviceLogReportCache = DeviceLogReportCache.getInstance();
        deviceLogReportCache.addPanoramaLog("drawPanorama初始化全景绘制，创建线程池");
        if (VelravikApplication.getInstance().getLocalFileModel() == null) {
            throw new NullPointerException("start decode factory, but GalleryId is null");
        }
        File saveDir = FilePathUtil.getPanoramaDir(VelravikApplication.getInstance().getApplicationContext(),
                VelravikApplication.getInstance().getLocalFileModel().getGalleryId());
        if (saveDir == null) {
            throw new NullPointerException("start decode factory, but getPanoramaDir is null");
        }

        // Set before decoder.start so that the first decoded frame already has a directory to be
        // written into.
        panoramaDir = saveDir.getAbsolutePath();
        // The decoder is null after stopPanorama or releaseDecoder, and rebuilding it here lets
        // the same singleton run another capture.
        if (decoder == null) {
            decoder = new PanoramaDecoder(context, 1);
            decoder.setLargeQueue(true);
            // 绑定解码数据回调
            decoder.setDecodedDataCallback(this);
        }


        // 线程启动
        decoder.start();
        //初始化全景库
        PlayerActions.init();
        deviceLogReportCache.addPanoramaLog("drawPanoramainit全景库");
        // onInit reaches only a callback registered through setCallback before this call.
        if (null != callback) {
            callback.onInit();
        }
    }

    /**
     * Releases the decoder first so that no further frames are written while the result is built.
     * The pre.jpg path is then handed to PlayerActions.updatePanorama, and saveSmallBitmap reads
     * that file.
     */
    public void stopPanorama() {
        DeviceLogReportCache deviceLogReportCache = DeviceLogReportCache.getInstance();
        deviceLogReportCache.addPanoramaLog("drawPanorama全景绘制  stop ");
        // 线程关闭，资源释放
        releaseDecoder();

        String pathname = panoramaDir + File.separator + "pre.jpg";
        PlayerActions.updatePanorama(pathname);
        deviceLogReportCache.addPanoramaLog("drawPanorama全景绘制stop，传入文件地址给库存储图片");
        String newPathName = saveSmallBitmap(pathname);
        Log.d(DECODE_TAG, "stop newPathName=" + newPathName);
        // The success callback receives the out.jpg path returned by saveSmallBitmap, not pre.jpg.
        if (null != callback) {
            callback.onPanoramaSuccess(newPathName);
            deviceLogReportCache.addPanoramaLog("drawPanorama全景绘制结束，回调成功结果  onPanoramaResultCallback.onPanoramaSuccess(pathname)");
        }
        // Runs after the callback, leaving out.jpg as the only file kept in panoramaDir.
        clearTempFiles();
    }

    @Override
    public void onDecodedData(int channel, long timeStamp, int dataID, int type, ByteBuffer data, int width, int height) {
        Log.d(DECODE_TAG, "onDecodedData  upload start render timeStamp=" + timeStamp + ",width" + width + ",height=" + height);
        renderFrame(timeStamp, width, height, data);
        DeviceLogReportCache.getInstance().addPanoramaLog("drawPanorama mDecodedDataCallback != null   onDecodedData  render(timeStamp, width, height, data)");
    }


    /**
     * 清理全景拼接临时文件
     */
    public void clearTempFiles() {
        // Deletes each file whose absolute path does not contain "out.jpg". For example, 1.jpg,
        // 2.jpg and pre.jpg are removed and out.jpg stays. Results of delete are not checked.
        File file = new File(panoramaDir);
        File[] files = file.listFiles();
        if (files.length > 0) {
            for (File f : files) {
                if (!f.getAbsolutePath().contains("out.jpg")) {
                    f.delete();
                }
            }
        }
    }

    /**
     * Decodes fileName, writes it as a JPEG at quality 50 to out.jpg in panoramaDir, and returns
     * that path even when an IOException was only logged. The decoded bitmap is recycled and the
     * stream closed in every case.
     */
    public String saveSmallBitmap(String fileName) {
        String newPathName = panoramaDir + File.separator + "out.jpg";
        Log.i(DECODE_TAG, "dealBitMap");
        File file = new File(newPathName);
        Bitmap smallBitmap = BitmapFactory.decodeFile(fileName);
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            smallBitmap.compress(Bitmap.CompressFormat.JPEG, 50, fileOutputStream);
            Log.d(DECODE_TAG, "smallBitmap compress");
            fileOutputStream.flush();
        } catch (IOException e) {
            Log.e(DECODE_TAG, "dealBitMap", e);
        } finally {
            smallBitmap.recycle();
            IOUtils.closeQuietly(fileOutputStream);
        }

        return newPathName;
    }

    /**
     * Releases the decoder before unhooking its callback. Once decoder is null, further calls do
     * nothing.
     */
    public void releaseDecoder() {
        Log.i(DECODE_TAG, "releaseDecoderHelper");
        if (decoder != null) {
            decoder.release();
            decoder.setDecodedDataCallback(null);
            decoder = null;
        }
    }

    /**
     * 发送缓冲数据并去解码
     */
    public void putAvData(String avApiCtx, AvData avData) {
        Log.d(DECODE_TAG, "putData");
        DeviceLogReportCache.getInstance().addPanoramaLog("drawPanorama registerPanorama  drawPanorama parseParam 处理数据  putData 给队列写数据");
        // Reads the volatile field once, so a release on another thread between the check and the
        // call cannot become a null dereference. Data is dropped while no decoder exists.
        PanoramaDecoder current = decoder;
        if (current != null) {
            current.onDistributeAvData(avApiCtx, avData);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private synchronized void renderFrame(long timeStamp, int width, int height, ByteBuffer data) {
        try {
            if (data != null) {
                // Resets the position to 0 so that the pixel copy starts at the beginning of the
                // buffer even if it was read before.
                data.rewind();
                // ARGB_8888 takes 4 bytes per pixel, so data must hold at least width*height*4
                // bytes. For example, a 640×480 frame needs 1,228,800 bytes. A shorter buffer
                // makes copyPixelsFromBuffer throw, which the catch below logs.
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                if (bitmap != null) {
                    bitmap.copyPixelsFromBuffer(data);
                }
                // Named after the timestamp; timeStamp 7 gives panoramaDir/7.jpg. A repeated
                // timestamp overwrites the earlier file, because FileOutputStream truncates it.
                String panoramaPath = panoramaDir + File.separator + String.valueOf(timeStamp) + ".jpg";
                File panoramaFile = new File(panoramaPath);
                if (!panoramaFile.exists()) {
                    try {
                        panoramaFile.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                writeBitmapToFile(panoramaFile, bitmap);
                // The second argument is true only when timeStamp equals 1. onFrameSaved receives
                // timeStamp narrowed to int as its progress value.
                PlayerActions.addFrame(panoramaPath, timeStamp == 1);
                if (null != callback) {
                    callback.onFrameSaved(panoramaPath, (int) timeStamp);
                }

                // Reaching VelravikApplication.retryLimit finishes the panorama from inside this
                // callback, which also releases the decoder.
                if (timeStamp == VelravikApplication.retryLimit) {
                    stopPanorama();
                }
            }
        } catch (Exception e) {
            // A failing frame is logged and skipped, not retried, and the decoder's calling thread
            // pauses for 5 ms.
            Log.e(DECODE_TAG, "render error", e);
            SystemClock.sleep(5L);
        } finally {
            // Recycles the bitmap after it was written or after a failure, so no frame's pixels
            // outlive this call.
            if (bitmap != null) {
                bitmap.recycle();
            }
            bitmap = null;
            System.gc();
        }
    }

    /**
     * 数据写入文件
     */
    private void writeBitmapToFile(File file, Bitmap photo) {
        // A null file writes nothing. PNG is lossless, so the quality value 100 has no effect.
        // IOException is logged, and the stream is closed in all cases.
        if (null != file) {
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(file);
                photo.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
            } catch (IOException e) {
                Log.e(DECODE_TAG, "writeDataIntoFile", e);
            } finally {
                IOUtils.closeQuietly(fos);
            }
        }
    }

    /**
     * onInit fires at the end of startDecoding, onFrameSaved once per written frame, and
     * onPanoramaSuccess with the out.jpg path. Each runs on the thread that called the method
     * firing it.
     */
    public interface PanoramaCallback {

        void onInit();

        void onProgress(int progress);

        void onFrameSaved(String filePath, int progress);

        void onPanoramaSuccess(String path);
    }

    /**
     * May be null, and every use checks for that. It is not volatile, so set it before decoding
     * starts.
     */
    PanoramaCallback callback;

    public void setCallback(PanoramaCallback callback) {
        this.callback = callback;
    }
}
