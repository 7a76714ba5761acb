package com.garviza.video.plugin.cloudsd;

import static org.junit.Assert.assertFalse;

import android.view.View;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.specialvideo.SpecialVideoActivity;
import com.zendanor.video.constants.DeviceType2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.cloud.CloudStandIn;

/** The records pages of an account that paid the camera's cloud service. */
@RunWith(RobolectricTestRunner.class)
public class RecordsPagePaidTest extends CloudSdJobsSupport {

    /** A day with cloud recordings: once they are on the time axis, "Loading..." is gone. */
    @Test
    public void dayWithRecordsClosesLoading() {
        CloudStandIn.get().state().payCloudService(DEVICE, 30, 5);
        CloudStandIn.get().state().addCloudRecord(DEVICE, yesterday() + 24 * 3600_000L + 60_000L, 15 * 60_000L);
        SpecialCloudAndSDFragment1 cloud = page(openFromLiveScreen());
        waitFor(() -> cloud.timeLineView != null && !points(cloud.timeLineView.getScrollView()).isEmpty());
        waitFor(() -> cloud.progressDialog == null || !cloud.progressDialog.isShowing());
        assertFalse("Loading... closes", cloud.progressDialog != null && cloud.progressDialog.isShowing());
    }

    /** With a paid service the cloud jump's records page says neither that the cloud is not open nor expired. */
    @Test
    public void paidCloudJumpShowsNoCloudPrompt() {
        SpecialVideoActivity live = recordsPageFromLive();
        recordsPage(live, DeviceType2.CLOUD);
        View root = live.getWindow().getDecorView();
        assertFalse(root.findViewById(R.id.cloud_not_open).isShown());
        assertFalse(root.findViewById(R.id.cloud_open_expired).isShown());
    }
}
