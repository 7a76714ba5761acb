package com.garviza.video.plugin.cloudsd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.zendanor.video.cloud.model.CloudStatus;
import com.zendanor.video.constants.DeviceType2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The cloud-and-SD screen, opened from the live screen's history button. */
@RunWith(RobolectricTestRunner.class)
public class CloudSdScreensTest extends CloudSdJobsSupport {

    /**
     * The history button opens the screen on its cloud tab; for an account that bought no cloud service the tab
     * reads the service as not open and, once it knows that, lays out the date strip of the default seven days.
     */
    @Test
    public void historyOpensCloudTabOfAnUnpaidAccount() {
        SpecialCloudAndSDActivity a = CloudSdJobsSupport.openFromLiveScreen();
        SpecialCloudAndSDFragment1 cloud = CloudSdJobsSupport.page(a);
        assertEquals(DeviceType2.CLOUD, cloud.playType);
        CloudSdJobsSupport.waitFor(() -> cloud.dateAdapter != null && cloud.dateAdapter.getItemCount() == 7);
        assertEquals(CloudStatus.NOT_OPEN, cloud.cloudDetailState);
        assertFalse(cloud.isCloudOpened);
        assertNotNull("the date strip is laid out", cloud.dateAdapter);
        assertEquals(7, cloud.dateAdapter.getItemCount());
    }
}
