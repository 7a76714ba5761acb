/*
 * Drives the making of a panoramic picture on a device and the sync of that picture with the blob
 * service. startDrawing sends a start command on channel 1, arms a four-minute timeout and starts
 * the shared DecodeFactory. Incoming packets go through isPanoramicData and parsePanoramaData,
 * which cuts out each H.265 frame and hands it to the decoder. DecodeFactory reports back through
 * the PanoramaCallback methods; onPanoramaSuccess cancels the timeout, shows the picture and
 * uploads it. fetchPanorama asks the service for the stored panorama and passes along the MD5 of
 * the local out.jpg; release() cancels the timer and drops the view.
 */
package com.velravik.video.player.panorama;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.CountDownTimer;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.Base64;

import app.VelravikApplication;
import app.DeviceLogReportCache;

import com.garviza.foundation.logger.Log;
import com.garviza.foundation.storage.FilePathUtil;
import com.velravik.sdk.Velravik;
import com.velravik.sdk.database.xutils.util.IOUtils;
import com.velravik.sdk.device.bean.AvData;
import com.velravik.sdk.device.callback.OnPanoramaDataCallback;
import com.velravik.sdk.device.constant.DataCode;
import com.velravik.sdk.device.constant.DataType;
import com.velravik.sdk.device.constant.DrawPanoControlType;
import com.velravik.sdk.device.service.request.DrawPanoramicRequest;
import com.velravik.sdk.device.service.request.GetDevDirectionRequest;
import com.velravik.sdk.device.service.request.SetDevDirectionRequest;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.video.player.control.PlayerControl;
import com.velravik.video.player.decode.DecodeFactory;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.localfile.DeviceGalleryId;
import com.zendanor.video.mvp.view.BaseView;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.util.Arrays;

/**
 * Service and device calls run on the Rx io scheduler; their results go to small action objects
 * that get this presenter, so those objects see its package-private fields.
 */
