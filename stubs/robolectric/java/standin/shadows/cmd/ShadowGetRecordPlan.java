package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.GetRecordPlanRequest;
import com.velravik.sdk.device.service.response.GetRecordPlanResponse;
import com.velravik.sdk.device.service.cmd.GetRecordPlan;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native GetRecordPlan command of the device SDK library: the camera stand-in answers it.
 */
@Implements(GetRecordPlan.class)
public class ShadowGetRecordPlan {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, GetRecordPlanRequest request, GetRecordPlanResponse response) {
        return FakeCamera.get().command("GetRecordPlan", deviceInfo, request, response);
    }
}
