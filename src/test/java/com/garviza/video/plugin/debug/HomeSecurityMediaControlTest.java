/*
 * Checks the media-control service that the home-security debug screen binds, by driving three
 * JSON requests through it and recording each callback in order. The service's binder is
 * registered with Robolectric before the screen is built, so the screen's bind gets that binder.
 * getDeviceStatus is expected to fail with 400 until terms are saved for the third-party device id
 * "hs-cam", and to succeed with 0 afterwards. prepare is expected to answer 100 and leave "hs-cam"
 * as the application's real device id.
 */
package com.garviza.video.plugin.debug;

import static com.velravik.sdk.SdkTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.garviza.huawei.remote.mediacontrol.MediaControlParam;
import com.google.gson.Gson;
import com.zendanor.video.CloudStandInSupport;
import com.zendanor.video.agreement.TosPresenterImpl;
import com.zendanor.video.remote.MediaControlService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.VelravikApplication;
import media.remote.control.service.ipc.aidl.IMediaControlCallback;

/**
 * The home-security debug screen binds the plug-in's media-control service, which answers the
 * host's calls through their callbacks: the device status follows the user's terms, and a
 * prepare makes the device the one the plug-in plays.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeSecurityMediaControlTest extends CloudStandInSupport {
    /**
     * Shared by every recorder, so entries 0, 1 and 2 line up with the three calls in the order
     * their callbacks fire.
     */
    private final List<String> answers = new ArrayList<>();

    /**
     * Each call gets a fresh stub, but all stubs append to the same list and keep only the kind
     * and the code; message and response are dropped.
     */
    private IMediaControlCallback recorder() {
        return new IMediaControlCallback.Stub() {
            @Override
            public void onFailure(int code, String message, String response) {
                answers.add("failure " + code);
            }

            @Override
            public void onSuccess(int code, String message, String response) {
                answers.add("success " + code);
            }

            @Override
            public void onStatus(int code, String message) {
                answers.add("status " + code);
            }
        };
    }

    /**
     * The third-party id "hs-cam" is the id that the terms are later saved under and that prepare
     * is expected to make the real device id. The param is serialised with its declared class.
     */
    private static String call(String function) {
        MediaControlParam param = new MediaControlParam();
        param.setFunctionName(function);
        param.setAccessId("access-1");
        param.setDeviceId("hw-hs");
        param.setThirdPartyDeviceId("hs-cam");
        param.setRole("owner");
        return new Gson().toJson(param, MediaControlParam.class);
    }

    @Test
    public void screensMediaServiceAnswersStatusByTermsAndPreparesTheDevice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // This has to run before the activity is built; otherwise the screen's bindService would
        // find no binder for the service's component.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MediaControlService.class),
                Robolectric.setupService(MediaControlService.class).onBind(new Intent()));
        HomeSecurityActivity screen = Robolectric.buildActivity(HomeSecurityActivity.class).setup().get();
        // The screen sets mediaControl only once the bind completes, which can be after setup
        // returns.
        await(() -> screen.mediaControl != null);

        // terms not agreed yet for the device
        screen.mediaControl.mediaControlCall(null, call("getDeviceStatus"), recorder());
        // The callback can arrive after mediaControlCall returns, so the test waits for the list
        // to grow instead of reading it at once.
        await(() -> answers.size() == 1);
        assertEquals("failure 400", answers.get(0));

        // the user agrees to the terms of the device
        new TosPresenterImpl((deviceId, tosVersion, owner) -> {
        }).saveTermsVersion("hs-cam", true, "3");
        screen.mediaControl.mediaControlCall(null, call("getDeviceStatus"), recorder());
        await(() -> answers.size() == 2);
        assertEquals("success 0", answers.get(1));

        screen.mediaControl.mediaControlCall(null, call("prepare"), recorder());
        // There is no await before this read, so the test expects the prepare answer to be in the
        // list as soon as mediaControlCall returns.
        assertEquals("success 100", answers.get(2));
        assertEquals("hs-cam", VelravikApplication.getInstance().getRealDeviceId());
    }
}
