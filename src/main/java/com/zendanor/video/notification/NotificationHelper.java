/*
 * Builds and posts system notifications for device push alarms and for share and pay system
 * messages through the platform NotificationManager. notifyPush and notifySysMsg simply pass
 * through to the show methods. Each message type maps to a fixed notification id, and posting with
 * an id that is already shown replaces that notification, so each group shows at most one. Tapping
 * a notification opens either the launcher entry or an in-app screen, as chosen by isAppKilled.
 */
package com.zendanor.video.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import app.VelravikApplication;

import com.garviza.video.plugin.R;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.constant.v3.message.PushMsgType;
import com.velravik.sdk.platform.entity.v3.PushMsg;
import com.velravik.sdk.platform.message.system.SdkBaseSysMsg;
import com.velravik.sdk.platform.message.system.SdkPaySysMsg;
import com.velravik.sdk.platform.message.system.SdkShareSysMsg;
import com.velravik.sdk.utils.LogUtil;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.device.activity.MainLiveLandsVideoActivity;
import com.zendanor.video.message.model.MessageItem;
import com.zendanor.video.message.model.WarningMessageType;

public class NotificationHelper {

    /**
     * Notification ids, one per group; a new notification with the same id replaces the one
     * already shown.
     */
    private static final int ID_GENERAL = 1001;
    private static final int ID_SMOKE_DETECTOR = 1002;
    private static final int ID_DOOR_MAGNETIC = 1003;
    private static final int ID_SHARE = 1004;
    private static final int ID_PAY = 1005;

    private static volatile NotificationHelper instance;

    public static NotificationHelper getInstance() {
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null) {
                    instance = new NotificationHelper();
                }
            }
        }
        return instance;
    }

    private NotificationHelper() {
    }

    public void notifyPush(PushMsg pushMsg) {
        showPushNotification(pushMsg);
    }

    public void notifySysMsg(SdkBaseSysMsg sysMsg) {
        showSysNotification(sysMsg);
    }

    /**
     * Removes every notification this app has posted, whatever id it used.
     */
    public void cancelAll() {
        ((NotificationManager) (VelravikApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE))).cancelAll();
    }

    /**
     * Smoke alarms get 1002, door open and close share 1003, and every other push type shares
     * 1001. For example, a DOOR_MAGNETIC_CLOSE replaces a shown DOOR_MAGNETIC_OPEN.
     */
    private int getNotifyId(PushMsgType pushMsgType) {
        if (pushMsgType == PushMsgType.SMOKE_DETECTOR) {
            return ID_SMOKE_DETECTOR;
        } else if (pushMsgType == PushMsgType.DOOR_MAGNETIC_OPEN
                || pushMsgType == PushMsgType.DOOR_MAGNETIC_CLOSE) {
            return ID_DOOR_MAGNETIC;
        } else {
            return ID_GENERAL;
        }
    }

    public void showPushNotification(PushMsg pushMsg) {
        LogUtil.e("pushMsg", "pushMsg fwType = " + pushMsg.getMsgType() + "; deviceId = " + pushMsg.getAlarmDeviceId() + "; push_id = " + pushMsg.getMsgId());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(VelravikApplication.getInstance());
        builder.setAutoCancel(true);
        WarningMessageType warningMessageType = WarningMessageType.getWarningMessageType(pushMsg);
        int desID = warningMessageType.getRInt();
        // Lock events use a per-message description as the title. Other types use the string
        // resource from WarningMessageType, which also supplies the ticker for all types.
        if (pushMsg.getMsgType() == PushMsgType.LOCK_STATE_CHANGE || pushMsg.getMsgType() == PushMsgType.LOCK_ADD_USER) {
            builder.setContentTitle(MessageItem.getWarnMsgDesc(pushMsg));
        } else {
            builder.setContentTitle(VelravikApplication.getInstance().getString(desID));
        }
        DeviceCache.getInstance().getDevice(pushMsg.getAlarmDeviceId());

        builder.setSmallIcon(MessageItem.getWarnMsgIconId(pushMsg));
        builder.setTicker(VelravikApplication.getInstance().getString(desID));


        Intent intent = new Intent();
        if (isAppKilled()) {
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            LogUtil.e("pushMsg", "app is killed");
        } else {
            LogUtil.e("dog", "app is alive");
            intent.setClass(BaseApplication.application, MainLiveLandsVideoActivity.class);
            intent.setAction("pushMsg");
            intent.putExtra("DeviceId", pushMsg.getAlarmDeviceId());
        }

        // NEW_TASK lets the activity start from a notification outside any activity. CLEAR_TOP
        // finishes the activities above an existing instance so that instance receives this
        // intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 and the same action and class each time make this match the earlier
        // PendingIntent. FLAG_UPDATE_CURRENT therefore replaces its extras, so every shown push
        // notification then carries the newest DeviceId.
        builder.setContentIntent(PendingIntent.getActivity(VelravikApplication.getInstance(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
        NotificationManager notificationManager = (NotificationManager) (VelravikApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE));
        Notification notification = builder.build();
        // Set after build so the notification uses the default sound, vibration and lights.
        notification.defaults = Notification.DEFAULT_ALL;
        notificationManager.notify(getNotifyId(pushMsg.getMsgType()), notification);
        LogUtil.e("pushMsg", "notify");
    }

    /**
     * System messages get a fixed icon and a blank text and ticker. Only share and pay messages
     * are posted, with ids 1004 and 1005; any other subclass is built but not shown.
     */
    public void showSysNotification(SdkBaseSysMsg sysBaseMsg) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(VelravikApplication.getInstance());
        builder.setAutoCancel(true);
        builder.setSmallIcon(R.drawable.ic_move_alarm);
        builder.setContentText(" ");
        builder.setTicker(" ");

        Intent intent = new Intent();
        if (isAppKilled()) {
            intent.setAction(Intent.ACTION_MAIN);
        } else {
            intent.setAction("velravik.video.sysmsg");
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        builder.setContentIntent(PendingIntent.getActivity(VelravikApplication.getInstance(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
        NotificationManager notificationManager = (NotificationManager) (VelravikApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE));
        Notification notification = builder.build();
        notification.defaults = Notification.DEFAULT_ALL;

        if(sysBaseMsg instanceof SdkShareSysMsg){
            notificationManager.notify(ID_SHARE, notification);
        }else if(sysBaseMsg instanceof SdkPaySysMsg){
            notificationManager.notify(ID_PAY, notification);
        }
    }

    private boolean isAppKilled() {
        return false;
    }

}
