package com.garviza.video.plugin.c314.setting.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.garviza.video.plugin.c314.setting.net.NetInfoActivity;

import com.garviza.video.plugin.R;
import com.velravik.sdk.device.SdkManager;
import com.velravik.sdk.device.constant.DeviceType;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.constant.device.OnlineType;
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

import java.util.concurrent.Callable;

/** Settings part 2: from the security settings the owner opens share management and lets shared users see the cloud messages; the cloud keeps it and the screen reads it back. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = app.VelravikApplication.class)
public class SecurityShareSettingTest extends CachedCameraSettingSupport {
    static CompoundButton switchOf(Activity a, int item) {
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
        await(() -> switchOf(share, R.id.s2_share_advance_permission_item).getVisibility() == View.VISIBLE);
        return share;
    }

    @Test
    public void cloudMessagesAreSharedAndReadBackShared() throws Exception {
        ShareManageActivity first = openShare();
        CompoundButton advance = switchOf(first, R.id.s2_share_advance_permission_item);
        assertFalse(advance.isChecked());
        advance.performClick();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        ShareManageActivity again = openShare();
        assertTrue(switchOf(again, R.id.s2_share_advance_permission_item).isChecked());
        assertFalse(switchOf(again, R.id.s2_share_local_permission_item).isChecked());
    }
}
