/*
 * Drives the DV kit screen under Robolectric. Each test starts it for cam-1 through its static
 * start helper from a bare host activity, then builds the screen from the Intent the host
 * recorded. One test waits for the switch to show unchecked, checks it, lets the work settle and
 * builds a second screen from the same Intent to see the checked state come back. The other pages
 * the guide's ViewPager and compares the drawable each indicator dot was created from.
 */
package com.garviza.video.plugin.setting.dvkit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CompoundButton;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.setting.activity.CachedCameraSettingSupport;
import com.garviza.video.plugin.c314.setting.dvkit.DeviceDvKitManageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Settings part 4: the DV kit switch is read from the camera, switched by the user and read back; its guide pages move the dots. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = app.VelravikApplication.class)
public class DvKitJobsTest extends CachedCameraSettingSupport {
    /**
     * Returns the R.drawable id Robolectric recorded for the ImageView's current drawable, so dot
     * states are compared as resource ids rather than as drawables.
     */
    static int dot(Activity a, int id) {
        return shadowOf(((android.widget.ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void dvKitIsSwitchedAndReadBack() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DeviceDvKitManageActivity.start(host, "cam-1");
        // start only records the Intent on the host; the screen is built from it so it carries the
        // camera id as start set it.
        Intent toKit = shadowOf(host).getNextStartedActivity();
        final DeviceDvKitManageActivity kit = Robolectric.buildActivity(DeviceDvKitManageActivity.class, toKit).setup().get();
        final CompoundButton sw = kit.findViewById(R.id.switchable_item_switch);
        // The switch is read only once it shows, so the assertion sees the loaded value rather
        // than the layout's starting state.
        awaitTicking(() -> sw.isShown());
        assertFalse(sw.isChecked());
        sw.setChecked(true);
        // The change the switch triggers is given time to finish before a second screen reads the
        // value.
        settle();
        // A new instance from the same Intent keeps no view state from the first, so a checked
        // switch here comes from the reloaded value.
        final DeviceDvKitManageActivity again = Robolectric.buildActivity(DeviceDvKitManageActivity.class, toKit).setup().get();
        awaitTicking(() -> ((CompoundButton) again.findViewById(R.id.switchable_item_switch)).isShown()
            && ((CompoundButton) again.findViewById(R.id.switchable_item_switch)).isChecked());
    }

    @Test
    public void guidePagesMoveTheDots() throws Exception {
        // frames come when the clock moves, as on a device, so the guide's endless animation does not spin the looper
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DeviceDvKitManageActivity.start(host, "cam-1");
        DeviceDvKitManageActivity kit = Robolectric.buildActivity(DeviceDvKitManageActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // On page 0 the first dot is blue.
        assertEquals(R.drawable.dot_indicator_blue_dot, dot(kit, R.id.dot_1));
        androidx.viewpager.widget.ViewPager pager = kit.findViewById(R.id.dvkit_pager);
        pager.setCurrentItem(1);
        // Advancing the clock by 500 ms lets the pager's scroll and its page-change callback run
        // while frames come only as the clock moves.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertEquals(R.drawable.dot_indicator_blue_dot, dot(kit, R.id.dot_2));
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertEquals(R.drawable.dot_indicator_blue_dot, dot(kit, R.id.dot_3));
        // The dot left behind turns white again.
        assertEquals(R.drawable.dot_indicator_white_dot, dot(kit, R.id.dot_2));
    }
}
