/*
 * Checks the device settings screen while a host remote-control service is bound. openConnected
 * registers the service's binder for the exact bind intent and seeds the service with "cam-1",
 * named "Old name", in room "Hall". It sets the application's device fields to match, offers the
 * rooms "Hall" and "Garage", and then opens the screen. Picking the second room and confirming is
 * expected to update the position text and the room the host reports, which hostAnswer reads
 * through a callback. The second test, at a phone-sized configuration, checks that each value sits
 * at the end of its row, scrolling rows lower on the page into view first.
 */
package com.garviza.video.plugin.device.setting;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.setting.activity.CachedCameraSettingSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Settings part 4: on the device settings screen the user picks the device's room; the host keeps it and the screen shows it (the rename: SettingRenameFromLiveTest). */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = app.VelravikApplication.class)
public class SettingNameAndRoomTest extends CachedCameraSettingSupport {
    public SettingNameAndRoomTest() {
        super(null, true);
    }

    static SettingActivity openConnected() throws Exception {
        android.app.Application a = RuntimeEnvironment.getApplication();
        com.huawei.smarthome.plugin.communicate.HostRemoteControlService svc = Robolectric.setupService(com.huawei.smarthome.plugin.communicate.HostRemoteControlService.class);
        // The target is set by class name, and the binder below is registered for this exact
        // intent, so a bind made with it reaches the started service.
        Intent bind = new Intent().setClassName(a, "com.huawei.smarthome.plugin.communicate.HostRemoteControlService");
        shadowOf(a).setComponentNameAndServiceForBindServiceForIntent(bind, new android.content.ComponentName(a, com.huawei.smarthome.plugin.communicate.HostRemoteControlService.class), svc.onBind(bind));
        // Seeds the service's record, which the later room lookup is expected to answer from after
        // the pick.
        com.huawei.smarthome.plugin.communicate.HostRemoteControlService.putDevice("cam-1", "Old name", "Hall");
        app.VelravikApplication v = app.VelravikApplication.getInstance();
        v.setDeviceGroup("cam-1");
        v.setUuid("cam-1");
        v.setDeviceId("cam-1");
        v.setPermissionLevel(1);
        v.setProductName("Old name");
        v.setRegionCode("Hall");
        // The order matters: "Garage" is index 1, the index the room test picks from the dialog's
        // adapter.
        v.setRoomList(new String[]{"Hall", "Garage"});
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SettingActivity.start(host, "cam-1");
        // start uses startActivityForResult, so the intent comes from the for-result record.
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class, shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
        // Idles the main looper so the screen's posted setup work runs before the tests read its
        // views.
        shadowOf(Looper.getMainLooper()).idle();
        return s;
    }

    /**
     * Calls one manager method with a callback that stores the response on success or "fail " plus
     * the message on failure, then waits until either has been stored. The one-element array lets
     * the anonymous callback write a result from inside.
     */
    static String hostAnswer(java.util.function.BiConsumer<com.huawei.smarthome.external.devicecontrol.SmarthomeManager2, com.huawei.smarthome.plugin.communicate.ICallback> call) throws Exception {
        final String[] got = new String[1];
        call.accept(com.huawei.smarthome.external.devicecontrol.SmarthomeManager2.getInstance(), new com.huawei.smarthome.plugin.communicate.ICallback() {
            public void onSuccess(int c, String s, String s1) { got[0] = s1; }
            public void onFailure(int c, String s, String s1) { got[0] = "fail " + s; }
        });
        awaitTicking(() -> got[0] != null);
        return got[0];
    }

    @Test
    public void roomIsPickedAndShown() throws Exception {
        final SettingActivity s = openConnected();
        assertEquals("Hall", ((TextView) s.findViewById(R.id.tv_position_value)).getText().toString());
        s.findViewById(R.id.position_rl).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        android.widget.ListView lv = d.findViewById(R.id.lv_position);
        // The row for index 1 ("Garage") is built with the adapter's getView and its select layout
        // is clicked, instead of reaching into the ListView's laid-out children.
        lv.getAdapter().getView(1, null, lv).findViewById(R.id.select_position_layout).performClick();
        d.findViewById(R.id.velravik_info_dialog_ok_btn).performClick();
        // The position text may change only after the confirm's work completes, so the test polls
        // for it.
        awaitTicking(() -> "Garage".equals(((TextView) s.findViewById(R.id.tv_position_value)).getText().toString()));
        // Reading the room back through the manager shows the pick reached the host's record, not
        // just the screen.
        assertEquals("Garage", hostAnswer((m, cb) -> m.getDeviceRoomName("cam-1", cb)));
    }

    /** On a phone's screen each value shows at the end of its own row (Name, Position, Night vision, Floating window). */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void valuesShowAtTheirRowsEnd() throws Exception {
        final SettingActivity s = openConnected();
        final String auto = s.getString(R.string.auto);
        // Waiting for "auto" means the night-vision row already holds its final value before the
        // row positions are checked.
        awaitTicking(() -> auto.equals(((TextView) s.findViewById(R.id.tv_ir_value)).getText().toString()));
        assertTrue(showsAtRowEnd(s, R.id.name_rl, R.id.tv_name_value));
        assertTrue(showsAtRowEnd(s, R.id.position_rl, R.id.tv_position_value));
        // The ScrollView is the grandparent of the name row in this layout, so it is reached from
        // that row.
        ScrollView page = (ScrollView) s.findViewById(R.id.name_rl).getParent().getParent();
        // Scrolls the page so the night-vision row lies in the visible part before its check; the
        // overlay row is scrolled to the same way below.
        page.scrollTo(0, s.findViewById(R.id.ir_night_rl).getTop());
        assertTrue(showsAtRowEnd(s, R.id.ir_night_rl, R.id.tv_ir_value));
        page.scrollTo(0, s.findViewById(R.id.pip_permission_rl).getTop());
        assertTrue(showsAtRowEnd(s, R.id.pip_permission_rl, R.id.tv_overlay_open_status));
    }
}
