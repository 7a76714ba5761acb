/*
 * Drives the house-guard settings screen of a cached camera on "cam-1". Each test opens the
 * screen, changes one guard setting, lets pending work settle, then opens a fresh screen and waits
 * for it to read the change back. Switch rows are changed through the common switch inside them.
 * Level rows open a picker dialog, whose row is tapped by its text through a recursive walk of the
 * view tree. textUnder gathers the visible texts of a row to check which level it shows. The push
 * test swaps the cached device's product code and cycles the activity through its lifecycle to
 * check that the switch shows again.
 */
package com.garviza.video.plugin.device.setting;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.setting.activity.CachedCameraSettingSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Settings part 4: the house-guard screen reads each guard setting from the camera, the user changes it, and it reads back changed. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = app.VelravikApplication.class)
public class HouseGuardJobsTest extends CachedCameraSettingSupport {
    public HouseGuardJobsTest() {
        super("113GBD", true);
    }

    /**
     * Every call makes a new plain host activity and builds the screen from the intent that host
     * started, so the "cam-1" extra reaches the screen. It returns only once both the human-move
     * and baby-cry switches are shown, which is the sign that the settings have been read.
     */
    static HouseGuardSettingActivity open() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        HouseGuardSettingActivity.start(host, "cam-1");
        final HouseGuardSettingActivity g = Robolectric.buildActivity(HouseGuardSettingActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // Only these two switch rows are waited for; the level rows and the push switch are
        // checked separately by the tests that use them.
        awaitTicking(() -> ((View) g.findViewById(R.id.house_guard_human_move_rl).findViewById(R.id.switchable_item_switch)).isShown()
            && ((View) g.findViewById(R.id.house_guard_baby_cry_rl).findViewById(R.id.switchable_item_switch)).isShown());
        return g;
    }

    /**
     * All switch rows share one inner switch id, so the row id alone chooses which setting is read
     * or changed.
     */
    static CompoundButton toggle(Activity a, int row) {
        return a.findViewById(row).findViewById(R.id.switchable_item_switch);
    }

    /** Taps the row of the shown picker that reads text. */
    static void tapRow(View v, String text) {
        // The match is on the exact full text. Every matching TextView in the tree is clicked and
        // the walk keeps going through all children, so two rows with the same label would both be
        // clicked.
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
        // The switch has to start off; reading it back on from a second screen then shows the
        // change reached the camera and not just the widget.
        assertFalse(toggle(g, R.id.house_guard_human_move_rl).isChecked());
        toggle(g, R.id.house_guard_human_move_rl).setChecked(true);
        // settle lets the write finish before the second screen asks the camera again.
        settle();
        final HouseGuardSettingActivity again = open();
        // awaitTicking is used because the new screen fills its switches in only after its own
        // read.
        awaitTicking(() -> toggle(again, R.id.house_guard_human_move_rl).isChecked());
    }

    @Test
    public void babyCryIsSwitchedAndReadBack() throws Exception {
        HouseGuardSettingActivity g = open();
        assertFalse(toggle(g, R.id.house_guard_baby_cry_rl).isChecked());
        toggle(g, R.id.house_guard_baby_cry_rl).setChecked(true);
        settle();
        final HouseGuardSettingActivity again = open();
        awaitTicking(() -> toggle(again, R.id.house_guard_baby_cry_rl).isChecked());
    }

    @Test
    public void viewChangeLevelIsPickedAndReadBack() throws Exception {
        HouseGuardSettingActivity g = open();
        g.findViewById(R.id.house_guard_view_change_rl).performClick();
        // Idling the main looper lets the click's posted work create and show the picker before
        // getLatestDialog is asked for it.
        shadowOf(Looper.getMainLooper()).idle();
        // The label comes from the string resource, so the tap finds the row whatever the locale.
        tapRow(ShadowDialog.getLatestDialog().getWindow().getDecorView(), g.getString(R.string.alarm_level_high));
        settle();
        final HouseGuardSettingActivity again = open();
        final String high = again.getString(R.string.alarm_level_high);
        // contains is checked against all visible texts under the row, because the row also shows
        // its own title next to the value.
        awaitTicking(() -> textUnder(again.findViewById(R.id.house_guard_view_change_rl)).contains(high));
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
        awaitTicking(() -> textUnder(again.findViewById(R.id.house_guard_sound_detect_rl)).contains(low));
    }

    /** An HQ1/HQ5 camera shows its push switch here; back from another screen, the switch reads again and shows. */
    @Test
    public void pushSwitchOfHq1ReadsAgainOnReturn() throws Exception {
        // The product code is changed on the cached device before the screen opens, so the screen
        // treats the camera as that model and shows its push switch.
        com.velravik.sdk.platform.cache.DeviceCache.getInstance().getDevice("cam-1").setProductCode("113G5N");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        HouseGuardSettingActivity.start(host, "cam-1");
        org.robolectric.android.controller.ActivityController<HouseGuardSettingActivity> c =
            Robolectric.buildActivity(HouseGuardSettingActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        // The same view is held across the lifecycle round trip, so the second wait checks that
        // the existing switch shows again, not a new one.
        final View push = toggle(c.get(), R.id.house_guard_push_message_switch);
        awaitTicking(push::isShown);
        // Pause, stop, restart, start and resume the same instance, as when the user comes back
        // from another screen, without recreating the activity.
        c.pause().stop().restart().start().resume();
        settle();
        awaitTicking(push::isShown);
    }

    /** All texts shown under a row. */
    static java.util.List<String> textUnder(View v) {
        java.util.List<String> out = new java.util.ArrayList<>();
        // Hidden TextViews are left out, so a row's value counts only when it is actually on
        // screen.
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
