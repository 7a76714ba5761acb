/*
 * Lists the alarm messages the cloud holds and checks two things. First, each message keeps its
 * read flag through GetPushMsgListResult. Second, a call built while signed in is refused by
 * PlatformApiCall with SDKInnerError once the cached user is marked signed out, and it never
 * reaches the cloud. addMessage builds the cloud's message JSON with the fields the list reads.
 */
package com.velravik.sdk.platform.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.JsonObject;
import com.velravik.sdk.SdkTestSupport;
import com.velravik.sdk.platform.cache.UserCache;
import com.velravik.sdk.platform.call.PlatformApiCall;
import com.velravik.sdk.platform.entity.v3.PushMsg;
import com.velravik.sdk.platform.response.message.v4.GetPushMsgListResponse;
import com.velravik.sdk.platform.result.message.v4.GetPushMsgListResult;
import com.velravik.sdk.throwable.SDKInnerError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import retrofit2.Call;
import standin.cloud.CloudStandIn;

/**
 * A device's alarm messages as the cloud lists them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class MessageServiceTest extends SdkTestSupport {
    /**
     * Builds one message in the cloud's JSON shape. read is 1 for a read message and 0 for an
     * unread one, as the first test asserts.
     */
    private static void addMessage(String deviceId, long time, int read) {
        JsonObject m = new JsonObject();
        m.addProperty("device_id", deviceId);
        m.addProperty("create_time", time);
        m.addProperty("msg_type", 1);
        m.addProperty("is_read", read);
        CloudStandIn.get().state().addMessage(m);
    }

    @Test
    public void theListKeepsEachMessagesReadState() throws Exception {
        SdkTestSupport.installAndSignIn();
        addMessage("read-cam", 2000L, 1);
        addMessage("read-cam", 1000L, 0);

        // execute() runs the Retrofit call synchronously, and body() is the raw response, which
        // GetPushMsgListResult turns into PushMsg items.
        List<PushMsg> msgs = new GetPushMsgListResult(MessageService.getService()
                .getPushMsgList("read-cam", 10, 0, 5000L).execute().body()).getMsgs();

        // The read message at time 2000 is expected first and the unread one at 1000 second, so
        // the list comes back newest first.
        assertEquals(2, msgs.size());
        assertTrue(msgs.get(0).isRead());
        assertFalse(msgs.get(1).isRead());
    }

    @Test
    public void aCallAfterSigningOutIsNotSent() throws Exception {
        SdkTestSupport.installAndSignIn();
        // The call is built while signed in, and only the cached login flag is cleared afterwards.
        // The refusal therefore comes from the check PlatformApiCall makes when it executes.
        Call<GetPushMsgListResponse> call = MessageService.getService().getPushMsgList("out-cam", 10, 0, 5000L);
        UserCache.getCache().getUser().setLogin(false);
        // This is the baseline count, used to show that the refused execute adds no request.
        int sent = SdkTestSupport.served("GetPushMsgList");

        assertThrows(SDKInnerError.class,
                () -> new PlatformApiCall<GetPushMsgListResponse, GetPushMsgListResult>(call) {}.execute());
        assertEquals(sent, SdkTestSupport.served("GetPushMsgList"));
    }
}
