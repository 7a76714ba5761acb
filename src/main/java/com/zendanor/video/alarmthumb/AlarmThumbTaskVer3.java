/*
 * Turns an alarm's encrypted attachment into a thumbnail. run exits early when cancelled or
 * cached, otherwise it takes the shared OkHttp client and requests message security tokens. A
 * successful reply goes to SecurityTokenCallback and an error goes to ErrorHandler.
 * SecurityTokenCallback fills attName and attUrl, then calls downloadAttachment, decodeSnap,
 * saveEncrypted and decodeFrames in that order, so httpClient has to be set by run before any of
 * them. Every file path is checked with isInsideEncryptedDir, which keeps writes under the
 * "encrypted" cache directory.
 */
package com.zendanor.video.alarmthumb;

import android.content.Context;

import com.velravik.sdk.device.service.cmd.snap.DecodeSnap;
import com.velravik.sdk.device.service.cmd.snap.DecodedSnapInfo;
import com.velravik.sdk.http.okhttp.okhttpclient.SharedOkHttpClient;
import com.velravik.sdk.platform.service.CloudService;
import com.velravik.sdk.utils.LogUtil;
import com.zendanor.video.util.CacheStorage;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 需要安全Token。
 */
public class AlarmThumbTaskVer3 extends AlarmThumbTask {

    public static final String TAG = "GetAlarmThumbTaskVer3";
    private String deviceId;
    private final String attPath;
    /**
     * Set from params.createTime and passed to the token request; it is separate from the
     * createTime argument that goes to super.
     */
    private long createTime;
    /**
     * Assigned in run; downloadAttachment uses it, so that method works only after run has passed
     * its early-return check.
     */
    private OkHttpClient httpClient;
    private String attPrefix;
    /**
     * 视频文件的名称
     */
    String attName;

    private String attSuffix;
    /**
     * Written by SecurityTokenCallback just before downloadAttachment reads it, which is why this
     * field and attName are package-private.
     */
    String attUrl;

    public AlarmThumbTaskVer3(Context context, String tag, long createTime, TaskParams.Ver3Params params) {
        super(context, tag, createTime);
        this.attPath = params.attPath;
        this.deviceId = params.deviceId;
        this.createTime = params.createTime;
    }

