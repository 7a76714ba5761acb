/*
 * Covers two paths of the camera's room. The first uses an agreed Huawei launch and waits until
 * VelravikApplication holds Hall as its region code. It then opens SettingActivity from the live
 * fragment, picks row 1 in the room dialog and waits for the label to read Garage. The second
 * calls SmarthomeManager.getDeviceRoomName twice: once before any binding, and once after binding
 * to an IExternal stub whose getDeviceRoomName throws DeadObjectException. Both callbacks must
 * then report -1.
 */
package com.garviza.video.plugin.specialvideo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.os.DeadObjectException;
import android.os.Looper;
import android.os.RemoteException;
import android.widget.ListView;
import android.widget.TextView;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.device.setting.SettingActivity;
import com.huawei.smarthome.external.devicecontrol.IExternal;
import com.huawei.smarthome.external.devicecontrol.IExternalControlCallback;
import com.huawei.smarthome.external.devicecontrol.SmarthomeManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * From the Huawei host's launch, the owner picks the camera's room in its settings: the host's rooms are offered and
 * the host takes the new room for the device it launched the plug-in for.
 */
@RunWith(RobolectricTestRunner.class)
public class PositionHuaweiTest extends LiveJobsSupport {
    @Test
    public void roomPickedAfterTheHostsLaunchIsSaved() {
        SpecialVideoActivity activity = agreedHuaweiLaunch();
        // The fragment must be resumed before openSettings is handed it through the cast.
        waitFor(() -> activity.currentFragment instanceof SpecialVideoFragment && activity.currentFragment.isResumed());
        // the host has told the camera's room (getDeviceRoomName)
        waitFor(() -> "Hall".equals(app.VelravikApplication.getInstance().getRegionCode()));
        SettingActivity settings = openSettings((SpecialVideoFragment) activity.currentFragment);

        click(settings.findViewById(R.id.position_rl));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView rooms = dialog.findViewById(R.id.lv_position);
        // The row view is built straight from the adapter at position 1 and its select layout is
        // clicked; Garage, the label expected after OK, is that row's room.
        rooms.getAdapter().getView(1, null, rooms).findViewById(R.id.select_position_layout).performClick();
        click(dialog.findViewById(R.id.velravik_info_dialog_ok_btn));

        TextView position = settings.findViewById(R.id.tv_position_value);
        // The label is polled, since it changes only once the new room has been taken.
        waitFor(() -> "Garage".equals(position.getText().toString()));
        assertEquals("Garage", position.getText().toString());
    }

    /**
     * The camera's room asked of the host's device control, before it is bound and once bound when its process has
     * died: each request is answered as failed (-1).
     */
    @Test
    public void roomAskedOfTheHostsDeviceControlThatCannotTakeItIsAnsweredAsFailed() throws Exception {
        // Both slots start at 0, which neither failing answer gives, so a request left unanswered
        // shows up as 0.
        int[] codes = {0, 0};
        // This request is made before bindService, while no host service is bound.
        SmarthomeManager.getInstance().getDeviceRoomName(DEVICE, (code, m1, m2) -> codes[0] = code);
        Application a = RuntimeEnvironment.getApplication();
        // The package manager registers a service for the com.huawei.smarthome.external.control
        // action, and the shadow application returns the stub for a bind to it. That lets
        // bindService resolve inside Robolectric.
        ComponentName control = new ComponentName(a, "host.DeviceControl");
        shadowOf(a.getPackageManager()).addServiceIfNotPresent(control);
        shadowOf(a.getPackageManager()).addIntentFilterForService(control, new IntentFilter("com.huawei.smarthome.external.control"));
        shadowOf(a).setComponentNameAndServiceForBindService(control, new IExternal.Stub() {
            public void registerCallback(String p, IExternalControlCallback c) {}
            public void setDeviceName(String p, String d, String o, String n) {}
            public void setDeviceRoomName(String p, String d, String o, String n) {}
            public void getDeviceName(String p, String d, String o) {}
            // Only this method fails, and DeadObjectException is the RemoteException raised when a
            // binder's process has died.
            public void getDeviceRoomName(String p, String d, String o) throws RemoteException { throw new DeadObjectException(); }
            public void deleteDevice(String p, String d, String o) {}
        });
        SmarthomeManager.getInstance().bindService(a, "com.garviza.video.plugin");
        // Idling the main looper delivers the service connection, so the second request reaches
        // the bound stub.
        shadowOf(Looper.getMainLooper()).idle();
        SmarthomeManager.getInstance().getDeviceRoomName(DEVICE, (code, m1, m2) -> codes[1] = code);
        // The array is read right after the calls with no wait, so both -1 answers must arrive
        // synchronously.
        assertArrayEquals(new int[]{-1, -1}, codes);
    }
}
