package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.GetMotionTrackStatusRequest;
import com.velravik.sdk.device.service.response.GetMotionTrackStatusResponse;
import com.velravik.sdk.device.service.cmd.GetMotionTrackStatus;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native GetMotionTrackStatus command of the device SDK library: the camera stand-in answers it.
 */
@Implements(GetMotionTrackStatus.class)
public class ShadowGetMotionTrackStatus {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, GetMotionTrackStatusRequest request, GetMotionTrackStatusResponse response) {
        return FakeCamera.get().command("GetMotionTrackStatus", deviceInfo, request, response);
    }
}
