package com.garviza.video.plugin.specialvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.garviza.video.plugin.R;
import com.huawei.smarthome.plugin.communicate.HostRemoteControlService;
import com.zendanor.video.CloudStandInSupport;
import com.zendanor.video.agreement.PrivacyAlarmDialog;
import com.zendanor.video.device.activity.BasePluginLaunchActivity;
import com.zendanor.video.device.activity.MainLiveLandsVideoActivity;
import com.zendanor.video.device.activity.hq8.MainLiveVideoActivity;
import com.zendanor.video.device.videotype.LiveVideoFragment;

import host.HostLauncher;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import standin.camera.FakeCamera;

/**
 * Start of the live-video control job tests: the host's launch of the hq8 model with the user's extras, as the host
 * launcher does it, up to the live video; the terms dialog is agreed when it shows (the cloud keeps the agreement for
 * the later tests of a class).
 */
public abstract class LiveJobsSupport extends CloudStandInSupport {

    public static final String DEVICE = SpecialVideoJobsSupport.DEVICE;

    protected LiveJobsSupport() {
    }

    /** The camera stand-in of the launched device. */
    protected static FakeCamera.Device camera() {
        return FakeCamera.get().device(DEVICE);
    }

    /** The user's tap; what it posts to the main looper runs. */
    protected static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The user's finger down and up on the view, as the touch screen delivers it (a view that is not clickable takes none). */
    protected static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /** The tap on a dialog's OK button. */
    protected static void clickOk(Dialog dialog) {
        click(dialog.findViewById(R.id.velravik_info_dialog_ok_btn));
    }

    /** How often the sound's samples change sign: the pitch of a tone over the samples' time. */
    protected static int crossings(short[] samples) {
        int n = 0;
        for (int i = 1; i < samples.length; i++) {
            if ((samples[i - 1] < 0) != (samples[i] < 0)) {
                n++;
            }
        }
        return n;
    }

    /** The launched live-video screen's activity. */
    public static ActivityController<SpecialVideoActivity> controller;

    /** The device live screen's live video page once it runs (resumed), else null. */
    protected static LiveVideoFragment resumedLive(MainLiveLandsVideoActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof LiveVideoFragment && f.isResumed()) {
                return (LiveVideoFragment) f;
            }
        }
        return null;
    }

    /** The host's account holds the camera: the host knows it, and so does the account on the cloud. */
    public static void accountHolds(String id, String name) {
        HostLauncher.addDevice(id, name);
    }

    /**
     * The host binds its service knowing the device, holds the device on the cloud and opens hq8 with the user's
     * extras; returns the live-video screen's Intent that the launch activity starts.
     */
    public static Intent hostLaunch() {
        Bundle extras = new Bundle();
        extras.putString(BasePluginLaunchActivity.UUID, DEVICE);
        extras.putString(BasePluginLaunchActivity.DEVICE_NAME, "Hall");
        extras.putString(BasePluginLaunchActivity.USER_ID, "u-7");
        extras.putString(BasePluginLaunchActivity.USER_CONTROL, "token-7");
        extras.putInt(BasePluginLaunchActivity.GET_TYPE, 1);
        return hostLaunch(extras);
    }

    /**
     * The Huawei host's launch of hq8 (run under its package name): its extras name the camera (uuid), the host's
     * device id and access id, the user's role and the host's rooms; the account's token comes from the host's service.
     */
    public static Intent huaweiHostLaunch() {
        Bundle extras = new Bundle();
        extras.putString(BasePluginLaunchActivity.UUID, DEVICE);
        extras.putString(BasePluginLaunchActivity.DEVICE_ID, DEVICE);
        extras.putString(BasePluginLaunchActivity.ACCESS_ID, "acc-1");
        extras.putString(BasePluginLaunchActivity.ROLE, "owner");
        extras.putString(BasePluginLaunchActivity.DEVICE_NAME, "Hall");
        extras.putString(BasePluginLaunchActivity.DEVICE_ROOM_NAME, "Hall");
        extras.putStringArray(BasePluginLaunchActivity.ROOM_LIST, new String[]{"Hall", "Garage"});
        return hostLaunch(extras);
    }

    /** The Huawei host's launch of hq8 opens the live screen, where the user agrees to the terms when they show. */
    public static SpecialVideoActivity agreedHuaweiLaunch() {
        SpecialVideoActivity activity = Robolectric.buildActivity(SpecialVideoActivity.class, huaweiHostLaunch())
                .setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        agreeTerms();
        return activity;
    }

    private static Intent hostLaunch(Bundle extras) {
        Application app = RuntimeEnvironment.getApplication();
        HostLauncher.addDevice(DEVICE, "Hall", extras.getString(BasePluginLaunchActivity.DEVICE_ROOM_NAME));
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, HostRemoteControlService.class),
                Robolectric.setupService(HostRemoteControlService.class).onBind(new Intent()));
        Robolectric.buildActivity(MainLiveVideoActivity.class, new Intent().putExtras(extras)).setup();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SpecialVideoActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    public static SpecialVideoFragment launchLive() {
        Intent next = hostLaunch();
        controller = Robolectric.buildActivity(SpecialVideoActivity.class, next).setup();
        SpecialVideoActivity activity = controller.get();

        SpecialVideoJobsSupport.waitFor(() -> terms() != null || activity.currentFragment instanceof SpecialVideoFragment);
        agreeTerms();
        SpecialVideoJobsSupport.waitFor(() -> activity.currentFragment instanceof SpecialVideoFragment
                && activity.currentFragment.isResumed()
                && FakeCamera.get().device(DEVICE).isStreaming());
        assertTrue(activity.currentFragment instanceof SpecialVideoFragment);
        assertTrue("the live video plays", FakeCamera.get().device(DEVICE).isStreaming());
        return (SpecialVideoFragment) activity.currentFragment;
    }

    /** The user taps the live screen's settings button and confirms; returns the device settings screen it opens. */
    public static com.garviza.video.plugin.device.setting.SettingActivity openSettings(SpecialVideoFragment live) {
        click(live.getView().findViewById(R.id.iv_set));
        clickOk(ShadowDialog.getLatestDialog());
        Intent next = shadowOf(live.getActivity()).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(com.garviza.video.plugin.device.setting.SettingActivity.class, next).setup().get();
    }

    /** Runs the main looper until the condition holds, as the user waits for the network and the device. */
    public static void waitFor(java.util.function.BooleanSupplier condition) {
        SpecialVideoJobsSupport.waitFor(condition);
    }

    /** The user agrees to the terms when their dialog shows. */
    public static void agreeTerms() {
        Dialog terms = terms();
        if (terms != null) {
            terms.findViewById(R.id.velravik_info_dialog_ok_btn).performClick();
        }
    }

    private static Dialog terms() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof PrivacyAlarmDialog && dialog.isShowing() ? dialog : null;
    }

    /** The payload of the first box of the given type among the boxes of parent. */
    protected static ByteBuffer box(ByteBuffer parent, String type) {
        for (int p = 0; p + 8 <= parent.limit(); p += parent.getInt(p)) {
            if (type(parent, p).equals(type)) {
                ByteBuffer payload = parent.duplicate();
                payload.position(p + 8).limit(p + parent.getInt(p));
                return payload.slice();
            }
        }
        throw new AssertionError("no " + type + " box");
    }

    /** The type of the box that starts at boxStart. */
    protected static String type(ByteBuffer b, int boxStart) {
        byte[] t = new byte[4];
        for (int i = 0; i < 4; i++) {
            t[i] = b.get(boxStart + 4 + i);
        }
        return new String(t, StandardCharsets.US_ASCII);
    }
}
