package com.velravik.sdk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.garviza.config.PluginConfigInfo;
import com.garviza.config.PluginConfigManager;
import com.velravik.sdk.http.okhttp.okhttpclient.CloudEndpoint;
import com.velravik.sdk.platform.constant.base.ApiType;
import com.velravik.sdk.platform.entity.v5.AccountType;
import com.velravik.sdk.platform.service.v5.AccountService;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.cloud.CloudStandIn;

/**
 * Shared set-up of the SDK's cloud-side job tests: the cloud stand-in, the SDK installed the way
 * VelravikApplication.initSdk installs it (re-sign-in on an auth failure included), and a signed-in
 * account.
 */
public abstract class SdkTestSupport {

    protected SdkTestSupport() {
    }

    /** Starts the cloud stand-in and points the SDK at it. */
    @BeforeClass
    public static void startCloud() {
        System.setProperty(CloudEndpoint.PROPERTY, CloudStandIn.start());
    }

    @AfterClass
    public static void stopCloud() {
        CloudStandIn.stop();
        System.clearProperty(CloudEndpoint.PROPERTY);
    }

    /** The plug-in's build configuration, as VelravikApplication builds it. */
    static final class PluginConfig implements PluginConfigManager {
        private PluginConfigInfo info = new PluginConfigInfo();
        private int style;

        PluginConfig() {
            info.setProductSeries("hq8c25k");
            info.setClientId("YOUR_CLIENT_ID");
            info.setDnsConfigFile("client_id_type_hq8c25k.conf");
        }

        @Override
        public PluginConfigInfo getPluginConfigInfo() {
            return info;
        }

        @Override
        public void setPluginConfig(PluginConfigInfo pluginConfigInfo) {
            info = pluginConfigInfo;
        }

        @Override
        public int getPluginStyle() {
            return style;
        }

        @Override
        public void setPluginStyle(int pluginStyle) {
            style = pluginStyle;
        }
    }

    /** The builder that VelravikApplication.initSdk hands to install. */
    public static SdkBuilder builder() {
        Context context = RuntimeEnvironment.getApplication();
        SdkBuilder builder = SdkBuilder.build(context, new PluginConfig());
        builder.enterpriseCode("YOUR_ENTERPRISE_CODE");
        builder.clientId("YOUR_CLIENT_ID");
        builder.apiType(ApiType.VIDEO);
        builder.reportLog(false);
        return builder;
    }

    /**
     * Signs in again with the SDK's token call, as the app's re-login does when the cloud refuses
     * a token; the SDK keeps the new session in UserCache.
     */
    public static boolean signIn() {
        AccountService.getService().produceAccessToken(1031, AccountType.getAccoutType(7), "auth-code", 0, 0, "",
                "", "", "", "", "", 0).toBlocking().first();
        return true;
    }

    /**
     * As initSdk does before install: a call the cloud refuses for its token signs in again. The
     * SDK hands this to each HTTP client it builds, so it is set before the first platform call.
     */
    public static void reSignInOnAuthFailure() {
        Velravik.get().setAuthFailureInterceptor(SdkTestSupport::signIn);
    }

    /** Installs the SDK once per process and signs in. */
    public static synchronized void installAndSignIn() throws InterruptedException {
        reSignInOnAuthFailure();
        if (!Velravik.get().isInstalled()) {
            final CountDownLatch done = new CountDownLatch(1);
            Velravik.get().setSdkInitCompletedCallback(result -> done.countDown());
            Velravik.get().install(builder());
            assertTrue(done.await(60, TimeUnit.SECONDS));
        }
        signIn();
    }

    /** Runs the main looper until the condition holds (results are observed on the main thread). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        await(condition, 60_000);
    }

    /** Runs the main looper until the condition holds, for at most millis. */
    public static void await(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** How many requests of the command the stand-in served. */
    public static int served(String cmd) {
        int n = 0;
        for (String line : CloudStandIn.get().requestLog()) {
            if (line.endsWith(" " + cmd)) {
                n++;
            }
        }
        return n;
    }
}
