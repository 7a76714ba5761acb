package com.zendanor.video.settings.hqfrs;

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
import com.velravik.sdk.platform.service.v5.FaceService;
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

/** Settings part 1: the face (hqfrs) screen reads face recognition and the face users from the cloud; the user switches it and deletes a face user, and both read back. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = app.VelravikApplication.class)
public class HqFrsJobsTest {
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
        d.setProductTypes(new java.util.ArrayList<>(java.util.Arrays.asList(com.velravik.sdk.platform.constant.device.ProductType.IPC)));
        DeviceCache.getInstance().putDevice(d);
    }

    @After
    public void tearDown() {
        com.velravik.sdk.Velravik.get().destroy();
    }

    static HqFrsActivity open() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        HqFrsActivity.start(host, "cam-1");
        final HqFrsActivity h = Robolectric.buildActivity(HqFrsActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        await(() -> h.findViewById(R.id.velravik_setting_hq_stb).isShown());
        return h;
    }

    static androidx.recyclerview.widget.RecyclerView list(Activity a) {
        return a.findViewById(R.id.recyclerview_faceuser);
    }

    static String nameAt(Activity a, int pos) {
        androidx.recyclerview.widget.RecyclerView rv = list(a);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        return ((TextView) rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.tv_faceuser_name)).getText().toString();
    }

    /** The first item of the swipe menu in a row, as the user sees it after swiping the row open. */
    static View menuItem(View v) {
        if (v instanceof com.yanzhenjie.recyclerview.swipe.SwipeMenuView && ((android.view.ViewGroup) v).getChildCount() > 0) {
            return ((android.view.ViewGroup) v).getChildAt(0);
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View m = menuItem(((android.view.ViewGroup) v).getChildAt(i));
                if (m != null) return m;
            }
        }
        return null;
    }

    @Test
    public void faceRecognitionIsSwitchedAndReadBack() throws Exception {
        HqFrsActivity h = open();
        CompoundButton sw = h.findViewById(R.id.velravik_setting_hq_stb);
        assertFalse(sw.isChecked());
        sw.setChecked(true);
        settle();
        final HqFrsActivity again = open();
        await(() -> ((CompoundButton) again.findViewById(R.id.velravik_setting_hq_stb)).isChecked());
    }

    @Test
    public void faceUsersAreListedAndOneDeleted() throws Exception {
        FaceService.getService().addUserFace(0, "img-a", "", "Alice").toBlocking().first();
        FaceService.getService().addUserFace(0, "img-b", "", "Bob").toBlocking().first();
        final HqFrsActivity h = open();
        await(() -> list(h).getAdapter().getItemCount() == 2);
        assertEquals("Alice", nameAt(h, 0));
        View row = list(h).findViewHolderForAdapterPosition(0).itemView;
        ((com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout) row).smoothOpenRightMenu(100);
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            row.computeScroll();
        }
        assertTrue(((com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout) row).isMenuOpen());
        menuItem(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.velravik_info_dialog_ok_btn).performClick();
        await(() -> list(h).getAdapter().getItemCount() == 1);
        final HqFrsActivity again = open();
        await(() -> list(again).getAdapter().getItemCount() == 1);
        assertEquals("Bob", nameAt(again, 0));
    }
}
