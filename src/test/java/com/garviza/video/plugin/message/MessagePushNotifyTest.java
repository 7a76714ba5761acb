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
 * Message notify: an alarm message pushed to the app while its push service runs is shown as a
 * notification that opens the alarm device's live video.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = app.VelravikApplication.class)
public class MessagePushNotifyTest extends CloudStandInSupport {

    @Test
    public void pushedAlarmMessageIsNotified() throws Exception {
        MessageJobsSupport.signIn();
        // the push service as the sign-in starts it; it takes the push connection's messages
        Robolectric.buildService(DanaPushService.class).create();
        assertEquals(0, FakePushServer.get().setAppInfo(1, 1, "app-did"));
        DanaPush.start();
        MessageJobsSupport.await(DanaPush::isPushServiceStarted);

        DanaPush.PushMsgInfo msg = new DanaPush.PushMsgInfo();
        msg.topic = DanaPush.SubInfo.TOPIC_ALERT;
        msg.msgId = "msg-7";
        msg.msgType = 1;
        msg.danaMsgBody = new DanaPush.DanaMsgBody();
        msg.danaMsgBody.pushId = "push-7";
        msg.danaMsgBody.type = PushMsgType.MOTION.getNum();
        msg.danaMsgBody.deviceId = "notify-dev";
        msg.danaMsgBody.alarmRawDeviceId = "notify-dev";
        msg.danaMsgBody.occurrenceTime = System.currentTimeMillis();
        msg.danaMsgBody.channel = 1;
        msg.danaMsgBody.body = "";
        msg.danaMsgBody.attPath = "alarm/7.jpg";
        assertTrue(FakePushServer.get().publish(msg));

        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        MessageJobsSupport.await(() -> !shadowOf(nm).getAllNotifications().isEmpty());
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertNotNull(n.extras.getCharSequence(Notification.EXTRA_TITLE));
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals("notify-dev", open.getStringExtra("DeviceId"));
    }
}
