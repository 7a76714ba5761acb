/*
 * Turns on the advanced share permission of camera cam-1 and checks that it survives a reopen.
 * openShare walks the path a user takes: from a bare host, to SecuritySettingActivity, to
 * ShareManageActivity. Each screen is built from the intent the previous one recorded, and
 * openShare returns once the advanced switch is visible. The test then flips that switch, reopens,
 * and expects it on while the local permission switch stays off.
 */
package com.garviza.video.plugin.c314.setting.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;

import com.garviza.video.plugin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Settings part 2: from the security settings the owner opens share management and lets shared users see the cloud messages; the cloud keeps it and the screen reads it back. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = app.VelravikApplication.class)
public class SecurityShareSettingTest extends CachedCameraSettingSupport {
    public SecurityShareSettingTest() {
        super("113J", true);
    }

    static CompoundButton switchOf(Activity a, int item) {
        // Every permission row contains its own switchable_item_switch, so the row id scopes the
        // lookup.
        return a.findViewById(item).findViewById(R.id.switchable_item_switch);
    }

    static ShareManageActivity openShare() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SecuritySettingActivity.launch(host, "cam-1");
        SecuritySettingActivity security = Robolectric.buildActivity(SecuritySettingActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        security.findViewById(R.id.s2_security_setting_share_rl).performClick();
        final ShareManageActivity share = Robolectric.buildActivity(ShareManageActivity.class,
                shadowOf(security).getNextStartedActivity()).setup().get();
        // The switch becoming visible is the signal that the share settings have loaded; isChecked
        // is read only after it.
        await(() -> switchOf(share, R.id.s2_share_advance_permission_item).getVisibility() == View.VISIBLE);
        return share;
    }

    @Test
    public void cloudMessagesAreSharedAndReadBackShared() throws Exception {
        ShareManageActivity first = openShare();
        CompoundButton advance = switchOf(first, R.id.s2_share_advance_permission_item);
        assertFalse(advance.isChecked());
        advance.performClick();
        settle();
        ShareManageActivity again = openShare();
        assertTrue(switchOf(again, R.id.s2_share_advance_permission_item).isChecked());
        assertFalse(switchOf(again, R.id.s2_share_local_permission_item).isChecked());
    }
}
