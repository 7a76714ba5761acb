package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.StopPlayRecordRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.cmd.StopPlayRecord;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native StopPlayRecord command of the device SDK library: the camera stand-in answers it.
 */
@Implements(StopPlayRecord.class)
public class ShadowStopPlayRecord {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, StopPlayRecordRequest request, BaseCmdResponse response) {
        return FakeCamera.get().command("StopPlayRecord", deviceInfo, request, response);
    }
}
