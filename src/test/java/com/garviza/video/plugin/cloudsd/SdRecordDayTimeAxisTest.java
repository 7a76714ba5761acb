package com.garviza.video.plugin.cloudsd;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garviza.video.plugin.R;

import com.velravik.sdk.device.SdkManager;
import com.velravik.sdk.device.constant.DeviceType;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.entity.device.Device;
import com.zendanor.video.widget.timeline.CustomerScrollView;
import com.zendanor.video.widget.timeline.TimeLineView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = app.VelravikApplication.class)
/**
 * Job of part "Cloud and SD-card playback": on the SD tab, tapping a day in the date strip lists that day's
 * recordings of the camera stand-in's SD card (one an hour) on the time axis.
 */
public class SdRecordDayTimeAxisTest {
    @BeforeClass
    public static void startCloud() {
        System.setProperty("velravik.cloud.url", standin.cloud.CloudStandIn.start());
    }

    static void await(Callable<Boolean> cond) throws Exception {
        long end = System.currentTimeMillis() + 8000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.call()) return;
            Thread.sleep(20);
        }
        fail("timed out");
    }

    @After
    public void tearDown() {
        com.velravik.sdk.Velravik.get().destroy();
    }

    @Before
    public void setUp() throws Exception {
        Field f = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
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

    static List<?> points(TimeLineView v) throws Exception {
        Field f = CustomerScrollView.class.getDeclaredField("points");
        f.setAccessible(true);
        return (List<?>) f.get(v.getScrollView());
    }

    @Test
    public void sdRecordsOfTheDayAreOnTheTimeAxis() throws Exception {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), SpecialCloudAndSDActivity.class)
                .putExtra("device_id", "cam-1").putExtra("has_cloud", false).putExtra("has_local", true);
        final SpecialCloudAndSDActivity a = Robolectric.buildActivity(SpecialCloudAndSDActivity.class, in).setup().get();
        final Fragment[] frag = new Fragment[1];
        await(() -> {
            for (Fragment x : a.getSupportFragmentManager().getFragments()) {
                if (x instanceof SpecialCloudAndSDFragment1) frag[0] = x;
            }
            return frag[0] != null && frag[0].getView() != null;
        });
        final SpecialCloudAndSDFragment1 disk = (SpecialCloudAndSDFragment1) frag[0];
        final RecyclerView days = disk.getView().getRootView().findViewById(R.id.recyclerview_select_date);
        await(() -> days.getAdapter() != null && days.getAdapter().getItemCount() > 1);
        int yesterday = days.getAdapter().getItemCount() - 2;
        days.scrollToPosition(yesterday);
        await(() -> days.findViewHolderForAdapterPosition(yesterday) != null);
        days.findViewHolderForAdapterPosition(yesterday).itemView.performClick();
        final TimeLineView tl = disk.timeLineView;
        await(() -> points(tl).size() == 24);
    }
}