    /**
     * 获取加密的文件
     *
     * @return 加密的文件
     */
    final File downloadAttachment() {

        LogUtil.e(TAG, getAlarmTag() + "->开始下载");
        InputStream is = null;
        BufferedOutputStream bos = null;
        Response response = null;
        File file = null;

        try {
            Request okRequest = new Request.Builder().url(attUrl).build();
            response = httpClient.newCall(okRequest).execute();

            // A response counts as a success when its status message contains "OK" or its code is
            // 2xx.
            if (response.message().contains("OK") || response.isSuccessful()) {
                is = response.body().byteStream();
            } else {
                // 请求失败：关闭响应并按异常处理
                response.close();
                // Nulling the response keeps the finally block from closing it a second time; the
                // throw sends control to the catch, which reports the failure and returns null.
                response = null;
                throw new NullPointerException();
            }

            String encryptDir;
            String encryptFileName;
            // Splits at the last slash, so "a/b/c.bin" gives dir "a/b" and name "/c.bin";
            // File(parent, child) puts that name under the directory. With no slash, lastIndexOf
            // is -1 and substring throws, which the catch reports.
            int lastIndexOf = attName.lastIndexOf("/");
            encryptDir = attName.substring(0, lastIndexOf);
            encryptFileName = attName.substring(lastIndexOf);

            File encryptDirs = CacheStorage.getAppCacheFile(context, "encrypted" + File.separator + encryptDir);
            // The check runs before mkdirs, so a name that resolves outside the encrypted
            // directory creates neither directories nor a file.
            if (!isInsideEncryptedDir(new File(encryptDirs, encryptFileName))) {
                throw new IOException("invalid attachment name: " + attName);
            }
            if (!encryptDirs.exists()) {
                //noinspection ResultOfMethodCallIgnored
                encryptDirs.mkdirs();
            }
            file = new File(encryptDirs, encryptFileName);
            bos = new BufferedOutputStream(new FileOutputStream(file));

            // Copies the body to the file in chunks of up to 10240 bytes until read returns -1.
            byte[] bytes = new byte[10240];
            int read;
            while ((read = is.read(bytes)) != -1) {
                bos.write(bytes, 0, read);
            }
        } catch (Exception e) {
            // A null return tells SecurityTokenCallback to skip decoding; the failure has already
            // been passed to notifyFailure here.
            file = null;
            notifyFailure("其它异常:" + e.getMessage());
        } finally {
            LogUtil.e(TAG, getAlarmTag() + "->停止下载");
            // Each resource is closed in its own try, so a failing close does not stop the later
            // ones.
            try {
                if (is != null)
                    is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (bos != null)
                    bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (response != null)
                response.close();
        }
        return file;
    }

    @Override
    public void run() {
        super.run();
        if (cancelled || cached) {
            return;
        }
        //数据传输client
        httpClient = SharedOkHttpClient.get();

        LogUtil.e(TAG, "GetAlarmThumbTaskVer3,  alarmTag = " + getAlarmTag());
        //sdk的服务端API
        CloudService.getService().getMsgSecurityTokens(1004, deviceId, createTime, 1, 0L, 120 * 1000L, false).subscribe(new SecurityTokenCallback(this), new ErrorHandler(this));
    }

    /**
     * 解码
     *
     * @param encryptedFile 文件名
     * @return 解码信息
     */
    final DecodedSnapInfo decodeSnap(String encryptedFile) {
        // The decode call fills snapInfo in place and its return value is ignored, so the result
        // is whatever fields that call sets.
        DecodedSnapInfo snapInfo = new DecodedSnapInfo();
        DecodeSnap.danaclouddecodesnap(encryptedFile, snapInfo);
        return snapInfo;
    }

    /**
     * 保存加密数据
     *
     * @param data     byte[]
     * @param filename 文件名
     */
    final void saveEncrypted(byte[] data, String filename) {
        FileOutputStream fos = null;
        // The output path is encrypted/<filename>.h265 in the app cache; attName "a/b/c.bin" gives
        // encrypted/a/b/c.bin.h265, inside the directory downloadAttachment created.
        File f = CacheStorage.getAppCacheFile(context, "encrypted" + File.separator + filename + ".h265");
        try {
            if (!isInsideEncryptedDir(f)) {
                throw new IOException("invalid file name: " + filename);
            }
            fos = new FileOutputStream(f);
            fos.write(data);
        } catch (IOException e) {
            // A failure goes to notifyFailure and is not thrown, so the callback still goes on to
            // decodeFrames.
            notifyFailure("file not found or write error:" + e);
        } finally {
            if (null != fos) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    private void release() {
    }

    /**
     * Both paths are made canonical, resolving ".." and links, and the target must start with the
     * base plus a separator. With base /cache/encrypted, "/cache/encrypted/../x" becomes /cache/x
     * and fails; "/cache/encrypted2/x" and the base itself also fail.
     */
    private boolean isInsideEncryptedDir(File f) throws IOException {
        String base = CacheStorage.getAppCacheFile(context, "encrypted").getCanonicalPath();
        String target = f.getCanonicalPath();
        return target.startsWith(base + File.separator);
    }

    void decodeFrames(DecodedSnapInfo snapInfo) {
        int ret = -1;
        // Calls decodeFrame again with the same snap data and frame type 4 until it returns 0 or
        // 1; any other code repeats the call with identical input.
        do {
            int frameType = 4;
            long clock = snapInfo.clock_realtime;
            boolean isKeyFrame = snapInfo.is_key_frame;
            ret = decodeFrame(frameType, clock, isKeyFrame, snapInfo.snap_data);
        } while (ret != 0 && ret != 1);
    }

}