public class PanoramaPresenter implements
        DecodeFactory.PanoramaCallback {
    /**
     * 操作超过此时间变否认为有异常
     */
    private static final int TIMEOUT_MS = 1000 * 60 * 4;

    /**
     * Static and not final, so any code in the package can change the tag for every instance at
     * once.
     */
    static String TAG = "n";

    /**
     * Built once, with the drawId of the first startDrawing call, and reused on later draws;
     * changing drawId afterwards does not reach an existing callback.
     */
    OnPanoramaDataCallback panoramaCallback;

    /**
     * 已经绘制的进度，从0开始
     */
    private int currentPicIndex = 0;

    /**
     * Sent as the draw id of each start request; nothing here assigns it, so it stays 0 unless
     * package code sets it.
     */
    int drawId;

    /**
     * 绘制流程超时
     */
    private CountDownTimer timeoutTimer;

    /**
     * 已经接收到的绘制进度
     */
    int drawProgress;

    /**
     * 多少帧视频了
     */
    int frameCounter;

    /**
     * Stays null unless the constructor got a PlayerControl; every use checks for null, and
     * release() clears it.
     */
    PlayerControl view;

    /**
     * Set by fetchPanorama and reused by uploadPanorama as the blob key, so an upload goes under
     * the url of the last fetch.
     */
    String imageUrl;

    /**
     * Registers this instance as the callback of the process-wide DecodeFactory, so decoder events
     * come here from construction on.
     */
    public PanoramaPresenter(BaseView baseView){
        if (baseView instanceof PlayerControl){
            this.view = (PlayerControl) baseView;
        }
        DecodeFactory.getInstance(BaseApplication.appContext).setCallback(this);
    }

    /**
     * The array is sized by available(), which for a file stream is its remaining length. If
     * opening or reading throws, the empty starting array is encoded, which gives an empty string.
     */
    private static String encodeFileToBase64(String path) {
        byte[] data = {};
        FileInputStream fin = null;
        try {
            fin = new FileInputStream(path);
            data = new byte[fin.available()];
            fin.read(data);
        } catch (IOException e) {
            Log.e(TAG, "encodeImage", e);
        } finally {
            IOUtils.closeQuietly(fin);
        }
        return Base64.encodeToString(data, Base64.DEFAULT);
    }

    /**
     * Sends request code 1002 with the last fetched url, the file's MD5 hex and its Base64 body;
     * the work runs on io and the result actions run on the main thread.
     */
    private void uploadPanorama(String pic) {
        Log.d(TAG, "uploadPanorama():  upload start");
        Velravik.get().getIotBlobDeviceService().uploadDevicePanorama(
                1002,
                this.imageUrl,
                computeMd5(new File(pic)),
                encodeFileToBase64(pic)
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new UploadSuccessAction(this),new UploadErrorAction(this));
    }

    /**
     * A new OkHttp client is built per call, and enqueue runs ImageDownloadCallback on OkHttp's
     * worker thread, not on the main thread.
     */
    final void downloadImage(String next) {
        OkHttpClient httpClient = new OkHttpClient.Builder().build();
        Request httpRequest = new Request.Builder().url(next).build();
        Log.d(TAG, "download(String imageUrl): start download:  " + next);
        httpClient.newCall(httpRequest).enqueue(new ImageDownloadCallback(this));
    }

    /**
     * The file name is always out.jpg inside the current gallery's panorama directory, so every
     * call for the same gallery gives the same path; returns null when there is no local file
     * model or directory.
     */
    public String getOutputJpgPath(String deviceId) {
        String nameWithOutSuffix = "out" + ".jpg";
        DeviceGalleryId localFileModel = VelravikApplication.getInstance().getLocalFileModel();
        if (localFileModel != null) {
            File panoramaDir = FilePathUtil.getPanoramaDir(
                    VelravikApplication.getInstance().getApplicationContext(), localFileModel.getGalleryId()
            );
            if (panoramaDir != null) {
                return panoramaDir.getAbsolutePath() + File.separatorChar + nameWithOutSuffix;
            }
        }
        return null;
    }

    /**
     * The timer is cancelled first so the four-minute timeout cannot fire after a success; the
     * view is then updated and the same file is uploaded.
     */
    @Override
    public void onPanoramaSuccess(String pic) {
        cancelTimer();
        if (this.view != null) {
            this.view.setUrl(pic);
        }
        uploadPanorama(pic);
    }

    /**
     * computeMd5 gives "" when out.jpg is absent, so PanoramaPathAction receives either that empty
     * string or the local file's hash, along with the url.
     */
    public void fetchPanorama(String imageUrl) {
        this.imageUrl = imageUrl;
        String outputPath = getOutputJpgPath(imageUrl);
        String md5 = computeMd5(outputPath == null ? null : new File(outputPath));
        Velravik.get().getIotBlobDeviceService().getDevicePanorama(
                1001,
                imageUrl
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PanoramaPathAction(this, md5, imageUrl), new DownloadErrorAction(this));
    }

    /**
     * The timeout is TIMEOUT_MS = 1000*60*4 = 240000 ms, with a tick every 1000 ms. An existing
     * timer is reused with the device and start time it was built with, and start() counts the
     * full period again.
     */
    private void startTimer(Device device) {
        DeviceLogReportCache logReportCache = DeviceLogReportCache.getInstance();
        logReportCache.addPanoramaLog("drawPanoramaSTART" + "  " + "startTimer");

        final long startTimeMs = System.currentTimeMillis();
        // Both progress counters restart at 0 for each draw, before any frame of the new draw can
        // be counted.
        drawProgress = 0;
        frameCounter = 0;

        if (timeoutTimer == null) {
            timeoutTimer = new PanoramaCountDownTimer(this, TIMEOUT_MS, 1000L, logReportCache, startTimeMs, device);
        }
        timeoutTimer.start();
    }

    /**
     * Uses the same lookup as getOutputJpgPath but returns only the directory, or null in the same
     * cases.
     */
    public String getCachePath(String deviceId) {
        DeviceGalleryId localFileModel = VelravikApplication.getInstance().getLocalFileModel();
        if (localFileModel != null) {
            File panoramaDir = FilePathUtil.getPanoramaDir(
                    VelravikApplication.getInstance().getApplicationContext(), localFileModel.getGalleryId()
            );
            if (panoramaDir != null) {
                return panoramaDir.getAbsolutePath();
            }
        }
        return null;
    }

    /**
     * Asks channel 1 for the device direction; GetDirectionAction or GetDirectionErrorAction then
     * runs on the main thread.
     */
    public void queryDevDirection(Device device) {
        GetDevDirectionRequest getDevDirectionRequest = new GetDevDirectionRequest();
        getDevDirectionRequest.setCh_no(1);
        Velravik
                .get()
                .getDeviceSdk()
                .command()
                .getDevDirection(
                        device.getCmdDeviceInfo(),
                        getDevDirectionRequest
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new GetDirectionAction(this),
                        new GetDirectionErrorAction(this)
                );
    }

    /**
     * On decoder init the view's player is released, if a view is attached.
     */
    @Override
    public void onInit() {
        if (this.view != null) {

            this.view.release();
        }
    }

    /**
     * Moves angle_x back by 15 degrees and wraps at 0: 100 becomes 85, 10 becomes 355, and exactly
     * 15 becomes 360, because only values above 15 take the first branch.
     */
    public void setDirection(Device device, int angle_x, int angle_y) {
        if (angle_x > 15) {
            angle_x = angle_x - 15;
        } else {
            angle_x = 360 + angle_x - 15;
        }
        SetDevDirectionRequest setDevDirectionRequest = new SetDevDirectionRequest();
        setDevDirectionRequest.setAngle_x(angle_x);
        setDevDirectionRequest.setAngle_y(angle_y);
        setDevDirectionRequest.setCh_no(1);
        // There is no observeOn here, so IgnoreResponseAction and SetDirectionErrorAction run on
        // the io thread.
        Velravik
                .get()
                .getDeviceSdk()
                .command()
                .setDevDirection(
                        device.getCmdDeviceInfo(),
                        setDevDirectionRequest
                )
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new IgnoreResponseAction(this),
                        new SetDirectionErrorAction(this)
                );

    }

    /**
     * Reads four bytes high byte first, e.g. 00 00 01 02 gives 258; the caller must make sure
     * index+3 is inside the array.
     */
    private int readIntBE(byte[] val, int index) {
        return ((val[index] & 0xFF) << 24) | ((val[index + 1] & 0xFF) << 16)
                | ((val[index + 2] & 0xFF) << 8) | (val[index + 3] & 0xFF);
    }

    /**
     * Nulling the field makes the next startTimer build a new timer with the new device and start
     * time.
     */
    final void cancelTimer() {
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
    }

    public void release() {
        cancelTimer();
        view = null;
    }

    /**
     * The timer is armed and the decoder started before the draw command is sent, so both are
     * running before the command can deliver any data.
     */
    public void startDrawing(final Device device) {

        if (device == null) {
            Log.save(TAG, "drawPanorama, failed as device == null");
            return;
        }
        DeviceLogReportCache logReportCache = DeviceLogReportCache.getInstance();
        logReportCache.addPanoramaLog("drawPanoramaSTART");

        DrawPanoramicRequest drawPanoramicRequest = new DrawPanoramicRequest();
        drawPanoramicRequest.setCh_no(1);
        drawPanoramicRequest.setDraw_cmd(DrawPanoControlType.DANADRAWPANORAMIC_CMD_START);
        // The total count sent to the device is the application's retryLimit.
        drawPanoramicRequest.setTotal(VelravikApplication.retryLimit);
        drawPanoramicRequest.setHas_draw_id(true);
        drawPanoramicRequest.setDraw_id(drawId);

        startTimer(device);

        DecodeFactory
                .getInstance(BaseApplication.appContext)
                .startDecoding(device.getDeviceId());

        if (panoramaCallback == null) {
            panoramaCallback = new PanoramaDataCallback(this, drawId);
        }

        // This start time goes to DrawPanoramaErrorAction, separately from the time held by the
        // timer.
        final long startTimeMs = System.currentTimeMillis();
        Velravik
                .get()
                .getDeviceSdk()
                .command()
                .drawPanormic(
                        device.getCmdDeviceInfo(),
                        drawPanoramicRequest,
                        panoramaCallback
                )
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new DrawPanoramaSuccessAction(this, logReportCache),
                        new DrawPanoramaErrorAction(
                                this,
                                logReportCache,
                                startTimeMs,
                                device
                        )
                );

    }

    /**
     * Needs at least 10 bytes: byte 5 is dc and bytes 6 to 9 are read big-endian as dt. It returns
     * true only for dc 0 and dt 1; null or short input keeps dt at 0 and so gives false.
     */
    boolean isPanoramicData(byte[] data) {
        byte dc = 0;
        int dt = 0;
        if (data != null && data.length >= 10) {
            dc = data[0 + 5];
            ByteBuffer buffer = ByteBuffer.allocate(4);
            // put leaves the position at 4 and flip resets it to 0 with limit 4, so getInt reads
            // the four copied bytes.
            buffer.put(data, 6, 4);
            buffer.order(ByteOrder.BIG_ENDIAN);
            ((Buffer) buffer).flip();
            dt = buffer.getInt();
            Log.d(TAG, "checkParamIsPanoramicData, dc=" + dc + ", dt=" + dt);
        }

        return dc == 0 && dt == 1;
    }

    /**
     * Parses a packet into H.265 frame data. Byte 0 is dc and byte 1 is is_idle; after them each
     * field is a 4-byte length, one byte the parser skips, then the value. Example: param length 3
     * puts start at 2+4+1+3=10; an id field of length 1 has its id byte at 15 and moves start to
     * 16.
     */
    void parsePanoramaData(String imageUrl, byte[] panoDate, int socketId) {
        DeviceLogReportCache logReportCache = DeviceLogReportCache.getInstance();
        logReportCache.addPanoramaLog("drawPanorama registerPanorama  drawPanorama parseParam 处理数据");

        if (panoDate == null || panoDate.length < 15) {
            Log.d(TAG, "parseParam(): data too short");
            return;
        }
        // The first 15 bytes of the packet are skipped. Every offset below is relative to
        // panoramicData, not panoDate.
        byte[] panoramicData = Arrays.copyOfRange(panoDate, 15, panoDate.length);
        int start = 0;
        if (!hasBytes(panoramicData, start, 2 + 4)) {
            Log.d(TAG, "parseParam(): malformed header");
            return;
        }
        byte dc = panoramicData[start];
        start += 1;
        byte is_idle = panoramicData[start];
        start += 1;
        // 数据长度  4
        int next_param_len = readIntBE(panoramicData, start);
        // The param length is read big-endian while the later lengths are read little-endian;
        // hasBytes also rejects a negative length.
        if (!hasBytes(panoramicData, start, 4L + 1L + next_param_len)) {
            Log.d(TAG, "parseParam(): malformed param length");
            return;
        }
        start += 4 + 1 + next_param_len;
        if (!hasBytes(panoramicData, start, 4 + 1 + 1)) {
            Log.d(TAG, "parseParam(): malformed id field");
            return;
        }
        // The id field check makes sure the first value byte exists, because drawIndex is read
        // before id_len itself is checked.
        int id_len = readIntLE(panoramicData, start);
        start += 4 + 1;
        byte drawIndex = panoramicData[start];
        // Packets whose first id byte differs from socketId are dropped before any frame is
        // queued.
        if (drawIndex != socketId) {
            Log.d(TAG, "parseParam(): return id :  " + drawIndex + "   requestId: " + socketId);
            return;
        }
        if (!hasBytes(panoramicData, start, id_len)) {
            Log.d(TAG, "parseParam(): malformed id length");
            return;
        }
        start += id_len;

        // 绘制帧数
        if (!hasBytes(panoramicData, start, 4 + 1 + 1)) {
            Log.d(TAG, "parseParam(): malformed total field");
            return;
        }
        // Continuing the example with one-byte values: the total field at 16 holds its value at
        // 21, and the current field at 22 holds its value at 27.
        int total_len = readIntLE(panoramicData, start);
        start += 4 + 1;
        byte total = panoramicData[start];
        Log.d(TAG, "parseParam(): pic num = " + total);
        logReportCache.addPanoramaLog(
                "drawPanorama registerPanorama  drawPanorama parseParam 处理数据  " + "pic num = " + total
        );
        if (!hasBytes(panoramicData, start, total_len)) {
            Log.d(TAG, "parseParam(): malformed total length");
            return;
        }
        start += total_len;
        // 绘制当前序号
        if (!hasBytes(panoramicData, start, 4 + 1 + 1)) {
            Log.d(TAG, "parseParam(): malformed current field");
            return;
        }
        int current_len = readIntLE(panoramicData, start);
        start += 4 + 1;
        byte current = panoramicData[start];
        // currentPicIndex is updated before current_len is checked, so it keeps this value even if
        // the packet is then rejected.
        currentPicIndex = current;
        Log.d(TAG, "parseParam(): pic current = " + current);
        logReportCache.addPanoramaLog(
                "drawPanorama registerPanorama  drawPanorama parseParam 处理数据  " + "pic current = " + current
        );
        if (!hasBytes(panoramicData, start, current_len)) {
            Log.d(TAG, "parseParam(): malformed current length");
            return;
        }
        start += current_len;

        // 绘制地址
        if (!hasBytes(panoramicData, start, 4 + 1)) {
            Log.d(TAG, "parseParam(): malformed video field");
            return;
        }
        // The last field's own length is not read; everything after its 5-byte header up to the
        // end of the packet is frame data, e.g. from 33 in the example.
        byte[] videoData = Arrays.copyOfRange(panoramicData, start + 4 + 1, panoramicData.length);
        AvData data = new AvData();
        data.setCh_no(1);
        data.setData(videoData);
        data.setData_type(DataType.VIDEO_DATA);
        data.setKey_frame(1);
        // The size recorded is the whole incoming packet, headers included, not videoData.length.
        data.setSize(panoDate.length);
        // The picture index serves as the timestamp, and every piece is marked as an H.265 key
        // frame.
        data.setTime_stamp(current);
        data.setData_code(DataCode.H265);
        data.setType(1);

        DecodeFactory
                    .getInstance(BaseApplication.appContext)
                    .putAvData(imageUrl, data);
        // Compared as signed bytes; when the current index reaches total the last picture has been
        // queued and playback on the view is stopped.
        if (current == total) {
            // 绘制完成  开始合成
            logReportCache.addPanoramaLog(
                    "drawPanorama registerPanorama  drawPanorama parseParam 处理数据  " + "pic current = " + current + "total绘制结束。开始合成"
            );

            if (view != null) {
                view.stop();
            }
        }

    }

    /**
     * start + count is worked out in long, so a large length from a packet cannot overflow.
     * Example: start 10 and count 6 on a 15-byte array gives 16 > 15, which is false.
     */
    private static boolean hasBytes(byte[] data, int start, long count) {
        return start >= 0 && count >= 0 && start + count <= data.length;
    }

    /**
     * Reads four bytes low byte first, e.g. 01 00 00 00 gives 1; the caller must make sure index+3
     * is inside the array.
     */
    private int readIntLE(byte[] val, int index) {
        return (val[index] & 0xFF) | ((val[index + 1] & 0xFF) << 8) | ((val[index + 2] & 0xFF) << 16)
                | ((val[index + 3] & 0xFF) << 24);
    }

    /**
     * Builds a new ARGB_8888 copy of the input, blurred with radius 20, and recycles the input, so
     * callers must not use the passed bitmap afterwards. A RenderScript context is created and
     * destroyed on each call.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public Bitmap blurBitmap(Bitmap bitmap) {
        //Let's create an empty bitmap with the same size of the bitmap we want to blur
        Bitmap outBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);

        //Instantiate a new Renderscript
        RenderScript rs = RenderScript.create(BaseApplication.appContext);

        //Create an Intrinsic Blur Script using the Renderscript
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

        //Create the Allocations (in/out) with the Renderscript and the in/out bitmaps
        Allocation allIn = Allocation.createFromBitmap(rs, bitmap);
        Allocation allOut = Allocation.createFromBitmap(rs, outBitmap);

        //Set the radius of the blur
        blurScript.setRadius(20.0f);

        //Perform the Renderscript
        blurScript.setInput(allIn);
        blurScript.forEach(allOut);

        //Copy the final bitmap created by the out Allocation to the outBitmap
        allOut.copyTo(outBitmap);

        //recycle the original bitmap
        bitmap.recycle();

        //After finishing everything, we destroy the Renderscript.
        rs.destroy();

        return outBitmap;

    }

    /**
     * The parameter hides the field: the reported count goes to drawProgress, while the
     * frameCounter field is reset to 0.
     */
    @Override
    public void onFrameSaved(String checksum, int frameCounter) {
        this.drawProgress = frameCounter;
        this.frameCounter = 0;
        if (view != null) {
            this.view.setSource(checksum, frameCounter);
        }
    }

    /**
     * Any progress report stops the timeout and sets a fixed failure label on the view.
     */
    @Override
    public void onProgress(int progress) {
        cancelTimer();
        if (this.view != null) {
            this.view.setName("绘制失败");
        }
    }

    /**
     * 计算文件校验sum
     */
    private String computeMd5(File file) {
        // Returns "" for null, missing or non-regular files; if hashing throws, the builder is
        // still empty and "" is returned as well. Otherwise the result is 32 lowercase hex digits.
        if ((file != null) && file.isFile() && file.exists()) {
            StringBuilder sb = new StringBuilder();
            FileInputStream in = null;
            byte[] buffer = new byte[8192];
            int len;
            try {
                MessageDigest md = null;
                md = MessageDigest.getInstance("MD5");
                in = new FileInputStream(file);
                while ((len = in.read(buffer)) != -1) {
                    md.update(buffer, 0, len);
                }
                byte[] bytes = md.digest();
                for (byte b : bytes) {
                    // Masking with 0xFF keeps the sign from spreading: byte -1 gives "ff", and
                    // 0x0a gives "a", which the next branch pads to "0a".
                    String bt = Integer.toHexString(0xFF & b);
                    if (bt.length() == 1) {
                        sb.append(0).append(bt);
                    } else {
                        sb.append(bt);
                    }
                }


            } catch (Exception e) {
                Log.e(TAG, "md5 file=" + file, e);
            } finally {
                IOUtils.closeQuietly(in);
            }
            return sb.toString();
        }
        return "";
    }

    /**
     * @param dirPath 文件夹
     * @param pinc    任意后缀的文件
     * @param data    64位编码
     * @return 已经写入
     */
    public static boolean saveBase64Image(String dirPath, String pinc, byte[] data) {
        // Creates dirPath if it is missing, but writes to pinc as a full path of its own. It
        // returns false if decoding, file creation or writing fails.
        File father = new File(dirPath);
        if (!father.exists() || !father.isDirectory()) {
            father.mkdirs();
        }

        byte[] bytes = null;
        try {
            // Android's Base64.decode throws IllegalArgumentException on bad input, which ends in
            // false here before any file is touched.
            bytes = Base64.decode(data, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        File file = new File(pinc);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }

        FileOutputStream fos = null;
        try {
            // A FileOutputStream without append cuts an existing file to zero length, so the
            // decoded bytes replace its old contents.
            fos = new FileOutputStream(file);
            fos.write(bytes);
            fos.flush();
        } catch (IOException e) {
            Log.e(TAG, "decodeImage", e);
            return false;
        } finally {
            IOUtils.closeQuietly(fos);
        }
        return true;
    }

}
