package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.SetAlarmRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.cmd.SetAlarm;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native SetAlarm command of the device SDK library: the camera stand-in answers it.
 */
@Implements(SetAlarm.class)
public class ShadowSetAlarm {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, SetAlarmRequest request, BaseCmdResponse response) {
        return FakeCamera.get().command("SetAlarm", deviceInfo, request, response);
    }
}
