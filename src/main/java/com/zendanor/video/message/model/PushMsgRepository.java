/*
 * Loads a device's push messages from MessageService and turns them into MessageItem lists for
 * display. fetchPushMsgPage returns one page from the V4 list endpoint unchanged. queryPushMsgs
 * wraps PushMsgListSubscriber in an Observable that, once subscribed, calls the other list
 * endpoint repeatedly on the subscribing thread and emits the growing sorted list after each page.
 * Each PushMsg becomes a MessageItem through toWarnMessage, which takes its title and icon from
 * MessageItem's static helpers and its thumbnail path from ThumbSaver.
 */
package com.zendanor.video.message.model;

import android.os.SystemClock;

import app.VelravikApplication;

import com.garviza.foundation.logger.Log;
import com.velravik.libanalytics.http.utils.TimeUtils;
import com.velravik.sdk.platform.cache.UserCache;
import com.velravik.sdk.platform.constant.v3.message.PushMsgType;
import com.velravik.sdk.platform.entity.v3.PushMsg;
import com.velravik.sdk.platform.response.message.v4.GetPushMsgListResponse;
import com.velravik.sdk.platform.result.message.v4.GetPushMsgListResult;
import com.velravik.sdk.platform.service.MessageService;
import com.zendanor.video.util.ThumbSaver;

import rx.Subscriber;
import rx.Observable;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import retrofit2.Response;

public class PushMsgRepository {

    /**
     * Instances are made only through newInstance; the repository holds no fields, so instances do
     * not share state.
     */
    private PushMsgRepository() {

    }

    public static PushMsgRepository newInstance() {
        return new PushMsgRepository();
    }

    public Observable<GetPushMsgListResult> fetchPushMsgPage(int pageNum, int pageSize, String deviceId, long startUtcTime, int direction) {
        // The service takes deviceId before pageSize and a fixed 0 as the fourth argument; the
        // Observable is returned unsubscribed, so no request starts here.
        return MessageService.getService().getPushMsgListV4(pageNum, deviceId, pageSize, 0, startUtcTime, direction);
    }

    public Observable<LinkedList<MessageItem>> queryPushMsgs(int pageSize, String deviceId, long startTime, long endTime, boolean cloudOpened) {
        // Nothing runs until subscription. The loop then blocks the subscribing thread with
        // synchronous calls and sleeps, so callers subscribe on a background scheduler.
        return Observable.create(new PushMsgListSubscriber(pageSize, deviceId, startTime, endTime, cloudOpened));
    }

    public void reset() {

    }

    /**
     * Pages backwards from endTime towards startTime. After each page it emits a copy of the
     * whole accumulated list so far.
     */
    static class PushMsgListSubscriber implements Observable.OnSubscribe<LinkedList<MessageItem>> {
        private static final String TAG = "a";
        private final String deviceId;
        private final int count;
        private final long startTime;
        /**
         * Accumulates every item across pages. It and endTime belong to this instance, so a second
         * subscription to the same Observable resumes from the list and endTime the first one
         * left.
         */
        private LinkedList<MessageItem> messages = new LinkedList<>();
        /**
         * Counts consecutive failures; every successful page resets it to 0.
         */
        private int failCount;

        private static final int MAX_RETRY_COUNT = 10;

        private boolean cloudOpened;
        /**
         * The upper bound of the next request; it only moves to older times as pages arrive.
         */
        private long endTime;

        public PushMsgListSubscriber(int pageSize, String deviceId, long fromTime, long endTime, boolean cloudOpened) {
            count = pageSize;
            this.deviceId = deviceId;
            this.endTime = endTime;
            this.startTime = fromTime;
            this.cloudOpened = cloudOpened;
        }

