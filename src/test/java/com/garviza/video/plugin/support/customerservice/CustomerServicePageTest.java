/*
 * Starts CustomerServiceWebViewActivity with a deviceSeries extra and checks that the WebView's
 * last loaded URL ends with that series' FAQ path. Only the path suffix is fixed; the host is left
 * open.
 */
package com.garviza.video.plugin.support.customerservice;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The customer-service page opens the FAQ of the device series it is given. */
@RunWith(RobolectricTestRunner.class)
public class CustomerServicePageTest {

    @Test
    public void opensTheSeriesFaq() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerServiceWebViewActivity.class);
        intent.putExtra("deviceSeries", "hq5s");
        CustomerServiceWebViewActivity activity = Robolectric.buildActivity(CustomerServiceWebViewActivity.class, intent).setup().get();
        // getLastLoadedUrl is null if nothing was loaded, and then this line throws instead of
        // failing the assertion.
        assertTrue(shadowOf(activity.webview).getLastLoadedUrl().endsWith("/faq/hq5s/index.html"));
    }
}
