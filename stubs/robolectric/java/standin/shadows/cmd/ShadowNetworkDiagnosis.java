package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.NetworkDiagnosisRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.cmd.NetworkDiagnosis;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native NetworkDiagnosis command of the device SDK library: the camera stand-in answers it.
 */
@Implements(NetworkDiagnosis.class)
public class ShadowNetworkDiagnosis {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, NetworkDiagnosisRequest request, BaseCmdResponse response) {
        return FakeCamera.get().command("NetworkDiagnosis", deviceInfo, request, response);
    }
}
