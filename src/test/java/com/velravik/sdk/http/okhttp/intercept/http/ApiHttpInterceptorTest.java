/*
 * Checks the HTTP path between the SDK and the cloud served by CloudStandIn. One test expires
 * tokens mid-session and expects the next call to sign in again and be resent with the new token.
 * One fetches a blob through the SDK's OkHttp client and compares it byte for byte. One wires
 * NullHeaderInterceptor into a bare client whose last interceptor answers in-process, and checks
 * that the refused first answer is closed before the call is resent.
 */
package com.velravik.sdk.http.okhttp.intercept.http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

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

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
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
        // The switch is set before the tokens expire, so the later read has a known value to
        // compare with. Blocking first() waits for the single emission.
        PushStatusService.getInstance().setMsgTypePushSwitch(21, "token-cam", switches).toBlocking().first();
        String oldToken = UserCache.getCache().getUser().getUserToken();
        // This is the number of sign-ins served so far. The later assert then checks for exactly
        // one more, not an absolute count.
        int signIns = SdkTestSupport.served("ProduceAccessToken");

        // After this, the next call made with the cached token is expected to be refused and to
        // trigger a new sign-in.
        CloudStandIn.get().state().expireTokens();

        assertEquals(switches, PushStatusService.getInstance().getMsgTypePushSwitch(22, "token-cam")
                .toBlocking().first().getTypeSwitchMap());
        assertEquals(signIns + 1, SdkTestSupport.served("ProduceAccessToken"));
        assertNotEquals(oldToken, UserCache.getCache().getUser().getUserToken());
        // The get was called once, so a count of 2 means it was sent once with the old token and
        // once more after signing in again.
        assertEquals(2, SdkTestSupport.served("GetMsgTypePushSwitch"));
    }

    @Test
    public void aFileTheCloudServesComesBackWhole() throws Exception {
        SdkTestSupport.installAndSignIn();
        CloudStandIn.get().state().addCloudRecord("file-cam", 1000L, 1000L);
        String path = "cloud/file-cam/1000/00000000";
        Request request = new Request.Builder().url(CloudStandIn.get().baseUrl() + "/blob/" + path).build();

        // The call goes through the client OkHttpClientManager hands out, not a bare one, so that
        // client's interceptors see the download. Try-with-resources closes the response.
        try (Response response = OkHttpClientManager.getInstance().getClient(null).newCall(request).execute()) {
            // The whole body must match the stored blob byte for byte, so a body that is cut short
            // or altered fails here.
            assertArrayEquals(CloudStandIn.get().state().blob(path), response.body().bytes());
        }
    }

    @Test
    public void aCallSentAgainAfterSigningInClosesTheRefusedAnswer() throws Exception {
        SdkTestSupport.installAndSignIn();
        NullHeaderInterceptor interceptor = new NullHeaderInterceptor();
        // With the auth-failure hook answering true, the interceptor is expected to send the call
        // once more after a refusal, which the send count of 2 checks.
        interceptor.setAuthFailureInterceptor(() -> true);
        // There is one flag per answer, indexed by the send number n, so closed[0] records whether
        // the refused first answer's body was released.
        boolean[] closed = new boolean[2];
        // This is a one-element array so the lambda can count sends; it starts at 0.
        int[] sent = {0};
        // the cloud: the first answer refuses the token, the second one is the call's answer
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor).addInterceptor(chain -> {
            // n is 0 for the first send and 1 for the resend. It picks the body text and the flag
            // slot.
            int n = sent[0]++;
            BufferedSource source = new Buffer().writeUtf8(n == 0 ? "{\"code\":1004}" : "{\"code\":0}");
            ResponseBody body = new ResponseBody() {
                @Override public MediaType contentType() { return MediaType.get("application/json"); }
                // A length of -1 marks the length as unknown, so OkHttp reads until the source is
                // exhausted.
                @Override public long contentLength() { return -1; }
                @Override public BufferedSource source() { return source; }
                // Overriding close records which answer's body was released.
                @Override public void close() { closed[n] = true; }
            };
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200)
                    .message("OK").body(body).build();
        }).build();

        // The outer response is closed at once; only the closing of the first, refused answer is
        // checked.
        client.newCall(new Request.Builder().url("http://cloud.invalid/call").build()).execute().close();

        // Two sends means the refused call plus the one sent again.
        assertEquals(2, sent[0]);
        assertTrue(closed[0]);
    }
}
