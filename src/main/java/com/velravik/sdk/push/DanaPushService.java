/*
 * Long-running service that keeps the native push connection alive and turns each pushed message
 * into a broadcast limited to the app's own package. On create and on every start command it sets
 * itself as push listener and DNS-result callback, then starts or restarts native push. A
 * repeating 20-minute wake-up alarm resends a start command so the check repeats. onReceive
 * decodes messages into alarm, system or transparent broadcasts using DanaPushManager's action
 * names. Start failures are retried a limited number of times through a static counter that
 * onStart and onStop reset.
 */
package com.velravik.sdk.push;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.SystemClock;

import com.velravik.sdk.Velravik;
import com.velravik.sdk.database.xutils.exception.DbException;
import com.velravik.sdk.database.xutils.sqlite.Selector;
import com.velravik.sdk.database.xutils.util.DbUtils;
import com.velravik.sdk.dns.resolver.DnsResolver;
import com.velravik.sdk.platform.constant.v3.message.AlarmLevel;
import com.velravik.sdk.platform.constant.v3.message.PushMsgType;
import com.velravik.sdk.platform.constant.device.ShareActionType;
import com.velravik.sdk.platform.entity.v3.PushMsg;
import com.velravik.sdk.platform.message.system.SdkBaseSysMsg;
import com.velravik.sdk.platform.message.system.SdkPaySysMsg;
import com.velravik.sdk.platform.message.system.SdkShareSysMsg;
import com.velravik.sdk.platform.message.system.SdkSysMsgHandleStatus;
import com.velravik.sdk.platform.message.system.SdkSysMsgType;
import com.velravik.sdk.platform.request.push.ReportPushReceivedRequest;
import com.velravik.sdk.platform.result.push.ReportPushReceivedResult;
import com.velravik.sdk.platform.service.PushStatusService;
import com.velravik.sdk.push.listener.PushListener;
import com.velravik.sdk.push.permission.DanaPermission;
import com.velravik.sdk.utils.LogUtil;
import com.velravik.video.jni.DanaPush;

import rx.Subscriber;

