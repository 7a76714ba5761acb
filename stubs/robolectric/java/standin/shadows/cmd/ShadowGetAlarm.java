package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.GetAlarmRequest;
import com.velravik.sdk.device.service.response.GetAlarmResponse;
import com.velravik.sdk.device.service.cmd.GetAlarm;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native GetAlarm command of the device SDK library: the camera stand-in answers it.
 */
@Implements(GetAlarm.class)
public class ShadowGetAlarm {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, GetAlarmRequest request, GetAlarmResponse response) {
        return FakeCamera.get().command("GetAlarm", deviceInfo, request, response);
    }
}
