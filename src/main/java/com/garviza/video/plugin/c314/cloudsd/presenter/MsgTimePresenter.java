/*
 * Queries the times at which a device produced messages of a given push type between a start and
 * an end time, and delivers them on the main thread. queryMsgTimes sends one request for each of
 * the five types set up in the constructor. Each response is handled by its own
 * MsgTimeSuccessAction, which appends to collectedTimes, reports, then clears it.
 * queryMsgTimesByType sends a single request, optionally clearing timestamps first, and hands the
 * result to MsgTimeByTypeSuccessAction.
 */
package com.garviza.video.plugin.c314.cloudsd.presenter;

import com.velravik.sdk.platform.constant.v3.message.PushMsgType;
import com.velravik.sdk.platform.service.v5.MessageService;
import com.garviza.video.plugin.c314.cloudsd.view.MsgTimeView;

import java.util.ArrayList;
import java.util.List;

public class MsgTimePresenter implements MsgTimeQuery {
    MsgTimeView view;
    /**
     * In the code here it is only cleared, and only when a full update is requested.
     */
    final List<Long> timestamps = new ArrayList<>();
    /**
     * Scratch list shared by all pending queryMsgTimes requests. Handlers run one at a time on the
     * main thread and clear it after reporting when a view is attached, so each report holds only
     * that response's times.
     */
    final List<Long> collectedTimes = new ArrayList<>();
    List<PushMsgType> msgTypes = new ArrayList<>();

    public MsgTimePresenter(MsgTimeView view) {
        this.view = view;
        initMsgTypes();
    }

    /**
     * This order is the order in which queryMsgTimes sends its requests; responses may come back
     * in any order.
     */
    private void initMsgTypes() {
        msgTypes.add(PushMsgType.VOICEDET_BABYCRY);
        msgTypes.add(PushMsgType.MOTION);
        msgTypes.add(PushMsgType.SOUND);
        msgTypes.add(PushMsgType.CALL);
        msgTypes.add(PushMsgType.HUMAN_DETECTG);
    }

    @Override
    public void queryMsgTimesByType(String deviceId, final PushMsgType type, long startTime, long endTime, boolean isFullUpdate) {
        if (isFullUpdate) {
            timestamps.clear();
        }

        MessageService.getService().getDevMsgTimeList(1006, deviceId, type, startTime, endTime)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new MsgTimeByTypeSuccessAction(this, type, deviceId), new MsgTimeByTypeErrorAction(this));
    }

    /**
     * Boxes a long array into a new list, e.g. {5, 9} becomes [5, 9]; src must not be null.
     */
    final List<Long> toLongList(long[] src) {
        List<Long> dst = new ArrayList<>();
        for (int i = 0; i < src.length; i++) {
            dst.add(src[i]);
        }
        return dst;
    }

    @Override
    public void queryMsgTimes(String deviceId, long startTime, long endTime) {
        // Each type gets its own success action carrying that type, so the view can tell which
        // type a list belongs to.
        for (int i = 0; i < msgTypes.size(); i++) {
            final PushMsgType type = msgTypes.get(i);
            MessageService.getService().getDevMsgTimeList(1006, deviceId, type, startTime, endTime)
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new MsgTimeSuccessAction(this, type), new MsgTimeErrorAction(this));
        }

    }


}
