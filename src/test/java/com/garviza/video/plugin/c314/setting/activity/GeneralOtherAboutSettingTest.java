/*
 * Drives the other settings, about and general settings screens for cam-1, cached online with
 * product code 113J, with the owner role set before each test. Screens are chained by building
 * each activity from the intent its caller recorded, and confirm accepts whichever dialog the last
 * click opened. Effects on the camera are read from FakeCamera's device record: its reboot count
 * and the commands it received. The decline tests check that the about screen's confirmation
 * finishes both open settings screens, and that an instance replaced by recreate is left
 * unfinished.
 */
package com.garviza.video.plugin.c314.setting.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.garviza.video.plugin.c314.setting.net.NetInfoActivity;

import com.garviza.video.plugin.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.camera.FakeCamera;

/** Settings part 2: the general settings screen opens the camera's network info; the owner restarts the camera from the other settings screen and resets it from its about screen; the camera gets each. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = app.VelravikApplication.class)
public class GeneralOtherAboutSettingTest extends CachedCameraSettingSupport {
    public GeneralOtherAboutSettingTest() {
        // Passes the product code and online to CachedCameraSettingSupport, so cam-1 is cached
        // with 113J and ONLINE before each test.
        super("113J", true);
    }

    @Before
    public void asOwner() {
        // the host's launch with getType=1 (owner), as BasePluginLaunchActivity takes it
        app.VelravikApplication.get().setOwnershipType(1);
        app.VelravikApplication.get().setRole("owner");
    }

    static OtherSettingActivity openOther() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        OtherSettingActivity.start(host, "cam-1");
        Intent started = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(OtherSettingActivity.class, started).setup().get();
    }

    static void confirm() {
        // Idling first lets the dialog posted by the click show, so getLatestDialog returns it
        // rather than an older dialog or null.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.velravik_info_dialog_ok_btn).performClick();
    }

    @Test
    public void restartFromOtherSettingsRestartsTheCamera() throws Exception {
        final FakeCamera.Device cam = FakeCamera.get().device("cam-1");
        // The reboot count is taken before the screen opens, so the check counts only this test's
        // restart, whatever earlier tests left on the shared FakeCamera.
        final int before = cam.reboots;
        OtherSettingActivity other = openOther();
        View restart = other.findViewById(R.id.velravik_restart_device_rl);
        // The restart and reset region must show for this owner's camera; otherwise the click
        // would land on a hidden row.
        assertEquals(View.VISIBLE, other.findViewById(R.id.setting2_region_restart_reset).getVisibility());
        restart.performClick();
        confirm();
        // The restart reaches the camera only after the confirm, so the test waits for exactly one
        // more reboot.
        await(() -> cam.reboots == before + 1);
    }

    @Test
    public void resetFromAboutResetsTheCamera() throws Exception {
        final FakeCamera.Device cam = FakeCamera.get().device("cam-1");
        OtherSettingActivity other = openOther();
        AboutSettingActivity about = openAbout(other);
        about.findViewById(R.id.velravik_reset_rl).performClick();
        confirm();
        // The reset is detected by its command name among the commands the camera received.
        await(() -> cam.commands.contains("DeviceReset"));
    }

    @Test
    public void otherSettingsOpenForACameraWithoutProductCode() {
        // a camera as the account's device list caches it: no product code
        com.velravik.sdk.platform.cache.DeviceCache.getInstance().getDevice("cam-1").setProductCode(null);
        OtherSettingActivity other = openOther();
        assertEquals(View.VISIBLE, other.findViewById(R.id.setting2_region_restart_reset).getVisibility());
    }

    /** The user opens the about screen from the other settings. */
    private static AboutSettingActivity openAbout(OtherSettingActivity other) {
        other.findViewById(R.id.s2_others_setting_about_rl).performClick();
        Intent started = shadowOf(other).getNextStartedActivity();
        return Robolectric.buildActivity(AboutSettingActivity.class, started).setup().get();
    }

    /** Declining the terms on the about screen clears the camera's data and closes every settings screen. */
    @Test
    public void decliningTheTermsFromAboutClosesEverySettingsScreen() throws Exception {
        OtherSettingActivity other = openOther();
        AboutSettingActivity about = openAbout(other);
        about.findViewById(R.id.item_decline_tos).performClick();
        confirm();
        // Both screens finish after the confirm, so the wait holds until each is finishing.
        await(() -> about.isFinishing() && other.isFinishing());
    }

    /** A settings screen turned with the phone is rebuilt; a later close of every screen leaves the old one alone. */
    @Test
    public void settingsScreenRebuiltForATurnIsNotFinishedAgain() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        OtherSettingActivity.start(host, "cam-1");
        ActivityController<OtherSettingActivity> controller =
                Robolectric.buildActivity(OtherSettingActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        OtherSettingActivity before = controller.get();
        // recreate returns a new instance; before now refers to the destroyed one.
        OtherSettingActivity other = controller.recreate().get();
        AboutSettingActivity about = openAbout(other);
        about.findViewById(R.id.item_decline_tos).performClick();
        confirm();
        await(() -> about.isFinishing() && other.isFinishing());
        // Only the live instance may be finished by the close of every screen; the destroyed one
        // must not be marked finishing.
        assertFalse("the screen destroyed for the turn is not finished again", before.isFinishing());
    }

    @Test
    public void networkInfoFromGeneralSettingsShowsTheCamerasWifi() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GeneralSettingActivity.start(host, "cam-1");
        GeneralSettingActivity general = Robolectric.buildActivity(GeneralSettingActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // The network row opens NetInfoActivity, built from the intent the general screen
        // recorded.
        general.findViewById(R.id.item_device_network).performClick();
        final NetInfoActivity net = Robolectric.buildActivity(NetInfoActivity.class,
                shadowOf(general).getNextStartedActivity()).setup().get();
        // The wifi name comes in from the camera after setup, so the test waits for it; the IP is
        // read once the name shows and trimmed of surrounding space.
        await(() -> "standin-wifi".equals(((TextView) net.findViewById(R.id.wifi_name_tv)).getText().toString()));
        assertEquals("127.0.0.1", ((TextView) net.findViewById(R.id.ip_tv)).getText().toString().trim());
    }
}
