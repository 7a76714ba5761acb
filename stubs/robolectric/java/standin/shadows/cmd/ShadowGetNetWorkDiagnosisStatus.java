package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.GetNetWorkDiagnosisStatusRequest;
import com.velravik.sdk.device.service.response.GetNetWorkDiagnosisStatusResponse;
import com.velravik.sdk.device.service.cmd.GetNetWorkDiagnosisStatus;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native GetNetWorkDiagnosisStatus command of the device SDK library: the camera stand-in answers it.
 */
@Implements(GetNetWorkDiagnosisStatus.class)
public class ShadowGetNetWorkDiagnosisStatus {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, GetNetWorkDiagnosisStatusRequest request, GetNetWorkDiagnosisStatusResponse response) {
        return FakeCamera.get().command("GetNetWorkDiagnosisStatus", deviceInfo, request, response);
    }
}
