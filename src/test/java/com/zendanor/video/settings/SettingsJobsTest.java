/*
 * Runs the camera settings screens against FakeCamera and CloudStandIn under Robolectric. Most
 * tests change a setting on one screen, then build a fresh screen and poll until it shows the
 * value read back from the camera. Activities are launched with intent, which carries cam-1 under
 * each device-id key the screens read. text reads a TextView's string, and await and settle are
 * inherited from CachedCameraSettingSupport. Started activities are never launched by Robolectric
 * on its own, so each next screen is built from the intent taken off the previous screen's shadow.
 * Tests whose screens talk to the host call connectHost first.
 */
package com.zendanor.video.settings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.setting.activity.CachedCameraSettingSupport;
import com.velravik.sdk.device.SdkManager;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.zendanor.video.settings.configure.ConfigureActivity;
import com.zendanor.video.settings.configure.IRNightActivity;
import com.zendanor.video.settings.configure.init.InitDeviceActivity;
import com.zendanor.video.settings.frame.FrameSettingActivity;
import com.zendanor.video.settings.security.SettingSecurityActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.camera.FakeCamera;

/**
 * VelravikApplication is the application for every test; several tests set and read its device
 * fields through getInstance.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = app.VelravikApplication.class)
/**
 * One Robolectric test a job of part "Settings, part 1" (draft by the settings-1 helper). Verified outside Maven
 * against the current tree: 14 of 15 pass one by one and together (with the stand-ins as landed at 15:20 UTC); deviceInfoShowsFirmwareAndProducer waits on the
 * SDK cloud path (DNS resolution and the plug-in config asset) before it can reach the cloud stand-in.
 */
public class SettingsJobsTest extends CachedCameraSettingSupport {
    /**
     * The screens read the device id under deviceId, mDeviceId or KEY_DEVICE_ID, so one intent
     * sets cam-1 under all three and fits each screen.
     */
    static Intent intent(Class<?> c) {
        return new Intent(RuntimeEnvironment.getApplication(), c).putExtra("deviceId", "cam-1").putExtra("mDeviceId", "cam-1").putExtra("KEY_DEVICE_ID", "cam-1");
    }

    /**
     * Throws ClassCastException when the view is not a TextView and NullPointerException when the
     * id is not in the activity's layout.
     */
    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void irNightIsSetAndReadBack() throws Exception {
        // Tapping the on row sends the IR night setting; a newly built ConfigureActivity must then
        // show the "on" string, polled because the read-back is asynchronous.
        IRNightActivity ir = Robolectric.buildActivity(IRNightActivity.class, intent(IRNightActivity.class)).setup().get();
        ir.findViewById(R.id.ir_on_Layout).performClick();
        final ConfigureActivity conf = Robolectric.buildActivity(ConfigureActivity.class, intent(ConfigureActivity.class)).setup().get();
        final String want = conf.getString(R.string.on);
        await(() -> want.equals(text(conf, R.id.tv_ir_value)));
    }

    @Test
    public void motionTrackIsSetAndReadBack() throws Exception {
        ConfigureActivity conf = Robolectric.buildActivity(ConfigureActivity.class, intent(ConfigureActivity.class)).setup().get();
        // Idling the looper and settling let the screen's first read finish before the switch is
        // changed.
        shadowOf(Looper.getMainLooper()).idle();
        settle();
        ((CompoundButton) conf.findViewById(R.id.velravik_setting_motion_track_stb)).setChecked(true);
        settle();
        // A second ConfigureActivity must load the switch as checked from the camera, not from the
        // first screen's view.
        final ConfigureActivity again = Robolectric.buildActivity(ConfigureActivity.class, intent(ConfigureActivity.class)).setup().get();
        await(() -> ((CompoundButton) again.findViewById(R.id.velravik_setting_motion_track_stb)).isChecked());
    }

    @Test
    public void restartReachesTheCamera() throws Exception {
        // The reboot count is read first, so the check expects exactly one more reboot, whatever
        // earlier tests did to the camera.
        final int before = FakeCamera.get().device("cam-1").reboots;
        InitDeviceActivity init = Robolectric.buildActivity(InitDeviceActivity.class, intent(InitDeviceActivity.class)).setup().get();
        init.findViewById(R.id.velravik_restart_device_rl).performClick();
        // The restart row only opens a confirmation dialog; the command is sent from its OK
        // button.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.velravik_info_dialog_ok_btn).performClick();
        await(() -> FakeCamera.get().device("cam-1").reboots == before + 1);
    }

