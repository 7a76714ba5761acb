/*
 * Loads device warning messages from the message repository and pushes them to a MessageListView.
 * checkCloudAndLoad first settles cloudOpened through RxJava callbacks, which then either refresh
 * a SpecialCloudAndSDFragment2 view or call loadLegacyMessage. loadOneDayMessages instead pages
 * through a day with OneDayLoadSuccessHandler, collecting into the static pendingMessages list
 * down to cutoffTime. Fetches observe on the Android main thread, where toMessageList turns
 * PushMsg records into MessageItems stamped with the current cloudOpened. Read-marking and
 * deletion go to the platform MessageService, and their results are logged or shown.
 */
package com.garviza.video.plugin.c314.message.presenter;

import android.content.Context;

import app.VelravikApplication;
import app.presenter.BasePresenter;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.cloudsd.SpecialCloudAndSDFragment2;
import com.velravik.sdk.cloud.v5.CloudService;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.cache.UserCache;
import com.velravik.sdk.platform.constant.v3.message.PushMsgType;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.entity.v3.PushMsg;
import com.velravik.sdk.platform.result.message.v3.SetDevMsgReadTimeResult;
import com.velravik.sdk.platform.result.message.v4.GetPushMsgListResult;
import com.velravik.sdk.platform.result.message.v4.SetPushMsgReadResultV4;
import com.velravik.sdk.platform.result.v5.message.DeleteDeviceMsgResult;
import com.velravik.sdk.platform.service.MessageService;
import com.velravik.sdk.sharepermission.DeviceSharePermissionHelper;
import com.velravik.sdk.utils.device.DeviceHelper;
import com.zendanor.video.constants.CacheStrategy;
import com.zendanor.video.cloud.CloudInfoHelper;
import com.zendanor.video.cloud.model.CloudInfo;
import com.zendanor.video.message.model.MessageItem;
import com.zendanor.video.message.model.PushMsgRepository;
import com.zendanor.video.message.view.MessageListView;
import com.zendanor.video.util.ThumbSaver;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WarningMessagePresenter extends BasePresenter<MessageListView> implements WarningMessageContract {
    private static final String TAG = "WarningMessagePzt";
    // Messages of one day, collected across pages
    static List<MessageItem> pendingMessages = new ArrayList();
    /**
     * Written by checkCloudAndLoad and its callbacks. It is read by toMessageItem at conversion
     * time and passed to queryPushMsgs, so a load started before the cloud check finishes uses the
     * old value.
     */
    boolean cloudOpened;
    /**
     * Set by OneDayLoadSuccessHandler to the last item's utcTime minus 1 just before the next page
     * is requested with it.
     */
    long nextEndTime;
    private PushMsgRepository messageRepository = PushMsgRepository.newInstance();
    /**
     * Lower bound for one-day paging: an item whose utcTime - 1 is not above it is dropped, and on
     * a full page it also ends the scan.
     */
    long cutoffTime;
    private Context context;

    /**
     * Value emitted by CloudStateZipper and consumed by CloudCheckSuccessHandler;
     * CloudPermissionHandler builds one with null info.
     */
    public static class CloudStatePair {
        public CloudInfo cloudState;
        public boolean free;

        public CloudStatePair(CloudInfo cloudInfo, boolean free) {
            this.cloudState = cloudInfo;
            this.free = free;
        }
    }

    /**
     * The context supplies the resources for message icons in toMessageItem.
     */
    public WarningMessagePresenter(MessageListView messageListView, Context context) {
        super(messageListView);
        this.context = context;
    }

    /**
     * Each page goes to OneDayLoadSuccessHandler, which may call this method again with
     * nextEndTime, so one call can issue several requests in turn.
     */
    @Override
    public void loadOneDayMessages(String deviceId, int channel, long endTime, int pageSize) {
        Log.d(TAG, "loadOneDayWarningMessage, endTime: " + endTime);
        WarningMessagePresenter presenter = this;
        // Results move to the main thread before map, so toMessageList and its drawable loading
        // run there.
        messageRepository.fetchPushMsgPage(71, channel, deviceId, endTime, pageSize).observeOn(AndroidSchedulers.mainThread())
                .map(result -> presenter.toMessageList(result))
                .subscribe(new OneDayLoadSuccessHandler(this, deviceId, endTime, pageSize, channel), new OneDayLoadErrorHandler(this));
    }

    public boolean isCloudOpened() {
        return this.cloudOpened;
    }

    /**
     * The int argument is passed on in the channel position of the handlers and of
     * loadLegacyMessage, whose page size is fixed at 30 on every path.
     */
    @Override
    public void checkCloudAndLoad(String deviceId, int pageSize, long endTime) {
        // An owned video device gets a combined cloud and free-service query, and a shared one
        // with cloud-watch permission gets a state query. Every other device, non-video ones
        // included, skips the network and takes the fallback at once.
        Device device = DeviceCache.getInstance().getDevice(deviceId);
        if (DeviceHelper.isVideoDevice(device)) {
            if (DeviceHelper.isMyDevice(device)) {
                // zip emits once both sources have produced a value, and an error from either one
                // reaches CloudCheckErrorHandler. The work runs on the io scheduler, and the
                // callbacks run on the main thread.
                Observable.zip(CloudInfoHelper.getCloudInfo(device, CacheStrategy.SERVER_ONLY),
                        CloudService.getInstance().getFreeServiceState(333, deviceId),
                        new CloudStateZipper(this))
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CloudCheckSuccessHandler(this, deviceId, pageSize, endTime),
                                new CloudCheckErrorHandler(this, deviceId, pageSize, endTime));
                // The early return keeps the fallback below from running as well while the query
                // is pending.
                return;
            }
            if (DeviceSharePermissionHelper.isGivenCloudWatchPermission(device)) {
                CloudInfoHelper.getCloudStateFromServer(device)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CloudPermissionHandler(this, device, deviceId, pageSize, endTime),
                                new CloudPermissionErrorHandler(this, deviceId, pageSize, endTime));
                return;
            }
            this.cloudOpened = false;
            if (getView() instanceof SpecialCloudAndSDFragment2) {
                ((SpecialCloudAndSDFragment2) getView()).refreshCloudInfo();
            } else {
                loadLegacyMessage(deviceId, pageSize, endTime, 30);
            }
        } else {
            this.cloudOpened = false;
            if (getView() instanceof SpecialCloudAndSDFragment2) {
                ((SpecialCloudAndSDFragment2) getView()).refreshCloudInfo();
            } else {
                loadLegacyMessage(deviceId, pageSize, endTime, 30);
            }
        }
    }

    /**
     * Same fetch as loadOneDayMessages, but LegacyLoadSuccessHandler appends the whole page with
     * no cutoff check and no follow-up pages.
     */
    @Override
    public void loadLegacyMessage(String deviceId, int channel, long endTime, int pageSize) {
        Log.d(TAG, "loadWarningMessage(legacy), begin, tsEnd=" + endTime + ", size=" + pageSize);
        WarningMessagePresenter presenter = this;
        messageRepository.fetchPushMsgPage(71, channel, deviceId, endTime, pageSize).observeOn(AndroidSchedulers.mainThread())
                .map(result -> presenter.toMessageList(result))
                .subscribe(new LegacyLoadSuccessHandler(this, deviceId, endTime), new LegacyLoadErrorHandler(this));
    }

    @Override
    public Subscription subscribeMessages(String pushMsg, int utcTime, long videoChannel, long count) {
        // The value of cloudOpened is passed when the query is built, so later cloud checks do not
        // change this subscription.
        return messageRepository.queryPushMsgs(utcTime, pushMsg, videoChannel, count, cloudOpened)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WarningMessageSubscriber(this));
    }

    @Override
    public void setCutoffTime(long cutoffTime) {
        // Clearing starts a fresh day's collection. The list is static and shared by every
        // presenter instance, so this also empties pages gathered through any other presenter.
        pendingMessages.clear();
        this.cutoffTime = cutoffTime;
    }

    /**
     * A null result or null message list yields an empty list. VISITOR messages are skipped, and
     * the rest are sorted by MessageItem's natural order. The full-page scan stops at the first
     * item at or below the cutoff, so this order decides which items are kept.
     */
    private List<MessageItem> toMessageList(GetPushMsgListResult result) {
        ArrayList arrayList = new ArrayList();
        if (result != null && result.getMsgs() != null) {
            for (PushMsg next : result.getMsgs()) {
                if (next.getMsgType() != PushMsgType.VISITOR) {
                    arrayList.add(toMessageItem(next));
                }
            }
        }
        Collections.sort(arrayList);
        return arrayList;
    }

    @Override
    public void markMessagesRead(String deviceId, long endTime) {
        // Success and failure are only logged, so a failed update leaves the view unchanged.
        subscribeWithError(MessageService.getService().setDevMsgReadTime(1, deviceId, endTime),
                (Action1<SetDevMsgReadTimeResult>) result -> Log.d(TAG, "setDevMsgRead done"),
                (Action1<Throwable>) err -> Log.w(TAG, "setDevMsgRead error", err));
    }

    @Override
    public void deleteMessages(String deviceId, List<Long> msgIds) {
        // On success the view is told to show its empty state; on failure it shows the error text
        // prefixed with delete_device_msg=.
        subscribeWithError(com.velravik.sdk.platform.service.v5.MessageService.getService()
                        .deleteDeviceMsg(12345, deviceId, msgIds),
                (Action1<DeleteDeviceMsgResult>) result -> {
                    getView().showEmpty();
                },
                (Action1<Throwable>) err -> {
                    getView().showErrorMessage("delete_device_msg=" + err.getMessage());
                });
    }

    /**
     * Marks one warning message read by its id. It is not part of WarningMessageContract, and the
     * outcome is only logged.
     */
    public void markWarnMessageRead(String deviceId, String msgId) {
        subscribeWithError(MessageService.getService().setPushMsgReadV4(72, deviceId, msgId),
                (Action1<SetPushMsgReadResultV4>) result -> Log.d(TAG, "setWarnMsgRead " + String.valueOf(result)),
                (Action1<Throwable>) err -> Log.w(TAG, "setWarnMsgRead error", err));
    }

    /**
     * The push id serves as both the item id and the thumbnail key. createTime becomes utcTime,
     * the value the cutoff checks compare.
     */
    private MessageItem toMessageItem(PushMsg msg) {
        MessageItem messageItem = new MessageItem();
        messageItem.setPushMsg(msg);
        messageItem.setId(msg.getPushId());
        messageItem.setUtcTime(msg.getCreateTime());
        messageItem.setMsgTitle(MessageItem.getWarnMsgDesc(msg));
        messageItem.setMsgIcon(this.context.getResources().getDrawable(MessageItem.getWarnMsgIconId(msg)));
        messageItem.setDeviceId(msg.getDeviceId());
        // Captures cloudOpened as it is at conversion time, which is why the cloud callbacks set
        // it before loading.
        messageItem.setCloudOpened(this.cloudOpened);
        messageItem.setThumbFilePath(ThumbSaver.getThumbFilePath(VelravikApplication.getInstance(), msg.getPushId(), UserCache.getCache().getUser().getUserAccountName()));
        return messageItem;
    }
}
