package com.garviza.video.plugin.specialvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.garviza.video.plugin.message.MessageNotifyActivity;
import com.huawei.smarthome.plugin.communicate.IPluginRemoteControlInterface;
import com.zendanor.video.remote.RemoteControlService;

import host.HostLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An alarm of the camera on the live screen, pushed while the user watches it: the host hands the push to the
 * plug-in's remote-control service, and the live screen opens the camera's message list.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveAlarmPushTest extends LiveJobsSupport {

    @Test
    public void alarmPushOfTheWatchedCameraOpensItsMessages() throws Exception {
        launchLive();
        // the host binds the plug-in's remote-control service and hands it the camera's alarm push
        IPluginRemoteControlInterface plugin = IPluginRemoteControlInterface.Stub.asInterface(
                Robolectric.setupService(RemoteControlService.class).onBind(new Intent()));
        HostLauncher.handAlarmPush(plugin, DEVICE, "1", "owner");

        Intent[] messages = new Intent[1];
        waitFor(() -> {
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (MessageNotifyActivity.class.getName().equals(next.getComponent().getClassName())) {
                    messages[0] = next;
                }
            }
            return messages[0] != null;
        });
        assertNotNull("the live screen opens the message list", messages[0]);
        assertEquals(DEVICE, messages[0].getStringExtra("uuid"));
    }
}