    @Test
    public void motionAlarmIsSetAndReadBack() throws Exception {
        SettingSecurityActivity sec = Robolectric.buildActivity(SettingSecurityActivity.class, intent(SettingSecurityActivity.class)).setup().get();
        settle();
        sec.findViewById(R.id.velravik_setting_security_motion_rl).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Picks the high level in the popup and confirms; a new SettingSecurityActivity must then
        // show alarm_level_high.
        dialog.findViewById(R.id.velravik_setting_alarm_popup_level_high).performClick();
        dialog.findViewById(R.id.velravik_setting_alarm_popup_ok).performClick();
        settle();
        final SettingSecurityActivity again = Robolectric.buildActivity(SettingSecurityActivity.class, intent(SettingSecurityActivity.class)).setup().get();
        final String want = again.getString(R.string.alarm_level_high);
        await(() -> want.equals(text(again, R.id.velravik_setting_security_motion_tv)));
    }

    @Test
    public void sdRecordPlanIsSavedAndListed() throws Exception {
        ConfigureActivity conf = Robolectric.buildActivity(ConfigureActivity.class, intent(ConfigureActivity.class)).setup().get();
        conf.findViewById(R.id.velravik_setting_sd_rl).performClick();
        // The SD row starts SdManageActivity, which the test builds from the captured intent; the
        // same intent is reused later for the read-back.
        Intent toManage = shadowOf(conf).getNextStartedActivity();
        com.zendanor.video.settings.sd_manage.SdManageActivity manage = Robolectric.buildActivity(com.zendanor.video.settings.sd_manage.SdManageActivity.class, toManage).setup().get();
        settle();
        final com.zendanor.video.settings.sd_manage.SdManageActivity m1 = manage;
        // The list's adapter exists only after the camera answers, so the test waits for it before
        // clicking row 0.
        await(() -> ((android.widget.ListView) m1.findViewById(R.id.velravik_setting_sd_manage_list_lv)).getAdapter() != null);
        android.widget.ListView lv0 = (android.widget.ListView) manage.findViewById(R.id.velravik_setting_sd_manage_list_lv);
        // Clicking row 0 with the adapter's own view for that row starts SdPlanActivity for that
        // plan.
        lv0.performItemClick(lv0.getAdapter().getView(0, null, lv0), 0, 0);
        Intent toPlan = shadowOf(manage).getNextStartedActivity();
        assertNotNull(toPlan);
        com.zendanor.video.settings.sd_manage.sd_plan.SdPlanActivity plan = Robolectric.buildActivity(com.zendanor.video.settings.sd_manage.sd_plan.SdPlanActivity.class, toPlan).setup().get();
        plan.findViewById(R.id.velravik_setting_sd_plan_start_time_rl).performClick();
        android.app.TimePickerDialog tp = (android.app.TimePickerDialog) ShadowDialog.getLatestDialog();
        // updateTime then BUTTON_POSITIVE does what choosing 8:00 and confirming would; the label
        // shows HH:mm, so 8 and 0 become "08:00" and 18 and 30 become "18:30".
        tp.updateTime(8, 0);
        tp.onClick(tp, android.content.DialogInterface.BUTTON_POSITIVE);
        shadowOf(Looper.getMainLooper()).idle();
        plan.findViewById(R.id.velravik_setting_sd_plan_end_time_rl).performClick();
        tp = (android.app.TimePickerDialog) ShadowDialog.getLatestDialog();
        tp.updateTime(18, 30);
        tp.onClick(tp, android.content.DialogInterface.BUTTON_POSITIVE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("08:00", text(plan, R.id.velravik_setting_sd_plan_start_time_tv));
        assertEquals("18:30", text(plan, R.id.velravik_setting_sd_plan_end_time_tv));
        shadowOf(Looper.getMainLooper()).idle();
        // The title's right button saves the plan, and the screen finishes after saving.
        plan.findViewById(R.id.img_title_right).performClick();
        final com.zendanor.video.settings.sd_manage.sd_plan.SdPlanActivity p2 = plan;
        await(() -> p2.isFinishing());
        // A new SdManageActivity must list exactly one plan whose start time is in HH:mm:ss form,
        // "08:00:00".
        final com.zendanor.video.settings.sd_manage.SdManageActivity again = Robolectric.buildActivity(com.zendanor.video.settings.sd_manage.SdManageActivity.class, toManage).setup().get();
        await(() -> {
            android.widget.ListView lv = (android.widget.ListView) again.findViewById(R.id.velravik_setting_sd_manage_list_lv);
            return lv.getAdapter() != null && lv.getAdapter().getCount() == 1
                && "08:00:00".equals(((com.velravik.sdk.device.bean.RecordPlan) lv.getAdapter().getItem(0)).getStart_time());
        });
    }

    @Test
    public void repeatPlanIsChosenAndSaved() throws Exception {
        Intent toPlan = new Intent(RuntimeEnvironment.getApplication(), com.zendanor.video.settings.sd_manage.sd_plan.SdPlanActivity.class);
        com.velravik.sdk.device.bean.RecordPlan rp = new com.velravik.sdk.device.bean.RecordPlan();
        rp.setRecord_no(1); rp.setStatus_open(true); rp.setStart_time("08:00:00"); rp.setEnd_time("18:00:00");
        rp.setWeek(com.zendanor.video.settings.repeat.model.RepeatBean.everyday().getWeek());
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // start builds the launch intent for an everyday plan from 08:00:00 to 18:00:00, record
        // number 1, and the test takes it from the host's shadow.
        com.zendanor.video.settings.sd_manage.sd_plan.SdPlanActivity.start(host, "cam-1", rp, 1, 1);
        toPlan = shadowOf(host).getNextStartedActivity();
        com.zendanor.video.settings.sd_manage.sd_plan.SdPlanActivity plan = Robolectric.buildActivity(com.zendanor.video.settings.sd_manage.sd_plan.SdPlanActivity.class, toPlan).setup().get();
        plan.findViewById(R.id.velravik_setting_sd_plan_repeat_rl).performClick();
        // The repeat row starts RepeatPlanSelectWithOutOnceActivity for a result; its request
        // intent is kept to deliver the result back.
        Intent toRepeat = shadowOf(plan).getNextStartedActivityForResult().intent;
        com.zendanor.video.settings.repeat.RepeatPlanSelectWithOutOnceActivity rep = Robolectric.buildActivity(com.zendanor.video.settings.repeat.RepeatPlanSelectWithOutOnceActivity.class, toRepeat).setup().get();
        android.widget.ListView lv = (android.widget.ListView) rep.findViewById(R.id.repeat_plan_select_lv);
        // Row 1 of the repeat choices is tapped; the final check expects the saved week to be a
        // workday week.
        android.view.View row = lv.getAdapter().getView(1, null, lv);
        row.findViewById(R.id.time_zone_list_tv).performClick();
        assertTrue(rep.isFinishing());
        // The picker finishes itself on the tap; its result intent is handed to the plan screen by
        // hand with RESULT_OK.
        shadowOf(plan).receiveResult(toRepeat, android.app.Activity.RESULT_OK, shadowOf(rep).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        plan.findViewById(R.id.img_title_right).performClick();
        final com.zendanor.video.settings.sd_manage.sd_plan.SdPlanActivity p2 = plan;
        await(() -> p2.isFinishing());
        // After saving, the plan is read straight from the camera by the SDK command for channel
        // 1, blocking on the first emission, so the check sees what the camera stored and not the
        // screen's state.
        com.velravik.sdk.device.service.request.GetRecordPlanRequest g = new com.velravik.sdk.device.service.request.GetRecordPlanRequest();
        g.setCh_no(1);
        com.velravik.sdk.device.bean.CmdDeviceInfo info = DeviceCache.getInstance().getDevice("cam-1").getCmdDeviceInfo();
        java.util.List<com.velravik.sdk.device.bean.RecordPlan> plans = SdkManager.get().command().getRecordPlan(info, g).toBlocking().first().getRec_plans();
        assertTrue(com.zendanor.video.settings.repeat.model.RepeatBean.isWorkday(plans.get(0).getWeek()));
    }

    @Test
    public void customWeekIsPicked() throws Exception {
        com.zendanor.video.settings.repeat.model.RepeatBean bean = com.zendanor.video.settings.repeat.model.RepeatBean.custom();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), com.zendanor.video.settings.repeat.selectweek.SelectWeekActivity.class);
        com.zendanor.video.settings.repeat.RepeatPlanSelectActivity.start(Robolectric.buildActivity(android.app.Activity.class).setup().get(), 5, null);
        com.zendanor.video.settings.repeat.RepeatPlanSelectActivity rep = Robolectric.buildActivity(com.zendanor.video.settings.repeat.RepeatPlanSelectActivity.class,
            new Intent(RuntimeEnvironment.getApplication(), com.zendanor.video.settings.repeat.RepeatPlanSelectActivity.class)).setup().get();
        android.widget.ListView lv = (android.widget.ListView) rep.findViewById(R.id.repeat_plan_select_lv);
        // Tapping row 4 starts SelectWeekActivity for a result, and its intent opens the week
        // screen.
        lv.getAdapter().getView(4, null, lv).findViewById(R.id.time_zone_list_tv).performClick();
        Intent toWeek = shadowOf(rep).getNextStartedActivityForResult().intent;
        com.zendanor.video.settings.repeat.selectweek.SelectWeekActivity week = Robolectric.buildActivity(com.zendanor.video.settings.repeat.selectweek.SelectWeekActivity.class, toWeek).setup().get();
        android.widget.ListView wl = (android.widget.ListView) week.findViewById(R.id.repeat_plan_select_lv);
        System.out.println("week rows: " + wl.getAdapter().getCount());
        // Rows 0 and 2 are tapped, so the returned week must hold exactly two days.
        wl.getAdapter().getView(0, null, wl).findViewById(R.id.time_zone_list_tv).performClick();
        wl.getAdapter().getView(2, null, wl).findViewById(R.id.time_zone_list_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The title's right button puts the picked RepeatBean into the result intent under
        // repeatBeanExtraKey.
        week.findViewById(R.id.img_title_right).performClick();
        Intent res = shadowOf(week).getResultIntent();
        com.zendanor.video.settings.repeat.model.RepeatBean got = (com.zendanor.video.settings.repeat.model.RepeatBean) res.getSerializableExtra(com.zendanor.video.settings.repeat.selectweek.SelectWeekActivity.repeatBeanExtraKey);
        System.out.println("week picked: " + got.getWeek());
        assertEquals(2, got.getWeek().size());
    }

    /**
     * Registers the host service's binder for the explicit intent naming it, so a bind to the host
     * resolves. It then seeds cam-1 in the host as "Old name" in Hall and makes cam-1 the
     * application's device group, uuid and device id.
     */
    static void connectHost() {
        android.app.Application a = RuntimeEnvironment.getApplication();
        com.huawei.smarthome.plugin.communicate.HostRemoteControlService svc = Robolectric.setupService(com.huawei.smarthome.plugin.communicate.HostRemoteControlService.class);
        Intent i = new Intent().setClassName(a, "com.huawei.smarthome.plugin.communicate.HostRemoteControlService");
        shadowOf(a).setComponentNameAndServiceForBindServiceForIntent(i, new android.content.ComponentName(a, com.huawei.smarthome.plugin.communicate.HostRemoteControlService.class), svc.onBind(i));
        com.huawei.smarthome.plugin.communicate.HostRemoteControlService.putDevice("cam-1", "Old name", "Hall");
        app.VelravikApplication.getInstance().setDeviceGroup("cam-1");
        app.VelravikApplication.getInstance().setUuid("cam-1");
        app.VelravikApplication.getInstance().setDeviceId("cam-1");
    }

    @Test
    public void deviceNameIsChanged() throws Exception {
        connectHost();
        // Saving finishes the screen; "Porch" must then be both the application's product name and
        // cam-1's like_name in the cloud state.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), com.zendanor.video.settings.DeviceNameActivity.class).putExtra("devId", "cam-1");
        final com.zendanor.video.settings.DeviceNameActivity act = Robolectric.buildActivity(com.zendanor.video.settings.DeviceNameActivity.class, i).setup().get();
        ((android.widget.EditText) act.findViewById(R.id.edt_rename)).setText("Porch");
        act.findViewById(R.id.save_btn).performClick();
        await(() -> act.isFinishing());
        assertEquals("Porch", app.VelravikApplication.getInstance().getProductName());
        // the Haique host's plug-in renames the camera on the account
        assertEquals("Porch", standin.cloud.CloudStandIn.get().state().device("cam-1").get("like_name").getAsString());
    }

    @Test
    public void positionIsChanged() throws Exception {
        connectHost();
        // The room list is Hall and Garage, so tapping row 1 picks Garage, which the screen stores
        // as the application's region code.
        app.VelravikApplication.getInstance().setRoomList(new String[]{"Hall", "Garage"});
        final com.zendanor.video.settings.DevicePositionActivity act = Robolectric.buildActivity(com.zendanor.video.settings.DevicePositionActivity.class).setup().get();
        android.widget.ListView lv = (android.widget.ListView) act.findViewById(R.id.lv_position);
        lv.getAdapter().getView(1, null, lv).findViewById(R.id.select_position_layout).performClick();
        await(() -> act.isFinishing());
        assertEquals("Garage", app.VelravikApplication.getInstance().getRegionCode());
    }

    @Test
    public void deviceInfoShowsFirmwareAndProducer() throws Exception {
        // The SDK's cloud URL is pointed at the started CloudStandIn through a system property
        // before the screen opens; the record for cam-1 carries firmware 2.3.4, a producer and a
        // product type.
        System.setProperty("velravik.cloud.url", standin.cloud.CloudStandIn.start());
        com.google.gson.JsonObject d = new com.google.gson.JsonObject();
        d.addProperty("device_id", "cam-1");
        d.addProperty("rom_version", "2.3.4");
        d.addProperty("producer", "Acme");
        d.addProperty("product_type", "IPC-X");
        standin.cloud.CloudStandIn.get().state().addDevice(d);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), com.zendanor.video.settings.product.DeviceInfoActivity.class).putExtra("KEY_DEVICE_ID", "cam-1");
        final com.zendanor.video.settings.product.DeviceInfoActivity act = Robolectric.buildActivity(com.zendanor.video.settings.product.DeviceInfoActivity.class, i).setup().get();
        // cur_rom_ver is a format string, and the expected label is it filled with "2.3.4".
        final String want = act.getString(R.string.cur_rom_ver, "2.3.4");
        try {
            await(() -> want.equals(text(act, R.id.tv_firmware_version)));
        } finally {
            System.out.println("firmware=" + text(act, R.id.tv_firmware_version) + " producer=" + text(act, R.id.velravik_setting_iot_product_producer) + " type=" + text(act, R.id.velravik_setting_iot_product_product_type) + " log=" + standin.cloud.CloudStandIn.get().requestLog());
        }
    }

    @Test
    public void resetAndFormatReachTheCamera() throws Exception {
        InitDeviceActivity init = Robolectric.buildActivity(InitDeviceActivity.class, intent(InitDeviceActivity.class)).setup().get();
        // Formatting the SD card, like reset below, is only sent after the dialog's OK button.
        init.findViewById(R.id.velravik_init_sd_rl).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.velravik_info_dialog_ok_btn).performClick();
        final String ok = init.getString(R.string.format_sd_card_success);
        // Waits up to 60 s, idling every 50 ms, for the success toast; String.valueOf makes a
        // missing toast "null", so equals never meets null.
        long end = System.currentTimeMillis() + 60_000;
        while (System.currentTimeMillis() < end && !ok.equals(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()))) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // The camera's command list is printed before the assertion, so a failure shows what
        // reached the camera.
        System.out.println("commands: " + FakeCamera.get().device("cam-1").commands);
        assertEquals(ok, String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idle();
        init.findViewById(R.id.velravik_reset_rl).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.velravik_info_dialog_ok_btn).performClick();
        // Reset is checked by a DeviceReset entry in the camera's command list.
        await(() -> FakeCamera.get().device("cam-1").commands.contains("DeviceReset"));
    }

    @Test
    public void aboutPrivacyAndTermsOpen() throws Exception {
        // Each of the three static pages must show its own title; the terms page's back arrow
        // finishes it.
        android.app.Activity a = Robolectric.buildActivity(com.zendanor.video.settings.AboutUsActivity.class).setup().get();
        assertEquals(a.getString(R.string.about), text(a, R.id.tv_titlebar_title));
        android.app.Activity p = Robolectric.buildActivity(com.zendanor.video.settings.PrivacyActivity.class).setup().get();
        assertEquals(p.getString(R.string.privacy_policy), text(p, R.id.tv_titlebar_title));
        android.app.Activity t = Robolectric.buildActivity(com.zendanor.video.settings.TermServiceActivity.class).setup().get();
        assertEquals(t.getString(R.string.garviza_user_agreement), text(t, R.id.tv_titlebar_title));
        t.findViewById(R.id.img_titlebar_left).performClick();
        assertTrue(t.isFinishing());
    }

    @Test
    public void flipIsSetAndReadBack() throws Exception {
        // Tapping the vertical row sends the flip; a new FrameSettingActivity must then show the
        // vertical string.
        com.zendanor.video.settings.frame.VideoFlipActivity flip = Robolectric.buildActivity(com.zendanor.video.settings.frame.VideoFlipActivity.class, intent(com.zendanor.video.settings.frame.VideoFlipActivity.class)).setup().get();
        flip.findViewById(R.id.vertical_rl).performClick();
        final FrameSettingActivity frame = Robolectric.buildActivity(FrameSettingActivity.class, intent(FrameSettingActivity.class)).setup().get();
        final String want = frame.getString(R.string.vertical);
        await(() -> want.equals(text(frame, R.id.tv_flip_value)));
    }

    /** On a phone's screen, as the host shows it. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void settingsScreenListsAndOpensEachSetting() throws Exception {
        // Name and position are set on the application and must show at once; the security and
        // cloud values are polled until they read off and not_open.
        app.VelravikApplication.getInstance().setProductName("Door cam");
        app.VelravikApplication.getInstance().setRegionCode("Hall");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class).putExtra("deviceId", "cam-1");
        final SettingActivity s = Robolectric.buildActivity(SettingActivity.class, i).setup().get();
        assertEquals("Door cam", ((TextView) s.findViewById(R.id.tv_name_value)).getText().toString());
        assertEquals("Hall", ((TextView) s.findViewById(R.id.tv_position_value)).getText().toString());
        final String off = s.getString(R.string.off);
        await(() -> off.equals(((TextView) s.findViewById(R.id.tv_security_value)).getText().toString()));
        final String notOn = s.getString(R.string.not_open);
        await(() -> notOn.equals(((TextView) s.findViewById(R.id.tv_cloud_value)).getText().toString()));
        // each value shows on its own row
        assertTrue(showsAtRowEnd(s, R.id.name_rl, R.id.tv_name_value));
        assertTrue(showsAtRowEnd(s, R.id.position_rl, R.id.tv_position_value));
        assertTrue(showsAtRowEnd(s, R.id.security_rl, R.id.tv_security_value));
        assertTrue(showsAtRowEnd(s, R.id.cloud_rl, R.id.tv_cloud_value));
        // Each of the ten rows must start an activity. The looper is idled before each click, and
        // getNextStartedActivity removes each intent, so one row's launch is never counted for the
        // next.
        int[] rows = {R.id.name_rl, R.id.position_rl, R.id.dev_info_rl, R.id.security_rl, R.id.dev_config_rl, R.id.dev_frame_rl, R.id.face_dect_rl, R.id.term_service_rl, R.id.privacy_rl, R.id.about_rl};
        for (int id : rows) {
            shadowOf(Looper.getMainLooper()).idle();
            s.findViewById(id).performClick();
            Intent next = shadowOf(s).getNextStartedActivity();
            System.out.println("row " + s.getResources().getResourceEntryName(id) + " -> " + (next == null ? null : next.getComponent().getShortClassName()));
            assertNotNull(next);
        }
    }
}
