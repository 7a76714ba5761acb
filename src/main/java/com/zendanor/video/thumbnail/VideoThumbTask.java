/*
 * Produces a thumbnail stream for a push message in three chained stages. run() asks the cloud
 * service for the message's security tokens, TokenToStreamMapper turns the result into a Single
 * backed by ThumbOnSubscribe, and ThumbSubscriber hands the outcome to Glide's callback.
 * ThumbOnSubscribe downloads the first encrypted attachment into the app cache, decrypts it
 * natively, stores a decrypted copy beside it and decodes the frame into a PNG stream. The task
 * keeps the subscription and producer so that cancel() can flag the running stages and also
 * unsubscribe.
 */
package com.zendanor.video.thumbnail;

import android.content.Context;
import android.os.OperationCanceledException;

import app.VelravikApplication;

import com.garviza.foundation.logger.Log;
import com.bumptech.glide.load.data.DataFetcher;
import com.velravik.sdk.device.service.cmd.snap.DecodeSnap;
import com.velravik.sdk.device.service.cmd.snap.DecodedSnapInfo;

import com.velravik.sdk.platform.entity.cloud.MsgSecurityToken;
import com.velravik.sdk.platform.entity.cloud.SignInfo;
import com.velravik.sdk.platform.entity.v3.PushMsg;
import com.velravik.sdk.platform.result.cloud.GetMsgSecurityTokensResult;
import com.velravik.sdk.platform.service.CloudService;
import com.velravik.sdk.utils.LogUtil;
import com.zendanor.video.alarmthumb.FrameDecoder;
import com.zendanor.video.util.AppStorage;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.Util;

