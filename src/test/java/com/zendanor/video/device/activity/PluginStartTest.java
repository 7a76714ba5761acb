/*
 * Verifies that the plug-in's Application is the process-wide instance, and that the hq8 launch
 * activity copies the host's extras into it, starts SpecialVideoActivity with the uuid, and
 * finishes. The launch Intent carries the device id, name, user id, control token and get type.
 * After setup, the test reads the Application's getters and the next started activity.
 */
package com.zendanor.video.device.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.garviza.video.plugin.specialvideo.SpecialVideoActivity;
import com.zendanor.video.CloudStandInSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.VelravikApplication;

/** The host creates the plug-in's Application and opens a model's launch activity with the user's extras. */
@RunWith(RobolectricTestRunner.class)
public class PluginStartTest extends CloudStandInSupport {
    @Test
    public void applicationStartsAndLaunchActivityTakesHostExtras() {
        VelravikApplication app = (VelravikApplication) RuntimeEnvironment.getApplication();
        // VelravikApplication.get() must return the very object Robolectric created, because the
        // later checks read the copied extras through the app reference.
        assertSame(app, VelravikApplication.get());

        Intent intent = new Intent()
                .putExtra(BasePluginLaunchActivity.UUID, "cam-1")
                .putExtra(BasePluginLaunchActivity.DEVICE_NAME, "Hall")
                .putExtra(BasePluginLaunchActivity.USER_ID, "u-7")
                .putExtra(BasePluginLaunchActivity.USER_CONTROL, "token-7")
                .putExtra(BasePluginLaunchActivity.GET_TYPE, 1);
        ActivityController<com.zendanor.video.device.activity.hq8.MainLiveVideoActivity> launch = Robolectric
                .buildActivity(com.zendanor.video.device.activity.hq8.MainLiveVideoActivity.class, intent).setup();

        assertEquals("cam-1", app.getRealDeviceId());
        assertEquals("Hall", app.getDeviceName());
        assertEquals("u-7", app.getUserId2());
        // No extra carries a role, yet with these extras the launch sets it to owner, so the role
        // is derived during launch.
        assertEquals("owner", app.getRole());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SpecialVideoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("cam-1", next.getStringExtra("uuid"));
        // The launch activity finishes after starting the live screen, so it does not stay behind
        // it.
        assertTrue(launch.get().isFinishing());
    }
}
