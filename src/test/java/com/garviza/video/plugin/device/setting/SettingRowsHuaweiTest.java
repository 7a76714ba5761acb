package com.garviza.video.plugin.device.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.setting.activity.CachedCameraSettingSupport;
import com.garviza.video.plugin.c314.setting.activity.ShareManageActivity;
import com.garviza.video.plugin.c314.setting.dvkit.DeviceDvKitManageActivity;
import com.garviza.video.plugin.camera.setting.ai.SettingAIActivity;
import com.garviza.video.plugin.specialvideo.LiveJobsSupport;
import com.huawei.smarthome.plugin.communicate.HostRemoteControlService;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.entity.v5.PlugDevStatus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The device settings' rows of the Huawei host alone (run under that host: -Dhost.package=com.huawei.smarthome): share
 * management, the DV kit, the shop and the voice control, on a DZ01 camera, which has both share management and the
 * DV kit. The rows that rest on the camera's firmware show once the camera's firmware state is known (the first
 * opening of the settings checks it).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = app.VelravikApplication.class)
public class SettingRowsHuaweiTest extends CachedCameraSettingSupport {
    public SettingRowsHuaweiTest() {
        super("113GCK", true);
    }

    /** The host's account holds the camera (on the cloud too), and the host offers its remote-control service. */
    @Before
    public void hostOffersRemoteControl() {
        Application app = RuntimeEnvironment.getApplication();
        LiveJobsSupport.accountHolds("cam-1", "Hall");
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, HostRemoteControlService.class),
                Robolectric.setupService(HostRemoteControlService.class).onBind(new Intent()));
    }

    /** The settings once the camera's firmware state is known: opened, closed when it is, and opened again. */
    private static SettingActivity openSettings() throws Exception {
        SettingActivity first = openDeviceSettings();
        await(() -> DeviceCache.getInstance().getDevice("cam-1").getRomInfo() != null);
        first.finish();
        return openDeviceSettings();
    }

    /** The user taps the row; returns the screen it opens. */
    private static <T extends Activity> T tap(SettingActivity settings, int row, Class<T> screen) {
        View view = settings.findViewById(row);
        assertTrue("the row shows", view.isShown());
        view.performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static CompoundButton switchOf(Activity a, int item) {
        return a.findViewById(item).findViewById(R.id.switchable_item_switch);
    }

    /** The AI settings of a camera that takes the host's push, once its push switch has its state. */
    private static CompoundButton aiPushSwitch() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SettingAIActivity.start(host, "cam-1");
        SettingAIActivity ai = Robolectric.buildActivity(SettingAIActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        CompoundButton push = ai.findViewById(R.id.msg_push_recognize);
        await(() -> ai.findViewById(R.id.msg_push_rl).isShown() && push.isShown());
        return push;
    }

    /**
     * The host (a version with the push settings) shows the AI settings' push row of a camera that takes its push;
     * its switch, off at first, is turned on and reads back on when the screen opens again.
     */
    @Test
    public void aiSettingsPushRowIsSwitchedAndReadBack() throws Exception {
        // the camera takes the host's push, as the cloud's product config says
        DeviceCache.getInstance().getDevice("cam-1").setSupportHilinkPush(true);
        app.VelravikApplication.getInstance().setSharedFlag(true);
        CompoundButton push = aiPushSwitch();
        assertFalse(push.isChecked());
        push.performClick();
        settle();
        assertTrue("the camera's push reads back on", aiPushSwitch().isChecked());
    }

    @Test
    public void shareManagementRowOpensTheCameraSharePermissions() throws Exception {
        ShareManageActivity share = tap(openSettings(), R.id.share_manage_rl, ShareManageActivity.class);
        await(() -> switchOf(share, R.id.s2_share_advance_permission_item).getVisibility() == View.VISIBLE);
        assertFalse(switchOf(share, R.id.s2_share_advance_permission_item).isChecked());
    }

    @Test
    public void dvKitRowTurnsTheCameraDvKitOn() throws Exception {
        DeviceDvKitManageActivity dvKit = tap(openSettings(), R.id.dvkit_entry_rl, DeviceDvKitManageActivity.class);
        await(() -> switchOf(dvKit, R.id.dvkit_item).getVisibility() == View.VISIBLE);
        assertFalse(switchOf(dvKit, R.id.dvkit_item).isChecked());
        switchOf(dvKit, R.id.dvkit_item).performClick();
        settle();
        DeviceDvKitManageActivity again = tap(openSettings(), R.id.dvkit_entry_rl, DeviceDvKitManageActivity.class);
        await(() -> switchOf(again, R.id.dvkit_item).getVisibility() == View.VISIBLE);
        assertTrue("the camera keeps its DV kit on", switchOf(again, R.id.dvkit_item).isChecked());
    }

    @Test
    public void shopRowOpensTheHostShopOnTheProduct() throws Exception {
        SettingActivity settings = openSettings();
        View row = settings.findViewById(R.id.camera_decorate_rl);
        assertTrue("the row shows", row.isShown());
        row.performClick();
        Intent shop = shadowOf(settings).getNextStartedActivity();
        assertEquals("com.huawei.smarthome", shop.getComponent().getPackageName());
        assertTrue(shop.getStringExtra("extra_vmall_url").startsWith("https://"));
    }

    @Test
    public void voiceRowStartsTheHostVoiceControl() throws Exception {
        SettingActivity settings = openSettings();
        View row = settings.findViewById(R.id.voice_help_rl);
        assertTrue("the host offers voice control: the row shows", row.isShown());
        int before = HostRemoteControlService.voiceControlStarts().size();
        row.performClick();
        assertEquals(before + 1, HostRemoteControlService.voiceControlStarts().size());
    }

    @Test
    public void aCameraSharedWithTheUserShowsNeitherShareManagementNorTheDvKit() throws Exception {
        DeviceCache.getInstance().getDevice("cam-1").setPlugDevStatus(PlugDevStatus.SHARE);
        SettingActivity settings = openSettings();
        assertFalse(settings.findViewById(R.id.share_manage_rl).isShown());
        assertFalse(settings.findViewById(R.id.dvkit_entry_rl).isShown());
    }
}