import rx.Single;
import rx.SingleSubscriber;
import rx.Subscription;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class VideoThumbTask implements Runnable {
    private static final String TAG = "VideoThumbTask";
    /**
     * Static, so every task shares one OkHttp client with its connection pool and threads.
     */
    private static final OkHttpClient DOWNLOAD_CLIENT = new OkHttpClient();
    private final PushMsg msg;
    private final OkHttpClient client;
    private final Context context;
    /**
     * Package-private so ThumbSubscriber can deliver through it, and cleared after a successful
     * delivery.
     */
    DataFetcher.DataCallback<? super InputStream> callback;
    private static final int TIMEOUT_MS = 9_000;
    /**
     * Set by run() and used by cancel() to unsubscribe.
     */
    private Subscription subscription;
    /**
     * Created by createProducer when tokens arrive, so it stays null while the token request is
     * pending and cancel() then skips it.
     */
    private ThumbOnSubscribe producer;

    public VideoThumbTask(DataFetcher.DataCallback<? super InputStream> callback, PushMsg msg) {
        this.callback = callback;
        this.msg = msg;
        context = VelravikApplication.getInstance();
        client = DOWNLOAD_CLIENT;
    }

    @Override
    public void run() {
        Log.d(TAG, "run " + msg);
        long s = System.currentTimeMillis();
        // flatMap runs the download and decode when the token Single emits, and the subscription
        // is kept so cancel() can stop the chain.
        subscription = CloudService.getService().getMsgSecurityTokens(msg.getDeviceId(), msg.getCreateTime(), 1, 0L, 120000L, true).toSingle()
                .flatMap(new TokenToStreamMapper(this))
                .subscribe(new ThumbSubscriber(this));
        Log.d(TAG, "run done " + (System.currentTimeMillis() - s) + ",msg=" + msg);
    }

    /**
     * The native call fills the empty info in place, and call() treats a null snap_data as a
     * decryption failure.
     */
    private DecodedSnapInfo decodeSnap(String filePath) {
        DecodedSnapInfo info = new DecodedSnapInfo();
        DecodeSnap.danaclouddecodesnap(filePath, info);
        return info;
    }

    private void writeBytesToFile(byte[] bytes, String filePath) throws IOException {
        // For an attachment name such as d1/a.bin this writes encrypted/d1/a.bin.h265 under the
        // app cache, next to the downloaded file, whose directory downloadFile already created.
        File snapFile = AppStorage.getAppCacheFile(context, "encrypted" + File.separator + filePath + ".h265");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(snapFile);
            out.write(bytes);
        } catch (IOException e) {
            LogUtil.e(TAG, "file not found or write error:" + e);
            // Rethrown so call() aborts and reports the load as failed.
            throw e;
        } finally {
            Util.closeQuietly(out);
        }
    }

    /**
     * Downloads the encrypted attachment, decrypts it and decodes the frame into an image stream.
     */
    class ThumbOnSubscribe implements Single.OnSubscribe<InputStream> {
        private final GetMsgSecurityTokensResult result;
        /**
         * Volatile because cancel() is called from another thread while call() runs. call() checks
         * it between each stage and fails with OperationCanceledException.
         */
        private volatile boolean canceled;
        /**
         * Volatile so cancel() sees the decoder once call() creates it and can stop a decode in
         * progress.
         */
        private volatile FrameDecoder decoder;

        protected ThumbOnSubscribe(GetMsgSecurityTokensResult result) {
            this.result = result;
            canceled = false;
        }

        @Override
        public void call(SingleSubscriber<? super InputStream> singleSubscriber) {
            Log.d(TAG, "call");
            List<MsgSecurityToken> tokens = result.getMsgSecurityTokens();

            // A missing or empty token list, or a first token without attachment info, ends the
            // load with IllegalStateException.
            if (tokens == null || tokens.isEmpty()) {
                Log.e(TAG, "no msgSecurityTokens");
                singleSubscriber.onError(new IllegalStateException("no msgSecurityTokens"));
                return;
            }
            // Only the first token and its first attachment are used, and any others are ignored.
            MsgSecurityToken token = tokens.get(0);
            List<SignInfo> infoList = token.getAtt_info();
            if (infoList == null || infoList.isEmpty()) {
                Log.e(TAG, "MsgSecurityToken: missing  att_info ");
                singleSubscriber.onError(new IllegalStateException("MsgSecurityToken: missing  att_info "));
                return;
            }

            if (canceled) {
                singleSubscriber.onError(new OperationCanceledException("canceled before download file"));
                return;
            }

            SignInfo signInfo = infoList.get(0);

            String path = signInfo.getName();
            File downloadFile = null;
            try {
                // An IOException from the download is passed on unchanged. A non-success HTTP
                // reply instead returns null and is caught by the existence check below.
                downloadFile = downloadFile(path, token, signInfo);
            } catch (IOException e) {
                Log.w(TAG, "download encryptedFile failed", e);
                singleSubscriber.onError(e);
                return;
            }

            if (canceled) {
                singleSubscriber.onError(new OperationCanceledException("canceled after download file"));
                return;
            }

            if (downloadFile == null || !downloadFile.exists()) {
                Log.e(TAG, "encryptedFile failed is not exists");
                singleSubscriber.onError(new IllegalStateException("failed to download or save file"));
                return;
            }


            DecodedSnapInfo decodedSnapInfo = decodeSnap(downloadFile.getAbsolutePath());
            byte[] bytes = decodedSnapInfo.snap_data;
            if (bytes == null) {
                Log.e(TAG, "JNI decrypt file return null");
                singleSubscriber.onError(new IllegalStateException("failed to decrypt file"));
                return;
            }

            if (canceled) {
                singleSubscriber.onError(new OperationCanceledException("canceled after decrypt file"));
                return;
            }

            try {
                // Decoding uses snap_data directly rather than this copy, but a write failure
                // still fails the whole load.
                writeBytesToFile(bytes, path);
            } catch (IOException e) {
                Log.e(TAG, "failed to writeBytesToFile");
                singleSubscriber.onError(new IllegalStateException("writeBytesToFile error."));
                return;
            }

            if (canceled) {
                singleSubscriber.onError(new OperationCanceledException("canceled after write file"));
                return;
            }
            decoder = new FrameDecoder(context, 4);
            ByteArrayInputStream byteArrayInputStream = decoder.decodeToPng(decodedSnapInfo.clock_realtime, decodedSnapInfo.is_key_frame, decodedSnapInfo.snap_data);

            // Checked before the null test, so once cancel() has run a null stream is reported as
            // a cancellation rather than a decode error.
            if (canceled) {
                singleSubscriber.onError(new OperationCanceledException("canceled when decoding file"));
                return;
            }
            if (byteArrayInputStream == null) {
                Log.e(TAG, "decode h265 error ");
                singleSubscriber.onError(new IllegalStateException("decode h265 error"));
                return;
            }
            singleSubscriber.onSuccess(byteArrayInputStream);
        }

        /**
         * Sets the flag first so call() stops at its next check, then cancels the decoder if
         * decoding has already begun.
         */
        public void cancel() {
            Log.d(TAG, "cancel decoder");
            canceled = true;
            if (decoder != null) {
                decoder.cancel();
            }
        }
    }

    Single<InputStream> createProducer(GetMsgSecurityTokensResult result) {
        // Each token result replaces the stored producer, and Single.create does not run call()
        // until flatMap subscribes to the Single.
        producer = new ThumbOnSubscribe(result);
        return Single.create(producer);
    }

    public void notifyError(Exception e) {
        callback.onLoadFailed(e);
    }

    private File downloadFile(String filePath, MsgSecurityToken token, SignInfo signInfo) throws IOException {
        InputStream input = null;
        // The URL is the token's prefix, the attachment name, the token's suffix and the
        // signature, joined in that order with no separators.
        String url = token.getAtt_url_prefix() + signInfo.getName() + token.getAtt_url_suffix() + signInfo.getSign();
        Request request = new Request.Builder().url(url).build();
        Response response = null;
        BufferedOutputStream output = null;
        try {
            response = client.newCall(request).execute();
            // A non-success status or a missing body returns null rather than throwing.
            if (response.isSuccessful() && response.body() != null) {
                input = response.body().byteStream();

                // The name must contain '/'. For d1/a.bin the index is 2, parentPath is d1 and
                // fileName is /a.bin. Without '/', substring(0, -1) throws.
                int index = filePath.lastIndexOf("/");
                String parentPath = filePath.substring(0, index);
                String fileName = filePath.substring(index);
                File downloadDir = AppStorage.getAppCacheFile(context, "encrypted" + File.separator + parentPath);
                if (!downloadDir.exists()) {
                    downloadDir.mkdirs();
                }
                File downloadFile = new File(downloadDir, fileName);
                output = new BufferedOutputStream(new FileOutputStream(downloadFile));
                byte[] buffer = new byte[1024];
                int len;
                while ((len = input.read(buffer)) != -1) {
                    output.write(buffer, 0, len);
                }
                // The buffered output is flushed and closed by the finally block before the caller
                // receives the file.
                return downloadFile;
            }
            return null;
        } catch (Exception e) {
            Log.e(TAG, "download error", e);
            throw e;
        } finally {
            Util.closeQuietly(input);
            Util.closeQuietly(output);
            Util.closeQuietly(response);
        }
    }

    public void cancel() {
        if (producer != null) {
            // Flag the producer first so a call() already running stops at its next check.
            producer.cancel();
        }
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            subscription = null;
        }
    }
}
