/*
 * Checks that asking the account about subscription payment stores an answer of unsupported. It
 * also checks that the flow then stops without fetching a payment client token. The SDK is
 * installed and signed in, and the cache flag is cleared before the check. The test then polls the
 * main looper until the flag is set again.
 */
package com.velravik.sdk.cloud.v5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.velravik.sdk.SdkTestSupport;
import com.velravik.sdk.platform.cache.UserCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.cloud.CloudStandIn;

/**
 * The purchase side: the account is asked whether it supports subscription payment; the cloud
 * answers unpaid, so no payment client token is fetched.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class AutoPayHelperTest extends SdkTestSupport {
    @Test
    public void autoPayIsNotSupported() throws Exception {
        SdkTestSupport.installAndSignIn();
        // Clearing the flag first means the await below only passes once checkAutoPay has stored
        // its own answer.
        UserCache.getCache().setHasSetAutoPay(false);

        AutoPayHelper.checkAutoPay();

        SdkTestSupport.await(() -> UserCache.getCache().hasSetAutoPay());
        assertFalse(UserCache.getCache().isAutoPay());
        // Exactly one AutoPaySupport request is served, so the check is made once.
        assertEquals(1, SdkTestSupport.served("AutoPaySupport"));
        // No logged request names getClientToken.
        assertFalse(CloudStandIn.get().requestLog().stream().anyMatch(line -> line.contains("getClientToken")));
        assertNull(UserCache.getCache().getClientTokenResponse());
    }
}
