/*
 * Presenter that sends and polls a device's VoIP call status through MessageService and reports
 * the results to a MsgStatusListener. setDevMsgStatus makes one request, and its success calls the
 * listener's onFinished. startGetDevMsgStatus queries the status every two seconds on an io
 * scheduler; GetVoipStateSuccessAction passes each status to the listener and stops polling once
 * it is no longer NO_ANSWER, and GetVoipStateErrorAction stops it on failure.
 */
package com.garviza.video.plugin.c314.call.presenter;

import com.velravik.sdk.platform.constant.push.MsgStatus;
import com.velravik.sdk.platform.entity.v5.AccountType;
import com.velravik.sdk.platform.service.v5.MessageService;
import com.velravik.sdk.utils.LogUtil;

import com.garviza.video.plugin.c314.call.listener.MsgStatusListener;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class CallingPresenterImpl implements CallingPresenter {
    private static final String LOG_TAG = "CallingPreImpl";
    /**
     * Package-visible so the callback actions can reach it; it may be null, which the success
     * actions check before calling it.
     */
    MsgStatusListener view;
    /**
     * Handle of the current polling chain; null until the first start, which is why stop checks
     * it.
     */
    private Subscription subscription;
    private boolean stopped = false;

    public CallingPresenterImpl(MsgStatusListener view) {
        this.view = view;
    }


    @Override
    public void setDevMsgStatus(int sdkType, String devId, MsgStatus msgStatus) {
        LogUtil.s(LOG_TAG, "setDevMsgStatus status = " + msgStatus);
        // Results are observed on the main thread so the listener can update views; failures go to
        // SetVoipStateErrorAction.
        MessageService.getService().setVoipState(sdkType, devId, msgStatus.getStatus())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SetVoipStateSuccessAction(this), new SetVoipStateErrorAction(this));
    }

    @Override
    public void resetVoipState(int sdkType, String devId) {

    }

    /**
     * 轮询设备的通话状态，直到状态不再是未接听、发生错误或其它任务将其停止
     */
    @Override
    public void startGetDevMsgStatus(int sdkType, String devId, AccountType accountType, String account, int formType, int
            channel, String customData, String customDescription, String uuid, int pos) {
        LogUtil.d(LOG_TAG, "getDevMsgStatusOntime start");
        // interval emits ticks starting at once, so requests go out at 0 s, 2 s, 4 s and so on;
        // flatMap turns each tick into a getVoipState call, so replies may overlap or arrive out
        // of order.
        subscription = Observable.interval(0L, 2000L, TimeUnit.MILLISECONDS) // 立即开始，之后每2秒Loop一次
                .flatMap(new VoipStatePollFunc(this, devId))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GetVoipStateSuccessAction(this), new GetVoipStateErrorAction(this));
    }

    @Override
    public void stopGetDevMsgStatus() {
        LogUtil.d(LOG_TAG, "stopGetDevMsgStatus");
        // Checking isUnsubscribed turns repeated stops, including those from the callback actions,
        // into no-ops, and a stop before any start does nothing.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
