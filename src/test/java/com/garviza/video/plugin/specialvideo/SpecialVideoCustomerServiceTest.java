package com.garviza.video.plugin.specialvideo;

import static org.junit.Assert.assertTrue;

import com.garviza.video.plugin.R;
import com.huawei.smarthome.plugin.communicate.HostRemoteControlService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The customer-service button of the live screen asks the host to open its online customer-service page. */
@RunWith(RobolectricTestRunner.class)
public class SpecialVideoCustomerServiceTest extends LiveJobsSupport {
    /** The host's online customer-service page, as the host-link names its target views. */
    private static final int ONLINE_SERVICE_PAGE = 10008;

    @Test
    public void customerServiceOpensTheHostsPage() {
        SpecialVideoFragment live = launchLive();
        click(live.getView().findViewById(R.id.tv_customer_service));
        waitFor(SpecialVideoCustomerServiceTest::serviceAsked);
        assertTrue("the host is asked to open its online service page", serviceAsked());
    }

    private static boolean serviceAsked() {
        return HostRemoteControlService.openedPages().stream().anyMatch(p -> p.startsWith(ONLINE_SERVICE_PAGE + " "));
    }
}
