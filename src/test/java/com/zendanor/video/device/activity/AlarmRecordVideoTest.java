package com.zendanor.video.device.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.specialvideo.LiveJobsSupport;
import com.garviza.video.plugin.specialvideo.SpecialVideoActivity;
import com.google.gson.JsonObject;
import com.velravik.sdk.platform.entity.v3.PushMsg;
import com.zendanor.video.CloudStandInSupport;
import com.zendanor.video.agreement.PrivacyAlarmDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.function.BooleanSupplier;

import standin.camera.FakeCamera;
import standin.cloud.CloudStandIn;

/** The alarm-record screen of a paid account, opened with an alarm message: the message's clip plays. */
@RunWith(RobolectricTestRunner.class)
public class AlarmRecordVideoTest extends CloudStandInSupport {
    static final String DEVICE = "cam-1";

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The host opens hq8 with the user's extras and the live video plays (the device is then known to the app). */
    static SpecialVideoActivity openLiveScreen() throws InterruptedException {
        SpecialVideoActivity live = Robolectric.buildActivity(SpecialVideoActivity.class, LiveJobsSupport.hostLaunch()).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PrivacyAlarmDialog
                && ShadowDialog.getLatestDialog().isShowing() || FakeCamera.get().device(DEVICE).isStreaming());
        LiveJobsSupport.agreeTerms();
        waitFor(() -> FakeCamera.get().device(DEVICE).isStreaming());
        return live;
    }

    @Test
    public void alarmMessageClipPlays() throws Exception {
        CloudStandIn.get().state().payCloudService(DEVICE, 30, 7);
        long alarm = System.currentTimeMillis() - 3600_000L;
        CloudStandIn.get().state().addCloudRecord(DEVICE, alarm - 5_000L, 60_000L);
        SpecialVideoActivity live = openLiveScreen();

        // the alarm message as the message list reads it from the cloud
        PushMsg msg = new PushMsg();
        msg.setDeviceId(DEVICE);
        msg.setMsgId("500");
        msg.setCreateTime(alarm);
        msg.setChannel(1);
        msg.setHasRecord(true);
        msg.setRecordPath("");
        msg.setRecordTimeLen(30_000L);
        int before = CloudStandIn.get().state().receivedCommands().size();
        AlarmRecordVideoActivity.start(live, DEVICE, msg);
        Intent next = shadowOf(live).getNextStartedActivity();
        assertEquals(AlarmRecordVideoActivity.class.getName(), next.getComponent().getClassName());
        AlarmRecordVideoActivity screen = Robolectric.buildActivity(AlarmRecordVideoActivity.class, next).setup().get();

        // the player reached RUNNING: the screen's controls, off while it loads, come on
        waitFor(() -> screen.warnRecordFragment.isAdded()
                && screen.findViewById(R.id.btn_screenshot_bg).isEnabled());
        // it plays the recording that holds the alarm, fetched from the cloud
        assertTrue(CloudStandIn.get().requestLog().contains("GET /blob/cloud/" + DEVICE + "/" + (alarm - 5_000L) + "/00000000"));
        // the clip that the alarm's screen asked for is the message's
        long asked = -1;
        List<JsonObject> received = CloudStandIn.get().state().receivedCommands();
        for (JsonObject c : received.subList(before, received.size())) {
            if (c.get("cmd").getAsString().equals("GetMsgSecurityTokens")) {
                asked = c.getAsJsonArray("body").get(0).getAsJsonObject().get("msg_time").getAsLong();
            }
        }
        assertEquals(alarm, asked);
    }
}
