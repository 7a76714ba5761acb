package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.GetRecordPeriodRequest;
import com.velravik.sdk.device.service.response.GetRecordPeriodResponse;
import com.velravik.sdk.device.service.cmd.GetRecordPeriod;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native GetRecordPeriod command of the device SDK library: the camera stand-in answers it.
 */
@Implements(GetRecordPeriod.class)
public class ShadowGetRecordPeriod {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, GetRecordPeriodRequest request, GetRecordPeriodResponse response) {
        return FakeCamera.get().command("GetRecordPeriod", deviceInfo, request, response);
    }
}
