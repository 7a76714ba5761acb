/*
 * Exercises the device terms logic of TosPresenterImpl and TermOfServiceStatusHelper. A status
 * fetch for an unagreed device reports not agreed with the cloud's current version. Agreeing
 * stores the version locally and sends AcceptUserAgreement, and a refusal reads back as nothing
 * accepted. Each test starts the cloud, caches a signed-in user and clears the static terms state,
 * so no earlier test's version or agreement carries over.
 */
package com.zendanor.video.agreement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.velravik.sdk.http.okhttp.okhttpclient.CloudEndpoint;
import com.velravik.sdk.platform.cache.UserCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.cloud.CloudStandIn;

/** The device terms: checked, agreed and refused, on the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TermsAgreeRefuseTest {

    @Before
    public void setUp() {
        // This class does not extend CloudStandInSupport, so it starts the cloud and sets the
        // endpoint property itself before each test.
        System.setProperty(CloudEndpoint.PROPERTY, CloudStandIn.start());
        UserCache.getCache().saveUser("token-1", "user1", "", "uid-1", true, true);
        // sCurrentVersion and the per-device terms state are static, so without this reset an
        // earlier test's values would carry into this one.
        TosPresenterImpl.sCurrentVersion = null;
        TermOfServiceStatusHelper.clearAllDeviceTosState();
    }

    /**
     * Polls up to 1200 times at 50 ms each, about 60 seconds, idling the main looper every time so
     * posted callbacks run. The final assert fails if the condition never held.
     */
    private static void await(java.util.function.BooleanSupplier c) throws InterruptedException {
        for (int i = 0; i < 1200 && !c.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(c.getAsBoolean());
    }

    @Test
    public void notAgreedAsksTheCloudForTheTerms() throws Exception {
        // Slots for the callback's state, service and current values. The callback fills all three
        // at once, so waiting on got[2] is enough.
        final Object[] got = new Object[3];
        new TosPresenterImpl((s, c, d) -> { }).fetchTermsStatus("dev-9", false,
                (state, service, current) -> { got[0] = state; got[1] = service; got[2] = current; });
        await(() -> got[2] != null);
        assertEquals(Boolean.FALSE, got[0]);
        assertNull(got[1]);
        assertEquals("current", got[2]);
    }

    @Test
    public void agreeStoresTheVersionAndReportsIt() throws Exception {
        TosPresenterImpl presenter = new TosPresenterImpl((s, c, d) -> { });
        // The saved version reads back at once, while the AcceptUserAgreement request to the cloud
        // is awaited separately.
        presenter.saveTermsVersion("dev-9", true, "3");
        assertEquals("3", presenter.getAcceptedVersion("dev-9", true));
        await(() -> CloudStandIn.get().requestLog().stream().anyMatch(l -> l.endsWith(" AcceptUserAgreement")));
    }

    @Test
    public void refusedTermsReadAsNotAgreed() {
        TosPresenterImpl presenter = new TosPresenterImpl((s, c, d) -> { });
        // Saving with false stores no accepted version, so the read returns null.
        presenter.saveTermsVersion("dev-8", false, "3");
        assertNull(presenter.getAcceptedVersion("dev-8", false));
        TermOfServiceStatusHelper.refuseDeviceTerms("dev-7");
        assertFalse(TermOfServiceStatusHelper.isSharedDeviceTermsServiceAgreed("dev-7"));
    }
}
