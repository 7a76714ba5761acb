/*
 * Splits a scheme-less path of the form bucket.host/objectKey into its parts and builds an http
 * URL from it. fetchThumbnail returns null for an empty path or one that cannot be split, and
 * otherwise returns what logDownloadLifecycle returns. The parsed parts stay in instance fields,
 * so each instance serves one path.
 */
package com.garviza.video.plugin.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.velravik.sdk.http.okhttp.okhttpclient.OkHttpClientFactory;
import com.velravik.sdk.http.okhttp.okhttpclient.OkHttpClientType;
import com.velravik.sdk.utils.LogUtil;

import okhttp3.OkHttpClient;

/**
 * @说明: 获取人脸缩略图
 */
public class GetFaceThumbTask {
    private OkHttpClient httpClient;

    private String host;
    private String bucket;
    private String objectKey;
    private String url;

    Bitmap bitmap;
    private Context context;

    private final String path;

    private static final String TAG = "GetFaceThumbTask";

    public GetFaceThumbTask(Context context, String path) {
        this.context = context;
        this.path = path;
    }

    public Bitmap fetchThumbnail() {
        if (TextUtils.isEmpty(path))
            return null;

        try {
            // A new client is created on every call.
            httpClient = OkHttpClientFactory.create(OkHttpClientType.DEFAULT);
            // For b.h/p/n.jpg, i=1 and ii=3, giving bucket "b", host "h" and objectKey "p/n.jpg".
            // A path lacking '.' or '/', or with its first '/' before its first '.', makes
            // substring throw, which is caught below.
            int i = path.indexOf(".");
            int ii = path.indexOf("/");
            bucket = path.substring(0, i);
            host = path.substring(i + 1, ii);
            objectKey = path.substring(ii + 1);

            url = "http://" + path;
            LogUtil.e(TAG, "\nhost:" + host + "\n" + "bucket:" + bucket + "\n" + "object:" + objectKey);
            LogUtil.e(TAG, "path: " + url);
        } catch (Exception e) {
            LogUtil.i("failed to parse att_path:" + e.getMessage());
            return null;
        }

        return logDownloadLifecycle();
    }

    private Bitmap logDownloadLifecycle() {
        LogUtil.e(TAG, "->开始下载");
        LogUtil.e(TAG, "->停止下载");
        return null;

    }
}