import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class DanaPushService extends Service implements PushListener, DnsResolver.DnsResultCallback {

    /**
     * Static, so the retry count outlives a single service instance within the process; onStart
     * and onStop set it back to 0.
     */
    private static volatile int RETRY_START_TIMES = 0;
    private final int MAX_START_TIMES = 5;

    /**
     * 1000 * 60 * 20 = 1,200,000 ms, so the alarm fires every 20 minutes.
     */
    private static final long INTERVAL = 1000 * 60 * 20;

    public static final String ACTION_PUSH_CHECK = "com.haique.video.sdk.intent.ACTION_PUSH_CHECK";

    private AlarmManager alarmManager;
    private PendingIntent pendingIntent;
    private PowerManager.WakeLock wakeLock;

    private DanaPushManager mDanaPushManager;
    private DanaPermission mDanaPermission;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Synchronized together with releaseWakeLock so the field is not created and released at the
     * same time. The null check makes a second acquire a no-op.
     */
    private synchronized void acquireWakeLock() {
        if (wakeLock == null) {
            PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, this.getClass().getName());
            wakeLock.acquire();
        }
    }

    //Note: 持有唤醒锁期间启动推送
    private void dirtyWakeupPushService() {
        // The lock is released right after start returns, so it covers only the start call, not
        // the connection that follows.
        acquireWakeLock();
        mDanaPushManager.start();
        releaseWakeLock();
    }

    private void preparePushManager() {
        // Runs once per instance. The null check keeps repeated onStartCommand calls from
        // registering the listener and DNS callback again.
        if (mDanaPushManager == null) {
            mDanaPushManager = DanaPushManager.getInstance();
            mDanaPushManager.setPushListener(this);
            DnsResolver.getInstance().addCallback(this);
        }
    }

    private synchronized void releaseWakeLock() {
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
            wakeLock = null;
        }
    }

    private void startCheckPushStateAlarm() {
        // The alarm intent carries no extra. Each firing simply re-enters onStartCommand, which
        // runs preparePushManager and startPushService again.
        pendingIntent = PendingIntent.getService(this, 0, new Intent(this, DanaPushService.class), 0);
        alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // Cancelling first stops repeated onCreate calls from stacking repeating alarms.
        alarmManager.cancel(pendingIntent);
        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + INTERVAL, INTERVAL,
                pendingIntent);
    }

    private void startPushService() {
        // Three cases: running and healthy does nothing. Running but failing checkStatus is
        // stopped, then restarted after 2000 ms on a Timer thread. Not running is started at once
        // on the calling thread.
        if (mDanaPushManager.isPushServiceStarted()) {
            if (!mDanaPushManager.checkStatus()) {
                mDanaPushManager.stop();
                // A new Timer is made per restart, and the task cancels it after running so the
                // timer thread ends.
                final Timer timer = new Timer();

                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        dirtyWakeupPushService();
                        timer.cancel();
                    }
                };
                timer.schedule(task, 2000);
            }
        } else {
            dirtyWakeupPushService();
        }
        // InnerService is started whichever branch ran, so the foreground promotion is repeated on
        // every start command.
        startService(new Intent(this, InnerService.class));
    }

    public static void startService(Context context) {
        context.startService(new Intent(context, DanaPushService.class));
    }

    private void stopCheckPushStateAlarm() {
        if (alarmManager != null && pendingIntent != null) {
            alarmManager.cancel(pendingIntent);
            alarmManager = null;
            pendingIntent = null;
        }
    }

    public static void stopService(Context context) {
        context.stopService(new Intent(context, DanaPushService.class));
    }

    /**
     * The intent is delivered only to the app's own package through setPackage, with the message
     * under EXTRA_MSG. The same pattern is used for system and transparent messages.
     */
    public void handleReceivedPushMsg(PushMsg pushMsg) {
        Context context = Velravik.get().getBuilder().getContext();
        Intent intent = new Intent(DanaPushManager.ACTION_ALARM_MSG);
        intent.setPackage(context.getPackageName());
        intent.putExtra(DanaPushManager.EXTRA_MSG, pushMsg);
        context.sendBroadcast(intent);
    }

    public void handleReceivedSysMsg(SdkBaseSysMsg sdkBaseSysMsg) {
        Context context = Velravik.get().getBuilder().getContext();
        Intent intent = new Intent(DanaPushManager.ACTION_SYS_MSG);
        intent.setPackage(context.getPackageName());
        intent.putExtra(DanaPushManager.EXTRA_MSG, sdkBaseSysMsg);
        context.sendBroadcast(intent);
    }

    public void handleTransparentMsg(String msg) {
        Context context = Velravik.get().getBuilder().getContext();
        Intent intent = new Intent(DanaPushManager.ACTION_TRANSPARENT_MSG);
        intent.setPackage(context.getPackageName());
        intent.putExtra(DanaPushManager.EXTRA_MSG, msg);
        context.sendBroadcast(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        preparePushManager();
        startCheckPushStateAlarm();
        LogUtil.d("DanaPushService", "onCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopCheckPushStateAlarm();
        // Removing the callback stops onResult from restarting push once this instance is gone.
        DnsResolver.getInstance().removeCallback(this);
        DanaPushManager.getInstance().stop();
        LogUtil.d("DanaPushService", "onDestroy");
    }

    @Override
    public void onOtherLogin() {
        // stopSelf leads to onDestroy, which cancels the alarm, drops the DNS callback and stops
        // native push.
        stopSelf();
    }

    @Override
    public void onReceive(DanaPush.PushMsgInfo pushMsgInfo) {
        LogUtil.d("PushManager", "onReceive");
        // msgType 2 carries a JSON body. 3 is accepted and then ignored. Any other value is read
        // as a device alarm from danaMsgBody.
        if (pushMsgInfo.msgType == 2 || pushMsgInfo.msgType == 3) {
            if (pushMsgInfo.msgType == 2) {
                LogUtil.d("PushManager", "velravikService msgType = " + pushMsgInfo.msgType);
                // Bytes are decoded with the platform default charset.
                String msgBodyStr = new String(pushMsgInfo.otherMsgBody.bytes);
                try {
                    JSONObject msg = new JSONObject(msgBodyStr);
                    // A body without msg_type gets -1 and is passed through as transparent text.
                    // Types 1 to 5 become system messages, and any other value is dropped.
                    int msgType = msg.optInt("msg_type", -1);
                    LogUtil.d("PushManager", "msgType msgType = " + msgType);
                    if (msgType == -1) {
                        handleTransparentMsg(msgBodyStr);
                    } else if (msgType == 1) {
                        SdkShareSysMsg shareSysMsg = new SdkShareSysMsg();
                        // getJSONObject, getString, getLong and getInt throw JSONException when a
                        // key is missing. A message lacking any required field therefore ends in
                        // the catch and is broadcast as raw transparent text.
                        JSONObject msgBody = msg.getJSONObject("msg_body");
                        shareSysMsg.msgId = msg.getString("msg_id");

                        shareSysMsg.createTime = msg.getLong("create_time");
                        shareSysMsg.msgType = SdkSysMsgType.type(msgType);
                        shareSysMsg.status = SdkSysMsgHandleStatus.UNHANDLED;

                        shareSysMsg.deviceId = msgBody.getString("device_id");
                        shareSysMsg.deviceName = msgBody.getString("device_name");
                        shareSysMsg.senderId = msgBody.getString("sender_id");
                        shareSysMsg.senderName = msgBody.getString("sender_name");
                        shareSysMsg.receiverName = msgBody.getString("receiver_name");
                        shareSysMsg.shareType = ShareActionType.type(msgBody.getInt("action"));

                        handleReceivedSysMsg(shareSysMsg);
                    } else if (msgType == 2 || msgType == 3 || msgType == 4 || msgType == 5) {
                        SdkPaySysMsg paySysMsg = new SdkPaySysMsg();
                        JSONObject msgBody = msg.getJSONObject("msg_body");
                        paySysMsg.msgId = msg.getString("msg_id");

                        paySysMsg.createTime = msg.getLong("create_time");
                        paySysMsg.msgType = SdkSysMsgType.type(msgType);

                        paySysMsg.serviceName = msgBody.getString("plan_name");
                        // Type 2 adds device name, pay day and trial length, and reads the unit
                        // only when the length is above 0; a trial_duration of 0 leaves
                        // trailTimeUnit unset. Types 3 and 4 add the device name, and type 5 adds
                        // card number and amount.
                        if (msgType == 2) {
                            paySysMsg.deviceName = msgBody.getString("device_name");
                            paySysMsg.payDay = msgBody.getString("pay_day");
                            paySysMsg.trailTimeSize = msgBody.getInt("trial_duration");
                            if (paySysMsg.trailTimeSize > 0) {
                                paySysMsg.trailTimeUnit = msgBody.getString("trial_duration_unit");
                            }
                        }
                        if (msgType == 3 || msgType == 4) {
                            paySysMsg.deviceName = msgBody.getString("device_name");
                        }
                        if (msgType == 5) {
                            paySysMsg.cardNumber = msgBody.getString("card_number");
                            paySysMsg.money = msgBody.getString("money");
                        }

                        handleReceivedSysMsg(paySysMsg);
                    }
                } catch (JSONException e) {
                    // Any parse failure, including a body that is not JSON at all, falls back to
                    // sending the raw string.
                    handleTransparentMsg(msgBodyStr);
                    e.printStackTrace();
                }
            }
        } else {
            // Copies the native alarm body field by field, mapping the alarm level and the type
            // through their lookup helpers.
            PushMsg pushMsg = new PushMsg();
            pushMsg.setPushId(pushMsgInfo.danaMsgBody.pushId);
            pushMsg.setMsgId(pushMsgInfo.msgId);
            pushMsg.setDeviceId(pushMsgInfo.danaMsgBody.deviceId);
            pushMsg.setAttPath(pushMsgInfo.danaMsgBody.attPath);
            pushMsg.setAttType(pushMsgInfo.danaMsgBody.attType);
            pushMsg.setAlarmLevel(AlarmLevel.getAlarmLevel(pushMsgInfo.danaMsgBody.alarmLevel));
            pushMsg.setChannel(pushMsgInfo.danaMsgBody.channel);
            pushMsg.setCreateTime(pushMsgInfo.danaMsgBody.occurrenceTime);
            pushMsg.setRecordStartTime(pushMsgInfo.danaMsgBody.startTime);
            pushMsg.setMsgBody(pushMsgInfo.danaMsgBody.body);
            pushMsg.setMsgType(PushMsgType.getMsgType(pushMsgInfo.danaMsgBody.type));
            pushMsg.setAlarmDeviceId(pushMsgInfo.danaMsgBody.alarmRawDeviceId);
            handleReceivedPushMsg(pushMsg);
        }
    }

    @Override
    public void onResult(Map<String, String> ipMap) {
        // Push is started only once a DNS result holds an entry for the policy host key. A null
        // map or a missing entry is ignored.
        if (ipMap != null && ipMap.get("video-policy.ictun.com") != null) {
            startPushService();
        }
    }

    @Override
    public void onStart() {
        LogUtil.d("PushManager", "onStart success");
        // A successful start resets the counter, so later failures get a full set of retries
        // again.
        RETRY_START_TIMES = 0;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        preparePushManager();
        startPushService();
        return START_STICKY_COMPATIBILITY;
    }

    @Override
    public void onStartFailure() {
        LogUtil.d("PushManager", "onStartFailure");
        // Each retry first sleeps 1 s on the callback thread. The counter rises only after
        // startPushService returns, so up to 5 retries run before onStart or onStop resets it.
        if (RETRY_START_TIMES < MAX_START_TIMES) {
            SystemClock.sleep(1000);
            startPushService();
            RETRY_START_TIMES++;
        }
    }

    @Override
    public void onStop() {
        LogUtil.d("PushManager", "onStop");
        RETRY_START_TIMES = 0;
    }

    /**
     * Exists only to call setForeground. It promotes the keep-alive service under id 1, then puts
     * itself in foreground under the same id and stops itself.
     */
    public static class InnerService extends Service {

        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            DanaPushManager.getInstance().setForeground(DanaPushManager.getInstance().getKeepAliveService(), this);
            return super.onStartCommand(intent, flags, startId);
        }
    }

    @Override
    public boolean onCheckStatus(boolean status) {
        return status;
    }



    /**
     * Reports only the first tag, using platform code 3. The list must be non-empty, because
     * get(0) throws IndexOutOfBoundsException on an empty one.
     */
    public void reportPushReceived(final List<ReportPushReceivedRequest.PushMsgTAG> unReportedTags, final DbUtils db) {
        LogUtil.d("dog","reportPushReceived...");
        PushStatusService.getInstance().reportPushReceived(3,unReportedTags.get(0))
                .subscribe(new Subscriber<ReportPushReceivedResult>() {

                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.d("dog",e.getMessage());

                    }

                    @Override
                    public void onNext(ReportPushReceivedResult result) {
                        LogUtil.d("dog","reportPushReceived success");
                        // On success the first element present at this moment is taken off the
                        // shared list, even if the list changed during the request.
                        ReportPushReceivedRequest.PushMsgTAG unReportedTag = unReportedTags.remove(0);
                        try {
                            //1.通过msg_id和received_platform查找已保存的记录
                            ReportPushReceivedRequest.PushMsgTAG tagRecord = db.findFirst(Selector.from(ReportPushReceivedRequest.PushMsgTAG.class)
                                    .where("msg_id", "=", unReportedTag.getMsg_id())
                                    .and("received_platform", "=", unReportedTag.getReceived_platform())
                            );
                            // A tag with no saved row is still removed from the list, but nothing
                            // is written to the database.
                            if (tagRecord != null) {
                                tagRecord.setReported(tagRecord.getReported() + 1);//只要上报，计数加1
                                //2.存到数据库
                                db.update(tagRecord);
                            }
                        } catch (DbException e) {
                            // Database errors are only printed; the tag has already left the list
                            // at this point.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