        @Override
        public void call(Subscriber<? super LinkedList<MessageItem>> subscriber) {

            do {
                Log.d(TAG, "request loop , startTime=" + startTime + "," + TimeUtils.millis2String(startTime)
                        + ",endTime=" + endTime + "," + TimeUtils.millis2String(endTime));
                try {
                    Response<GetPushMsgListResponse> response = MessageService.getService()
                            .getPushMsgList(deviceId, count, startTime, endTime).execute();
                    // A non-success HTTP status counts one failure and waits 2 seconds, then
                    // repeats the request with the same endTime.
                    if (!response.isSuccessful()) {
                        failCount++;
                        SystemClock.sleep(2 * 1000);
                    } else {
                        //请求成功
                        GetPushMsgListResponse body = response.body();
                        GetPushMsgListResult result = new GetPushMsgListResult(response.body());
                        // A page with no messages ends paging: the final list is emitted again as
                        // a copy even when nothing new arrived, then the loop exits and completion
                        // follows.
                        if (result.getMsgs() == null || result.getMsgs().isEmpty()) {
                            // 没有更多的消息
                            Log.d(TAG, "no more messages");
                            subscriber.onNext(new LinkedList<>(messages));
                            break;
                        } else {
                            Log.d(TAG, "response: msgs=" + result.getMsgs().size());
                            LinkedList<MessageItem> messageItems = toWarnMessages(result.getMsgs());
                            // A page made only of VISITOR messages moves endTime past that page
                            // and paging continues.
                            if (messageItems.isEmpty()) {
                                //虽然有消息，但全被过滤
                                Log.d(TAG, "page filtered, continue");
                                // Skipping a fully filtered page still needs a new bound: with
                                // messages created at 1000 and 900, endTime becomes 899.
                                long oldest = Long.MAX_VALUE;
                                for (PushMsg msg : result.getMsgs()) {
                                    oldest = Math.min(oldest, msg.getCreateTime());
                                }
                                failCount = 0;
                                endTime = oldest - 1;
                            } else {
                                // New items go in front and the whole list is re-sorted; the next
                                // endTime is the UTC time of the last element after sorting, minus
                                // one, e.g. 5000 gives 4999.
                                messages.addAll(0, messageItems);
                                Collections.sort(messages);
                                failCount = 0;
                                endTime = messages.getLast().getUtcTime() - 1;
                                Log.i(TAG, "has more endTime=" + endTime + "," + TimeUtils.millis2String(endTime) + ",msgs=" + messageItems.size() + ",all=" + messages.size());
                                // 这里将全部消息回调
                                subscriber.onNext(new LinkedList<>(messages));
                            }
                        }
                    }
                } catch (IOException e) {
                    Log.e(TAG, "request with endTime=" + endTime, e);
                    // An I/O error after unsubscription exits at once without counting a failure
                    // or sleeping.
                    if (subscriber.isUnsubscribed()) {
                        break;
                    }
                    failCount++;
                    SystemClock.sleep(3000);
                }

            } while (!subscriber.isUnsubscribed() && failCount < MAX_RETRY_COUNT);


            // Exhausting retries still ends with onCompleted, not onError, so subscribers see the
            // items gathered so far as a normal end.
            if (!subscriber.isUnsubscribed()) {
                Log.d(TAG, "request onCompleted");
                subscriber.onCompleted();
            } else {
                Log.i(TAG, "request canceled. endTime=" + endTime);
            }
        }

        private void removeBeforeStart(LinkedList<MessageItem> messages) {
            Iterator<MessageItem> it = messages.iterator();
            while (it.hasNext()) {
                if (it.next().getUtcTime() < this.startTime) {
                    it.remove();
                }
            }
        }

        /**
         * VISITOR messages are dropped and the rest are converted and sorted, so a page made only
         * of visitors comes back empty.
         */
        private LinkedList<MessageItem> toWarnMessages(List<PushMsg> pushMsgs) {
            LinkedList<MessageItem> messages = new LinkedList<>();
            for (PushMsg msg : pushMsgs) {
                if (msg.getMsgType() == PushMsgType.VISITOR) {
                    continue;
                }
                messages.add(toWarnMessage(msg));
            }
            Collections.sort(messages);
            return messages;
        }

        /**
         * The id comes from the push id and the UTC time from the creation time, and these drive
         * sorting and the paging bound above. The title and icon are computed once here rather
         * than when the list is shown.
         */
        private MessageItem toWarnMessage(PushMsg pushMsg) {
            MessageItem wm = new MessageItem();
            wm.setPushMsg(pushMsg);
            wm.setId(pushMsg.getPushId());
            wm.setUtcTime(pushMsg.getCreateTime());
            wm.setMsgTitle(MessageItem.getWarnMsgDesc(pushMsg));
            // types without an icon have id 0, which is not a valid resource
            int iconId = MessageItem.getWarnMsgIconId(pushMsg);
            wm.setMsgIcon(iconId != 0 ? VelravikApplication.getInstance().getResources().getDrawable(iconId) : null);
            wm.setDeviceId(pushMsg.getDeviceId());
            wm.setCloudOpened(cloudOpened);
            // The thumbnail path depends on the push id and the current user's account name, so
            // UserCache must hold a user when messages are converted.
            wm.setThumbFilePath(ThumbSaver.getThumbFilePath(VelravikApplication.getInstance(),
                    pushMsg.getPushId(), UserCache.getCache().getUser().getUserAccountName()));
            return wm;
        }
    }
}
