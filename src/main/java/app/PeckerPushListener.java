package app;

import com.velravik.libanalytics.http.OnNetResponseListener;
import com.velravik.libanalytics.http.enums.ActionType;
import com.velravik.libanalytics.http.enums.PeckerAction;
import com.velravik.libanalytics.http.enums.PeckerCategory;
import com.velravik.libanalytics.http.enums.PeckerType;

/**
 * Callback to report pecker log after getting its push URL.
 * On success, fires reportVideoEvent with the returned push URL and secret key.
 */
class PeckerPushListener implements OnNetResponseListener {

    final DeviceLogReportCache cache;
    final long startTime;
    final String deviceId;
    final String userId;
    final long endTime;
    final int errCode;
    final String deviceName;
    final String filePath;
    final String domain;

    PeckerPushListener(DeviceLogReportCache cache, long startTime, String deviceId, String userId, long endTime,
                       int errCode, String deviceName, String filePath, String domain) {
        this.cache = cache;
        this.startTime = startTime;
        this.deviceId = deviceId;
        this.userId = userId;
        this.endTime = endTime;
        this.errCode = errCode;
        this.deviceName = deviceName;
        this.filePath = filePath;
        this.domain = domain;
    }

    @Override
    public void onPushEorr(int i) {
        // error responding, delete the log
        cache.deleteFile(filePath, "", "");
    }

    @Override
    public void onPushFailed() {
        // push failed, delete the log
        cache.deleteFile(filePath, "", "");
    }

    @Override
    public void onPushSuccess(String... strings) {
        // report the event with the returned push url and secret key
        cache.reportVideoEvent(startTime, deviceId, userId, endTime, PeckerType.EVENT_TYPE_BIG, PeckerCategory.EVENT_TYPE_VIDEO,
                PeckerAction.EVENT_TYPE_WATCH, ActionType.EVENT_TYPE_LIVE_VIDEO_P95, 2, "startVideo",
                strings[0], errCode, "开启视频命令" + deviceName + "的95%事件", filePath, strings[1], domain);
    }
}
