/*
 * Checks three push-message settings with the same round trip: open the settings screen, change
 * one item, then open a fresh screen and wait for that item's status text to show the stored
 * value. open() builds the screen from the intent that start() records on a bare host activity.
 * status() reads an item's status label, and withText() finds a dialog entry to tap by its exact
 * text. Each test waits with await before asserting, because the statuses fill in after the screen
 * is set up.
 */
package com.garviza.video.plugin.c314.setting.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.TextView;

import com.garviza.video.plugin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings part 3: the push-message settings read the push interval (none set: no gap), the push types and the push time plan from the cloud; what the user picks is kept and read back. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = app.VelravikApplication.class)
public class PushMessageSettingTest extends CachedCameraSettingSupport {
    public PushMessageSettingTest() {
        super("113J", true);
    }

    static PushMessageSettingActivity open() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PushMessageSettingActivity.start(host, "cam-1", "113J");
        // setup() takes the activity through create, start and resume, so the screen has begun
        // loading when it is returned.
        return Robolectric.buildActivity(PushMessageSettingActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    static String status(Activity a, int item) {
        // Every settings item holds its own normal_status_text child, so the lookup is scoped to
        // the item id first.
        return ((TextView) a.findViewById(item).findViewById(R.id.normal_status_text)).getText().toString();
    }

    /** The view of a dialog that shows the given text. */
    static View withText(View v, String text) {
        // The search is depth-first in pre-order: the view itself is tested before its children,
        // and the first match ends it. A null result means no view in the tree shows exactly that
        // text.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void pushIntervalIsPickedAndReadBack() throws Exception {
        final PushMessageSettingActivity first = open();
        // a camera whose interval was never set pushes with no gap, and the screen reads that without an error
        final String noGap = first.getString(R.string.no_gap);
        await(() -> noGap.equals(status(first, R.id.push_msg_interval_item)));
        // Fails if the interval-read error toast appeared, even when the screen still ended up
        // showing no gap.
        assertFalse(ShadowToast.showedToast(first.getString(R.string.error_get_push_interval)));
        // Gives "10 " followed by the minute_gap string, which must equal the dialog entry's text
        // exactly for withText to find it.
        final String tenMinutes = String.format("%d %s", 10, first.getString(R.string.minute_gap));
        first.findViewById(R.id.push_msg_interval_item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // withText returns null when no entry has this text, so a changed label surfaces here as a
        // NullPointerException.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), tenMinutes).performClick();
        settle();
        // A new screen is opened instead of reusing first, so the value it shows must come from a
        // fresh read and not from the screen that wrote it.
        final PushMessageSettingActivity again = open();
        await(() -> tenMinutes.equals(status(again, R.id.push_msg_interval_item)));
    }

    @Test
    public void pushTypeIsCheckedAndReadBack() throws Exception {
        final PushMessageSettingActivity first = open();
        final String notSet = first.getString(R.string.setting_push_msg_type_not_set);
        final String modified = first.getString(R.string.setting_push_msg_type_modify);
        await(() -> notSet.equals(status(first, R.id.push_msg_type_item)));
        first.findViewById(R.id.push_msg_type_item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog's decor view is searched for both the human-movement entry and OK; the entry
        // is clicked through the label's parent row, not through the label itself.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((View) withText(dialog, first.getString(R.string.house_guard_human_move)).getParent()).performClick();
        withText(dialog, first.getString(R.string.ok)).performClick();
        settle();
        final PushMessageSettingActivity again = open();
        await(() -> modified.equals(status(again, R.id.push_msg_type_item)));
    }

    @Test
    public void nightTimePlanIsChosenAndReadBack() throws Exception {
        PushMessageSettingActivity first = open();
        first.findViewById(R.id.push_msg_time_item).performClick();
        PushMessageTimePlanActivity plan = Robolectric.buildActivity(PushMessageTimePlanActivity.class,
                shadowOf(first).getNextStartedActivity()).setup().get();
        settle();
        plan.findViewById(R.id.house_guard_time_span_night_ll).performClick();
        settle();
        final PushMessageSettingActivity again = open();
        final String night = again.getString(R.string.house_guard_night);
        await(() -> night.equals(status(again, R.id.push_msg_time_item)));
    }
}
