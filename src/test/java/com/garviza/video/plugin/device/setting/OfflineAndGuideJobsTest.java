package com.garviza.video.plugin.device.setting;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.setting.activity.CachedCameraSettingSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Settings part 4: the offline settings screen shows the name the user gives the device; the user guide opens the guide page of the device's series. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = app.VelravikApplication.class)
public class OfflineAndGuideJobsTest extends CachedCameraSettingSupport {
    public OfflineAndGuideJobsTest() {
        super("113GA1", true);
    }

    @Test
    public void offlineSettingsShowTheNewName() throws Exception {
        // the host opens the camera (cam-1) with the user's extras, as it does
        com.garviza.video.plugin.specialvideo.LiveJobsSupport.hostLaunch();
        // Seeds the name the offline screen shows first, which the first assertion checks.
        app.VelravikApplication.getInstance().setProductName("Old name");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        OfflineSettingActivity.start(host);
        // Kept as a controller rather than the activity so the screen can be paused and resumed
        // later.
        org.robolectric.android.controller.ActivityController<OfflineSettingActivity> offline = Robolectric.buildActivity(OfflineSettingActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        assertEquals("Old name", ((TextView) offline.get().findViewById(R.id.tv_name_value)).getText().toString());
        offline.get().findViewById(R.id.name_rl).performClick();
        // The name row starts the rename screen, which is then built directly from that intent.
        Intent toName = shadowOf(offline.get()).getNextStartedActivity();
        final com.zendanor.video.settings.DeviceNameActivity name = Robolectric.buildActivity(com.zendanor.video.settings.DeviceNameActivity.class, toName).setup().get();
        ((android.widget.EditText) name.findViewById(R.id.edt_rename)).setText("Porch");
        name.findViewById(R.id.save_btn).performClick();
        // Saving finishes the rename screen once the new name is stored, so its finishing is the
        // point to continue from.
        awaitTicking(() -> name.isFinishing());
        // The new name is checked only after this pause and resume cycle of the offline screen.
        offline.pause().resume();
        assertEquals("Porch", ((TextView) offline.get().findViewById(R.id.tv_name_value)).getText().toString());
        assertEquals("Porch", standin.cloud.CloudStandIn.get().state().device("cam-1").get("like_name").getAsString());
    }

    @Test
    public void userGuideFromSettingsLoadsTheSeriesGuide() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SettingActivity.start(host, "cam-1");
        // SettingActivity.start launches with startActivityForResult, so the intent is taken from
        // the for-result record.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(setting.findViewById(R.id.dev_guide_rl).isShown());
        setting.findViewById(R.id.dev_guide_rl).performClick();
        Intent toGuide = shadowOf(setting).getNextStartedActivity();
        assertEquals(UserGuideActivity.class.getName(), toGuide.getComponent().getClassName());
        UserGuideActivity guide = Robolectric.buildActivity(UserGuideActivity.class, toGuide).setup().get();
        String url = shadowOf((android.webkit.WebView) guide.findViewById(R.id.webview)).getLastLoadedUrl();
        assertNotNull(url);
        // The URL is passed as the failure message so a mismatch shows what was loaded.
        assertTrue(url, url.contains("/hq3/index.html?lang="));
    }

    @Test
    public void confirmedDeleteEndsItsLoading() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        OfflineSettingActivity.start(host);
        OfflineSettingActivity offline = Robolectric.buildActivity(OfflineSettingActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        offline.findViewById(R.id.cancel_bind_rl).performClick();
        // The OK button of the activity's deleteDialog field confirms the delete.
        offline.deleteDialog.findViewById(R.id.velravik_info_dialog_ok_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // LoadingDialog.getCurrent is expected to return a dialog here; the check is that it is no
        // longer showing once the delete's work has run.
        assertFalse(com.zendanor.video.dialog.LoadingDialog.getCurrent().isShowing());
    }
}
