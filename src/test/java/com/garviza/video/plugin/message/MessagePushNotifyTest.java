/*
 * Starts DanaPushService and the DanaPush connection under Robolectric, adds an alarm to
 * CloudStandIn's messages, and waits for the app to post a notification. startPushService signs
 * in, creates the service, expects FakePushServer to accept the app info with 0, starts the push
 * and waits until it reports started. The two alarm tests call it first. The last test instead
 * creates and destroys the service before any push starts and checks that a later DNS result
 * starts none.
 */
package com.garviza.video.plugin.message;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.velravik.sdk.platform.constant.v3.message.PushMsgType;
import com.velravik.sdk.push.DanaPushService;
import com.velravik.video.jni.DanaPush;
import com.zendanor.video.CloudStandInSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.camera.FakePushServer;

/**
 * Message notify: an alarm message that reaches the cloud is pushed to the app; while its push
 * service runs it is shown as a notification that opens the alarm device's live video.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = app.VelravikApplication.class)
public class MessagePushNotifyTest extends CloudStandInSupport {

    @Test
    public void pushedAlarmMessageIsNotified() throws Exception {
        startPushService();

        // the camera's alarm reaches the cloud, which pushes it to the app
        com.google.gson.JsonObject alarm = new com.google.gson.JsonObject();
        alarm.addProperty("device_id", "notify-dev");
        alarm.addProperty("create_time", System.currentTimeMillis());
        alarm.addProperty("msg_type", PushMsgType.MOTION.getNum());
        alarm.addProperty("chan_no", 1);
        alarm.addProperty("att_path", "alarm/7.jpg");
        standin.cloud.CloudStandIn.get().state().addMessage(alarm);

        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        MessageJobsSupport.await(() -> !shadowOf(nm).getAllNotifications().isEmpty());
        // Only the first posted notification is read; its content intent must name the alarm's
        // device in the DeviceId extra.
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertNotNull(n.extras.getCharSequence(Notification.EXTRA_TITLE));
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals("notify-dev", open.getStringExtra("DeviceId"));
    }

    @Test
    public void glassBrokenAlarmIsNotifiedAsGlassBroken() throws Exception {
        startPushService();

        com.google.gson.JsonObject alarm = new com.google.gson.JsonObject();
        alarm.addProperty("device_id", "glass-dev");
        alarm.addProperty("create_time", System.currentTimeMillis());
        // The type is given as the raw number 13 with no att_path; the test expects the
        // notification title to be the app's warn_message_glass_broken string.
        alarm.addProperty("msg_type", 13);
        alarm.addProperty("chan_no", 1);
        standin.cloud.CloudStandIn.get().state().addMessage(alarm);

        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        MessageJobsSupport.await(() -> !shadowOf(nm).getAllNotifications().isEmpty());
        assertEquals(RuntimeEnvironment.getApplication().getString(com.garviza.video.plugin.R.string.warn_message_glass_broken),
                shadowOf(nm).getAllNotifications().get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    @Test
    public void destroyedPushServiceStartsNoPushOnNewDnsResult() throws Exception {
        MessageJobsSupport.signIn();
        // create then destroy runs the service's whole life at once, before any push is started.
        Robolectric.buildService(DanaPushService.class).create().destroy();
        assertEquals(0, FakePushServer.get().setAppInfo(1, 1, "app-did"));
        // the sign-out stopped the service; a later DNS result reaches only the services still there
        com.velravik.sdk.dns.resolver.DnsResolver.getInstance().notifyCallbacks(
                java.util.Collections.singletonMap("video-policy.ictun.com", "127.0.0.1"));
        // A fixed half-second wait is used because the absence of a start cannot be polled for; a
        // start later than that would go unseen.
        Thread.sleep(500);
        assertFalse(DanaPush.isPushServiceStarted());
    }

    // the push service as the sign-in starts it; it takes the push connection's messages
    private static void startPushService() throws Exception {
        MessageJobsSupport.signIn();
        Robolectric.buildService(DanaPushService.class).create();
        assertEquals(0, FakePushServer.get().setAppInfo(1, 1, "app-did"));
        DanaPush.start();
        // await fails the test after sixty seconds if the push never reports started.
        MessageJobsSupport.await(DanaPush::isPushServiceStarted);
    }
}
