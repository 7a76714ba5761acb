/*
 * Probes candidate ports for a request's host one at a time, in the order the policy picks, using
 * a timed health check, and keeps the outcome for a validity window. execute() runs detection on
 * the executor and reports through the callback; syncExecute() runs it on the caller's thread and
 * returns the port. Detection is synchronized, so runs of one task happen one after another, and a
 * later run replays a success that is still valid instead of probing again. Usable and failed
 * ports go to the shared cache, and a successful task puts itself back in it.
 */
package com.velravik.sdk.netport;

import android.text.TextUtils;

import com.velravik.sdk.platform.service.HealthDetectService;
import com.velravik.sdk.utils.ContextUtil;

import okhttp3.Request;

import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * 端口检测执行流程：
 *   1. 校验参数 {@link #checkArgs()}
 *   2. 执行检测 {@link #portDetect(boolean)}
 *   2.1 判断是否执行过 {@link #mExecuted}
 *   2.2 选择检测端口
 *   2.3 检测
 *   2.4 收尾 {@link #finish(int, boolean)}
 */
public class NetPortTask implements Runnable {

    /**
     * Records whether the last port came from a fresh probe run or from replaying an earlier valid
     * result.
     */
    enum From {
        EXECUTION, CACHE
    }

    private String mSsid = null;

    /**
     * api 请求参数
     */
    private Request mRequest = null;
    /**
     * 默认重试次数: 3次
     */
    private int mRetryTimes = 3;
    /**
     * 连通性检测超时时间：3s
     */
    private long mTimeOut = 3000;
    /**
     * These two flags gate writes to the memory side and the disk side of the cache separately.
     */
    private boolean mShouldCacheInMem = true;
    private boolean mShouldCacheInDisk = true;
    /**
     * 重试次数用尽后，是否继续在后台检测剩余端口
     */
    private boolean mContinueEvenFailed = true;
    /**
     * 是否在后台进行剩余端口的检测
     */
    private boolean mRunOnBackground = false;
    /**
     * 可测试的端口
     */
    private List<Integer> mPorts = null;
    private NetPortPolicy mPolicy = NetPortPolicy.Optimized;
    private NetPortResult mCallback = null;
    private NetPortCache mCache = null;
    private ExecutorService mExecutor = null;
    private HealthDetectService mHealthDetect;
    private NetUrlEntity mUrlEntity = null;
    /**
     * Failed probes in the current run; reset at the start of each run and compared against
     * mRetryTimes.
     */
    private int mTimes = 0;
    /**
     * 检测结果默认30s有效，过期后需要重新进行端口检测
     */
    private long mTaskValidTime = 30 * 1000;

    /**
     * Starts at -1 (see prepare()), so with the 30000 ms default, now minus -1 far exceeds the
     * window and checkTime() is false until a run finishes.
     */
    private volatile long mFinishTime;
    private volatile long mExcuteTime;

    private volatile boolean mUsable;
    /**
     * Kept so that a cached replay reports the same result type as the run that produced it.
     */
    private volatile NetPortResult.RESULT_TYPE mLastResultType;
    private volatile int mLastPort;
    private volatile From mFrom;
    private volatile boolean mExecuted;


    NetPortTask(Request request, String ssid, NetPortCache cache, ExecutorService executor) {
        this.mRequest = request;
        this.mSsid = ssid;
        mCache = cache;
        this.mExecutor = executor;
        if (TextUtils.isEmpty(request.url().toString())) {
            //请求的url为空
            throw new NullPointerException("request url is null ");
        }
        // The candidate list starts from the protocol's default ports, with the url's own port
        // added in front when it is not among them.
        mUrlEntity = NetPortUtil.splitUrl(request);
        mPorts = NetPortUtil.getPortList(mUrlEntity);
        mHealthDetect = new HealthDetectService();
        mExecuted = false;
        prepare();
    }

    private boolean checkArgs() {
        // Any false return makes both execute paths skip detection without a callback; a missing
        // cache or executor is fetched again and throws only if still null.
        if (TextUtils.isEmpty(mSsid)) return false;
        if (mRequest == null) return false;
        if (mUrlEntity == null) {
            mUrlEntity = NetPortUtil.splitUrl(mRequest);
        }
        if (mUrlEntity == null) return false;
        if (mCache == null) {
            mCache = NetPortCache.get();
        }
        if (mCache == null) throw new NullPointerException("cache is null and can't be fetched! ");
        if (mExecutor == null) {
            mExecutor = ExecutorFactory.taskExecutor();
        }
        if (mExecutor == null) throw new NullPointerException("mExecutor is null and can't be fetched! ");

        return true;
    }

    /**
     * 有效期判断逻辑：单位(ms)
     *                     默认为30s
     *                   |<---有效期--->|
     *                   |------------->|
     *                               当前时间
     *         <----------------------
     *                    当前时间 - 最后完成时间
     * @return 有效期内 true
     */
    private boolean checkTime() {
        // Example: finished at 1000 ms with a 30000 ms window gives true up to 30999 and false
        // from 31000 on.
        return System.currentTimeMillis() - mFinishTime < mTaskValidTime;
    }

    /**
     * 记录检测结果
     * @param port  检测得到的端口
     * @param usable 端口是否可用
     */
    private void finish(int port, boolean usable) {
        mUsable = usable;
        mFinishTime = System.currentTimeMillis();
        mLastPort = port;
        mFrom = From.EXECUTION;
        // Only a real usable port puts this task back in the cache.
        if (mUsable && mLastPort != NetPortManager.ERROR_PORT) {
            mCache.putTask(mSsid, this);
        }
    }

    /**
     * 检查是否有可测试的端口
     * @return 端口序列不为空时 true
     */
    private boolean hasTestablePorts() {
        return !NetPortUtil.isListEmpty(mPorts);
    }

    /**
     * 检测探测的端口是否可用
     * @param port  指定的端口号
     * @return      true表示健康可用,否则不可用
     */
    private boolean healthTest(int port) {
        return mHealthDetect.healthDetect(mUrlEntity.getProtocol(), mUrlEntity.getHost(), port, mTimeOut);
    }

    /**
     * 端口检测过程
     * 由 {@link #mPolicy} 从 {@link #mPorts} 中选择端口，对每个端口进行检测：
     *    1. 检查端口是否可用 委托 {@link #healthTest(int)}
     *    2. 根据检测结果 进行相应的缓存{@link #writeUsableToCache(String, int)} 和 结果回调 {@link #mCallback}
     * @return 最终可用端口、优先为已执行检测时的可用端口
     */
    private synchronized int portDetect(boolean onSync) {
        // A valid success returns the same port; a failure still inside the window returns the
        // error port without probing; an expired result rebuilds the candidate list and resets
        // state, then probes again.
        if (mExecuted) {
            if (usable()) {
                //此前已执行过，且结果仍有效
                mFrom = From.CACHE;
                // Synchronous callers get the port as the return value, so only background runs
                // repeat the callback.
                if (!onSync && mCallback != null) {
                    mCallback.onDetected(mRequest, mLastPort, mLastResultType);
                }
                return mLastPort;
            } else {
                //此前已执行过，但是端口不可用
                if (checkTime()) {
                    return NetPortManager.ERROR_PORT;
                } else {
                    //检测结果已过期，需要重新执行
                    mPorts = NetPortUtil.getPortList(mUrlEntity);
                    prepare();
                }
            }
        }
        //至此, 可用结果失效， 需要重新精选端口
        mExecuted = true;
        mTimes = 0;
        // The url's own port is passed as the policy's default, so it is probed first while it
        // remains a candidate.
        int p = NetPortUtil.getIntFromString(mUrlEntity.getPort());
        while (hasTestablePorts()) {
            //至此 尚有可测试端口 需要精选
            int pt = mPolicy.select(mSsid, mPorts, p);
            int index = mPorts.indexOf(pt);
            // Each pick is removed before probing, so the loop ends once every candidate has been
            // tried.
            mPorts.remove(index);
            if (healthTest(pt)) {
                writeUsableToCache(mSsid, pt);
                // Background mode is entered only after a FAILED callback, so no further callback
                // fires in that mode.
                if (!mRunOnBackground) {
                    //判断可用端口是否为请求url的端口
                    if (mUrlEntity.getPort().equalsIgnoreCase(String.valueOf(pt))) {
                        if (mCallback != null) {
                            mLastResultType = NetPortResult.RESULT_TYPE.UNKNOWN;
                            mCallback.onDetected(mRequest, pt, NetPortResult.RESULT_TYPE.UNKNOWN);
                        }
                    } else {
                        //可用端口不是url的端口
                        if (mCallback != null) {
                            mLastResultType = NetPortResult.RESULT_TYPE.SUCCESS;
                            mCallback.onDetected(mRequest, pt, NetPortResult.RESULT_TYPE.SUCCESS);
                        }
                    }
                } else {
                    // Not called back now, but a later cached replay reports this port's result.
                    mLastResultType = mUrlEntity.getPort().equalsIgnoreCase(String.valueOf(pt))
                            ? NetPortResult.RESULT_TYPE.UNKNOWN : NetPortResult.RESULT_TYPE.SUCCESS;
                }
                finish(pt, true);
                return pt;
            } else {
                // Example with mRetryTimes 3: failures one to three just move on to the next port;
                // the fourth (mTimes 4) reports FAILED.
                mTimes++;
                writeFailedToCache(mSsid, pt);
                if (mRunOnBackground) {
                    if (onSync) {
                        finish(NetPortManager.ERROR_PORT, false);
                        return NetPortManager.ERROR_PORT;
                    } else {
                        //获取下一个可能可用的端口
                        continue;
                    }
                } else if (mTimes > mRetryTimes) {
                    if (mCallback != null) {
                        mLastResultType = NetPortResult.RESULT_TYPE.FAILED;
                        mCallback.onDetected(mRequest, NetPortManager.ERROR_PORT, NetPortResult.RESULT_TYPE.FAILED);
                    }
                    // Only a run on the executor switches to background mode and keeps probing the
                    // rest; a synchronous run, or one with mContinueEvenFailed off, stops with the
                    // error port.
                    if (mContinueEvenFailed && !onSync) {
                        mRunOnBackground = true;
                        //获取下一个可能可用的端口
                        continue;
                    } else {
                        finish(NetPortManager.ERROR_PORT, false);
                        return NetPortManager.ERROR_PORT;
                    }
                }
            }
        }
        // Candidates are exhausted; FAILED is reported here only if it was not already sent when
        // background mode began.
        if (!mRunOnBackground && mCallback != null) {
            mLastResultType = NetPortResult.RESULT_TYPE.FAILED;
            mCallback.onDetected(mRequest, NetPortManager.ERROR_PORT, NetPortResult.RESULT_TYPE.FAILED);
        }
        finish(NetPortManager.ERROR_PORT, false);
        return NetPortManager.ERROR_PORT;
    }

    /**
     * 数据清零
     */
    private void prepare() {
        // After this, usable() is false until a new success, because mFinishTime -1 makes
        // checkTime() false.
        mUsable = false;
        mRunOnBackground = false;
        mLastPort = NetPortManager.ERROR_PORT;
        mExcuteTime = System.currentTimeMillis();
        mFinishTime = -1;
    }

    private void tryStartDiskCache() {
        // Needs the context from ContextUtil; both execute paths call this before the argument
        // check.
        mCache.startDiskCache(ContextUtil.get().getContext());
    }

    /**
     * 添加失败端口
     */
    private void writeFailedToCache(String ssid, int p) {
        if (mShouldCacheInMem) {
            mCache.addFailedPortInMem(ssid, p);
        }
        if (mShouldCacheInDisk) {
            mCache.addFailedPortInDisk(ssid, p);
        }
    }

    /**
     * 添加或更新 可用端口
     */
    private void writeUsableToCache(String ssid, int p) {
        if (mShouldCacheInMem) {
            mCache.addUsablePortInMem(ssid, p);
        }
        if (mShouldCacheInDisk) {
            mCache.addUsablePortInDisk(ssid, p);
        }
    }

    /**
     * Returns at once; results come only through the callback, and if checkArgs() fails nothing is
     * scheduled.
     */
    public void execute() {
        tryStartDiskCache();
        if (checkArgs()) {
            mExecutor.execute(this);
        }
    }

    public NetPortTask policy(NetPortPolicy policy) {
        mPolicy = policy == null ? NetPortPolicy.Optimized : policy;
        return this;
    }

    public NetPortTask result(NetPortResult callback) {
        this.mCallback = callback;
        return this;
    }

    public NetPortTask retryTimes(int times) {
        // A negative value becomes 0, so the first failed probe (mTimes 1 > 0) already reports
        // FAILED.
        mRetryTimes = times < 0 ? 0 : times;
        return this;
    }

    @Override
    public void run() {
        portDetect(false);
    }

    /**
     * @param cache 是否将失败的端口和可用端口缓存到磁盘
     */
    public NetPortTask shouldCacheInDisk(boolean cache) {
        mShouldCacheInDisk = cache;
        return this;
    }

    /**
     * @param cache 是否将失败的端口和可用端口缓存到内存
     */
    public NetPortTask shouldCacheInMem(boolean cache) {
        mShouldCacheInMem = cache;
        return this;
    }

    /**
     * @param continued 重试次数用尽后，是否继续在后台检测剩余端口
     */
    public NetPortTask shouldContinueAfterFailed(boolean continued) {
        mContinueEvenFailed = continued;
        return this;
    }

    /**
     * A fresh run still fires the callback on this path; a cached replay only returns the port.
     */
    public int syncExecute() {
        tryStartDiskCache();
        if (checkArgs()) {
            return portDetect(true);
        }
        return NetPortManager.ERROR_PORT;
    }

    /**
     * 设置检测结果的有效期，小于0时使用默认的30s
     */
    public NetPortTask taskValidDuration(long timeValid) {
        // Zero is kept and makes every result expire at once, because now minus finish is never
        // below 0.
        mTaskValidTime = timeValid < 0 ? 30 * 1000 : timeValid;
        return this;
    }

    public NetPortTask timeOut(long timeOut) {
        // Example: 500 becomes 2000, while 5000 stays as it is.
        mTimeOut = timeOut < 2000L ? 2000L : timeOut;
        return this;
    }

    /**
     * 端口可用条件  可用端口不在失效期内
     */
    public boolean usable() {
        return mUsable && checkTime();
    }
}
