package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.RecordListRequest;
import com.velravik.sdk.device.service.response.RecordListResponse;
import com.velravik.sdk.device.service.cmd.RecordList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native RecordList command of the device SDK library: the camera stand-in answers it.
 */
@Implements(RecordList.class)
public class ShadowRecordList {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, RecordListRequest request, RecordListResponse response) {
        return FakeCamera.get().command("RecordList", deviceInfo, request, response);
    }
}
