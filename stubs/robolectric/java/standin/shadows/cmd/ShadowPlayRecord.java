package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.PlayRecordRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.cmd.PlayRecord;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native PlayRecord command of the device SDK library: the camera stand-in answers it.
 */
@Implements(PlayRecord.class)
public class ShadowPlayRecord {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, PlayRecordRequest request, BaseCmdResponse response) {
        return FakeCamera.get().command("PlayRecord", deviceInfo, request, response);
    }
}
