/*
 * Shaped as a retryWhen handler: each upstream error either becomes a timer whose emission
 * resubscribes the source, or is re-emitted to end retrying. The attempt counter lives in the
 * instance and is never reset, and an error code of 8005 adds one allowed attempt, at most once
 * per instance.
 */
package com.velravik.sdk.rxhelper;

import com.velravik.sdk.device.service.BaseCmdResponse;

import rx.Observable;
import rx.functions.Func1;

import java.util.concurrent.TimeUnit;

public class RetryFunc implements Func1<Observable<? extends Throwable>, Observable<?>> {

    private static final String TAG = "RetryFunc";
    private int maxRetryTimes = 3;// 默认最大重试3次
    private boolean backoff = false;// 是否使用指数退避策略
    private long delayBaseTime = 100;// 基准等待时间
    private int currentRetryTime = 0;
    private long period = 1000;
    private boolean hasIncrease = false;

    public RetryFunc() {
        maxRetryTimes = Integer.MAX_VALUE;
    }

    public RetryFunc(int maxRetryTimes, long delayBaseTime, boolean backoff) {
        this.maxRetryTimes = maxRetryTimes;
        this.backoff = backoff;
        this.delayBaseTime = delayBaseTime;
    }

    /**
     * With delayBaseTime 100 and retryCount 3 this gives 8 × 100 = 800 ms; the first retry passes
     * count 1 and so waits 200 ms.
     */
    public long getWaitTimeExp(int retryCount) {
        return (long) Math.pow(2, retryCount) * delayBaseTime;
    }

    /**
     * Counts before comparing, so with a limit of 3 the fourth call is the first to return false.
     */
    public boolean needRetry() {
        currentRetryTime++;
        return currentRetryTime <= maxRetryTimes;
    }

    public void setPeriod(long period) {
        this.period = period;
    }

    @Override
    public Observable<?> call(Observable<? extends Throwable> observable) {
        return observable.flatMap(new Func1<Throwable, Observable<?>>() {
            @Override
            public Observable<?> call(Throwable throwable) {
                // Every error is cast to BaseCmdResponse to read its code.
                int code = ((BaseCmdResponse) throwable).getCode();
                if (code == 8005 && !hasIncrease) {
                    // An unbounded limit is left as it is, so the increment cannot wrap past
                    // Integer.MAX_VALUE.
                    if (maxRetryTimes < Integer.MAX_VALUE) {
                        maxRetryTimes++;
                    }
                    hasIncrease = true;
                }
                if (!needRetry()) {
                    return Observable.error(throwable);
                }
                if (backoff) {// 指数退避
                    return Observable.timer(getWaitTimeExp(currentRetryTime), TimeUnit.MILLISECONDS);
                } else {
                    return Observable.timer(period, TimeUnit.MILLISECONDS);
                }
            }
        });
    }
}
