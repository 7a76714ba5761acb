package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.SetRecordPlanRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.cmd.SetRecordPlan;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native SetRecordPlan command of the device SDK library: the camera stand-in answers it.
 */
@Implements(SetRecordPlan.class)
public class ShadowSetRecordPlan {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, SetRecordPlanRequest request, BaseCmdResponse response) {
        return FakeCamera.get().command("SetRecordPlan", deviceInfo, request, response);
    }
}
