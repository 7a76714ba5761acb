/*
 * Process-wide, lazily created store of plugin diagnostic logs: per-flow lists for panorama
 * drawing, login, call and unbind, plus app-start, device-init and DNS lists and a device-log
 * queue capped at 3000 entries. Each flow's add method sets a start time when its list is empty
 * and stores a timestamped entry; its report method joins the entries into an event detail for
 * reportVideoEvent and clears the list. saveLogFile appends the DNS, app-start, device-init and
 * queued logs to a file and empties them. Uploading runs requestPushUrlEvent, PeckerPushListener,
 * reportVideoEvent, VideoEventCallback, then pushCrashLog. The add and report methods and
 * saveLogFile lock the instance.
 */
package app;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.garviza.foundation.logger.Log;
import com.velravik.libanalytics.http.Event;
import com.velravik.libanalytics.http.OnNetResponseListener;
import com.velravik.libanalytics.http.bean.PushEventBean;
import com.velravik.libanalytics.http.bean.VideoEventBean;
import com.velravik.libanalytics.http.enums.ActionType;
import com.velravik.libanalytics.http.enums.EventType;
import com.velravik.libanalytics.http.enums.PeckerAction;
import com.velravik.libanalytics.http.enums.PeckerCategory;
import com.velravik.libanalytics.http.enums.PeckerType;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class DeviceLogReportCache {
    /**
     * Written once under the class lock in getInstance; volatile so the unlocked read sees a fully
     * built object.
     */
    private static volatile DeviceLogReportCache instance;
    private String userName;
    /**
     * Grows with each addDnsLog and is emptied only by saveLogFile.
     */
    private ArrayList<String> dnsLogs = new ArrayList<>();
    /**
     * app启动流程日志
     */
    private ArrayList<String> appStartLogs = new ArrayList<>();

    /**
     * 设备初始化日志
     */
    private ArrayList<String> deviceInitLogs = new ArrayList<>(100);
    /**
     * Appended to getExternalFilesDir(null) in saveLogFile to form the directory that log files
     * are written to.
     */
    public static final String LOG_DIR = "/Log/hqplugin_analytics";
    private static final String TAG = "DeviceLogReportCache";
    /**
     * Bound of deviceLogQueue; at 3000 entries addDeviceLog drops the oldest before adding.
     */
    private static final int QUEUE_CAPACITY = 3000;
    /**
     * 设备初始化日志最大条数
     */
    private static final int MAX_DEVICE_INIT_LOGS = 100;

    /*插件全景绘制事件开始时间*/
    long panoramaStartTime = 0;
    /**
     * 插件全景绘制事件
     */
    private ArrayList<String> panoramaLogs = new ArrayList<>();

    /*插件登录事件开始时间*/
    long loginStartTime = 0;
    /*
     * 插件登录事件
     */
    private ArrayList<String> loginLogs = new ArrayList<>();
    /**
     * 插件呼叫事件
     */
    private ArrayList<String> callLogs = new ArrayList<>();
    /**
     * 设备日志队列,满时丢弃最早的日志
     */
    private BlockingQueue<String> deviceLogQueue = new LinkedBlockingQueue<>(QUEUE_CAPACITY);

    /*插件呼叫事件开始时间*/
    long callStartTime = 0;
    /*插件解绑事件开始时间*/
    long unbindStartTime = 0;
    /**
     * 插件解绑事件
     */
    private ArrayList<String> unbindLogs = new ArrayList<>();

    /**
     * Private so getInstance is the only way to obtain the cache.
     */
    private DeviceLogReportCache() {
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each creating one.
     */
    public static DeviceLogReportCache getInstance() {
        if (instance == null) {
            synchronized (DeviceLogReportCache.class) {
                if (instance == null) {
                    instance = new DeviceLogReportCache();
                }
            }
        }
        return instance;
    }

    /**
     * 判断当前是否是在主线程中
     */
    public static boolean isMainThread() {
        // myLooper is null on a thread without a looper, which compares unequal to the main
        // looper, so such threads count as not main.
        Looper looper = Looper.myLooper();
        Looper mainLooper = Looper.getMainLooper();
        return looper == mainLooper;
    }

    /**
     * 设置用户名
     */
    public synchronized void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Concatenates non-null entries, each followed by a newline; an empty list gives "". Example:
     * ["a", null, "b"] gives "a\nb\n".
     */
    public synchronized String joinLogs(ArrayList<String> logs) {
        String logText = "";
        for (String log : logs) {
            if (log != null) {
                logText += log + "\n";
            }
        }

        return logText;
    }

    /**
     * The event is timed from panoramaStartTime, which the first addPanoramaLog since the last
     * clear set, and the joined entries become its detail.
     */
    public synchronized void reportPanoramaLog(long eventTimestamp, String deviceId, String userId, long endTime, int et, String cmd, int errCode) {

        String logText = joinLogs(getPanoramaLogs());
        reportVideoEvent(panoramaStartTime, deviceId, userId, endTime,
                PeckerType.EVENT_TYPE_LITTLE, PeckerCategory.EVENT_TYPE_OTHER,
                PeckerAction.EVENT_TYPE_PANORAMA_DRAWING,
                ActionType.NULL, et, cmd, null, errCode, logText, null, null,null);

        // Leaves the list empty, the condition addPanoramaLog uses to restart panoramaStartTime.
        panoramaLogs.clear();
    }
    /**
     * Same pattern as reportPanoramaLog, filed as an account login with the common action type;
     * cost is endTime minus loginStartTime, e.g. start 1000 and end 1850 give 850.
     */
    public synchronized void reportLoginLog(long eventTimestamp, String deviceId, String userId, long endTime, int et, String cmd, int errCode) {

        String logText = joinLogs(getLoginLogs());
        reportVideoEvent(loginStartTime, deviceId, userId, endTime,
                PeckerType.EVENT_TYPE_LITTLE, PeckerCategory.EVENT_TYPE_ACCOUNT,
                PeckerAction.EVENT_TYPE_LOGIN,
                ActionType.EVENT_TYPE_COMMON, et, cmd, null, errCode, logText, null, null,null);
        loginLogs.clear();
    }
    /**
     * Audio call event timed from callStartTime, which addCallLog set when the list was empty.
     */
    public synchronized void reportCallLog(long eventTimestamp, String deviceId, String userId, long endTime, int et, String cmd, int errCode) {
        String logText = joinLogs(getCallLogs());
        reportVideoEvent(callStartTime, deviceId, userId, endTime,
                PeckerType.EVENT_TYPE_LITTLE, PeckerCategory.EVENT_TYPE_AUDIO,
                PeckerAction.EVENT_TYPE_CALL,
                ActionType.NULL, et, cmd, null, errCode, logText, null, null,null);
        callLogs.clear();
    }
    /**
     * Returns the live list rather than a copy, and without taking the instance lock.
     */
    public ArrayList<String> getDeviceInitLogs() {
        return deviceInitLogs;
    }

    public synchronized ArrayList<String> getDnsLogs() {
        return dnsLogs;
    }

    /**
     * Restarts the timer when nothing is buffered or it was never set, so the start is the time of
     * the first entry since the last report.
     */
    public synchronized void addPanoramaLog(String log) {
        if (panoramaStartTime == 0 || panoramaLogs.size() == 0) {
            panoramaStartTime = System.currentTimeMillis();
        }
        panoramaLogs.add("插件全景绘制日志  :" + currentTimeString() + ":" + log);

    }
    public synchronized ArrayList<String> getLoginLogs() {
        return loginLogs;
    }
    public synchronized ArrayList<String> getCallLogs() {
        return callLogs;
    }

    /**
     * The first 100 entries go to deviceInitLogs; later ones spill into the bounded queue through
     * addDeviceLog with the device-log prefix instead. Unlike the flow logs, no timestamp is
     * added.
     */
    public synchronized void addDeviceInitLog(String log) {
        if (deviceInitLogs.size() < MAX_DEVICE_INIT_LOGS) {
            deviceInitLogs.add("设备初始化日志   :" + log);
        } else {
            //超过最大缓存100条日志，所以加入到设备日志
            addDeviceLog(log);
        }

    }

    public synchronized void addDnsLog(String log) {
        dnsLogs.add("Dns日志          :" + currentTimeString() + ":" + log);
    }

    public synchronized void addCallLog(String log) {
        if (callStartTime == 0 || callLogs.size() == 0) {
            callStartTime = System.currentTimeMillis();
        }
        callLogs.add("插件呼叫日志  :" + currentTimeString() + ":" + log);
    }
    public synchronized String getUserName() {
        return userName;
    }
    /**
     * Device delete event at EVENT_TYPE_EVENT level, timed from unbindStartTime.
     */
    public synchronized void reportUnbindLog(long eventTimestamp, String deviceId, String userId, long endTime, int et, String cmd, int errCode) {

        String logText = joinLogs(getUnbindLogs());
        reportVideoEvent(unbindStartTime, deviceId, userId, endTime,
                PeckerType.EVENT_TYPE_EVENT, PeckerCategory.EVENT_TYPE_DEVICE,
                PeckerAction.EVENT_TYPE_DELETE,
                ActionType.NULL, et, cmd, null, errCode, logText, null, null,null);
        unbindLogs.clear();

    }
    public synchronized ArrayList<String> getUnbindLogs() {
        return unbindLogs;
    }

    public synchronized void addUnbindLog(String log) {
        if (unbindStartTime == 0 || unbindLogs.size() == 0) {
            unbindStartTime = System.currentTimeMillis();
        }
        unbindLogs.add("插件解绑日志  :" + currentTimeString() + ":" + log);
    }

    /**
     * 缓存队列先进先出,队列满时丢弃最早的日志
     *
     * @param log 设备日志
     */
    public synchronized void addDeviceLog(String log) {
        // With room left put does not block. When full, take removes the oldest entry first, so at
        // 3000 entries the head is dropped and the new entry becomes the last.
        if (deviceLogQueue.remainingCapacity() > 0) {
            try {
                deviceLogQueue.put("设备日志         :" + log);
            } catch (InterruptedException e) {
                // On interruption the entry is not stored; only the stack trace is printed.
                e.printStackTrace();
            }
        } else {
            try {
                deviceLogQueue.take();
                deviceLogQueue.put("设备日志         :" + log);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 如果不超过最大大小则加入到设备初始化日志里面
     */
    public synchronized void addDeviceInitLogIfRoom(String log) {
        // Unlike addDeviceInitLog, entries past 100 are discarded rather than moved to the device
        // queue.
        if (deviceInitLogs.size() < MAX_DEVICE_INIT_LOGS) {
            deviceInitLogs.add("设备初始化日志   :" + log);
        }
    }

    public synchronized ArrayList<String> getPanoramaLogs() {
        return panoramaLogs;
    }

    public synchronized void addLoginLog(String log) {
        if(loginStartTime==0||loginLogs.size()==0){
            loginStartTime=System.currentTimeMillis();
        }
        loginLogs.add("插件登录日志  :" + currentTimeString() + ":" + log);
    }

    /**
     * Returns the live list without taking the instance lock.
     */
    public ArrayList<String> getAppStartLogs() {
        return appStartLogs;
    }

    public BlockingQueue<String> getDeviceLogQueue() {
        return deviceLogQueue;
    }

    public synchronized void addAppStartLog(String log) {
        appStartLogs.add("app启动流程日志  :" + currentTimeString() + ":" + log);
    }

    /**
     * 保存日志到本地
     *
     * @return 日志目录, 失败时返回null
     */
    public synchronized String saveLogFile(Context context, String fileName) {

        // If getExternalFilesDir returns null, concatenation yields the text "null" followed by
        // LOG_DIR.
        String filePath = context.getExternalFilesDir(null) + LOG_DIR;
        File file = new File(filePath, fileName);
        // An existing file is reused; the writer opens in append mode, so saves with the same name
        // accumulate.
        if (!file.exists()) {//如果文件不存在
            try {
                File fileParent = file.getParentFile();
                if (fileParent != null) {
                    if (!fileParent.exists()) {
                        Log.e(TAG, "saveFile create parentFile filePath");
                        //如果父目录不存在，则创建全部的父目录
                        fileParent.mkdirs();
                    }
                }
                Log.e(TAG, "saveFile create new file filePath：" + filePath);
                // False when the file already exists; that case and an IOException, such as from a
                // missing parent directory, both return null before anything is written.
                boolean isSuccess = file.createNewFile();
                if (!isSuccess) {
                    Log.e(TAG, "saveFile create new file not success.");
                    return null;
                }
            } catch (IOException e) {
                Log.e(TAG, "saveFile error", e);
                return null;
            }
        }

        //写数据
        FileWriter fw = null;
        try {
            fw = new FileWriter(file, true);
            fw.write(currentTimeString() + "上报日志打印");
            fw.append("\n");
            //插件 dns日志信息
            for (String log : dnsLogs) {
                if (log != null) {
                    fw.append(log);
                    fw.append("\n");
                }
            }
            // Each buffer is cleared right after it is written; if a later write throws, buffers
            // already written stay cleared and the rest remain for the next save.
            dnsLogs.clear();
            //插件 app启动流程日志
            for (String log : appStartLogs) {
                if (log != null) {
                    fw.append(log);
                    fw.append("\n");
                }
            }
            appStartLogs.clear();
            //插件 设备初始化日志
            for (String log : deviceInitLogs) {
                if (log != null) {
                    fw.append(log);
                    fw.append("\n");
                }
            }
            deviceInitLogs.clear();
            // The queue iterator walks from oldest to newest.
            for (String log : deviceLogQueue) {
                if (log != null) {
                    fw.append(log);
                    fw.append("\n");
                }
            }
            deviceLogQueue.clear();
            // Returns the directory, not the file path; the finally block still flushes and closes
            // the writer before the caller gets it.
            return filePath;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fw != null) {
                try {
                    fw.flush();
                    fw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }
        // Reached only after an IOException while writing.
        return null;
    }

    /**
     * 保存Log日志到本地
     *
     * @param context      上下文信息
     * @param defaultValue 不保存时返回该值
     * @return 日志地址
     */
    public String saveLogsIfAny(Context context, String defaultValue) {
        String saveLogFilePath = defaultValue;
        if (getAppStartLogs() != null ||
                getDeviceLogQueue() != null ||
                getDeviceInitLogs() != null ||
                getDnsLogs() != null) {
            // Name is the P95 action type value, a dash, the current millis and ".log", so each
            // call writes a new file; a failed save returns null, not defaultValue.
            String logName = ActionType.EVENT_TYPE_LIVE_VIDEO_P95.getTypeValue() + "-"
                    + System.currentTimeMillis() + ".log";
            saveLogFilePath = saveLogFile(context, logName);
        }
        return saveLogFilePath;
    }

    /**
     * Does nothing unless on the main looper thread. FileCleanupListener deletes the file at
     * saveLogFilePath whatever the upload outcome.
     */
    public void pushCrashLog(String saveLogFilePath, String pushUrl, String secretKey) {
        if (!isMainThread()) {
            return;
        }
        final PushEventBean pushEventBean = new PushEventBean();
        pushEventBean.setCmd("PeckerGetPushUrl");
        pushEventBean.setRequest_id(12345);
        pushEventBean.setPecker_type(EventType.EVENT_TYPE_NINTY_FIFTH.getTypeName());
        pushEventBean.setSecretKey(secretKey);
        pushEventBean.setFilePath(saveLogFilePath);
        pushEventBean.setPushUrl(pushUrl);

        Event.pushCrashEvent(pushEventBean, (new FileCleanupListener( this, saveLogFilePath)));
    }

    /**
     * Main-thread only. First upload step: asks for a push URL for startTime to endTime, and
     * PeckerPushListener carries the other arguments into reportVideoEvent with the URL and key it
     * receives.
     */
    public void requestPushUrlEvent(long startTime, long endTime, String deviceId, String userId, int errCode, final String saveLogFilePath, final String device_type_str, final String domain) {
        if (!isMainThread()) {
            return;
        }
        final PushEventBean pushEventBean = new PushEventBean();
        pushEventBean.setCmd("PeckerGetPushUrl");
        pushEventBean.setRequest_id(12345);
        pushEventBean.setPecker_type(EventType.EVENT_TYPE_NINTY_FIFTH.getTypeName());
        pushEventBean.setPecker_end(endTime);
        pushEventBean.setPecker_start(startTime);
        Event.getPushUrlEvent(pushEventBean, new PeckerPushListener( this, startTime, deviceId, userId, endTime, errCode, device_type_str, saveLogFilePath, domain));
    }

    /**
     * Reply handler for reportVideoEvent: on success with file path, push URL and secret key all
     * present it uploads the file through pushCrashLog; otherwise, and on error or failure, it
     * deletes the file. The flow reports pass null for all three, so deleteFile returns at once
     * for them.
     */
    class VideoEventCallback implements OnNetResponseListener {
        private String filePath;
        private String pushUrl;
        private String secretKey;

        public VideoEventCallback(String filePath, String pushUrl, String secretKey) {
            this.filePath = filePath;
            this.pushUrl = pushUrl;
            this.secretKey = secretKey;
        }

        @Override
        public void onPushEorr(int i) {
            deleteFile(filePath,"","");
        }

        @Override
        public void onPushFailed() {
            deleteFile(filePath,"","");
        }

        @Override
        public void onPushSuccess(String... strings) {
            if (filePath != null && pushUrl != null && secretKey != null) {
                DeviceLogReportCache.this.pushCrashLog(filePath, pushUrl, secretKey);
            } else {
                deleteFile(filePath,"","");
            }

        }
    }

    /**
     * 上报埋点事件
     *
     * @param startEventTime 事件开始时间
     * @param deviceId 设备ID
     * @param userId 用户ID
     * @param  endTime 事件结束时间
     * @param peckerType 埋点等级
     * @param peckerCategory 分类
     * @param peckerAction 行为
     * @param peckerActionType peckerActionType
     * @param actionResult 埋点结果
     * @param serviceName 上报接口
     * @param pushUrl 上报地址
     * @param errCode 错误码
     * @param eventDetail 故障明细
     * @param filePath 本地文件路径
     * @param secretKey secretKey
     * @param domain 请求流程的域名信息
     */
    public void reportVideoEvent(long startEventTime, String deviceId, String userId, long endTime, PeckerType peckerType,
                                 PeckerCategory peckerCategory, PeckerAction peckerAction, ActionType peckerActionType, int actionResult, String serviceName, final String pushUrl,
                                 int errCode, String eventDetail, final String filePath, final String secretKey,String domain) {

        // Only the part of pushUrl before the first "?" becomes the detail, e.g. "a/b?k=v" gives
        // "a/b"; with a null or empty pushUrl, eventDetail is used instead.
        String detail = null;
        if (pushUrl != null && !TextUtils.isEmpty(pushUrl)) {
            String[] strings = pushUrl.split("\\?");
            detail = strings[0];
        }
        VideoEventBean videoEventBean = new VideoEventBean();
        videoEventBean.setPecker_type(peckerType.getTypeValue());
        videoEventBean.setPecker_category(peckerCategory.getTypeValue());
        videoEventBean.setPecker_action(peckerAction.getTypeValue());
        videoEventBean.setAction_type(peckerActionType.getTypeValue());
        videoEventBean.setUser_id(userId);
        videoEventBean.setDevice_id(deviceId);
        videoEventBean.setConnect_type(0);
        // End minus start in millis, narrowed to int; e.g. start 5000 and end 7500 give 2500. With
        // a start time of 0 the cost is endTime cut to its low 32 bits.
        videoEventBean.setCost_time((int) (endTime - startEventTime));
        videoEventBean.setAction_result(actionResult);
        videoEventBean.setCmd(serviceName);
        videoEventBean.setEvent_timestamp(startEventTime);
        videoEventBean.setErr_code(errCode);
        videoEventBean.setDomain(domain);
        if (detail != null) {
            videoEventBean.setDetail(detail);
        } else {
            videoEventBean.setDetail(eventDetail);
        }

        Event.videoEvent(videoEventBean, new VideoEventCallback(filePath, pushUrl, secretKey));
    }

    /**
     * 获取当前时间字符串,给日志使用
     *
     * @return yyyy-MM-dd-HH-mm-ss
     */
    public static String currentTimeString() {
        // A fresh formatter per call avoids sharing SimpleDateFormat, which is not thread-safe,
        // between callers; it uses the default locale and time zone.
        SimpleDateFormat formatDate = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        return formatDate.format(new Date(System.currentTimeMillis()));
    }
    /**
     * A null path or a file that does not exist returns without action.
     */
    public void deleteFile(String filePath, String pushUrl, String secretKey) {
        if (filePath == null) {
            return;
        }
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
    }
}
