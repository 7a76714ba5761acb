/*
 * Uploads a small panorama picture through the blob device service with its md5 and base64 body,
 * then fetches it back. It checks the md5 in both answers and the bytes served at the returned
 * URL. A device that never uploaded a picture gets an empty URL.
 */
package com.velravik.sdk.platform.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.util.Base64;

import com.velravik.sdk.SdkTestSupport;
import com.velravik.sdk.Velravik;
import com.velravik.sdk.platform.result.iotdevice.GetDevicePanoramaResult;
import com.velravik.sdk.platform.result.iotdevice.UploadDevicePanoramaResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * A device's panorama picture (PanoramaPresenter's upload and fetch): what the blob service
 * uploads reads back under its name, with the md5 the presenter compares and a URL that serves
 * the picture.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class IotBlobDeviceServiceTest extends SdkTestSupport {
    @Test
    public void panoramaUploadReadsBack() throws Exception {
        SdkTestSupport.installAndSignIn();
        byte[] picture = "panorama of cam-p".getBytes(StandardCharsets.UTF_8);
        // Produces a lower-case hex md5 padded to 32 digits. BigInteger with signum 1 treats the
        // digest as unsigned, and %032x keeps leading zero nibbles that plain toString would drop:
        // a digest starting 0x0a gives text starting "0a".
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(picture)));

        UploadDevicePanoramaResult uploaded = Velravik.get().getIotBlobDeviceService()
                .uploadDevicePanorama(1002, "cam-p", md5, Base64.encodeToString(picture, Base64.DEFAULT))
                .toBlocking().first();
        GetDevicePanoramaResult fetched = Velravik.get().getIotBlobDeviceService()
                .getDevicePanorama(1001, "cam-p").toBlocking().first();

        assertEquals(md5, uploaded.getImageMd5());
        assertEquals(md5, fetched.getImageMd5());
        // A fresh OkHttpClient, not the SDK's, fetches the URL, so the URL is checked to serve the
        // picture bytes without the SDK's own client.
        assertArrayEquals(picture, new OkHttpClient().newCall(new Request.Builder().url(fetched.getImageUrl()).build())
                .execute().body().bytes());
        // A device that was never uploaded to yields an empty image URL rather than a failed call.
        assertEquals("", Velravik.get().getIotBlobDeviceService().getDevicePanorama(1003, "cam-none")
                .toBlocking().first().getImageUrl());
    }
}
