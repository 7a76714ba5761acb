package com.velravik.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.velravik.sdk.dns.resolver.DnsResolver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import standin.cloud.CloudStandIn;

/**
 * The SDK installs as VelravikApplication.initSdk installs it: the cloud's HTTP DNS resolves the
 * domains, the device SDK opens and the init-completed callback reports it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class VelravikInstallTest extends SdkTestSupport {
    @Test
    public void installResolvesDomainsAndReportsInitCompleted() throws Exception {
        if (Velravik.get().isInstalled()) {
            Velravik.get().destroy();
        }
        final AtomicInteger result = new AtomicInteger(-1);
        final CountDownLatch done = new CountDownLatch(1);
        Velravik.get().setSdkInitCompletedCallback(r -> {
            result.set(r);
            done.countDown();
        });

        SdkTestSupport.reSignInOnAuthFailure();
        Velravik.get().install(SdkTestSupport.builder());

        assertTrue(done.await(60, TimeUnit.SECONDS));
        assertEquals(0, result.get());
        assertTrue(Velravik.get().isInstalled());
        assertTrue(SdkTestSupport.served("QueryA") >= 1);
        // the cloud's answer is what the SDK now sends its platform calls to
        assertEquals("127.0.0.1", DnsResolver.getInstance().getResultMap().get("video-cms.ictun.com"));
        assertTrue(CloudStandIn.get().requestLog().contains("POST /query QueryA"));
    }
}
