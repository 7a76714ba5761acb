package com.garviza.video.plugin.cloudsd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.garviza.video.plugin.R;
import com.zendanor.video.cloud.model.CloudStatus;
import com.zendanor.video.constants.DeviceType2;
import com.zendanor.video.widget.timeline.CustomerScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.cloud.CloudStandIn;

/** The cloud tab of an account that paid the camera's cloud service (the test's own purchase). */
@RunWith(RobolectricTestRunner.class)
public class CloudRecordDayTest extends CloudSdJobsSupport {

    /**
     * The paid service keeps five days: the date strip offers those days, and tapping yesterday puts yesterday's
     * three cloud recordings on the time axis.
     */
    @Test
    public void recordDaysAndADaysRecordsOnTheTimeAxis() throws Exception {
        CloudStandIn.get().state().payCloudService(CloudSdJobsSupport.DEVICE, 30, 5);
        long yesterday = yesterday();
        for (int hour : new int[]{2, 9, 17}) {
            CloudStandIn.get().state().addCloudRecord(CloudSdJobsSupport.DEVICE, yesterday + hour * 3600_000L, 15 * 60_000L);
        }
        // yesterday minus 20 hours is 04:00 the day before yesterday; the count of 3 below proves
        // this recording is kept off yesterday's axis.
        CloudStandIn.get().state().addCloudRecord(CloudSdJobsSupport.DEVICE, yesterday - 20 * 3600_000L, 15 * 60_000L);

        SpecialCloudAndSDActivity a = CloudSdJobsSupport.openFromLiveScreen();
        SpecialCloudAndSDFragment1 cloud = CloudSdJobsSupport.page(a);
        assertEquals(DeviceType2.CLOUD, cloud.playType);
        // The service state and the days arrive asynchronously, so the test waits for the five-day
        // strip before it checks them.
        CloudSdJobsSupport.waitFor(() -> cloud.dateAdapter != null && cloud.dateAdapter.getItemCount() == 5);
        assertEquals(CloudStatus.OPENED_NORMAL, cloud.cloudDetailState);
        assertEquals("the service's days", 5, cloud.dateAdapter.getItemCount());

        RecyclerView days = cloud.getView().getRootView().findViewById(R.id.recyclerview_select_date);
        // The strip ends with today, so the second-to-last item is yesterday: with 5 items,
        // position 3.
        int before = days.getAdapter().getItemCount() - 2;
        // The item is scrolled into view first so that its holder is bound and can be clicked.
        days.scrollToPosition(before);
        CloudSdJobsSupport.waitFor(() -> days.findViewHolderForAdapterPosition(before) != null);
        days.findViewHolderForAdapterPosition(before).itemView.performClick();
        CustomerScrollView axis = cloud.timeLineView.getScrollView();
        CloudSdJobsSupport.waitFor(() -> points(axis).size() == 3);
        assertEquals("yesterday's recordings", 3, points(axis).size());
    }
}
