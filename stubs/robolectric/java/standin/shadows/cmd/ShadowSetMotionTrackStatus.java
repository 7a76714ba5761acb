package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.SetMotionTrackStatusRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.cmd.SetMotionTrackStatus;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native SetMotionTrackStatus command of the device SDK library: the camera stand-in answers it.
 */
@Implements(SetMotionTrackStatus.class)
public class ShadowSetMotionTrackStatus {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, SetMotionTrackStatusRequest request, BaseCmdResponse response) {
        return FakeCamera.get().command("SetMotionTrackStatus", deviceInfo, request, response);
    }
}
