/*
 * Follows the path from the recording settings to the cloud-service settings. The recording
 * screen's cloud row opens the order web page, and that page's title-bar icon opens
 * CloudServiceSettingActivity for the same device. The pay server fields in PayServerCache and the
 * auto-pay flags in UserCache are set before any screen is built. The test then waits until the
 * cloud record item is disabled and checks that the delete item is disabled as well.
 */
package com.garviza.video.plugin.c314.setting.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.garviza.video.plugin.R;
import com.velravik.cloud.activity.OrderDetailWebViewActivity;
import com.velravik.cloud.util.PayServerCache;
import com.velravik.sdk.platform.cache.UserCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Settings part 2: the cloud-service settings open from the recording settings' cloud order page; the camera has no cloud service on the stand-in, so the cloud record switch is shown off and greyed. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = app.VelravikApplication.class)
public class CloudServiceSettingTest extends CachedCameraSettingSupport {
    @Test
    public void cloudServiceScreenShowsNoServiceOff() throws Exception {
        // the order page's pay server is this machine, so the page stays open
        PayServerCache c = PayServerCache.getInstance();
        // All four pay server fields are set before the recording screen is built, so they are in
        // place by the time the order page is set up.
        c.setUrl("http://127.0.0.1:9");
        c.setPath("/Danapay/View/view");
        c.setVersion(2);
        c.setInitialized(true);
        // Auto pay is marked as already chosen, with its value off.
        UserCache.getCache().setHasSetAutoPay(true);
        UserCache.getCache().setAutoPay(false);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecordingSettingActivity.start(host, "cam-1");
        RecordingSettingActivity recording = Robolectric.buildActivity(RecordingSettingActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        recording.findViewById(R.id.s2_recording_cloud_rl).performClick();
        OrderDetailWebViewActivity order = Robolectric.buildActivity(OrderDetailWebViewActivity.class,
                shadowOf(recording).getNextStartedActivity()).setup().get();
        View settingIcon = order.findViewById(R.id.img_titlebar_right);
        // The icon must be visible; performClick would still fire on a hidden view, so this check
        // keeps the path one a user could take.
        assertEquals(View.VISIBLE, settingIcon.getVisibility());
        settingIcon.performClick();
        Intent next = shadowOf(order).getNextStartedActivity();
        final CloudServiceSettingActivity cloud = Robolectric.buildActivity(CloudServiceSettingActivity.class, next).setup().get();
        // The device id has travelled from the recording screen through the order page's intent
        // into the cloud settings.
        assertEquals("cam-1", cloud.deviceId);
        // Waits for the cloud record item to turn disabled, and reads the delete item only after
        // that.
        await(() -> !cloud.mCloudRecordItem.isEnabled());
        assertFalse(cloud.findViewById(R.id.delete_cloud_record_item).isEnabled());
    }
}
