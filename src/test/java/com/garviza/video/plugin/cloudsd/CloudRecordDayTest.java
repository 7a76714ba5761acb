package com.garviza.video.plugin.cloudsd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.garviza.video.plugin.R;
import com.zendanor.video.cloud.model.CloudStatus;
import com.zendanor.video.constants.DeviceType2;
import com.zendanor.video.widget.timeline.CustomerScrollView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.List;

import standin.cloud.CloudStandIn;

/** The cloud tab of an account that paid the camera's cloud service (the test's own purchase). */
@RunWith(RobolectricTestRunner.class)
public class CloudRecordDayTest {

    @BeforeClass
    public static void startCloud() {
        System.setProperty("velravik.cloud.url", CloudStandIn.start());
    }

    @AfterClass
    public static void stopCloud() {
        CloudStandIn.stop();
    }

    static List<?> points(CustomerScrollView v) throws Exception {
        Field f = CustomerScrollView.class.getDeclaredField("points");
        f.setAccessible(true);
        return (List<?>) f.get(v);
    }

    /**
     * The paid service keeps five days: the date strip offers those days, and tapping yesterday puts yesterday's
     * three cloud recordings on the time axis.
     */
    @Test
    public void recordDaysAndADaysRecordsOnTheTimeAxis() throws Exception {
        CloudStandIn.get().state().payCloudService(CloudSdJobsSupport.DEVICE, 30, 5);
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        long yesterday = day.getTimeInMillis() - 24 * 3600_000L;
        for (int hour : new int[]{2, 9, 17}) {
            CloudStandIn.get().state().addCloudRecord(CloudSdJobsSupport.DEVICE, yesterday + hour * 3600_000L, 15 * 60_000L);
        }
        CloudStandIn.get().state().addCloudRecord(CloudSdJobsSupport.DEVICE, yesterday - 20 * 3600_000L, 15 * 60_000L);

        SpecialCloudAndSDActivity a = CloudSdJobsSupport.openFromLiveScreen();
        SpecialCloudAndSDFragment1 cloud = CloudSdJobsSupport.page(a);
        assertEquals(DeviceType2.CLOUD, cloud.playType);
        CloudSdJobsSupport.waitFor(() -> cloud.dateAdapter != null && cloud.dateAdapter.getItemCount() == 5);
        assertEquals(CloudStatus.OPENED_NORMAL, cloud.cloudDetailState);
        assertEquals("the service's days", 5, cloud.dateAdapter.getItemCount());

        RecyclerView days = cloud.getView().getRootView().findViewById(R.id.recyclerview_select_date);
        int before = days.getAdapter().getItemCount() - 2;
        days.scrollToPosition(before);
        CloudSdJobsSupport.waitFor(() -> days.findViewHolderForAdapterPosition(before) != null);
        days.findViewHolderForAdapterPosition(before).itemView.performClick();
        CustomerScrollView axis = cloud.timeLineView.getScrollView();
        CloudSdJobsSupport.waitFor(() -> {
            try {
                return points(axis).size() == 3;
            } catch (Exception e) {
                return false;
            }
        });
        assertEquals("yesterday's recordings", 3, points(axis).size());
    }
}
