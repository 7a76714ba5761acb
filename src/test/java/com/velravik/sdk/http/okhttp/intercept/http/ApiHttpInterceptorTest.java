package com.velravik.sdk.http.okhttp.intercept.http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;

import com.velravik.sdk.SdkTestSupport;
import com.velravik.sdk.http.okhttp.okhttpclient.OkHttpClientManager;
import com.velravik.sdk.platform.cache.UserCache;
import com.velravik.sdk.platform.service.PushStatusService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;
import standin.cloud.CloudStandIn;

/**
 * Token expiry: a call the cloud refuses for an expired token signs in again and is sent once
 * more with the new token.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class ApiHttpInterceptorTest extends SdkTestSupport {
    @Test
    public void expiredTokenSignsInAgainAndTheCallGoesThrough() throws Exception {
        SdkTestSupport.installAndSignIn();
        Map<String, Integer> switches = Collections.singletonMap("3", 1);
        PushStatusService.getInstance().setMsgTypePushSwitch(21, "token-cam", switches).toBlocking().first();
        String oldToken = UserCache.getCache().getUser().getUserToken();
        int signIns = SdkTestSupport.served("ProduceAccessToken");

        CloudStandIn.get().state().expireTokens();

        assertEquals(switches, PushStatusService.getInstance().getMsgTypePushSwitch(22, "token-cam")
                .toBlocking().first().getTypeSwitchMap());
        assertEquals(signIns + 1, SdkTestSupport.served("ProduceAccessToken"));
        assertNotEquals(oldToken, UserCache.getCache().getUser().getUserToken());
        assertEquals(2, SdkTestSupport.served("GetMsgTypePushSwitch"));
    }

    @Test
    public void aFileTheCloudServesComesBackWhole() throws Exception {
        SdkTestSupport.installAndSignIn();
        CloudStandIn.get().state().addCloudRecord("file-cam", 1000L, 1000L);
        String path = "cloud/file-cam/1000/00000000";
        Request request = new Request.Builder().url(CloudStandIn.get().baseUrl() + "/blob/" + path).build();

        try (Response response = OkHttpClientManager.getInstance().getClient(null).newCall(request).execute()) {
            assertArrayEquals(CloudStandIn.get().state().blob(path), response.body().bytes());
        }
    }
}
