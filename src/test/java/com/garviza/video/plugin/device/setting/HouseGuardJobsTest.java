package com.garviza.video.plugin.device.setting;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.setting.widget.SwitchableSettingItem;
import com.velravik.sdk.device.SdkManager;
import com.velravik.sdk.device.constant.DeviceType;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.entity.device.Device;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

/** Settings part 4: the house-guard screen reads each guard setting from the camera, the user changes it, and it reads back changed. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = app.VelravikApplication.class)
public class HouseGuardJobsTest {
    @BeforeClass
    public static void startCloud() {
        System.setProperty("velravik.cloud.url", standin.cloud.CloudStandIn.start());
    }

    static void await(Callable<Boolean> cond) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (cond.call()) return;
            Thread.sleep(20);
        }
        fail("timed out");
    }

    static void settle() throws Exception {
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void setUp() throws Exception {
        // a click's debounce is lifted by a task on the main looper; one left over from the last test must not drop this test's clicks
        java.lang.reflect.Field f = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        f.setAccessible(true);
        f.setBoolean(null, true);
        SdkManager.get().openSdk(RuntimeEnvironment.getApplication());
        Device d = new Device();
        d.setDeviceId("cam-1");
        d.setDeviceType(DeviceType.values()[0]);
        d.setFeatures(new java.util.HashSet<>());
        d.setOnlineType(com.velravik.sdk.platform.constant.device.OnlineType.ONLINE);
        d.setProductTypes(new java.util.ArrayList<>(java.util.Arrays.asList(com.velravik.sdk.platform.constant.device.ProductType.IPC)));
        DeviceCache.getInstance().putDevice(d);
    }

    @After
    public void tearDown() {
        com.velravik.sdk.Velravik.get().destroy();
    }

    static HouseGuardSettingActivity open() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        HouseGuardSettingActivity.start(host, "cam-1");
        final HouseGuardSettingActivity g = Robolectric.buildActivity(HouseGuardSettingActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        await(() -> ((View) g.findViewById(R.id.house_guard_human_move_rl).findViewById(R.id.switchable_item_switch)).isShown()
            && ((View) g.findViewById(R.id.house_guard_baby_cry_rl).findViewById(R.id.switchable_item_switch)).isShown());
        return g;
    }

    static CompoundButton toggle(Activity a, int row) {
        return a.findViewById(row).findViewById(R.id.switchable_item_switch);
    }

    /** Taps the row of the shown picker that reads text. */
    static void tapRow(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            v.performClick();
        } else if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                tapRow(((android.view.ViewGroup) v).getChildAt(i), text);
            }
        }
    }

    @Test
    public void humanMoveIsSwitchedAndReadBack() throws Exception {
        HouseGuardSettingActivity g = open();
        assertFalse(toggle(g, R.id.house_guard_human_move_rl).isChecked());
        toggle(g, R.id.house_guard_human_move_rl).setChecked(true);
        settle();
        final HouseGuardSettingActivity again = open();
        await(() -> toggle(again, R.id.house_guard_human_move_rl).isChecked());
    }

    @Test
    public void babyCryIsSwitchedAndReadBack() throws Exception {
        HouseGuardSettingActivity g = open();
        assertFalse(toggle(g, R.id.house_guard_baby_cry_rl).isChecked());
        toggle(g, R.id.house_guard_baby_cry_rl).setChecked(true);
        settle();
        final HouseGuardSettingActivity again = open();
        await(() -> toggle(again, R.id.house_guard_baby_cry_rl).isChecked());
    }

    @Test
    public void viewChangeLevelIsPickedAndReadBack() throws Exception {
        HouseGuardSettingActivity g = open();
        g.findViewById(R.id.house_guard_view_change_rl).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tapRow(ShadowDialog.getLatestDialog().getWindow().getDecorView(), g.getString(R.string.alarm_level_high));
        settle();
        final HouseGuardSettingActivity again = open();
        final String high = again.getString(R.string.alarm_level_high);
        await(() -> textUnder(again.findViewById(R.id.house_guard_view_change_rl)).contains(high));
    }

    @Test
    public void soundLevelIsPickedAndReadBack() throws Exception {
        HouseGuardSettingActivity g = open();
        g.findViewById(R.id.house_guard_sound_detect_rl).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tapRow(ShadowDialog.getLatestDialog().getWindow().getDecorView(), g.getString(R.string.alarm_level_low));
        settle();
        final HouseGuardSettingActivity again = open();
        final String low = again.getString(R.string.alarm_level_low);
        await(() -> textUnder(again.findViewById(R.id.house_guard_sound_detect_rl)).contains(low));
    }

    /** All texts shown under a row. */
    static java.util.List<String> textUnder(View v) {
        java.util.List<String> out = new java.util.ArrayList<>();
        if (v instanceof TextView && v.isShown()) {
            out.add(((TextView) v).getText().toString());
        } else if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                out.addAll(textUnder(((android.view.ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }
}
