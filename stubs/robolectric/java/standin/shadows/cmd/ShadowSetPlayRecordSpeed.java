package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.SetPlayRecordSpeedRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.cmd.SetPlayRecordSpeed;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native SetPlayRecordSpeed command of the device SDK library: the camera stand-in answers it.
 */
@Implements(SetPlayRecordSpeed.class)
public class ShadowSetPlayRecordSpeed {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, SetPlayRecordSpeedRequest request, BaseCmdResponse response) {
        return FakeCamera.get().command("SetPlayRecordSpeed", deviceInfo, request, response);
    }
}
